/*
 * Application subclass that only runs the MultiDexApplication startup and adds no state of its
 * own.
 */
package com.calrovik.musictheoryscales.application;

import androidx.multidex.MultiDexApplication;

/**
 * Application class.
 */
public class ModalScaleApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
