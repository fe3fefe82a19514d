// Stand-in for the consent SDK's privacy options form: a plain dialog with a close button.
package clicks;

import android.app.AlertDialog;
import android.app.Fragment;

import androidx.preference.Preference;

public final class ConsentClickListener implements Preference.OnPreferenceClickListener {
    private final Fragment fragment;

    public ConsentClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        new AlertDialog.Builder(this.fragment.getActivity()).setTitle(preference.title).setPositiveButton("Close", null).show();
        return true;
    }
}
