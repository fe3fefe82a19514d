package androidx.activity.result;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout settings. */
public final class d_2 {
    public final ConstraintLayout root;
    /** The fragment container. */
    public final FrameLayout p;
    public final Toolbar q;

    public d_2(ConstraintLayout root, FrameLayout container, Toolbar toolbar, int kind, int flags) {
        this.root = root;
        this.p = container;
        this.q = toolbar;
    }
}
