// Stand-in for AndroidX's Preference: a titled row that runs its click listener.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import prefs.PrefsAdapter;
import prefs.PrefsManager;

public class Preference {
    public String key;
    public String title;
    public String defaultValue;
    public boolean visible = true;
    /** The adapter that shows it, or null. */
    public PrefsAdapter adapter;
    public OnPreferenceClickListener onClickListener;
    public PrefsManager manager;

    /** Attaches this preference to the manager. */
    public void onAttachedToHierarchy(PrefsManager manager) {
        this.manager = manager;
    }

    public View createView(Context context) {
        TextView row = new TextView(context);
        row.setText(this.title);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(view -> {
            if (this.onClickListener != null) {
                this.onClickListener.onPreferenceClick(this);
            }
        });
        return row;
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
