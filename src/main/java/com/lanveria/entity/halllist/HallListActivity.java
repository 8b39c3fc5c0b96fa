/*
 * Shows the room list for four game levels in a paged view and lets the user filter, sort, search
 * and enter rooms. Choosing a level writes it to MessageCenter, shows rooms at once when
 * RoomManager already holds a cached list for that level, and asks RoomManager to load rooms with
 * a level-specific callback. applyFilters works on a copy of filteredRooms: it removes rooms
 * according to the persisted flags, sorts the rest and turns them into maps in roomAdapterData,
 * then notifies the single RoomListAdapter set on all four HallListViews. Each filter toggle flips
 * its flag, re-runs applyFilters, undoes the flip when no room would remain, and stores the flag
 * in ImageCache. Entering a room writes the choice to MessageCenter and ChatController, starts
 * RoomActivity and finishes this activity.
 */
package com.lanveria.entity.halllist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.AppConfig;
import com.lanveria.common.NoticeDialog;
import com.lanveria.common.Logger;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.view.HengPMDTextView;
import com.lanveria.db.DataStore;
import com.lanveria.db.RoomInfo2;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.message.socket.manager.SocketManager;
import com.solratro.AlertPopup;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * Level index rule used throughout: MessageCenter platform p (0 to 3) maps to currentTab p and
 * currentPlatform p + 1, and the pager shows item currentPlatform - 1.
 */
public class HallListActivity extends LanveriaActivity {

	/**
	 * 0x6b is 107, the same value showAlertPopup passes to showPopup as a literal.
	 */
	public final int popupCode = 0x6b;
	
	public final int roomCode = 0xc7;

	public final int tipCode = 0xe4;

	public static final int roomRequestCode = 16910336;

	public static boolean roomListLoaded = false;

	/**
	 * Static, so once sortByBuyinDesc clears it, it stays false for later instances in the same
	 * process; nothing in this class sets it back to true.
	 */
	private static boolean sortDefaultOrder = true;

	public static boolean autoRefreshEnabled = true;

	/** activity是否已经被销毁了   */
	public static boolean activityDestroyed = false;

	public static boolean loadingInProgress = false;

	private static Timer roomRefreshTimer;

	/** 隐藏满房间  =false,不隐藏， = true ,隐藏 */
	private boolean hideFullRoom = false;
	
	/** 隐藏空房间  =false,不隐藏， = true ,隐藏 */
	private boolean hideEmptyRoom = false;
	
	/**
	 * Restored from and saved to ImageCache under "hidden_privateroom"; when set, applyFilters
	 * drops rooms through filterPrivateRooms and uses reason 7 if that empties the list.
	 */
	private boolean hidePrivateRoom = false;
	
	/** 普通场 = true,快速场 = false */
	boolean commonTable = true;

	/** 五人场 = true */
	private boolean fiveRoom = true;
	
	/** 其它场 = true */
	private boolean otherRoom = true;
	
	/** 对话框显示队列 */
	ArrayList dialogs;
	
	/** 列表标题 4个字段*/
	private TextView bianhaoTitle, blindTitle, carryTitle,playTitle;

	/** 排序图标 */
	ImageView orderIcon1, orderIcon2, orderIcon3,orderIcon4;

	/** layout */
	private RelativeLayout xlbLayout;

	/** 小喇叭的文字 */
	private HengPMDTextView marqueeText;
	
	/** 缓存位图 */
	public Bitmap cachedBitmap;
	
	/**
	 * One listener instance shared by the filter, xlb, market and xlbLayout views, created in init
	 * before bindListeners attaches it.
	 */
	private TouchFeedbackListener touchListener;
	
	/** 标签  */
	private TextView newPlatformText,primaryPlatformText, secondaryPlatformText, advancedPlatformText,nameText,moneyText;

	/** 筛选按钮 */
	private Button filterButton,xlbButton;

	private Button extraButton;

	/** 小喇叭图片按钮 */
	private ImageView xiaolabaImage;

	/** 四个游戏场的列表视图 */
	List roomListViews;

	/** 新手场，初级场，中级场以及高级场的list */
	private HallListView quickRoomList,advancedRoomList,commonRoomList,middleRoomList;

	/** 五人场的checkbox 和文本*/
	Button fiveCheckbox,fiveCheckboxCheck;
	TextView fiveCheckboxStr;
	
	/** 其它场的checkbox 和文本*/
	Button otherCheckboxKong,otherCheckboxCheckKong;
	TextView otherCheckboxStrKong;

	/** 商店按钮 */
	private ImageView marketImage;

	/** 筛选弹出框*/
	PopupWindow filterPopup;

	/** 隐藏空房间的checkbox 和文本  */
	Button listCheckboxKong,listCheckboxCheckKong;
	/**
	 * These private-room controls are bound and their row made visible only when the login method
	 * is FB_TL.
	 */
	Button privateCheckbox,privateCheckboxCheck;
	TextView listCheckboxStrKong;
	TextView privateCheckboxStr;
	
	/** 房间信息列表 */
	List<Map<String, Object>> roomAdapterData = null;

	/** 当前场*/
	int currentTab = 0;

	/** 是否正在进入房间 */
	boolean enteringRoom = false;

	/** 筛选弹出框中的checkbox、单选按钮和文本  */
	Button listCheckbox,listCheckboxCheck,quickRadio,quickRadioCheck,commonRadio,commonRadioCheck;
	TextView listCheckboxStr,quickRadioStr,commonRadioStr;
	/**
	 * Pager whose item index equals the level tab index; init selects item currentPlatform - 1.
	 */
	HallListViewPager roomPager;
	/** 筛选结果为空的原因 */
	private int filterReason = 0;
	
	/** 最小买入值，用于购买提示 */
	private long minBuyMoney = 0;

	/** 筛选弹出框的View */
	private View filterView;
	
	/** 当前选中的游戏场*/
	private int currentPlatform = 1;

	/** 房间筛选库 */
	RoomManager roomManager;

	/** 游戏场列表数据适配器 */
	RoomListAdapter roomListAdapter = null;

	/** 游戏场背景 */
	BackgroundHelper backgroundHelper = new BackgroundHelper();
	
	/** 排序列 */
	int sortColumn = 0;

	/** 降序 */
	boolean sortDescending = false;

	/** 房间总列表 */
	private List filteredRooms = null;

	/** 关键字搜索  */
	private String searchKeyword = "";

	/** 筛选弹出框内的点击事件 */
	View.OnClickListener clickListener = new FilterOptionClickListener(this);

	HashMap<String, Boolean> roomCache = new HashMap<String, Boolean>();


