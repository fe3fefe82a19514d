/*
 * Holds the settings screen's root layout, fragment container and toolbar exactly as the caller
 * passes them; unlike ReplayBinding, it does no view lookups of its own.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout settings. */
public final class SettingsBinding {
    public final ConstraintLayout root;
    /** The fragment container. */
    public final FrameLayout container;
    public final Toolbar toolbar;

    public SettingsBinding(ConstraintLayout root, FrameLayout container, Toolbar toolbar, int kind, int flags) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
    }
}
