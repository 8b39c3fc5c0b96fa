/*
 * Builds the card-type explanation popup. The constructor works out, for every player, the best
 * five-card hand from the five public cards plus that player's two hand cards, and splits the
 * chosen cards into hole and public lists. Only then does it create the adapter that displays
 * them. createPopupWindow must run after the constructor: it inflates the window, paints the
 * public cards and attaches the adapter that initAdapter already built. Static fields are shared
 * across instances and track whether a popup is showing or was closed, along with reset
 * card-selection indices. A "no tips" toggle flips a stored boolean preference.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.BasePopup;
import com.lanveria.common.CardTypeHelper;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.entity.PlayerCardInfo;
import com.dorraro.RoomActivity;
import com.dorraro.config.ImageIds;

import java.util.List;

/** ***************************** 牌型解读 *************************** */
public class CardTypeExplainPopup extends BasePopup {

	RoomActivity activity;

	private ImageView noTipsCheckImage;
	private ImageView publicCardView1, publicCardView2, publicCardView3,
			publicCardView4, publicCardView5;

	/**
	 * Static selection indices where -1 means none; clear() resets all five, and each new popup
	 * calls it.
	 */
	public static int selectedCardIndex1 = -1;
	public static int selectedCardIndex2 = -1;
	public static int selectedCardIndex3 = -1;
	public static int selectedCardIndex4 = -1;
	public static int selectedCardIndex5 = -1;

	/**
	 * Static flags shared by every instance: isShowing is true from construction until onClose,
	 * wasDismissed is set on close and not reset here, and sRefreshPending is cleared by each new
	 * popup.
	 */
	public static boolean sRefreshPending = false;
	public static boolean isShowing = false;
	public static boolean wasDismissed = false;

	private View noTipsLayout;
	private View closeView;
	private CardTypeExplainAdapter adapter;

	private ListView listView;

	private int[] cardIds;
	/**
	 * Raw list of PlayerCardInfo that both computeCardTypes and the adapter read; its entries are
	 * changed in place.
	 */
	List playerList;

	public CardTypeExplainPopup(RoomActivity roomActivity, 
			int[] cardIds, List playerList) {
		super(roomActivity, null);
		// The flags and selection are reset before the fields are set, and computeCardTypes must
		// run before initAdapter so that rows already have their hand data.
		isShowing = true;
		sRefreshPending = false;
		clear();
		this.activity = roomActivity;
		this.cardIds = cardIds;
		this.playerList = playerList;

		computeCardTypes();

		initAdapter();
	} 

	public static void clear() {
		selectedCardIndex1 = -1;
		selectedCardIndex2 = -1;
		selectedCardIndex3 = -1;
		selectedCardIndex4 = -1;
		selectedCardIndex5 = -1;
	}

	/**
	 * 计算每个玩家的最大牌型，最佳牌中的底牌放入bestHoleCards，其余放入bestPublicCards
	 */
	private void computeCardTypes() {
		for (int i = 0, len = playerList.size(); i < len; i++) {
			PlayerCardInfo playerInfo = (PlayerCardInfo) playerList.get(i);
			// Fewer than five public cards ends the loop at once, so no player gets a card type.
			if (cardIds.length < 5) {
				break;
			}
			// Seven cards go in: public cards 0 to 4, then the player's two hand cards; the helper
			// writes the best five into outIds.
			int[] inIds = { cardIds[0], cardIds[1], cardIds[2], cardIds[3],
					cardIds[4], playerInfo.handCard1, playerInfo.handCard2 };
			int[] outIds = new int[5];
			String cardtype = CardTypeHelper.getInstance().getCardType(inIds, outIds);
			// A null result stops the whole loop, so this player and every later one keep whatever
			// card data they already had.
			if (cardtype == null) {
				break;
			}
			playerInfo.cardTypeName = cardtype + "";
			// Each chosen card matching either hand card goes to bestHoleCards, up to two; the
			// rest go to bestPublicCards. For example, if the best five contain handCard1 and four
			// board cards, the split is 1 and 4, which is the adapter's one-hole-card case.
			for (int j=0;j<outIds.length;j++) {
				if (playerInfo.bestHoleCards.size() < 2 && (playerInfo.handCard1 == outIds[j] || playerInfo.handCard2 == outIds[j])) {
					playerInfo.bestHoleCards.add(outIds[j]);	//最佳牌中的底牌
					continue;
				}
				playerInfo.bestPublicCards.add(outIds[j]);
			}
		}
	}



