package com.dorraro.message;

/**
 * Visits the seated players (MessageCenter.forEachPlayer): called with the seat and the player;
 * returning false stops the walk.
 */
public interface MessageListener {
	boolean onPlayer(int seat, RoomPlayer player);
}
