/*
 * Unlike appcompat, getSupportFragmentManager and getSupportActionBar build a new wrapper around
 * the framework object on each call.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the appcompat activity, on the framework's Activity: the retained object across a
 * configuration change, the fragment manager and the action bar.
 */
@SuppressWarnings("deprecation")
public class AppCompatActivity extends Activity {

    /** The object retained before the last configuration change, or null. */
    public Object getLastCustomNonConfigurationInstance() {
        return getLastNonConfigurationInstance();
    }

    /** The object to retain across a configuration change. */
    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return onRetainCustomNonConfigurationInstance();
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return (bar == null) ? null : new ActionBar(bar);
    }
}
