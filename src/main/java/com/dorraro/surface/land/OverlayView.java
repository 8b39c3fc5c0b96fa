/*
 * Draws the landscape table's overlay layer, with drawOverlay as the per-frame entry point. It
 * decides from controller and connection state which parts to paint: background pane and list, the
 * scrolling tip line, the remaining-match counter, the network signal icon, the user title, the
 * gold box and a centered room and stakes line. The constructor loads the background bitmaps once
 * through init. Scroll offset, last shown text, frame timestamps and swing direction are kept in
 * fields and carry from one frame to the next, so one instance has to be reused across frames. The
 * gold box rotation angle itself is kept in ChatController.
 */
package com.dorraro.surface.land;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BitmapPool;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageManager;
import com.dorraro.config.NetworkConfig;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LandLayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;

public class OverlayView {

	/**
	 * Timestamps of this and the previous drawScrollingText call, in milliseconds; their
	 * difference sets how far the text moves this frame.
	 */
	private long currentFrameTime;

	private long previousFrameTime;

	/**
	 * Milliseconds in which the scroll covers (screen long side / 4 + 20) pixels.
	 */
	private final long scrollDuration;

	/**
	 * Static and shared by all instances; reloaded from the "opencardtype" setting on each
	 * construction, and it must be true for drawUserTitle to draw anything.
	 */
	public static boolean openCardEnabled = true;

	/**
	 * Horizontal offset along scrollPath in pixels; falling values move default text left.
	 */
	private float scrollOffset;

	private Bitmap paneBitmap;

	private Bitmap listBitmap;

	/**
	 * Last measured width of the tip text plus one, written by drawScrollingText.
	 */
	private int textWidth;

	private final int scrollAreaWidth = LandDimens.scrollWidth;

	/**
	 * Gold box swing direction: true while the rotation is decreasing.
	 */
	private boolean swingReverse = false;

	/**
	 * Plain tip text seen last; a change resets scrollOffset.
	 */
	private String lastText = "";

	/**
	 * Both bitmaps must be non-null, so this can run only once per init. Afterwards drawPane and
	 * drawListBitmap draw nothing because of their null checks.
	 */
	private void recycleBitmaps() {
		paneBitmap.recycle();
		paneBitmap = null;
		listBitmap.recycle();
		listBitmap = null;
	}

	/**
	 * A straight line from (scrollTextX, scrollTextY), scrollAreaWidth long. It is rebuilt before
	 * each scrolled draw.
	 */
	private Path scrollPath;

	public OverlayView() {
		this.scrollDuration = 6000;
		this.swingReverse = false;
		this.scrollPath = new Path();

		this.scrollPath.moveTo(LandLayoutConfig.scrollTextX,
				LandLayoutConfig.scrollTextY);
		this.scrollPath.lineTo(LandLayoutConfig.scrollTextX + scrollAreaWidth,
				LandLayoutConfig.scrollTextY);
		openCardEnabled = ImageCache.getBoolean("opencardtype", true);
		// init must run before drawOverlay so pane and list have bitmaps; if the cache returns
		// null for either, that part is simply skipped.
		this.init();
	}

	private void drawPane(Canvas canvas, BitmapPool pool) {
		if (paneBitmap == null || paneBitmap.isRecycled()) {
			return;
		}
		if (ChatController.getInstance().getRoomType() == 12) {
			canvas.drawBitmap(paneBitmap, LandLayoutConfig.paneX,
					LandLayoutConfig.paneY, GraphicsHelper.getLightPaint());
		} else {
			canvas.drawBitmap(paneBitmap, LandLayoutConfig.paneX,
					LandLayoutConfig.paneY, GraphicsHelper.getPlainPaint());
		}

	}

