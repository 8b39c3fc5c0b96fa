package com.lanveria.entity.hall;

/**
 * Told when an OpenDoorImageView has finished opening.
 */
interface DoorAnimationListener {
	void onDoorOpened();
}
