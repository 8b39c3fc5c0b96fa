/*
 * Feeds the guide gallery with one layout per resource id and owns a toast shared with the door
 * touch listener. When the page at position 1 is first inflated, it sets up the door guide. It
 * gives both door images frame animations, fills the red-marked title, gives the door view an end
 * listener, and posts a 200 ms task that starts the animations and attaches the touch listener.
 * Closing the door is left to GuideDoorTouchListener and GuideDoorResetTask.
 */
package com.lanveria.entity.hall;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;

class GuideGalleryAdapter extends BaseAdapter {

    final HallActivity activity;

    public GuideGalleryAdapter(HallActivity activity2, Activity context,
            int[] ids) {
        this.activity = activity2;
        this.layoutIds = ids;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // The toast gets a custom yellow TextView on a banner background. GuideDoorTouchListener
        // casts getView back to TextView and sets its text on each release.
        toast = new Toast(context);
        toast.setDuration(2000);
        TextView tx = new TextView(context);
        tx.setTextColor(Color.YELLOW);
        tx.setBackgroundResource(R.drawable.banner_bg);
        toast.setView(tx);
        // A negative y offset with CENTER gravity lifts the toast 30 dp above the middle of the
        // screen.
        toast.setGravity(Gravity.CENTER, 0, ScreenUtils.dpToPx(-30));
    }

    private int[] layoutIds;
    private LayoutInflater inflater;
    Toast toast;

    @Override
    public int getCount() {
        // A null id array gives an empty gallery instead of failing on length.
        if (layoutIds == null) {
            return 0;
        }
        return layoutIds.length;
    }

    Activity context;

    @Override
    public Object getItem(int position) {
        return layoutIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A layout is inflated only when there is no convertView. A recycled view comes back
            // unchanged, so the door setup below runs only on the first inflation at position 1.
            view = inflater.inflate(layoutIds[position], null);
            view.setLayoutParams(new Gallery.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Position 1 is the only page with door wiring. Every other page is just its inflated
            // layout.
            if (position == 1) {
                final ImageView left = (ImageView) view
                        .findViewById(R.id.home_index_frame_left);
                left.setBackgroundResource(R.anim.anim_list_left);

                final ImageView right = (ImageView) view
                        .findViewById(R.id.home_index_frame_right);
                right.setBackgroundResource(R.anim.anim_list_right);

                final TextView title = (TextView) view
                        .findViewById(R.id.guide_title);
                // Puts a red "5" in place of the ${5} placeholder in guide_title2 before parsing
                // the text as HTML.
                title.setText(Html.fromHtml(LanveriaApp.getInstance().getString(R.string.guide_title2).replace("${5}", HallActivity.wrapColor("5", "#FF0000"))));
                final TextView tips = (TextView) view
                        .findViewById(R.id.guide_tips);
                final TextView win = (TextView) view
                        .findViewById(R.id.guide_win);

                final OpenDoorImageView bg = (OpenDoorImageView) view
                        .findViewById(R.id.home_index_bg);
                // When the door reports open, this listener hides the gallery and ends the guide.
                bg.setDoorListener(new GuideAnimationEndListener(this));

                // touch listener
                View.OnTouchListener touchListener = new GuideDoorTouchListener(this, left, right, bg, title, tips, win);

                Runnable startTask = new GuideAnimationStartTask(this, left, right, touchListener);
                // The listener is attached inside this task, not here, so the doors ignore touches
                // until 200 ms after the page is built.
                activity.mHandler.postDelayed(startTask, 200);
            }
        }
        return view;
    }

}