	@Override
	public PopupWindow createPopupWindow() {
		// buildWindow must come first because fillCards and bindListeners use the views it assigns
		// to fields.
		PopupWindow pw = buildWindow();
		fillCards();
		bindListeners();
		return pw;
	}

	@Override
	public void onShow() {

	}


	@Override
	public void onClose() {
		isShowing = false;
		wasDismissed = true;
	}

	public PopupWindow buildWindow() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindow_view = inflater.inflate(R.layout.cardtypejiedu_popupwindow,
				null, false);
		closeView = popupWindow_view.findViewById(R.id.jiedu_close);
		noTipsLayout = popupWindow_view.findViewById(R.id.notips_lay);
		noTipsCheckImage = (ImageView) popupWindow_view.findViewById(R.id.notips_gou);
		publicCardView1 = (ImageView) popupWindow_view.findViewById(R.id.publiccard1);
		publicCardView2 = (ImageView) popupWindow_view.findViewById(R.id.publiccard2);
		publicCardView3 = (ImageView) popupWindow_view.findViewById(R.id.publiccard3); 
		publicCardView4 = (ImageView) popupWindow_view.findViewById(R.id.publiccard4);
		publicCardView5 = (ImageView) popupWindow_view.findViewById(R.id.publiccard5);
		listView = (ListView) popupWindow_view.findViewById(R.id.jiedu_listview);
		// Window size comes from the declared layout params of the background view, not from a
		// measured size.
		int popupWidth = popupWindow_view.findViewById(R.id.jiedu_bg)
				.getLayoutParams().width;
		int popupHeight = popupWindow_view.findViewById(R.id.jiedu_bg)
				.getLayoutParams().height;
		PopupWindow popupWindow = new PopupWindow(popupWindow_view, popupWidth,
				popupHeight, false);//内容view,宽度,高度,focusable
		// 这个属性是在PopupWindow如果获取焦点之后点击其他区域弹框会消失的问题
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		return popupWindow;
	}

	public void fillCards() {
		// With fewer than five public cards, the card views keep their layout defaults, but the
		// list is still bound.
		if (cardIds.length >= 5) {
			publicCardView1.setBackgroundResource(ImageIds.getCardResId(cardIds[0]));
			publicCardView2.setBackgroundResource(ImageIds.getCardResId(cardIds[1]));
			publicCardView3.setBackgroundResource(ImageIds.getCardResId(cardIds[2]));
			publicCardView4.setBackgroundResource(ImageIds.getCardResId(cardIds[3]));
			publicCardView5.setBackgroundResource(ImageIds.getCardResId(cardIds[4]));
		}
		listView.setAdapter(adapter);
	}

	public void bindListeners() {
		closeView.setOnClickListener(this);
		closeView.setOnTouchListener(TouchFeedbackListener.getInstance());
		noTipsLayout.setOnClickListener(this);
	} 

	@Override
	public void onClick(View v) {
		// 防止快速连击
		if (AccountUtil.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.jiedu_close:
			close();
			break;
		case R.id.notips_lay:
			// Reads the stored flag (default false), inverts it and writes it back; the first tap
			// stores true and shows the check mark, and the next tap stores false and hides it.
			boolean on = ImageCache.getBoolean("is cardtype jiedu ontips:boolean", Boolean.valueOf(false)) ? false : true;
			ImageCache.putBoolean("is cardtype jiedu ontips:boolean", on);
			if (on) {
				noTipsCheckImage.setVisibility(View.VISIBLE);
			} else {
				noTipsCheckImage.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}


	public void initAdapter() {
		adapter = new CardTypeExplainAdapter(this, activity);
	}

}
