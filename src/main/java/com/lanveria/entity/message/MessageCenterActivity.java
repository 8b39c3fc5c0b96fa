/*
 * Shows one list of notices at a time, with two buttons acting as tabs: the pressed button is
 * disabled and the other enabled. Each press starts a LoadTask that fetches in the background into
 * its own list. onPostExecute then swaps that list into the shared rows, refreshes the
 * SimpleAdapter and, on success, clears the hall counter for that tab. onCreate opens the system
 * tab.
 */
package com.lanveria.entity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Messages opened from the hall: the system notices and the player's private messages, one tab
 * each, both loaded with "Members.getNoticeForPhone" (type 1 system, 2 private).
 */
public class MessageCenterActivity extends LanveriaActivity implements View.OnClickListener {
	private Button systemButton, userButton;
	private ListView messageList;
	/**
	 * This is the adapter's backing list. Only onPostExecute changes it; doInBackground fills the
	 * task's own list instead.
	 */
	private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_message);
		systemButton = (Button) findViewById(R.id.messages_system);
		userButton = (Button) findViewById(R.id.messages_user);
		messageList = (ListView) findViewById(R.id.message_list);
		// Each row map gives "dec" to message_dec and "date" to message_date.
		adapter = new SimpleAdapter(this, rows, R.layout.message_row, new String[] { "dec", "date" },
				new int[] { R.id.message_dec, R.id.message_date });
		messageList.setAdapter(adapter);
		systemButton.setOnClickListener(this);
		userButton.setOnClickListener(this);
		// Opening the screen acts like pressing the system tab, so its notices load at once.
		onClick(systemButton);
	}

	@Override
	public void onClick(View v) {
		// Disabling the pressed tab both shows which tab is active and stops it being pressed
		// again.
		systemButton.setEnabled(v != systemButton);
		userButton.setEnabled(v != userButton);
		// The system button asks for type 1; any other view asks for type 2.
		SyncTaskLauncher.start(this, "", true, new LoadTask(v == systemButton ? 1 : 2));
	}

	private class LoadTask extends BackgroundTask {
		private final int type;
		/**
		 * Each task has its own request, so onCancelled aborts only this task's call.
		 */
		private final PhpResponse response = new PhpResponse();
		private final PhpRequest request = new PhpRequest();
		private final List<Map<String, Object>> loaded = new ArrayList<Map<String, Object>>();

		LoadTask(int type) {
			this.type = type;
		}

		@Override
		public void doInBackground() {
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			params.put("type", type);
			request.setMode(0);
			request.send(response, PHPCMDConstants.Members_getNoticeForPhone, params,
					PHPCMDConstants.Members_getNoticeForPhone_TIMEOUT);
			// The notices are expected under "ret" and then "noticeList" in the reply data.
			JSONArray list = JsonHelper.getArray(JsonHelper.getObject(response.data, "ret"), "noticeList");
			// A nonzero code or a missing list skips the loop, leaving loaded empty.
			for (int i = 0; response.code == 0 && list != null && i < list.length(); i++) {
				JSONObject item = list.optJSONObject(i);
				if (item != null) {
					Map<String, Object> row = new HashMap<String, Object>();
					// The row text is title, a line break, then content; a missing key gives an
					// empty string from optString.
					row.put("dec", item.optString("title") + "\n" + item.optString("content"));
					row.put("date", item.optString("time"));
					loaded.add(row);
				}
			}
		}

		@Override
		public void onPostExecute() {
			// Rows are cleared before the new ones are added, so an empty or failed load empties
			// the list instead of showing the other tab's notices.
			rows.clear();
			rows.addAll(loaded);
			adapter.notifyDataSetChanged();
			// Counters are reset only on success, so a failed load leaves the badge as it was.
			if (response.code == 0) {
				// Opened messages are read: the hall badge starts again from zero.
				if (type == 1) {
					MessageCenter.getInstance().setNoticeCount(0);
				} else {
					MessageCenter.getInstance().setMessageCount(0);
				}
			}
		}

		@Override
		public void onCancelled() {
			// Cancelling the task also aborts its network request.
			request.abort();
		}
	}
}
