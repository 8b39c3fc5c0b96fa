package com.lanveria.entity.huodong;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.SyncTaskLauncher;
import com.solratro.QuestionnairePopup;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Events screen: up to six event tabs from Act.getNowAct. A tab's reward state is loaded by
 * HuodongLoadTask when the tab is first picked; the event with id "mianfei" lists the partner
 * games instead. The reward button claims the reward (type 0), opens the lottery wheel (type 1)
 * or the questionnaire (type 2).
 */
public class ManyGameHuoDongActivity extends LanveriaActivity {

	List<PromoActivity> promoList;
	public ActivityPage huodongManager;
	ListView listView;
	View loadingView;
	Button rewardButton;
	float scale = 1f;
	String gameId;
	String actionName;
	int rewardType;
	int rewardCount = 1;
	LinkedHashMap questions;
	private final int[] tabIds = { R.id.rbutton1, R.id.rbutton2, R.id.rbutton3, R.id.rbutton4, R.id.rbutton5, R.id.rbutton6 };
	private int currentTab = -1;
	private int loadedTab = -1;
	private View contentView;
	private TextView titleView;
	private TextView descView;
	private TextView timeView;
	private ImageView bannerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_huodong_many);
		huodongManager = new ActivityPage(this);
		listView = (ListView) findViewById(R.id.list);
		loadingView = findViewById(R.id.loading);
		rewardButton = (Button) findViewById(R.id.get_award);
		contentView = findViewById(R.id.content);
		titleView = (TextView) findViewById(R.id.title);
		descView = (TextView) findViewById(R.id.desc);
		timeView = (TextView) findViewById(R.id.time);
		bannerView = (ImageView) findViewById(R.id.imageView);
		for (int i = 0; i < tabIds.length; i++) {
			final int index = i;
			findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(index);
				}
			});
		}
		rewardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRewardClick();
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		refreshData();
	}

	/** The questionnaire's window takes no keys, so BACK asks its exit question here. */
	@Override
	public void onBackPressed() {
		BasePopup popup = getPopup(120);
		if (popup instanceof QuestionnairePopup && popup.isShowing()) {
			((QuestionnairePopup) popup).confirmExit();
			return;
		}
		super.onBackPressed();
	}

	/** Loads the event list; ActivityNetErrorListener then opens the first tab. */
	void refreshData() {
		loadedTab = -1;
		SyncTaskLauncher.start(this, getString(R.string.listgetting), true,
				new GetNowActTask(huodongManager, new ActivityNetErrorListener(this)));
	}

	/** Loads the current tab's reward state again. */
	void reloadData() {
		int tab = currentTab < 0 ? 0 : currentTab;
		loadedTab = -1;
		selectTab(tab);
	}

	/** After a questionnaire popup closed: the reward state may have changed. */
	void reloadRewardList() {
		reloadData();
	}

	void dismissPopup(int id) {
		closePopup(id);
	}

	/**
	 * Shows tab index; a tab not loaded yet is first loaded by HuodongLoadTask, which calls back
	 * here once the reward state is known.
	 */
	void selectTab(int index) {
		List<PromoItem> pages = huodongManager.pages;
		if (index >= pages.size() || index >= tabIds.length) {
			return;
		}
		PromoItem page = pages.get(index);
		if (index != loadedTab) {
			loadedTab = index;
			loadingView.setVisibility(View.VISIBLE);
			SyncTaskLauncher.start(this, null, false, new HuodongLoadTask(this, page.actId, page.type, index, scale));
			return;
		}
		currentTab = index;
		gameId = page.actId;
		actionName = page.actId;
		rewardType = index;
		for (int i = 0; i < tabIds.length; i++) {
			Button tab = (Button) findViewById(tabIds[i]);
			tab.setVisibility(i < pages.size() ? View.VISIBLE : View.GONE);
			tab.setText(i < pages.size() ? pages.get(i).title : "");
			tab.setSelected(i == index);
		}
		boolean promo = "mianfei".equals(page.actId);
		listView.setVisibility(promo ? View.VISIBLE : View.GONE);
		contentView.setVisibility(promo ? View.GONE : View.VISIBLE);
		if (promo) {
			rewardButton.setVisibility(View.GONE);
			return;
		}
		titleView.setText(page.title);
		descView.setText(page.desc);
		timeView.setText(page.startTime + " - " + page.endTime);
		if (page.bannerUrl != null && page.bannerUrl.length() > 0) {
			final String url = page.bannerUrl;
			huodongManager.loadIcon(new ServiceCallback() {
				@Override
				public void reset() {
					bannerView.setImageBitmap((Bitmap) huodongManager.getIconCache().get(url));
				}

				@Override
				public void onFailure(int status, String message) {
				}

				@Override
				public void load(String key) {
				}

				@Override
				public void save() {
				}

				@Override
				public void saveItem(String key) {
				}

				@Override
				public void remove2(String key) {
				}
			}, url);
		}
	}

	/** Text sizes of the event page follow the screen scale. */
	void applyScale(float scale) {
		titleView.setTextSize(18 * scale);
		descView.setTextSize(14 * scale);
		timeView.setTextSize(12 * scale);
	}

	private void onRewardClick() {
		if (currentTab < 0) {
			return;
		}
		int type = huodongManager.pages.get(currentTab).type;
		if (type == 1 || type == 2) {
			SyncTaskLauncher.start(this, "", false, new ZhuanpanButtonTask(this, actionName, type == 1, currentTab));
		} else {
			huodongManager.requestReward(new RewardListener(this), actionName, rewardType, rewardCount);
		}
	}
}
