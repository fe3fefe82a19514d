// Stand-in for AndroidX's SwitchPreference: a switch row that saves its boolean.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import prefs.PrefsManager;

public final class SwitchPreference extends Preference {
    @Override
    public void onAttachedToHierarchy(PrefsManager manager) {
        super.onAttachedToHierarchy(manager);
        if (!manager.getSharedPreferences().contains(this.key)) {
            manager.putBoolean(this.key, Boolean.parseBoolean(this.defaultValue));
        }
    }

    @Override
    public View createView(Context context) {
        Switch row = new Switch(context);
        row.setText(this.title);
        row.setPadding(32, 32, 32, 32);
        // Each toggle is saved at once through the manager; AndroidX first calls the change
        // listener, which can veto it.
        row.setChecked(this.manager.getSharedPreferences().getBoolean(this.key, Boolean.parseBoolean(this.defaultValue)));
        row.setOnCheckedChangeListener((view, checked) -> this.manager.putBoolean(this.key, checked));
        return row;
    }
}
