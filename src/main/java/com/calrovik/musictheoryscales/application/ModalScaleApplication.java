package com.calrovik.musictheoryscales.application;

import androidx.multidex.MultiDexApplication;

/**
 * Application class. onCreate only calls the superclass and adds no startup work of its own.
 */
public class ModalScaleApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
