/*
 * Feeds a grid of payment methods from a SparseArray in which each key serves both as the method's
 * id and as its icon's drawable resource, and each value is the label text. getView highlights the
 * cell whose key equals the popup's selectedPaymentId, so a change of selection shows up when the
 * cells are drawn again.
 */
package com.solratro;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

class PaymentMethodAdapter extends BaseAdapter {

	private Context context;
	private SparseArray methods;
	final ThirdPaymentPopup paymentPopup;

	public PaymentMethodAdapter(ThirdPaymentPopup thirdPaymentPopup,
			Context context, SparseArray methods) {
		super();
		this.paymentPopup = thirdPaymentPopup;
		this.context = context;
		this.methods = methods;
	}

	@Override
	public int getCount() {
		try {
			return methods.size();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Recycled cells skip inflation, which is why both branches of the background choice below
		// have to set a drawable, or a cell would keep its old highlight.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.third_payment_item,
					paymentPopup.paymentGrid, false);
		}

		View iconBgView = convertView.findViewById(R.id.icon_bg);
		if (paymentPopup.selectedPaymentId == getMethods().keyAt(position)) {
			iconBgView.setBackgroundResource(R.drawable.third_payment_item_selected);
		} else {
			iconBgView.setBackgroundResource(R.drawable.third_payment_item_unselected);
		}
		ImageView methodIcon = (ImageView) convertView.findViewById(R.id.method_icon);
		TextView methodText = (TextView) convertView.findViewById(R.id.method_text);
		methodIcon.setBackgroundResource(methods.keyAt(position));
		// Each value has to be a CharSequence; any other type fails this cast.
		methodText.setText((CharSequence) methods.valueAt(position));
		return convertView;
	}

	public SparseArray getMethods() {
		return methods;
	}
}
