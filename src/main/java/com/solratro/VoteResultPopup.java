/*
 * Shows a vote result with an info text, a result text and one player's head, and starts a
 * 65-second close timer when that player is found. All views and the PopupWindow are created once
 * in the constructor, so buildPopupWindow returns the same window and createPopupWindow only
 * rebinds the data and the button listener. setResult can replace the result text while the popup
 * exists. The button hides or shows the result area through VoteToggleClickListener.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

public class VoteResultPopup extends BasePopup {

    private String info;

    private Spanned result;
    private TextView infoView;
    private TextView resultView;
    private int userId;
    /**
     * Package-visible, like contentView and frameView, so VoteToggleClickListener can change them.
     */
    Button handleButton;
    /**
     * Holds the R.id.content view, not the inflated root; the local variable with the same name in
     * initViews is a different view.
     */
    View contentView;
    View frameView;
    private ImageView sourceHead ;
    private VoteCountdownTimer countdownTimer;

    public VoteResultPopup(LanveriaActivity activity, String info,
                           Spanned result, int userId) {
        // No result listener is passed to the base class.
        super(activity, null);
        this.info = info;
        this.result = result;
        this.userId = userId;

        initViews();
    }
    private PopupWindow popupWindow;
    private void initViews() {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(
                R.layout.votedisplaypopupwindow, null);
        contentView.setFocusableInTouchMode(true);
        frameView = contentView.findViewById(R.id.messagebg);
        int width = frameView.getLayoutParams().width;
        int height = frameView.getLayoutParams().height;
        // The window is 60 pixels taller than the layout height of the messagebg frame.
        popupWindow = new PopupWindow(contentView, width, height + 60);
        infoView = (TextView) contentView.findViewById(R.id.kick_info);
        resultView = (TextView) contentView
                .findViewById(R.id.kick_reuslt_info);
        sourceHead = (ImageView) contentView.findViewById(R.id.source_head);
        handleButton = (Button) contentView.findViewById(R.id.handle);
        this.contentView = contentView.findViewById(R.id.content);
    }

    public void setResult(Spanned result){
        this.result = result;
        // The views exist from construction, so this works before the popup is first shown;
        // update() re-applies the window's current state.
        resultView.setText(this.result);
        popupWindow.update();
    }

    @Override
    public PopupWindow createPopupWindow() {
        // Every build runs bindData again, and that restarts the 65-second timer.
        PopupWindow popupWindow = buildPopupWindow();
        bindData();
        bindListeners();
        return popupWindow;
    }

    @Override
    public void onClose() {
        cancelCountdown();
    }

    /**
     * Shared by onClose and bindData so that at most one timer is running.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public PopupWindow buildPopupWindow() {

        return this.popupWindow;
    }

    public void bindData() {
        handleButton.setText(LanveriaApp.getInstance().getString(R.string.hide_result));
        infoView.setText(info);
        resultView.setText(result);
        // Without the player, neither the head image nor the close timer is set up.
        RoomPlayer roomPlayer = MessageCenter.getInstance().findPlayer(userId);
        if (roomPlayer != null) {
            Bitmap head8 = null;
            synchronized (roomPlayer) {
                head8 = Bitmap.createBitmap(roomPlayer.getHeadBitmap());
            }
            sourceHead.setImageBitmap(head8);
            // Closes the popup after 65 seconds.
            cancelCountdown();
            // The timer runs 65000 ms with 1000 ms ticks, which VoteCountdownTimer ignores.
            countdownTimer = new VoteCountdownTimer(this, 65000, 1000);
            countdownTimer.start();
        }

    }

    public void bindListeners() {
        handleButton.setOnClickListener(new VoteToggleClickListener(this));
    }

}
