/*
 * Result listener for the avatar-change popup: a result of 0 opens a list dialog offering camera,
 * photos and cancel, and PhotoPickDialogListener acts on the choice.
 */
package com.lanveria.entity.userinfo;

import android.app.AlertDialog;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.DialogResultListener;

/** 更换头像弹窗的结果回调 */
class PhotoPickCallback implements DialogResultListener {
	final UserInfoActivity activity;

	PhotoPickCallback(UserInfoActivity userinfoActivity) {
		activity = userinfoActivity;
	}

	@Override
	public void onResult(int resid, int result) {
		// Any result other than 0 closes the flow without a dialog.
		if (0 == result) {
			// 选择拍照或相册
			String items[] = new String[] { activity.getString(R.string.photo_camera), activity.getString(R.string.photo_photos),
					activity.getString(R.string.photo_cancel) };
			// Item order matters: PhotoPickDialogListener maps position 0 to the camera and 1 to
			// the photo album, and the cancel item does nothing.
			AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.photo_choose))
					.setItems(items, new PhotoPickDialogListener(this)).create();
			dialog.show();
		}
	}
}
