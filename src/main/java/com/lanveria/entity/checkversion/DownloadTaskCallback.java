/*
 * Background work for loadVersionInfo: creates the Downloader if needed, prepares its blocks and
 * copies the total and received sizes into the activity, after which onPostExecute hands control
 * to initUi.
 */
package com.lanveria.entity.checkversion;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.BackgroundTask;
import com.lanveria.entity.DownloadInfo;
import com.lanveria.service.Downloader;

final class DownloadTaskCallback extends BackgroundTask
{
	final CheckVersionActivity activity;

	DownloadTaskCallback(CheckVersionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void doInBackground()
	{
		// An existing Downloader is kept on later loads rather than replaced.
		if (activity.downloader == null)
		{
			activity.downloader = new Downloader(
					LanveriaApp.emptyText,
					LanveriaApp.getInstance().pendingText,
					activity.threadCount, activity, activity.mHandler);
		}
		DownloadInfo downloadInfo = activity.downloader.prepareBlocks();
		activity.maxSize = downloadInfo.getFileSize();
		activity.downloadedSize = downloadInfo.getDownloadedSize();
	}

	@Override
	public void onPostExecute()
	{
		activity.initUi();
	}

	@Override
	public void onCancelled()
	{
	}
}
