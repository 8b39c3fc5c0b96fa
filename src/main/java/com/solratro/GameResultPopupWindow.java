/*
 * Shows the end-of-game popup that compares the player's chips before and after the round. The
 * constructor reads lastMoney and mmoney from MessageCenter once, so balance changes after
 * construction do not reach the popup. createPopupWindow runs three steps in order. createView
 * inflates the layout and fills the view fields, bindResult writes the texts into those fields,
 * and bindClicks attaches one shared GameResultClickListener, which reads the package-private
 * fields back.
 */
package com.solratro;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

/**
 * 游戏结束的弹框
 * 
 */
public class GameResultPopupWindow extends BasePopup {
	private TextView beforeText;
	private TextView currentText;
	private TextView resultText;
	TextView checkboxText;
	ImageView checkboxImage;
	private ImageView rabbitBg;
	Button shareButton;
	View popupView;
	public boolean tipShown = false;

	/**
	 * Toggled by GameResultClickListener; it starts unchecked for each new popup instance.
	 */
	boolean checkboxChecked = false;
	LanveriaActivity activity;
	long beforeMoney;
	long currentMoney;

	public GameResultPopupWindow(LanveriaActivity lanveriaAct) {
		super(lanveriaAct, null);
		this.activity = lanveriaAct;
		beforeMoney = MessageCenter.getInstance().getLastMoney();
		currentMoney = MessageCenter.getInstance().getMmoney();
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow result = createView();
		bindResult();
		bindClicks();

		return result;
	}

	@Override
	public void onClose() {
	}

	public PopupWindow createView() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
		popupView = layoutInflater.inflate(R.layout.gameresult_popupwindow, null, false);
		popupView.setFocusableInTouchMode(true);

		View bgContainer = popupView.findViewById(R.id.newer_bg);
		int allHeight = bgContainer.getLayoutParams().height;
		int allWidth = bgContainer.getLayoutParams().width;

		final PopupWindow popupWindow = new PopupWindow(popupView, allWidth, allHeight, false);

		TextView textArea = (TextView) popupView.findViewById(R.id.textTest);
		textArea.getPaint().setFakeBoldText(true);

		beforeText = (TextView) popupView.findViewById(R.id.textTest2);
		currentText = (TextView) popupView.findViewById(R.id.textTest3);
		resultText = (TextView) popupView.findViewById(R.id.textTest4);
		rabbitBg = (ImageView) popupView.findViewById(R.id.game_result_rabbit_bg);

		checkboxImage = (ImageView) popupView.findViewById(R.id.game_result_checkbox);
		checkboxText = (TextView) popupView.findViewById(R.id.game_result_checkbox_text);
		
		shareButton = (Button) popupView.findViewById(R.id.share);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		return popupWindow;
	}

	public void bindResult() {
		beforeText.setText(LanveriaApp.getInstance().getString(R.string.gameresult_zhiqian)
	            + AppConfig.formatWithCommas(beforeMoney));
		currentText.setText(LanveriaApp.getInstance().getString(R.string.gameresult_xianzai)
				+ AppConfig.formatWithCommas(currentMoney));

		// Equal balances fall into the else branch, so no change shows the loss text with 0. For
		// example, before 5000 and now 8000 shows the win line with 3000 in orange, while before
		// 8000 and now 5000 shows the loss line with 3000 in white.
		if(currentMoney > beforeMoney){
			// 0xFFFF8000 is opaque orange in ARGB form.
			resultText.setTextColor(0xFFFF8000);
			resultText.setText(LanveriaApp.getInstance().getString(R.string.gameresult_win)
					+ AppConfig.formatWithCommas(currentMoney - beforeMoney));
			shareButton.setVisibility(View.GONE);
		}else{
			shareButton.setVisibility(View.GONE);
			// Only the loss branch swaps the rabbit background; a win keeps the layout's default
			// image.
			rabbitBg.setBackgroundResource(R.drawable.game_result_rabbit_loss);
			resultText.setTextColor(Color.WHITE);
			resultText.setText(LanveriaApp.getInstance().getString(R.string.gameresult_lose)+ AppConfig.formatWithCommas(beforeMoney-currentMoney));
		}
	}
	
	public void bindClicks() {
		// One listener instance serves all three views and tells them apart by object identity in
		// onClick.
		GameResultClickListener resultClick = new GameResultClickListener(this);
		checkboxImage.setOnClickListener(resultClick);
		checkboxText.setOnClickListener(resultClick);
		shareButton.setOnClickListener(resultClick);
	}
}
