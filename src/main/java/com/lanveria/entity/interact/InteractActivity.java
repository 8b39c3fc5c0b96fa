package com.lanveria.entity.interact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.RoomActivity;
import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageCache;
import com.dorraro.config.MoneyFormat;

import java.util.Map;

/**
 * Friends screen. Tab -1 shows the card friends (paged list and a detail panel with send gift,
 * track and delete), tab 1 the gift feed. An extra "msg" above 0 opens the feed first; guests only
 * get the feed. Each tab is loaded the first time it is shown.
 */
public class InteractActivity extends LanveriaActivity {

	InteractHandler handler;
	InteractData interactManager;
	InteractListAdapter friendAdapter;
	InteractDongtaiAdapter replyAdapter;
	ListView friendListView;
	ListView dongtaiListView;
	View friendFooter;
	View dongtaiFooter;
	View dongtaiHeader;
	View friendContent;
	View dongtaiContent;
	View detailPanel;
	TextView friendsTab;
	TextView dongtaiTab;
	Button sendButton;
	Button trackButton;
	Button deleteButton;
	final ColorMatrix grayMatrix = new ColorMatrix();
	int selectedIndex;
	/** Gifts the selected friend can still receive; 0 blocks a send, -1 means sent today. */
	int receivableCount = 1;
	int invitePopupId = 121;
	boolean autoSelectFirst = true;
	boolean loadingMore;
	Map selectedFriend;
	private boolean friendsRequested;
	private boolean dongtaiRequested;
	private ImageView avatarView;
	private ImageView sexView;
	private ImageView vipView;
	private TextView levelView;
	private TextView moneyView;
	private TextView gamesView;
	private TextView locationView;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_interact);
		handler = new InteractHandler(this);
		interactManager = new InteractData(this);
		InteractClickListener listener = new InteractClickListener(this);
		friendsTab = (TextView) findViewById(R.id.text_friends);
		dongtaiTab = (TextView) findViewById(R.id.text_messages);
		friendContent = findViewById(R.id.friend);
		dongtaiContent = findViewById(R.id.content);
		friendListView = (ListView) findViewById(R.id.list);
		dongtaiListView = (ListView) findViewById(R.id.listview);
		detailPanel = findViewById(R.id.userinfoview);
		emptyView = (TextView) findViewById(R.id.empty_panel);
		avatarView = (ImageView) findViewById(R.id.userphoto);
		sexView = (ImageView) findViewById(R.id.sex_img);
		vipView = (ImageView) findViewById(R.id.vip_img);
		levelView = (TextView) findViewById(R.id.level_text);
		moneyView = (TextView) findViewById(R.id.usermoney);
		gamesView = (TextView) findViewById(R.id.paiju);
		locationView = (TextView) findViewById(R.id.city);
		sendButton = (Button) findViewById(R.id.givemoney);
		trackButton = (Button) findViewById(R.id.left_btn);
		deleteButton = (Button) findViewById(R.id.right_btn);
		friendsTab.setOnClickListener(listener);
		dongtaiTab.setOnClickListener(listener);
		sendButton.setOnClickListener(listener);
		trackButton.setOnClickListener(listener);
		deleteButton.setOnClickListener(listener);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		friendListView.setOnItemClickListener(new FriendItemClickListener(this));
		showDetailPanel(false);
		if (AccountUtil.isGuest() || getIntent().getIntExtra("msg", 0) > 0) {
			showTab(1);
		} else {
			showTab(-1);
		}
	}

	InteractHandler getHandler() {
		return handler;
	}

	/** -1 shows the friends, any other value the gift feed; a tab's data loads on first show. */
	void showTab(int tab) {
		boolean friends = tab < 0;
		friendsTab.setSelected(friends);
		dongtaiTab.setSelected(!friends);
		friendContent.setVisibility(friends ? View.VISIBLE : View.GONE);
		dongtaiContent.setVisibility(friends ? View.GONE : View.VISIBLE);
		if (friends && !friendsRequested) {
			friendsRequested = true;
			interactManager.fetchCardFriendIds(new FriendLoadCallback(this));
		} else if (!friends && !dongtaiRequested) {
			dongtaiRequested = true;
			interactManager.fetchCardFriendList(new DongtaiLoadCallback(this));
		}
	}

	void showMessage(String message) {
		LanveriaApp.getInstance().showBanner(message);
	}

	/** 0 ends a friend page load (the footer can be tapped again), 1 the feed load. */
	void hideLoading(int which) {
		if (which == 0) {
			loadingMore = false;
			if (friendFooter != null) {
				friendFooter.findViewById(R.id.cardfriend_footer_pb).setVisibility(View.GONE);
				((TextView) friendFooter.findViewById(R.id.cardfriend_footer_desc)).setText(R.string.cardfriend_more);
				friendFooter.setClickable(true);
			}
		} else {
			findViewById(R.id.loading).setVisibility(View.GONE);
		}
	}

	/** Called once a page of friends was added: the footer offers the next page or says no more. */
	void onCardFriendsChanged() {
		hideLoading(0);
		if (friendAdapter.items.size() >= interactManager.getCardFriendCount()) {
			((TextView) friendFooter.findViewById(R.id.cardfriend_footer_desc)).setText(R.string.cardfriend_no_more);
			friendFooter.setClickable(false);
		}
	}

	void showDetailPanel(boolean show) {
		detailPanel.setVisibility(show ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	void selectItemView(int position, View view) {
		selectedFriend = (Map) friendAdapter.items.get(position);
		if (view != null) {
			view.setSelected(true);
		}
	}

	/**
	 * Fills the detail panel. A playing friend gets the track button once the table is known; an
	 * unknown gift state (2) is asked from the server.
	 */
	void showFriendDetail(String icon, int gender, int exp, int vip, long money, int games, String location,
			int playState, int mid, int canRecieve) {
		Bitmap bitmap = ImageCache.getBitmap(icon);
		if (bitmap != null) {
			avatarView.setImageBitmap(bitmap);
		} else {
			avatarView.setImageResource(gender == 1 ? R.drawable.women_head : R.drawable.men_head);
		}
		sexView.setImageResource(gender == 1 ? R.drawable.sex_women : R.drawable.sex_man);
		switch (vip) {
		case 1:
			vipView.setImageResource(R.drawable.function_vip_blue);
			break;
		case 2:
			vipView.setImageResource(R.drawable.function_vip_silver);
			break;
		case 3:
			vipView.setImageResource(R.drawable.function_vip_gold);
			break;
		case 4:
			vipView.setImageResource(R.drawable.function_vip_violet);
			break;
		default:
			vipView.setImageDrawable(null);
		}
		levelView.setText(String.valueOf(exp));
		moneyView.setText(MoneyFormat.format(money));
		gamesView.setText(String.valueOf(games));
		locationView.setText(location);
		trackButton.setVisibility(View.GONE);
		if (playState > 0) {
			interactManager.requestCardFriends(mid);
		}
		if (canRecieve == 2) {
			refreshSendState(true);
		} else {
			handler.sendMessage(handler.obtainMessage(2, canRecieve));
		}
	}

	/** Applies the send state stored by the handler to the selected friend; true asks again. */
	void refreshSendState(boolean fetch) {
		if (selectedIndex < 0 || selectedIndex >= friendAdapter.items.size()) {
			return;
		}
		selectedFriend = (Map) friendAdapter.items.get(selectedIndex);
		if (fetch) {
			new ReceivableFetchTask(this, 150, null, (Integer) selectedFriend.get("mid")).send();
		}
	}

	/** After a delete: shows the first remaining friend, or the empty panel. */
	void reloadFriendInfo() {
		if (friendAdapter.items.isEmpty()) {
			showDetailPanel(false);
		} else {
			friendListView.performItemClick(null, 0, 0L);
		}
	}

	void showGiftImage(Bitmap bitmap) {
		if (selectedIndex == 0) {
			avatarView.setImageBitmap(bitmap);
		}
	}

	void sendGift(String to, int id, int mode) {
		interactManager.sendMoney(to, id, mode, new SendGiftCallback(this));
	}

	/** Loads the servers of the friend's table; the track button shows when they are known. */
	void loadTidInfo(int tid) {
		interactManager.updateRoom(tid, new ServiceCallback() {
			@Override
			public void reset() {
				trackButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(int status, String message) {
				showMessage(getString(R.string.net_error));
			}

			@Override
			public void load(String key) {
			}

			@Override
			public void save() {
				showMessage(getString(R.string.net_error));
			}

			@Override
			public void saveItem(String key) {
				showMessage(getString(R.string.net_error));
			}

			@Override
			public void remove2(String key) {
				showMessage(getString(R.string.net_error));
			}
		});
	}

	/** Goes to the tracked table; leaving the room comes back here (counter 1). */
	void leaveForTracking() {
		LanveriaApp.counter = 1;
		Intent intent = new Intent(this, RoomActivity.class);
		intent.putExtra("findroom", 1);
		startActivity(intent);
		finish();
	}
}
