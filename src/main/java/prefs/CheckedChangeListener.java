/*
 * Unit switch listener: saves the checked state under "kmh" in the preference file named by
 * PrefsManager, then has ReplayActivity redraw its speeds in the new unit. apply() updates the
 * in-memory value at once and writes the file in the background.
 */
package prefs;

import android.widget.CompoundButton;

import com.garratix.speed.gps.ReplayActivity;

/** Saves the unit switch as "kmh" and redraws the speeds. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final int kind;
    private final ReplayActivity activity;

    public CheckedChangeListener(int kind, ReplayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.activity.getSharedPreferences(PrefsManager.sharedPreferencesName(this.activity), 0).edit().putBoolean("kmh", checked).apply();
        this.activity.updateUnits();
    }
}
