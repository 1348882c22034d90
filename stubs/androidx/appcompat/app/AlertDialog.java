/*
 * Setters return void, not the Builder as in appcompat, and create returns the framework's dialog.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the alert dialog, of which the app uses only the builder, handing on to the
 * framework's AlertDialog.Builder.
 */
public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context, int theme) {
            builder = new android.app.AlertDialog.Builder(context, theme);
        }

        public void setMessage(CharSequence message) {
            builder.setMessage(message);
        }

        public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public android.app.AlertDialog create() {
            return builder.create();
        }
    }
}
