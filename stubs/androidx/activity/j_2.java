// Stand-in for AndroidX's PreferenceGroupAdapter sync runnable: makes its adapter rebuild its rows.
package androidx.activity;

import prefs.PrefsAdapter;

public final class j_2 implements Runnable {
    private final PrefsAdapter adapter;

    public j_2(PrefsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.sync();
    }
}
