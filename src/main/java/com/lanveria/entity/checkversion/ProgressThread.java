/*
 * Reads the Downloader's stored progress once, putting the segment value into the app-wide
 * complete and the file percentage into the activity's static progress under its lock, then ends.
 */
package com.lanveria.entity.checkversion;

import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.DownloadProgress;
import com.lanveria.entity.DownloadState;

/** 下载进度条线程 */
class ProgressThread extends Thread
{
	final CheckVersionActivity activity;

	ProgressThread(CheckVersionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{

		DownloadState progress = activity.downloader.getSegmentProgress();
		LanveriaApp.getInstance().complete = progress.getComplete();
		DownloadProgress p = activity.downloader.getFileProgress();
		synchronized (activity.lock)
		{
			CheckVersionActivity.progress = p.getProgress();
		}
	}
}
