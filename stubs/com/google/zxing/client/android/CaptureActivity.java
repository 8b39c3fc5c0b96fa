// A stand-in for the QR scanner screen of a ZXing Android port (no Maven package serves it).
// There is no camera here: the code is typed in (or given as the "CODE" extra), or read from a
// picture handed over as the "IMAGE_PATH" extra and decoded with the served com.google.zxing:core.
// It answers like the scanner: resultCode 1 with the text in the extra "CODE".
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity implements View.OnClickListener {
	public static final int RESULT_CODE = 1;
	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = getIntent().getStringExtra("CODE");
		String image = getIntent().getStringExtra("IMAGE_PATH");
		if (code == null && image != null) {
			code = decode(BitmapFactory.decodeFile(image));
		}
		if (code != null) {
			answer(code);
			return;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		input = new EditText(this);
		Button ok = new Button(this);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(this);
		layout.addView(input);
		layout.addView(ok);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		answer(input.getText().toString().trim());
	}

	/** The text of the QR code in the picture, or null when none is found. */
	static String decode(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(w, h, pixels)))).getText();
		} catch (Exception e) {
			return null;
		}
	}

	private void answer(String code) {
		Intent data = new Intent();
		data.putExtra("CODE", code);
		setResult(RESULT_CODE, data);
		finish();
	}
}
