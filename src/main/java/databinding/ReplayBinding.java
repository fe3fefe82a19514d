/*
 * Inflates R.layout.replay and looks up each view of the replay screen once, keeping them in
 * public final fields that the activity and listeners read directly. A field is null when the
 * layout has no view with that id, and nothing here checks for it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garratix.speed.gps.R;

/** View binding for layout replay. */
public final class ReplayBinding {
    public final View root;
    public final Toolbar toolbar;
    public final FrameLayout adview;
    public final Switch unitSwitch;
    public final SeekBar seekBar;
    public final TextView totalTime;
    public final TextView currentTime;
    public final TextView playedTime;
    public final TextView distance;
    public final TextView maxSpeed;
    public final TextView speed;
    public final TextView unitLabel;
    public final ImageButton playButton;

    /**
     * The constructor is private, so inflate is the only way to build a binding, and each call
     * makes a new view tree.
     */
    private ReplayBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.adview = root.findViewById(R.id.adview);
        this.unitSwitch = root.findViewById(R.id.unit_switch);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.totalTime = root.findViewById(R.id.total_time);
        this.currentTime = root.findViewById(R.id.current_time);
        this.playedTime = root.findViewById(R.id.played_time);
        this.distance = root.findViewById(R.id.distance);
        this.maxSpeed = root.findViewById(R.id.max_speed);
        this.speed = root.findViewById(R.id.speed);
        this.unitLabel = root.findViewById(R.id.unit_label);
        this.playButton = root.findViewById(R.id.play_button);
    }

    public static ReplayBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root view comes back
        // unattached. Its XML layout parameters go unused because there is no parent to build
        // them, so the caller must attach the root itself, for example with setContentView.
        return new ReplayBinding(inflater.inflate(R.layout.replay, null, false));
    }
}
