/*
 * A two-step popup for carrier billing: step one collects a phone number, an ID card number and a
 * carrier, and step two takes the code sent to that phone. createPopupWindow inflates and looks up
 * the views first, then binds one TelepayClickListener to every button and radio, then prefills
 * the inputs. Binding and prefilling dereference the view fields, so they must run after the build
 * step. The package-private fields are shared state: CreateOrderTask and PayOrderTask write codes,
 * messages and the order id here, and the click listener reads them to decide what to send next.
 */
package com.solratro;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.PhoneInfo;

public class TelepayPopup extends BasePopup
{
  private View view;
  LanveriaActivity activity;
  Button backButton;
  Button closeButton;
  Button confirmButton;
  Button nextButton;
  Button regetButton;
  EditText phoneNumberInput;
  EditText idCardInput;
  EditText authCodeInput;
  RadioButton company1Radio;
  RadioButton company2Radio;
  RadioButton company3Radio;
  RelativeLayout stepOneLayout;
  RelativeLayout stepTwoLayout;
  TextView tipsText;
  /**
   * Set only by the Next button and reused by the resend button.
   */
  String phoneNumber = "";
  String idCardNumber = "";
  /**
   * -1 means no successful reply yet. The tasks store 0 on success or the server's code on
   * failure.
   */
  int createOrderErrorCode = -1;
  String createOrderErrorMsg = "";
  int payErrorCode = -1;
  String payErrorMsg = "";
  /**
   * Filled from the ORDER key of a successful create-order reply and later passed to confirmOrder.
   */
  String orderId = "";
  /**
   * Null until a carrier radio is clicked. It then holds one of the three codes set in
   * TelepayClickListener.
   */
  String selectedCarrier;
  /**
   * Turned into a string for both create-order and pay-order requests.
   */
  int playerId;

  public TelepayPopup(LanveriaActivity activity, int playerId)
  {
    super(activity, null);
    this.activity = activity;
    this.playerId = playerId;
  }

  @Override
  public void onShow()
  {
  }

  final void confirmOrder(String orderId, String authCode)
  {
    // Does nothing when either value is empty, for example when confirm is pressed before any
    // order was created.
    if ((!TextUtils.isEmpty(orderId)) && (!TextUtils.isEmpty(authCode)))
    {
      String loadingText = LanveriaApp.getInstance().getString(R.string.php_qingqiufahuo);
      SyncTaskLauncher.start(this.activity, loadingText, false, new PayOrderTask(this, orderId, authCode));
    }
  }

  private void bindClickListeners()
  {
    TelepayClickListener clickListener = new TelepayClickListener(this);
    this.nextButton.setOnClickListener(clickListener);
    this.company1Radio.setOnClickListener(clickListener);
    this.company2Radio.setOnClickListener(clickListener);
    this.company3Radio.setOnClickListener(clickListener);
    this.closeButton.setOnClickListener(clickListener);
    this.backButton.setOnClickListener(clickListener);
    this.regetButton.setOnClickListener(clickListener);
    this.confirmButton.setOnClickListener(clickListener);
  }

  private void fillSavedInputs()
  {
    // Both keys are written by the Next handler, so an empty default means the value was never
    // saved.
    String savedPhone = ImageCache.getString("telepay_phone_number", "");
    String savedIdCard = ImageCache.getString("telepay_idcard_number", "");
    String devicePhone = PhoneInfo.getPhoneNumber();
    // Fall back to the device's number when no phone number was saved
    if ("".equals(savedPhone))
    {
      this.phoneNumberInput.setText(devicePhone);
    }
    else
    {
      this.phoneNumberInput.setText(savedPhone);
    }
    // The ID field has no device fallback; it stays empty until the user saves one.
    this.idCardInput.setText(savedIdCard);
  }

  final void requestOrder(String phone, String idCard, String carrier)
  {
    // Calls with any empty argument are ignored. The resend path relies on this when Next was
    // never pressed.
    if ((!TextUtils.isEmpty(phone)) && (!TextUtils.isEmpty(idCard)) && (!TextUtils.isEmpty(carrier)))
    {
      SyncTaskLauncher.start(this.activity, "正在認證…", false, new CreateOrderTask(this, phone, idCard, carrier));
    }
  }

  private PopupWindow buildPopupWindow()
  {
    this.view = getActivity().getLayoutInflater().inflate(R.layout.telepay_popupwindow, null);
    // The top layout is made focusable, which lets the popup's contents take focus.
    this.view.findViewById(R.id.toplayout).setFocusable(true);
    this.stepOneLayout = ((RelativeLayout)this.view.findViewById(R.id.area1));
    this.stepTwoLayout = ((RelativeLayout)this.view.findViewById(R.id.area2));
    this.closeButton = ((Button)this.view.findViewById(R.id.close));
    this.closeButton.setOnTouchListener(TouchFeedbackListener.getInstance());
    this.phoneNumberInput = ((EditText)this.view.findViewById(R.id.phone_number));
    this.idCardInput = ((EditText)this.view.findViewById(R.id.idcard_number));
    this.authCodeInput = ((EditText)this.view.findViewById(R.id.auth_code));
    this.company1Radio = ((RadioButton)this.view.findViewById(R.id.company1));
    this.company2Radio = ((RadioButton)this.view.findViewById(R.id.company2));
    this.company3Radio = ((RadioButton)this.view.findViewById(R.id.company3));
    this.nextButton = ((Button)this.view.findViewById(R.id.nextbutton));
    this.nextButton.setOnTouchListener(TouchFeedbackListener.getInstance());
    this.backButton = ((Button)this.view.findViewById(R.id.back));
    this.backButton.setOnTouchListener(TouchFeedbackListener.getInstance());
    this.regetButton = ((Button)this.view.findViewById(R.id.reget_button));
    this.regetButton.setOnTouchListener(TouchFeedbackListener.getInstance());
    this.confirmButton = ((Button)this.view.findViewById(R.id.confirm_button));
    this.confirmButton.setOnTouchListener(TouchFeedbackListener.getInstance());
    this.tipsText = ((TextView)this.view.findViewById(R.id.tips_text));
    // -1 by -1 fills the parent in both directions. true makes the window focusable so its
    // EditTexts can receive keyboard input.
    return new PopupWindow(this.view, -1, -1, true);
  }

  final void clearCompanySelection()
  {
    this.company1Radio.setChecked(false);
    this.company2Radio.setChecked(false);
    this.company3Radio.setChecked(false);
  }

  @Override
  public PopupWindow createPopupWindow()
  {
    PopupWindow popupWindow = buildPopupWindow();
    bindClickListeners();
    fillSavedInputs();
    return popupWindow;
  }
}
