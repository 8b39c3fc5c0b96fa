package com.lanveria.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.lanveria.androidmarket.kakao.R;

/**
 * Fortumo carrier billing is an outside service this app does not include: the screen says it is
 * unavailable and closes, so nothing is charged.
 */
public class FortumoPayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, R.string.pay_unavailable, Toast.LENGTH_LONG).show();
		finish();
	}
}
