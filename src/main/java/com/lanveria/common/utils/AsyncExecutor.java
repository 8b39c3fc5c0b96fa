package com.lanveria.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.lanveria.concurrent.loader.LoaderTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a LoaderTask's execute() on a background thread, then its onComplete() on the UI thread.
 * shutdown() stops the pool; the next execute starts a new one.
 */
public class AsyncExecutor {
	private static ExecutorService pool;
	private static Handler handler;

	public static synchronized void execute(final LoaderTask task) {
		if (pool == null) {
			pool = Executors.newFixedThreadPool(3);
		}
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		final Handler uiHandler = handler;
		pool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					task.execute();
				} finally {
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							task.onComplete();
						}
					});
				}
			}
		});
	}

	public static synchronized void shutdown() {
		if (pool != null) {
			pool.shutdown();
			pool = null;
		}
	}
}
