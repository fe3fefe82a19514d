// Stand-in for AndroidX's support ActionBar over the framework bar, and for Kotlin's null checks.
package support;

import android.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class Compat {
    private final ActionBar bar;

    public Compat(ActionBar bar) {
        this.bar = bar;
    }

    public final void setTitle(CharSequence title) {
        this.bar.setTitle(title);
    }

    public final void setHomeAsUp(boolean homeAsUp) {
        this.bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public static void uninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }
}
