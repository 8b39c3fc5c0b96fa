/*
 * Holds a gallery row's image view, stored in the row's tag so it can be reused.
 */
package com.lanveria.entity.op;

import android.widget.ImageView;

final class GalleryItemHolder {
	ImageView imageView;
}
