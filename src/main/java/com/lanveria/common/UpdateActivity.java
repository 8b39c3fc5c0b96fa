package com.lanveria.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

/**
 * Offers a new version: its description, a button opening the download page in the browser and
 * one skipping the update. The URL comes from the extra "url", else from LanveriaApp.emptyText.
 */
public class UpdateActivity extends Activity {
	String updateUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateUrl = getIntent().getStringExtra("url");
		if (updateUrl == null) {
			updateUrl = LanveriaApp.emptyText;
		}
		String desc = getIntent().getStringExtra("desc");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.update_title);
		layout.addView(title);
		TextView text = new TextView(this);
		text.setText(desc != null ? desc : LanveriaApp.defaultText);
		layout.addView(text);
		Button update = new Button(this);
		update.setText(R.string.update_select);
		update.setOnClickListener(new UpdateLinkListener(this));
		layout.addView(update);
		Button close = new Button(this);
		close.setText(R.string.cancel);
		close.setOnClickListener(new UpdateCloseListener(this));
		layout.addView(close);
		setContentView(layout);
	}
}
