// Stand-in for AndroidX's ViewBindings lookup.
package views;

import android.view.View;

public final class ViewFinder {
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
