/*
 * Shows a card-type chart popup sized at a fixed scaled 340 by 443. If the guide step taken from
 * ChatController is between 1 and 10, it overlays a translucent highlight on that row of a ten-row
 * chart. Row positions are derived from the background view's declared height. The horizontal
 * offsets differ when the host activity's class is the tutorial activity. Any touch on the content
 * closes the popup through CardTypePopupTouchListener.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.message.ChatController;

/**
 * 牌型弹窗
 */
public class CardTypePopup extends BasePopup {
	
	/**
	 * Guide step captured once at construction; a later change in ChatController does not move the
	 * highlight of this instance.
	 */
	private int guideStep = 0;

	public CardTypePopup(LanveriaActivity ctx) {
		super(ctx, null);
		guideStep = ChatController.getInstance().getGuideStep();
	}

	@Override
	public PopupWindow createPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindow_view = inflater.inflate(R.layout.cardtype_popupwindow, null, false);
		View popupBgView = popupWindow_view.findViewById(R.id.card_type_bg);
		int popupWidth = popupBgView.getLayoutParams().width;
		int popupHeight = popupBgView.getLayoutParams().height;
		
		// 设置margins
		RelativeLayout layout = (RelativeLayout) popupWindow_view.findViewById(R.id.all_lay);
		// The class-name check is exact, so a subclass of the tutorial activity takes the other
		// branch and gets the -15 margin.
		if ("com.lanveria.tutorial.TutorialActivity".equals(getActivity().getClass().getName())) {
			((RelativeLayout.LayoutParams) layout.getLayoutParams()).setMargins(
					ScreenUtils.scaleX(15), 0, 0, 0) ;
		} else {
			((RelativeLayout.LayoutParams) layout.getLayoutParams()).setMargins(
					ScreenUtils.scaleX(-15), 0, 0, 0) ;
		}
		// 算出每一个item的高度
		int titleHeight = popupHeight / 25;
		// The title is 1/25 of the height, and rows share what remains after 1.5 title heights,
		// split ten ways. For example, a height of 500 gives a title of 20, an offset of 30 and a
		// row of (500-30)/10 = 47, all in integer division.
		int offset = titleHeight * 3 / 2;
		int itemHeight = (popupHeight - offset) / 10;
		

		popupWindow_view.setFocusableInTouchMode(true);
		// Step n is highlighted at top = title + row*(n-1) - scaleY(3); with the numbers above,
		// step 3 sits at 114 - scaleY(3). Steps outside 1 to 10 draw no highlight.
		if (guideStep > 0 && guideStep <= 10) {
			// 在第guideStep行显示高亮框
			TextView frame = new TextView(getActivity());
			frame.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.scaleX(296), ScreenUtils.scaleY(45)));
			frame.setBackgroundColor(Color.argb(0x88, 0xff, 0xd7, 0x0));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					popupWidth, itemHeight);// 参数：宽度、高度
			if ("com.lanveria.tutorial.TutorialActivity".equals(getActivity().getClass().getName())) {
				params.setMargins(
						ScreenUtils.scaleX(31),
						titleHeight + itemHeight * (guideStep - 1)
								- ScreenUtils.scaleY(3), 0, 0);// (left,top,right,bottom)
			} else {
				params.setMargins(
						ScreenUtils.scaleX(10),
						titleHeight + itemHeight * (guideStep - 1)
								- ScreenUtils.scaleY(3), 0, 0);// (left,top,right,bottom)
			}
			((RelativeLayout) popupWindow_view).addView(frame, params);
		}
		
		
		// Any touch on the content view closes the popup and consumes the event.
		popupWindow_view.setOnTouchListener(new CardTypePopupTouchListener(this));
		// The window uses fixed scaled dimensions; the background size computed above is used only
		// to place the highlight.
		PopupWindow popupWindow = new PopupWindow(popupWindow_view, ScreenUtils.scaleX(340), 
				ScreenUtils.scaleY(443), false);		//内容view,宽度,高度,focusable
		// 这个属性是在PopupWindow如果获取焦点之后点击其他区域弹框会消失的问题
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		return popupWindow;
	}

	@Override
	public void onShow() {
	}

}
