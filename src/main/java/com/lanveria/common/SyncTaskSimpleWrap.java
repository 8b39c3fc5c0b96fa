package com.lanveria.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a BackgroundTask on its own thread and hands the result back to the UI thread. A progress
 * dialog is shown while it runs when the task has a message.
 */
final class SyncTaskSimpleWrap {
	final BackgroundTask backgroundTask;
	private final Activity activity;
	private final boolean cancelable;

	SyncTaskSimpleWrap(Activity activity, BackgroundTask task, boolean cancelable) {
		this.activity = activity;
		this.backgroundTask = task;
		this.cancelable = cancelable;
	}

	void execute() {
		final Handler handler = new Handler(Looper.getMainLooper());
		if (backgroundTask.message != null && backgroundTask.message.length() > 0
				&& activity != null && !activity.isFinishing()) {
			LanveriaProgressDialog progress = new LanveriaProgressDialog(activity);
			progress.setMessage(backgroundTask.message);
			progress.setCancelable(cancelable);
			final CancelCallback cancelCallback = new SyncCancelListener(this);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancelCallback.onCancel();
				}
			});
			backgroundTask.dialog = progress;
			progress.show();
		}
		backgroundTask.onPreExecute();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (!backgroundTask.cancelled) {
						backgroundTask.doInBackground();
					}
				} catch (RuntimeException e) {
					Logger.error(backgroundTask, e);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});
			}
		}).start();
	}

	private void finish() {
		if (backgroundTask.dialog != null) {
			try {
				backgroundTask.dialog.dismiss();
			} catch (RuntimeException e) {
				// the window of a finished activity is already gone
			}
			backgroundTask.dialog = null;
		}
		if (!backgroundTask.cancelled) {
			backgroundTask.onPostExecute();
			backgroundTask.onFinish();
		}
	}
}
