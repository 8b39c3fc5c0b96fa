/*
 * A worker thread that runs queued Tasks one at a time, in the order they were added. replaceTasks
 * (and addTask) append a task, optionally dropping pending ones, start the thread on first use and
 * wake it if it is idle. run() takes the head of the list under the lock and then calls execute
 * and onComplete outside it. kill stops threads made by newThread, but it leaves the getInstance
 * thread running.
 */
package com.lanveria.thread;

import java.util.ArrayList;

public class TaskThread extends Thread {

	private static TaskThread instance;
	
	private TaskThread() {
		waiting = false;
		running = true;
		tasks = new ArrayList();
	}

	public static TaskThread getInstance() {
		if (null == instance) {
			instance = new TaskThread();
		}
		return instance;
	}

	public static TaskThread newThread() {
		return new TaskThread();
	}
	
	private synchronized void wakeUp() {
		// waiting is cleared together with notify, so a second wake-up before the worker waits
		// again sends no extra notify.
		if (waiting) {
			notify();
			waiting = false;
		}
	}
	
	public void addTask(Task task) {
		replaceTasks(task, false);
	}
	
	public synchronized void replaceTasks(Task task, boolean replace) {
		if (replace) {
			tasks.clear();
		}
		tasks.add(task);
		if (!isAlive()) {
			start();
		}
		wakeUp();
	}
	
	boolean isWaiting() {
		return waiting;
	}
	
	synchronized int getTaskCount() {
		return tasks.size();
	}
	
	public synchronized void kill() {
		if (this != instance) {
			running = false;
			wakeUp();
		}
	}
	
	@Override
	public void run() {
		while(running) {
			Task task = null;
			synchronized (this) {
				if (tasks.size() > 0) {
					task = (Task)tasks.remove(0);
				} else {
					// This flag is set under the same lock that wakeUp needs, so a task added
					// later always sees it; after waking, the loop checks the list again.
					waiting = true;
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (task != null) {
				task.execute();
				task.onComplete();
			}
		}
	}
	
	private boolean waiting;
	
	private boolean running;
	
	private ArrayList tasks;
}
