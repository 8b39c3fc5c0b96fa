/*
 * Shows a warning popup with a warn text, a tips text and a confirm button. The content view is
 * inflated in the constructor, so callers can fill the texts through getWarnText and getTipsText
 * before the window exists. createPopupWindow then wraps that view in a window sized by the
 * messagebg view's layout params and binds the confirm button.
 */
package com.solratro;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;

public class PhotoWarnPopup extends BasePopup {
	private TextView warnText = null;
	private TextView tipsText = null;
	private Button confirmButton; 
	private View contentView = null;

	@Override
	public void release() {
		
	}
	
	public PhotoWarnPopup(LanveriaActivity activity,DialogResultListener listener) {
		super(activity,listener);
		
		// Inflating here rather than in createPopupWindow makes the text views available as soon
		// as the popup is constructed.
		contentView = getActivity().getLayoutInflater().inflate(R.layout.photowarn, null,false);
		confirmButton = (Button) contentView.findViewById(R.id.makesure);
		
		warnText = (TextView) contentView.findViewById(R.id.warn);
		tipsText = (TextView) contentView.findViewById(R.id.tips);
	}

	@Override
	public PopupWindow createPopupWindow() {
		contentView.setFocusableInTouchMode(true);
		// 布局文件
		View layout = contentView.findViewById(R.id.messagebg);
		// 窗口的高度
		int height = layout.getLayoutParams().height;
		// 窗口的宽度
		int width = layout.getLayoutParams().width;

		// 创建PopupWindow对象
		PopupWindow pWindow = new PopupWindow(contentView, width, height, false);
		
		pWindow.update();
		pWindow.setBackgroundDrawable(new BitmapDrawable());
		// The confirm button is bound only when the window is created, after the content view and
		// button already exist.
		bindButton(confirmButton, true, 0);
		return pWindow;
	}

	public TextView getWarnText() {
		return warnText;
	}
	
	public TextView getTipsText(){
		return tipsText;
	}
	
	
}
