package com.lanveria.entity.huodong;

import android.graphics.Bitmap;

import com.lanveria.php.PhpResponse;

/**
 * What the event tasks (GetNowActTask, GetPromoAwardTask, ImageLoadTask) fill in: the current
 * event id, one picture and the parsed answers. ActivityPage is the one host.
 */
abstract class PromoTaskHost {
	String actId = "";
	String imageUrl;
	Bitmap image;

	abstract void onNowActResponse(PhpResponse response);

	abstract void onActDetailResponse(PhpResponse response);

	abstract void onAwardResponse(PhpResponse response);
}
