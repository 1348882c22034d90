/*
 * Only the show overload is adapted.
 */
package androidx.fragment.app;

/**
 * Stand-in for the dialog fragment: the framework's DialogFragment, shown through the fragment
 * manager stand-in.
 */
@SuppressWarnings("deprecation")
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }
}
