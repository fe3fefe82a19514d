/*
 * Seek bar listener that sets ReplayActivity's currentIndex to the bar's progress and shows that
 * record; it ignores the start and end of a touch.
 */
package prefs;

import android.widget.SeekBar;

import com.garratix.speed.gps.ReplayActivity;

/** Shows the record that the seek bar moves to. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final int kind;
    private final ReplayActivity activity;

    public SeekBarListener(int kind, ReplayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setProgress from code also moves currentIndex. Progress is
        // used as a record index, so the bar's max must be the last index.
        this.activity.currentIndex = progress;
        this.activity.showSpeed(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
