/*
 * Settings screen that loads stored preferences into its seek bars and switches, and gives each
 * control a small listener class that writes changes back to PrefsCache and applies them. onCreate
 * runs initViews, then bindListeners, then loadSettings, because the later steps need the views
 * found first and initViews needs audioManager. The listeners reach into the package-private
 * fields here, so brightness, volume and the sdms, zdms and silence switches are state they share.
 * openAgreement, getVolume, restoreVolume and setBrightness are the helpers the listeners call
 * back into.
 */
package com.lanveria.entity.set;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SlipButton;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;

public class SetActivity extends LanveriaActivity {
    /**
     * Window attributes fetched once in onCreate; the brightness listeners change screenBrightness
     * on this object and reapply it with setAttributes.
     */
    WindowManager.LayoutParams layoutParams;
    SeekBar brightnessSeekBar;
    SeekBar volumeSeekBar;
    SlipButton sdmsToggle;  //省电模式
    SlipButton zdmsToggle;  //震动模式
    SlipButton silenceToggle; //静音模式
    private SlipButton autoSitDownToggle; //自动坐下
    private SlipButton pushToggle; //推送
    private  SlipButton gameResultTipToggle; //游戏币结算开关
    private SlipButton localizeToggle; //本地化开关
    private  SlipButton cardTypeToggle; //牌型提示
    private RelativeLayout checkVersionLayout;
    private RelativeLayout hiddenLayout;
    private TextView newVersionText;
    private TextView aboutText;
    AudioManager audioManager;
    /**
     * Starts true and is cleared by the first ZdmsToggleListener call, so that call never
     * vibrates.
     */
    boolean firstZdmsChange = true;
    /**
     * Seek bar maximum rather than a brightness; progress plus minBrightness spans 55..255, and
     * the sum 255 is the divisor for window brightness.
     */
    int maxBrightness = 200;
    /**
     * Lowest brightness used: system values below it are raised to it, and it is the offset
     * between bar progress and brightness.
     */
    int minBrightness = 55;
    /**
     * Initial values of these flags are replaced in loadSettings from PrefsCache, and
     * ZdmsToggleListener also updates zdmsEnabled.
     */
    private boolean sdmsEnabled = true;
    public boolean zdmsEnabled = true;
    public boolean silenceEnabled = true;
    public  boolean autoSitDownEnabled = true;
    public boolean pushEnabled = true;
    /**
     * True when MessageCenter reports a count of zero or less; set in initViews and read in
     * bindListeners.
     */
    private boolean noMessages = false;
    private boolean gameResultTipEnabled = true;
    private boolean localizeEnabled = false;  //!< 本地化开关
    private boolean cardTypeEnabled = true; //!< 牌型开关

