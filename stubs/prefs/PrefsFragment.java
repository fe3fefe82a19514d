// Stand-in for AndroidX's PreferenceFragmentCompat: a framework Fragment listing a preference screen.
package prefs;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PrefsFragment extends Fragment {
    public PrefsManager preferenceManager;
    public boolean havePrefs;
    public boolean initDone;
    /** Message 1 binds the screen to the list again. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // This handler binds on any message, whereas AndroidX's fragment binds only for message 1.
        this.bind();
        return true;
    });
    private LinearLayout list;

    public abstract void createPreferences();

    public final Context requireContext() {
        // Returns null when the fragment is not attached, where AndroidX's requireContext throws
        // IllegalStateException.
        return this.getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferenceManager = new PrefsManager(this.getContext());
        this.createPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.list = new LinearLayout(this.getContext());
        this.list.setOrientation(LinearLayout.VERTICAL);
        if (this.havePrefs) {
            this.bind();
        }
        this.initDone = true;
        return this.list;
    }

    private void bind() {
        new PrefsAdapter(this.preferenceManager.screen, this.list);
    }
}
