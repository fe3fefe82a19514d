/*
 * Toggles replay on each click and, while playing, moves ReplayActivity's currentIndex forward one
 * record per second on a main-looper Handler. onClick flips the activity's shared playing flag,
 * refreshes the icon and schedules itself. run shows the next record and reschedules until the
 * last index, where it clears playing.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garratix.speed.gps.ReplayActivity;

/** The play button: toggles playing, which steps one record a second until the last. */
public final class PlayClickListener implements View.OnClickListener, Runnable {
    private final int kind;
    private final ReplayActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlayClickListener(int kind, ReplayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.playing = !this.activity.playing;
        this.activity.updatePlayIcon();
        // Removing the callback first keeps at most one tick pending, so quick repeated clicks
        // never step twice in one second.
        this.handler.removeCallbacks(this);
        if (this.activity.playing) {
            this.handler.postDelayed(this, 1000);
        }
    }

    @Override
    public final void run() {
        ReplayActivity activity = this.activity;
        // A tick that was already queued when playing turned false ends here without moving.
        if (!activity.playing) {
            return;
        }
        int last = activity.speeds.size() - 1;
        if (activity.currentIndex < last) {
            activity.currentIndex++;
            activity.showSpeed(activity.currentIndex);
        }
        // With three records the ticks go 0 to 1 to 2, and the tick that reaches index 2 stops
        // playback. A one-record list stops on its first tick without moving.
        if (activity.currentIndex >= last) {
            activity.playing = false;
            activity.updatePlayIcon();
        } else {
            this.handler.postDelayed(this, 1000);
        }
    }
}
