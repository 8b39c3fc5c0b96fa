package com.lanveria.thread;

/**
 * This is the unit of work for TaskThread: execute and onComplete run back to back on one worker.
 */
public abstract interface Task {

	/**
	 * runs the task on a worker thread
	 */
	public abstract void execute();
	
	/**
	 * called on the worker thread after execute()
	 */
	public abstract void onComplete();
}
