/*
 * Hosts the settings screen. onCreate builds the binding by hand from the inflated layout and
 * throws a NullPointerException naming the first required view it cannot find. It then sets up the
 * toolbar and adds SettingsFragment into the container. The fragment inflates the preference XML
 * into the manager's screen and swaps it in as the root. Finally it sets the "gdpr" entry's
 * visibility from ConsentState.required and gives that entry a click listener.
 */
package com.garratix.speed.gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import prefs.PrefsAdapter;
import prefs.PrefsFragment;
import prefs.PrefsInflater;
import prefs.PrefsManager;

import app.BaseActivity;

import databinding.SettingsBinding;

import clicks.ConsentClickListener;

import support.Compat;

import util.ConsentState;

import views.ViewFinder;

public final class SettingsActivity extends BaseActivity {
    /**
     * Built by hand in onCreate; the null checks below guard each later read of it.
     */
    public SettingsBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout's root view becomes the content view directly
        // and is cast to ConstraintLayout below.
        View view = this.getLayoutInflater().inflate(2131427359, null, false);
        // missingId always holds the id currently being looked up, so the exception at the end
        // names the first view that was not found.
        int missingId = 2131230936;
        FrameLayout container = (FrameLayout) ViewFinder.find(view, 2131230936);
        if (container != null) {
            missingId = 2131231238;
            Toolbar toolbar = (Toolbar) ViewFinder.find(view, 2131231238);
            if (toolbar != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // The binding is built only once both required views exist.
                this.binding = new SettingsBinding(root, container, toolbar, 24, 0);
                this.setContentView(root);
                SettingsBinding toolbarBinding = this.binding;
                if (toolbarBinding == null) {
                    Compat.uninitialized("binding");
                    throw null;
                }

                this.setSupportBar(toolbarBinding.toolbar);
                Compat actionBar = this.getSupportBar();
                if (actionBar != null) {
                    actionBar.setTitle(this.getString(2131755237));
                }

                actionBar = this.getSupportBar();
                if (actionBar != null) {
                    actionBar.setHomeAsUp(true);
                }

                // The fragment is added through a BackStackRecord built here; the container must
                // have a non-zero id, or IllegalArgumentException is thrown before anything is
                // added.
                FragmentManager fragmentManager = this.fragments.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);

                SettingsBinding containerBinding = this.binding;
                if (containerBinding == null) {
                    Compat.uninitialized("binding");
                    throw null;
                }

                int containerViewId = containerBinding.container.getId();
                SettingsFragment settingsFragment = new SettingsFragment();
                if (containerViewId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }

                transaction.doAddOp(containerViewId, settingsFragment, null, 2);
                transaction.commitInternal(false);
                return;
            }
        }
        // Reached only when one of the two lookups returns null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Compat.requireParameter(item, "item");
        // Home closes the activity, and every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static final class SettingsFragment extends PrefsFragment {

        @Override
        public final void createPreferences() {

            // The manager is set up by the fragment's onCreate; without it, a RuntimeException is
            // thrown.
            PrefsManager manager = this.preferenceManager;
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                Context context = this.requireContext();
                PreferenceScreen currentScreen = this.preferenceManager.screen;
                // The flag stays true through inflation and root.onAttachedToHierarchy, and is cleared
                // only after any pending editor has been applied, so the writes go out in one apply.
                manager.noCommit = true;
                PrefsInflater preferenceInflater = new PrefsInflater(context, manager);
                XmlResourceParser parser = context.getResources().getXml(2131951620);

                PreferenceGroup group;
                try {
                    // The parser is closed in finally, even when inflation throws.
                    group = preferenceInflater.inflate(parser, currentScreen);
                } finally {
                    parser.close();
                }

                PreferenceScreen root = (PreferenceScreen) group;
                root.onAttachedToHierarchy(manager);
                SharedPreferences.Editor editor = manager.editor;
                if (editor != null) {
                    editor.apply();
                }

                manager.noCommit = false;

                PrefsManager attachedManager = this.preferenceManager;
                PreferenceGroup oldScreen = attachedManager.screen;
                // The screen is swapped only when the inflated root is a different object. The old
                // screen is detached first, and havePrefs records that a screen is now set.
                if (root != oldScreen) {
                    if (oldScreen != null) {
                        oldScreen.onDetached();
                    }

                    attachedManager.screen = root;
                    this.havePrefs = true;
                    if (this.initDone) {
                        Handler handler = this.handler;
                        // Message 1 is posted only after initDone, and only if none is already
                        // queued, so repeated swaps still leave a single pending message.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }

                PrefsManager lookupManager = this.preferenceManager;
                Preference preference = null;
                if (lookupManager != null) {
                    PreferenceGroup screen = lookupManager.screen;
                    if (screen != null) {
                        // The lookup runs on the attached screen; if there is no "gdpr" key, the
                        // visibility and listener steps are skipped.
                        preference = screen.findPreference("gdpr");
                    }
                }

                if (preference != null) {
                    boolean visible = ConsentState.required;
                    // Acts only when visibility actually changes. The adapter's pending sync is
                    // removed before it is posted again, so repeated changes before the handler
                    // runs leave one queued sync.
                    if (preference.visible != visible) {
                        preference.visible = visible;
                        PrefsAdapter adapter = preference.adapter;
                        if (adapter != null) {
                            Handler adapterHandler = adapter.handler;
                            Runnable syncRunnable = adapter.syncRunnable;
                            adapterHandler.removeCallbacks(syncRunnable);
                            adapterHandler.post(syncRunnable);
                        }
                    }
                }

                if (preference != null) {
                    // The listener is attached whether the entry ends up visible or not.
                    preference.onClickListener = new ConsentClickListener(this);
                }

            }
        }
    }

}