	private void drawCenteredText(Canvas canvas, String text, int areaWidth, int y,
			Paint paint) {
		if (text == null || text.length() == 0) {
			return;
		}
		// setColor resets alpha to opaque, so setAlpha has to follow it to leave the text at 125
		// of 255.
		paint.setColor(Color.rgb(224, 255, 255));
		paint.setAlpha(125);
		int textWidth = ((int) paint.measureText(text));
		// Centers within the area: for areaWidth 1280 and a text 400 wide, x is 440. A text wider
		// than the area gets a negative x.
		canvas.drawText(text, (areaWidth - textWidth) / 2, y, paint);
	}

	private void drawListBitmap(Canvas canvas, BitmapPool pool) {
		if (listBitmap == null || listBitmap.isRecycled()) {
			return;
		}
		if (ChatController.getInstance().getRoomType() == 15) {
			canvas.drawBitmap(listBitmap, LandLayoutConfig.listX,
					LandLayoutConfig.listY, GraphicsHelper.getDarkPaint());
		} else {
			canvas.drawBitmap(listBitmap, LandLayoutConfig.listX,
					LandLayoutConfig.listY, GraphicsHelper.getPlainPaint());

		}

	}

	private void drawEllipsizedText(Canvas canvas, String text, int x, int y,
			int allowedWidth, Paint paint) {
		if (text == null || text.length() == 0) {
			return;
		}
		int textWidth = ((int) paint.measureText(text));
		// breakText returns how many leading characters fit in allowedWidth. The ".." is appended
		// after them and drawn left-aligned at x, so it can reach past allowedWidth.
		if (textWidth > allowedWidth) {
			int extra = paint.breakText(text, true, allowedWidth, null);
			text = text.substring(0, extra) + "..";
			canvas.drawText(text, x, y, paint);
		} else {
			// Text that fits is centered, so allowedWidth 100 and width 60 put it at x + 20.
			canvas.drawText(text, x + ((allowedWidth - textWidth) / 2), y,
					paint);
		}
	}

	private void init() {
		this.paneBitmap = BitmapCache.getInstance().getBitmap(
				R.drawable.chatten_simple_pane, LandDimens.paneWidth,
				LandDimens.paneHeight);
		this.listBitmap = BitmapCache.getInstance().getBitmap(
				R.drawable.xlb_halllist, LandDimens.listWidth,
				LandDimens.listHeight);
	}

	private void drawNetworkSignal(Canvas canvas) {
		if (NetworkConfig.signalLevel == 0)
			return;
		canvas.save();
		// The visible window is about scaleX(29) wide, so each icon bitmap acts as a strip of
		// frames and x slides the wanted frame into the window.
		canvas.clipRect(ScreenUtils.scaleX(21), ScreenUtils.scaleY(120),
				ScreenUtils.scaleX(50), ScreenUtils.scaleY(145));
		Bitmap mSignalBitmap;
		int x = 0;
		// Levels 1 to 3 pick a wifi frame. Level 1 gives x = scaleX(20), and level 3 shifts two
		// frames left to scaleX(20) - 2 * scaleX(29).
		if (NetworkConfig.signalLevel < 4) {
			mSignalBitmap = BitmapCache.getInstance().getBitmap(
					R.drawable.wifi_icon, ScreenUtils.scaleX(87),
					ScreenUtils.scaleY(25));
			x = ScreenUtils.scaleX(20)
					- (NetworkConfig.signalLevel % 4 - 1)
					* ScreenUtils.scaleX(29);
		} else {
			// Levels 4 and up pick a mobile frame from (level - 4) % 5. Level 4 shows frame 0,
			// level 8 shows frame 4, and level 9 wraps back to frame 0.
			mSignalBitmap = BitmapCache.getInstance().getBitmap(
					R.drawable.mobile_icon, ScreenUtils.scaleX(145),
					ScreenUtils.scaleY(25));
			x = ScreenUtils.scaleX(20)
					- ((NetworkConfig.signalLevel - 4) % 5)
					* ScreenUtils.scaleX(29);

		}
		if (mSignalBitmap != null && !mSignalBitmap.isRecycled()) {
			canvas.drawBitmap(mSignalBitmap, x, ScreenUtils.scaleY(120),
					GraphicsHelper.getPlainPaint());
		}
		// Restoring drops the clip so later overlay parts are not cut off.
		canvas.restore();

	}

