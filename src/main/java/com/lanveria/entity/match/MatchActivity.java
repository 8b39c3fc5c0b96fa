/*
 * Shows the match room list and lets the player filter, sort and search it before entering a room.
 * onCreate binds the views and asks RewardPresenter for data. loadData then shows any cached
 * tables from MatchTableManager and requests fresh ones through MatchRefreshCallback, which
 * refills roomItems. Every filter toggle and search goes through displayData, which filters a copy
 * of roomItems and hands the result to the shared RoomListAdapter. A toggle is kept and saved to
 * ImageCache only when that call shows at least one room; otherwise it is reverted. Many fields
 * are package-visible because the listener classes and the callback read and change them directly.
 */
package com.lanveria.entity.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.NoticeDialog;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.DataStore;
import com.lanveria.db.RoomInfo;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MatchActivity extends LanveriaActivity{
	
	MatchTableManager matchManager;
	private TextView nameText;//名字
	private TextView moneyText;//钱数
	private Button filterButton;//筛选(显示隐藏)的小按钮
	private View filterView;
	PopupWindow filterPopup;//筛选本体
	Button listCheckbox;
	Button listCheckboxCheck;
	TextView listCheckboxStr;
	Button listCheckbox2;
	Button listCheckboxCheck2;
	TextView listCheckboxStr2;
	
	Button ninePeoButton;
	Button ninePeoCheck;
	TextView ninePeoStr;
	Button sixPeoButton;
	Button sixPeoCheck;
	TextView sixPeoStr;
	
	/**
	 * Seat-count filters. When both are true or both are false, displayData applies no type
	 * filter. The defaults select the six-only branch, and initViews overrides them with the
	 * values saved in ImageCache.
	 */
	boolean isNinePeo = false;
	boolean isSixPeo = true;
	
	private TextView numbersText;
	private TextView bonusText;
	private TextView serviceChargeText;
	private TextView stateText;
	private TextView helpText;
	
	private ImageView jifenIcon;
	TextView jifenText;
	ImageView orderIcon1;
	ImageView orderIcon2;
	ImageView orderIcon3;
	ImageView orderIcon4;
	
	ListView roomList;
	public final int requestCode = 123;
	RoomListAdapter roomAdapter = null;
	/**
	 * Passed as sortBy and sortOnly to MatchTableManager.sortTables on every redisplay, so
	 * whatever they hold is applied again after each filter change.
	 */
	int sortType = 0;
	boolean forceRefresh = false;
	boolean hideManMatch = false;
	boolean hideEmptyRoom = false;
	/**
	 * Unfiltered rooms from the last load. displayData only ever filters a copy of this list, so
	 * turning a filter off can bring rooms back.
	 */
	ArrayList<RoomInfo> roomItems = new ArrayList<RoomInfo>();
	int roomCount = 0;
	private BackgroundHelper backgroundHelper = new BackgroundHelper();
	int emptyReason = 0;//1 隐藏进行中房间 2 隐藏空房间 3 隐藏六人赛 4 隐藏九人赛
	RewardPresenter matchInfoLoader;
	private String searchKeyword = "";
	
	/**
	 * Static, so these flags outlive a single activity instance. MatchRefreshCallback clears both,
	 * and from then on loadData shows cached tables right away.
	 */
	static boolean firstLoad = true;
	static boolean firstLaunch = true;
	
	private void setClickListeners(View.OnClickListener listener, View... views) {
		for(View view : views){
			view.setOnClickListener(listener);
		}
	}
	
	View.OnClickListener clickListener =new MatchButtonClickListener(this);
	/**
	 * Rebuilds the visible list from roomItems under the current filters and search, and returns
	 * true only when at least one room is shown. The length of sort sets the empty-result
	 * behaviour: zero shows the empty-room banner; one (from MatchRefreshCallback) stays silent so
	 * the caller can undo a filter; two (from setSearchKeyword) also puts the empty list into the
	 * adapter, so a search with no match blanks the list. With no adapter yet it returns false and
	 * does nothing.
	 */
	boolean displayData(int sortBy, boolean sortOnly, boolean... sort) {
		// Reset on each call so an old reason does not carry over. Only the first filter that
		// empties the list is recorded; for example, if filterOutPlaying leaves nothing, the
		// reason is 1 and later filters keep it.
		emptyReason = 0;
		if (this.roomAdapter != null) {
			// A copy is needed because the matchManager filters are called for their effect on the
			// list passed in, and their return values are ignored.
			List<RoomInfo> rooms = this.copyRoomItems();
			if ((rooms != null) && (rooms.size() > 0)) {
				if (hideManMatch) {
					matchManager.filterOutPlaying(rooms);
					if (rooms == null || rooms.size()<1) {
						emptyReason = 1;
					}
				}
				if (hideEmptyRoom) {
					matchManager.filterOutEmpty(rooms);
					if((emptyReason == 0) && (rooms == null || rooms.size()<1)){
						emptyReason = 2;
					}
				}
				if (isNinePeo && !isSixPeo) {
					matchManager.filterOutType6(rooms);
					if((emptyReason == 0) && (rooms == null || rooms.size()<1)){
						emptyReason = 3;
					}
				}
				else if (!isNinePeo && isSixPeo) {
					matchManager.filterOutType9(rooms);
					if((emptyReason == 0) && (rooms == null || rooms.size()<1)){
						emptyReason = 4;
					}
				}
				
				// The search filter runs last and never sets emptyReason, so an empty result
				// caused by search alone leaves it at 0.
				if (!TextUtils.isEmpty(searchKeyword)) {
					matchManager.filterByTid(rooms, searchKeyword);
				}

				if ((rooms != null) && (rooms.size() > 0)) {
					matchManager.sortTables(sortBy, sortOnly, rooms);
					this.roomAdapter.rooms = rooms;
					this.roomAdapter.notifyDataSetChanged();
					return true;
				} else {
					Logger.error(this, "MatchActivity:displayData22");
					if (sort.length == 0) {
						LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
					}
					if (sort.length == 2) {
						if (rooms != null) {
							if (rooms.size() == 0) {
								this.roomAdapter.rooms = rooms;
								this.roomAdapter.notifyDataSetChanged();
							}
						}
					}
				}
			} 
			else {
				Logger.error(this, "MatchActivity:displayData11");
				if (sort.length == 0) {
					LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
				}
			}
		}
		return false;
	}
	
	/**
	 * Flips the nine-seat filter (id 0) or the six-seat filter (id 1), but refuses to clear the
	 * only one selected. The first test reduces to (both on) or (this one off). For example, nine
	 * on and six off with id 0 shows the banner and returns unchanged, while nine off and six on
	 * with id 0 turns nine on. The old pair is saved so it can be restored if displayData shows
	 * nothing; only a kept change updates the check mark, sends the event and is stored.
	 */
	final void toggleSeatOption(int id) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		boolean bl = isNinePeo;
		boolean bl2 = isSixPeo;
		if (id == 0) {
			if (isNinePeo && (isNinePeo && isSixPeo) || !isNinePeo) {
				isNinePeo = !isNinePeo;
			} else if (isNinePeo && !isSixPeo) {
				LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
				return;
			}
		} else if (id == 1) {
			if (isSixPeo && (isSixPeo && isNinePeo) || !isSixPeo) {
				isSixPeo = !isSixPeo;
			} else if (isSixPeo && !isNinePeo) {
				LanveriaApp.getInstance().showBanner(getString(R.string.alert_null_room));
				return;
			}
		}
		if(!displayData(sortType, forceRefresh, new boolean[0])){
			isNinePeo = bl;
			isSixPeo = bl2;
		}else{
			if (id == 0) {
				if (isNinePeo) {
					MobclickAgent.onEvent(this, "btn_match_nine", "淘汰赛添加九人赛");
				} else {
					MobclickAgent.onEvent(this, "btn_match_nine", "淘汰赛取消九人赛");
				}
				ninePeoCheck.setVisibility(isNinePeo ? View.VISIBLE : View.INVISIBLE);
				ImageCache.putBoolean("is_nine_peo", isNinePeo);
			} else if (id == 1) {
				if (isSixPeo) {
					MobclickAgent.onEvent(this, "btn_match_six", "淘汰赛添加六人赛");
				} else {
					MobclickAgent.onEvent(this, "btn_match_six", "淘汰赛取消六人赛");
				}
				sixPeoCheck.setVisibility(isSixPeo ? View.VISIBLE : View.INVISIBLE);
				ImageCache.putBoolean("is_six_peo", isSixPeo);
			}
		}
	}
	
	/**
	 * Binds the header, the sort columns and the list from the activity layout, and binds the
	 * filter controls from match_filter, which is inflated separately and later wrapped by
	 * showFilterPopup. The saved flags are read before the check marks are set, so the marks match
	 * the restored state. This must run before loadData and setOnListener, which use these fields.
	 */
	private void initViews() {
		this.nameText= (TextView)findViewById(R.id.halllist_name);
		this.nameText.setText(MessageCenter.getInstance().getMnick());
		this.moneyText = (TextView)findViewById(R.id.user_money);
		this.moneyText.setText("$"+ AppConfig.formatWithCommas(MessageCenter.getInstance().getMmoney()));
		
		this.hideManMatch = ImageCache.getBoolean("hidden_man_match", this.hideManMatch);
		this.hideEmptyRoom = ImageCache.getBoolean("hidden_kong_match", this.hideEmptyRoom);
		this.isNinePeo = ImageCache.getBoolean("is_nine_peo", this.isNinePeo);
		this.isSixPeo = ImageCache.getBoolean("is_six_peo", this.isSixPeo);
		
		numbersText = (TextView)findViewById(R.id.numbers);
		bonusText = (TextView)findViewById(R.id.bonus);
		serviceChargeText = (TextView)findViewById(R.id.servicecharge);
		stateText = (TextView)findViewById(R.id.state);
		helpText = (TextView)findViewById(R.id.match_help_text);
		
		this.filterButton = (Button)findViewById(R.id.filter_but);
		this.jifenIcon = (ImageView)findViewById(R.id.jifen_icon);
		this.jifenText = (TextView)findViewById(R.id.jifen_text);
		this.filterView = LayoutInflater.from(this).inflate(R.layout.match_filter, null, false);
		
		this.orderIcon1 = (ImageView)findViewById(R.id.order_1);
		this.orderIcon2 = (ImageView)findViewById(R.id.order_2);
		this.orderIcon3 = (ImageView)findViewById(R.id.order_3);
		this.orderIcon4 = (ImageView)findViewById(R.id.order_4);
		
		this.ninePeoButton = (Button)filterView.findViewById(R.id.nine_peo);
		this.ninePeoCheck = (Button)filterView.findViewById(R.id.nine_peo_check);
		this.ninePeoStr = (TextView)filterView.findViewById(R.id.nine_peo_str);
		this.sixPeoButton = (Button)filterView.findViewById(R.id.six_peo);
		this.sixPeoCheck = (Button)filterView.findViewById(R.id.six_peo_check);
		this.sixPeoStr = (TextView)filterView.findViewById(R.id.six_peo_str);
		
		this.listCheckbox = (Button)filterView.findViewById(R.id.list_checkbox);
		this.listCheckboxCheck = (Button)filterView.findViewById(R.id.list_checkbox_check);
		this.listCheckboxStr = (TextView)filterView.findViewById(R.id.list_checkbox_str);
		this.listCheckbox2 = (Button)filterView.findViewById(R.id.list_checkbox2);
		this.listCheckboxCheck2 = (Button)filterView.findViewById(R.id.list_checkbox_check2);
		this.listCheckboxStr2 = (TextView)filterView.findViewById(R.id.list_checkbox_str2);
		if(hideManMatch){
			this.listCheckboxCheck.setVisibility(View.VISIBLE);
		}else{
			this.listCheckboxCheck.setVisibility(View.INVISIBLE);
		}
		if(hideEmptyRoom){
			listCheckboxCheck2.setVisibility(View.VISIBLE);
		}else{
			listCheckboxCheck2.setVisibility(View.INVISIBLE);
		}
		this.ninePeoCheck.setVisibility(isNinePeo?View.VISIBLE:View.INVISIBLE);
		this.sixPeoCheck.setVisibility(isSixPeo?View.VISIBLE:View.INVISIBLE);
		
		this.roomList = (ListView)findViewById(R.id.room_list);
		this.roomList.setVerticalScrollBarEnabled(true);
	}
	
	/**
	 * Formats a score with at most one decimal. The value is rounded half-up to one place (4 is
	 * BigDecimal.ROUND_HALF_UP) and its tenths digit is checked. If that digit is zero, the whole
	 * number is returned: 3.04 rounds to 3.0 and gives 3. Otherwise the float's own text is cut
	 * after its first decimal: 2.5 gives 2.5.
	 */
	final String formatScore(float score) {
		BigDecimal b = new BigDecimal(score);
		float i = b.setScale(1, 4).floatValue();
		String sl = new StringBuilder(String.valueOf(i)).toString();
		int decimal = sl.lastIndexOf(".") + 1;
		String s = sl.substring(decimal, decimal + 1);
		if (s.equals("0")) {
			return b.setScale(0, 4) + "";
		}
		else {
			return new StringBuilder(String.valueOf(score)).toString().substring(0,
					new StringBuilder(String.valueOf(score)).toString().lastIndexOf(".") + 2);
		}
	}
	
	/**
	 * Sets LanveriaApp.counter and a findroom extra to 3, starts RoomActivity, then finishes this
	 * activity so it leaves the back stack.
	 */
	final void goToRoom() {
		LanveriaApp.counter = 3;
		Intent intent = new Intent(this, RoomActivity.class);
		intent.putExtra("findroom", 3);
		startActivity(intent);
		finish();
	};
	
	final void hideOrderIcons(){
		this.orderIcon1.setVisibility(View.GONE);
		this.orderIcon2.setVisibility(View.GONE);
		this.orderIcon3.setVisibility(View.GONE);
		this.orderIcon4.setVisibility(View.GONE);
	}
	
	/**
	 * The popup is created once and reused. The empty BitmapDrawable background together with
	 * setOutsideTouchable lets a touch outside the popup dismiss it. The size and position pass
	 * through ScreenUtils scaling.
	 */
	final void showFilterPopup(){
		if(this.filterPopup == null){
			this.filterPopup = new PopupWindow(filterView, ScreenUtils.scaleX(400), ScreenUtils.scaleY(140), false);
			this.filterPopup.setBackgroundDrawable(new BitmapDrawable());
			this.filterPopup.setOutsideTouchable(true);
		}
		this.filterPopup.setFocusable(false);
		this.filterPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, ScreenUtils.scaleX(330),
				ScreenUtils.scaleY(65));
		this.filterPopup.setFocusable(true);
	}
	
	/**
	 * Shows the help notice inside notice_lay and gives that same layout to
	 * HideOnAnimationEndListener. MatchRefreshCallback calls this while the stored open count is
	 * below 3.
	 */
	final void showNotice() {
		RelativeLayout rootlayout = (RelativeLayout)findViewById(R.id.notice_lay);
		String guide = LanveriaApp.getInstance().getResources().getString(R.string.hallist_help_notice);
		NoticeDialog noticediag = new NoticeDialog(rootlayout, ScreenUtils.scaleX(585), ScreenUtils.scaleY(40), new HideOnAnimationEndListener(this, rootlayout), 2500L, guide);
		noticediag.show();
	}
	
	/**
	 * Follows the same pattern as toggleSeatOption: flip, redisplay, and flip back on failure (the
	 * ternary is a plain negation). A filter that would empty the list therefore never sticks.
	 */
	final void toggleHideManMatch() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		hideManMatch = !hideManMatch;
		if(!displayData(sortType, forceRefresh, new boolean[0])){
			hideManMatch = !hideManMatch?true:false;
		}else{
			if(hideManMatch){
				MobclickAgent.onEvent(this, "btn_hide_playing", "淘汰赛隐藏进行中房间");
				listCheckboxCheck.setVisibility(View.VISIBLE);
			}else{
				MobclickAgent.onEvent(this, "btn_unhide_playing", "淘汰赛取消隐藏进行中房间");
				listCheckboxCheck.setVisibility(View.INVISIBLE);
			}
			ImageCache.putBoolean("hidden_man_match", hideManMatch);
		}
	}
	
	/**
	 * Must run after initViews, since every target view is looked up there. The ten filter views
	 * all share the single clickListener instance.
	 */
	private void setOnListener() {
		this.filterButton.setOnTouchListener(new TouchFeedbackListener());
		this.filterButton.setOnClickListener(new ShowPopupClickListener(this));
		this.helpText.setOnClickListener(new HelpClickListener(this));
		this.roomList.setOnItemClickListener(new MatchItemClickListener(this));
		this.numbersText.setOnClickListener(new IdSortClickListener(this));
		this.bonusText.setOnClickListener(new RewardSortClickListener(this));
		this.serviceChargeText.setOnClickListener(new FeeSortClickListener(this));
		this.stateText.setOnClickListener(new StatusSortClickListener(this));
		setClickListeners(clickListener, new View[] {listCheckbox, listCheckboxStr, listCheckbox2, listCheckboxStr2, listCheckboxCheck, listCheckboxCheck2, ninePeoButton, ninePeoStr, sixPeoButton, sixPeoStr});
		this.jifenIcon.setOnTouchListener(new TouchFeedbackListener());
		this.jifenIcon.setOnClickListener(new OpenExchangeClickListener(this));
	}
	
	/**
	 * Shallow copy: the list is new, but the RoomInfo objects are the same ones held by roomItems.
	 */
	private ArrayList<RoomInfo> copyRoomItems() {
		ArrayList<RoomInfo> tempitems = new ArrayList<RoomInfo>();
		for (RoomInfo item : roomItems) {
			tempitems.add(item);
		}
		return tempitems;
	}
	
	/**
	 * Unless this is the first launch, shows the cached tables at once, sorted by score, and
	 * mirrors them into roomItems. loadTables is always called afterwards; its callback rebuilds
	 * the adapter from matchManager.tables. With no cache, or on first launch, the list has no
	 * adapter until then, so displayData does nothing in the meantime.
	 */
	private void loadData(){
		matchManager = new MatchTableManager(this);
		matchManager.tables = matchManager.getCachedTables();
		if ((matchManager.tables != null && matchManager.tables.size() > 0) && (!firstLaunch)) {
			matchManager.sortByScore(true, matchManager.tables);
			this.roomAdapter = new RoomListAdapter(this, this, matchManager.tables);
			this.roomList.setAdapter(roomAdapter);
			this.roomItems.clear();
			for (RoomInfo info : matchManager.tables) {
				this.roomItems.add(info);
			}
		}
		matchManager.loadTables(new MatchRefreshCallback(this), matchManager.tables, firstLaunch);
		this.jifenText.setText(new StringBuilder(String.valueOf(roomCount)).toString());
	}
	
	final void toggleHideEmptyRoom() {
		if (AccountUtil.isFastClick()) {
			return;
		}
		hideEmptyRoom = !hideEmptyRoom;
		if(!displayData(sortType, forceRefresh, new boolean[0])){
			hideEmptyRoom = !hideEmptyRoom? true:false;
		}else{
			if(hideEmptyRoom){
				MobclickAgent.onEvent(this, "btn_hide_match_emptyroom", "淘汰赛隐藏空房间");
				listCheckboxCheck2.setVisibility(View.VISIBLE);
			}else{
				MobclickAgent.onEvent(this, "btn_unhide_match_emptyroom", "淘汰赛取消隐藏空房间");
				listCheckboxCheck2.setVisibility(View.INVISIBLE);
			}
			ImageCache.putBoolean("hidden_kong_match", hideEmptyRoom);
		}
	}
	
	/**
	 * The two-element array makes displayData push an empty result into the adapter without a
	 * banner, so a search with no match clears the old rows.
	 */
	public void setSearchKeyword(String keyword) {
		this.searchKeyword = keyword;
		this.displayData(this.sortType, this.forceRefresh, new boolean[] {false,false});
	}
	
	private ServiceCallback loadCallback = new MatchDataCallback(this);

	@Override
	public void back() {
		startActivity(new Intent(MatchActivity.this, HallActivity.class));
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(PrefsCache.cacheVersion == -1){
			PrefsCache.cacheVersion = PrefsCache.getInt("open_times", 0);
		}
		setContentView(R.layout.match_new);
		backgroundHelper.setBackground(findViewById(R.id.hool), R.drawable.halllist_bg);
		MobclickAgent.onEvent(this, "hall_match", "大厅-进入淘汰赛");
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		matchInfoLoader = new RewardPresenter(this);
		initViews();
		matchInfoLoader.load(loadCallback,1,false);
		loadData();
		setOnListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backgroundHelper.clearBackground(findViewById(R.id.hool));
	}
	
	@Override
	protected void onPause() {
		if(filterPopup != null && filterPopup.isShowing()){
			filterPopup.dismiss();
		}
		PrefsCache.putInt("game_language_type_record", LocaleUtils.languageType);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A recorded value above 0 that differs from the current language triggers a DataStore
		// refresh; -1, meaning nothing was recorded, skips it.
		int lastLanguageType = PrefsCache.getInt("game_language_type_record", -1);
		if (lastLanguageType > 0 && LocaleUtils.languageType != lastLanguageType) {
			DataStore dataStore = new DataStore();
			dataStore.refresh();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null){
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
}
