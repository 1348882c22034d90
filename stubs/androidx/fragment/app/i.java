package androidx.fragment.app;

import android.app.FragmentManager;

/**
 * Stand-in for the fragment manager: hands the framework's FragmentManager to the dialogs shown
 * through it.
 */
@SuppressWarnings("deprecation")
public class i {
    final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }
}
