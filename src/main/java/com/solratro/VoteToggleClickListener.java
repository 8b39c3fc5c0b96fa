/*
 * Toggles the vote result area. When the content view is showing, the click hides it and the
 * messagebg frame and sets the show label; otherwise it shows both and sets the hide label.
 */
package com.solratro;

import android.view.View;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class VoteToggleClickListener implements android.view.View.OnClickListener {
    final VoteResultPopup owner;

    VoteToggleClickListener(VoteResultPopup instance) {
        owner = instance;
    }

    public void onClick(View view) {

        // isShown is true only when the view and all its ancestors are visible and it is attached,
        // so a hidden parent also sends the click to the show branch.
        if (owner.contentView.isShown()) {
            owner.contentView.setVisibility(View.GONE);
            owner.frameView.setVisibility(View.GONE);
            Button button = owner.handleButton;
            button.setText(LanveriaApp.getInstance().getString(R.string.show_result));
        } else {
            owner.contentView.setVisibility(View.VISIBLE);
            owner.frameView.setVisibility(View.VISIBLE);
            Button button = owner.handleButton;
            button.setText(LanveriaApp.getInstance().getString(R.string.hide_result));
        }

    }
}
