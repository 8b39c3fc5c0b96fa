package com.lanveria.common;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import java.util.HashMap;

/**
 * A popup shown by LanveriaActivity.showPopup. Each subclass builds its window in
 * createPopupWindow; buttons bound with bindButton report their result code to the
 * DialogResultListener and may close the popup.
 */
public abstract class BasePopup implements View.OnClickListener {
	private final Context context;
	private final DialogResultListener dialogResultListener;
	protected PopupWindow popupWindow;
	private int id;
	/** Bound button to {closeOnClick ? 1 : 0, result}. */
	private final HashMap<View, int[]> buttons = new HashMap<View, int[]>();

	public BasePopup(Context context, DialogResultListener listener) {
		this.context = context;
		this.dialogResultListener = listener;
	}

	/** Builds the window; called on every show. */
	public abstract PopupWindow createPopupWindow();

	/** Runs just before the window is shown. */
	public void onShow() {
	}

	/** Runs when the window has been dismissed, however it was closed. */
	public void onClose() {
	}

	/** Frees what the popup holds, after onClose. */
	public void release() {
	}

	/** Updates the content of the showing window. */
	public void refreshView() {
	}

	public LanveriaActivity getActivity() {
		return (LanveriaActivity) this.context;
	}

	public Context getContext() {
		return this.context;
	}

	public void setId(int id) {
		this.id = id;
	}

	public PopupWindow getPopupWindow() {
		return this.popupWindow;
	}

	public boolean isShowing() {
		return this.popupWindow != null && this.popupWindow.isShowing();
	}

	public void refresh() {
		refreshView();
	}

	public void show(int gravity, int x, int y, boolean closeAll) {
		show(gravity, x, y, closeAll, 0);
	}

	/**
	 * closeAll closes the activity's other popups first; style, when not 0, is the window's
	 * animation style.
	 */
	public void show(int gravity, int x, int y, boolean closeAll, int style) {
		LanveriaActivity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (closeAll) {
			activity.closePopupsExcept(this.id);
		}
		if (isShowing()) {
			// shown again at once, so this is not a close
			this.popupWindow.setOnDismissListener(null);
			this.popupWindow.dismiss();
		}
		this.popupWindow = createPopupWindow();
		if (this.popupWindow == null) {
			return;
		}
		if (style != 0) {
			this.popupWindow.setAnimationStyle(style);
		}
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				onClose();
				release();
				PopupQueue.getInstance().closed(BasePopup.this);
			}
		});
		onShow();
		this.popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, x, y);
	}

	public void close() {
		if (isShowing()) {
			this.popupWindow.dismiss();
		}
	}

	/**
	 * Makes the button report result to the listener when clicked, closing the popup first when
	 * closeOnClick is set.
	 */
	public void bindButton(Button button, boolean closeOnClick, int result) {
		this.buttons.put(button, new int[] { closeOnClick ? 1 : 0, result });
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int[] binding = this.buttons.get(v);
		if (binding == null) {
			return;
		}
		if (binding[0] == 1) {
			close();
		}
		if (this.dialogResultListener != null) {
			this.dialogResultListener.onResult(this.id, binding[1]);
		}
	}
}
