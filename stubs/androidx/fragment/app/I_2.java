// Stand-in for AndroidX's FragmentManager, over the framework's.
package androidx.fragment.app;

import android.app.FragmentManager;

public final class I_2 {
    public final FragmentManager manager;

    public I_2(FragmentManager manager) {
        this.manager = manager;
    }
}
