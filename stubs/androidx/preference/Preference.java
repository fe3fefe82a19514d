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
    /** Visible. */
    public boolean I = true;
    /** The adapter that shows it, or null. */
    public PrefsAdapter S;
    /** Click listener. */
    public OnPreferenceClickListener r;
    public PrefsManager manager;

    /** Attaches this preference to the manager. */
    public void j(PrefsManager manager) {
        this.manager = manager;
    }

    public View createView(Context context) {
        TextView row = new TextView(context);
        row.setText(this.title);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(view -> {
            if (this.r != null) {
                this.r.onPreferenceClick(this);
            }
        });
        return row;
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
