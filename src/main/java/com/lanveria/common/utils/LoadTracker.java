package com.lanveria.common.utils;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Process-wide registry: named shared objects (get/put) and the set of keys being loaded, so a
 * key is loaded by one task at a time.
 */
public class LoadTracker {
	private static final LoadTracker instance = new LoadTracker();
	private final HashMap<String, Object> objects = new HashMap<String, Object>();
	private final HashSet<String> loading = new HashSet<String>();
	private int trackCount;

	public static LoadTracker getInstance() {
		return instance;
	}

	public static Object load(String key, ImageSource source) {
		return source.getValue();
	}

	public synchronized Object get(String name) {
		return objects.get(name);
	}

	public synchronized void put(String name, Object value) {
		objects.put(name, value);
	}

	public synchronized boolean isLoading(String key) {
		return loading.contains(key);
	}

	public synchronized void startLoading(String key) {
		loading.add(key);
	}

	public synchronized void finishLoading(String key) {
		loading.remove(key);
	}

	public void markDone(String key) {
		finishLoading(key);
	}

	/** Counts the lists built for display; returns the count so far. */
	public synchronized int track() {
		return ++trackCount;
	}
}
