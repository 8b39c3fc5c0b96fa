package com.lanveria.common;

import android.app.Dialog;

/**
 * A job run by SyncTaskLauncher: doInBackground off the UI thread, then onPostExecute on it.
 * onCancelled runs instead when the user cancels the progress dialog.
 */
public abstract class BackgroundTask {
	/** Text of the progress dialog; empty or null shows none. */
	public String message;
	/** The progress dialog while it is showing. */
	public Dialog dialog;
	public boolean cancelled;

	public void onPreExecute() {
	}

	public void doInBackground() {
	}

	public void onPostExecute() {
	}

	/** Runs after onPostExecute. */
	public void onFinish() {
	}

	public void onCancelled() {
	}
}
