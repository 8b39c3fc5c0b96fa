/*
 * Hides a layout when an animation finishes by setting it to GONE in onAnimationEnd. The start and
 * repeat callbacks do nothing.
 */
package com.lanveria.entity.match;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class HideOnAnimationEndListener implements Animation.AnimationListener
{
    final MatchActivity activity;
    private final RelativeLayout layout;

    HideOnAnimationEndListener(MatchActivity activity, RelativeLayout layout)
    {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // GONE rather than INVISIBLE, so the layout also stops taking space in its parent.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
