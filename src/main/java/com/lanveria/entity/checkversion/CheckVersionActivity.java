/*
 * Shows an app-update screen that downloads an APK through Downloader, shows progress on screen
 * and in a status-bar notification, and opens the package installer when the file is complete.
 * onCreate builds the views and the notification, works out the target path, then posts a load
 * message. UpdateHandler answers it with loadVersionInfo, whose DownloadTaskCallback creates the
 * Downloader in the background and then calls initUi. initUi either picks the idle or downloading
 * layout, or opens the file at once if it is already fully downloaded. Progress is shared through
 * static fields here and through the app-wide complete, debugEnabled, pendingText and emptyText
 * values, which LoadingImg and UpdateHandler also read and write.
 */
package com.lanveria.entity.checkversion;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.FormatUtils;
import com.lanveria.dao.DownloadDao;
import com.lanveria.entity.DownloadInfo;
import com.lanveria.entity.DownloadState;
import com.lanveria.service.Downloader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class CheckVersionActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "CheckVersionActivity";
	/**
	 * Download percentage from 0 to 100, static so it is shared with ProgressThread and
	 * UpdateHandler; their recalculations hold lock while writing it.
	 */
	static int progress = 0;
	/**
	 * Counts progress messages since the last percentage recalculation; UpdateHandler acts on
	 * every 14th and then resets it.
	 */
	int progressTicks = 0;
	/**
	 * Same 14-message throttle, used for saving the progress-bar width.
	 */
	int saveTicks = 0;
	/**
	 * When true, initUi starts the download itself, without the button, if none is running.
	 */
	public static boolean autoDownload = false;

	/**
	 * Static, so updatePercentText writes to the view found by the most recent onCreate.
	 */
	private static TextView percentText;
	Button downloadButton;
	private ImageView exitImage;
	private ImageView backgroundImage;
	private LinearLayout downloadLayout;
	private LinearLayout downloadingLayout;
	private TextView fileSizeText;
	private TextView versionText;
	private TextView downloadingVersionText;
	/**
	 * Match the what codes handled by UpdateHandler: 2 loads data, 3 finishes the activity.
	 */
	private static final int MSG_LOAD_DATA = 2;
	private static final int MSG_FINISH = 3;

	private BackgroundHelper backgroundHelper = new BackgroundHelper();
	private NetworkChangeReceiver networkReceiver = null;

	File file;
	/**
	 * Zero-length array used only as a monitor for writes to progress.
	 */
	byte[] lock = new byte[0];
	/**
	 * Total and received byte counts; UpdateHandler adds each reported chunk to downloadedSize and
	 * treats exact equality with maxSize as completion.
	 */
	int maxSize;
	int downloadedSize;

	/**
	 * Passed to the Downloader constructor in DownloadTaskCallback.
	 */
	int threadCount = 4;
	// 通知
	NotificationManager notificationManager;
	Notification notification;
	RemoteViews notificationView;
	PendingIntent notificationIntent;

	Downloader downloader;
	DownloadDao downloadDao;
	/**
	 * Created with this activity at field init and handed to Downloader, so its progress reports
	 * (what 1) arrive on this handler.
	 */
	Handler mHandler = new UpdateHandler(this);

	/**
	 * Copies total and received sizes from freshly prepared blocks and loads the segment progress
	 * into the app-wide complete value that LoadingImg draws.
	 */
	private void applyDownloadInfo(DownloadInfo downloadInfo, String url) {
		maxSize = downloadInfo.getFileSize();
		downloadedSize = downloadInfo.getDownloadedSize();

		DownloadState downloadProgress = downloader.getSegmentProgress();
		LanveriaApp.getInstance().complete = downloadProgress.getComplete();
	}

	/**
	 * 更新notification
	 * 
	 * @param progress
	 */
	final void updatePendingIntent(int progress) {
		// 完成更新部分
		if (progress == 100) {
			// A finished download makes tapping the notification open the APK at pendingText with
			// the package-archive type, which hands it to the installer.
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(
					Uri.fromFile(new File(LanveriaApp.getInstance().pendingText)),
					"application/vnd.android.package-archive");
			notificationIntent = PendingIntent.getActivity(this, 0, intent, 0);
		} else {
			new Intent("android.intent.action.texas.checkversion");
			// state 2 means a download is running
			if (Downloader.state == 2) {
				VersionLogger.e(TAG, "notofication DOWNLOADING");
			} else {
				VersionLogger.e(TAG, "notofication !DOWNLOADING");
			}
			notificationIntent = PendingIntent.getActivity(this, 0,
					new Intent(), 0);
		}
	}

	/**
	 * 更新进度
	 * 
	 * @param progress
	 */
	final void updatePercentText(int progress) {
		if (percentText != null) {
			percentText.setText(String.format(getApplicationContext()
					.getString(R.string.download_file_percent), progress + "%"));
		}
	}

	final void openFile(File file) {
		// finish() comes first, so the update screen closes as the installer starts;
		// FLAG_ACTIVITY_NEW_TASK lets the installer run in its own task.
		finish();
		Log.e("OpenFile", file.getName());
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	final void loadVersionInfo() {
		String msg = getString(R.string.market_geting_data);
		// Runs DownloadTaskCallback with a loading message; initUi is reached through that
		// callback's onPostExecute.
		SyncTaskLauncher.start(this, msg, true, new DownloadTaskCallback(this));
	}

	final void initUi() {
		file = new File(LanveriaApp.getInstance().pendingText);
		// The else branch, which opens the file, runs only when the file at pendingText is
		// non-empty and downloadedSize is nonzero and equal to maxSize.
		if (file == null || file.length() == 0 || downloadedSize == 0
				|| !(downloadedSize == maxSize)) {
			VersionLogger.e(TAG, "initUi");
			String version = "";
			try {
				// The label runs from the last 'V' to the last dot: a name ending in App_V1.2.apk
				// gives V1.2. Without a 'V' the start index is -1, substring throws, and the label
				// stays empty.
				if (LanveriaApp.emptyText.endsWith(".apk")) {
					version = LanveriaApp.emptyText.substring(
							LanveriaApp.emptyText.lastIndexOf("V"),
							LanveriaApp.emptyText.lastIndexOf("."));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (versionText != null) {
				versionText.setText(String.format(
						getString(R.string.version_text), version));
			}
			if (downloadingVersionText != null) {
				downloadingVersionText.setText(version);
			}
			if (percentText != null) {

				percentText
						.setText(String.format(
								getApplicationContext().getString(
										R.string.download_file_percent),
								CheckVersionActivity.progress + "%"));
			}
			// debugEnabled is set by startDownload and cleared by LoadingImg once the bar is full.
			// Together with a nonzero complete it restores the downloading layout and forces state
			// 2. Other flag combinations leave the layouts unchanged here.
			if (LanveriaApp.getInstance().debugEnabled
					&& LanveriaApp.getInstance().complete > 0) {
				Downloader.state = 2;
				VersionLogger.e(TAG, "initUi Downloader.DOWNLOADING");
				if (downloadingLayout != null) {
					downloadingLayout.setVisibility(View.VISIBLE);
				}
				if (downloadLayout != null) {
					downloadLayout.setVisibility(View.GONE);
				}
				if (exitImage != null) {
					exitImage.setVisibility(View.VISIBLE);
				}
				if (backgroundImage != null) {
					backgroundImage.setVisibility(View.VISIBLE);
				}
			} else if (!LanveriaApp.getInstance().debugEnabled
					&& LanveriaApp.getInstance().complete == 0) {// 初始状态
				VersionLogger.e(TAG, "initUi not start download");
				if (downloadingLayout != null) {
					downloadingLayout.setVisibility(View.GONE);
				}
				if (downloadLayout != null) {
					downloadLayout.setVisibility(View.VISIBLE);
				}
				if (exitImage != null) {
					exitImage.setVisibility(View.VISIBLE);
				}
				if (backgroundImage != null) {
					backgroundImage.setVisibility(View.VISIBLE);
				}
			}
			// Also shows the downloading layout whenever Downloader.state already reports a
			// running download, even if the flags above did not match.
			if (Downloader.state == 2) {
				if (downloadingLayout != null) {
					downloadingLayout.setVisibility(View.VISIBLE);
				}
				if (downloadLayout != null) {
					downloadLayout.setVisibility(View.GONE);
				}
				if (exitImage != null) {
					exitImage.setVisibility(View.VISIBLE);
				}
				if (backgroundImage != null) {
					backgroundImage.setVisibility(View.VISIBLE);
				}
			}
			try {
				// maxSize comes from prepareBlocks in the background task; a formatting failure
				// only leaves the size text unset.
				if (fileSizeText != null) {
					fileSizeText.setText(String.format(
							getString(R.string.download_file_size),
							FormatUtils.formatFileSize(maxSize)));
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			// Seeds progress and complete once from the Downloader so the bar and percentage show
			// stored progress.
			ProgressThread progressThread = new ProgressThread(this);
			progressThread.start();
			if (Downloader.state != 2) {
				if (autoDownload) {
					startDownload();
				}
			}
		} else {
			// A fully downloaded file skips the screen and goes straight to the installer.
			openFile(file);
		}
	}

	@Override
	public void onClick(View view) {
		if (!AccountUtil.isFastClick()) {
			if (view.getId() == R.id.downloadButton) {
				MobclickAgent.onEvent(this, "btn_downloadButton",
						"点击下载");
				startDownload();
			}
			if (view.getId() == R.id.update_exit) {
				MobclickAgent.onEvent(this, "btn_downloadButton",
						"点击下载");
				// While a download runs, exit goes through the confirmation dialog instead of
				// closing at once.
				if (Downloader.state == 2) {
					showExitDialog();
				} else {
					finish();
				}
			}
		}
	}

	/**
	 * Registered in onResume and removed in onStop; an existing receiver object is reused if one
	 * is held.
	 */
	private void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		if (networkReceiver == null) {
			networkReceiver = new NetworkChangeReceiver(this);
		}
		registerReceiver(networkReceiver, intentFilter);
	}

	private void unregisterNetworkReceiver() {
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
		// Cleared so the next registration builds a new receiver.
		networkReceiver = null;
	}

	/**
	 * 检查并创建下载目录
	 */
	private void prepareDownloadPath() {
		// Only an address ending in apk gets a local path; otherwise pendingText keeps its earlier
		// value.
		if (!LanveriaApp.emptyText.endsWith("apk")) {
			return;
		}
		// Takes the file name without extension: .../dir/App_V1.2.apk gives App_V1.2, so
		// pendingText becomes <external storage>/.lanveria/<package>/apk/App_V1.2.apk.
		String version = LanveriaApp.emptyText.substring(
				LanveriaApp.emptyText.lastIndexOf("/") + 1,
				LanveriaApp.emptyText.lastIndexOf(".apk"));
		String packageName = getPackageName();
		VersionLogger.e(TAG, "packageName = " + packageName);
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/.lanveria/"
				+ packageName
				+ "/"
				+ "apk" + "/";
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		LanveriaApp.getInstance().pendingText = path + version + ".apk";
	}

	/**
	 * Requires downloader to exist, which happens only in DownloadTaskCallback.doInBackground.
	 */
	private void startDownload() {
		if (downloadingLayout != null) {
			downloadingLayout.setVisibility(View.VISIBLE);
		}
		if (downloadLayout != null) {
			downloadLayout.setVisibility(View.GONE);
		}
		if (exitImage != null) {
			exitImage.setVisibility(View.VISIBLE);
		}
		// Starts LoadingImg's sliding animation and lets initUi recognise a started download.
		LanveriaApp.getInstance().debugEnabled = true;
		// A repeat press during a download only shows a banner. Otherwise the blocks are prepared
		// again, so sizes and complete match the Downloader's current state before it starts.
		if (downloader.isDownloading()) {
			LanveriaApp.getInstance().showBanner(getString(R.string.is_downloading));
		} else {
			applyDownloadInfo(downloader.prepareBlocks(),
					LanveriaApp.emptyText);
			downloader.startDownload();
			VersionLogger.e(TAG, "start download");
		}
	}

	private void showExitDialog() {
		Dialog dialog = new CheckVersionExitDialog(this);
		dialog.show();
	}

	/**
	 * With nonzero progress and networkConnected false, the task is moved to the background
	 * instead of exiting. UpdateHandler sets networkConnected when the download completes, so a
	 * finished download takes the exit hook.
	 */
	public void handleBack() {
		if (progress != 0 && !LanveriaApp.getInstance().networkConnected) {
			moveTaskToBack(true);
		} else {
			onExitHook();
		}
	}

	/**
	 * Empty here; a subclass can override it to handle back when the task is not sent to the
	 * background.
	 */
	public void onExitHook() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VersionLogger.e(TAG, "CheckVersionActivity：onCreate");
		// Keeps the screen on while this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		VersionLogger.e(TAG, "onCreate");
		MobclickAgent.onEvent(this, "main_downloader", "打开下载器");
		setContentView(R.layout.check_version);
		// Built once here and reused by UpdateHandler for every notification update.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher,
				getString(R.string.app_name), System.currentTimeMillis());
		notificationView = new RemoteViews(getPackageName(),
				R.layout.notification);
		exitImage = (ImageView) findViewById(R.id.update_exit);

		exitImage.setOnClickListener(this);
		downloadButton = (Button) findViewById(R.id.downloadButton);
		TouchFeedbackListener touchFeedbackListener = new TouchFeedbackListener();
		downloadButton.setOnClickListener(this);
		downloadButton.setOnTouchListener(touchFeedbackListener);

		downloadLayout = (LinearLayout) findViewById(R.id.lly_download);
		downloadingLayout = (LinearLayout) findViewById(R.id.lly_downloading);
		fileSizeText = (TextView) findViewById(R.id.download_file_size);
		versionText = (TextView) findViewById(R.id.version_text);
		downloadingVersionText = (TextView) findViewById(R.id.downloading_version_text_center);
		backgroundImage = (ImageView) findViewById(R.id.check_version_bg);
		percentText = (TextView) findViewById(R.id.download_file_percent);
		// Must run before the load message, because DownloadTaskCallback passes pendingText to the
		// Downloader constructor.
		prepareDownloadPath();

		downloadDao = new DownloadDao(this);

		// Posted rather than called directly, so loading starts after onCreate returns, through
		// UpdateHandler's what 2 branch.
		mHandler.sendEmptyMessage(MSG_LOAD_DATA);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Paired with the unregister in onStop.
		registerNetworkReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		VersionLogger.e(TAG, "CheckVersionActivity:onStop");
		unregisterNetworkReceiver();
	}

}
