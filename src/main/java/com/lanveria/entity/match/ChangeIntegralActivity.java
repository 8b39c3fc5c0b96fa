/*
 * Shows a match's points. onCreate loads a RewardPresenter with a callback, and refreshData later
 * copies the presenter's info into the views, drawing the status value as five digit images and
 * listing info.rows through IntegralItemAdapter. refreshData writes to the views looked up in
 * findViews, so those lookups must already have run. The full-screen background is set in onCreate
 * and released in onDestroy through the shared BackgroundHelper.
 */
package com.lanveria.entity.match;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.utils.BackgroundHelper;

public class ChangeIntegralActivity extends LanveriaActivity {
	private ImageView[] integralDigitViews;
	private TextView hintText;
	private ListView integralListView;
	String[] descItems = null;
	ChangeIntegralActivity activity = this;

	private BackgroundHelper backgroundHelper=new BackgroundHelper();

	/**
	 * Indexed by digit value, so digitDrawables[7] is the image for 7.
	 */
	private int[] digitDrawables = { R.drawable.change_integral_num_0,
			R.drawable.change_integral_num_1, R.drawable.change_integral_num_2,
			R.drawable.change_integral_num_3, R.drawable.change_integral_num_4,
			R.drawable.change_integral_num_5, R.drawable.change_integral_num_6,
			R.drawable.change_integral_num_7, R.drawable.change_integral_num_8,
			R.drawable.change_integral_num_9 };

	ServiceCallback callback = new IntegralChangeCallback(this);

	/**
	 * Left-pads with zeros up to digits characters, or keeps only the last five characters when
	 * the string is longer; null is treated as empty. With digits set to 5, "123" gives "00123",
	 * "1234567" gives "34567", and null gives "00000".
	 */
	private String padNumber(String numStr, int digits) {
		if (numStr == null)
			numStr = "";
		String result = numStr;

		int size = numStr.length();
		String tmpStr = "";
		if (numStr.length() > digits) {
			tmpStr = numStr.substring(size - 5);
			result = tmpStr;
		} else {
			while (size++ < digits) {
				tmpStr = "0" + result;
				result = tmpStr;
			}

		}
		return result;
	}

	private void findViews() {
		hintText = (TextView) findViewById(R.id.hint_text);

		integralDigitViews = new ImageView[5];
		integralDigitViews[0] = (ImageView) findViewById(R.id.integral_num_1);
		integralDigitViews[1] = (ImageView) findViewById(R.id.integral_num_2);
		integralDigitViews[2] = (ImageView) findViewById(R.id.integral_num_3);
		integralDigitViews[3] = (ImageView) findViewById(R.id.integral_num_4);
		integralDigitViews[4] = (ImageView) findViewById(R.id.integral_num_5);

		integralListView = (ListView) findViewById(R.id.integral_list_view);
	}

	final void refreshData() {
		MatchDetail info = controller.info;
		hintText.setText(Html.fromHtml(info.label));

		// show the value as five digit images
		String statusStr = padNumber(String.valueOf(info.status), 5);
		for (int i = 0; i < 5; i++) {
			// Each character of the padded string becomes an index into digitDrawables, with the
			// leftmost digit going to integralDigitViews[0].
			int index = Integer.valueOf(statusStr.substring(i, i + 1));
			integralDigitViews[i].setBackgroundResource(digitDrawables[index]);
		}

		ListAdapter adapter = new IntegralItemAdapter(this, activity,
				info.rows, info.status);
		integralListView.setAdapter(adapter);
	}

	RewardPresenter controller;

	/**
	 * Returns the first child of the system content frame, which is the root view inflated by
	 * setContentView.
	 */
	public View getContentView2() {
		ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
		return (View) contentParent.getChildAt(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.change_integral);

		backgroundHelper.setBackground(this.findViewById(R.id.changebg), R.drawable.change_integral_bg);// 设置全屏背景图

		com.umeng.analytics.b.g(this, "ac_jifen", "进入积分淘汰赛");

		controller = new RewardPresenter(this);
		// Bit flags 1, 2 and 8 combined, giving 11.
		long options = 1L | 2L | 8L;
		controller.load(callback, options, true);

		// The item descriptions are stored in one string resource, separated by '#'.
		descItems = getString(R.string.integral_item_desc).split("#");

		findViews();
	}

	protected void onDestroy() {
		super.onDestroy();
		backgroundHelper.clearBackground(this.findViewById(R.id.changebg));// 释放回收图片资源
	}

}