	/** 按当前筛选条件过滤并排序房间，并填充列表
	 * @param	filters　为空时结果为空会提示；长度为2时结果为空则显示空列表；否则显示全部房间
	 * @return	过滤结果是否非空 */
	boolean applyFilters(boolean... filters) {
		// Reset on every run so filterReason only describes the first filter that emptied the list
		// during this call.
		filterReason = 0;
		// With nothing loaded, the adapter is left untouched and false is returned, so every
		// toggle that called this reverts its flag.
		if (filteredRooms == null || filteredRooms.size() <= 0) {
			return false;
		}

		// Quick table was chosen on the newbie level (platform 0), where the quick choice is
		// disabled. Reason 1 is never reset by refreshRoomList, so only the banner tells the user.
		if (!commonTable && MessageCenter.getInstance().getPlatform() == 0) {
			filterReason = 1;
			LanveriaApp.getInstance().showBanner(getString(R.string.alert_null__new_room));
			return false;
		}

		// 拷贝一份房间列表
		final ArrayList tempRooms = copyFilteredRooms();

		// Each filter removes rooms from tempRooms in place. The filterReason == 0 checks keep the
		// first emptying step: if hiding full rooms leaves nothing, the reason stays 2 even though
		// later steps also see an empty list.
		if (hideFullRoom) {
			roomManager.filterFullRooms(tempRooms);		// 直接从 tempRooms 中移除房间
			if (filterReason == 0 && (tempRooms == null || tempRooms.size() == 0)) {
				filterReason = 2;
			}
		}

		if (hideEmptyRoom) {
			roomManager.filterEmptyRooms(tempRooms);
			if (filterReason == 0 && (tempRooms == null || tempRooms.size() == 0)) {
				filterReason = 3;
			}
		}
		
		//隐藏密码房 
		if(hidePrivateRoom){
			roomManager.filterPrivateRooms(tempRooms);
            if(filterReason == 0 && (tempRooms==null || tempRooms.size()==0)){
            	filterReason = 7;
            }
		}

		// When fiveRoom and otherRoom are both true, or both false, neither keep step runs and
		// rooms of every player count stay.
		if (fiveRoom && !otherRoom) {			// 只显示5人房
			roomManager.keepFiveRooms(tempRooms);
			if (filterReason == 0 && (tempRooms == null || tempRooms.size() == 0)) {
				filterReason = 4;
			}
		}
		if (otherRoom && !fiveRoom) {			// 只显示其他房
			roomManager.keepOtherRooms(tempRooms);
			if (filterReason == 0 && (tempRooms == null || tempRooms.size() == 0)) {
				filterReason = 5;
			}
		}

		//去除普通场，快速场房间
		roomManager.filterByTableType(tempRooms, commonTable,6);
		// The table-type filter runs on every call, unlike the optional ones above, so reason 6
		// can be set even with all toggles off.
		if (filterReason == 0 && (tempRooms == null || tempRooms.size() == 0)) {
			filterReason = 6;
		}

		// 通过关键字搜索房间
		if (!TextUtils.isEmpty(searchKeyword)) {
			// The keyword step sets no reason, so an empty result caused only by the search leaves
			// filterReason 0 and refreshRoomList reverts no flag.
			roomManager.filterByKeyword(tempRooms, searchKeyword);
		}

		// 排序
		roomManager.sortRooms(tempRooms, sortColumn, sortDescending);
		// 对于左下角的提示，如果当前排序项为买入值(3)，找取最小值
		if (sortColumn == 3 && tempRooms.size() > 0) {
			if (sortDescending) {			//　左下角提示，　如果是倒序，买入值最小值在最后一个元素中
				minBuyMoney = ((RoomInfo2) tempRooms.get(tempRooms.size() - 1)).getTbuymin();
			} else {
				// Ascending order puts the smallest buy-in first. minBuyMoney changes only when
				// sorting by column 3, so other sort columns keep the last value found, which
				// showBuyButtonTips compares with the user's money.
				minBuyMoney = ((RoomInfo2) tempRooms.get(0)).getTbuymin();
			}
		}

		// The varargs count picks the empty-result behaviour: no arguments (the toggles) shows a
		// banner and leaves the previous list on screen; two arguments (search) shows an empty
		// list; one argument (refreshRoomList) shows every loaded room unfiltered.
		if (tempRooms == null || tempRooms.size() == 0) {
			if (filters.length == 0) {
				LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
			} else if (filters.length == 2 && tempRooms.size() == 0) {
				fillRoomAdapter(tempRooms);
			} else {
				fillRoomAdapter(filteredRooms);
			}
			// False is returned in every empty case, even when the adapter was filled, so callers
			// treat the filter state as producing no rooms.
			return false;
		}

		// 设置adapter
		fillRoomAdapter(tempRooms);
		return true;
	}

	/**
	 * 进入房间
	 */
	final void enterRoom() {
		ChatController.getInstance().platform = currentPlatform; // 游戏场
		LanveriaApp.counter = 3;
		Intent intent = new Intent();
		intent.setClass(this, RoomActivity.class);
		intent.putExtra("findroom", 1);
		startActivity(intent);
		// Finishes right after starting RoomActivity, so this list instance is not kept beneath
		// it.
		finish();
	}

	/**
	 * 隐藏排序图标
	 */
	final void hideOrderIcons() {
		// INVISIBLE keeps the icons' space in the header so the column titles do not shift.
		orderIcon1.setVisibility(View.INVISIBLE);
		orderIcon2.setVisibility(View.INVISIBLE);
		orderIcon3.setVisibility(View.INVISIBLE);
		orderIcon4.setVisibility(View.INVISIBLE);
	}

	/**
	 * Every level tab calls this before refreshRoomList, so changing level always resets the sort
	 * to buy-in (column 3), largest first, with orderIcon3 showing the descending arrow.
	 */
	private void sortByBuyinDesc() {
		if (sortDefaultOrder) {
			sortDefaultOrder = !sortDefaultOrder;
		}
		sortColumn = 3;
		sortDescending = true;
		orderIcon3.setVisibility(View.VISIBLE);
		orderIcon3.setBackgroundResource(R.drawable.order_desc);
	}

	/**
	 * 显示弹出层
	 */
	final void showFilterPopup() {
		// Built once and reused. The FB_TL size, 380 by 234 scaled, is taller than the 400 by 170
		// used otherwise, matching the extra private-room row that bindListeners shows only for
		// FB_TL.
		if (filterPopup == null) {
			if (LanveriaApp.getLoginMethod() == LoginType.FB_TL) {
				filterPopup = new PopupWindow(filterView, ScreenUtils.scaleX(380), 
						ScreenUtils.scaleY(234), false);
			} else {
				filterPopup = new PopupWindow(filterView, ScreenUtils.scaleX(400), 
						ScreenUtils.scaleY(170), false);
			}
			// A non-null background is what lets PopupWindow react to outside touches, so together
			// with setOutsideTouchable a tap outside the popup dismisses it.
			filterPopup.setBackgroundDrawable(new BitmapDrawable());
			filterPopup.setOutsideTouchable(true);
		}
		filterPopup.setFocusable(false);
		filterPopup.showAtLocation(getWindow().getDecorView(),
				Gravity.TOP, ScreenUtils.scaleX(330), ScreenUtils.scaleY(65));
		filterPopup.setFocusable(true);

	}
	
