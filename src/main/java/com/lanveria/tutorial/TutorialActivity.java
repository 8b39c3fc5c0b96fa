/*
 * Hosts the tutorial screen. onCreate inflates the tutorialview layout, gives three views their
 * background drawables through BackgroundHelper, calls b.g once on entry, resets app state and
 * unmutes. onDestroy clears those same backgrounds. A back press opens a confirm popup that shows
 * the TutorialProgress percent, and ExitDialogListener handles its answer. back() goes to
 * HallActivity and enterRoom() to RoomActivity; both finish this activity so it is not kept.
 */
package com.lanveria.tutorial;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.message.MessageCenter;
import com.lanveria.tutorial.entity.TutorialProgress;
import com.solratro.ConfirmPopupWindow;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

public class TutorialActivity extends LanveriaActivity
{
    /**
     * stepOne to stepFour are fixed ids set in the constructor. stepThree's 133 matches the popup
     * id that StepTimeoutTask closes.
     */
    public final int stepOne;
    
    public final int stepTwo;
    
    public final int stepThree;
    
    public final int stepFour;

	private BackgroundHelper teachingImages;

    public TutorialActivity() {
		stepOne = 106;
		stepTwo = 117;
		stepThree = 133;
		stepFour = 115;
		teachingImages = new BackgroundHelper();
    }

    @Override
	public void back() {
        ChatController.getInstance().setState(0);
        startActivity(new Intent(this, HallActivity.class));
        finish();
    }
    
    public void enterRoom() {
    	// roomFlag and the app counter are reset before RoomActivity starts, so the room begins
    	// from these values.
    	MessageCenter.getInstance().roomFlag = false;
    	LanveriaApp.counter = 0;
    	startActivity(new Intent(this, RoomActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        
        // When isFastClick reports a repeated press, the method returns before building a popup,
        // so quick taps open at most one confirm dialog.
        if (AccountUtil.isFastClick()) {
        	Logger.d(this, "multi click back");

        	return;
        }

        // The percent gets a "%" appended and fills the tutorial_processnotice format string; for
        // example, percent 66 inserts "66%". The two remaining strings label the popup's buttons.
        showPopup(58247, new ConfirmPopupWindow(this, String.format(LanveriaApp.getInstance()
                .getString(R.string.tutorial_processnotice), TutorialProgress.getInstance().percent + "%"), LanveriaApp
                .getInstance().getString(R.string.back_to_hall), LanveriaApp.getInstance()
                .getString(R.string.go_on_tutorial), new ExitDialogListener(this)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tutorialview);
        teachingImages.setBackground(findViewById(R.id.teach_table), R.drawable.table);
		teachingImages.setBackground(findViewById(R.id.teacher), R.drawable.teacher);
		teachingImages.setBackground(findViewById(R.id.roomgirl), R.drawable.roomgirl);
        com.umeng.analytics.b.g(this, "hall_teaching", "大厅-进入新手教学");
        // 3 is AudioManager.STREAM_MUSIC, so the volume keys control media volume while this
        // screen is in front.
        setVolumeControlStream(3);
        LanveriaApp.getInstance().resetState();
        LanveriaApp.getInstance().muted = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These are the same three view ids given backgrounds in onCreate, so each background set
        // there is cleared here.
        teachingImages.clearBackground(findViewById(R.id.teach_table));
		teachingImages.clearBackground(findViewById(R.id.teacher));
		teachingImages.clearBackground(findViewById(R.id.roomgirl));
    }

}
