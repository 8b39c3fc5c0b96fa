/*
 * Shows a two-button alert whose layout is inflated as soon as the object is built, so callers can
 * fill its warning and tips text through the getters at any time after construction.
 * createPopupWindow wraps that same view in a non-focusable PopupWindow and wires OK and Cancel
 * through the inherited bindButton.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;

public class AlertPhotoPopupWindow extends BasePopup
{
  private Button cancelButton;
  /**
   * Field initializers run after super(activity, listener) returns and before the constructor
   * body, so getActivity() is already usable here and the view exists when the body looks up its
   * children.
   */
  private View contentView = ((LayoutInflater)getActivity().getSystemService("layout_inflater")).inflate(R.layout.alertphoto, null, false);
  private Button okButton;
  private TextView tipsText;
  private TextView warnText;

  public AlertPhotoPopupWindow(LanveriaActivity activity, DialogResultListener listener)
  {
    super(activity, listener);
    this.okButton = ((Button)this.contentView.findViewById(R.id.BtnOK));
    this.cancelButton = ((Button)this.contentView.findViewById(R.id.BtnCancel));
    this.warnText = ((TextView)this.contentView.findViewById(R.id.textwarn));
    this.tipsText = ((TextView)this.contentView.findViewById(R.id.texttips));
  }

  @Override
  public void onClose()
  {
  }

  @Override
  public PopupWindow createPopupWindow()
  {
    this.contentView.setFocusableInTouchMode(true);
    View background = this.contentView.findViewById(R.id.alert_bg);
    int height = background.getLayoutParams().height;
    int width = background.getLayoutParams().width;
    // The window takes the width and height that the layout declares on its background view, not a
    // measured size.
    PopupWindow window = new PopupWindow(this.contentView, width, height, false);
    window.update();
    // Both buttons go through the inherited bindButton, with 0 passed for OK and 1 for Cancel.
    bindButton(this.okButton, true, 0);
    bindButton(this.cancelButton, true, 1);
    return window;
  }

  /**
   * Both getters return views found in the constructor, so they are non-null even before the
   * window is created.
   */
  public TextView getTipsText()
  {
    return this.tipsText;
  }

  public TextView getWarnText()
  {
    return this.warnText;
  }
}