	private void drawUserTitle(Canvas canvas) {

		if (ChatController.getInstance().getTitleLevel() > 0 && openCardEnabled) {
			String titleStr = "";
			Paint mPaint = GraphicsHelper.getPaint();
			mPaint.setAntiAlias(false);
			mPaint.setColor(Color.WHITE);
			mPaint.setTextSize(LandLayoutConfig.textSize);
			// Levels 1 to 10 each pick a title string; any other level leaves titleStr empty and
			// nothing is drawn.
			switch (ChatController.getInstance().getTitleLevel()) {
			case 1:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_hjths);
				break;
			case 2:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_ths);
				break;
			case 3:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_sty);
				break;
			case 4:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_hl);
				break;
			case 5:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_th);
				break;
			case 6:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_sz);
				break;
			case 7:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_st);
				break;
			case 8:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_ld);
				break;
			case 9:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_dz);
				break;
			case 10:
				titleStr = LanveriaApp.getInstance().getString(R.string.user_gp);
				break;
			}

			if (titleStr != null && !"".equals(titleStr))
				canvas.drawText(titleStr, ScreenUtils.scaleX(48),
						ScreenUtils.scaleY(400), mPaint);
		}
	}

	private void drawGoldBox(Canvas canvas) {
		String goldboxText = ChatController.getInstance().getGoldBoxText();
		// A null or empty text hides both the box and its label.
		if (goldboxText == null || goldboxText.equals("")) {
			return;
		}

		// This paint, once turned yellow, is used for both the rotated box and the label below it.
		Paint paint = GraphicsHelper.getPaint();
		LandLayoutConfig.setPaint(paint);
		paint.setColor(Color.YELLOW);

		Bitmap bitmap;
		BitmapPool pool = LanveriaApp.getInstance().getBitmapPool();

		// Text equal to the get_goldbox string selects the open box, and any other text selects
		// the closed one. Room type 7 draws either box with the light paint and never rotates it.
		if (!goldboxText.equals(LanveriaApp.getInstance().getString(R.string.get_goldbox))) {
			bitmap = pool.loadBitmap(R.drawable.close_godbox, "goldbox_close",
					LandLayoutConfig.getGoldBoxWidth(),
					LandLayoutConfig.getGoldBoxHeight());
			if (bitmap != null) {
				if (ChatController.getInstance().getRoomType() == 7) {
					canvas.drawBitmap(bitmap, LandLayoutConfig.getGoldBoxX(),
							LandLayoutConfig.getGoldBoxY(),
							GraphicsHelper.getLightPaint());
				} else {
					canvas.drawBitmap(bitmap, LandLayoutConfig.getGoldBoxX(),
							LandLayoutConfig.getGoldBoxY(),
							GraphicsHelper.getPlainPaint());
				}
			}
		} else {
			bitmap = pool.loadBitmap(R.drawable.open_godbox, "goldbox_open",
					LandLayoutConfig.getGoldBoxWidth(),
					LandLayoutConfig.getGoldBoxHeight());
			if (bitmap != null) {
				if (ChatController.getInstance().getRoomType() == 7) {
					canvas.drawBitmap(bitmap, LandLayoutConfig.getGoldBoxX(),
							LandLayoutConfig.getGoldBoxY(),
							GraphicsHelper.getLightPaint());
				} else {
					// The angle is stepped by one degree per drawn frame. Trace: at 20 it steps to
					// 21; at 21 swingReverse flips and the angle returns to 20, then counts down
					// to -21, where it flips again. So it stays within -21 to 21.
					if (ChatController.getInstance().isRotating()) {

						// Swing the open box back and forth between about -20 and 20 degrees.
						if (swingReverse) {
							if (ChatController.getInstance().getRotation() < -20) {
								this.swingReverse = false;
								ChatController.getInstance().setRotation(
										ChatController.getInstance()
												.getRotation() + 1);
							} else {
								ChatController.getInstance().setRotation(
										ChatController.getInstance()
												.getRotation() - 1);
							}
						} else {
							if (ChatController.getInstance().getRotation() > 20) {
								this.swingReverse = true;
								ChatController.getInstance().setRotation(
										ChatController.getInstance()
												.getRotation() - 1);
							} else {
								ChatController.getInstance().setRotation(
										ChatController.getInstance()
												.getRotation() + 1);
							}
						}

						// Moves the box center to the origin, rotates about it, then moves it to
						// the box's screen center, so the box turns in place.
						Matrix matrix = GraphicsHelper.getMatrix();
						matrix.postTranslate(
								-LandLayoutConfig.getGoldBoxWidth() / 2,
								-LandLayoutConfig.getGoldBoxHeight() / 2);
						matrix.postRotate(ChatController.getInstance()
								.getRotation());
						matrix.postTranslate(LandLayoutConfig.getGoldBoxX()
								+ LandLayoutConfig.getGoldBoxWidth() / 2,
								LandLayoutConfig.getGoldBoxY()
										+ LandLayoutConfig.getGoldBoxHeight() / 2);
						canvas.drawBitmap(bitmap, matrix, paint);
					} else {
						canvas.drawBitmap(bitmap, LandLayoutConfig.getGoldBoxX(),
								LandLayoutConfig.getGoldBoxY(),
								GraphicsHelper.getPlainPaint());
					}
				}
			}
		}

		// The label sits padding plus scaleY(8) below the box's bottom, ellipsized or centered
		// within the box width less padding.
		drawEllipsizedText(canvas, goldboxText, LandLayoutConfig.getGoldBoxX(),
				LandLayoutConfig.getGoldBoxY()
						+ LandLayoutConfig.getGoldBoxHeight()
						+ LandLayoutConfig.getGoldBoxPadding()
						+ ScreenUtils.scaleY(8),
				LandLayoutConfig.getGoldBoxWidth()
						- LandLayoutConfig.getGoldBoxPadding(), paint);
	}

	private void drawMatchInfo(Canvas canvas) {
		// Rounds still to play; zero or fewer draw nothing.
		int leftRound = ChatController.getInstance().getMatchCount()
				- MessageCenter.getInstance().getPlayedCount();
		if (leftRound >= 1) {
			Bitmap bmMatchUserInfo = null;
			// Counts 1 to 9 each have an image. A count of 10 or more draws no count image but
			// still draws the info panel below.
			switch (leftRound) {
			case 1:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info1,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 2:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info2,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 3:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info3,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 4:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info4,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 5:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info5,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 6:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info6,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 7:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info7,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 8:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info8,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;
			case 9:
				bmMatchUserInfo = BitmapCache.getInstance().getBitmap(
						R.drawable.match_user_info9,
						LandLayoutConfig.getMatchCountWidth(),
						LandLayoutConfig.getMatchCountHeight());
				break;

			}
			if (bmMatchUserInfo != null) {
				// The count image's x is shifted per login method. FANTI is shifted left by
				// scaleX(80) only when languageType is 2.
				switch (LanveriaApp.getLoginMethod()) {
				case FANTI:
					if (LocaleUtils.languageType == 2) {
						canvas.drawBitmap(bmMatchUserInfo,
								LandLayoutConfig.getMatchCountX()
										- ScreenUtils.scaleX(80),
								LandLayoutConfig.getMatchCountY(), null);
					} else {
						canvas.drawBitmap(bmMatchUserInfo,
								LandLayoutConfig.getMatchCountX(),
								LandLayoutConfig.getMatchCountY(), null);
					}
					break;
				case FB_EN:
				case FB_ID:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									- ScreenUtils.scaleX(80),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				case FB_TL:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									- ScreenUtils.scaleX(2),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				case FB_IT:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									- ScreenUtils.scaleX(20),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				case FB_PT:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									- ScreenUtils.scaleX(20),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				case FB_DE:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									- ScreenUtils.scaleX(25),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				case FB_FR:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									+ ScreenUtils.scaleX(82),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				case FB_VN:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX()
									+ ScreenUtils.scaleX(20),
							LandLayoutConfig.getMatchCountY(), null);
					break;

				default:
					canvas.drawBitmap(bmMatchUserInfo,
							LandLayoutConfig.getMatchCountX(),
							LandLayoutConfig.getMatchCountY(), null);
					break;
				}

			}

			// This panel is drawn whenever at least one round is left, whatever the count.
			Bitmap bmMatchUserInfo1 = BitmapCache.getInstance().getBitmap(
					R.drawable.match_user_info, LandLayoutConfig.getMatchInfoWidth(),
					LandLayoutConfig.getMatchInfoHeight());
			if (bmMatchUserInfo1 != null) {
				canvas.drawBitmap(bmMatchUserInfo1,
						LandLayoutConfig.getMatchInfoX(),
						LandLayoutConfig.getMatchInfoY(), null);

			}
		}
	}

	/**
	 * Text containing "#lanveria#" is split in two: the part before the marker is yellow, the part
	 * after it is blue and follows it directly. Text ending in the marker splits into one part
	 * only, so texts[1] is checked first.
	 */
	public void drawScrollingText(Canvas c, String text, int x, int y) {
		// The frame clock advances on every call, even when the text fits, so the next scrolled
		// frame measures only one frame's time.
		previousFrameTime = currentFrameTime;
		currentFrameTime = System.currentTimeMillis();
		Paint paint = GraphicsHelper.getPaint();
		Paint paint1 = new Paint();
		if (text.contains("#lanveria#")) {
			paint.setColor(Color.rgb(124, 173, 206));
			paint.setAntiAlias(false);
			paint.setTextSize(LandLayoutConfig.textSize);
			paint.setTypeface(Typeface.SERIF);

			paint1.setColor(Color.rgb(244, 205, 50));
			paint1.setAntiAlias(false);
			paint1.setTextSize(LandLayoutConfig.textSize);
			paint1.setTypeface(Typeface.SERIF);

			// The fit test uses the whole text's width, marker included, measured with the blue
			// paint. The +1 rounds up the truncated float width.
			textWidth = (int) paint.measureText(text) + 1;
			String[] texts = text.split("#lanveria#");
			// The blue part starts right after the yellow part: at x + textWidth1 when still, or
			// at textWidth1 + scrollOffset when scrolling.
			int textWidth1 = (int) paint1.measureText(texts[0]);

			if (textWidth <= scrollAreaWidth) {
				c.drawText(texts[0], x, y, paint1);
				if (texts.length >= 2) {
					c.drawText(texts[1], x + textWidth1, y, paint);
				}
			} else {
				// Scroll distance grows with the screen size and the time since the last frame.
				long offset = ((DeviceInfo.getScreenLong() / 4) + 20) * (currentFrameTime - previousFrameTime);
				float deltaPixels = ((float) offset)
						/ ((float) scrollDuration);
				this.scrollOffset -= deltaPixels;
				scrollPath.reset();
				scrollPath.moveTo(LandLayoutConfig.scrollTextX,
						LandLayoutConfig.scrollTextY);
				scrollPath.lineTo(LandLayoutConfig.scrollTextX + scrollAreaWidth,
						LandLayoutConfig.scrollTextY);
				c.drawTextOnPath(texts[0], scrollPath, scrollOffset, 0.0f,
						paint1);
				if (texts.length >= 2) {
					c.drawTextOnPath(texts[1], scrollPath, textWidth1 + scrollOffset,
							0.0f, paint);
				}
				// Once the offset passes minus the full width, scrolling restarts from the path's
				// start. This branch never updates lastText, so a new marked text does not reset
				// the offset.
				if (scrollOffset <= -textWidth) {
					scrollOffset = 0.0f;
				}
			}
		} else {
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(false);
			paint.setTextSize(LandLayoutConfig.textSize);
			paint.setTypeface(Typeface.SERIF);
			textWidth = (int) paint.measureText(text) + 1;
			// A new text restarts the scroll. For FB_AR the offset starts at textWidth -
			// scrollAreaWidth, which puts the text's right end at the area's right end.
			if (!lastText.equals(text)) {
				lastText = text;
				scrollOffset = 0.0f;
				if (LanveriaApp.getLoginMethod() == LoginType.FB_AR) {
					scrollOffset = textWidth - scrollAreaWidth;
				}
			}
			// Text that fits is drawn still at x, y; scrolled text always uses scrollTextX and
			// scrollTextY instead.
			if (textWidth <= scrollAreaWidth) {
				c.drawText(lastText, x, y, paint);
			} else {
				long offset = ((DeviceInfo.getScreenLong() / 4) + 20) * (currentFrameTime - previousFrameTime);
				float deltaPixels = ((float) offset)
						/ ((float) scrollDuration);
				this.scrollOffset -= deltaPixels;
				scrollPath.reset();
				scrollPath.moveTo(LandLayoutConfig.scrollTextX,
						LandLayoutConfig.scrollTextY);
				scrollPath.lineTo(LandLayoutConfig.scrollTextX + scrollAreaWidth,
						LandLayoutConfig.scrollTextY);
				switch (LanveriaApp.getLoginMethod()) {
				// FB_AR draws at -scrollOffset, so the text moves right as scrollOffset falls.
				// Example: width 500 and area 300 start at offset 200, drawn at -200; once
				// -scrollOffset reaches 500 it jumps back to 200.
				case FB_AR:
					// Right-to-left text scrolls the other way.
					c.drawTextOnPath(lastText, scrollPath, -scrollOffset, 0.0f,
							paint);
					if (-scrollOffset >= textWidth) {
						scrollOffset = textWidth - scrollAreaWidth;
					}
					break;
				default:
					c.drawTextOnPath(lastText, scrollPath, scrollOffset, 0.0f,
							paint);
					// Left-moving text restarts at offset 0 once it has moved its full width.
					if (scrollOffset <= -textWidth) {
						scrollOffset = 0.0f;
					}
					break;
				}
			}
		}

	}

	public void drawOverlay(Canvas canvas) {
		BitmapPool pool = LanveriaApp.getInstance().getBitmapPool();
		Paint paint = GraphicsHelper.getPaint();
		// View modes 2 and 3 hide the pane, the list and the tip text; the rest of the overlay
		// still draws.
		if (ChatController.getInstance().getViewMode() != 2
				&& ChatController.getInstance().getViewMode() != 3) {
			this.drawPane(canvas, pool);
			this.drawListBitmap(canvas, pool);

			String text = MessageCenter.getInstance().getTipText();
			// getTipText must not return null, since equals is called on its result first.
			if (!text.equals("") && text.length() != 0) {
				this.drawScrollingText(canvas, text,
						LandLayoutConfig.scrollTextX,
						LandLayoutConfig.scrollTextY);
			}
		}

		// Match info needs connect state 1 and no pending matches.
		if (MessageManager.getInstance().getConnectState() == 1
				&& MatchManager.getInstance().getPendingCount() == 0) {
			this.drawMatchInfo(canvas);
		}
		this.drawNetworkSignal(canvas);
		this.drawUserTitle(canvas);



		// The gold box is hidden while seat state is 1.
		if (MessageManager.getInstance().getSeatState() != 1) {
			this.drawGoldBox(canvas);
		  }
		
		// setPaint prepares the paint, and drawCenteredText then sets its own color and alpha. The
		// line is centered over the screen's long side at playerInfoY and reads the name, two
		// spaces, then "$blind/$betLimit".
		LandLayoutConfig.setPaint(paint);
		drawCenteredText(
				canvas,
				ChatController.getInstance().getRoomName() + " "
						+ " " + "$"
						+ ChatController.getInstance().getBlind() + "/" + "$"
						+ ChatController.getInstance().getBetLimit(),
				DeviceInfo.getScreenLong(), (LandLayoutConfig.getPlayerInfoY()),
				paint);

	}
}
