package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the alert dialog, of which the app uses only the builder, a_2, handing on to the
 * framework's AlertDialog.Builder.
 */
public class c_2 {

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context, int theme) {
            builder = new AlertDialog.Builder(context, theme);
        }

        /** Sets the message. */
        public void a(CharSequence message) {
            builder.setMessage(message);
        }

        /** Adds the positive button. */
        public void b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        /** Adds the negative button. */
        public void a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            return builder.create();
        }
    }
}