    /**
     * Picks the page from type (1 for the privacy policy, any other value for the terms), the
     * login method and, for FANTI logins, LocaleUtils.languageType, then passes it as the "url"
     * extra to AboutActivity2 and finishes settings.
     */
    final void openAgreement(int type) {
        Intent intent = new Intent(SetActivity.this, AboutActivity2.class);
        if (type == 1) {// 隐私政策
            if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
                intent.putExtra("url", "http://www.gamestudio.example/PrivacyPolicy1.html");
            } else if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
                // A FANTI login with a languageType other than 0, 1 or 2 adds no url extra at all,
                // here and in the terms branch.
                if (LocaleUtils.languageType == 0) {
                    intent.putExtra("url", "http://www.gamestudio.example/mobile/PrivacyPolicy2.html");
                } else if (LocaleUtils.languageType == 1) {
                    intent.putExtra("url", "http://www.gamestudio.example/PrivacyPolicy1.html");
                } else if (LocaleUtils.languageType == 2) {
                    intent.putExtra("url", "http://www.gamestudio.example/information.html");
                }
            } else {
                intent.putExtra("url", "http://www.gamestudio.example/information.html");
            }
        } else {//使用条款
            if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
                intent.putExtra("url", "http://www.gamestudio.example/termsofservice1.html");
            } else if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
                if (LocaleUtils.languageType == 0) {
                    intent.putExtra("url", "http://www.gamestudio.example/mobile/termsofservice2.html");
                } else if (LocaleUtils.languageType == 1) {
                    intent.putExtra("url", "http://www.gamestudio.example/termsofservice1.html");
                } else if (LocaleUtils.languageType == 2) {
                    intent.putExtra("url", "http://www.gamestudio.example/termsofservice.html");
                }
            } else {
                intent.putExtra("url", "http://www.gamestudio.example/termsofservice.html");
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Finds every control and sets ranges and visibility; it must run after audioManager is
     * assigned, since the volume bar's maximum comes from the music stream.
     */
    private void initViews() {
        brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar_yx);
        brightnessSeekBar.setMax(maxBrightness);

        volumeSeekBar = (SeekBar) findViewById(R.id.seekbar_volume);
        // The bar uses the music stream's own scale, so its progress can be written straight to
        // setStreamVolume.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));//设置你希望设置的最大值

        sdmsToggle = (SlipButton) findViewById(R.id.sdmsButton);
        zdmsToggle = (SlipButton) findViewById(R.id.zd_checkbox);
        silenceToggle = (SlipButton) findViewById(R.id.silence_checkbox);
        autoSitDownToggle = (SlipButton) findViewById(R.id.automaticsatdownButton);
        pushToggle = (SlipButton) findViewById(R.id.tuisongButton);
        gameResultTipToggle = (SlipButton) findViewById(R.id.jiesuanButton);
        localizeToggle = (SlipButton) findViewById(R.id.localizeButton);
        cardTypeToggle = (SlipButton) findViewById(R.id.paixingButton);
        checkVersionLayout = (RelativeLayout) findViewById(R.id.check_newVersion);
        newVersionText = (TextView) findViewById(R.id.check_version_new);
        aboutText = (TextView) findViewById(R.id.about);
        hiddenLayout = (RelativeLayout) findViewById(R.id.down_lay9);
        hiddenLayout.setVisibility(View.GONE);
        noMessages = MessageCenter.getInstance().getMessageCount() <= 0;
        findViewById(R.id.down_lay7).setVisibility(View.GONE);
        if (LocaleUtils.languageType == 2) {
            findViewById(R.id.down_lay8).setVisibility(View.GONE);
            findViewById(R.id.down_lay5).setVisibility(View.GONE);
        }
        // The new-version marker shows only when lastIndex is not -1, the same test
        // CheckVersionClickListener uses to decide whether to offer a download.
        if (LanveriaApp.lastIndex == -1) {
            newVersionText.setVisibility(View.GONE);
        } else {
            newVersionText.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        zdmsToggle.setOnCheckedChangeListener(new ZdmsToggleListener(this));
        silenceToggle.setOnCheckedChangeListener(new SilenceToggleListener(this));
        sdmsToggle.setOnCheckedChangeListener(new SdmsToggleListener(this));
        autoSitDownToggle.setOnCheckedChangeListener(new AutoSitDownToggleListener(this));
        pushToggle.setOnCheckedChangeListener(new PushToggleListener(this));
        gameResultTipToggle.setOnCheckedChangeListener(new GameResultTipToggleListener(this));

        localizeToggle.setOnCheckedChangeListener(new LocalizeToggleListener(this));
        cardTypeToggle.setOnCheckedChangeListener(new CardTypeToggleListener(this));
        checkVersionLayout.setOnClickListener(new CheckVersionClickListener(this));
        aboutText.setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.down_lay10).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.down_lay11).setOnClickListener(new TermsClickListener(this));

        // With messages, the hidden layout opens the web-login scan screen on tap and gets touch
        // feedback; without them it is set GONE.
        if (!noMessages) {
            hiddenLayout.setOnClickListener(new WebLoginClickListener(this));
            hiddenLayout.setOnTouchListener(new TouchFeedbackListener());
        } else {
            hiddenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Current music stream volume, on the same scale as volumeSeekBar.
     */
    final int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Applies the "volume" value saved in PrefsCache (0 if never saved) to the music stream, so
     * callers store the level first, as VolumeSeekListener and SilenceToggleListener do.
     */
    final void restoreVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                PrefsCache.getInt("volume", 0),
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Writes num to the system SCREEN_BRIGHTNESS setting between switching the brightness mode to
     * automatic and back to manual, so the mode ends manual; notifyChange on the screen_brightness
     * URI tells observers of that setting about the new value.
     */
    public void setBrightness(ContentResolver contentResolver, int num) {
        setAutoBrightnessMode();
        Settings.System.putInt(contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, num);
        Uri uri = Settings.System
                .getUriFor("screen_brightness");
        contentResolver.notifyChange(uri, null);
        setManualBrightnessMode();
    }

    /**
     * Reads each switch from PrefsCache with its default (sdms, zdms, jyms and localize false, the
     * rest true) and copies these and the current system brightness and volume into the controls.
     */
    protected void loadSettings() {
        sdmsEnabled = PrefsCache.getBoolean("sdms", false);
        zdmsEnabled = PrefsCache.getBoolean("zdms", false);
        silenceEnabled = PrefsCache.getBoolean("jyms", false);
        autoSitDownEnabled = PrefsCache.getBoolean("automatic", true);
        pushEnabled = PrefsCache.getBoolean("autotuisong", true);
        gameResultTipEnabled = PrefsCache.getBoolean("gameresulttip", true);
        localizeEnabled = PrefsCache.getBoolean("gamelocalzetip", false);
        cardTypeEnabled = PrefsCache.getBoolean("opencardtype", true);

        // getBrightness returns at least 55, so progress falls in 0..200; e.g. 155 gives 100. A
        // failed read returns 0, giving -55, which SeekBar clamps to 0.
        brightnessSeekBar.setProgress(getBrightness() - minBrightness);
        Logger.error(this,"SetActivity music:" + getVolume());
        volumeSeekBar.setProgress(getVolume());
        sdmsToggle.setChecked(sdmsEnabled);
        zdmsToggle.setChecked(zdmsEnabled);
        silenceToggle.setChecked(silenceEnabled);
        pushToggle.setChecked(pushEnabled);
        autoSitDownToggle.setChecked(autoSitDownEnabled);
        gameResultTipToggle.setChecked(gameResultTipEnabled);
        localizeToggle.setChecked(localizeEnabled);
        cardTypeToggle.setChecked(cardTypeEnabled);
    }

    public void setManualBrightnessMode() {
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public void setAutoBrightnessMode() {
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * Returns the system brightness raised to at least minBrightness, or 0 when the setting cannot
     * be read.
     */
    public int getBrightness() {
        ContentResolver cr = getContentResolver();

        try {
            int brightValue = Settings.System.getInt(cr,
                    Settings.System.SCREEN_BRIGHTNESS);
            if (brightValue < minBrightness) {
                brightValue = minBrightness;
            }
            return brightValue;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamesettingactivity);
        com.umeng.analytics.b.g(this, "hall_setting", "大厅-进入设置");
        // Control the volume using the slide volume key
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        layoutParams = getWindow().getAttributes();

        initViews();
        bindListeners();
        loadSettings();
    }

    /**
     * Keeps the volume bar and the saved "volume" in step with the volume keys: it predicts the
     * new level as the current one plus or minus one, stores the bar's progress, and clears
     * silence when that level is above zero, then lets the default key handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int volume = getVolume();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // E.g. at volume 3, up sets progress 4 and down sets 2; SeekBar clamps values
                // outside 0..max, but the zero test below sees the unclamped local.
                volumeSeekBar.setProgress(++volume);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                volumeSeekBar.setProgress(--volume);
                break;
        }
        PrefsCache.putInt("volume", volumeSeekBar.getProgress());
        if (volume > 0) {
            silenceToggle.setChecked(false);
            PrefsCache.putBoolean("jyms", false);
        }
        return super.onKeyDown(keyCode, event);
    }
}
