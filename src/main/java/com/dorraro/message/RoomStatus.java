package com.dorraro.message;

/**
 * Whether the local player may take a seat right now: 0 free, 1 a sit request is on its way.
 */
public class RoomStatus {
	private static final RoomStatus instance = new RoomStatus();
	private int status;

	public static RoomStatus getInstance() {
		return instance;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
