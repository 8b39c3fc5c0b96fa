/*
 * Draws a rounded download progress bar: a fixed rounded frame bitmap, with a slice of a fill
 * bitmap on top whose width follows the app-wide complete value and whose start slides with
 * offset. The constructor scales both bitmaps to screen-scaled sizes and starts
 * LoadingImg$Mythread, which advances offset and triggers redraws. onDraw crops and rounds the
 * slice and saves the final width once the bar is full.
 */
package com.lanveria.entity.checkversion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.dao.DownloadDao;

public class LoadingImg extends ImageView {
	private int roomResId;
	private int downResId;
	private int imageWidth;
	private int imageHeight;
	private int paddingLeft;
	private int paddingTop;
	private Bitmap roomBitmap;
	private Bitmap downBitmap;
	private final float cornerRadius = 12f; // 圆角比例
	/**
	 * Fill area in scaled pixels; complete uses the same units, so complete equal to barWidth
	 * means a full bar.
	 */
	private int barWidth;
	private int barHeight;
	/**
	 * Start x of the slice cut from roomBitmap; the animation thread writes it and onDraw reads
	 * it, both under lock.
	 */
	int offset = 0;
	byte[] lock = new byte[0];
	private DownloadDao downloadDao;
	Bitmap bitmap = null;

	public LoadingImg(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions();
		loadBitmaps();
		new LoadingImg$Mythread(this).start();
		downloadDao = new DownloadDao(context);
	}

	private void initDimensions() {
		roomResId = R.drawable.load_room_port;
		downResId = R.drawable.load_down_port;
		barWidth = ScreenUtils.scaleX(335);
		barHeight = ScreenUtils.scaleY(20);
		imageWidth = ScreenUtils.scaleX(340);
		imageHeight = ScreenUtils.scaleY(26);
		paddingLeft = ScreenUtils.scaleX(0);
		paddingTop = ScreenUtils.scaleY(0);
	}

	private void loadBitmaps() {
		Bitmap actualRoomBitmap = BitmapCache.getInstance().getBitmap(roomResId);
		Bitmap actualDownBitmap = BitmapCache.getInstance().getBitmap(downResId);

		int actualRoomBitmapWidth = actualRoomBitmap.getWidth();
		int actualRoomBitmapHeight = actualRoomBitmap.getHeight();
		int actualDownBitmapWidth = actualDownBitmap.getWidth();
		int actualDownBitmapHeight = actualDownBitmap.getHeight();
		int expectedRoomBitmapWidth = barWidth;
		int expectedRoomBitmapHeight = barHeight;
		int expectedDownBitmapWidth = imageWidth;
		int expectedDownBitmapHeight = imageHeight;

		// Each factor maps a resource's real size to its target: a 670-pixel-wide resource scaled
		// to a barWidth of 335 uses 0.5.
		float scaleWidth1 = ((float) expectedRoomBitmapWidth)
				/ actualRoomBitmapWidth;
		float scaleHeight1 = ((float) expectedRoomBitmapHeight)
				/ actualRoomBitmapHeight;
		// 取得想要缩放的matrix参数
		Matrix matrix1 = new Matrix();
		matrix1.postScale(scaleWidth1, scaleHeight1);

		roomBitmap = Bitmap.createBitmap(actualRoomBitmap, 0, 0,
				actualRoomBitmapWidth, actualRoomBitmapHeight, matrix1, true);

		float scaleWidth2 = ((float) expectedDownBitmapWidth)
				/ actualDownBitmapWidth;
		float scaleHeight2 = ((float) expectedDownBitmapHeight)
				/ actualDownBitmapHeight;
		// 取得想要缩放的matrix参数
		Matrix matrix2 = new Matrix();
		matrix2.postScale(scaleWidth2, scaleHeight2);

		downBitmap = Bitmap.createBitmap(actualDownBitmap, 0, 0,
				actualDownBitmapWidth, actualDownBitmapHeight, matrix2, true);

		// Only the frame is rounded here; the fill slice is rounded on every draw because its
		// width changes.
		downBitmap = createRoundedBitmap(imageWidth, imageHeight, downBitmap,
				cornerRadius);
	}

