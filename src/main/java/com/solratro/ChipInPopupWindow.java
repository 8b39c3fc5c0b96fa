/*
 * Shows a vertical bet slider in a popup. The chosen amount lives in currentAmount, bounded by
 * minAmount and maxAmount, and balanceText shows it either as a dollar figure or as ALL IN.
 * createPopupWindow builds the view, places the slider at its default end, binds the key and touch
 * listeners and then applies startAmount; every slider method needs the views that createWindow
 * assigns, so createWindow must run first. While the user drags, ChipInTouchListener calls
 * moveSlider, which maps the finger's y coordinate to an amount. When the user taps a seat, the
 * listener sends currentAmount as the bet. ownedAmount is the local seat player's current bet,
 * read once at construction.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.TextEffects;
import com.dorraro.RoomActivity;
import com.dorraro.config.land.LandDimens;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

public class ChipInPopupWindow extends BasePopup {
	
	private View mView;

	/** widget */
	private TextView sizeView;
	private TextView balanceText;
	private ImageView sliderImage;

	/** mode */
	public boolean dragging = false;

	/** const */
	private final int chipStep = 62;

	/** data */
	long currentAmount;

	
	private long ownedAmount;

	
	private long minAmount;

	
	private long maxAmount;

	
	private long startAmount = 0;

	long minBet;

	public ChipInPopupWindow(RoomActivity activity, long minAmount, long maxAmount) {
		super(activity, null);
		// The bet already placed by the player in the local seat is read under that player's lock;
		// if no player is found, ownedAmount stays 0.
		RoomPlayer player = MessageCenter.getInstance().getPlayer(ChatController
				.getInstance().getSeatId());
		if (player != null) {
			synchronized (player) {
				ownedAmount = player.getCurrentBet();
			}
		}
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
		this.currentAmount = minAmount;
	}
	

	/**
	 * Does the same as the other constructor and also records start, which createPopupWindow
	 * passes to updateSliderByAmount; a start of 0 or less leaves the slider where layoutSlider
	 * put it.
	 */
	public ChipInPopupWindow(RoomActivity activity, long minAmount, long maxAmount, long start) {
		super(activity, null);
		RoomPlayer player = MessageCenter.getInstance().getPlayer(ChatController
				.getInstance().getSeatId());
		if (player != null) {
			synchronized (player) {
				ownedAmount = player.getCurrentBet();
			}
		}
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
		this.currentAmount = minAmount;
		this.startAmount = start;
	}

	
	/**
	 * Ignores amounts of 0 or less. An amount below minAmount snaps the slider to the bottom and
	 * an amount above maxAmount snaps it to the top; otherwise the top margin is interpolated
	 * linearly. For example, with landDimen33=300, landDimen31=100, min 0, max 100 and amount 50,
	 * top = 300 - 200*50/100 = 200. The label shows the amount minus ownedAmount only when that
	 * difference is positive.
	 */
	private void updateSliderByAmount(long amount) {
		if (amount > 0) {
			currentAmount = amount;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sliderImage
					.getLayoutParams();
			if (amount < minAmount) {
				currentAmount = minAmount;
				params.setMargins(LandDimens.landDimen34,
						LandDimens.landDimen33 - LandDimens.landDimen26,
						0, 0);
			} else if (amount > maxAmount) {
				currentAmount = maxAmount;
				params.setMargins(LandDimens.landDimen34,
						LandDimens.landDimen35, 0, 0);
			} else {
				int top = 0;
				// This step is skipped when minAmount equals maxAmount, which avoids dividing by
				// zero; top then stays 0.
				if (maxAmount != minAmount)
					top = (int) (LandDimens.landDimen33 - (LandDimens.landDimen33 - LandDimens.landDimen31)
							* (amount - minAmount)
							/ (maxAmount - minAmount));
				params.setMargins(LandDimens.landDimen34,
						top - LandDimens.landDimen26, 0, 0);
			}
			balanceText.setText("$"
					+ (currentAmount - ownedAmount > 0 ? (currentAmount - ownedAmount)
							: currentAmount));
		}
	}

	/**
	 * When the amount exceeds the existing bet, the label shows ALL IN if the range is empty or
	 * the amount equals maxAmount, and the excess otherwise. An empty range also clamps
	 * currentAmount to maxAmount and runs each player through MinimumBetListener, which updates
	 * minBet.
	 */
	private void refreshAmountText() {
		if (currentAmount - ownedAmount > 0) {
			if (minAmount >= maxAmount) {
				MessageCenter.getInstance().forEachPlayer(
						new MinimumBetListener(this));
				currentAmount = maxAmount;
				balanceText.setText("ALL IN");
			} else if (currentAmount == maxAmount) {
				balanceText.setText("ALL IN");
			} else {
				balanceText.setText("$" + (currentAmount - ownedAmount));
			}
		} else {
			balanceText.setText("$" + currentAmount);
		}
	}

	/**
	 * Does nothing unless maxAmount exceeds minAmount. Above landDimen31 the amount is maxAmount,
	 * and below landDimen33 it is minAmount. In between, if the range is wider than
	 * callCount*chipStep, the band from landDimen32 to landDimen33 covers the first
	 * callCount*chipStep above minAmount and the upper band covers the rest; otherwise the whole
	 * track is one linear scale. For example, min 0, max 1000 and callCount 2 give 124 to the
	 * lower band and 876 to the upper band.
	 */
	public void moveSlider(float x, float y) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sliderImage
				.getLayoutParams();
		if (maxAmount > minAmount) {
			params.setMargins((int) x, (int) y, 0, 0);
			if (y < LandDimens.landDimen31) {
				params.setMargins(LandDimens.landDimen34,
						LandDimens.landDimen35, 0, 0);
				currentAmount = maxAmount;
				this.refreshAmountText();
			} else if (y >= LandDimens.landDimen31 && y < LandDimens.landDimen32) {
				long blind = maxAmount
						- minAmount
						- ChatController.getInstance()
								.getCallCount() * chipStep;
				params.setMargins(LandDimens.landDimen34,
						(int) y - LandDimens.landDimen26, 0, 0);
				if (blind > 0) {
					double tempMin = ChatController
							.getInstance().getCallCount()
							* chipStep + minAmount;
					currentAmount = (long) (tempMin + blind
							* (double) (LandDimens.landDimen32 - y)
							/ (LandDimens.landDimen32 - LandDimens.landDimen31));
				} else {
					currentAmount = (long) (minAmount + (double) (LandDimens.landDimen33 - y) * (maxAmount - minAmount)
							/ (LandDimens.landDimen33 - LandDimens.landDimen31));
				}
				this.refreshAmountText();
			} else if (y >= LandDimens.landDimen32
					&& y <= LandDimens.landDimen33) {
				long blind = maxAmount
						- minAmount
						- ChatController.getInstance()
								.getCallCount() * chipStep;
				params.setMargins(LandDimens.landDimen34,
						(int) y - LandDimens.landDimen26, 0, 0);
				if (blind > 0) {
					currentAmount = (long) (minAmount
							+ (double) (LandDimens.landDimen33 - y)
							* (ChatController.getInstance()
									.getCallCount() * chipStep)
							/ (LandDimens.landDimen33 - LandDimens.landDimen32));
				} else {
					currentAmount = (long) (minAmount + (double) (LandDimens.landDimen33 - y) * (maxAmount - minAmount)
							/ (LandDimens.landDimen33 - LandDimens.landDimen31));
				}
				this.refreshAmountText();
			} else if (y > LandDimens.landDimen33) {
				params.setMargins(LandDimens.landDimen34,
						LandDimens.landDimen33 - LandDimens.landDimen26,
						0, 0);
				currentAmount = minAmount;
				this.refreshAmountText();
			}
			// Setting the params again makes the view lay itself out with the new margins.
			sliderImage.setLayoutParams(params);
		}
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popup = createWindow();
		layoutSlider();
		bindTouchListeners();
		// This call runs last because it needs sliderImage and balanceText from createWindow and
		// overrides the default position that layoutSlider set.
		updateSliderByAmount(startAmount);
		return popup;
	}

	@Override
	public void release() {

	}

	/**
	 * Inflates the layout and sizes the popup from the layout params of the bg view; the popup is
	 * created without focus.
	 */
	public PopupWindow createWindow() {
		LayoutInflater inflater = ((RoomActivity) getActivity())
				.getLayoutInflater();
		mView = inflater.inflate(R.layout.chipinpopup, null);
		sizeView = (TextView) mView.findViewById(R.id.bg);
		mView.setFocusableInTouchMode(true);
		PopupWindow popup = new PopupWindow(mView, sizeView
				.getLayoutParams().width, sizeView.getLayoutParams().height,
				false);
		balanceText = (TextView) mView.findViewById(R.id.tv);
		sliderImage = (ImageView) mView.findViewById(R.id.acb);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LandDimens.landDimen25,
				LandDimens.landDimen26);
		sliderImage.setLayoutParams(params);
		return popup;
	}

	public void layoutSlider() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LandDimens.landDimen25,
				LandDimens.landDimen26);
		// An empty range puts the slider at the top and any other range puts it at the bottom,
		// matching the max and min ends that moveSlider uses.
		if (minAmount >= maxAmount) {
			params.setMargins(LandDimens.landDimen34,
					LandDimens.landDimen35, 0, 0);
		} else {
			params.setMargins(LandDimens.landDimen34,
					LandDimens.landDimen33
							- LandDimens.landDimen26, 0, 0);
		}
		this.refreshAmountText();
		TextEffects.apply(balanceText);
		sliderImage.setLayoutParams(params);
	}
	

	public void bindTouchListeners() {
		// Key events go to KeyDismissListener and all touches go to ChipInTouchListener.
		mView.setOnKeyListener(new KeyDismissListener(this));
		
		mView.setOnTouchListener(new ChipInTouchListener(this));
	}
}
