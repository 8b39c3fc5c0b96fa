/*
 * AppMessage that, when handled, looks up the activity's popup at its stored index in popups and
 * closes it.
 */
package com.lanveria.common;

class ViewCloseEvent extends AppMessage {
	final LanveriaActivity activity;
	private final int viewIndex;
	
	ViewCloseEvent(LanveriaActivity activity, int what, Object obj, int index) {
		super(what, obj);
		this.activity = activity;
		this.viewIndex = index;
	}

	@Override
	public void onMessage(int what, Object obj) {
		BasePopup popup = (BasePopup) this.activity.popups.get(this.viewIndex);
		popup.close();
	}

}
