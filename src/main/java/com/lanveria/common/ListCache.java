package com.lanveria.common;

import java.util.List;

/**
 * A list shared by the room screens; emptied before each new table request.
 */
public class ListCache {
	public static List items;
}
