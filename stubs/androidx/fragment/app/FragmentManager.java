/*
 * No methods here, unlike androidx's FragmentManager.
 */
package androidx.fragment.app;

/**
 * Stand-in for the fragment manager: hands the framework's FragmentManager to the dialogs shown
 * through it.
 */
@SuppressWarnings("deprecation")
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
