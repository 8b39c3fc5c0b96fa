/*
 * Three no-argument callbacks for screen-on, screen-off and user-present events.
 */
package com.lanveria;

public interface ActivityHooks {
	void onScreenOn();

	void onScreenOff();

	void onUserPresent();
}
