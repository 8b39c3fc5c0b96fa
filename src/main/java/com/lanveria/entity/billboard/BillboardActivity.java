package com.lanveria.entity.billboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.MedalManager;
import com.lanveria.common.view.TabIndicator;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.db.DataStore;
import com.lanveria.db.MedalRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaderboards and achievements. The billboard tab lists the three boards with the summary from
 * Topboard.getSummary (a row opens BillboardSubActivity); the achievement tab shows the medal
 * shelves built by ListBuildCallback from the stored medals and the owned ids.
 */
public class BillboardActivity extends LanveriaActivity {

	BillboardManager billboardManager;
	CategoryAdapter categoryAdapter;
	ListView categoryList;
	PinedListView achievementList;
	Button billboardTab;
	Button achievementTab;
	TabIndicator tabIndicator;
	BillboardHandler mHandler;
	List<MedalRecord> medalRecords;
	final ArrayList handMedalRows = new ArrayList();
	final ArrayList chipMedalRows = new ArrayList();
	final ArrayList titleMedalRows = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billboard);
		billboardManager = new BillboardManager(this);
		mHandler = new BillboardHandler(this);
		categoryList = (ListView) findViewById(R.id.list);
		achievementList = (PinedListView) findViewById(R.id.listview);
		achievementList.setActivity(this);
		billboardTab = (Button) findViewById(R.id.billboard_tap);
		achievementTab = (Button) findViewById(R.id.achievement_tap);
		tabIndicator = new TabIndicator(findViewById(R.id.choose_bar));
		TabClickListener listener = new TabClickListener(this, this);
		billboardTab.setOnClickListener(listener);
		achievementTab.setOnClickListener(listener);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		billboardTab.setEnabled(false);
		billboardManager.fetchSummary(new CategoryFetchCallback(this));
	}

	/** Reads the stored medals, then asks for the owned ids; ListBuildCallback builds the shelves. */
	void loadAchievements() {
		medalRecords = new DataStore().getMedals();
		MedalManager.loadOwnedMedals(this, new ListBuildCallback(this));
	}

	/** Shows the three shelves (hand, chip, title) under a pinned header. */
	void showAchievements() {
		List titles = new ArrayList();
		titles.add(getString(R.string.achievement_hand));
		titles.add(getString(R.string.achievement_chip));
		titles.add(getString(R.string.achievement_title));
		ArrayList rows = new ArrayList();
		rows.add(handMedalRows);
		rows.add(chipMedalRows);
		rows.add(titleMedalRows);
		achievementList.setHeaderView(LayoutInflater.from(this).inflate(R.layout.achievement_header, achievementList, false));
		achievementList.setAdapter(new BillboardAdapter(this, achievementList, titles, rows));
	}

	/** Medal pictures sit next to the medal data on the API server. */
	String getImageUrl(String id) {
		return PHPCMDConstants.CURRENT_URL.replace("/api/api.php", "") + "/data/medal/" + id + ".png";
	}

	@Override
	protected void onDestroy() {
		if (categoryAdapter != null) {
			categoryAdapter.release();
		}
		super.onDestroy();
	}
}
