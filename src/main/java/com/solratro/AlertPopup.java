/*
 * Shows a full-screen alert popup with a title, an optional message and one OK button, built on
 * BasePopup. createPopupWindow runs buildView, bindText and bindButton in that order. buildView
 * inflates the layout and stores the title, message and button views in fields, and the two bind
 * methods then fill those views, so neither can run before it. The title's text size is first set
 * from the login method and is then replaced by the textSize field when that is positive. Every
 * other constructor delegates to the five-argument one, which sets defaults before copying its
 * arguments.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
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
import com.lanveria.common.DialogResultListener;
import com.dorraro.config.NetworkConfig;

public class AlertPopup extends BasePopup {

  private String title;
  private TextView titleText;
  private int textSize;
  private String message;
  private TextView messageText;
  private Button okButton;
  private String buttonText;
  /**
   * Passed to titleText.setGravity; it defaults to 3, the value of Gravity.LEFT.
   */
  private int gravity;

  /**
   * Gravity and size are assigned after delegation, so they replace the defaults that the main
   * constructor sets; the message is empty, so the message view keeps its layout text.
   */
  public AlertPopup(int gravity, int size, LanveriaActivity activity, String title,
      DialogResultListener callback) {
    this(activity, title, 0, "", callback);
    this.gravity = gravity;
    this.textSize = size;
  }

  public AlertPopup(LanveriaActivity activity, String title, int textSize,
      DialogResultListener callback) {
   this(activity, title, textSize, "", callback);
  }
  public AlertPopup(LanveriaActivity activity, String title, int textSize,String msg,
      DialogResultListener callback) {
    super(activity, callback);
    // textSize, message and buttonText first get defaults and are then overwritten from the
    // arguments; msg may be null, which bindText treats the same as empty.
    this.textSize = 0;
    message = "";
    buttonText = "";
    gravity = 3;
    this.title = title;
    this.textSize = textSize;
    message = msg;
  }

  public AlertPopup(LanveriaActivity activity, String title,
      DialogResultListener callback) {
    this(activity,title,0,"",callback);
  }
  
  public AlertPopup(LanveriaActivity activity, String title,String msg,
      DialogResultListener callback) {
    this(activity,title,0,msg,callback);
  }
  public AlertPopup(LanveriaActivity activity, String title, String msg, String button,
      DialogResultListener callback) {
    this(activity,title,0,msg,callback);
    // buildView uses buttonText to replace the OK label; the default empty string keeps the label
    // from the layout.
    buttonText = button;
  }

  @Override
  public PopupWindow createPopupWindow() {
    PopupWindow window = buildView();
    bindText();
    bindButton();
    return window;
  }

  public PopupWindow buildView() {
    LayoutInflater inflater = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View pp = inflater.inflate(R.layout.alertdialog, null, false);
    
    ImageView v = (ImageView) pp.findViewById(R.id.alert_bg);
    int width = v.getLayoutParams().width;
    int height = v.getLayoutParams().height;
    // -1 is MATCH_PARENT for both width and height, so the popup covers the whole screen; the last
    // argument makes it non-focusable.
    PopupWindow p = new PopupWindow(pp,-1, -1, false);

    okButton = (Button) pp.findViewById(R.id.BtnOK);
    titleText = (TextView) pp.findViewById(R.id.textTest);
    messageText = (TextView) pp.findViewById(R.id.textTest2);
    
    // title must be non-null here because equals is called on it. When it matches the hand-card
    // help title string, the popup switches to white text, a different background image and a
    // translucent dark overlay.
    if(title.equals(LanveriaApp.getInstance().getString(R.string.handcard_help_title))){
      titleText.setTextColor(Color.parseColor("#FFFFFF"));
      messageText.setTextColor(Color.parseColor("#FFFFFF"));
      v.setBackgroundResource(R.drawable.handcard_bg);
      pp.findViewById(R.id.alert_lay).setBackgroundColor(Color.parseColor("#90000000"));
    }
    TextPaint tp = titleText.getPaint(); 
    // FB_DE and FB_FR logins get the compact title size and every other login method gets the
    // default size; bindText may replace this afterwards.
    switch (LanveriaApp.getLoginMethod()) {
      case FB_DE:

          tp.setTextSize(NetworkConfig.compactTextSize);
          break;
      case FB_FR:
        tp.setTextSize(NetworkConfig.compactTextSize);
        break;
      default:
        tp.setTextSize(NetworkConfig.defaultTextSize);
          break;
  }
    if (!"".equals(buttonText)) {
      okButton.setText(buttonText);
    }
    return p;
  }

  public void bindText() {
    titleText.setText(title);
    titleText.setGravity(gravity);
    // Zero or a negative value keeps the size chosen in buildView; a value of 24, for example,
    // sets the title paint to 24 pixels.
    if (textSize > 0) {
      titleText.getPaint().setTextSize(textSize);
    }
    if (message != null && !message.equals("")) {
      messageText.setText(message);
    }
  }

  public void bindButton() {
    bindButton(okButton, true, 0);
  }

  @Override
  public void onClose() {
  }
}