	/**
	 * Called from onCreate only when the stored open count is 2 and reads are enabled.
	 */
	final void showSearchNotice() {
		showSearchBoxNotice();
	}
	
	/**
	 * NoticeDialog gets the notice layout, a scaled size of 585 by 40, HideLayoutAnimationListener
	 * for that layout and a 2500 ms duration along with the help text.
	 */
	final void showHelpNotice() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.notice_lay);
		NoticeDialog noticeDialog = new NoticeDialog(layout,
				ScreenUtils.scaleX(585),
				ScreenUtils.scaleY(40),
				new HideLayoutAnimationListener(this, layout),
				2500L,
				LanveriaApp.getInstance().getResources().
				    getString(R.string.hallist_help_notice));
		noticeDialog.show();
	}
	
	/**
	 * Adds a semi-transparent black overlay over the whole root layout and brings the search-box
	 * notice above it.
	 */
	private void showSearchBoxNotice() {
		ImageView img = new ImageView(this);
		img.setBackgroundColor(Color.parseColor("#90000000"));
		((RelativeLayout) findViewById(R.id.hool)).addView(img, new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		
		RelativeLayout notice_lay = (RelativeLayout) findViewById(R.id.searchbox_notice_lay);
		ImageView notice_bg = (ImageView) findViewById(R.id.searchbox_notice_bg);
		notice_lay.setVisibility(View.VISIBLE);
		notice_lay.bringToFront();
		
		// Timeline of one cycle: the background waits 500 ms, slides 100 scaled pixels down over
		// 1000 ms, and from 1500 ms fades to transparent over 500 ms, so the cycle ends at 2000
		// ms; the listener receives the same image view.
		AnimationSet as = new AnimationSet(true);
	    TranslateAnimation ta=new TranslateAnimation(0, 0, 0, ScreenUtils.scaleY(100));
	    AlphaAnimation aa=new AlphaAnimation(1, 0); 
	    ta.setStartOffset(500);
	    ta.setDuration(1000);
	    aa.setDuration(500);
	    aa.setStartOffset(1500);
	    as.addAnimation(ta);
	    as.addAnimation(aa);
	    as.setAnimationListener(new RestartAnimationListener(this, notice_bg));
	    notice_bg.startAnimation(as);   
	    // Tapping the overlay hands the overlay, the running animation set and the notice layout
	    // to DismissTipClickListener.
	    img.setOnClickListener(new DismissTipClickListener(this, img, as, notice_lay));
	}
	
	/**
	 * Decision order: money below chipLimitLow always gives the newbie level, whatever platform is
	 * stored; otherwise a stored platform 1 or 2 is used and anything above 2 gives advanced; with
	 * platform 0 the money thresholds decide. Example: money at or above chipLimitLow, platform 0
	 * and money below chipLimitMid select the primary level.
	 */
	private void updatePlatformHighlight() {
		long money = MessageCenter.getInstance().getMmoney();
		if (money < AppConfig.chipLimitLow) {
			newPlatformText.setBackgroundResource(R.drawable.halllist_left);
			selectNewPlatform();
		} else if (MessageCenter.getInstance().getPlatform() > 0) {
			if (MessageCenter.getInstance().getPlatform() == 1) {
				primaryPlatformText.setBackgroundResource(R.drawable.halllist_center);
				selectPrimaryPlatform();
			} else if (MessageCenter.getInstance().getPlatform() == 2) {
				secondaryPlatformText.setBackgroundResource(R.drawable.halllist_center);
				selectSecondaryPlatform();
			} else {
				advancedPlatformText.setBackgroundResource(R.drawable.halllist_right);
				selectAdvancedPlatform();
			}
		} else if (money < AppConfig.chipLimitMid) {
			primaryPlatformText.setBackgroundResource(R.drawable.halllist_center);
			selectPrimaryPlatform();
		} else if (money < AppConfig.chipLimitHigh) {
			secondaryPlatformText.setBackgroundResource(R.drawable.halllist_center);
			selectSecondaryPlatform();

		} else {
			advancedPlatformText.setBackgroundResource(R.drawable.halllist_right);
			selectAdvancedPlatform();
		}
	}
	
	/**
	 * Platform 0 has no quick tables (applyFilters rejects that choice there), so the quick radio
	 * and its label are disabled and greyed.
	 */
	final void selectNewPlatform() {
		quickRoomList.setSearchText(searchKeyword);
		// 禁用快速场选项
		quickRadio.setEnabled(false);
		quickRadioCheck.setEnabled(false);
		quickRadioStr.setEnabled(false);
		quickRadioStr.setTextColor(Color.GRAY);
		MessageCenter.getInstance().setPlatform(0);
		currentPlatform = 1;
		
		currentTab = 0;
		// A preference string keyed per level is checked against RoomManager; when a cached list
		// exists the tab is drawn and filled at once, and loading is requested in either case with
		// hasIP passed along.
		final String ip = PrefsCache.getString("xinshouchang", "");
		boolean hasIP = roomManager.hasCachedList(ip);
		if (hasIP) {
			selectNewPlatformTab();
		}
		// autoStart chooses loadRoomsAuto over loadRooms; both get the same newbie callback and
		// platform.
		if (LanveriaApp.getInstance().autoStart) {
			roomManager.loadRoomsAuto(this,
					new NewbieRoomCallback(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		} else {
			roomManager.loadRooms(this,
					new NewbieRoomCallback(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		}
		// Runs before any new load completes, so minBuyMoney may still hold the value from the
		// previously shown list when no cached list was found.
		showBuyButtonTips();
	}
	
	/**
	 * Same flow as selectNewPlatform for platform 1, except the quick radio is re-enabled and
	 * shown in white.
	 */
	final void selectPrimaryPlatform() {
		commonRoomList.setSearchText(searchKeyword);
		// 激活checkbox 
		quickRadio.setEnabled(true);
		quickRadioCheck.setEnabled(true);
		quickRadioStr.setEnabled(true);
		quickRadioStr.setTextColor(Color.WHITE);
		MessageCenter.getInstance().setPlatform(1);
		currentPlatform = 2;
		currentTab = 1;
		final String ip = PrefsCache.getString("chujichang", "");
		boolean hasIP = roomManager.hasCachedList(ip);
		
		if (hasIP) {
			selectPrimaryPlatformTab();
		}
		if (LanveriaApp.getInstance().autoStart) {
			roomManager.loadRoomsAuto(this,
					new JuniorLoginListener(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		} else {
        roomManager.loadRooms(this,
					new JuniorLoginListener(this),
				MessageCenter.getInstance().getPlatform(), hasIP);
		}
		showBuyButtonTips();
	}
	
	/**
	 * Same flow for platform 2 with its own preference key and IntermediateRoomCallback.
	 */
	final void selectSecondaryPlatform() {
        //激活checkbox 
        middleRoomList.setSearchText(searchKeyword);
        quickRadio.setEnabled(true);
        quickRadioCheck.setEnabled(true);
        quickRadioStr.setEnabled(true);
        quickRadioStr.setTextColor(Color.WHITE);
        MessageCenter.getInstance().setPlatform(2);
        currentPlatform = 3;
        currentTab = 2;
        final String ip = PrefsCache.getString("zhongjichang", "");
        boolean hasIP = roomManager.hasCachedList(ip);
		if (hasIP) {
			selectSecondaryPlatformTab();
		}
		if (LanveriaApp.getInstance().autoStart) {
			roomManager.loadRoomsAuto(this,
					new IntermediateRoomCallback(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		} else {
			roomManager.loadRooms(this,
					new IntermediateRoomCallback(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		}
		showBuyButtonTips();
    }
	
	/**
	 * Same flow for platform 3 with its own preference key and SeniorLoginListener.
	 */
	final void selectAdvancedPlatform() {
		advancedRoomList.setSearchText(searchKeyword);
		//激活checkbox 
		quickRadio.setEnabled(true);
		quickRadioCheck.setEnabled(true);
		quickRadioStr.setEnabled(true);
		quickRadioStr.setTextColor(Color.WHITE);
		MessageCenter.getInstance().setPlatform(3);
		currentPlatform = 4;
		currentTab = 3;
		final String ip = PrefsCache.getString("gaojichang", "");
		boolean hasIP = roomManager.hasCachedList(ip);
		if (hasIP) {
			selectAdvancedPlatformTab();
		}
		if (LanveriaApp.getInstance().autoStart) {
			roomManager.loadRoomsAuto(this,
					new SeniorLoginListener(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		} else {
			roomManager.loadRooms(this,
					new SeniorLoginListener(this),
					MessageCenter.getInstance().getPlatform(), hasIP);
		}
		showBuyButtonTips();
	}
	
	/**
	 * Pattern shared by the toggles: ignore rapid repeat taps, flip the flag, and flip it back
	 * when applyFilters finds no rooms or nothing loaded, so the check mark and the stored value
	 * always show the state actually in effect.
	 */
	final void toggleHideFullRoom() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		hideFullRoom = !hideFullRoom;
		if (!applyFilters()) {
			hideFullRoom = !hideFullRoom;
		}
		if (hideFullRoom) {
			com.umeng.analytics.b.g(this, "btn_hide_fullroom",
	                "游戏场隐藏人满房间");
			listCheckboxCheck.setVisibility(View.VISIBLE);
		} else {
			com.umeng.analytics.b.g(this, "btn_unhide_fullroom",
	                "游戏场取消隐藏人满房间");
			listCheckboxCheck.setVisibility(View.INVISIBLE);
		}
		ImageCache.putBoolean("hidden_man", hideFullRoom);
	}

	final void toggleHideEmptyRoom() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		hideEmptyRoom = !hideEmptyRoom;
		if (!applyFilters()) {
			hideEmptyRoom = !hideEmptyRoom;
		}
		if (hideEmptyRoom) {
			com.umeng.analytics.b.g(this, "btn_hide_emptyroom",
	                "游戏场隐藏空房间");
			listCheckboxCheckKong.setVisibility(View.VISIBLE);
		} else {
			com.umeng.analytics.b.g(this, "btn_unhide_emptyroom",
	                "游戏场取消隐藏空房间");
			listCheckboxCheckKong.setVisibility(View.INVISIBLE);
		}
		ImageCache.putBoolean("hidden_kong", hideEmptyRoom);
	}
	
	/**
	 * Always selects the quick table (commonTable false) rather than inverting it; on the newbie
	 * level applyFilters refuses with reason 1 and the previous value is restored. Visibility 4 is
	 * INVISIBLE and 0 is VISIBLE.
	 */
	final void toggleCommonTable() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		boolean compareCommon = commonTable;		// 临时保存
		commonTable = false;
		if (!applyFilters()) {
			commonTable = compareCommon;			// 恢复	
		}
		quickRadioCheck.setVisibility(commonTable ? 4 : 0);
		commonRadioCheck.setVisibility(commonTable ? 0 : 4);
		ImageCache.putBoolean("common_table", commonTable);
	}
	
	final void toggleFiveRoom() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		boolean compareTag = fiveRoom;

		// The condition reduces to fiveRoom && !otherRoom: unchecking five-player rooms while they
		// are the only checked kind is refused with a banner and an early return that stores
		// nothing. In every other case the flag flips, e.g. both true gives five false, so only
		// other rooms remain.
		if (this.fiveRoom && (!this.fiveRoom || !otherRoom)) {
			if (this.fiveRoom && !otherRoom) {
				LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
				return;
			}
		} else {
			this.fiveRoom = !this.fiveRoom;
		}
		
		if (!applyFilters()) {
			this.fiveRoom = compareTag;
		}
		if (fiveRoom) {
			com.umeng.analytics.b.g(this, "btn_choose_five",
	                "选中五人场");
		} else {
			com.umeng.analytics.b.g(this, "btn_cancel_five",
	                "取消五人场");
		}
		fiveCheckboxCheck.setVisibility(fiveRoom ? 0 : 4);
		ImageCache.putBoolean("is_five_room", fiveRoom);
	}
	
	final void toggleOtherRoom() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		boolean compareTag = otherRoom;

		// Mirror of toggleFiveRoom: unchecking other rooms while they are the only checked kind is
		// refused; otherwise the flag flips and is kept only if rooms remain.
		if (this.otherRoom && (!this.otherRoom || !fiveRoom)) {
			if (this.otherRoom && !fiveRoom) {
				LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
				return;
			}
		} else {
			this.otherRoom = !this.otherRoom;
		}
		
		if (!applyFilters()) {
			this.otherRoom = compareTag;
		}
		if (otherRoom) {
			com.umeng.analytics.b.g(this, "btn_choose_other",
	                "选中其他场");
		} else {
			com.umeng.analytics.b.g(this, "btn_cancel_other",
	                "取消其他场");
		}
		otherCheckboxCheckKong.setVisibility(otherRoom ? 0 : 4);
		ImageCache.putBoolean("is_other_room", otherRoom);
	}

	/**
	 * Counterpart of toggleCommonTable that selects the common table; restored when applyFilters
	 * finds no rooms.
	 */
	final void selectCommonTable() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		boolean compareCommon = commonTable;
		commonTable = true;
		
		if (!applyFilters()) {
			commonTable = compareCommon;			// 恢复
		}
		quickRadioCheck.setVisibility(commonTable ? 4 : 0);
		commonRadioCheck.setVisibility(commonTable ? 0 : 4);
		ImageCache.putBoolean("common_table", commonTable);
	}
	
	/**
	 * Same flip-and-revert pattern for hiding password rooms, stored under "hidden_privateroom".
	 */
	final void togglePrivateRoom() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		hidePrivateRoom = !hidePrivateRoom;
		if (!applyFilters()) {
			hidePrivateRoom = !hidePrivateRoom;

		}
		if (hidePrivateRoom) {
			com.umeng.analytics.b.g(this, "btn_hide_privateroomroom",
	                "游戏场隐藏私人房间");
			privateCheckboxCheck.setVisibility(View.VISIBLE);
		} else {
			com.umeng.analytics.b.g(this, "btn_unhide_privateroomroom",
	                "游戏场取消隐藏私人房间");
			privateCheckboxCheck.setVisibility(View.INVISIBLE);
		}
		ImageCache.putBoolean("hidden_privateroom", hidePrivateRoom);
	}
	
	/**
	 * Each flag falls back to its field initializer when nothing is stored, and all six are read
	 * before the check marks below are set from them.
	 */
	private void init() {
		hideFullRoom = ImageCache.getBoolean("hidden_man",
				Boolean.valueOf(hideFullRoom));
	    hideEmptyRoom = ImageCache.getBoolean("hidden_kong", 
	    		Boolean.valueOf(hideEmptyRoom));
		hidePrivateRoom = ImageCache.getBoolean("hidden_privateroom", Boolean.valueOf(hidePrivateRoom)); 
		commonTable = ImageCache.getBoolean("common_table",
				Boolean.valueOf(commonTable));
		fiveRoom = ImageCache.getBoolean("is_five_room",
				Boolean.valueOf(fiveRoom));
		otherRoom = ImageCache.getBoolean("is_other_room",
				Boolean.valueOf(otherRoom));
		// 初始化标签
		newPlatformText = (TextView) findViewById(R.id.newplatform);
		primaryPlatformText = (TextView) findViewById(R.id.chujiplatform);
		secondaryPlatformText = (TextView)findViewById(R.id.zhongjiplatform);
		advancedPlatformText = (TextView) findViewById(R.id.gaojiplatform);
		// 初始化layout
		xlbLayout = (RelativeLayout) findViewById(R.id.xlb_RelativeLayout);

		xiaolabaImage = (ImageView) findViewById(R.id.halllist_imagexiaolaba);
		marqueeText = (HengPMDTextView) findViewById(R.id.input_halllist);
		activityDestroyed = false;
		// When no socket broadcast has arrived, the marquee is built from the local label and the
		// stored content, joined by "#lanveria#", unless the content already starts with them.
		String prefix = LanveriaApp.getInstance().getString(R.string.xiaolb_m) + "#lanveria#";
		// String.valueOf turns a null broadcast text into "null", so startsWith never throws here.
		if (!SocketManager.broadcastReceived
				&& !String.valueOf(MessageCenter.getInstance().getBroadcastText()).startsWith(prefix)) {
			MessageCenter.getInstance().setBroadcastText(new StringBuilder(prefix)
					           .append(MessageCenter.getInstance().getBroadcastText())
					           .toString());
		}
		marqueeText.startScroll();
		filterButton = (Button) findViewById(R.id.filter_but);
		xlbButton = (Button) findViewById(R.id.filter_xlb);
		// Inflated without a parent because showFilterPopup later hands this view to a
		// PopupWindow.
		filterView = LayoutInflater.from(this).inflate(
				R.layout.halllist_filter, null, false);
		nameText = (TextView) findViewById(R.id.halllist_name);
		nameText.setText(MessageCenter.getInstance().getMnick());
		moneyText = (TextView) findViewById(R.id.user_money);
		moneyText.setText("$" + AppConfig.formatWithCommas(
				MessageCenter.getInstance().getMmoney()));
		roomPager = (HallListViewPager) 
				findViewById(R.id.viewpager);

		// 筛选弹出框中的checkbox
		listCheckbox = (Button) filterView.findViewById(R.id.list_checkbox);
		listCheckboxCheck = (Button) filterView.
				findViewById(R.id.list_checkbox_check);
		listCheckboxStr = (TextView) filterView.findViewById(R.id.list_checkbox_str);
		fiveCheckbox = (Button) filterView.findViewById(R.id.five_checkbox);
		fiveCheckboxCheck = (Button) filterView.findViewById(R.id.five_checkbox_check);
		fiveCheckboxStr = (TextView) filterView.findViewById(R.id.five_checkbox_str);
		otherCheckboxKong = (Button) filterView.findViewById(R.id.other_checkbox_kong);
		otherCheckboxCheckKong = (Button) filterView.findViewById(R.id.other_checkbox_check_kong);
		otherCheckboxStrKong = (TextView) filterView.findViewById(R.id.other_checkbox_str_kong);
		listCheckboxKong = (Button) filterView.findViewById(R.id.list_checkbox_kong);
		listCheckboxCheckKong = (Button) filterView.findViewById(R.id.list_checkbox_check_kong);
		listCheckboxStrKong = (TextView) filterView.findViewById(R.id.list_checkbox_str_kong);

		quickRadio = (Button) filterView.findViewById(R.id.list_radio_quick);
		quickRadioCheck = (Button) filterView.findViewById(R.id.list_radio_quick_check);
		quickRadioStr = (TextView) filterView.findViewById(R.id.list_radio_quick_str);
		commonRadio = (Button) filterView.findViewById(R.id.list_radio_common);
		commonRadioCheck = (Button) filterView.findViewById(R.id.list_radio_common_check);
		commonRadioStr = (TextView) filterView.findViewById(R.id.list_radio_common_str);
		privateCheckbox = (Button) filterView.findViewById(R.id.private_checkbox);
		privateCheckboxCheck = (Button) filterView.findViewById(R.id.private_checkbox_check);
		privateCheckboxStr = (TextView) filterView.findViewById(R.id.private_checkbox_str);
		// Check marks use 0 for VISIBLE and 4 for INVISIBLE, mirroring the restored flags.
		quickRadioCheck.setVisibility(commonTable ? 4 : 0);
		commonRadioCheck.setVisibility(commonTable ? 0 : 4);
		listCheckboxCheck.setVisibility(hideFullRoom ? 0 : 4);
		listCheckboxCheckKong.setVisibility(hideEmptyRoom ? 0 : 4);
		fiveCheckboxCheck.setVisibility(fiveRoom ? 0 : 4);
		//	other Checkbox
        otherCheckboxCheckKong.setVisibility(otherRoom ? 0 : 4); 
		privateCheckboxCheck.setVisibility(hidePrivateRoom ? 0 : 4);
		
		// 房间列表上方的排序图标
		orderIcon1 = (ImageView) findViewById(R.id.order_1);
		orderIcon2 = (ImageView) findViewById(R.id.order_2);
		orderIcon3 = (ImageView) findViewById(R.id.order_3);
		orderIcon4 = (ImageView) findViewById(R.id.order_4);
		resetPlatformTabs();
		hideOrderIcons();
		//初始化
		bianhaoTitle = (TextView) findViewById(R.id.bianhao_name);
		blindTitle = (TextView) findViewById(R.id.blind_title);
		carryTitle = (TextView) findViewById(R.id.carry_title);
		playTitle = (TextView) findViewById(R.id.play_title);

		// 游戏场列表
		quickRoomList = (HallListView) LayoutInflater.from(this).inflate(
				R.layout.halllist_list, null)
				.findViewById(R.id.room_list);
		commonRoomList = (HallListView) LayoutInflater.from(this).inflate(
				R.layout.halllist_list, null)
				.findViewById(R.id.room_list);
		middleRoomList = (HallListView) LayoutInflater.from(this).inflate(
				R.layout.halllist_list, null)
				.findViewById(R.id.room_list);
		advancedRoomList = (HallListView) LayoutInflater.from(this)
				.inflate(R.layout.halllist_list, null)
				.findViewById(R.id.room_list);

		quickRoomList.setVerticalScrollBarEnabled(true);
		// Added in tab order 0 to 3, matching currentTab and the pager index.
		roomListViews.add(quickRoomList);
		roomListViews.add(commonRoomList);
		roomListViews.add(middleRoomList);
		roomListViews.add(advancedRoomList);
		touchListener = new TouchFeedbackListener();
		roomAdapterData = new ArrayList();
		// One adapter is set on all four lists, so whichever page is visible shows the same
		// roomAdapterData content.
		roomListAdapter = new RoomListAdapter(this, this);
		quickRoomList.setAdapter(roomListAdapter);
		commonRoomList.setAdapter(roomListAdapter);
		middleRoomList.setAdapter(roomListAdapter);
		advancedRoomList.setAdapter(roomListAdapter);
		// Must run after the lists and adapter exist, because the select methods call
		// setSearchText on a list and may fill the adapter; roomManager is created in onCreate
		// before init for the same reason.
		updatePlatformHighlight();

		// Set after updatePlatformHighlight so currentPlatform already points at the chosen level.
		roomPager.setAdapter(new RoomPagerAdapter(this));
		roomPager.setCurrentItem(currentPlatform - 1);
		roomPager.setOnPageChangeListener(new TabPageChangeListener(this));

		// 商城
		marketImage = (ImageView) findViewById(R.id.in_market);
	}
	
	/**
	 * Gives every listed view the same click listener; FilterOptionClickListener receives all
	 * filter popup clicks this way.
	 */
	private void bindClickListeners(View.OnClickListener listener, View... views) {
		for (View view : views) {
			view.setOnClickListener(listener);
		}
	}
	
	/**
	 * Needs the views found in init, so onCreate calls it after init.
	 */
	private void bindListeners() {
		// 设定标签点击事件
		filterButton.setOnTouchListener(touchListener);
		filterButton.setOnClickListener(new ShowPopupClickListener(this));
		xlbButton.setOnTouchListener(touchListener);
		xlbButton.setOnClickListener(new PopupChoiceClickListener(this));
		newPlatformText.setOnClickListener(new NewPlayerClickListener(this));
		primaryPlatformText.setOnClickListener(new JuniorRoomClickListener(this));
		secondaryPlatformText.setOnClickListener(new 
				IntermediateTabClickListener(this));
        advancedPlatformText.setOnClickListener(new AdvancedTabClickListener(this));
		// 设定弹出层内点击事件
		if (LanveriaApp.getLoginMethod() == LoginType.FB_TL) {
			filterView.findViewById(R.id.private_row).setVisibility(View.VISIBLE);
			bindClickListeners(clickListener,
				listCheckbox, listCheckboxStr, listCheckboxCheck, 
				listCheckboxKong, listCheckboxStrKong, listCheckboxCheckKong,
				quickRadio, quickRadioStr, quickRadioCheck, commonRadio, commonRadioStr, commonRadioCheck,
				fiveCheckbox, fiveCheckboxCheck, fiveCheckboxStr,
				otherCheckboxKong, otherCheckboxCheckKong, otherCheckboxStrKong,
				privateCheckbox, privateCheckboxCheck, privateCheckboxStr);
		} else {
		    bindClickListeners(clickListener,
				listCheckbox, listCheckboxStr, listCheckboxCheck, 
				listCheckboxKong, listCheckboxStrKong, listCheckboxCheckKong,
				quickRadio, quickRadioStr, quickRadioCheck, commonRadio, commonRadioStr, commonRadioCheck,
				fiveCheckbox, fiveCheckboxCheck, fiveCheckboxStr,
				otherCheckboxKong, otherCheckboxCheckKong, otherCheckboxStrKong);
		}
		// Each column title has its own sort listener.
		bianhaoTitle.setOnClickListener(new SortIdClickListener(this));
		blindTitle.setOnClickListener(new SortBlindClickListener(this));
		carryTitle.setOnClickListener(new SortCarryClickListener(
				this));
		playTitle.setOnClickListener(new SortPlayNumClickListener(this));
		marketImage.setOnClickListener(new StoreClickListener(this));
		marketImage.setOnTouchListener(touchListener);
		xlbLayout.setOnClickListener(new PopupClickListener(this));
		xlbLayout.setOnTouchListener(touchListener);
		xiaolabaImage.setOnClickListener(new SecondPopupClickListener(this));
		xiaolabaImage.setOnTouchListener(touchListener);
		// 游戏场列表点击事件
		ListItemClickListener listItemClickListener = new ListItemClickListener(
				this);
		quickRoomList.setOnItemClickListener(listItemClickListener);
		quickRoomList.setLongClickable(false);
		commonRoomList.setOnItemClickListener(listItemClickListener);
		commonRoomList.setLongClickable(false);
		middleRoomList.setOnItemClickListener(listItemClickListener);
		middleRoomList.setLongClickable(false);
		advancedRoomList.setOnItemClickListener(listItemClickListener);
		advancedRoomList.setLongClickable(false);
	}
	
	/**
	 * 新手场页面点击
	 */
	final void selectNewPlatformTab() {
		resetPlatformTabs();
		hideOrderIcons();
		newPlatformText.setTextColor(Color.WHITE);
		newPlatformText.setBackgroundResource(R.drawable.halllist_left);
		this.sortByBuyinDesc();
		refreshRoomList();

	}
	/**
	 * 初级场页面点击
	 */
	final void selectPrimaryPlatformTab() {
		resetPlatformTabs();
		hideOrderIcons();
		primaryPlatformText.setTextColor(Color.WHITE);
		primaryPlatformText.setBackgroundResource(R.drawable.halllist_center);
		this.sortByBuyinDesc();
		refreshRoomList();

	}

	/**
	 * Exposes isFinishing.
	 */
	final boolean isActivityFinishing() {
		return isFinishing();
	}

	/**
	 * 金币少于最小买入值时，显示购买提示
	 */
	private void showBuyButtonTips() {
		if (TextUtils.isEmpty(searchKeyword) && MessageCenter.getInstance().getMmoney() < minBuyMoney) {
			ViewGroup tipsLayout = (ViewGroup) findViewById(R.id.toast_tips);
			Button buyButton = (Button) findViewById(R.id.btn_buy);
			buyButton.setOnTouchListener(TouchFeedbackListener.getInstance());
			buyButton.setOnClickListener(new BuyClickListener(this));
			// Slides the tip from one own height above its place down into view over 1500 ms; the
			// listener receives the matching upward hide animation and the layout.
			TranslateAnimation showAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			showAnimation.setDuration(1500);
			tipsLayout.setVisibility(View.VISIBLE);
			TranslateAnimation hideAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
			hideAnimation.setDuration(1500);
			showAnimation.setAnimationListener(new TranslateAnimationListener(this, hideAnimation, tipsLayout));
			tipsLayout.startAnimation(showAnimation);
		}
	}

	/**
	 * 高级场页面点击
	 */
	final void selectAdvancedPlatformTab() {
		resetPlatformTabs();
		hideOrderIcons();
		advancedPlatformText.setTextColor(Color.WHITE);
		advancedPlatformText.setBackgroundResource(R.drawable.halllist_right);
		this.sortByBuyinDesc();
		refreshRoomList();
	}

	/**
	 * 中级场页面点击
	 */
	final void selectSecondaryPlatformTab() {
		resetPlatformTabs();
		hideOrderIcons();
		secondaryPlatformText.setTextColor(Color.WHITE);
		secondaryPlatformText.setBackgroundResource(R.drawable.halllist_center);
		this.sortByBuyinDesc();
		refreshRoomList();

	}

	/**
	 * 获取房间列表数据
	 */
	private void refreshRoomList() {
		if (filteredRooms != null && filteredRooms.size()>0) {			// 重置房间列表
			filteredRooms.clear();
			filteredRooms = null;
		}
		if(roomManager !=null ){
			LinkedHashMap tempRooms = roomManager.getRoomMap();
			if (roomManager != null && tempRooms != null &&
					tempRooms.size() > 0) {
				filteredRooms = new ArrayList();
				for (Integer key : (Set<Integer>) tempRooms.keySet()) {		// 为了筛选排序，将map集合转化为相应的数组集合方便使用
					filteredRooms.add((RoomInfo2) tempRooms.get(key));
				}
			
				if (filteredRooms == null) {
					LanveriaApp.getInstance().showBanner(
							getResources().
							getString(R.string.list_parse_fail));
					return;
				}
				// 过滤结果为空时，恢复导致结果为空的筛选条件
				if (TextUtils.isEmpty(searchKeyword) ? !applyFilters(false) : !applyFilters(false, false)) {
					// Undoes only the first filter that emptied the list and stores it; the
					// adapter keeps what applyFilters just gave it. Example: hideEmptyRoom on and
					// every room empty gives reason 3, so without a search all rooms are shown and
					// hideEmptyRoom is saved as false.
					if (filterReason == 2) {
						hideFullRoom = false;
						listCheckboxCheck.setVisibility(View.INVISIBLE);
						ImageCache.putBoolean("hidden_man", hideFullRoom);
					} else if (filterReason == 3) {
						hideEmptyRoom = false;
						listCheckboxCheckKong.setVisibility(View.INVISIBLE);
						ImageCache.putBoolean("hidden_kong", hideEmptyRoom);
					} else if (filterReason == 4) {
						otherRoom = true;
						otherCheckboxCheckKong.setVisibility(View.VISIBLE);
						ImageCache.putBoolean("is_other_room", otherRoom);
					} else if (filterReason == 5) {
						fiveRoom = true;
						fiveCheckboxCheck.setVisibility(View.VISIBLE);
						ImageCache.putBoolean("is_five_room", fiveRoom);
					} else if (filterReason == 6) {
						commonTable = true;
						quickRadioCheck.setVisibility(commonTable ? 4 : 0);
						commonRadioCheck.setVisibility(commonTable ? 0 : 4);
						ImageCache.putBoolean("common_table", commonTable);
					} else if (filterReason == 7) {
						hidePrivateRoom = false;
						privateCheckboxCheck.setVisibility(View.INVISIBLE);
						ImageCache.putBoolean("hidden_privateroom", hidePrivateRoom);
					}
				}
			}
		}
	}

	/**
	 * 拷贝房间列表
	 */
	private ArrayList copyFilteredRooms(){

		// Shallow copy, so the RoomManager filters can remove entries without changing
		// filteredRooms; callers must ensure filteredRooms is non-null, as applyFilters does.
		final ArrayList copy = new ArrayList();	
		for (RoomInfo2 room : (List<RoomInfo2>) filteredRooms) {
			copy.add((Object) room);
		}
		return copy;
	}
	/**
	 * 点击tab之后重新设置	
	 */
	private void resetPlatformTabs() {
		// Unselected tab look: grey text and no background; the select methods then restore the
		// chosen tab's white text and shape.
		newPlatformText.setTextColor(Color.rgb(135, 152, 167));
		newPlatformText.setBackgroundDrawable(null);// 将背景设为null
		primaryPlatformText.setTextColor(Color.rgb(135, 152, 167));
		primaryPlatformText.setBackgroundDrawable(null);
		secondaryPlatformText.setTextColor(Color.rgb(135, 152, 167));
		secondaryPlatformText.setBackgroundDrawable(null);
		advancedPlatformText.setTextColor(Color.rgb(135, 152, 167));
		advancedPlatformText.setBackgroundDrawable(null);
	}
	
	/** 
	 * 填充游戏场列表
	 */
	private void fillRoomAdapter(List tempRooms) {
		// The old list is emptied only when it has entries, and a new list is built and assigned
		// before the adapter is notified.
		if (roomAdapterData != null && roomAdapterData.size() > 0) {
			roomAdapterData.clear();
			roomAdapterData = null;
		}
		ArrayList temp = new ArrayList();
		Iterator iterator = tempRooms.iterator();
		while (iterator.hasNext()) {
			final RoomInfo2 roomInfo2 = (RoomInfo2) iterator.next();
			 final HashMap hashMap = new HashMap();
			// Row keys: text1 id, text2 name, text3 blinds, text4 players, text5 and text6 buy-in
			// range, plus hasPsw and vipLevel.
			hashMap.put("text1", roomInfo2.getTid());
			hashMap.put("text2", roomInfo2.getRoomName());
			// The big blind is shown as twice the small blind, e.g. tblindmin 50 gives "50/100".
			hashMap.put("text3",
					new StringBuilder(String.valueOf(roomInfo2.getTblindmin())).append("/").append(roomInfo2.getTblindmin()*2).toString());
			// Seats as current over maximum, e.g. 3 players of 9 gives "3/9".
			hashMap.put("text4",
					new StringBuilder(String.valueOf(roomInfo2.getPlayerCount())).append("/").append(roomInfo2.getMaxPlayers()).toString());
			hashMap.put("text5", roomInfo2.getTbuymin());
			hashMap.put("text6", roomInfo2.getTbuymax());
			hashMap.put("hasPsw", roomInfo2.hasPassword());
			hashMap.put("vipLevel", roomInfo2.getVipLevel());		
			// Hot tags map a tag to a list of room ids; the first tag whose list contains this
			// room sets hottag 1 and icon to that tag. Without a match hottag ends 0 and icon is
			// absent; with no hot tags neither key is written.
			if(roomManager.getHotTags()!=null&&roomManager.getHotTags().size()>0){
				   // 遍历hotTag
				Iterator<String> titerator = roomManager.getHotTags().keySet().iterator();
				while (titerator.hasNext()) {
					final String tag = titerator.next();
					final LinkedList roomList = (LinkedList) roomManager.getHotTags().get(tag);
					if (roomList.contains(roomInfo2.getTid())) {
						hashMap.put("hottag", 1);
						hashMap.put("icon", tag);
						break;
					}else{
						hashMap.put("hottag", 0);
					}
				}
			}
			temp.add(hashMap);
		}
		roomAdapterData = temp;
		roomListAdapter.notifyDataSetChanged();			// 通知数据进行变化
		// 总是从头显示
		switch (currentTab) {
		// Only the visible level's list is scrolled back to the first row.
		case 0:
			if (quickRoomList != null) {
				this.quickRoomList.setSelection(0);
			}
			break;
		case 1:
			if (commonRoomList != null) {
				this.commonRoomList.setSelection(0);
			}
			break;
		case 2:
			if (middleRoomList != null) {
				this.middleRoomList.setSelection(0);
			}
			break;
		case 3:
			if (advancedRoomList != null) {
				this.advancedRoomList.setSelection(0);
			}
			break;
		}
	}

	/**
	 * 显示提示弹出框
	 */
	public void showAlertPopup(String message) {
		// 107 is the value of popupCode.
		showPopup(107, new AlertPopup(this, message, null));
	}
	
	/**
	 * Uses the two-argument form, so an empty search result shows an empty list instead of a
	 * banner, and no filter flag is reverted.
	 */
	public void setSearchKeyword(String keyword) {
		searchKeyword = keyword;
		applyFilters(false, false);
	}
	
	/**
	 * enteringRoom is set and not cleared in this class, so repeated calls on this instance enter
	 * once. The level is forced to 3 and the room is marked to be entered by id before enterRoom.
	 */
	public void enterAdvancedRoom(int roomid2) {
		if (enteringRoom) {
			return;
		}
		enteringRoom = true;
		currentTab = 3;
		MessageCenter.getInstance().setTargetRoomId(roomid2);

		MessageCenter.getInstance().setRoomLevel(currentTab);
		MessageCenter.getInstance().setEnterMode(1);
		MessageCenter.getInstance().setQuickStart(false);
		MessageCenter.getInstance().setRoomId(roomid2);
		MessageCenter.getInstance().setEnterById(true);
		enterRoom();

	}
	
	/**
	 * Returns to HallActivity and finishes this one.
	 */
	@Override
	public void back() {
		Intent i = new Intent(this, HallActivity.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * The room id is the text of hall_t1 before the first "/", trimmed and converted with
	 * ScreenUtils.getInt, e.g. "1024/abc" gives 1024. The row is tinted with an opaque highlight
	 * color before entering.
	 */
	public void onRoomItemClick(View view) {
		MessageCenter.getInstance().setRoomLevel(currentTab);
		MessageCenter.getInstance().setEnterMode(1);
		view.setBackgroundColor(0xff248cef);		// 表示选中
		final int roomid2 = ScreenUtils.getInt(((TextView) view.findViewById(R.id.hall_t1)).
				getText().toString().split("/")[0].trim());
		MessageCenter.getInstance().setQuickStart(false);
		MessageCenter.getInstance().setRoomId(roomid2);
		Logger.d(this, "LoginCallBack onFailed:" + roomid2);
		enterRoom();
	}
	
	/**
	 * Shows only the first queued NoticeDialog and leaves it in the list.
	 */
	public void showFirstDialog() {
		if (dialogs.size() > 0) {
			((NoticeDialog) dialogs.get(0)).show();	
		}
		
	}
	
	/**
	 * Order matters: the layout must be set before init finds views, and roomManager and
	 * roomListViews must exist before init adds lists and picks a level.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halllist_new);
		backgroundHelper.setBackground(findViewById(R.id.hool), R.drawable.halllist_bg);
		 //友盟统计
	    com.umeng.analytics.b.g(this, "hall_hallList",
                "大厅-进入游戏大厅");
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// 筛选房间
		roomManager = new RoomManager();
		roomListViews = new ArrayList();
		init();
		
		// -1 means the open count has not been read yet in this process, so it is loaded once from
		// "open_times".
		if (PrefsCache.cacheVersion == -1) {
			PrefsCache.cacheVersion = PrefsCache.getInt("open_times", 0);
		}
		// On the third recorded open the search notice is shown once, reads are turned off and the
		// stored count becomes 3; the field itself stays 2.
		if (PrefsCache.cacheVersion == 2 && PrefsCache.enableReads) {
			PrefsCache.enableReads = false;
			PrefsCache.putInt("open_times", PrefsCache.cacheVersion + 1);
			showSearchNotice();
		}

		// 绑定监听
		this.bindListeners();
		// Before that, a full-screen tip image is laid over the root and handed to
		// RemoveImageClickListener together with this activity.
		if (PrefsCache.cacheVersion < 2 && PrefsCache.enableReads) {
			ImageView mytipbg = new ImageView(this, null);
			backgroundHelper.setBackground(mytipbg, R.drawable.hallist_tipbg);
			((RelativeLayout) findViewById(R.id.hool)).addView(
					mytipbg, new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT));
			mytipbg.setOnClickListener(new RemoveImageClickListener(
					this,
					mytipbg));
		}

	}

	/**
	 * The static flag is raised before teardown; the cached bitmap is recycled only if still alive
	 * and the root background is released.
	 */
	@Override
	protected void onDestroy() {
		activityDestroyed = true;
		super.onDestroy();
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
		backgroundHelper.clearBackground(findViewById(R.id.hool));
	}

	/**
	 * 暂停时关闭筛选框，并记录当前语言
	 */
	@Override
	protected void onPause() {
		if (filterPopup != null && filterPopup.isShowing()) {
			filterPopup.dismiss();
		}
		PrefsCache.putInt("game_language_type_record", LocaleUtils.languageType);
		super.onPause();
	}
	
	/**
	 * A stored value above 0 that differs from the current language type triggers
	 * DataStore.refresh; -1 (nothing stored) and 0 skip it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 更换语言需要更新
	    int language_change = PrefsCache.getInt("game_language_type_record", -1);
	    if (language_change > 0) {
			if (LocaleUtils.languageType != language_change) {
				DataStore dataStore = new DataStore();
				dataStore.refresh();
			}
		}
	}
	
	/**
	 * Action 0 is ACTION_DOWN. Activity.onTouchEvent only sees touches no view consumed, so
	 * tapping empty space hides any open soft keyboard.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == 0) {
			// 如果当前有软件盘的话，点击空白地方的时候隐藏掉
			final InputMethodManager inputMethodManager = (InputMethodManager)
					this.getSystemService (INPUT_METHOD_SERVICE);
			if (this.getCurrentFocus() != null &&
					this.getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().
						getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);			// 这个是Activity的响应方法
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
}
