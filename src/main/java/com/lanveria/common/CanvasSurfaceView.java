/*
 * Keeps a dedicated thread clearing and redrawing the surface about every 40 ms through the
 * CanvasRenderer. Surface callbacks set hasSurface. startDrawing starts a thread only when the
 * surface exists, a renderer is set and no thread is running, so setRenderer must be called before
 * the surface is created or the window gains focus. stopDrawing takes the thread out under the
 * lock, then waits up to 500 ms for it to end. The loop also derives fps and the previous frame's
 * duration for the renderer.
 */
package com.lanveria.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A SurfaceView redrawn by its own thread: each frame is handed to the CanvasRenderer. The thread
 * runs while the surface exists, from the first window focus (or surface creation) until
 * stopDrawing.
 */
public class CanvasSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Target frame period: when drawing is fast, at most about 25 frames a second.
	 */
	private static final long frameMillis = 40;

	private CanvasRenderer renderer;
	private RenderThread thread;
	private boolean hasSurface;

	public CanvasSurfaceView(Context context) {
		super(context);
		init();
	}

	public CanvasSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getHolder().addCallback(this);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}

	public void setRenderer(CanvasRenderer renderer) {
		this.renderer = renderer;
	}

	public synchronized void startDrawing() {
		if (thread == null && hasSurface && renderer != null) {
			thread = new RenderThread();
			thread.start();
		}
	}

	public void stopDrawing() {
		RenderThread t;
		// The reference is cleared under the lock so a later startDrawing can create a fresh
		// thread; the join happens outside the lock so startDrawing is not blocked meanwhile.
		synchronized (this) {
			t = thread;
			thread = null;
		}
		if (t != null) {
			t.running = false;
			// A call from the render thread itself, such as from the renderer, returns without
			// waiting on its own thread.
			if (t != Thread.currentThread()) {
				try {
					t.join(500);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/** Clears the surface to transparent. */
	public void clearSurface() {
		if (!hasSurface) {
			return;
		}
		SurfaceHolder holder = getHolder();
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			// CLEAR mode makes every pixel transparent, which the translucent format shows
			// through.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			startDrawing();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		startDrawing();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (renderer != null) {
			renderer.onSizeChanged(width, height);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		stopDrawing();
	}

	private class RenderThread extends Thread {
		volatile boolean running = true;

		RenderThread() {
			super("CanvasSurfaceView");
		}

		@Override
		public void run() {
			int frameCount = 0;
			int fps = 0;
			int framesThisSecond = 0;
			long secondStart = System.currentTimeMillis();
			long drawTime = 0;
			SurfaceHolder holder = getHolder();
			while (running) {
				long start = System.currentTimeMillis();
				// lockCanvas can return null when the surface is not ready; that frame is not
				// counted, but timing still runs.
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					try {
						canvas.drawColor(0, PorterDuff.Mode.CLEAR);
						renderer.onDraw(canvas, fps, frameCount, drawTime);
					} finally {
						// Posted even when the renderer throws, so the surface is never left
						// locked.
						holder.unlockCanvasAndPost(canvas);
					}
					frameCount++;
					framesThisSecond++;
				}
				long now = System.currentTimeMillis();
				drawTime = now - start;
				// fps changes only once a second; 24 frames finished in that window make the next
				// frames see fps 24.
				if (now - secondStart >= 1000) {
					fps = framesThisSecond;
					framesThisSecond = 0;
					secondStart = now;
				}
				// A 15 ms frame sleeps 25 ms; a 50 ms frame gives a negative wait, so the next
				// frame starts at once.
				long wait = frameMillis - drawTime;
				if (wait > 0) {
					try {
						Thread.sleep(wait);
					} catch (InterruptedException e) {
						// An interrupt ends the thread instead of resuming the loop.
						return;
					}
				}
			}
		}
	}
}
