package com.dorraro.animation;

/**
 * The segment of the seat frame a turn timer is in: eight edge/corner segments run clockwise from
 * the top line, then time up, or error when the remaining time is out of range. Each constant
 * holds the time left in its segment and the frame colour of the current frame.
 */
public enum TimerState {
	STATE_TOP_LINE, STATE_RIGHT_TOP_CORNER, STATE_RIGHT_LINE, STATE_RIGHT_BOTTOM_CORNER, STATE_BOTTOM_LINE,
	STATE_LEFT_BOTTOM_CORNER, STATE_LEFT_LINE, STATE_LEFT_TOP_CORNER, STATE_TIME_UP, STATE_ERROR;

	private double elapsed;
	private int color;

	public double getElapsed() {
		return elapsed;
	}

	public void setElapsed(double elapsed) {
		this.elapsed = elapsed;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
