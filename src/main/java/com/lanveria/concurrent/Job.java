package com.lanveria.concurrent;

/**
 * Work on one value: doWork runs it, onDone follows on the same thread.
 */
public interface Job {
	void doWork(Object value);

	void onDone(Object value);
}
