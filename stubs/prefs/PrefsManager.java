// Stand-in for AndroidX's PreferenceManager: the app's default preferences file.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public final class PrefsManager {
    public PreferenceScreen screen;
    /** While true, writes gather in editor, which the caller applies. */
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    private final Context context;

    public PrefsManager(Context context) {
        this.context = context;
    }

    public static String sharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public final SharedPreferences getSharedPreferences() {
        // AndroidX lets callers change the preferences file name, mode and storage; this stub
        // always opens the default file privately.
        return this.context.getSharedPreferences(sharedPreferencesName(this.context), Context.MODE_PRIVATE);
    }

    public final void putBoolean(String key, boolean value) {
        if (!this.noCommit) {
            this.getSharedPreferences().edit().putBoolean(key, value).apply();
            return;
        }
        if (this.editor == null) {
            this.editor = this.getSharedPreferences().edit();
        }
        this.editor.putBoolean(key, value);
    }
}
