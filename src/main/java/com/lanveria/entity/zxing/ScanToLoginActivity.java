/*
 * Lets the user log a PC session in by scanning a QR code. Its loginState and confirmState fields
 * are shared with ScanButtonListener and the three callbacks, which change them and then call init
 * to redraw the buttons and text. On the first resume it queries the current PC login state. A
 * scan result starts the confirmation round, and the back button logs out, cancels a pending
 * confirmation or only records an event.
 */
package com.lanveria.entity.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.TouchFeedbackListener;

public class ScanToLoginActivity
  extends LanveriaActivity
{
  public static final int REQUEST_SCAN = 1;
  Button backButton;
  /**
   * Limits the state query to the first onResume, so returning from the scanner does not query
   * again.
   */
  private boolean firstResume = true;
  private TextView descriptionText;
  /**
   * 0 means ready to scan, 1 logged in on the PC, and 3 awaiting confirmation. The values 2 and -1
   * from the state query are drawn like 0.
   */
  int loginState = 0;
  QrLoginService loginService = null;
  /**
   * 0 before the first setQrCode success, then 1 until the confirmed success sets it back to 0.
   */
  int confirmState = 0;
  Button scanButton;
  /**
   * The last scanned code, sent again when the user confirms.
   */
  String scanCode = "";
  
  private void handleIntent(Intent intent) {}
  
  private void bindViews()
  {
    this.scanButton = ((Button)findViewById(R.id.start_scanning));
    this.backButton = ((Button)findViewById(R.id.back_to_hall));
    this.descriptionText = ((TextView)findViewById(R.id.description_text));
    ScanButtonListener clickListener = new ScanButtonListener(this);
    TouchFeedbackListener touchListener = new TouchFeedbackListener();
    this.scanButton.setOnClickListener(clickListener);
    this.backButton.setOnClickListener(clickListener);
    this.scanButton.setOnTouchListener(touchListener);
    this.backButton.setOnTouchListener(touchListener);
  }
  
  final void init()
  {
    if (this.loginState == 1)
    {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE.
      this.scanButton.setVisibility(0);
      this.backButton.setVisibility(0);
      this.descriptionText.setText(R.string.description_about_login_pc_success);
      this.scanButton.setText(R.string.back_to_hall);
      this.backButton.setText(R.string.logout_pc);
      this.backButton.setBackgroundResource(R.drawable.red_button_9);
    }
    else if (this.loginState == 3)
    {
      // The description keeps whatever text the previous state set.
      this.scanButton.setVisibility(0);
      this.backButton.setVisibility(0);
      this.scanButton.setText(R.string.confirm_login_pc);
      this.backButton.setText(R.string.cancel_login_pc);
      this.backButton.setBackgroundResource(R.drawable.function_button_yellow_normal);
    }
    else
    {
      this.scanButton.setVisibility(0);
      this.backButton.setVisibility(8);
      String description = LanveriaApp.getInstance().getString(R.string.description_about_how_to_scan);
      // The description string must split into exactly two parts on '#', and the highlighted text
      // goes between them. With any other count, the description is left as it was.
      String[] parts = description.split("#");
      if (parts.length == 2) {
        this.descriptionText.setText(Html.fromHtml(parts[0] + "<font color=\"#F17D00\">" + LanveriaApp.getInstance().getString(R.string.erwei_html) + "</font>" + parts[1]));
      }
      this.scanButton.setText(R.string.ready_to_scan);
    }
  }
  
  public void showToast(String message)
  {
    if (!isFinishing()) {
      LanveriaApp.getInstance().showBanner(message);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result code 1 from the scanner is handled; other codes, including RESULT_CANCELED (0),
    // are ignored.
    if ((requestCode == 1) && (resultCode == 1))
    {
      this.scanCode = data.getStringExtra("CODE");
      if ((this.scanCode != null) && (!this.scanCode.equals("")))
      {
        this.confirmState = 0;
        // Toast duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, this.scanCode, 0).show();
        this.loginService.confirmLogin(this.scanCode, this.confirmState, new ScanLoginCallback(this));
      }
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Logger.info(this, "onCreate");
    setupRuntime();
    setContentView(R.layout.zxing_caller);
    bindViews();
    // The service must exist before onResume, which uses it for the state query.
    this.loginService = new QrLoginService(this);
    handleIntent(getIntent());
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    if (this.firstResume)
    {
      this.loginService.queryLoginState(new QrStateCallback(this));
      this.firstResume = false;
    }
    Logger.info(this, "onResume");
  }
}
