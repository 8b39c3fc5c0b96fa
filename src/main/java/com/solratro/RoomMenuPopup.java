/*
 * Builds the in-room menu popup with five rows: settings, stand up, back to list, back to hall and
 * orientation switch. createPopupWindow inflates the layout, styles the rows from the current game
 * state, and attaches one shared MenuClickListener and one MenuTouchListener to every row. Those
 * listeners read the icon, activity and button-text fields directly. buildExitMessage computes the
 * exit text and also fills leftButtonText and rightButtonText for the dialog that follows.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.config.land.LandDimens;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.PlayerManager;
import com.dorraro.message.RoomPlayer;

public class RoomMenuPopup extends BasePopup{
	
	private RelativeLayout roomSetLay;
	
	private RelativeLayout standLay;
	
	private RelativeLayout backToListLay;
	
	private RelativeLayout backToHallLay;
	
	private RelativeLayout changeLay;
	
	private TextView roomBackText;
	private TextView upText;
	
	private LinearLayout menuLay;
	
	/**
	 * These fields are package-visible so MenuTouchListener can swap their pressed and normal
	 * drawables.
	 */
	ImageView iconSet;
	ImageView iconStand;
	ImageView iconBackList;
	ImageView iconBackHall;
	ImageView iconChange;
	
	private View mView;
	
	/**
	 * This is the same object passed to the BasePopup constructor, kept as a RoomActivity so the
	 * listeners can call showPopup, showMarketDialog and switchOrientation.
	 */
	RoomActivity activity;
	
	/**
	 * These hold the confirmation dialog's two button texts. They are written by buildExitMessage
	 * and by MenuClickListener's stand branch, and are empty until one of them runs.
	 */
	String leftButtonText = "";
	String rightButtonText = "";
	
	/**
	 * A single instance is shared by all five rows; MenuClickListener tells the rows apart by view
	 * id.
	 */
	private View.OnClickListener clickListener = new MenuClickListener(this);
	
	private View.OnTouchListener touchListener = new MenuTouchListener(this);
	
	
	public RoomMenuPopup(RoomActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public PopupWindow createPopupWindow() {
		// createWindow must run first because it assigns every view field that setupStyles and the
		// listener setters use; in any other order those fields would still be null.
		PopupWindow pupupwindow = createWindow();
		setupStyles();
		setClickListeners();
		setTouchListeners();
		return pupupwindow;
	}
	
	public PopupWindow createWindow(){		
		LayoutInflater inflater = (LayoutInflater) ((RoomActivity)getActivity())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (View) inflater.inflate(R.layout.roommanager_popupwindow, null, false);
		menuLay = (LinearLayout) mView.findViewById(R.id.menu_lay);
		roomSetLay = (RelativeLayout) mView.findViewById(R.id.room_set);
		standLay = (RelativeLayout) mView.findViewById(R.id.stand);
		backToListLay = (RelativeLayout) mView.findViewById(R.id.back_to_list);
		backToHallLay = (RelativeLayout) mView.findViewById(R.id.back_to_hall);
		changeLay = (RelativeLayout) mView.findViewById(R.id.change_lay);
		iconSet = (ImageView) mView.findViewById(R.id.icon_1);
		iconStand = (ImageView) mView.findViewById(R.id.icon_2);
		iconBackList = (ImageView) mView.findViewById(R.id.icon_3);
		iconBackHall = (ImageView) mView.findViewById(R.id.icon_4);
		iconChange = (ImageView) mView.findViewById(R.id.icon_5);
		
		// The orientation row's second child must be a TextView. It names the target orientation:
		// goto_land when the screen is portrait now, goto_port otherwise.
		if (LanveriaApp.getInstance().isPortraitNow()) {
			((TextView)changeLay.getChildAt(1)).setText(activity.getString(R.string.goto_land));
		}else{
			((TextView)changeLay.getChildAt(1)).setText(activity.getString(R.string.goto_port));
		}
		
		roomBackText = (TextView) mView.findViewById(R.id.room_back_text);
		upText = (TextView) mView.findViewById(R.id.up_text);
		
		menuLay.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) menuLay
				.getLayoutParams();
		// The menu column loses its padding and is shifted 15 dp left by a negative left margin.
		menuParams.setMargins(ScreenUtils.dpToPx(-15), 0, 0, 0);
		mView.setFocusableInTouchMode(true); 
		
		// The size comes from LandDimens.landDimen44 and landDimen45, and the false argument makes
		// the window not focusable.
		PopupWindow pupupwindow = new PopupWindow(mView,
				LandDimens.landDimen44, LandDimens.landDimen45,
				false);
		pupupwindow.setBackgroundDrawable(new BitmapDrawable());
		// Every dismissal logs the close event through MenuDismissListener, whatever closed the
		// popup.
		pupupwindow.setOnDismissListener(new MenuDismissListener(this));
		return pupupwindow;
	}
	
	public void setupStyles(){
		// The stand row is greyed and made unclickable when ChatController says the player cannot
		// stand, MatchManager reports matching, or the stand lock state is 1.
		if (!ChatController.getInstance().canStand() || MatchManager.getInstance()
				.isMatching() || MessageCenter.getInstance().getStandLockState() == 1) {
			upText.setTextColor(Color.GRAY);
			standLay.setClickable(false);
			standLay.setEnabled(false);
		}
		// Padding is reset after each background because setting a background resource can replace
		// a view's padding with the drawable's padding.
		roomSetLay.setBackgroundResource(R.layout.room_manager_selector);
		roomSetLay.setPadding(0, 0, 0, 0);
		standLay.setBackgroundResource(R.layout.room_manager_selector);
		standLay.setPadding(0, 0, 0, 0);
		backToListLay.setBackgroundResource(R.layout.room_manager_selector);
		backToListLay.setPadding(0, 0, 0, 0);
		backToHallLay.setBackgroundResource(R.layout.room_manager_selector);
		backToHallLay.setPadding(0, 0, 0, 0);
		changeLay.setBackgroundResource(R.layout.room_manager_selector);
		changeLay.setPadding(0, 0, 0, 0);
		// For SINA and FB_TL logins the back label keeps its layout text, consistent with
		// MenuClickListener not offering the room-list exit for those logins.
		if (LanveriaApp.getLoginMethod() != LoginType.SINA && LanveriaApp.getLoginMethod()!=LoginType.FB_TL) {
			if (MessageCenter.getInstance().getRoomType() == 1) {
				// 比赛房返回比赛
				roomBackText.setText(((RoomActivity) getActivity())
						.getString(R.string.back_to_buypage));
			} else {
				roomBackText.setText(((RoomActivity) getActivity())
						.getString(R.string.back_to_halllist));
			}
		}
	}
	
	public void setClickListeners(){
		roomSetLay.setOnClickListener(clickListener);
		standLay.setOnClickListener(clickListener);
		backToListLay.setOnClickListener(clickListener);
		backToHallLay.setOnClickListener(clickListener);
		changeLay.setOnClickListener(clickListener);
	}
	
	public void setTouchListeners(){
		roomSetLay.setOnTouchListener(touchListener);
		standLay.setOnTouchListener(touchListener);
		backToListLay.setOnTouchListener(touchListener);
		backToHallLay.setOnTouchListener(touchListener);
		changeLay.setOnTouchListener(touchListener);
	}
	
	/**
	 * Picks the exit text for row v, clearing and then setting leftButtonText and rightButtonText,
	 * so it must run before those fields are read. The choice depends on whether a player sits on
	 * the current seat, the room type, that player's state, the match status, and whether v is the
	 * back-to-list row, where a room owner gets owner_exit_waring.
	 */
	final String buildExitMessage(View v) {
		String message = "";
		leftButtonText = "";
		rightButtonText = "";
		RoomPlayer player = PlayerManager.getInstance().getPlayer(
				ChatController.getInstance().getSeatId());
		if (player != null) {
			int state = 0;
			synchronized (player) {
				state = player.getState();
			}

			// In room type 0, states 22, 2 and 0, or being out of the round, give the same
			// messages as an empty seat. For example, state 5 in the round on the hall row gives
			// room_logout_confirm.
			if (MessageCenter.getInstance().getRoomType() == 0) {

				if (state == 22
						|| state == 2
						|| state == 0
						|| ChatController.getInstance().isOutOfRound()) {
					if(backToListLay.equals(v))
						message = MessageCenter.getInstance().isOwner() ? LanveriaApp
						.getInstance().getString(
								R.string.owner_exit_waring) : LanveriaApp
								.getInstance().getString(
										R.string.room_logout_to_halllist);
					else
						message = LanveriaApp.getInstance().getString(
								R.string.room_logout_confirm_nonseat);
					leftButtonText = LanveriaApp.getInstance().getString(
							R.string.go_away);
					rightButtonText = LanveriaApp.getInstance().getString(
							R.string.go_on_play);
				} else {
					message = backToListLay.equals(v) ? LanveriaApp.getInstance()
							.getString(R.string.room_logout_to_halllist_confirm)
							: LanveriaApp.getInstance().getString(
									R.string.room_logout_confirm);
					leftButtonText = LanveriaApp.getInstance().getString(
							R.string.go_away);
					rightButtonText = LanveriaApp.getInstance().getString(
							R.string.go_on_play);
				}
			} else if (MessageCenter.getInstance().getRoomType() == 1) {
				// In room type 1, a match status other than 1 or state 21 gives the empty-seat
				// messages with go_on_wait. Otherwise the hall row warns with
				// room_logout_confirm_match and offers go_on_match.
				if (MatchManager.getInstance().getMatchStatus() != 1
						|| state == 21) {
					if(backToListLay.equals(v))
						message = MessageCenter.getInstance().isOwner() ? LanveriaApp
						.getInstance().getString(
								R.string.owner_exit_waring) : LanveriaApp
								.getInstance().getString(
										R.string.room_logout_to_halllist);
					else
						message = LanveriaApp.getInstance().getString(
								R.string.room_logout_confirm_nonseat);
					leftButtonText = LanveriaApp.getInstance().getString(
							R.string.go_away);
					rightButtonText = LanveriaApp.getInstance().getString(
							R.string.go_on_wait);
				} else {
					message = backToListLay.equals(v) ? LanveriaApp.getInstance()
							.getString(R.string.room_logout_to_halllist_confirm)
							: LanveriaApp.getInstance().getString(
									R.string.room_logout_confirm_match);
					leftButtonText = LanveriaApp.getInstance().getString(
							R.string.go_away);
					rightButtonText = LanveriaApp.getInstance().getString(
							R.string.go_on_match);
				}
			}
		} else {// no player on this seat: only watching
			message = backToListLay.equals(v) ? MessageCenter.getInstance().isOwner() ? LanveriaApp
					.getInstance().getString(R.string.owner_exit_waring) : LanveriaApp
					.getInstance().getString(R.string.room_logout_to_halllist)
					: LanveriaApp.getInstance().getString(
							R.string.room_logout_confirm_nonseat);
			leftButtonText = LanveriaApp.getInstance()
					.getString(R.string.go_away);
			rightButtonText = LanveriaApp.getInstance().getString(
					R.string.go_on_look);
		}
		// When a player is seated and the room type is neither 0 nor 1, this returns an empty
		// string and both button texts stay empty.
		return message;
	}
}
