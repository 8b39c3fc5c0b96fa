/*
 * Lets a player choose how many chips to buy in with at a room table, between a minimum and a
 * maximum, and whether to buy in automatically. createPopupWindow calls buildView, bindData and
 * bindListeners in that order: views are found first, then filled from the amounts, and only then
 * are listeners attached, so the setup changes do not trigger them. The listener classes in this
 * package read and write the package-visible fields. The seek bar sets selectedChip, the OK button
 * sends it, and the checkbox flips the static autoBuyEnabled flag shared by all instances.
 */
package com.solratro;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.utils.DimenUtil;
import com.dorraro.RoomActivity;
import com.dorraro.config.MoneyFormat;

public class BuyChipPopup extends BasePopup {

  /**
   * Static, so the choice carries over to later popups; 1 means on and 0 off, and the value is
   * sent with each buy request.
   */
  static int autoBuyEnabled = 1;
  
  /**
   * bindData sets this to false when the room money is below the minimum; the OK button then
   * leaves the room instead of buying.
   */
  boolean canBuy;
  
  long minChip;
  
  /**
   * bindData may lower this to the room money, which also narrows the range the seek bar maps
   * onto.
   */
  long maxChip;

  long selectedChip;
  
  private long roomMoney;
  
  private Button okButton;
  
  TextView buyChipText;
  
  private TextView minChipText;
  
  private TextView maxChipText;
  
  private TextView roomMoneyText;
  
  private SeekBar chipSeekBar;
  
  private Button cancelButton;
  
  ImageView autoBuyCheck;
  
  RoomActivity activity;
  
  int tableId;

  /**
   * The callback passed to the base class is null; i becomes the table id used in the buy request.
   */
  public BuyChipPopup(RoomActivity activity, long min, long max, long room, int i) {
    super(activity, null);
    canBuy = true;
    minChip = min;
    maxChip = max;
    tableId = i;
    selectedChip = min;
    roomMoney = room;
    this.activity = activity;
  }

  @Override
  public PopupWindow createPopupWindow() {
    PopupWindow window = buildView();
    bindData();
    bindListeners();
    return window;
  }

  public PopupWindow buildView() {
    LayoutInflater inflater = (LayoutInflater) ((RoomActivity) getActivity()).getSystemService("layout_inflater");
    View layout = inflater.inflate(R.layout.buychipwindow, null, false);
    layout.setFocusableInTouchMode(true);
    PopupWindow ppView = new PopupWindow(layout, DimenUtil.getSize(R.dimen.layy480), DimenUtil.getSize(R.dimen.layx320), false);
    ppView.setBackgroundDrawable(new BitmapDrawable());
    cancelButton = (Button) layout.findViewById(R.id.buychipCancel);
    okButton = (Button) layout.findViewById(R.id.buychipOK);
    buyChipText = (TextView) layout.findViewById(R.id.buychip);
    minChipText = (TextView) layout.findViewById(R.id.minchip);
    maxChipText = (TextView) layout.findViewById(R.id.maxchip);
    roomMoneyText = (TextView) layout.findViewById(R.id.roommoney);
    autoBuyCheck = (ImageView) layout.findViewById(R.id.chose_buy);
    chipSeekBar = (SeekBar) layout.findViewById(R.id.buychipseekbar);
    return ppView;
  }

  public void bindData() {
    okButton.setBackgroundResource(R.drawable.okbutton);
    minChipText.setText("$" + MoneyFormat.format(minChip));
    // The maximum is capped to the room money only when that money still covers the minimum. For
    // example, min 100, max 5000 and money 3000 give a max of 3000, but money 50 leaves the max at
    // 5000.
    if (roomMoney < maxChip && roomMoney >= minChip) {
      maxChip = roomMoney;
    }
    roomMoneyText.setText(new StringBuilder(String.valueOf(((RoomActivity) getActivity())
        .getString(R.string.room_have_money))).append(roomMoney)
        .toString());
    // Runs after the money label is set, so it replaces that label with the not-enough-money text.
    if (roomMoney < minChip) {
      canBuy = false;
      okButton.setText(R.string.room_less_money_to_market);
      roomMoneyText.setText(((RoomActivity) getActivity()).getString(R.string.room_money_less));
    }
    maxChipText.setText("$" + MoneyFormat.format(maxChip));
    // With minChip 100, room money under 2000 or a max under 1000 preselects 100, and otherwise
    // 1000. The seek-bar listener is attached later, so setProgress here does not recompute selectedChip.
    if (roomMoney < 20*minChip || 10*minChip > maxChip) {
      selectedChip = minChip;
    } else {
      chipSeekBar.setProgress(50);
      selectedChip = 10*minChip;
    }
    buyChipText.setText("$" + MoneyFormat.format(selectedChip));
    if (1 == autoBuyEnabled) {
      autoBuyCheck.setImageResource(R.drawable.chose_yes);
    } else {
      autoBuyCheck.setImageResource(R.drawable.chose_no);
    }
  }

  public void bindListeners() {
    // Cancel goes through the base class's bindButton with 1; OK gets its own listener so that it
    // can either send a purchase or leave the room.
    bindButton(cancelButton, true, 1);
    autoBuyCheck.setOnClickListener(new AutoBuyClickListener(this));
    okButton.setOnClickListener(new BuyClickListener(this));
    chipSeekBar.setOnSeekBarChangeListener(new ChipSeekBarListener2(this));
  }

  @Override
  public void onClose() {
  }
}
