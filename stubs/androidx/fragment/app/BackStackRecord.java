// Stand-in for AndroidX's BackStackRecord: a fragment transaction over the framework's.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** op 2 is a replace, the only operation the app asks for. */
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        this.transaction.replace(containerViewId, fragment, tag);
    }

    public final int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
