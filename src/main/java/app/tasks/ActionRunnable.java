/*
 * Dispatches on the kind fixed at construction to one of 30 branches acting on a single target
 * object, which is cast to the type that kind expects. Kind 1 starts a piece of work at most once
 * per listener and arms a ten-minute timeout for it. Kind 4 sets up Firebase Messaging
 * notification delegation, but only while a stored preference flag is false. Most other kinds show
 * or hide one view of a volume panel. A kind paired with a target of the wrong type fails only
 * when run executes.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welnotix.customvolume.volumecontrol.R;

import push.ProxyNotificationRunnable;
import workutils.TimeoutScheduler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class ActionRunnable implements Runnable {
	
	/**
	 * Values 0 through 28 have their own case; any other value, negative ones included, reaches
	 * the default branch.
	 */
	public final int kind;
	public final Object target;
	
	public ActionRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// Nothing follows the switch, so break and return end run the same way in every case.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			case 1: {
				androidx.work.impl.background.systemalarm.c_2
						listener = (androidx.work.impl.background.systemalarm.c_2) target;
				
				// A zero in i lets the start path run; i is set to 1 before anything else, so a
				// later run for the same listener only logs that work already started.
				if (listener.i == 0) {
					listener.i = 1;
					
					work.WorkLogger.get().debug(
							androidx.work.impl.background.systemalarm.c_2.o,
							"onAllConstraintsMet for " + listener.e);
					// When j accepts n, the work is timed under the timer's lock; when it refuses,
					// c is called and no timer or map entry is created.
					if (listener.f.f.j(listener.n, null)) {
						TimeoutScheduler workTimer = listener.f.e;
						workmodel.WorkId workGenerationalId = listener.e;
						
						// Holding the lock keeps startTimer, both map insertions and the delayed
						// post together, so another holder of this lock never sees the timeout
						// task without its listener.
						synchronized (workTimer.lock) {
							
							work.WorkLogger.get().debug(TimeoutScheduler.TAG, "Starting timer for " + workGenerationalId);
							workTimer.startTimer(workGenerationalId);
							
							TimeoutScheduler.TimeoutTask timeoutTask =
									new TimeoutScheduler.TimeoutTask(workTimer, workGenerationalId);
							workTimer.timeouts.put(workGenerationalId, timeoutTask);
							workTimer.listeners.put(workGenerationalId, listener);
							
							// Time out after ten minutes.
							workTimer.runner.handler.postDelayed(timeoutTask, 10 * 60 * 1000L);
						}
					} else {
						listener.c();
					}
					
				} else {
					work.WorkLogger.get().debug(
							androidx.work.impl.background.systemalarm.c_2.o,
							"Already started work for " + listener.e);
				}
				
				return;
			}
			case 2:
				com.applovin.exoplayer2.m.a.i_2.a(
						(com.applovin.exoplayer2.m.a.i_2) target);
				return;
			case 3:
				((com.google.android.material.timepicker.c_2) target).r();
				break;
			case 4: {
				Context context = ((FirebaseMessaging) target).d;
				Context applicationContext = context.getApplicationContext();
				// Preferences are read through the application context, or through the context
				// itself when that is null; once proxy_notification_initialized is true the whole
				// branch is skipped.
				if (
						!(applicationContext == null ? context : applicationContext)
								.getSharedPreferences("com.google.firebase.messaging", 0)
								.getBoolean("proxy_notification_initialized", false)) {
					// Delegation defaults to true and stays true when the package manager, app
					// info or meta-data is null, or when the key is absent; only a false value
					// under the key turns it off.
					boolean applicationInfo = true;
					PackageManager packageManager;
					boolean bool;
					try {
						Context applicationContext2 = context.getApplicationContext();
						packageManager = applicationContext2.getPackageManager();
						applicationInfo = true;
						if (packageManager != null) {
							// Flag 128 is PackageManager.GET_META_DATA, which fills metaData on
							// the returned info.
							ApplicationInfo applicationInfo2 = packageManager.getApplicationInfo(
									applicationContext2.getPackageName(),
									128
							                                                                     );
							if (applicationInfo2 != null) {
								BaseBundle metaData = applicationInfo2.metaData;
								if (metaData != null && metaData.containsKey(
										"firebase_messaging_notification_delegation_enabled")) {
									applicationInfo = applicationInfo2.metaData.getBoolean(
											"firebase_messaging_notification_delegation_enabled");
									
								}
							}
						}
						bool = applicationInfo;
						
					} catch (PackageManager.NameNotFoundException e) {
						// A NameNotFoundException keeps the default of true.
						bool = applicationInfo;
					}
					
					// Below API 29 nothing more happens; from Android 10 on,
					// ProxyNotificationRunnable runs on this thread with the flag and a fresh
					// completion source.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
						Tasks.forResult(null);
						
					} else {
						TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
						new ProxyNotificationRunnable(context, bool, taskCompletionSource).run();
						taskCompletionSource.getTask();
						
					}
				}
				break;
			}
			// INVISIBLE hides a view but keeps its layout space, while GONE also frees that space,
			// so neighbouring views move only in the GONE cases.
			case 5:
				((animation.RingerMenuView) target).alarmSeekbar.setVisibility(View.INVISIBLE);
				return;
			// Keep every number as it is, because callers pass it in.
			case 6:
				((app.volume5.RingerMenuLayout) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 7:
				((volume.panel2.SoundPanelView) target).callCard.setVisibility(
						View.VISIBLE);
				break;
			case 8:
				((app.ui.cards.ThemeCardLayout) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 9:
				((app.volume.panel2.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 10:
				((ui.volume4.VolumePanelView2) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 11:
				((app.volume18.VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 12:
				((app.volume.VolumeView) target).ringSlider.setVisibility(View.VISIBLE);
				return;
			// Kind 13 changes two views in one run: it removes the alarm slider from layout and
			// gives the volume slider another background drawable.
			case 13:
				((volume.ui.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				((volume.ui.VolumePanel) target).volumeSlider.setBackgroundResource(R.drawable.bg_back_full_5);
				break;
			case 14:
				((ui.panel.VolumePanel2) target).notificationSlider.setVisibility(
						View.GONE);
				break;
			case 15:
				((panel.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 16:
				((sc.ExpandableSoundPanel) target).callSeekbar.setVisibility(View.INVISIBLE);
				return;
			case 17:
				((ui.volume5.VolumePanel) target).callSeekbar.setVisibility(View.INVISIBLE);
				return;
			case 18:
				((volume.panel.VolumePanelLayout) target).callCard.setVisibility(View.INVISIBLE);
				return;
			case 19:
				((app.volume7.ControlPanel) target).notificationSlider.setVisibility(View.INVISIBLE);
				return;
			case 20:
				((app.control.ControlPanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 21:
				((app.volume10.VolumePanelLayout) target).notifyBar.setVisibility(View.VISIBLE);
				return;
			case 22:
				((app.ui.controls.ControlPanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 23:
				((app.volume.panel3.VolumePanelView) target).alarmButton.setVisibility(View.VISIBLE);
				return;
			case 24:
				((ui.control.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 25:
				((app.ui.volume3.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 26:
				((app.volume19.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 27:
				((app.volume2.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 28:
				((app.ui.panel.VolumePanelView) target).notificationVolumeView.setVisibility(View.GONE);
				break;
			default:
				((app.volume.ui.ExpandableVolumeView) target).alarmVolumeBar.setVisibility(View.VISIBLE);
		}
		
	}
	
}
