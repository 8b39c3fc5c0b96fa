package com.lanveria.common;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.thread.ThreadPool;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The application: global UI helpers (toasts, banner, progress dialog), the message handler every
 * AppMessage goes through, and state shared by the screens.
 */
public class LanveriaApp extends Application {
	private static LanveriaApp instance;
	private static LoginType loginMethod = LoginType.FB_EN;

	/** Where the user returns after a room: 0 hall, 1 interact, 2 billboard, 3 hall list. */
	public static int counter = 0;
	/** -1 when there is no update. */
	public static int lastIndex = -1;
	/** Description of the available update. */
	public static String defaultText;
	/** Download URL of the update APK. */
	public static String emptyText;

	/** Width in px of the updater's progress bar. */
	public int complete;
	/** Local path of the downloaded APK. */
	public String pendingText;
	/** Set while the update download runs. */
	public boolean debugEnabled;
	public boolean networkConnected;
	public boolean muted;
	public boolean bannerVisible;
	public boolean toastEnabled = true;
	public boolean autoStart;
	public boolean notificationsEnabled = true;
	/** Debug mode: logs, debug menu and raw error texts. Off unless turned on. */
	public boolean loggingEnabled = false;
	public boolean isLoggingOut;
	public int streakCount;
	public Vibrator vibrator;

	AsyncMessageHandler messageHandler;
	private BitmapPool bitmapPool;
	private LanveriaProgressDialog progressDialog;
	private Toast burstToast;
	private long lastRefreshTime = 0;
	private long chipCount;
	private String topActivity;
	private final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static LanveriaApp getInstance() {
		return instance;
	}

	public static LoginType getLoginMethod() {
		return loginMethod;
	}

	public static void setLoginMethod(LoginType type) {
		loginMethod = type;
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// created on the main thread, so AppMessages are handled on the main looper
		messageHandler = new AsyncMessageHandler(this);
		new DatabaseInitThread(this).start();
		DeviceInfo.initScreenSize();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		bitmapPool = new BitmapPool();
	}

	public boolean isDebugMode() {
		return loggingEnabled;
	}

	public int getOrientation() {
		return getResources().getConfiguration().orientation;
	}

	public boolean isPortraitNow() {
		return isPortrait(this);
	}

	public boolean isLandscapeNow() {
		return isLandscape(this);
	}

	public BitmapPool getBitmapPool() {
		return bitmapPool;
	}

	/** Blocks until the server at url answers (any HTTP status) or 5 s pass. */
	public boolean isUrlReachable(String url) {
		if (url == null || url.length() == 0) {
			return false;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			return conn.getResponseCode() > 0;
		} catch (IOException e) {
			Logger.d(this, "unreachable " + url);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** True while the network is up. */
	public boolean isReady() {
		return networkConnected;
	}

	/**
	 * True when the last refresh was less than intervalMs ago; otherwise records now as the last
	 * refresh and returns false.
	 */
	public boolean isThrottled(long intervalMs) {
		long now = System.currentTimeMillis();
		if (lastRefreshTime != 0 && now - lastRefreshTime < intervalMs) {
			return true;
		}
		lastRefreshTime = now;
		return false;
	}

	/** Drops the toasts and dialog left by the previous screen. */
	public void resetState() {
		cancelBurstToast();
		dismissProgressDialog();
		bannerVisible = false;
	}

	/** Drops the AppMessages still waiting, when a room is torn down. */
	public void stopRoomManager() {
		messageHandler.removeCallbacksAndMessages(null);
	}

	/** Stops the image loader's worker threads. */
	public void stopLoader() {
		ThreadPool.getInstance().shutdown();
	}

	public void setChipCount(long chips) {
		this.chipCount = chips;
	}

	/** The user's platform id (sitemid). */
	public String getNickname() {
		return MessageCenter.getInstance().getSitemid();
	}

	public String getToken() {
		return MessageCenter.getInstance().getToken();
	}

	/** The session key (mtkey); named so because Context has its own getUserId(). */
	public String getTokenSecret() {
		return MessageCenter.getInstance().getMtkey();
	}

	public void logEvent(Activity activity, String event) {
		Logger.d(activity, event);
	}

	public void logTopActivity(Activity activity) {
		topActivity = activity.getClass().getName();
		Logger.d(this, "top " + topActivity);
	}

	public void addActivity(Activity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).get() == null) {
				activities.remove(i);
			}
		}
		activities.add(new WeakReference<Activity>(activity));
	}

	public void cancelNotification(int id) {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}

	public void showToast(final CharSequence text) {
		messageHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(LanveriaApp.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** A message on the banner background at the top of the screen. */
	public void showBanner(final String text) {
		messageHandler.post(new Runnable() {
			@Override
			public void run() {
				TextView view = new TextView(LanveriaApp.this);
				view.setBackgroundResource(R.drawable.common_banner);
				view.setGravity(Gravity.CENTER);
				view.setText(text);
				Toast toast = new Toast(LanveriaApp.this);
				toast.setView(view);
				toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}

	/** A toast shown about durationMs long (a short or a long toast). */
	public void showAnimatedToast(final String text, final int durationMs) {
		messageHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(LanveriaApp.this, text,
						durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** A centred toast, e.g. money won; cancelBurstToast takes it down. */
	public void showBurstToast(final String text) {
		messageHandler.post(new Runnable() {
			@Override
			public void run() {
				if (burstToast != null) {
					burstToast.cancel();
				}
				burstToast = Toast.makeText(LanveriaApp.this, text, Toast.LENGTH_SHORT);
				burstToast.setGravity(Gravity.CENTER, 0, 0);
				burstToast.show();
			}
		});
	}

	public void cancelBurstToast() {
		if (burstToast != null) {
			burstToast.cancel();
			burstToast = null;
		}
	}

	/**
	 * Shows view as a toast at gravity, sized width x height, with text in its first TextView.
	 * longDuration selects a long toast.
	 */
	public void showCustomToast(int gravity, View view, String text, int width, int height,
			Boolean longDuration) {
		TextView textView = findTextView(view);
		if (textView != null) {
			textView.setText(text);
		}
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		view.setMinimumWidth(width);
		view.setMinimumHeight(height);
		Toast toast = new Toast(this);
		toast.setView(view);
		toast.setGravity(gravity, 0, 0);
		toast.setDuration(Boolean.TRUE.equals(longDuration) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}

	private static TextView findTextView(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findTextView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void showProgressDialog(Activity activity, String message) {
		dismissProgressDialog();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		progressDialog = new LanveriaProgressDialog(activity);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (RuntimeException e) {
				// its activity's window is already gone
			}
			progressDialog = null;
		}
	}
}
