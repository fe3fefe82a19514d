// Stand-in for AndroidX's AppCompatActivity: the framework Activity, its action bar and fragment manager.
package app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import support.Compat;

public class BaseActivity extends Activity {
    public final FragmentHost fragments = new FragmentHost();

    public final void setSupportBar(Toolbar toolbar) {
        this.setActionBar(toolbar);
    }

    public final Compat getSupportBar() {
        ActionBar bar = this.getActionBar();
        return bar != null ? new Compat(bar) : null;
    }

    /** The activity's fragment host. */
    public final class FragmentHost {
        public final FragmentManager getSupportFragmentManager() {
            return new FragmentManager(BaseActivity.this.getFragmentManager());
        }
    }
}
