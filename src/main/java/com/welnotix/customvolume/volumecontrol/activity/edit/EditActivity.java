/*
 * Theme editor screen. onCreate reads the saved key_theme index, and createPage maps it to one
 * panel instance held in currentPage, which goes into volumeContainer; showPage later swaps that
 * panel and scrolls the theme list to the same index. The start/stop button reads and writes
 * pausedState on the shared MyApplication, and each toggle also sends a "volume_start" or
 * "volume_pause" action through ThemeBitmaps.sendAction. Call order matters: init must run before
 * setButtonState, and volumeContainer and listFragment are only set during onCreate, which
 * showPage depends on.
 */
package com.welnotix.customvolume.volumecontrol.activity.edit;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;
import com.welnotix.customvolume.volumecontrol.activity.permission.PermissionActivity;

import app.edit.ActivityListener;
import app.edit.PageChangeListener;
import app.edit.TabSelectionListener;

import app.prefs.SharedPrefs;
import app.prefs.ThemeBitmaps;

import app.tabs.TabFragmentAdapter;

import app.ui.SettingsThemeFragment;
import app.ui.ThemeListFragment;

import app.view2.ScaledLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import callback.PermissionResultCallback;

import locale.LocaleActivity;

import permissiondialog.PermissionDialog;

import wi.k_2;

import java.util.ArrayList;

/**
 * Theme editor. It shows the chosen volume panel inside view_volume, a two-tab pager with the
 * theme list and settings, and a start/stop button that follows app.pausedState.
 */
