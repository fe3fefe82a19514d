/*
 * Dialog button listener that dismisses the dialog and does nothing else, whichever button was
 * pressed.
 */
package listeners;

import android.content.DialogInterface;

/** Dismisses the dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
