/*
 * Holds drawing objects created once and reused on the render thread, so drawing creates no new
 * objects. The four get methods reset their one shared instance before returning it. The named
 * paints are fixed bitmap paints that tint or fade an image through a LightingColorFilter, an
 * alpha or a grey ColorMatrix. Callers must not change the named paints.
 */
package com.lanveria.common;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Shared drawing objects for the table's render thread. getPaint, getPath, getRect and getMatrix
 * hand out one shared object, reset on every call; the named paints keep their look.
 */
public final class GraphicsHelper {
	/**
	 * Each get call resets the same instance, so a caller holding one across another get call
	 * loses its settings.
	 */
	private static final Paint paint = new Paint();
	private static final Path path = new Path();
	private static final Rect rect = new Rect();
	private static final Matrix matrix = new Matrix();

	private static final Paint plainPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private static final Paint normalPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * LightingColorFilter multiplies each RGB channel by the first colour and adds the second;
	 * 0xB0 scales channels to about 69%.
	 */
	private static final Paint pressedPaint = filtered(new LightingColorFilter(0xFFB0B0B0, 0));
	/**
	 * Adds 0x30 to each channel, brightening the image without scaling it.
	 */
	private static final Paint lightPaint = filtered(new LightingColorFilter(0xFFFFFFFF, 0x00303030));
	private static final Paint darkPaint = filtered(new LightingColorFilter(0xFF808080, 0));
	private static final Paint dimPaint = filtered(new LightingColorFilter(0xFF909090, 0));
	/**
	 * Adds 0x40 to red and green only, tinting the image towards yellow.
	 */
	private static final Paint highlightPaint = filtered(new LightingColorFilter(0xFFFFFFFF, 0x00404000));
	private static final Paint blinkPaintOn = alpha(255);
	/**
	 * Alpha 96 of 255 draws the image at about 38% opacity.
	 */
	private static final Paint blinkPaintOff = alpha(96);
	private static final ColorFilter grayFilter;

	static {
		// Zero saturation maps each colour to its grey luminance.
		ColorMatrix gray = new ColorMatrix();
		gray.setSaturation(0);
		grayFilter = new ColorMatrixColorFilter(gray);
	}

	private static Paint filtered(ColorFilter filter) {
		Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
		p.setColorFilter(filter);
		return p;
	}

	private static Paint alpha(int alpha) {
		Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
		p.setAlpha(alpha);
		return p;
	}

	public static Paint getPaint() {
		// reset also clears flags such as anti-aliasing, so callers set every property they need
		// each time.
		paint.reset();
		return paint;
	}

	public static Path getPath() {
		path.reset();
		return path;
	}

	public static Rect getRect() {
		rect.setEmpty();
		return rect;
	}

	public static Matrix getMatrix() {
		matrix.reset();
		return matrix;
	}

	public static Paint getPlainPaint() {
		return plainPaint;
	}

	public static Paint getNormalPaint() {
		return normalPaint;
	}

	/** Darkened, for a pressed button. */
	public static Paint getPressedPaint() {
		return pressedPaint;
	}

	public static Paint getLightPaint() {
		return lightPaint;
	}

	public static Paint getDarkPaint() {
		return darkPaint;
	}

	public static Paint getDimPaint() {
		return dimPaint;
	}

	public static Paint getHighlightPaint() {
		return highlightPaint;
	}

	/** Bitmap paints of the two phases of a blinking image: opaque, then faded. */
	public static Paint getBlinkPaintOn() {
		return blinkPaintOn;
	}

	public static Paint getBlinkPaintOff() {
		return blinkPaintOff;
	}

	/** Greys out a disabled control. */
	public static ColorFilter getGrayFilter() {
		return grayFilter;
	}
}
