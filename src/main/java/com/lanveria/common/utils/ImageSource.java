package com.lanveria.common.utils;

/**
 * Supplies a value to LoadTracker.load.
 */
public interface ImageSource {
	Object getValue();
}
