/*
 * Shows the about screen by inflating about_layout; it has no other behaviour.
 */
package com.lanveria.entity.set;

import android.os.Bundle;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;

public class AboutActivity extends LanveriaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
	}
}
