package com.lanveria.concurrent.loader;

import com.lanveria.concurrent.LoaderCallback;

import java.util.LinkedList;

/**
 * A worker thread loading queued keys one at a time through its LoaderCallback. The queue holds at
 * most capacity keys; queueing one more drops the oldest waiting key.
 */
public class AsyncLoader implements Runnable {
	private final int capacity;
	private final LinkedList<Object> queue = new LinkedList<Object>();
	private LoaderCallback callback;
	private Thread thread;
	private boolean running;

	public AsyncLoader(int capacity) {
		this.capacity = capacity;
	}

	public void setCallback(LoaderCallback callback) {
		this.callback = callback;
	}

	public synchronized void start() {
		if (thread == null) {
			running = true;
			thread = new Thread(this, "AsyncLoader");
			thread.start();
		}
	}

	/** Stops the thread; keys still waiting are dropped. */
	public synchronized void finish() {
		running = false;
		queue.clear();
		thread = null;
		notifyAll();
	}

	/**
	 * Queues key for loading. Returns the key dropped to make room, or null when none was.
	 */
	public synchronized Object getResult(Object key) {
		Object dropped = null;
		if (!queue.contains(key)) {
			if (queue.size() >= capacity) {
				dropped = queue.removeFirst();
			}
			queue.addLast(key);
			notifyAll();
		}
		return dropped;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		while (true) {
			Object key;
			LoaderCallback cb;
			synchronized (this) {
				while (running && queue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running) {
					return;
				}
				key = queue.removeFirst();
				cb = callback;
			}
			if (cb != null) {
				cb.onLoadItem(key);
				cb.onLoadComplete(key);
			}
		}
	}
}
