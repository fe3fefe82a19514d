/*
 * Loads every speed record stored for the title id passed in the intent from tb_speed into memory,
 * then lets the user scrub or play through them with a seek bar, showing time, distance, speed and
 * max speed for the selected record. onCreate fills speeds once. setupViews wires the views of the
 * current binding to that list, and onConfigurationChanged reruns it after inflating a fresh
 * binding, while speeds, currentIndex and playing carry over unchanged. showSpeed and updateUnits
 * both read the shared list, and updateUnits picks km/h or mph from the "kmh" shared preference
 * that onResume also pushes into the unit switch. The menu either closes the screen or asks for
 * confirmation before deleting the title.
 */
package com.garratix.speed.gps;

import ads.BannerAd;

import listeners.DialogClickListener;
import listeners.PlayClickListener;

import callbacks.ActivityCallback;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import prefs.CheckedChangeListener;
import prefs.PrefsManager;
import prefs.SeekBarListener;

import app.BaseActivity;

import actions.ActivityAction;

import databinding.ReplayBinding;

import dialogs.ConfirmClickListener;

import model.SpeedRecord;

import java.util.ArrayList;
import java.util.Arrays;

import support.Compat;

import util.TimeFormat;

public final class ReplayActivity extends BaseActivity {
    /**
     * Raw list of SpeedRecord rows for the title, kept in the order the cursor returned them;
     * every read casts the element back to SpeedRecord. It is filled only in onCreate and survives
     * onConfigurationChanged, so indices into it stay valid after the views are re-inflated.
     */
    public final ArrayList speeds = new ArrayList<>();
    /**
     * Title id from the "id" extra, 0 when the extra is absent; it selects the rows to load and is
     * also the id handed to the delete confirmation.
     */
    public int titleId;
    /**
     * Index into speeds of the record on display; setupViews and updateUnits read it, and nothing
     * here resets it when views are re-inflated.
     */
    public int currentIndex;
    /**
     * True while replay runs; in the code shown only onPause clears it, and updatePlayIcon turns
     * it into the pause icon.
     */
    public boolean playing;
    public ReplayBinding binding;

    public final ActivityCallback adListener = new ActivityCallback(this, 1);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReplayBinding replayBinding = ReplayBinding.inflate(this.getLayoutInflater());
        this.binding = replayBinding;
        this.setContentView(replayBinding.root);
        ReplayBinding binding = this.binding;
        if (binding == null) {
            Compat.uninitialized("binding");
            throw null;
        }

        this.setSupportBar(binding.toolbar);
        Compat actionBar = this.getSupportBar();
        if (actionBar != null) {
            actionBar.setHomeAsUp(true);
        }

        actionBar = this.getSupportBar();
        if (actionBar != null) {
            Bundle extras = this.getIntent().getExtras();
            actionBar.setTitle(extras != null ? extras.getString("name") : null);
        }

        // With no "id" extra this is 0, and the query below then selects the rows whose _title_id
        // is 0.
        this.titleId = this.getIntent().getIntExtra("id", 0);
        ArrayList records = this.speeds;
        SQLiteOpenHelper helper = new DatabaseHelper(this, 1);
        int id = this.titleId;

        // Rows go into a local list first and are appended to speeds only after the whole cursor
        // has been read.
        ArrayList list = new ArrayList();
        String query = "select * from tb_speed where _title_id = " + id;

        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // Each column index is looked up by name on every row, and getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is absent. The SpeedRecord constructor takes
        // distance before maxSpeed and duration, which is not the order the columns are read in.
        while (cursor.moveToNext()) {
            int rowId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int speed = cursor.getInt(cursor.getColumnIndexOrThrow("speed"));
            int maxSpeed = cursor.getInt(cursor.getColumnIndexOrThrow("max_speed"));
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
            float distance = cursor.getFloat(cursor.getColumnIndexOrThrow("distance"));
            SpeedRecord item = new SpeedRecord(rowId, speed, distance, maxSpeed, duration);

            list.add(item);
        }
        cursor.close();
        db.close();

