package com.lanveria.entity;

import java.util.ArrayList;

/**
 * One player's row in the hand-type explanation: the hole cards, the best five split into hole
 * and board cards, and the hand type's name.
 */
public class PlayerCardInfo {
	public String nickName = "";
	public boolean isSelf;
	public int handCard1;
	public int handCard2;
	public String cardTypeName = "";
	public ArrayList<Integer> bestHoleCards = new ArrayList<Integer>();
	public ArrayList<Integer> bestPublicCards = new ArrayList<Integer>();
}
