package androidx.multidex;

import android.app.Application;

/**
 * Stand-in for the multidex application. Android 5 and later load every dex file themselves, so
 * the framework Application does all the work.
 */
public class MultiDexApplication extends Application {
}