        // Records must be loaded before setupViews, which sizes the seek bar from this list and
        // reads its last element, so a title without records closes the screen.
        records.addAll(list);
        if (records.isEmpty()) {
            this.finish();
            return;
        }
        this.setupViews();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Compat.requireParameter(item, "item");
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        } else if (id == R.id.menu_delete) {
            // The title id, not a single record id, goes to ConfirmClickListener together with an
            // ActivityAction bound to this activity; this branch only shows the dialog, and the
            // delete path runs from its positive button.
            int recordId = this.titleId;
            final ActivityAction action = new ActivityAction(0, this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.delete));
            String message = this.getString(R.string.delete_message);
            builder.setMessage(message);
            String negativeText = this.getString(R.string.cancel);
            DialogClickListener negativeListener = new DialogClickListener(2);
            builder.setNegativeButton(negativeText, negativeListener);
            builder.setPositiveButton(this.getString(R.string.delete), new ConfirmClickListener(this, recordId, action));
            builder.create().show();
        }

        // The superclass result is returned for every item, including after finish() or after the
        // dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.replay, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ReplayBinding binding = this.binding;
        if (binding == null) {
            Compat.uninitialized("binding");
            throw null;
        } else {
            // The "kmh" preference defaults to true, so km/h shows until the user turns it off;
            // updateUnits reads the same key again to choose labels and conversion.
            boolean kmh = this.getSharedPreferences(PrefsManager.sharedPreferencesName(this), 0).getBoolean("kmh", true);
            binding.unitSwitch.setChecked(kmh);
            this.updateUnits();
            // 128 is FLAG_KEEP_SCREEN_ON
            if (this.getSharedPreferences(PrefsManager.sharedPreferencesName(this), 0).getBoolean("screen", true)) {
                this.getWindow().addFlags(128);
            } else {
                this.getWindow().clearFlags(128);
            }

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playing stops here, and the icon shows play again.
        if (this.playing) {
            this.playing = false;
            this.updatePlayIcon();
        }

    }

    /**
     * This needs at least one record: with an empty list the seek bar max becomes -1 and reading
     * the last element throws. onCreate closes the screen before that.
     */
    public final void setupViews() {
        ReplayBinding binding = this.binding;
        if (binding == null) {
            Compat.uninitialized("binding");
            throw null;
        } else {
            // The toolbar and title are set again here because onConfigurationChanged calls this
            // method after inflating a new binding, whose toolbar is not yet the support bar.
            this.setSupportBar(binding.toolbar);
            Compat actionBar = this.getSupportBar();
            if (actionBar != null) {
                actionBar.setHomeAsUp(true);
            }

            actionBar = this.getSupportBar();
            if (actionBar != null) {
                Bundle extras = this.getIntent().getExtras();
                actionBar.setTitle(extras != null ? extras.getString("name") : null);
            }

            binding = this.binding;
            if (binding == null) {
                Compat.uninitialized("binding");
                throw null;
            } else {
                FrameLayout adview = binding.adview;
                Compat.requireValue(adview, "adview");
                // A new BannerAd is created in the current adview on every call, so each
                // re-inflated layout gets its own ad.
                new BannerAd(this, adview);
                binding = this.binding;
                if (binding == null) {
                    Compat.uninitialized("binding");
                    throw null;
                } else {
                    CheckedChangeListener onCheckedChangeListener = new CheckedChangeListener(5, this);
                    binding.unitSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                    binding = this.binding;
                    if (binding == null) {
                        Compat.uninitialized("binding");
                        throw null;
                    } else {
                        // The max is set before the listener: setMax reports progress 0, which
                        // would reset currentIndex when the views are re-inflated.
                        ((SeekBar) binding.seekBar).setMax(this.speeds.size() - 1);
                        // The seek bar then runs from 0 to size - 1, one position per entry of
                        // speeds; for example, 120 records give positions 0 to 119.
                        SeekBarListener seekBarListener = new SeekBarListener(1, this);
                        ((SeekBar) binding.seekBar).setOnSeekBarChangeListener(seekBarListener);
                        binding = this.binding;
                        if (binding == null) {
                            Compat.uninitialized("binding");
                            throw null;
                        } else {
                            binding = this.binding;
                            if (binding == null) {
                                Compat.uninitialized("binding");
                                throw null;
                            } else {
                                TextView totalTime = binding.totalTime;

                                // Total time is the last record's duration, while showSpeed shows
                                // each record's own duration as the current time, so the last
                                // record's value serves as the length of the replay.
                                SpeedRecord speedRecord = (SpeedRecord) this.speeds.get(this.speeds.size() - 1);
                                long duration = speedRecord.duration;
                                String convertedTime = TimeFormat.format(duration);
                                totalTime.setText(convertedTime);

                                binding = this.binding;
                                if (binding == null) {
                                    Compat.uninitialized("binding");
                                    throw null;
                                } else {
                                    PlayClickListener playClickListener = new PlayClickListener(4, this);
                                    ((ImageButton) binding.playButton).setOnClickListener(playClickListener);
                                    // Redisplays the record at currentIndex and the icon matching
                                    // playing, so position and play state survive re-inflation; on
                                    // first creation currentIndex is 0 and the first record shows.
                                    this.showSpeed(this.currentIndex);
                                    this.updatePlayIcon();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Compat.requireParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ReplayBinding replayBinding = ReplayBinding.inflate(this.getLayoutInflater());
        this.binding = replayBinding;
        this.setContentView(replayBinding.root);
        this.setupViews();
    }

    /**
     * Moves the seek bar to index and fills the time and distance labels from that record; index
     * must lie in 0 to size - 1 or get throws IndexOutOfBoundsException. The speed labels come
     * from updateUnits, which reads currentIndex rather than index, so they match only when the
     * caller has set currentIndex to the same value.
     */
    public final void showSpeed(int index) {
        ReplayBinding binding = this.binding;
        if (binding == null) {
            Compat.uninitialized("binding");
            throw null;
        } else {
            ((SeekBar) binding.seekBar).setProgress(index);
            binding = this.binding;
            if (binding == null) {
                Compat.uninitialized("binding");
                throw null;
            } else {
                TextView currentTime = binding.currentTime;

                // Current time and played time both receive the same formatted duration of this
                // record.
                SpeedRecord speedRecord = (SpeedRecord) this.speeds.get(index);
                long duration = speedRecord.duration;
                String convertedTime = TimeFormat.format(duration);
                currentTime.setText(convertedTime);

                binding = this.binding;
                if (binding == null) {
                    Compat.uninitialized("binding");
                    throw null;
                } else {
                    TextView playedTime = binding.playedTime;

                    speedRecord = (SpeedRecord) this.speeds.get(index);
                    duration = speedRecord.duration;
                    convertedTime = TimeFormat.format(duration);
                    playedTime.setText(convertedTime);

                    String distanceText;
                    // At 1000 or more the distance is shown in kilometres with one decimal: 1534.0
                    // becomes 1.534, and "%.1f" gives "1.5km", with the decimal separator of the
                    // default locale. Below that the float is truncated to whole metres, so 999.9
                    // shows as "999m".
                    if (((SpeedRecord) this.speeds.get(index)).distance >= 1000.0F) {
                        binding = this.binding;
                        if (binding == null) {
                            Compat.uninitialized("binding");
                            throw null;
                        }

                        Object[] formatArgs = new Object[]{((SpeedRecord) this.speeds.get(index)).distance / 1000};
                        String formatted = String.format("%.1f", Arrays.copyOf(formatArgs, formatArgs.length));
                        distanceText = formatted.concat("km");
                    } else {
                        binding = this.binding;
                        if (binding == null) {
                            Compat.uninitialized("binding");
                            throw null;
                        }

                        distanceText = (int) ((SpeedRecord) this.speeds.get(index)).distance + "m";
                    }

                    // binding here is the reference null-checked in whichever branch ran.
                    binding.distance.setText(distanceText);
                    // Refreshes the speed and max speed labels after the distance.
                    this.updateUnits();
                }
            }
        }
    }

    /**
     * The play drawable is loaded first and replaced by the pause drawable only while playing is
     * true.
     */
    public final void updatePlayIcon() {
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_play, null);
        if (this.playing) {
            drawable = this.getResources().getDrawable(R.drawable.ic_pause, null);
        }

        ReplayBinding binding = this.binding;
        if (binding == null) {
            Compat.uninitialized("binding");
            throw null;
        } else {
            ((ImageButton) binding.playButton).setImageDrawable(drawable);
        }
    }

    /**
     * Sets unitLabel, maxSpeed and speed for the record at currentIndex according to the "kmh"
     * preference. The max speed text is the number followed by whatever unitLabel holds at that
     * moment, so the label has to be set before it is read.
     */
    public final void updateUnits() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(PrefsManager.sharedPreferencesName(this), 0);
        boolean kmh = sharedPreferences.getBoolean("kmh", true);
        ReplayBinding binding;
        int speed;
        if (kmh) {
            ReplayBinding unitBinding = this.binding;
            if (unitBinding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            ((TextView) unitBinding.unitLabel).setText("km/h");
            ReplayBinding maxSpeedBinding = this.binding;
            if (maxSpeedBinding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            int maxSpeed = ((SpeedRecord) this.speeds.get(this.currentIndex)).maxSpeed;
            ReplayBinding labelBinding = this.binding;
            if (labelBinding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            // Joins the number with the label just set, so a maxSpeed of 100 becomes "100km/h".
            String maxSpeedText = "" + maxSpeed + ((TextView) labelBinding.unitLabel).getText();
            maxSpeedBinding.maxSpeed.setText(maxSpeedText);

            binding = this.binding;
            if (binding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            speed = ((SpeedRecord) this.speeds.get(this.currentIndex)).speed;
        } else {
            ReplayBinding unitBinding = this.binding;
            if (unitBinding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            ((TextView) unitBinding.unitLabel).setText("MPH");
            ReplayBinding maxSpeedBinding = this.binding;
            if (maxSpeedBinding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            // km/h to mph
            int maxSpeed = (int) (((SpeedRecord) this.speeds.get(this.currentIndex)).maxSpeed * 0.621371);
            ReplayBinding labelBinding = this.binding;
            if (labelBinding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            String maxSpeedText = "" + maxSpeed + ((TextView) labelBinding.unitLabel).getText();
            maxSpeedBinding.maxSpeed.setText(maxSpeedText);

            binding = this.binding;
            if (binding == null) {
                Compat.uninitialized("binding");
                throw null;
            }

            // The speed is converted and truncated the same way, so 50 gives 31.068 and then 31.
            speed = (int) (((SpeedRecord) this.speeds.get(this.currentIndex)).speed * 0.621371);
        }
        String speedText = String.valueOf(speed);
        // binding was assigned and null-checked in whichever branch ran.
        binding.speed.setText(speedText);
    }
}
