/*
 * Builds a text bubble bitmap from two hint strings and queues it as an ImageAnimation at a scaled
 * point near the left edge. ChatController's hintType picks the strings: 1 uses room_hint_1 and
 * room_hint_2, and any other value uses room_hint_3 and room_hint_4.
 */
package com.dorraro;

import android.graphics.Bitmap;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.animation.ImageAnimation;
import com.dorraro.message.AnimationManager;
import com.dorraro.message.ChatController;

class HintBubbleTask implements Runnable
{
	final RoomActivity activity;
	
	HintBubbleTask(RoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Positions are given for a reference layout and scaled to the screen by ScreenUtils.
		int x = ScreenUtils.scaleX(5);
		int y = ScreenUtils.scaleY(240);
		Bitmap bubble;
		// Both branches pass the same background and the same scaled 160 by 70 size; only the
		// third argument and the text differ.
		bubble = (ChatController.getInstance().hintType==1)
				? BitmapCache
						.getInstance()
						.createTextBitmap(
								true,
								R.drawable.noitcebg,
								-32503723,
								ScreenUtils.scaleX(160),
								ScreenUtils.scaleX(70),
								activity.getString(R.string.room_hint_1) + ","
										+ activity.getString(R.string.room_hint_2),
								null)
				: BitmapCache
						.getInstance()
						.createTextBitmap(
								true,
								R.drawable.noitcebg,
								-32503719,
								ScreenUtils.scaleX(160),
								ScreenUtils.scaleX(70),
								activity.getString(R.string.room_hint_3) + ","
										+ activity.getString(R.string.room_hint_4),
								null);

		ImageAnimation imgAnim = new ImageAnimation(x, y,
				bubble, 255, ScreenUtils.scaleX(16));

		// Adding the animation to the AnimationManager singleton is what gets the bubble shown;
		// nothing here draws it.
		AnimationManager.getInstance().addAnimation(imgAnim);
	}
}
