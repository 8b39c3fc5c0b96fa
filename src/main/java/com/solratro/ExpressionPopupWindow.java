/*
 * Builds the face picker popup. createWindow inflates the layout and chooses one of two tab panels
 * from MessageCenter's xian state. bindListeners wires the grid and the tab buttons. refreshState
 * derives the user's state from MessageCenter's vip and mpamount values, then refreshGrid
 * highlights the current tab and installs a fresh adapter. The static currentTab keeps its value
 * across popups and is read directly by the adapter.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.config.ExpressionConfig;

public class ExpressionPopupWindow extends BasePopup {

	/**
	 * Values other than 0 to 2 show the q faces. Tab 3 is highlighted only when xianEnabled is 1.
	 */
	static int currentTab = 0; // qface == 0; mface == 1; bFace == 2;

	private RelativeLayout expressionLayout;
	private RelativeLayout expressionPanelOne;
	private RelativeLayout expressionPanelTwo;
	private View view;
	/**
	 * 弹出窗口宽度
	 */
	private int width;
	/**
	 * 弹出窗口高度
	 */
	private int height;

	int[] qFaceIds = ExpressionConfig.Q_FACE_IDS;
	int[] mFaceIds = ExpressionConfig.M_FACE_IDS;
	int[] bFaceIds = ExpressionConfig.B_FACE_IDS;

	/**
	 * Set to 1 in createWindow when MessageCenter's xian state is positive, which selects the
	 * second panel with the extra xian button; otherwise 0.
	 */
	int xianEnabled = 0;
	/**
	 * Set by refreshState. The adapter grays tab 1 unless state is 1 or 3, and grays tab 2 unless
	 * state is 2 or 3.
	 */
	int state = 0; // 0-普通用户，1-vip用户，2-素人用户，3-两者都是用户

	Button qExpressionButton;
	Button mExpressionButton;
	Button bExpressionButton;
	Button xianExpressionButton;

	GridView expressionGrid;

	public ExpressionPopupWindow(RoomActivity roomActivity) {
		super(roomActivity, null);
	}

	/**
	 * A new adapter is set each time so the grid recounts and redraws for the current tab and
	 * state.
	 */
	private void refreshGrid() {
		expressionLayout.setVisibility(View.VISIBLE);
		highlightTab();
		expressionGrid.setAdapter(new ExpressionPopupWindow$ImageAdapter(this, getContext()));
	}

	/**
	 * Every case except 3 first resets all buttons and then turns one button white. Case 3 does
	 * nothing when xianEnabled is 0, leaving the previous highlight in place.
	 */
	private void highlightTab() {
		switch (currentTab) {
		case 0:
			resetTabs();
			qExpressionButton.setTextColor(Color.rgb(255, 255, 255));
			qExpressionButton
					.setBackgroundResource(R.drawable.q_button_over);
			break;

		case 1:
			resetTabs();
			mExpressionButton.setTextColor(Color.rgb(255, 255, 255));
			mExpressionButton
					.setBackgroundResource(R.drawable.m_button_over);
			break;

		case 2:
			resetTabs();
			bExpressionButton.setTextColor(Color.rgb(255, 255, 255));
			// The b button's selected background follows its idle background in resetTabs: m
			// artwork in xian mode, b artwork otherwise.
			if (xianEnabled == 1) {
				bExpressionButton
						.setBackgroundResource(R.drawable.m_button_over);
			} else {
				bExpressionButton
						.setBackgroundResource(R.drawable.b_button_over);
			}
			break;
		case 3:
			if (xianEnabled == 1) {
				resetTabs();
				xianExpressionButton.setTextColor(Color.rgb(255, 255, 255));
				xianExpressionButton
						.setBackgroundResource(R.drawable.b_button_over);
			}
			break;

		default:
			resetTabs();
			qExpressionButton.setTextColor(Color.rgb(255, 255, 255));
			qExpressionButton
					.setBackgroundResource(R.drawable.q_button_over);
			break;
		}
	}

	/**
	 * Puts every tab button back to gray text and its idle background; highlightTab then restyles
	 * the selected one. In xian mode the b button uses the m background and the xian button uses
	 * the b background.
	 */
	final void resetTabs() {
		qExpressionButton.setTextColor(Color.rgb(150, 150, 150));
		mExpressionButton.setTextColor(Color.rgb(150, 150, 150));
		bExpressionButton.setTextColor(Color.rgb(150, 150, 150));

		if (xianEnabled == 1) {
			qExpressionButton.setBackgroundResource(R.drawable.q_button);
			mExpressionButton.setBackgroundResource(R.drawable.m_button);
			bExpressionButton.setBackgroundResource(R.drawable.m_button);
			xianExpressionButton.setBackgroundResource(R.drawable.b_button);
			xianExpressionButton.setTextColor(Color.rgb(150, 150, 150));

		} else {
			qExpressionButton.setBackgroundResource(R.drawable.q_button);
			mExpressionButton.setBackgroundResource(R.drawable.m_button);
			bExpressionButton.setBackgroundResource(R.drawable.b_button);
		}
	}

	public void bindListeners(PopupWindow popupWindow) {
		if (popupWindow != null) {
			expressionGrid
					.setOnItemClickListener(new ExpressionItemClickListener2(
							this));
			qExpressionButton.setOnClickListener(new ExpressionNormalTabListener(
					this));
			bExpressionButton.setOnClickListener(new ExpressionPetTabListener(
					this));
			mExpressionButton.setOnClickListener(new ExpressionVipTabListener(
					this));
			// xianExpressionButton is only assigned in xian mode, so this guard keeps it from
			// being used otherwise.
			if (xianEnabled == 1) {
				xianExpressionButton
						.setOnClickListener(new ExpressionThirdTabListener(this));
			}
		}
	}

	public boolean refreshState(PopupWindow popupWindow) {
		boolean result = false;
		if (popupWindow != null) {
			// Example: mvip 2 with mpamount 0 gives state 1, and both positive gives state 3. If
			// neither value is positive and they are not both zero, no branch matches and state
			// keeps its previous value.
			if (MessageCenter.getInstance().getMvip() == 0
					&& MessageCenter.getInstance().getMpamount() == 0) {
				// vip和素人都不是
				state = 0;
			} else if (MessageCenter.getInstance().getMvip() > 0
					&& MessageCenter.getInstance().getMpamount() > 0) {
				// vip和素人都是
				state = 3;
			} else if (MessageCenter.getInstance().getMvip() > 0) {
				// vip
				state = 1;
			} else if (MessageCenter.getInstance().getMpamount() > 0) {
				// 素人
				state = 2;
			}
			refreshGrid();
			result = true;
		}
		return result;
	}

	@Override
	public void release() {
	}

	@Override
	public PopupWindow createPopupWindow() {
		// Order matters: createWindow finds the buttons and sets xianEnabled, and both
		// bindListeners and the tab highlighting in refreshState depend on them.
		PopupWindow popupWindow = createWindow();
		bindListeners(popupWindow);
		if (refreshState(popupWindow)) {
			return popupWindow;
		} else {
			return null;
		}
	}

	public PopupWindow createWindow() {
		// 获取LayoutInflater实例
		LayoutInflater inflater = (LayoutInflater) ((RoomActivity) getContext())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.expression, null);
		// 此处为popupWindow设置内容和长宽
		view.setFocusableInTouchMode(true);
		ImageView imageBackground = (ImageView) view.findViewById(R.id.chatimage_id);
		// The popup takes the size set on the chatimage_id image in the layout.
		width = imageBackground.getLayoutParams().width;
		height = imageBackground.getLayoutParams().height;
		imageBackground.setBackgroundDrawable(LanveriaApp.getInstance()
				.getResources().getDrawable(R.drawable.chat_bg));

		// The final false makes the window non-focusable; the empty BitmapDrawable gives it a
		// background drawable.
		PopupWindow popupWindow = new PopupWindow(view, width, height, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		expressionGrid = (GridView) view.findViewById(R.id.myGrid);
		expressionPanelOne = (RelativeLayout) view.findViewById(R.id.biaoqing1);
		expressionPanelTwo = (RelativeLayout) view.findViewById(R.id.biaoqing2);
		expressionLayout = (RelativeLayout) view
				.findViewById(R.id.expression_layout);
		expressionLayout.setBackgroundDrawable(LanveriaApp.getInstance()
				.getResources()
				.getDrawable(R.drawable.expression_content_bg));

		// This must be decided before the button lookups below, because it chooses which panel's
		// buttons are used.
		if (com.lanveria.message.MessageCenter.getInstance().getXianState() > 0) {
			xianEnabled = 1;
		} else {
			xianEnabled = 0;
		}

		if (xianEnabled == 1) {
			expressionPanelOne.setVisibility(View.GONE);
			expressionPanelTwo.setVisibility(View.VISIBLE);
			qExpressionButton = (Button) expressionPanelTwo
					.findViewById(R.id.q_expression);
			mExpressionButton = (Button) expressionPanelTwo
					.findViewById(R.id.m_expression);
			bExpressionButton = (Button) expressionPanelTwo
					.findViewById(R.id.b_expression);
			xianExpressionButton = (Button) expressionPanelTwo
					.findViewById(R.id.xian_expression);
		} else if (xianEnabled == 0) {
			expressionPanelOne.setVisibility(View.VISIBLE);
			expressionPanelTwo.setVisibility(View.GONE);
			qExpressionButton = (Button) expressionPanelOne
					.findViewById(R.id.q_expression);
			mExpressionButton = (Button) expressionPanelOne
					.findViewById(R.id.m_expression);
			bExpressionButton = (Button) expressionPanelOne
					.findViewById(R.id.b_expression);
		}

		return popupWindow;
	}
}
