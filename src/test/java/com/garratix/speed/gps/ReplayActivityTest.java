/*
 * Robolectric tests of the replay screen. Each test seeds four tb_speed rows, three under title 7
 * and one under title 8, then usually starts ReplayActivity for id 7. They check the bound views,
 * the one-second play ticks driven through the main looper's shadow, the unit and screen
 * preferences, the delete dialog, rotation and the up button.
 */
package com.garratix.speed.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import databinding.ReplayBinding;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public final class ReplayActivityTest {
    private ActivityController<ReplayActivity> controller;
    private ReplayActivity activity;

    @Before
    public void insertRecordings() {
        // Index 0 is the 10 km/h row, index 1 the 88 km/h row and index 2 the 50 km/h row, as the
        // seek, play and rotation tests expect.
        insert(7, 10, 12, 65000, 999.7f);
        // Title 8's single row must never appear in the replay list and must survive the deletion
        // of title 7.
        insert(8, 40, 40, 1000, 5f);
        insert(7, 88, 90, 3600000, 1530f);
        insert(7, 50, 95, 3700000, 2000f);
    }

    /** Inserts a record as the recording part of the app would. */
    static void insert(int titleId, int speed, int maxSpeed, long duration, float distance) {
        // Uses the app's helper at version 1, so the first use creates tb_speed; the values bind
        // as arguments.
        new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).getWritableDatabase().execSQL(
                "insert into tb_speed (_title_id, speed, max_speed, duration, distance) values (?, ?, ?, ?, ?)",
                new Object[]{titleId, speed, maxSpeed, duration, distance});
    }

    private ReplayBinding start() {
        // The "id" extra picks the recording and the "name" extra becomes the action bar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayActivity.class).putExtra("id", 7).putExtra("name", "Morning ride");
        // setup() runs the activity through create, start, resume and becoming visible.
        this.controller = Robolectric.buildActivity(ReplayActivity.class, intent).setup();
        this.activity = this.controller.get();
        // The binding is read from the activity's field so that tests see the views currently in
        // use.
        return this.activity.binding;
    }

    /**
     * Both the current-time and played-time views are expected to show the selected record's own
     * duration.
     */
    private static void assertRecord(ReplayBinding binding, String speed, String maxSpeed, String time, String distance) {
        assertEquals(speed, binding.speed.getText().toString());
        assertEquals(maxSpeed, binding.maxSpeed.getText().toString());
        assertEquals(time, binding.currentTime.getText().toString());
        assertEquals(time, binding.playedTime.getText().toString());
        assertEquals(distance, binding.distance.getText().toString());
    }

    private int rows(int titleId) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, "tb_speed", "_title_id = ?", new String[]{String.valueOf(titleId)});
    }

    private void advance(int seconds) {
        // idleFor runs the main-looper tasks due within that span, so one second runs one play
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private int playIcon() {
        // The id of the resource the button's drawable was created from tells the play icon from
        // the pause icon.
        return shadowOf(this.activity.binding.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensTheRecordingOfItsId() {
        ReplayBinding binding = this.start();
        ActionBar bar = this.activity.getActionBar();
        assertEquals("Morning ride", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Only title 7's three rows load, so the seek bar's max is the last index, 2.
        assertEquals(3, this.activity.speeds.size());
        assertEquals(2, binding.seekBar.getMax());
        // The total equals the last row's duration: 3700000 ms is 3700 s, or 1 h 1 min 40 s.
        assertEquals("01:01:40", binding.totalTime.getText().toString());
        assertEquals("km/h", binding.unitLabel.getText().toString());
        // Row 0: 65000 ms shows 00:01:05, and 999.7 m shows 999m, so distance is truncated rather
        // than rounded up to 1000m.
        assertRecord(binding, "10", "12km/h", "00:01:05", "999m");
    }

    @Test
    public void aTitleWithoutRecordsClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayActivity.class).putExtra("id", 9);
        // create() alone is enough, because the activity must already be finishing after onCreate
        // when id 9 has no rows.
        assertTrue(Robolectric.buildActivity(ReplayActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void seekShowsThatRecord() {
        ReplayBinding binding = this.start();
        binding.seekBar.setProgress(1);
        // 1530 m shows in kilometres with one decimal, as 1.5km.
        assertRecord(binding, "88", "90km/h", "01:00:00", "1.5km");
    }

    @Test
    public void playStepsThroughRecordsAndStopsAtTheLast() {
        ReplayBinding binding = this.start();
        assertEquals(R.drawable.ic_play, this.playIcon());
        binding.playButton.performClick();
        assertTrue(this.activity.playing);
        assertEquals(R.drawable.ic_pause, this.playIcon());
        // The first tick, after one second, moves to index 1.
        this.advance(1);
        assertRecord(binding, "88", "90km/h", "01:00:00", "1.5km");
        // The second tick reaches index 2, the last, which stops playback and restores the play
        // icon.
        this.advance(1);
        assertEquals(2, this.activity.currentIndex);
        assertFalse(this.activity.playing);
        assertEquals(R.drawable.ic_play, this.playIcon());
    }

    @Test
    public void pauseAndLeavingStopPlaying() {
        ReplayBinding binding = this.start();
        binding.playButton.performClick();
        // A second click pauses and removes the pending tick, so three seconds later the index is
        // still 0.
        binding.playButton.performClick();
        this.advance(3);
        assertEquals(0, this.activity.currentIndex);
        binding.playButton.performClick();
        // Pausing the activity while playing must clear the flag, so no tick moves the index
        // afterwards.
        this.controller.pause();
        assertFalse(this.activity.playing);
        this.advance(3);
        assertEquals(0, this.activity.currentIndex);
    }

    @Test
    public void unitSwitchShowsMphAndSavesKmh() {
        ReplayBinding binding = this.start();
        binding.seekBar.setProgress(1);
        binding.unitSwitch.performClick();
        assertEquals("MPH", binding.unitLabel.getText().toString());
        // 88 / 1.609344 = 54.68 and 90 gives 55.92, so the conversion to MPH truncates; distance
        // stays metric.
        assertRecord(binding, "54", "55MPH", "01:00:00", "1.5km");
        String file = PrefsManager.sharedPreferencesName(this.activity);
        // The fallback is true, so the assertion passes only when false was actually saved.
        assertFalse(this.activity.getSharedPreferences(file, 0).getBoolean("kmh", true));
    }

    @Test
    public void screenSettingDecidesKeepScreenOn() {
        this.start();
        assertTrue((this.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        String file = PrefsManager.sharedPreferencesName(this.activity);
        // commit() writes synchronously, and the pause and resume cycle must then reread "screen"
        // and clear FLAG_KEEP_SCREEN_ON.
        this.activity.getSharedPreferences(file, 0).edit().putBoolean("screen", false).commit();
        this.controller.pause().resume();
        assertEquals(0, this.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void deleteConfirmedRemovesTheRecordingAndCloses() {
        this.start();
        shadowOf(this.activity).clickMenuItem(R.id.menu_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(dialog).getTitle().toString());
        assertEquals("Delete this recording?", shadowOf(dialog).getMessage().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs main-looper work that is already queued before the rows are counted.
        this.advance(0);
        assertEquals(0, this.rows(7));
        // Only title 7's rows go; title 8's row stays.
        assertEquals(1, this.rows(8));
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void deleteCancelledRemovesNothing() {
        this.start();
        shadowOf(this.activity).clickMenuItem(R.id.menu_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        this.advance(0);
        assertFalse(dialog.isShowing());
        // Cancel must leave all three of title 7's rows and keep the screen open.
        assertEquals(3, this.rows(7));
        assertFalse(this.activity.isFinishing());
    }

    @Test
    public void rotationKeepsRecordsAndPosition() {
        ReplayBinding before = this.start();
        before.seekBar.setProgress(2);
        Configuration config = new Configuration(this.activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        this.controller.configurationChange(config);
        ReplayBinding after = this.activity.binding;
        // The test keeps the same activity reference and expects its binding to be a new object
        // after the change.
        assertTrue(after != before);
        assertEquals(2, after.seekBar.getProgress());
        // Record 2 survives rotation: 3700000 ms shows 01:01:40 and 2000 m shows 2.0km.
        assertRecord(after, "50", "95km/h", "01:01:40", "2.0km");
        assertEquals("Morning ride", this.activity.getActionBar().getTitle());
    }

    @Test
    public void bannerFrameHoldsThePlaceholder() {
        ReplayBinding binding = this.start();
        // BannerAd puts exactly one TextView reading "Ad" into the adview frame.
        assertEquals(1, binding.adview.getChildCount());
        assertEquals("Ad", ((TextView) binding.adview.getChildAt(0)).getText().toString());
    }

    @Test
    public void upClosesTheScreen() {
        this.start();
        // android.R.id.home is the menu id of the up button in the action bar.
        shadowOf(this.activity).clickMenuItem(android.R.id.home);
        assertTrue(this.activity.isFinishing());
    }
}
