// Stand-in for AndroidX's AlertDialog.Builder, over the framework's AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.DialogParams;

public final class bu {
    public final DialogParams p = new DialogParams();
    private final Context context;

    public bu(Context context) {
        this.context = context;
    }

    public final void m(CharSequence title) {
        this.p.title = title;
    }

    public final void l(CharSequence text, DialogInterface.OnClickListener listener) {
        this.p.positiveButtonText = text;
        this.p.positiveButtonListener = listener;
    }

    public final AlertDialog g() {
        return new AlertDialog.Builder(this.context)
                .setTitle(this.p.title)
                .setMessage(this.p.message)
                .setPositiveButton(this.p.positiveButtonText, this.p.positiveButtonListener)
                .setNegativeButton(this.p.negativeButtonText, this.p.negativeButtonListener)
                .create();
    }
}
