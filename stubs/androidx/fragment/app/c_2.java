package androidx.fragment.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the dialog fragment, under the short names the app calls, handing each call on to
 * the framework's DialogFragment.
 */
@SuppressWarnings("deprecation")
public class c_2 extends DialogFragment {

    /** Sets the arguments. */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** Returns the arguments. */
    public Bundle s() {
        return getArguments();
    }

    public String a(int resId) {
        return getString(resId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** Called once the fragment is attached to its host. */
    public void a(Context context) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n(savedInstanceState);
    }

    /** Builds the dialog to show. */
    public Dialog n(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public Context m0() {
        return getContext();
    }

    public Resources G() {
        return getResources();
    }

    /** Shows the dialog. */
    public void a(i fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }

    /** Dismisses the dialog. */
    public void r0() {
        dismiss();
    }
}
