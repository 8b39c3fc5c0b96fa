/*
 * Builds the level list once on create. Level thresholds come from DataStore and icons from
 * MessageCenter, and each level becomes a map that SimpleAdapter binds by key to the item layout's
 * views.
 */
package com.lanveria.entity.gradedesc;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.db.DataStore;
import com.lanveria.message.MessageCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Level help opened from the hall: one row per level with its icon, grade name and the
 * experience it starts at.
 */
public class GradeDescActivity extends LanveriaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_gradedesc);
		DataStore dataStore = new DataStore();
		int[] levelPoints = dataStore.getLevelPoints();
		int[] icons = MessageCenter.getInstance().levelIcons;
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// A null threshold array gives an empty list.
		for (int i = 0; levelPoints != null && i < levelPoints.length; i++) {
			// Level i starts where level i-1 ends: with thresholds {100, 300}, LV0 starts at 0 and
			// LV1 at 100.
			int start = i == 0 ? 0 : levelPoints[i - 1];
			Map<String, Object> row = new HashMap<String, Object>();
			// Levels past the last icon reuse the last one.
			row.put("icon", icons[Math.min(i, icons.length - 1)]);
			// The grade name is looked up by the start experience passed as text.
			row.put("title", "LV" + i + " " + dataStore.getGradeName(String.valueOf(start)));
			row.put("text", start + " EXP");
			rows.add(row);
		}
		((ListView) findViewById(R.id.gradedesc_list)).setAdapter(new SimpleAdapter(this, rows,
				R.layout.help_gradedesc_item, new String[] { "icon", "title", "text" },
				new int[] { R.id.ia_level, R.id.level_title, R.id.level_text }));
	}
}
