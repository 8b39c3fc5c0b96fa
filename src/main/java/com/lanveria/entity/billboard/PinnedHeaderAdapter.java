/*
 * Contract that PinedListView needs from its adapter: header state per group and child position, a
 * stored per-group expand state, and header configuration with alpha from 0 to 255.
 */
package com.lanveria.entity.billboard;

import android.view.View;

public interface PinnedHeaderAdapter {
	public static final int HEADER_HIDDEN = 0;
	public static final int HEADER_PINNED = 1;
	public static final int HEADER_PUSHED = 2;
	
	public abstract void configureHeader(View header, int groupPosition, int childPosition, int alpha);
	
	public abstract int getGroupExpandState(int group);
	
	public abstract int getHeaderState(int groupPosition, int childPosition);
	
	public abstract void setGroupExpanded(int group, int expanded);
}