public class EditActivity extends LocaleActivity implements View.OnClickListener {
	public static final int DEFAULT_INDEX = 0;
	public TabLayout tabLayout;
	public ViewPager2 viewPager;
	public RelativeLayout volumeContainer;
	public MotionLayout motionLayout;
	/**
	 * Only createPage assigns this. An index outside 0 to 48 leaves it as it was, which during
	 * onCreate is still null.
	 */
	public ScaledLayout currentPage;
	public ImageView buttonIcon;
	public TextView buttonText;
	public ConstraintLayout startStopButton;
	public MyApplication app;
	public ThemeListFragment listFragment;
	/**
	 * Registered in a field initializer, so registration happens while the activity is
	 * constructed, before it is started, as AndroidX requires. Results from the launched screen go
	 * to PermissionResultCallback with this activity.
	 */
	public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this));
	
	/**
	 * Sends the "volume_update" action through the same helper that onClick uses for
	 * "volume_start" and "volume_pause".
	 */
	public static void sendVolumeUpdate(final Context context) {
		ThemeBitmaps.sendAction(context, "volume_update");
	}
	
	/**
	 * Index-to-panel table shared with the stored key_theme value and the theme list position used
	 * in showPage, so reordering cases changes which panel a saved index opens. Every valid index
	 * builds a fresh panel with this activity as its context.
	 */
	public final void createPage(final int themeIndex) {
		switch (themeIndex) {
			case 0: {
				currentPage = new app.volume13.SoundProfilePanel(this);
				return;
			}
			case 1: {
				currentPage = new animation.RingerMenuView(this);
				return;
			}
			case 2: {
				currentPage = new app.volume.panel2.VolumePanel(this);
				return;
			}
			case 3: {
				currentPage = new volume.panel.VolumePanelLayout(this);
				return;
			}
			case 4: {
				currentPage = new app.ui.panel.QuickPanelLayout(this);
				return;
			}
			case 5: {
				currentPage = new app.volume15.VolumePanel(this);
				return;
			}
			case 6: {
				currentPage = new app.volume6.VolumePanel(this);
				return;
			}
			case 7: {
				currentPage = new app.volume8.CompactVolumePanel(this);
				return;
			}
			case 8: {
				currentPage = new app.volume11.SoundPanel(this);
				return;
			}
			case 9: {
				currentPage = new app.volume16.RingerControlPanel(this);
				return;
			}
			case 10: {
				currentPage = new panel.ControlPanel(this);
				return;
			}
			case 11: {
				currentPage = new ui.volume4.VolumePanelView(this);
				return;
			}
			case 12: {
				currentPage = new app.volume5.RingerMenuLayout(this);
				return;
			}
			case 13: {
				currentPage = new app.volume18.VolumePanel(this);
				return;
			}
			case 14: {
				currentPage = new volume.ui.ControlPanel(this);
				return;
			}
			case 15: {
				currentPage = new ui.panel.VolumePanel(this);
				return;
			}
			case 16: {
				currentPage = new app.volume.SoundProfileView(this);
				return;
			}
			case 17: {
				currentPage = new app.ui.volume2.ControlPanelView(this);
				return;
			}
			case 18: {
				currentPage = new volume.panel2.SoundPanelView(this);
				return;
			}
			case 19: {
				currentPage = new app.ui.cards.ThemeCardLayout(this);
				return;
			}
			case 20: {
				currentPage = new app.volume9.VolumePanel(this);
				return;
			}
			case 21: {
				currentPage = new app.volume7.ControlPanel(this);
				return;
			}
			case 22: {
				currentPage = new app.control.ControlPanel(this);
				return;
			}
			case 23: {
				currentPage = new app.volume10.VolumePanelLayout(this);
				return;
			}
			case 24: {
				currentPage = new app.ui.controls.ControlPanel(this);
				return;
			}
			case 25: {
				currentPage = new app.volumepanel2.VolumePanel(this);
				return;
			}
			case 26: {
				currentPage = new app.volume.panel3.VolumeControlPanel(this);
				return;
			}
			case 27: {
				currentPage = new ui.control.ControlPanel(this);
				return;
			}
			case 28: {
				currentPage = new app.ui.volume3.VolumePanelView(this);
				return;
			}
			case 29: {
				currentPage = new app.volume19.VolumePanel(this);
				return;
			}
			case 30: {
				currentPage = new app.volume2.VolumeControlPanel(this);
				return;
			}
			case 31: {
				currentPage = new app.volume12.VolumePanel(this);
				return;
			}
			case 32: {
				currentPage = new sc.ExpandableSoundPanel(this);
				return;
			}
			case 33: {
				currentPage = new ui.volume5.VolumePanel(this);
				return;
			}
			case 34: {
				currentPage = new app.volume.ui3.VolumePanel(this);
				return;
			}
			case 35: {
				currentPage = new ui.volume.VolumePanelView(this);
				return;
			}
			case 36: {
				currentPage = new app.volume.panel.SettingsPanel(this);
				return;
			}
			case 37: {
				currentPage = new app.volume.ui.VolumeControlPanel(this);
				return;
			}
			case 38: {
				currentPage = new app.panel2.VolumePanel(this);
				return;
			}
			case 39: {
				currentPage = new app.ui.panel2.VolumePanelLayout(this);
				return;
			}
			case 40: {
				currentPage = new ui.volume2.VolumePanelLayout(this);
				return;
			}
			case 41: {
				currentPage = new app.volumepanel.VolumePanel(this);
				return;
			}
			case 42: {
				currentPage = new volume.controls.VolumePanel(this);
				return;
			}
			case 43: {
				currentPage = new app.ui3.ModeSwitcherLayout(this);
				return;
			}
			case 44: {
				currentPage = new app.volume17.VolumePanel(this);
				return;
			}
			case 45: {
				currentPage = new app.volume.ui4.VolumeStackView(this);
				return;
			}
			case 46: {
				currentPage = new app.volume3.SoundPanel(this);
				return;
			}
			case 47: {
				currentPage = new app.volume4.ControlPanel(this);
				return;
			}
			case 48: {
				currentPage = new app.panel.VolumeDialogView(this);
				return;
			}
			// Out-of-range indices fall through here and leave currentPage unchanged.
			default: {
			}
		}
	}
	
	/**
	 * Must run after setContentView, because it looks up views in the inflated layout, and before
	 * setButtonState, which uses the three fields set here. The label is sized to 4% of the screen
	 * width, for example 43.2 px on a 1080 px screen.
	 */
	public final void init() {
		startStopButton = findViewById(R.id.btn_start_stop);
		startStopButton.setOnClickListener(this);
		buttonText = findViewById(R.id.tv_btn);
		buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels * 4.0f / 100);
		buttonIcon = findViewById(R.id.ic_btn);
		motionLayout = findViewById(R.id.motion_layout);
	}
	
	/**
	 * Replaces whatever the container held with the newly built panel. Unlike onCreate, it adds
	 * the panel without explicit size parameters, so the container's default layout params apply.
	 * The motion layout is reset to its start state on each call.
	 */
	public final void showPage(int themeIndex) {
		createPage(themeIndex);
		volumeContainer.removeAllViews();
		volumeContainer.addView(currentPage);
		motionLayout.transitionToStart();
		listFragment.themeRecyclerLayout.getRecyclerView().scrollToPosition(themeIndex);
	}
	
	/**
	 * true gives the Start look with white text and is passed while app.pausedState is 1. false gives
	 * the Stop look with black text for state 0.
	 */
	public final void setButtonState(boolean isPlaying) {
		if (isPlaying) {
			startStopButton.setBackgroundResource(R.drawable.bg_btn_start);
			buttonText.setText(R.string.start_uppercase);
			buttonText.setTextColor(Color.parseColor("#FFFFFF"));
			buttonIcon.setImageResource(R.drawable.icon_start);
		} else {
			startStopButton.setBackgroundResource(R.drawable.bg_btn_stop);
			buttonText.setText(R.string.stop_uppercase);
			buttonText.setTextColor(Color.parseColor("#000000"));
			buttonIcon.setImageResource(R.drawable.icon_stop);
		}
	}
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	@SuppressLint("NonConstantResourceId")
	public void onClick(View view) {
		// pausedState 0 pauses and switches to the Start look. pausedState 1 goes through the
		// permission checks below before starting. Any other value does nothing.
		if (view.getId() == R.id.btn_start_stop) {
			// 1: volume control stopped, 0: running
			int i = app.pausedState;
			if (i != 1) {
				if (i == 0) {
					ThemeBitmaps.sendAction(this, "volume_pause");
					app.pausedState = 1;
					setButtonState(true);
					app.pausedState = 1;
				}
			} else if (!SharedPrefs.readBoolean(this, "check_show_permission")) {
				// Shown while the stored check_show_permission flag reads false (including when it
				// was never set), before any system permission is checked.
				new PermissionDialog(this, new ActivityListener(this)).show();
			} else if (ThemeBitmaps.isAccessibilityEnabled(this) && ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted()) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)))) {
				if (!ThemeBitmaps.isAccessibilityEnabled(this)) {
					Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
					k_2.y.getClass();
					k_2.a_2.a().h();
					startActivity(intent);
				} else if (app.pausedState == 1) {
					// Starting moves pausedState from 1 to 0 and switches the button to the Stop
					// look, the reverse of the pause branch above.
					ThemeBitmaps.sendAction(this, "volume_start");
					app.pausedState = 0;
					setButtonState(false);
					app.pausedState = 0;
				}
			} else {
				// If any requirement is missing, PermissionActivity opens through
				// permissionLauncher, so its result returns to PermissionResultCallback rather
				// than to onClick.
				Intent intent = new Intent(this, PermissionActivity.class);
				permissionLauncher.launch(intent);
			}
		}
	}
	
	@SuppressLint("ObsoleteSdkInt")
	@Override
	public final void onCreate(Bundle bundle) {
        int flag = 0;
        // Dark status bar icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Dark navigation bar icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flag);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.parseColor("#E5E5E5"));
        // Must be assigned before setButtonState or onClick read pausedState. The cast requires
        // the application class to be MyApplication.
        app = (MyApplication) getApplication();
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);
        init();
        tabLayout = findViewById(R.id.tab_layout_main);
        viewPager = findViewById(R.id.view_pager_2);
        // The adapter holds the list at position 0 and settings at position 1, matching the order
        // in which the Themes and Settings tabs are added below.
        final TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        listFragment = new ThemeListFragment();
        final SettingsThemeFragment settingsFragment = new SettingsThemeFragment();
        adapter.items.add(listFragment);
        adapter.items.add(settingsFragment);
        viewPager.setAdapter(adapter);
        // Themes tab
        TabLayout themesTabLayout = tabLayout;
        final TabLayout.Tab themesTab = themesTabLayout.newTab();
        themesTab.setText(R.string.themes);
        themesTabLayout.addTab(themesTab);
        // Settings tab
        TabLayout settingsTabLayout = tabLayout;
        TabLayout.Tab settingsTab = settingsTabLayout.newTab();
        settingsTab.setText(R.string.settings);
        settingsTabLayout.addTab(settingsTab);
        TabLayout listenerTabLayout = tabLayout;
        TabSelectionListener selectionListener = new TabSelectionListener(this);
        listenerTabLayout.addOnTabSelectedListener(selectionListener);
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        // Mode 0 is MODE_PRIVATE. When key_theme was never saved, the default 0 selects the first
        // panel in createPage.
        final SharedPreferences prefs = getSharedPreferences("SharedPreferences", 0);
        final int themeIndex = prefs.getInt("key_theme", 0);
        createPage(themeIndex);
        // The panel is built before the container is looked up, but nothing is added until both
        // exist. Later showPage calls reuse this reference.
        volumeContainer = findViewById(R.id.view_volume);
        volumeContainer.addView(currentPage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For a state other than 1 or 0, the early return leaves the button as the layout defines
        // it. Since this is the last step, nothing else is skipped.
        final int state = this.app.pausedState;
        if (state == 1) {
            setButtonState(true);
        } else {
            if (state != 0) {
                return;
            }
            setButtonState(false);
        }
	}
}
