/*
 * AppMessage with the same payload as ViewShowEvent. When handled, it shows the popup at the
 * stored index again at x and y with the flags and animation choice. It calls show directly, so a
 * popup must exist at that index.
 */
package com.lanveria.common;

class ViewUpdateEvent extends AppMessage {
	final LanveriaActivity activity;
	private final boolean animated;
	private final int viewIndex;
	private final int x;
	private final int y;
	private final int flags;
	
	ViewUpdateEvent(LanveriaActivity activity, int what, Object obj, int index, int x, int y, int f, boolean isAnimated) {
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
		BasePopup popup = (BasePopup) this.activity.popups.get(this.viewIndex);
		popup.show(this.x, this.y, this.flags, this.animated);
	}
}
