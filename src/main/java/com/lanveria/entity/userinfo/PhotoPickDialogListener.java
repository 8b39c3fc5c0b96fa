/*
 * Maps the chosen item of the photo-source dialog to an ImagePicker option on the owning activity.
 */
package com.lanveria.entity.userinfo;

import android.content.DialogInterface;

class PhotoPickDialogListener implements android.content.DialogInterface.OnClickListener {
	final PhotoPickCallback owner;

	PhotoPickDialogListener(PhotoPickCallback photoPickCallback) {
		owner = photoPickCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Position 0 (camera) gives option 1 and position 1 (album) gives option 0; position 2,
		// cancel, only closes the dialog.
		if (0 == which) {
			owner.activity.initPhotoPicker(1);
		} else if (1 == which) {
			owner.activity.initPhotoPicker(0);
		}
	}
}
