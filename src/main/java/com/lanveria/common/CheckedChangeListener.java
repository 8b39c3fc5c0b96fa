package com.lanveria.common;

/**
 * Told by a SlipButton when the user slides it to a new state.
 */
public interface CheckedChangeListener {
	void onToggle(boolean checked);
}
