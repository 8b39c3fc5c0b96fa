/*
 * Shows the result of a prize redemption as one of four pages inside a single layout.
 * createPopupWindow inflates it, sizes the window from the background view, finds the pages,
 * buttons and message text, and sets the message. It then chooses the visible page from resultCode
 * and prizeType and binds one shared click listener and one touch-feedback listener to all five
 * buttons. PrizeResultClickListener uses hallActivity to leave or refresh the hall screen.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.entity.hall.HallActivity;

public class PrizeResultPopup extends BasePopup {

	private RelativeLayout goodsResultPage;
	private RelativeLayout moneyResultPage;
	private RelativeLayout failPage;
	private RelativeLayout networkErrorPage;
	private TextView msgText;
	private Button backButton1;
	private Button backButton2;
	private Button checkButton;
	private Button okButton;
	private Button refreshButton;
	private String resultMessage;
	private int resultCode;
	private int prizeType;
	HallActivity hallActivity;

	public PrizeResultPopup(HallActivity hallActivity, String msg, DialogResultListener dialogResultListener,  int resultCode, int prizeType) {
		super(hallActivity, dialogResultListener);
		this.hallActivity = hallActivity;
		this.resultCode = resultCode;
		this.resultMessage = msg;
		this.prizeType = prizeType;
	}

	/**
	 * This initialiser runs before the constructor body assigns hallActivity, which is harmless
	 * because the listener only reads it at click time.
	 */
	private View.OnClickListener clickListener = new PrizeResultClickListener(this);

	private void bindEvents() {
		TouchFeedbackListener touchListener = new TouchFeedbackListener();
		backButton1.setOnClickListener(clickListener);
		backButton1.setOnTouchListener(touchListener);
		backButton2.setOnClickListener(clickListener);
		backButton2.setOnTouchListener(touchListener);
		checkButton.setOnClickListener(clickListener);
		checkButton.setOnTouchListener(touchListener);
		okButton.setOnClickListener(clickListener);
		okButton.setOnTouchListener(touchListener);
		refreshButton.setOnClickListener(clickListener);
		refreshButton.setOnTouchListener(touchListener);
	}

	@Override
	public PopupWindow createPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View v = inflater.inflate(R.layout.duijiang_result, null, false);
		 v.setFocusableInTouchMode(true);
		 View dui = v.findViewById(R.id.duijiangresult_bg);
		 // The window takes its size from the background view's layout params, so it follows the
		 // layout file.
		 int h = dui.getLayoutParams().height;
		 int w = dui.getLayoutParams().width;
		  PopupWindow popuwindow = new PopupWindow(v,w,h,false);
		 
		goodsResultPage = (RelativeLayout) v.findViewById(R.id.goods_result_ok);
		moneyResultPage = (RelativeLayout) v.findViewById(R.id.money_result_ok);
		failPage = (RelativeLayout) v.findViewById(R.id.result_fail);
		networkErrorPage = (RelativeLayout) v.findViewById(R.id.network_error);
		
		backButton1 = (Button) v.findViewById(R.id.back_button1);
		backButton2 = (Button) v.findViewById(R.id.back_button2);
		checkButton = (Button) v.findViewById(R.id.check_button);
		okButton = (Button) v.findViewById(R.id.ok_button);
		refreshButton = (Button)v.findViewById(R.id.refresh_button);
		
		msgText = (TextView) v.findViewById(R.id.duijiangresult_msg);
		
		msgText.setText(resultMessage);

		// A resultCode of 1 means success and selects a page by prizeType, -10 shows the
		// network-error page, and any other code shows the fail page.
		switch (resultCode) {
		case 1:{
			// With resultCode 1 and a prizeType other than 1 or 2, no visibility is set, so the
			// pages keep the layout's defaults.
			if(1 == prizeType){
				moneyResultPage.setVisibility(View.VISIBLE);
				goodsResultPage.setVisibility(View.GONE);
				failPage.setVisibility(View.GONE);
				networkErrorPage.setVisibility(View.GONE);
			}else if(2 == prizeType){
				moneyResultPage.setVisibility(View.GONE);
				goodsResultPage.setVisibility(View.VISIBLE);
				failPage.setVisibility(View.GONE);
				networkErrorPage.setVisibility(View.GONE);
			}
			break;
		}
		case -10:{
			moneyResultPage.setVisibility(View.GONE);
			goodsResultPage.setVisibility(View.GONE);
			failPage.setVisibility(View.GONE);
			networkErrorPage.setVisibility(View.VISIBLE);
			break;
		}
		default:
			moneyResultPage.setVisibility(View.GONE);
			goodsResultPage.setVisibility(View.GONE);
			failPage.setVisibility(View.VISIBLE);
			networkErrorPage.setVisibility(View.GONE);
			break;
		}

		// Binding comes last because it uses the buttons looked up above.
		bindEvents();
		return popuwindow;
	}

	@Override
	public void release() {

	}

}
