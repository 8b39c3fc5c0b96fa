/*
 * Puts the message center's head bitmap into the hall's head image view when reset() is called;
 * the other callback methods do nothing. A square bitmap, or any bitmap under the SINA login type,
 * is shown unchanged; any other bitmap is cropped to a square and scaled through
 * ScreenUtils.scaleX(110) and scaleY(110) first.
 */
package com.lanveria.entity.hall;

import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;

class AvatarUpdateCallback implements ServiceCallback {
    
	final HallActivity activity;

	AvatarUpdateCallback(HallActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onFailure(int statusCode, String error) {
    }

    @Override
    public void reset() {
	if (activity.messageCenter.getHeadBitmap() != null) {
	    // For example, a 200 by 150 bitmap goes through the crop-and-scale branch, while a 120 by
	    // 120 bitmap is set directly.
	    if (activity.messageCenter.getHeadBitmap().getWidth() == activity.messageCenter.getHeadBitmap().getHeight() || LanveriaApp.getLoginMethod() == LoginType.SINA) {
		activity.headImage.setImageBitmap(activity.messageCenter.getHeadBitmap());
	    } else {
		Bitmap bitmap = ImageUtils.cropToSquare(activity.messageCenter.getHeadBitmap());
		bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.scaleX(110),
			ScreenUtils.scaleY(110), true);
		activity.headImage.setImageBitmap(bitmap);
	    }
	}
    }

    @Override
    public void remove2(String error) {
    }

    @Override
    public void save() {
    }

    @Override
    public void saveItem(String responseString) {
    }

	@Override
	public void load(String responseString) {
	}
}
