/*
 * Builds in-room hint bubbles and queues them as animations. showHint picks the text, the screen
 * position and the bubble geometry for a hint type. mergeBitmaps joins a stretched background with
 * an arrow image into a new bitmap. The text is then drawn onto that new bitmap and it is wrapped
 * in an ImageAnimation added to MessageCenter. Amounts in the text are shortened by formatAmount,
 * which uses roundToInt.
 */
package com.dorraro.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.NetworkUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageManager;
import com.dorraro.animation.ImageAnimation;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;

public class RoomHint {
	
	//arrowDirection：1箭头在左侧，2箭头在上方，3箭头在右侧，4箭头在下方
	private static Bitmap mergeBitmaps(Bitmap bgBitmap, Bitmap arrowBitmap, int arrowWidth, int arrowDirection,int bubbleStandardWidth){
		// Output size starts as the background size; the arrow's thickness is then added along the
		// axis the arrow sticks out on.
		int bgWidth=0;
		int bgHeight;
		int bgLeft=0;
		int bgTop=0;
		int arrowLeft=0;
		int arrowTop=0;
		
		bgWidth=bgBitmap.getWidth();
		bgHeight=bgBitmap.getHeight();
		if(arrowDirection==1 ||arrowDirection==3){
			bgWidth+=arrowWidth;
		}else if(arrowDirection==2 || arrowDirection==4){
			bgHeight+=arrowWidth;
		}
		// A fresh bitmap is made on every call, so the text drawn later by showHint never touches
		// the bitmaps held by BitmapCache.
		Bitmap bubbleBitmap=Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_4444);
		Canvas canvas=new Canvas(bubbleBitmap);
		// bubbleStandardWidth is the arrow's offset along the edge it sits on. Example: background
		// 200x80, arrowWidth 11, direction 4 gives a 200x91 bitmap, background at (0,0), arrow at
		// (bubbleStandardWidth, 77).
		switch (arrowDirection) {
		case 3:
			// For right and bottom arrows the arrow starts 3 px inside the background's edge, so
			// the two images overlap by 3 px. For left and top arrows the background is pushed
			// aside by arrowWidth instead.
			arrowLeft=bgBitmap.getWidth()-3;
			arrowTop=bubbleStandardWidth;
			bgLeft=0;
			bgTop=0;
			break;
		case 1:
			arrowLeft=0;
			arrowTop=bubbleStandardWidth;
			bgLeft=arrowWidth;
			bgTop=0;
			break;
		case 4:
			arrowLeft=bubbleStandardWidth;
			arrowTop=bgBitmap.getHeight()-3;
			bgLeft=0;
			bgTop=0;
			break;
		case 2:
			arrowLeft=bubbleStandardWidth;
			arrowTop=0;
			bgLeft=0;
			bgTop=arrowWidth;
			break;
		// Any other direction leaves the canvas the background's size, with both images drawn at
		// (0,0).
		default:
			break;
		}
		canvas.drawBitmap(bgBitmap, bgLeft, bgTop, null);
		canvas.drawBitmap(arrowBitmap, arrowLeft, arrowTop, null);
		
