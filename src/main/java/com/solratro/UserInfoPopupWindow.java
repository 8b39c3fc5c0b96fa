/*
 * Builds and fills the popup that shows one room player's profile, stats, best hand and diamond
 * counts, and wires its chip-gift, friend, tool and card buttons. createPopupWindow drives it in a
 * fixed order: buildWindow inflates the layout, finds every view and sets up the chip seek bar;
 * bindUserData fills the views from the shown RoomPlayer and picks the two- or three-tab layout;
 * bindListeners then attaches handlers that receive this popup. The chip amount comes from the
 * local player's chips minus twice the blind, read from the shared ChatController and
 * MessageCenter singletons. Watch mode (watch flag 1) hides every gifting and friend control, both
 * after building and again after binding.
 */
package com.solratro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BitmapUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.DataStore;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.PlayerManager;
import com.dorraro.message.RoomPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoPopupWindow extends BasePopup{
	RoomActivity roomActivity;
	/**
	 * The local player, read once at construction; buildWindow uses their chips to size the gift,
	 * and when it is null the seek bar and gift amount are left unset.
	 */
	private RoomPlayer myUserData;
	RelativeLayout userInfoView;
    RelativeLayout tongjiLayout;
    RelativeLayout cardInfoLayout;
    private RelativeLayout twoLayout;
    private RelativeLayout twoBgLayout;
    private RelativeLayout threeLayout;
    private RelativeLayout threeBgLayout;

    TextView userInfoMessageView;
    TextView tongjiMessageView;
    TextView usePropertyView;
    
    private TextView paijuText;
	private TextView winRateText;
	private TextView mostWinText;
	private TextView mostLargeText;
	private TextView winLossText;
	private TextView userIdText;
	private TextView sexView;
	private TextView cityText;
	private TextView moneyText;
	private TextView nameText;
	private TextView rankText;
	private ImageView cardPhotoView;
	private TextView cardNameText;
	private TextView cardNumText;
	private TextView cardDescText;
	private TextView chipGiveLabel;
	private TextView firstNumText;
	private TextView twoNumText;
	private TextView threeNumText;
	private TextView fourNumText;
	private ImageView firstDiaView;
	private ImageView twoDiaView;
	private ImageView threeDiaView;
	private ImageView fourDiaView;
	private Button chipGiveButton;
	
	private Button friendButton;
	private Button cardUseButton;
	private ImageView userPhotoView;
	/**
	 * Five card slots, filled in bindUserData from the player's best cards in the order the list
	 * returns them.
	 */
	private ImageView[] bestCardViews = null;
	private TextView[]  bestCardValueViews = null;
	
	
	int pendingValue;
	/**
	 * Set by bindUserData: true when the two-tab layout is shown, false when the three-tab layout
	 * with the card section is shown.
	 */
	boolean isNormalLayout = true;
	/**
	 * Becomes true in bindUserData when the shown player's seat id matches the local seat id,
	 * which hides gifting and friend controls.
	 */
	boolean isSelf = false;
	boolean canAddFriend = true;
	boolean actionEnabled = true;
	/**
	 * Set only when key "64" in the prop counts is above zero for another player, the room type is
	 * not 0 and the local player's state is 21; the tool icons then get no click listener.
	 */
	private boolean isGameInProgress = false;
	RoomPlayer userData;
	ImageView messageBgView;
	ImageView tongjiBgView;
	ImageView propertyBgView;
	/**
	 * Starts at 500 and is overwritten by updateChipAmount with 50 times the gift value, truncated
	 * to an int.
	 */
	int chipAmount = 500;
	/**
	 * Shared by updateBestCards, which changes its saturation between 0 and 1 while building each
	 * filter, so its state after a call depends on the last diamond handled.
	 */
	public ColorMatrix colorMatrix = new ColorMatrix();
	private ImageView userInfoRootView;
	private ImageView toolImage1;
	private ImageView toolImage2;
	private ImageView toolImage3;
	private ImageView toolImage4;
	private ImageView toolImage5;
	private ImageView toolImage6;
	TextView giveMoneyText;
	private ImageView vipIconView;
	/**
	 * A hundredth of the local player's spare chips (chips minus twice the blind), capped at the
	 * per-login maximum divided by 100, or 0 when nothing is spare.
	 */
	double chipGiveValue;
	private SeekBar chipSeekBar;
	
	
	/**
	 * Only stores references; no views exist until createPopupWindow runs, so the other methods
	 * must not be called before it.
	 */
	public UserInfoPopupWindow(RoomActivity activity, RoomPlayer userData) { 
	    super(activity, null);
	    this.userData = userData;
	    this.roomActivity = activity;
	    this.myUserData = RoomPlayer.getSelf();
	}

	/**
	 * The low 8 bits of a card hold its rank, so 780 gives 780 % 256 = 12 and the label "Q"; ranks
	 * outside 2 to 14 and negative inputs fall to "0".
	 */
	private String cardRankName(int card) {
	    card = card % 256;
	    String cardName="0";
	    switch (card) {
		case 2:
			cardName="2";
			break;
		case 3:
			cardName="3";
			break;
		case 4:
			cardName="4";
			break;
		case 5:
			cardName="5";
			break;
		case 6:
			cardName="6";
			break;
		case 7:
			cardName="7";
			break;
		case 8:
			cardName="8";
			break;
		case 9:
			cardName="9";
			break;
		case 10:
			cardName="10";
			break;
		case 11:
			cardName="J";
			break;
		case 12:
			cardName="Q";
			break;
		case 13:
			cardName="K";
			break;
		case 14:
			cardName="A";
			break;
		default:
			break;
	    }
	    return cardName;
	}

	/**
	 * Runs a GiftUseTask for this popup with the given page number, without a progress message.
	 */
	final void showChipDialog(final RoomActivity activity, final int pageNum) {
		SyncTaskLauncher.start(activity, null, false, new GiftUseTask(this,pageNum));
	}
	
    /**
     * The bits above the low byte pick the suit: 780 >> 8 = 3 gives hearts, 1 diamonds, 2 clubs,
     * and 0 or anything above 3 spades.
     */
    private Drawable getSuitDrawable(int cardIndex) {
    	switch (cardIndex >> 8) {
			case 1:
				return LanveriaApp.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.function_diamonds);
			case 2:
				return LanveriaApp.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.function_clubs);
			case 3:
				return LanveriaApp.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.function_hearts);
			default:
				return LanveriaApp.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.function_spades);
    	}
	}
	/** 更新赠送筹码 */
	private void updateChipAmount(double chipGiveValue)
	{
		// In room type 1 or with nothing to give, the gift button is grayed, it and the seek bar
		// are disabled and the amount reads "0", while chipAmount keeps its old value.
		if (chipGiveValue == 0 || MessageCenter.getInstance().getRoomType() == 1) { 
			chipGiveButton.getBackground().setColorFilter(GraphicsHelper.getGrayFilter()); 
			chipGiveButton.setEnabled(false);
			chipSeekBar.setEnabled(false);
			giveMoneyText.setText("0");
		} else {
			String MoneyStr;
			if (LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN) {
				
				// For the two FB login types the amount can be large: a gift value of 10000 gives
				// 500000, shown as "500K".
				int temMoney =  (int) (chipGiveValue * 50);
				chipAmount = temMoney;
				if (temMoney > 1000) {
					// Integer division drops the remainder, so 1500 shows "1K", while exactly 1000
					// is not above 1000 and shows "1000".
					MoneyStr = temMoney /1000 + "K";
				}else{
					MoneyStr= temMoney+"";
				}
				giveMoneyText.setText(MoneyStr);
			} else { 
				// Other logins show the plain number, e.g. a gift value of 10 shows "500".
				chipAmount = (int) ( 50 * chipGiveValue);
				int temp =(int) (50 * chipGiveValue);
				MoneyStr=temp+"";
				giveMoneyText.setText(MoneyStr);
			}
		}
	}
	/**
	 * Takes whichever tab container bindUserData picked and binds the two tab labels found in it,
	 * so these fields point into the visible layout only after this call.
	 */
	private void bindMessageViews(View theObject){
        userInfoMessageView = (TextView)theObject.findViewById(R.id.userinfomessage);
        tongjiMessageView = (TextView)theObject.findViewById(R.id.tongjimessage);
        
        userInfoMessageView.setText(((RoomActivity)getActivity()).getResources().getString(R.string.userinfo_message));
        tongjiMessageView.setText(((RoomActivity)getActivity()).getResources().getString(R.string.userinfo_tongji));
        
        // Draws the second tab's text at 64 of 255 opacity, so it starts dimmed next to the
        // full-opacity first tab.
        tongjiMessageView.getPaint().setAlpha(64);
	}
	
	/**
	 * Shows four diamond counts from the player's JSON string, with colored icons for non-zero
	 * counts first and gray icons for zero counts moved to the end, each list keeping its original
	 * relative order.
	 */
	private void updateBestCards(){
		String bestCardsStr = userData.getDiamondCounts();
		JSONObject jObject;
		int firstVal = 0;
		int secondVal = 0;
		int thirdVal = 0;
		int fourVal = 0;
		Drawable blueDiaDrawable = roomActivity.getResources().getDrawable(R.drawable.blue_dia);
		Drawable redDiaDrawable = roomActivity.getResources().getDrawable(R.drawable.red_dia);
		Drawable purpleDiaDrawable = roomActivity.getResources().getDrawable(R.drawable.purple_dia);
		Drawable yellowDiaDrawable = roomActivity.getResources().getDrawable(R.drawable.yellow_dia);
		// Every icon is first grayed at saturation 0; only counts above zero are recolored below.
		colorMatrix.setSaturation(0.0f);
		blueDiaDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		redDiaDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		purpleDiaDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		yellowDiaDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		
		
        List<Drawable>  dias = new ArrayList<Drawable>();
		dias.add(blueDiaDrawable);
		dias.add(redDiaDrawable);
		dias.add(purpleDiaDrawable);
		dias.add(yellowDiaDrawable);
		// Strings of two characters or fewer (such as "{}") clear the four counts and leave all
		// icons gray in their default order.
		if ( bestCardsStr.equals("") || bestCardsStr.length() <= 2) {
			firstNumText.setText("");
			twoNumText.setText("");
			threeNumText.setText("");
			fourNumText.setText("");
		}else{
			// When parsing yields null the count texts are left untouched and the icons stay gray
			// in default order.
			jObject = JsonHelper.parse(bestCardsStr);
			
			if (jObject != null) {
				// The four keys are read into fixed slots; a missing key counts as 0.
				firstVal = jObject.optInt("12", 0);
				secondVal = jObject.optInt("13", 0);
				thirdVal = jObject.optInt("10", 0);
				fourVal = jObject.optInt("15", 0);
				List<Integer> values = new ArrayList<Integer>();
				values.add(firstVal);
				values.add(secondVal);
				values.add(thirdVal);
				values.add(fourVal);
				// Counts the zero slots already moved to the end, so later indexes shift left by
				// that many. Example with counts 3, 0, 2, 0: the second slot moves to the end
				// (fillNum 1), the third is found at 2 - 1 = 1 and colored, and the result reads
				// 3, 2, 0, 0 with blue and purple colored, red and yellow gray.
				int fillNum = 0 ;
				if (firstVal > 0) {
					colorMatrix.setSaturation(1.0f);
					dias.get(0).setColorFilter(new ColorMatrixColorFilter(colorMatrix));
				}else{
					fillNum = 1;
					dias.remove(0);
					dias.add(blueDiaDrawable);
					values.remove(0);
					values.add(firstVal);
				}
				if (secondVal >0) {
					colorMatrix.setSaturation(1.0f);
					dias.get(1-fillNum).setColorFilter(new ColorMatrixColorFilter(colorMatrix));
				}else{
					dias.remove(1-fillNum);
					dias.add(redDiaDrawable);
					values.remove(1-fillNum);
					values.add(secondVal);
					fillNum++ ;
				}
				if (thirdVal > 0) {
					colorMatrix.setSaturation(1.0f);
					dias.get(2-fillNum).setColorFilter(new ColorMatrixColorFilter(colorMatrix));
				}else {
					dias.remove(2-fillNum);
					dias.add(purpleDiaDrawable);
					values.remove(2-fillNum);
					values.add(thirdVal);
					fillNum++ ;
				}
				if (fourVal > 0) {
					colorMatrix.setSaturation(1.0f);
					dias.get(3-fillNum).setColorFilter(new ColorMatrixColorFilter(colorMatrix));
				}else {
					dias.remove(3-fillNum);
					dias.add(yellowDiaDrawable);
					values.remove(3-fillNum);
					values.add(fourVal);
				}
				// Icons and numbers were moved in step, so index i of each list still describes
				// the same diamond.
				firstNumText.setText(values.get(0)+"");
				twoNumText.setText(values.get(1)+"");
				threeNumText.setText(values.get(2)+"");
				fourNumText.setText(values.get(3)+"");
			}
		}
		// Runs in every case, including an empty string, so the four views always get a drawable.
		firstDiaView.setBackgroundDrawable(dias.get(0));
		twoDiaView.setBackgroundDrawable(dias.get(1));
		threeDiaView.setBackgroundDrawable(dias.get(2));
		fourDiaView.setBackgroundDrawable(dias.get(3));
	}
	
	/**
	 * With money above AppConfig.rewardBase only a toast is shown; otherwise a RescueCardTask runs
	 * behind a loading message.
	 */
	final void showRelieveMoney(){  
		if (MessageCenter.getInstance().getMmoney() > AppConfig.rewardBase) {
			LanveriaApp.getInstance().showToast(((RoomActivity)getActivity()).getString(R.string.relieve_money));
		}else{
			SyncTaskLauncher.start(getActivity(), ((RoomActivity)getActivity()).getString(R.string.market_geting_data), false, new RescueCardTask(this));  
		}		
	}

	@Override
	public PopupWindow createPopupWindow() { 
		PopupWindow popupWindow = buildWindow();
		bindUserData();
		bindListeners();
		return popupWindow;
	} 

	@Override
	public void onClose() { 
	}
	
	/**
	 * Inflates the layout, sizes the window and caches every view into fields, then sets the seek
	 * bar, VIP icon, diamonds and gift amount that depend only on the local player and room.
	 */
	public PopupWindow buildWindow(){  
		LayoutInflater layoutInflater = (LayoutInflater) ((RoomActivity)getActivity()).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View userInfoView = layoutInflater.inflate(R.layout.userinfopopupwindow, null,false);
		userInfoView.setFocusableInTouchMode(true);
		userInfoRootView = (ImageView)  userInfoView.findViewById(R.id.userinfoviewid);
		// The popup size comes from the root image's layout params, so the layout must give it
		// explicit width and height values.
		int width = userInfoRootView.getLayoutParams().width;
		int height = userInfoRootView.getLayoutParams().height;
		
		PopupWindow popupWindow = new PopupWindow(userInfoView,width,height,false);
		popupWindow.update();    
		// A PopupWindow without a background does not react to outside touches or the back key on
		// older Android releases, so an empty BitmapDrawable is set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
        //获取UI对象
        this.userInfoView = (RelativeLayout)userInfoView.findViewById(R.id.userinfoview);

        tongjiLayout = (RelativeLayout)userInfoView.findViewById(R.id.tongjilayout);

        cardInfoLayout = (RelativeLayout)userInfoView.findViewById(R.id.cardinfoview);
        
        twoLayout = (RelativeLayout)userInfoView.findViewById(R.id.two);
        
        twoBgLayout = (RelativeLayout)userInfoView.findViewById(R.id.twobg);
        
        threeLayout = (RelativeLayout)userInfoView.findViewById(R.id.three);
        
        threeBgLayout = (RelativeLayout)userInfoView.findViewById(R.id.threebg);
        
		paijuText = (TextView) userInfoView.findViewById(R.id.paiju);
		winLossText = (TextView) userInfoView.findViewById(R.id.shengfu);
		winRateText = (TextView) userInfoView.findViewById(R.id.shenglv);
		mostWinText = (TextView) userInfoView.findViewById(R.id.mostwin);
		mostLargeText = (TextView) userInfoView.findViewById(R.id.mostlarge);
		
		firstNumText = (TextView) userInfoView.findViewById(R.id.first_num);
		twoNumText = (TextView) userInfoView.findViewById(R.id.two_num);
		threeNumText = (TextView) userInfoView.findViewById(R.id.three_num);
		fourNumText = (TextView) userInfoView.findViewById(R.id.four_num);
		firstDiaView = (ImageView) userInfoView.findViewById(R.id.first_dia);
		twoDiaView = (ImageView) userInfoView.findViewById(R.id.two_dia);
		threeDiaView = (ImageView) userInfoView.findViewById(R.id.three_dia);
		fourDiaView = (ImageView) userInfoView.findViewById(R.id.four_dia);
		// Five slots each for suit icons and rank labels, matching the five bestcards views in the
		// layout.
		bestCardViews=new ImageView[5];
		bestCardValueViews=new TextView[5];
		bestCardViews[0]=(ImageView)userInfoView.findViewById(R.id.bestcards1);
		bestCardValueViews[0]=(TextView)userInfoView.findViewById(R.id.bestcardvalue1);
		bestCardViews[1]=(ImageView)userInfoView.findViewById(R.id.bestcards2);
		bestCardValueViews[1]=(TextView)userInfoView.findViewById(R.id.bestcardvalue2);
		bestCardViews[2]=(ImageView)userInfoView.findViewById(R.id.bestcards3);
		bestCardValueViews[2]=(TextView)userInfoView.findViewById(R.id.bestcardvalue3);
		bestCardViews[3]=(ImageView)userInfoView.findViewById(R.id.bestcards4);
		bestCardValueViews[3]=(TextView)userInfoView.findViewById(R.id.bestcardvalue4);
		bestCardViews[4]=(ImageView)userInfoView.findViewById(R.id.bestcards5);
		bestCardValueViews[4]=(TextView)userInfoView.findViewById(R.id.bestcardvalue5);
		
		nameText = (TextView) userInfoView.findViewById(R.id.name);
		userIdText = (TextView) userInfoView.findViewById(R.id.userid);
		sexView = (TextView) userInfoView.findViewById(R.id.sex);
		moneyText = (TextView) userInfoView.findViewById(R.id.usermoney);
		cityText = (TextView) userInfoView.findViewById(R.id.city);
		rankText = (TextView) userInfoView.findViewById(R.id.rank);
		userPhotoView = (ImageView) userInfoView.findViewById(R.id.userphoto);
		chipGiveButton = (Button) userInfoView.findViewById(R.id.chipgive);
		chipGiveLabel = (TextView)  userInfoView.findViewById(R.id.chipgiveText);
		friendButton = (Button) userInfoView.findViewById(R.id.friend);
		
		toolImage1 = (ImageView) userInfoView.findViewById(R.id.tool1);
		toolImage2 = (ImageView) userInfoView.findViewById(R.id.tool2);
		toolImage3 = (ImageView) userInfoView.findViewById(R.id.tool3);
		toolImage4 = (ImageView) userInfoView.findViewById(R.id.tool4);
		toolImage5 = (ImageView) userInfoView.findViewById(R.id.tool5);
		toolImage6 = (ImageView) userInfoView.findViewById(R.id.tool6);
		vipIconView = (ImageView) userInfoView.findViewById(R.id.vip_icon);
		// Hidden until a VIP level above 0 is found further down.
		vipIconView.setVisibility(View.GONE);
		
		chipGiveButton.setVisibility(View.VISIBLE);
		chipGiveLabel.setVisibility(View.VISIBLE);
		friendButton.setVisibility(View.VISIBLE);
		
		// 加注拖动条
		
		chipSeekBar = (SeekBar) userInfoView.findViewById(R.id.jiachipseekbar);
		// Without a local player chipGiveValue stays 0 and the seek bar keeps its layout defaults.
		if (myUserData != null)
		{	
			int currentMaxChip = 1000;
			if (LanveriaApp.getLoginMethod() != LoginType.FB_ID && LanveriaApp.getLoginMethod() != LoginType.FB_VN ) {	
				currentMaxChip = 1000;					
			}else{
				currentMaxChip = 1000 * 1000;	
			}
		
			// 自己有钱大于赠送上限，送上限
			if (myUserData.getChips() - ChatController.getInstance().getBlind() * 2 > currentMaxChip) 
			{
				// Integer division, giving 10 for the normal cap and 10000 for the FB cap.
				chipGiveValue = currentMaxChip / 100;
			}
			// 自己有钱小于赠送上限，送全部
			else
			{
				if (myUserData.getChips() - ChatController.getInstance().getBlind() * 2 > 0) {
					// Dividing by 100.0 keeps fractions: 650 spare chips give 6.5.
					chipGiveValue = (myUserData.getChips() - ChatController.getInstance().getBlind() * 2) / 100.000000;
				}else {
					chipGiveValue = 0;
				}
				
			}
			// With no gift possible or in room type 1 the bar sits at 0; otherwise it starts at 50
			// of 100, and updateChipAmount's factor of 50 makes the starting amount half the
			// capped spare chips.
			if (chipGiveValue == 0 || MessageCenter.getInstance().getRoomType() == 1) 
			{
				chipSeekBar.setProgress(0);
			}
			else
			{
				chipSeekBar.setProgress(50);
				chipSeekBar.setMax(100);
			}
		}
		
		if (userData.getVipLevel() > 0) {			
			int iconResID =  R.drawable.function_vip_blue;
			// Levels without a case, such as 4 or above 7, keep the blue icon set before the
			// switch.
			switch (userData.getVipLevel()) {
				case 1:
					iconResID =  R.drawable.function_vip_blue;
	                break;
				case 2:
					iconResID =  R.drawable.function_vip_silver;
					break;
				case 3:
					iconResID =  R.drawable.function_vip_gold;
					break;
				case 5:
					iconResID =  R.drawable.function_vip_violet;
					break;
				case 6:
					iconResID =  R.drawable.function_vip_whitegold;
					break;
				case 7:
					iconResID =  R.drawable.function_vip_elite;
					break;
			}  
			vipIconView.setBackgroundResource(iconResID);
			vipIconView.setVisibility(View.VISIBLE);
			vipIconView.setOnClickListener(new VipClickListener(this));
		}
		
		// Must run after the diamond views are found above, since it writes to them directly.
		updateBestCards();
		// Found before updateChipAmount, which writes the amount into this view.
		giveMoneyText = (TextView) userInfoView.findViewById(R.id.givemoney);
		if( myUserData!=null ){
			updateChipAmount(chipGiveValue);
		}
		usePropertyView = (TextView) userInfoView.findViewById(R.id.useproperty);
		
		cardPhotoView = (ImageView) userInfoView.findViewById(R.id.card_photo);
		cardNameText = (TextView) userInfoView.findViewById(R.id.card_name);
		cardNumText = (TextView) userInfoView.findViewById(R.id.card_num);
		cardDescText = (TextView) userInfoView.findViewById(R.id.card_desc);
		// 观战不能赠送筹码
		if(MessageCenter.getInstance().getWatchFlag() == 1){
			friendButton.setVisibility(View.GONE);
			chipGiveButton.setVisibility(View.GONE);
			chipSeekBar.setVisibility(View.GONE);
			giveMoneyText.setVisibility(View.GONE);
			chipGiveLabel.setVisibility(View.GONE);
		}
		usePropertyView.getPaint().setAlpha(64);
		cardUseButton = (Button) userInfoView.findViewById(R.id.card_use);
		return popupWindow;
	}
	
	/**
	 * Fills the views for the shown player: decides isSelf, enables or grays the tool icons, picks
	 * the two- or three-tab layout from prop counts, then writes stats, best cards, gift and
	 * friend buttons, name, id, sex, city, money, photo and rank.
	 */
	public void bindUserData(){
       
        
		// A matching seat id marks the shown player as the local player.
		if (userData.getSeatId() == ChatController.getInstance().getSeatId()) {
			com.umeng.analytics.b.g(roomActivity,"game_click_myphoto","点击自己头像");
			isSelf = true;
		}
		// Prop counts are read only outside watch mode; keys "37" and "33" supply the card counts
		// for the other-player and self branches below.
		Map prop = MessageCenter.getInstance().getPropCounts();
		int cardNum = 0;

		int pendingCardNum = 0;
		boolean show = false;
		if ( (MessageCenter.getInstance().getWatchFlag() != 1) && prop!= null)
		{
			if (prop.containsKey("37")) 
			{
				cardNum = (Integer) prop.get("37");
			}
			if (prop.containsKey("33"))
			{
				pendingCardNum = (Integer) prop.get("33");
			}
			// Key "64" above zero enables the tools only when viewing another player; the state
			// check can switch them back off.
			if (prop.containsKey("64") && !isSelf && Integer.valueOf(prop.get("64").toString()).intValue() > 0)
			{
				show = true;
				if (MessageCenter.getInstance().getRoomType() != 0 && RoomPlayer.getSelf() != null && RoomPlayer.getSelf().getState() == 21){
					isGameInProgress = true;
					show = false;
				}
			}
		}
		ColorMatrix cm = new ColorMatrix();
		TouchFeedbackListener tfListener = new TouchFeedbackListener();
		toolImage1.setOnTouchListener(tfListener);
		toolImage2.setOnTouchListener(tfListener);
		toolImage3.setOnTouchListener(tfListener);
		toolImage4.setOnTouchListener(tfListener);
		toolImage5.setOnTouchListener(tfListener);
		toolImage6.setOnTouchListener(tfListener);
		// Watch mode forces the tools into the colored, clickable state whatever the prop counts
		// say.
		if( MessageCenter.getInstance().getWatchFlag() == 1 ){
			show = true;

		}
		// Gray tools get the notice listener unless isGameInProgress is set, in which case they
		// keep no click listener.
		if (!show) {
			cm.setSaturation(0.0f);
			ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
			toolImage1.setColorFilter(colorMatrixColorFilter);
			toolImage2.setColorFilter(colorMatrixColorFilter);
			toolImage3.setColorFilter(colorMatrixColorFilter);
			toolImage4.setColorFilter(colorMatrixColorFilter);
			toolImage5.setColorFilter(colorMatrixColorFilter);
			toolImage6.setColorFilter(colorMatrixColorFilter);
			if (!isGameInProgress) {		
				InteractiveNoticeClickListener interactiveNoticeClickListener = new InteractiveNoticeClickListener(this);
				toolImage1.setOnClickListener(interactiveNoticeClickListener);
				toolImage2.setOnClickListener(interactiveNoticeClickListener);
				toolImage3.setOnClickListener(interactiveNoticeClickListener);
				toolImage4.setOnClickListener(interactiveNoticeClickListener);
				toolImage5.setOnClickListener(interactiveNoticeClickListener);
				toolImage6.setOnClickListener(interactiveNoticeClickListener);
			}
		}else {
			cm.setSaturation(1.0f);
			ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
			toolImage1.setColorFilter(colorMatrixColorFilter);
			toolImage2.setColorFilter(colorMatrixColorFilter);
			toolImage3.setColorFilter(colorMatrixColorFilter);
			toolImage4.setColorFilter(colorMatrixColorFilter);
			toolImage5.setColorFilter(colorMatrixColorFilter);
			toolImage6.setColorFilter(colorMatrixColorFilter);
			
			InteractiveItemClickListener interactiveItemClickListener = new InteractiveItemClickListener(this);
			toolImage1.setOnClickListener(interactiveItemClickListener);
			toolImage2.setOnClickListener(interactiveItemClickListener);
			toolImage3.setOnClickListener(interactiveItemClickListener);
			toolImage4.setOnClickListener(interactiveItemClickListener);
			toolImage5.setOnClickListener(interactiveItemClickListener);
			toolImage6.setOnClickListener(interactiveItemClickListener);
		}
		
		// The three-tab layout appears in room type 0 when viewing another player with a "37"
		// count above zero, or below when viewing oneself with a "33" count above zero; the card
		// button is gray when the local player is not seated.
		if (cardNum > 0 && !isSelf && MessageCenter.getInstance().getRoomType() == 0) {
    		messageBgView = (ImageView) threeBgLayout.findViewById(R.id.userinfomessagebg);
    		tongjiBgView = (ImageView) threeBgLayout.findViewById(R.id.tongjimessagebg);
    		propertyBgView = (ImageView) threeBgLayout.findViewById(R.id.usepropertybg);
    		cardNumText.setText(String.format(((RoomActivity)getActivity()).getString(R.string.userinfo_card_num),cardNum));
    		if (!ChatController.getInstance().isSeated()) {
    			cardUseButton.setBackgroundResource(R.drawable.gray_button_9);
			}else {
				cardUseButton.setBackgroundResource(R.drawable.okbutton);
			}
    		isNormalLayout = false;
    		twoLayout.setVisibility(View.GONE);
    		twoBgLayout.setVisibility(View.GONE);
    		bindMessageViews(threeLayout);
    		threeLayout.setVisibility(View.VISIBLE);
    		threeBgLayout.setVisibility(View.VISIBLE);
    		
        }else if(pendingCardNum>0&&isSelf&&MessageCenter.getInstance().getRoomType()==0){
        	messageBgView = (ImageView) threeBgLayout.findViewById(R.id.userinfomessagebg);
    		tongjiBgView = (ImageView) threeBgLayout.findViewById(R.id.tongjimessagebg);
    		propertyBgView = (ImageView) threeBgLayout.findViewById(R.id.usepropertybg);
    		cardNumText.setText(String.format(((RoomActivity)getActivity()).getString(R.string.userinfo_card_num),pendingCardNum));
    		cardUseButton.setBackgroundResource(R.drawable.okbutton);
    		cardNumText.setText(String.format(((RoomActivity)getActivity()).getString(R.string.userinfo_card_num),pendingCardNum));
    		cardNameText.setText(((RoomActivity)getActivity()).getString(R.string.userinfo_card_name_self));
    		cardDescText.setText(((RoomActivity)getActivity()).getString(R.string.userinfo_card_desc_self));
    		cardPhotoView.setImageResource(R.drawable.relieve_card);
    		isNormalLayout = false;
    		twoLayout.setVisibility(View.GONE);
    		twoBgLayout.setVisibility(View.GONE);
    		bindMessageViews(threeLayout);
    		threeLayout.setVisibility(View.VISIBLE);
    		threeBgLayout.setVisibility(View.VISIBLE);
        }
        else {
        	isNormalLayout = true;
        	messageBgView = (ImageView) twoBgLayout.findViewById(R.id.userinfomessagebg);
    		tongjiBgView = (ImageView) twoBgLayout.findViewById(R.id.tongjimessagebg);
        	twoLayout.setVisibility(View.VISIBLE);
        	twoBgLayout.setVisibility(View.VISIBLE);
        	bindMessageViews(twoLayout);
        	threeLayout.setVisibility(View.GONE);
        	threeBgLayout.setVisibility(View.GONE);
        	cardUseButton.setVisibility(View.GONE);
        }
        // A negative play count is shown as 0.
        if(userData.getPlayCount() < 0){
			paijuText.setText(
			String.format(((RoomActivity)getActivity()).getResources()
				.getString(R.string.userinfo_paiju),0 ));			
		}else{
			paijuText.setText(
			String.format(((RoomActivity)getActivity()).getResources()
					.getString(R.string.userinfo_paiju), userData.getPlayCount()));
		}

        
        winLossText.setText(
        		String.format(((RoomActivity)getActivity()).getResources()
        					.getString(R.string.userinfo_shengfu), userData.getWinCount(), userData.getLoseCount()));
        winRateText.setText(
        		String.format(((RoomActivity)getActivity()).getResources()
        					.getString(R.string.userinfo_shenglv), userData.getWinRate() == null ? "0" : userData.getWinRate()));
        mostWinText.setText(((RoomActivity)getActivity()).getResources()
        		.getString(R.string.userinfo_mostwin) +  
        		AppConfig.formatWithCommas(ScreenUtils.getLong(userData.getMostWin())));

        // Each best card fills the next slot with its suit icon and rank label; an empty list
        // appends a hint to the title and hides all five slots.
        if(!userData.getBestCards().isEmpty()){
            mostLargeText.setText(((RoomActivity)getActivity()).getResources()
            		.getString(R.string.userinfo_mostlarge));
            int i = 0;
            for(Integer card : (ArrayList<Integer>) userData.getBestCards()){
            	bestCardViews[i].setImageDrawable(getSuitDrawable(card));
            	bestCardValueViews[i].setText(cardRankName(card));
            	i++;
            }
        }
        else{
            mostLargeText.setText(((RoomActivity)getActivity()).getResources()
            		.getString(R.string.userinfo_mostlarge) +  LanveriaApp.getInstance().getString(R.string.userinfo_playtohave));
            for(int i = 0; i < bestCardViews.length; i++){
            	bestCardViews[i].setVisibility(View.GONE);
            	bestCardValueViews[i].setVisibility(View.GONE);
            }
        }
        // When not seated or in room type 1 the gift button stays visible but grayed and the seek
        // bar is disabled.
        if (!ChatController.getInstance().isSeated()  || MessageCenter.getInstance().getRoomType() == 1) {
        	chipGiveButton.setVisibility(View.VISIBLE);
    		chipGiveLabel.setVisibility(View.VISIBLE);
        	chipGiveButton.getBackground().setColorFilter(GraphicsHelper.getGrayFilter()); 
        	chipSeekBar.setEnabled(false);
		}else { 				
			if (userData.getSeatId() == ChatController.getInstance().getSeatId()) {
				isSelf = true;
				chipGiveButton.setVisibility(View.GONE);
				chipGiveLabel.setVisibility(View.GONE);
				friendButton.setVisibility(View.GONE);
				chipSeekBar.setVisibility(View.GONE);
				giveMoneyText.setVisibility(View.GONE);
			}else { 
				// The spare amount is read from the local player's seat, not the shown player.
				RoomPlayer player = PlayerManager.getInstance().getPlayer(ChatController.getInstance().getSeatId());
				chipGiveButton.getBackground().setColorFilter(null);
				chipGiveButton.setOnTouchListener(new TouchFeedbackListener());
				// Spare chips between 1 and 999, or 1000 and above, both show the active send
				// button; only 0 or below grays it and disables the seek bar.
				if (player.getChips() - ChatController.getInstance().getBlind() * 2 > 0 && player.getChips() - ChatController.getInstance().getBlind() * 2 < 1000)
		        {
					chipGiveButton.setVisibility(View.VISIBLE);
					chipGiveLabel.setVisibility(View.VISIBLE);
					chipGiveButton.setBackgroundResource(R.drawable.sendchip);
		        }
		        else if (player.getChips() - ChatController.getInstance().getBlind() * 2 <= 0) 
		        {
		        	chipGiveButton.setVisibility(View.VISIBLE);
					chipGiveLabel.setVisibility(View.VISIBLE);
		        	chipGiveButton.getBackground().setColorFilter(GraphicsHelper.getGrayFilter()); 
					chipSeekBar.setEnabled(false);
		        }
		        else 
		        {
		        	chipGiveLabel.setVisibility(View.VISIBLE);
		        	chipGiveButton.setVisibility(View.VISIBLE);
		        	chipGiveButton.setBackgroundResource(R.drawable.sendchip);
		        }
		        	
			}
		}
        // Already a friend, not seated or friends disabled shows the alternate friend image with
        // adding blocked; self hides the button and the gift controls.
        if ((ChatController.getInstance().isFriend(userData.getUid()) || !ChatController.getInstance().isSeated() || !ChatController.getInstance().isFriendEnabled()) && !isSelf){ 
        	friendButton.setVisibility(View.VISIBLE);
        	friendButton.setBackgroundResource(R.drawable.addfriend_but2);
        	canAddFriend = false;}
        else{
        	if (userData.getSeatId() == ChatController.getInstance().getSeatId()) {
				friendButton.setVisibility(View.GONE);
				chipGiveButton.setVisibility(View.GONE);
				chipGiveLabel.setVisibility(View.GONE);
				chipSeekBar.setVisibility(View.GONE);
				giveMoneyText.setVisibility(View.GONE);
				canAddFriend = false;
			}else {
				friendButton.setVisibility(View.VISIBLE);
		        friendButton.setBackgroundResource(R.drawable.addfriend_but);  
		        friendButton.setOnTouchListener(new TouchFeedbackListener());
		        canAddFriend = true;
			} 
        }
        nameText.setText(userData.getName());
        // For FB_AR the id number comes before the label; every other login puts the label first.
        switch (LanveriaApp.getLoginMethod()) {
		
		case FB_AR://阿拉伯
			userIdText.setText(userData.getUid() + ((RoomActivity)getActivity()).getResources().getString(R.string.userinfo_id));
			break;
		default:
			userIdText.setText(((RoomActivity)getActivity()).getResources().getString(R.string.userinfo_id) + userData.getUid());
			break;
		}
        
        // A null sex or "1" shows the women icon; any other value shows the men icon.
        if (userData.getSex() == null || userData.getSex().equals("1")) {
        	sexView.setBackgroundResource(R.drawable.sex_women);
        }else {
        	sexView.setBackgroundResource(R.drawable.sex_man);
		}
        
        // A null or blank city shows the label followed by the userinfo_secret string.
        if (userData.getCity() == null || userData.getCity().trim().equals("")) {
			cityText.setText(((RoomActivity)getActivity()).getResources().getString(R.string.userinfo_city) + LanveriaApp.getInstance().getString(R.string.userinfo_secret));
		}else {
			cityText.setText(((RoomActivity)getActivity()).getResources().getString(R.string.userinfo_city) + userData.getCity());
		}
        
        
        moneyText.setText(" $" + AppConfig.formatWithCommas(userData.getMoney()));					
		if (userData.getHeadBitmap() != null) {
			// Non-square photos are cropped to a square and scaled to 125 by 125 screen-scaled
			// pixels, except for SINA logins, which show the photo as is.
			if (userData.getHeadBitmap().getWidth() != userData.getHeadBitmap().getHeight() && LanveriaApp.getLoginMethod() != LoginType.SINA) {
				Bitmap temBitmap = BitmapUtils.cropToSquare(userData.getHeadBitmap());
				Bitmap resultBitmap = Bitmap.createScaledBitmap(temBitmap, ScreenUtils.scaleX(125), ScreenUtils.scaleY(125), true); 
				userPhotoView.setImageBitmap(resultBitmap);
			}else {
				userPhotoView.setImageBitmap(userData.getHeadBitmap());
			}
		}

		// The level name comes from the experience value; the four listed login types show "LV."
		// and the level only, others add the title, and a null title shows "LV.0".
		if (userData.getTitle()!=null) {
			DataStore ds = new DataStore();
			String level = ds.getGradeName(userData.getExperience() + "");
			if (LanveriaApp.getLoginMethod() == LoginType.FANTI || LanveriaApp.getLoginMethod() == LoginType.FB_IT ||
					LanveriaApp.getLoginMethod() == LoginType.FB_PT || LanveriaApp.getLoginMethod() == LoginType.FB_RU) {
				rankText.setText("LV." + level);
			}else {
				rankText.setText("LV" + level + " " + userData.getTitle());
			}
		}else{
			rankText.setText("LV.0");
		}
		// 观战不能赠送筹码
		if(MessageCenter.getInstance().getWatchFlag() == 1){
			friendButton.setVisibility(View.GONE);
			chipGiveButton.setVisibility(View.GONE);
			chipSeekBar.setVisibility(View.GONE);
			giveMoneyText.setVisibility(View.GONE);
			chipGiveLabel.setVisibility(View.GONE);
		}
	}
	
	// 事件监听器
	public void bindListeners(){
		// Each handler is given this popup; the tab labels are the ones bound by bindMessageViews
		// in bindUserData, so this must run after it.
		userInfoMessageView.setOnClickListener(new UserInfoTabListener(this));
        tongjiMessageView.setOnClickListener(new StatsTabListener(this));
        usePropertyView.setOnClickListener(new ThirdTabListener(this));
        chipGiveButton.setOnClickListener(new GiveCoinListener(this));
        friendButton.setOnClickListener(new AddFriendListener(this));      
        cardUseButton.setOnClickListener(new TirenCardClickListener(this));
        
        chipSeekBar.setOnSeekBarChangeListener(new ChipSeekBarListener(this));
	}
}
