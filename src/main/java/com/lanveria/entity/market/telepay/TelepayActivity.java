/*
 * Screen for choosing a top-up amount and starting payment. onCreate inflates the layout,
 * findViews caches the six amount buttons and the two action buttons, and bindListeners wires them
 * to the three listener classes. Those listeners read and write the package-visible fields price
 * and the buttons directly. price stays 0 until an amount is picked and then holds that amount,
 * and getProductId turns it into the id passed to the popup.
 */
package com.lanveria.entity.market.telepay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.constants.PHPCMDConstants;

public class TelepayActivity extends LanveriaActivity {
	RadioButton radioButton50;
	RadioButton radioButton200;
	RadioButton radioButton500;
	RadioButton radioButton1000;
	RadioButton radioButton1500;
	RadioButton radioButton2000;

	private Button btnOk;
	private Button btnCancel;

	private int requestCode = 324;

	/**
	 * 0 means no amount has been chosen, and PayConfirmListener refuses to pay while it is 0.
	 */
	int price = 0;

	// id passed when showing the telepay popup
	static final int DIALOG_TELEPAY = 714;

	/**
	 * Maps an amount to a product id, using a separate id set when PHPCMDConstants.CURRENT_SID
	 * equals "79". For example, 500 gives 30242 for that sid and 30248 otherwise. Any amount other
	 * than the six listed returns -1.
	 */
	final int getProductId(int price) {
		int productId = -1;
		if (String.valueOf(79).equals(PHPCMDConstants.CURRENT_SID)) {
			switch (price) {
			case 50:
				productId = 30240;
				break;
			case 200:
				productId = 30241;
				break;
			case 500:
				productId = 30242;
				break;
			case 1000:
				productId = 30243;
				break;
			case 1500:
				productId = 30244;
				break;
			case 2000:
				productId = 30245;
				break;
			}
		} else {
			switch (price) {
			case 50:
				productId = 30246;
				break;
			case 200:
				productId = 30247;
				break;
			case 500:
				productId = 30248;
				break;
			case 1000:
				productId = 30249;
				break;
			case 1500:
				productId = 30250;
				break;
			case 2000:
				productId = 30251;
				break;
			}
		}
		return productId;
	}

	private void bindListeners() {
		// bind listeners
		View.OnClickListener listener = new PriceSelectListener(this);
		this.radioButton50.setOnClickListener(listener);
		this.radioButton200.setOnClickListener(listener);
		this.radioButton500.setOnClickListener(listener);
		this.radioButton1000.setOnClickListener(listener);
		this.radioButton1500.setOnClickListener(listener);
		radioButton2000.setOnClickListener(listener);

		btnCancel.setOnTouchListener(TouchFeedbackListener.getInstance());
		btnCancel.setOnClickListener(new ReturnToMarketListener(this));

		btnOk.setOnTouchListener(TouchFeedbackListener.getInstance());
		btnOk.setOnClickListener(new PayConfirmListener(this));
	}

	private void findViews() {
		radioButton50 = (RadioButton) findViewById(R.id.rbutton1);
		radioButton200 = (RadioButton) findViewById(R.id.rbutton2);
		radioButton500 = (RadioButton) findViewById(R.id.rbutton3);
		radioButton1000 = (RadioButton) findViewById(R.id.rbutton4);
		radioButton1500 = (RadioButton) findViewById(R.id.rbutton5);
		radioButton2000 = (RadioButton) findViewById(R.id.rbutton6);

		btnOk = (Button) findViewById(R.id.BtnOK);
		btnCancel = (Button) findViewById(R.id.BtnCancel);
	}

	/**
	 * Unchecks all six buttons; PriceSelectListener calls it before checking the chosen one.
	 */
	final void clearSelection() {
		radioButton50.setChecked(false);
		radioButton200.setChecked(false);
		radioButton500.setChecked(false);
		radioButton1000.setChecked(false);
		radioButton1500.setChecked(false);
		radioButton2000.setChecked(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LanveriaApp.getInstance().logTopActivity(this);
		LanveriaApp.getInstance().logEvent(this, "onCreate");
		LanveriaApp.getInstance().addActivity(this);

		setContentView(R.layout.telepay_layout);

		// findViews must run after setContentView and before bindListeners, which calls methods on
		// the fields it sets.
		findViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LanveriaApp.getInstance().logEvent(this, "onDestroy");
	}
}
