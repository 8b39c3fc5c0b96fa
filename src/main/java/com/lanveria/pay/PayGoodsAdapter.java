/*
 * Feeds a Gallery from a SparseArray of "name#price" strings and highlights the item whose
 * position equals the activity's youxiSelection or lanveriaSelection. A negative first key makes
 * the list loop: the count becomes Integer.MAX_VALUE, positions map back with position % size, and
 * index 0 is drawn as an empty, disabled placeholder. The same class serves both galleries, which
 * are told apart by comparing gallery with activity.youxiGallery.
 */
package com.lanveria.pay;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

/**
 *
 * 类名称：PayGoodsAdapter
 * 
 */
class PayGoodsAdapter extends BaseAdapter {
  private SparseArray goodsArray;
  private Context context;
  private Gallery gallery;
  final Easy2PayActivity activity;

  public PayGoodsAdapter(Easy2PayActivity parent, Context c, SparseArray sparseArray, Gallery parentGallery) {
    activity = parent;
    goodsArray = sparseArray;
    context = c;
    gallery = parentGallery;
  }

  public int getCount() {
    // Stays -1 if reading the size throws.
    int size = -1;
    try {
      size = goodsArray.size();
    } catch (Exception e) {
    }
    // 首项键为负数时表示循环显示
    if (goodsArray.keyAt(0) < 0) {
      // Integer.MAX_VALUE, so the Gallery sees a list it can scroll through almost without end.
      size = 2147483647;
    }
    return size;
  }

  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.e2p_item_page, gallery, false);
    }
    ImageView goodsImage = (ImageView) convertView.findViewById(R.id.goods_logo);
    // Positions wrap onto the array; with 3 goods, position 7 shows value 1.
    String product = (String) goodsArray.valueAt(position % goodsArray.size());
    String[] goodsInfo = product.split("#");
    TextView goodsName = (TextView) convertView.findViewById(R.id.e2p_goods_title);
    TextView goodsPrice = (TextView) convertView.findViewById(R.id.e2p_goods_price);
    // A value without exactly one '#' leaves the texts of a recycled view as they were.
    if (goodsInfo.length == 2) {
      goodsName.setText(goodsInfo[0]);
      goodsPrice.setText(goodsInfo[1]);
    }
    ViewGroup itemBg = (ViewGroup) convertView.findViewById(R.id.item_bg);
    if (gallery.equals(activity.youxiGallery)) {
      goodsImage.setBackgroundResource(R.drawable.small_coin);
      // Selection is compared with the raw position, not the wrapped index, so in a looping list
      // only the tapped copy is highlighted.
      if (position == activity.youxiSelection) {
        itemBg.setBackgroundResource(R.drawable.easy2pay_selected);
      } else {
        itemBg.setBackgroundResource(R.drawable.easy2pay_no_selected);
      }
    } else {
      goodsImage.setBackgroundResource(R.drawable.lanveria_coin);
      if (position == activity.lanveriaSelection) {
        itemBg.setBackgroundResource(R.drawable.easy2pay_selected);
      } else {
        itemBg.setBackgroundResource(R.drawable.easy2pay_no_selected);
      }
    }
    // -2 is WRAP_CONTENT for both width and height.
    convertView.setLayoutParams(new Gallery.LayoutParams(-2, -2));
    // Runs after the normal binding so the placeholder cell ends up blank and disabled, overriding
    // the texts and backgrounds set above.
    if (goodsArray.keyAt(0) < 0 && position % goodsArray.size() == 0) {
      goodsName.setText("");
      goodsPrice.setText("");
      itemBg.setBackgroundDrawable(null);
      goodsImage.setBackgroundDrawable(null);
      convertView.setEnabled(false);
    }
    return convertView;
  }
}
