/*
 * Builds the lottery wheel popup and starts its animation thread. createWindow inflates the layout
 * and captures the button, wheel, progress bar and background views. startSpin then shows an
 * optional toast, enables or grays the spin button from MessageCenter's lotteryEnabled flag,
 * initialises the wheel and runs it on a new thread, and a click listener is bound last. Other
 * classes in this package use its package-private fields: the click listener and its callback use
 * wheelView, spinButton and rewardRequester, and the Back-key listener stops and clears wheelView.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.entity.huodong.ActivityPage;
import com.lanveria.entity.huodong.ManyGameHuoDongActivity;
import com.lanveria.entity.huodong.ZhuanPanView;
import com.lanveria.message.MessageCenter;

public class LotteryPopup extends BasePopup {

	/**
	 * The same number 68945 appears as a literal in LotterySpinCallback's showPopup call.
	 */
	public final int requestCode = 68945;
	ZhuanPanView wheelView;
	ImageView spinButton;
	private ProgressBar loadingProgress;
	private ImageView popupBackground; 
	private ImageView frameImage;
	private Thread spinThread;
	ManyGameHuoDongActivity activity;
	int rewardType, rewardCount;
	private String gameId;
	String actionName;
	public String toastMessage;
	
	ActivityPage rewardRequester;

	public LotteryPopup(ManyGameHuoDongActivity activity, String gameId,
			String action, int rewardType, int rewardCount, String toastStr) {
		super(activity, null);
		this.activity = activity;
		this.gameId = gameId;
		this.actionName = action;
		this.rewardType = rewardType;
		this.rewardCount = rewardCount;
		this.toastMessage = toastStr;
		this.rewardRequester = activity.huodongManager;

		// Clears any earlier lottery result so a new popup starts without one;
		// LotterySpinCallback.reset fills it again.
		MessageCenter.getInstance().lotteryResult = null;
	}

	private PopupWindow createWindow() {

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View choujiangPopupView = inflater.inflate(
				R.layout.choujiang_popupwindow, null, false);
		choujiangPopupView.setFocusableInTouchMode(true);
		popupBackground = (ImageView) choujiangPopupView.findViewById(R.id.choujiang_popup);
		frameImage = (ImageView) choujiangPopupView.findViewById(R.id.imageview);
		// The window takes its size from the frame image's layout params, so it follows the layout
		// file rather than fixed numbers.
		final int w=frameImage.getLayoutParams().width;
		final int h=frameImage.getLayoutParams().height;
		PopupWindow popupWindow = new PopupWindow(choujiangPopupView,w,h,false);
		// Key events reach this listener because the root view was made focusable in touch mode
		// above.
		choujiangPopupView.setOnKeyListener(new LotteryBackKeyListener(this));
		spinButton = (ImageView) choujiangPopupView.findViewById(R.id.choujiang_anniu);
		wheelView = (ZhuanPanView) choujiangPopupView
				.findViewById(R.id.choujiang_zhuan);
		loadingProgress =(ProgressBar) choujiangPopupView.findViewById(R.id.zhuanpan_loading);
		return popupWindow;
	}

	private void startSpin() {
		// A null or empty toastMessage shows no toast.
		if (!(toastMessage==null || toastMessage.equals("")))
			LanveriaApp.getInstance().showToast(toastMessage);
		if(!MessageCenter.getInstance().lotteryEnabled)
			spinButton.setColorFilter(GraphicsHelper.getGrayFilter());
		// The button stays enabled only while lotteryEnabled is true, and when the flag is false
		// it is also grayed.
		spinButton.setEnabled(MessageCenter.getInstance().lotteryEnabled);
		wheelView.init(activity, gameId, loadingProgress, spinButton, popupBackground);
		// The wheel view itself is the thread's Runnable, and LotteryBackKeyListener stops it by
		// clearing its running flag.
		spinThread = new Thread(wheelView);
		spinThread.start();
	}

	private void bindSpinClick() {

		spinButton.setOnClickListener(new LotterySpinClickListener(this));
	}


	@Override
	public PopupWindow createPopupWindow() {

		PopupWindow window = createWindow();
		// startSpin must follow createWindow because it uses the views that createWindow looks up.
		startSpin();
		bindSpinClick();
		return window;
	}

	@Override
	public void release() {

	}

}
