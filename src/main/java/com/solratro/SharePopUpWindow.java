/*
 * Shows a picture with its caption in a popup and shares them on request. The constructor keeps
 * the activity, message, bitmap, caption and mission flag; createPopupWindow puts the bitmap and
 * caption on screen and wires the share and close buttons. share builds an ACTION_SEND intent,
 * optionally starts ShareMissionTask, and closes. release then calls the optional ShareListener's
 * onDismiss.
 */
package com.solratro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.share.ShareListener;

/**
 * Shows the picture and text to share; "share" hands the message and the picture to the system's share chooser
 * and, for a share that counts for the daily mission, tells the server (Missions.shareForPhone).
 */
public class SharePopUpWindow extends BasePopup {
	private final LanveriaActivity activity;
	private final String message;
	private final Bitmap bitmap;
	private final String content;
	private final boolean countsForMission;
	/**
	 * Optional; release calls it only when one has been set.
	 */
	private ShareListener shareListener;

	public SharePopUpWindow(LanveriaActivity activity, String message, Bitmap bitmap, String content, boolean countsForMission) {
		super(activity, null);
		this.activity = activity;
		this.message = message;
		this.bitmap = bitmap;
		this.content = content;
		this.countsForMission = countsForMission;
	}

	public void setShareListener(ShareListener listener) {
		shareListener = listener;
	}

	@Override
	public PopupWindow createPopupWindow() {
		View layout = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_popupwindow, null, false);
		((ImageView) layout.findViewById(R.id.imageview)).setImageBitmap(bitmap);
		((TextView) layout.findViewById(R.id.content)).setText(content);
		Button share = (Button) layout.findViewById(R.id.share);
		// The touch listener handles the press look, while the click listener below does the
		// sharing.
		share.setOnTouchListener(new HighlightTouchListener(this));
		share.setOnClickListener(v -> share());
		layout.findViewById(R.id.close).setOnClickListener(v -> close());
		// -2 is WRAP_CONTENT for both width and height, and true makes the window focusable.
		PopupWindow window = new PopupWindow(layout, -2, -2, true);
		window.setBackgroundDrawable(new BitmapDrawable());
		return window;
	}

	private void share() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.putExtra(Intent.EXTRA_TEXT, message);
		// the picture goes along through the media store (null when it cannot be stored: text only)
		String image = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, content, message);
		// The text extra is always set; the type becomes image/jpeg only when the picture was
		// stored.
		send.setType(image == null ? "text/plain" : "image/jpeg");
		if (image != null) {
			// insertImage returns the stored image's content URI as a string, which is parsed for
			// the stream extra.
			send.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
		}
		// The chooser's title is the caption text.
		activity.startActivity(Intent.createChooser(send, content));
		if (countsForMission) {
			// The mission task starts as soon as the chooser opens, without waiting for what the
			// user picks.
			SyncTaskLauncher.start(activity, null, false, new ShareMissionTask(this));
		}
		close();
	}

	@Override
	public void release() {
		// Nothing is notified when no listener was set.
		if (shareListener != null) {
			shareListener.onDismiss();
		}
	}
}
