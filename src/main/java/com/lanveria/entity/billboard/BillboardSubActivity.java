package com.lanveria.entity.billboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;

/**
 * One board in detail (extra "com.lanveria.category": 1 chips, 2 big winner, 3 king). The tabs
 * pick the friends (friendType 2) or nationwide (1) list and, for the big winner board, today's
 * list (dailyType 1). A failed load puts the previous type back.
 */
public class BillboardSubActivity extends LanveriaActivity {

	int gameType;
	int dailyType;
	int friendType = 2;
	int previousDailyType;
	int previousFriendType = 2;
	Button dailyTab;
	Button friendTab;
	Button nationTab;
	ListView listView;
	View footerView;
	DetailAdapter adapter;
	BillboardManager billboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billboard_detail);
		gameType = getIntent().getIntExtra("com.lanveria.category", 1);
		dailyType = gameType == 2 ? 1 : 0;
		previousDailyType = dailyType;
		billboardManager = new BillboardManager(this);
		listView = (ListView) findViewById(R.id.list);
		footerView = LayoutInflater.from(this).inflate(R.layout.interact_item_footer, null);
		dailyTab = (Button) findViewById(R.id.billboard_daily_tap);
		friendTab = (Button) findViewById(R.id.sub_tap1);
		nationTab = (Button) findViewById(R.id.sub_tap2);
		TabClickListener2 listener = new TabClickListener2(this);
		dailyTab.setOnClickListener(listener);
		friendTab.setOnClickListener(listener);
		nationTab.setOnClickListener(listener);
		dailyTab.setVisibility(gameType == 2 ? View.VISIBLE : View.GONE);
		int[] titles = { R.string.chip_board, R.string.best_winner_board, R.string.king_of_gamblers_board };
		((TextView) findViewById(R.id.title)).setText(titles[Math.max(0, Math.min(2, gameType - 1))]);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		updateBoardView();
		onTabClicked(R.id.sub_tap1);
	}

	/** Loads the board for the current types; the tab index goes to the callback. */
	void onTabClicked(int viewId) {
		int index = viewId == R.id.billboard_daily_tap ? 0 : (viewId == R.id.sub_tap1 ? 1 : 2);
		billboardManager.fetchBoard(gameType, dailyType, friendType, new BoardLoadCallback(this, index));
	}

	/** Takes the footer off after a page load and enables every tab but the current ones. */
	void updateBoardView() {
		listView.removeFooterView(footerView);
		dailyTab.setEnabled(dailyType != 1);
		friendTab.setEnabled(friendType != 2);
		nationTab.setEnabled(friendType != 1);
	}

	/** STATE_DONE (failed or cancelled) puts the tab's previous type back. */
	void setTabState(int tabIndex, int state) {
		if (state == BoardLoadCallback.STATE_DONE) {
			if (tabIndex == 0) {
				dailyType = previousDailyType;
			} else {
				friendType = previousFriendType;
			}
		}
		updateBoardView();
	}

	void showError(String message) {
		LanveriaApp.getInstance().showBanner(message);
	}

	/** Back goes to the board summary. */
	@Override
	public void back() {
		startActivity(new Intent(this, BillboardActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		if (adapter != null) {
			adapter.release();
		}
		super.onDestroy();
	}
}
