/*
 * Robolectric tests of the settings screen. The fragment in R.id.container shows one row per
 * visible preference, the switches save to PrefsManager's file, and ConsentState.required decides
 * whether a third, privacy row appears. One test checks that the saved unit carries over to a
 * newly started ReplayActivity.
 */
package com.garratix.speed.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsManager;
import util.ConsentState;

@RunWith(RobolectricTestRunner.class)
public final class SettingsActivityTest {
    private SettingsActivity activity;

    @After
    public void resetConsent() {
        // ConsentState.required is static, so without this reset a true value would leak into
        // later tests.
        ConsentState.required = false;
    }

    private ViewGroup start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        this.activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Fragment fragment = this.activity.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof SettingsActivity.SettingsFragment);
        // The fragment's view is the list itself, with one child view per visible preference.
        return (ViewGroup) fragment.getView();
    }

    private SharedPreferences prefs() {
        return this.activity.getSharedPreferences(PrefsManager.sharedPreferencesName(this.activity), 0);
    }

    @Test
    public void opensWithTheSwitchesAndSavesTheirDefaults() {
        ViewGroup rows = this.start();
        ActionBar bar = this.activity.getActionBar();
        assertEquals("Settings", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Two rows appear while consent is not required.
        assertEquals(2, rows.getChildCount());
        assertEquals("Speed in km/h", ((Switch) rows.getChildAt(0)).getText().toString());
        assertTrue(((Switch) rows.getChildAt(0)).isChecked());
        assertEquals("Keep screen on", ((Switch) rows.getChildAt(1)).getText().toString());
        // The false fallback shows a stored true, so both defaults were saved when the switches
        // were attached, before any click.
        assertTrue(this.prefs().getBoolean("kmh", false));
        assertTrue(this.prefs().getBoolean("screen", false));
    }

    @Test
    public void kmhSwitchIsSavedAndFollowedByTheReplayScreen() {
        ViewGroup rows = this.start();
        // Clicking the checked first switch unchecks it, which saves "kmh" as false.
        rows.getChildAt(0).performClick();
        assertFalse(this.prefs().getBoolean("kmh", true));
        // Title 3 gets one row at 100 km/h with zero duration and zero distance.
        ReplayActivityTest.insert(3, 100, 100, 0, 0);
        Intent intent = new Intent(this.activity, ReplayActivity.class).putExtra("id", 3);
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        assertFalse(replay.binding.unitSwitch.isChecked());
        assertEquals("MPH", replay.binding.unitLabel.getText().toString());
        // 100 / 1.609344 = 62.14, which truncates to 62.
        assertEquals("62", replay.binding.speed.getText().toString());
    }

    @Test
    public void privacyItemShowsWhenRequiredAndOpensTheForm() {
        ConsentState.required = true;
        ViewGroup rows = this.start();
        // With consent required, the privacy row is appended as the third row.
        assertEquals(3, rows.getChildCount());
        TextView privacy = (TextView) rows.getChildAt(2);
        assertEquals("Privacy settings", privacy.getText().toString());
        privacy.performClick();
        // The dialog takes its title from the privacy preference's title.
        assertEquals("Privacy settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void upClosesTheScreen() {
        this.start();
        shadowOf(this.activity).clickMenuItem(android.R.id.home);
        assertTrue(this.activity.isFinishing());
    }
}
