/*
 * Shows a dealer-flag label as a short animation once this message is handled. The constructor
 * only stores the renderer and the target point. When onMessage runs, it renders the label bitmap
 * and queues it with MessageCenter at that point.
 */
package com.dorraro.surface.land;

import android.graphics.Bitmap;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.animation.ImageAnimation;
import com.dorraro.message.MessageCenter;

class DealerFlagTask extends AppMessage {

    final SeatRenderer owner;

    private final int posX;

    private final int posY;

    DealerFlagTask(SeatRenderer renderer, int what, Object obj,int x, int y) {
        super(what, obj);
        owner = renderer;
        posX = x;
        posY = y;

    }

    @Override
    public void onMessage(int what, Object obj) {
        // The what and obj arguments are ignored. The label is rebuilt on every call from the
        // dealerflag string over its background drawable, at a scaled 110 by 50.
        Bitmap mBitmap = BitmapCache.getInstance().createTextBitmap(true,
                R.drawable.noitcebg, R.string.dealerflag, ScreenUtils.scaleX(110),
                ScreenUtils.scaleX(50), LanveriaApp.getInstance().getString(R.string.dealerflag),null);
        MessageCenter.getInstance().addAnimation(
                new ImageAnimation(posX, posY, mBitmap, 255,
                        ScreenUtils.scaleX(16)));
    }

};
