package com.lanveria.concurrent.loader;

/**
 * A task for AsyncExecutor: execute runs off the UI thread, onComplete on it afterwards.
 */
public interface LoaderTask {
	void execute();

	void onComplete();
}