	// 绘制指定尺寸和圆角的Bitmap
	public Bitmap createRoundedBitmap(int newWidth, int newHeight,
			Bitmap srcBitmap, float roundedRatio) {
		// Define a Rectangle drawable use srcBitmap fill it.
		Drawable drawable = new BitmapDrawable(srcBitmap);

		// Create bitmap with new width and new height
		Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight,
				Bitmap.Config.ARGB_8888);

		// Create bitmap canvas. Draw content of canvas to bitmap
		Canvas canvas = new Canvas(bitmap);

		// The red rounded rectangle is only a mask. With SRC_IN on the layer paint, restore keeps
		// the drawable's pixels only where this shape is opaque, so the red never shows.
		RectF rectF = new RectF(0, 0, newWidth, newHeight);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		// The radius of 12 goes through scaleSize, so the corners scale with the screen.
		canvas.drawRoundRect(rectF, ScreenUtils.scaleSize(roundedRatio),
				ScreenUtils.scaleSize(roundedRatio), paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		drawable.setBounds(0, 0, newWidth, newHeight);

		// save state
		canvas.saveLayer(rectF, paint, Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		// draw content of bitmap to canvas
		drawable.draw(canvas);

		// restore
		canvas.restore();

		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Once complete reaches the full bar, the value is saved and debugEnabled cleared, which
		// stops the animation thread from moving offset.
		if (LanveriaApp.getInstance().complete >= ScreenUtils.scaleX(335)) {
			downloadDao
					.saveComplete(LanveriaApp.getInstance().complete, LanveriaApp.emptyText);
			LanveriaApp.getInstance().debugEnabled = false;
		}
		canvas.drawBitmap(downBitmap, paddingLeft, paddingTop, null);

		if (LanveriaApp.getInstance().complete >= barWidth) {
			LanveriaApp.getInstance().complete = barWidth;
		}
		int bitmapHeight;
		// Slice height is the smaller of scaled 20 and roomBitmap's real height, so the crop stays
		// inside the bitmap.
		if (ScreenUtils.scaleY(20) > roomBitmap.getHeight()) {
			bitmapHeight = roomBitmap.getHeight();
		} else {
			bitmapHeight = ScreenUtils.scaleY(20);
		}
		int w = LanveriaApp.getInstance().complete;
		synchronized (lock) {
			// Wraps the slide when the slice would run past barWidth. With barWidth 335 and
			// complete 200, offset 130 crops 130 to 330. After the next step to 135, the sum
			// reaches 335 and the crop restarts at 0.
			if (offset + w >= barWidth) {
				offset = 0;
				if (w > barWidth) {
					w = barWidth;
				} else {
					w = LanveriaApp.getInstance().complete;
				}
			}
			// createBitmap rejects a zero width, so an empty bar keeps the previous slice.
			if (w != 0)
				bitmap = Bitmap.createBitmap(roomBitmap, offset, 0, w,
						bitmapHeight);
		}
		if (LanveriaApp.getInstance().complete != 0)
			bitmap = createRoundedBitmap(LanveriaApp.getInstance().complete,
					bitmapHeight, bitmap, cornerRadius);
		if (bitmap != null) {
			// Inset by scaled 2 and 3 pixels, which centres the 335 by 20 fill inside the 340 by
			// 26 frame.
			canvas.drawBitmap(bitmap, ScreenUtils.scaleX(2) + paddingLeft, ScreenUtils.scaleY(3)
					+ paddingTop, null);
		}
	}

	/**
	 * Recycles all three bitmaps. onDraw uses downBitmap and roomBitmap without null checks, so
	 * call this only once the view will not be drawn again.
	 */
	public void release() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		if (roomBitmap != null && !roomBitmap.isRecycled()) {
			roomBitmap.recycle();
			roomBitmap = null;
		}
		if (downBitmap != null && !downBitmap.isRecycled()) {
			downBitmap.recycle();
			downBitmap = null;
		}
	}
}