		return bubbleBitmap;
	}
	/**
	 * Only values from 1 to 9999 keep the "$" prefix. The K, M and B branches replace the whole
	 * string, so 12500 becomes 12.5, is rounded to 13 and returns "13K". Values of 0 or less, and
	 * values from 10^13 up, return just "$".
	 */
	private static String formatAmount(long l){
		String amount="$";
		if(l>0&&l<10000){
			amount+=l;
		}else if(l>=10000&&l<10000000){
			amount=roundToInt(l/1000f)+"K";
		}else if(l>=10000000&&l<10000000000l){
			amount=roundToInt(l/1000000f)+"M";
		}else if(l>=10000000000l&&l<10000000000000l){
			amount=roundToInt(l/1000000000f)+"B";
		}
		return amount;	
	}
	
	//根据type在房间内显示对应的提示气泡
	public static void showHint(int type) {
		// Any type not handled below leaves text empty, bubbleBitmap null and offset 0 when the
		// drawing steps run.
		String text="";
		int noticeX=0;
		int noticeY=0;
		int offset=0;
		Bitmap bubbleBitmap=null;
			// Hints appear only in landscape, only when the room type or the message status is 1,
			// and only while hintEnabled is 1.
			if(LanveriaApp.getInstance().isLandscapeNow()&&(ChatController.getInstance().roomType==1||MessageManager.getInstance().getStatus()==1)&&ChatController.getInstance().hintEnabled==1){
				Context context=LanveriaApp.getInstance();
				BitmapCache bitmapCache=BitmapCache.getInstance();
				Paint paint=new Paint();
				paint.setTextSize(ScreenUtils.scaleX(16));
				paint.setColor(Color.WHITE);
				if(type==1){
					noticeX=ScreenUtils.scaleX(180);
					noticeY=ScreenUtils.scaleY(332);
					text=context.getString(R.string.room_hint_01);
					// Bubble width is the measured width of the first length/3-1 characters, plus
					// scaleX(40) padding. A string shorter than 3 characters would make the
					// substring end negative and throw.
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/3-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(80)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow, ScreenUtils.scaleX(24), ScreenUtils.scaleY(11)), ScreenUtils.scaleX(11), 4,ScreenUtils.scaleY(170));
				}else if(type==2 && ChatController.getInstance().getWinnings()<=0){
					noticeX=ScreenUtils.scaleX(500);
					noticeY=ScreenUtils.scaleY(332);
					text=context.getString(R.string.room_hint_02);
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/3-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(80)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow, ScreenUtils.scaleX(24), ScreenUtils.scaleY(11)), ScreenUtils.scaleX(11), 4, ScreenUtils.scaleY(50));
				}else if(type==2 && ChatController.getInstance().getWinnings()>0){
					noticeX=ScreenUtils.scaleX(500);
					noticeY=ScreenUtils.scaleY(332);
					text=context.getString(R.string.room_hint_03);
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/3-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(90)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow, ScreenUtils.scaleX(24), ScreenUtils.scaleY(11)), ScreenUtils.scaleX(11), 4, ScreenUtils.scaleY(50));
					// The bubble here is sized on the unformatted template. The amount is
					// substituted only afterwards.
					text=String.format(text, formatAmount(ChatController.getInstance().getWinnings()));
				}else if(type==3){
					noticeX=ScreenUtils.scaleX(600);
					noticeY=ScreenUtils.scaleY(352);
					text=context.getString(R.string.room_hint_04);
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/2-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(60)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow, ScreenUtils.scaleX(24), ScreenUtils.scaleY(11)), ScreenUtils.scaleX(11), 4, ScreenUtils.scaleX(80));
				}else if(type==4){
					noticeX=ScreenUtils.scaleX(135);
					noticeY=ScreenUtils.scaleY(300);
					text=context.getString(R.string.room_hint_05);
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/2-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(60)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow_right, ScreenUtils.scaleX(11), ScreenUtils.scaleY(24)), ScreenUtils.scaleX(11), 3, ScreenUtils.scaleY(18));
					// Right-arrow bubbles set offset, so the width passed to drawText is the
					// bubble width minus scaleX(15).
					offset=ScreenUtils.scaleX(15);
				}else if(type==5){
					noticeX=ScreenUtils.scaleX(175);
					noticeY=ScreenUtils.scaleY(315);
					text=context.getString(R.string.room_hint_08);
					int textLength=text.length();
					// This type measures the full string after the bet is substituted, not a
					// fraction of the template.
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(String.format(text, formatAmount(ChatController.getInstance().getBet()))))+ScreenUtils.scaleX(40), ScreenUtils.scaleX(40)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow_right, ScreenUtils.scaleX(11), ScreenUtils.scaleY(24)), ScreenUtils.scaleX(11), 3, ScreenUtils.scaleY(8));
					text=String.format(text, formatAmount(ChatController.getInstance().getBet()));
					offset=ScreenUtils.scaleX(15);
				}else if(type==6){
					noticeX=ScreenUtils.scaleX(135);
					noticeY=ScreenUtils.scaleY(300);
					text=context.getString(R.string.room_hint_07);
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/2-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(60)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow_right, ScreenUtils.scaleX(11), ScreenUtils.scaleY(24)), ScreenUtils.scaleX(11), 3, ScreenUtils.scaleY(18));
					offset=ScreenUtils.scaleX(15);
				}else if(type==7){
					noticeX=ScreenUtils.scaleX(185);
					noticeY=ScreenUtils.scaleY(300);
					text=context.getString(R.string.room_hint_06);
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, (int)(paint.measureText(text.substring(0, text.length()/2-1)))+ScreenUtils.scaleX(40), ScreenUtils.scaleY(60)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow_right, ScreenUtils.scaleX(11), ScreenUtils.scaleY(24)), ScreenUtils.scaleX(11), 3, ScreenUtils.scaleY(18));
					offset=ScreenUtils.scaleX(15);
				}else if(type==8){
					noticeX=ScreenUtils.scaleX(135);
					noticeY=ScreenUtils.scaleY(315);
					text=context.getString(R.string.room_hint_09);
					int textLength=text.length();
					int tmp=(int)(paint.measureText(text))+ScreenUtils.scaleX(40);
					// This type uses a fixed bubble width of scaleX(210) instead of one measured
					// from the text.
					bubbleBitmap=mergeBitmaps(bitmapCache.getBitmap(R.drawable.room_hint_bg, ScreenUtils.scaleX(210), ScreenUtils.scaleX(40)),
							bitmapCache.getBitmap(R.drawable.room_hint_arrow_right, ScreenUtils.scaleX(11), ScreenUtils.scaleX(24)), ScreenUtils.scaleX(11), 3, ScreenUtils.scaleX(8));
					offset=ScreenUtils.scaleX(15);
				}
				
				Canvas canvas=new Canvas();
				canvas.setBitmap(bubbleBitmap);
				// The text is drawn into the merged bitmap before it is queued, so the animation
				// carries finished pixels.
				new NetworkUtils().drawText(canvas,canvas.getWidth()-offset,text);
				ImageAnimation imganim=new ImageAnimation(noticeX,noticeY,bubbleBitmap,180,ScreenUtils.scaleX(16));
				MessageCenter.getInstance().addAnimation(imganim);
			}
		}
	/**
	 * Rounds half up by truncating and then adding one when the fraction is at least 0.5. For
	 * example, 12.5 gives 13 and 12.49 gives 12.
	 */
	private static int roundToInt(float f){
		int nearest=(int)f;
		if(f>=nearest+0.5)
			nearest++;
		return nearest;
	}

}
