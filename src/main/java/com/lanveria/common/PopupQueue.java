package com.lanveria.common;

import java.util.LinkedList;

/**
 * Popups shown one after another: show() opens the first queued popup, and each one that closes
 * opens the next. clear() drops what is still waiting.
 */
public final class PopupQueue {
	private static final PopupQueue instance = new PopupQueue();

	private final LinkedList<Object[]> queue = new LinkedList<Object[]>();
	private BasePopup current;

	public static PopupQueue getInstance() {
		return instance;
	}

	public synchronized void add(LanveriaActivity activity, int id, BasePopup popup) {
		this.queue.add(new Object[] { activity, Integer.valueOf(id), popup });
	}

	public synchronized void clear() {
		this.queue.clear();
		this.current = null;
	}

	/** Shows the next popup unless a queued one is still open. */
	public synchronized void show() {
		if (this.current != null && this.current.isShowing()) {
			return;
		}
		this.current = null;
		while (!this.queue.isEmpty()) {
			Object[] entry = this.queue.removeFirst();
			LanveriaActivity activity = (LanveriaActivity) entry[0];
			if (activity.isFinishing()) {
				continue;
			}
			this.current = (BasePopup) entry[2];
			activity.showPopup(((Integer) entry[1]).intValue(), this.current);
			return;
		}
	}

	/** Called by BasePopup when a popup is dismissed. */
	synchronized void closed(BasePopup popup) {
		if (popup == this.current) {
			this.current = null;
			show();
		}
	}
}
