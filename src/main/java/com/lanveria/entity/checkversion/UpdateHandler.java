/*
 * Main-thread handler that turns Downloader's progress messages into screen, notification and
 * stored-progress updates, and also runs the activity's load and finish requests. It writes
 * straight into CheckVersionActivity's package fields and static progress. Its completion branch
 * marks the download finished and opens the installer.
 */
package com.lanveria.entity.checkversion;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.FormatUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.service.Downloader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

final class UpdateHandler extends Handler
{
	UpdateHandler(CheckVersionActivity ca)
	{
		activity = ca;
	}

	final CheckVersionActivity activity;

	public void handleMessage(Message msg)
	{
		// 1: download progress, 2: load data, 3: finish
		if (msg.what == 1)
		{
			if (activity.notificationView != null)
				activity.notificationView.setTextViewText(
						R.id.notification_time, FormatUtils.getCurrentTime());
			// arg1 is added to the running byte total, which drives both the percentage and the
			// completion check.
			int downloaded = msg.arg1;
			activity.downloadedSize += downloaded;
			activity.progressTicks = activity.progressTicks + 1;
			// Recalculates only on every 14th message, which limits notification and database
			// work, and stops once progress reaches 100.
			if (activity.progressTicks >= 14
					&& CheckVersionActivity.progress < 100)
			{
				synchronized (activity.lock)
				{
					// Float math avoids integer truncation: 3,000,000 of 12,000,000 bytes gives
					// 25, where int division would give 0 before the multiply.
					CheckVersionActivity.progress = (int) (1.0f * activity.downloadedSize
							/ (1.0f * activity.maxSize) * 100);
				}
				MobclickAgent.onEvent(activity, "download_progress",
						("下载完成度" + CheckVersionActivity.progress));
				activity.updatePendingIntent(CheckVersionActivity.progress);

				activity.notificationView.setProgressBar(R.id.progressBar1, 100,
						CheckVersionActivity.progress, false);
				activity.downloadDao.saveProgress(CheckVersionActivity.progress,
						LanveriaApp.emptyText);
				activity.notificationView.setTextViewText(R.id.textView1,
						(CheckVersionActivity.progress + "%"));
				activity.notification.contentView = activity.notificationView;
				activity.notification.contentIntent = activity.notificationIntent;
				// The layout id doubles as the notification id, so each notify replaces the same
				// status-bar entry.
				activity.notificationManager.notify(R.layout.notification, activity.notification);
				activity.progressTicks = 0;
			}

			activity.saveTicks = activity.saveTicks + 1;
			// Separate 14-message counter that stops once the bar is full.
			if (activity.saveTicks >= 14
					&& LanveriaApp.getInstance().complete < ScreenUtils.scaleX(335))
			{
				// Maps percent to bar width at 3.35 per percent, so 100 gives scaleX(335),
				// LoadingImg's bar width; progress 40 gives scaleX(134).
				LanveriaApp.getInstance().complete = ScreenUtils
						.scaleX((int) (3.35 * CheckVersionActivity.progress));
				activity.downloadDao.saveComplete(
						LanveriaApp.getInstance().complete, LanveriaApp.emptyText);
				activity.saveTicks = 0;
			}
			activity.updatePercentText(CheckVersionActivity.progress);

			// Completion needs the summed chunks to equal maxSize exactly; the bar, stored values,
			// notification and label are all forced to 100 here.
			if (activity.downloadedSize == activity.maxSize)
			{
				LanveriaApp.getInstance().networkConnected = true;
				activity.downloadButton.setText(LanveriaApp.getInstance()
						.getString(R.string.finished));
				MobclickAgent.onEvent(activity, "download_success", "下载成功");
				// State 1 lets the exit button finish the activity without the confirmation
				// dialog.
				Downloader.state = 1;

				LanveriaApp.getInstance().complete = ScreenUtils.scaleX(335);
				activity.downloadDao
						.saveComplete(LanveriaApp.getInstance().complete, LanveriaApp.emptyText);
				CheckVersionActivity.progress = 100;
				MobclickAgent.onEvent(activity, "download_progress",
						("下载完成度" + CheckVersionActivity.progress));
				// Runs before contentIntent is assigned, so the notification opens the APK.
				activity.updatePendingIntent(CheckVersionActivity.progress);
				activity.notificationView.setProgressBar(R.id.progressBar1, 100,
						CheckVersionActivity.progress, false);
				activity.notificationView.setTextViewText(R.id.textDownload,
						activity.getString(R.string.finished));
				activity.notificationView.setTextViewText(R.id.textView1,
						"100%");
				final TextView tv = (TextView) activity
						.findViewById(R.id.download_file_percent);
				if (tv != null)
				{
					tv.bringToFront();
					tv.setText(String
							.format(activity.getApplicationContext()
									.getString(
											R.string.download_file_percent),
									"100%"));
				}

				activity.notification.contentView = activity.notificationView;
				activity.notification.contentIntent = activity.notificationIntent;
				activity.notificationManager.notify(R.layout.notification, activity.notification);
				activity.file = new File(LanveriaApp.getInstance().pendingText);
				// A missing or empty file leaves the activity open; otherwise openFile finishes it
				// and launches the installer.
				if (activity.file == null || activity.file.length() == 0)
				{
				} else
				{
					activity.openFile(activity.file);
				}
			}
		} else if (msg.what == 2)
		{
			activity.loadVersionInfo();
		} else
		{
			// Codes other than 1, 2 and 3 are ignored.
			if (msg.what == 3)
				activity.finish();
		}
	}
}
