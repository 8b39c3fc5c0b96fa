/*
 * Shows the daily task list once DailyTaskManager.loadMissions reports back. On reset, it wraps
 * manager.missions in an adapter, sorts the rows and attaches them. The other callback methods
 * each show a banner, except load, which does nothing.
 */
package com.lanveria.entity.DailyTasks;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;

import java.util.Collections;

/**
 * Daily tasks: the missions of Missions.getById, sorted by MissionComparator, each with a claim
 * button. A failed load shows a banner; a cancelled one leaves the screen.
 */
public class DailyTasksActivity extends LanveriaActivity {

	/**
	 * Owns the mission list and image cache that the adapter reads, so it must outlive the
	 * adapter.
	 */
	final DailyTaskManager manager = new DailyTaskManager();
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailytasks_layout);
		listView = (ListView) findViewById(R.id.list);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		manager.loadMissions(this, new ServiceCallback() {
			@Override
			public void reset() {
				// The adapter keeps the manager's own list, so the sort below reorders
				// manager.missions itself.
				DailyTasksAdapter adapter = new DailyTasksAdapter(DailyTasksActivity.this, manager, manager.missions);
				Collections.sort(adapter.tasks, adapter.comparator);
				listView.setAdapter(adapter);
			}

			@Override
			public void onFailure(int status, String message) {
				LanveriaApp.getInstance().showBanner(getString(R.string.fail));
			}

			@Override
			public void remove2(String key) {
				// Shows the JSON error banner, unlike onFailure and save, which show the generic
				// failure text.
				LanveriaApp.getInstance().showBanner(getString(R.string.json_err));
			}

			@Override
			public void save() {
				LanveriaApp.getInstance().showBanner(getString(R.string.fail));
			}

			@Override
			public void saveItem(String key) {
				// Reports a network error banner.
				LanveriaApp.getInstance().showBanner(getString(R.string.network_err));
			}

			@Override
			public void load(String key) {
			}
		}, 0);
	}
}
