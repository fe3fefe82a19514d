package callbacks;

import android.app.Activity;

/** The banner's ad listener; nothing in the app calls it yet. */
public final class ActivityCallback {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
