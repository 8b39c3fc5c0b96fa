package com.lanveria.common;

/**
 * Told which button closed a popup: id is the popup's id, result the button's result code.
 */
public interface DialogResultListener {
	void onResult(int id, int result);
}
