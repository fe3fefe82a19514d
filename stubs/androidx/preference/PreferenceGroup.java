// Stand-in for AndroidX's PreferenceGroup: a preference holding others.
package androidx.preference;

import java.util.ArrayList;

import prefs.PrefsManager;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    /** The preference with that key, searched through nested groups, or null. */
    public final Preference findPreference(String key) {
        for (Preference preference : this.children) {
            if (key.equals(preference.key)) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PrefsManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference preference : this.children) {
            preference.onAttachedToHierarchy(manager);
        }
    }

    /** Detaches the group from its adapter. */
    public final void onDetached() {
        for (Preference preference : this.children) {
            preference.adapter = null;
        }
    }
}
