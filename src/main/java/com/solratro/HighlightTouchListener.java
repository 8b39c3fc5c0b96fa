/*
 * Gives a touched view a semi-transparent amber background while it is pressed and clears it on
 * release or cancel. Returning false leaves the touch unconsumed, so the view's own click handling
 * still runs.
 */
package com.solratro;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public class HighlightTouchListener
  implements View.OnTouchListener
{
  final SharePopUpWindow owner;

  public HighlightTouchListener(SharePopUpWindow popup)
  {
    this.owner = popup;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // 0, 1 and 3 are MotionEvent DOWN, UP and CANCEL. A move or any other action leaves the colour
    // unchanged.
    case 0:
      view.setBackgroundColor(Color.argb(180, 235, 201, 0));
      break;
    case 1:
      view.setBackgroundColor(0);
      break;
    case 3:
      view.setBackgroundColor(0);
      break;
    default:
      break;
    }
    return false;
  }
}
