/*
 * Composes a share image in a background task. A new RGB_565 bitmap the size of the source is
 * filled with the room background, then with the table, logo, menu-button and message-icon images
 * at scaled positions, plus a figure in the large layout. The source bitmap is drawn on top last.
 * isLargeLayout picks which set of positions is used. BitmapCache supplies each decoration at the
 * requested size, and a decoration is drawn only when the cache returned non-null. onPostExecute
 * opens the share popup with the composed bitmap.
 */
package com.lanveria.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;

class ShareImageTask extends BackgroundTask
{
  private final String description;
  private final String caption;
  private final boolean isLargeLayout;
  private final LanveriaActivity activity;
  private final Bitmap sourceBitmap;
  Bitmap bitmap;

  ShareImageTask(ShareManager shareManager, Bitmap sourceBitmap, LanveriaActivity activity, boolean isLargeLayout, String caption,String description)
  {
    this.sourceBitmap = sourceBitmap;
    this.activity= activity;
    this.isLargeLayout= isLargeLayout;
    this.caption= caption;
    this.description= description;
    // The bitmap is allocated in the constructor with the source's size. RGB_565 has no alpha, so
    // the background is stretched over the whole canvas before anything else is drawn.
    this.bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.RGB_565);
  }

  @Override
  public void doInBackground()
  {
    Canvas canvas = new Canvas();
    canvas.setBitmap(bitmap);
    Object bitmapCache = BitmapCache.getInstance();
    Drawable background = activity.getResources().getDrawable(R.drawable.room_bg);
    // Bounds equal to the canvas size stretch the background over the entire image.
    background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    background.draw(canvas);
    Object lastDecoration = null;
    if (isLargeLayout)
    {
      // In this layout, widths and x offsets go through scaleX, and heights and y offsets go
      // through scaleY. The figure below scales both of its sizes with scaleX.
      Object decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.table, ScreenUtils.scaleX(729), ScreenUtils.scaleY(356));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, ScreenUtils.scaleX(35), ScreenUtils.scaleY(57), null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.roomgirl, ScreenUtils.scaleX(109), ScreenUtils.scaleX(104));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, ScreenUtils.scaleX(345), 0.0F, null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.deskbackground_logo, ScreenUtils.scaleX(276), ScreenUtils.scaleY(86));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, ScreenUtils.scaleX(262), ScreenUtils.scaleY(197), null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.room_menu_but, ScreenUtils.scaleX(74), ScreenUtils.scaleY(46));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, 0.0F, 0.0F, null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.card_type_message, ScreenUtils.scaleX(44), ScreenUtils.scaleY(44));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, 0.0F, ScreenUtils.scaleY(370), null);
      // Only the message-icon bitmap is kept for the recycle step after the source is drawn.
      lastDecoration = decoration;
    }
    else
    {
      // In this layout the table and the logo pass sizes and offsets through scaleY for the first
      // value and scaleX for the second. This is the reverse of the large layout.
      Object decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.table, ScreenUtils.scaleY(455), ScreenUtils.scaleX(680));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, ScreenUtils.scaleY(12), ScreenUtils.scaleX(63), null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.deskbackground_logo, ScreenUtils.scaleY(200), ScreenUtils.scaleX(60));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, ScreenUtils.scaleY(141), ScreenUtils.scaleX(280), null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.room_menu_but, ScreenUtils.scaleX(68), ScreenUtils.scaleY(42));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, 0.0F, 0.0F, null);
      decoration = ((BitmapCache)bitmapCache).getBitmap(R.drawable.card_type_message, ScreenUtils.scaleX(44), ScreenUtils.scaleY(44));
      if (decoration != null)
        canvas.drawBitmap((Bitmap)decoration, ScreenUtils.scaleY(2), ScreenUtils.scaleX(70), null);
      // As in the large layout, only the message icon is kept for recycling.
      lastDecoration = decoration;
    }

    // The source is drawn last, so its pixels cover the decorations wherever they overlap.
    canvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, null);
    // Recycling runs only when the message icon was returned and is not yet recycled. In that case
    // the icon and sourceBitmap are both freed and must not be drawn again. The composed bitmap is
    // not affected.
    if ((lastDecoration != null) && (!((Bitmap)lastDecoration).isRecycled()))
    {
      ((Bitmap)lastDecoration).recycle();
      ((Bitmap)sourceBitmap).recycle();
    }
  }

  @Override
  public void onCancelled()
  {
  }

  @Override
  public void onPostExecute()
  {
    // Runs after doInBackground has finished, and passes true for countsForMission.
    ShareManager.showShareDialog(activity, caption, bitmap, description, true);
  }
}
