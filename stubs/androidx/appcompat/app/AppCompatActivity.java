package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.i;

/**
 * Stand-in for the appcompat activity, under the short names the app calls, on the framework's
 * Activity: the retained object across a configuration change, the fragment manager and the
 * action bar.
 */
@SuppressWarnings("deprecation")
public class AppCompatActivity extends Activity {

    /** The object that s() retained before the last configuration change, or null. */
    public Object r() {
        return getLastNonConfigurationInstance();
    }

    /** The object to retain across a configuration change. */
    public Object s() {
        return null;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return s();
    }

    /** The fragment manager. */
    public i t() {
        return new i(getFragmentManager());
    }

    /** The action bar, or null when the theme has none. */
    public ActionBar x() {
        android.app.ActionBar bar = getActionBar();
        return (bar == null) ? null : new ActionBar(bar);
    }
}
