// Stand-in for the support library's alert dialog (c) and its builder (c.a), on the framework's.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c extends AlertDialog {
    c(Context context) { super(context); }

    public static class a {
        private final c dialog;

        public a(Context context) { dialog = new c(context); }

        /** The message. */
        public a b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** The positive button. */
        public a a(DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getText(android.R.string.ok), listener);
            return this;
        }

        /** The negative button. */
        public a b(DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getText(android.R.string.cancel), listener);
            return this;
        }

        /** Creates the dialog. */
        public c a() { return dialog; }
    }
}
