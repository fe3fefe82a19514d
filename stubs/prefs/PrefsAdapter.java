// Stand-in for AndroidX's PreferenceGroupAdapter: shows a group's visible preferences as rows.
package prefs;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public final class PrefsAdapter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable syncRunnable = this::sync;
    private final PreferenceGroup group;
    private final LinearLayout list;

    public PrefsAdapter(PreferenceGroup group, LinearLayout list) {
        this.group = group;
        this.list = list;
        this.sync();
    }

    /** Rebuilds the rows from the preferences' visibility. */
    public final void sync() {
        this.list.removeAllViews();
        // Only direct children get rows; AndroidX's adapter also flattens nested groups' children
        // into the list.
        for (Preference preference : this.group.children) {
            preference.adapter = this;
            if (preference.visible) {
                this.list.addView(preference.createView(this.list.getContext()));
            }
        }
    }
}
