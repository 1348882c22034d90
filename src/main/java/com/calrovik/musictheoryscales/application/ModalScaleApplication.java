package com.calrovik.musictheoryscales.application;

import b.n.b_2;

/**
 * Application class. onCreate only calls the superclass and adds no startup work of its own.
 */
public class ModalScaleApplication extends b_2 {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
