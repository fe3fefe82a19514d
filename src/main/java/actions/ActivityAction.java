/*
 * Wraps a finish() call on the activity it was built with in a Runnable, so code that only takes a
 * Runnable can close that screen.
 */
package actions;

import android.app.Activity;

/** Closes its activity. */
public final class ActivityAction implements Runnable {
    private final int kind;
    private final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
