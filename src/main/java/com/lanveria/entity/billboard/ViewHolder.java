/*
 * Holds one list row's icon and text views so that a reused row need not look them up again.
 */
package com.lanveria.entity.billboard;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
  ImageView icon;
  TextView nameView;
  TextView extraView;
  TextView scoreView;
  TextView rankView;
}
