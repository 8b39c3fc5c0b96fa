/*
 * AppMessage carrying a popup index, position, flags and an animation switch. When handled, it
 * shows the activity's popup at that index with those values.
 */
package com.lanveria.common;

class ViewShowEvent extends AppMessage {
	final LanveriaActivity activity;
	private final int viewIndex;
	private final boolean animated;
	private final int x;
	private final int y;
	private final int flags;
	
	ViewShowEvent(LanveriaActivity activity, int what, Object obj, int index, int x, int y, int f, boolean isAnimated) {
		super(what, obj);
		this.activity = activity;
		this.viewIndex = index;
		this.x = x;
		this.y = y;
		this.flags = f;
		this.animated = isAnimated;
	}

	@Override
	public void onMessage(int what, Object obj) {
		// popup存在时才显示
		BasePopup popup = (BasePopup) this.activity.popups.get(this.viewIndex);
		if (popup != null) {
			popup.show(this.x, this.y, this.flags, this.animated);
		}
	}
}
