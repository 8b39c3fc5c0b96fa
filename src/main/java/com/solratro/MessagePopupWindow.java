/*
 * Shows a message-composing popup that can be opened from the hall, the hall list or a room, with
 * one constructor per screen. createPopupWindow inflates the layout and calls initViews, which
 * wires the send and exit controls and attaches MessageInputWatcher to the input. On send, the
 * text goes through filterBannedWords and is passed to PhpApi through whichever screen's static
 * flag is set, and the flag is then cleared.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.db.DataStore;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.entity.halllist.HallListActivity;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpApi;
import com.dorraro.RoomActivity;

import java.util.List;

public class MessagePopupWindow extends BasePopup
{
  private DataStore database;
  /**
   * Reloaded from the database on every filter call, not cached between sends.
   */
  private List bannedWords;
  private TextView idText;
  private ImageView exitButton = null;
  private HallActivity hallActivity;
  private HallListActivity hallListActivity;
  private EditText messageInput = null;
  private PopupWindow popupWindow;
  private RoomActivity roomActivity;
  Button sendButton = null;
  private TouchFeedbackListener touchListener = new TouchFeedbackListener();
  TextView warnText;

  /**
   * Each constructor stores only its own activity type, so the other two activity fields stay null
   * for that instance.
   */
  public MessagePopupWindow(HallActivity hallActivity, DialogResultListener listener)
  {
    super(hallActivity, listener);
    this.hallActivity = hallActivity;
  }

  public MessagePopupWindow(HallListActivity hallListActivity, DialogResultListener listener)
  {
    super(hallListActivity, listener);
    this.hallListActivity = hallListActivity;
  }

  public MessagePopupWindow(RoomActivity roomActivity, DialogResultListener listener)
  {
    super(roomActivity, listener);
    this.roomActivity = roomActivity;
  }

  private void initViews(View view)
  {
    // The DataStore is created here, so filterBannedWords depends on createPopupWindow having run
    // first.
    this.database = new DataStore();
    this.idText = ((TextView)view.findViewById(R.id.textviewiamge));
    // Concatenating with "" turns the speaker count into text.
    this.idText.setText("" + MessageCenter.getInstance().getSpeakerCount());
    this.sendButton = ((Button)view.findViewById(R.id.popupwindow_demo01_BtnOK));
    this.sendButton.setOnClickListener(this);
    this.sendButton.setOnTouchListener(this.touchListener);
    this.exitButton = ((ImageView)view.findViewById(R.id.imageexit));
    this.exitButton.setOnClickListener(this);
    this.exitButton.setOnTouchListener(this.touchListener);
    this.warnText = ((TextView)view.findViewById(R.id.popupwindow_demo01_TVUsernamezhu));
    this.messageInput = ((EditText)view.findViewById(R.id.popupwindow_demo01_ETUername));
    this.messageInput.addTextChangedListener(new MessageInputWatcher(this));
  }

  @Override
  public void onClose()
  {
  }

  @Override
  public PopupWindow createPopupWindow()
  {
    View view = ((LayoutInflater)getActivity().getSystemService("layout_inflater")).inflate(R.layout.xlb_send_message, null);
    view.setFocusableInTouchMode(true);
    View background = view.findViewById(R.id.xlb_pp);
    int height = background.getLayoutParams().height;
    int width = background.getLayoutParams().width;
    this.popupWindow = new PopupWindow(view, width, height, false);
    this.popupWindow.setAnimationStyle(R.style.AnimationPreview);
    initViews(view);
    return this.popupWindow;
  }

  // Replaces every banned word found in the text with "**"
  public String filterBannedWords(String text)
  {
    // If the database returns null, the text comes back unchanged.
    this.bannedWords = this.database.getBannedWords();
    if (this.bannedWords != null)
      for (int i = 0; i < this.bannedWords.size(); i++)
      {
        // Words are replaced in list order, so a replacement can be seen by later words. Example:
        // with the list ["ab"], "xaby" becomes "x**y". Text must not be null when the list is
        // non-null, since contains is called on it.
        if (text.contains((CharSequence)this.bannedWords.get(i)))
          text = text.replace((CharSequence)this.bannedWords.get(i), "**");
      }
    return text;
  }

  @Override
  public void onClick(View view)
  {
    super.onClick(view);
    switch (view.getId())
    {
    case R.id.popupwindow_demo01_BtnOK:
    {
      // Filtering runs before the empty check, and a banned word turns into "**" rather than
      // nothing, so filtered text can still be sent.
      String message = filterBannedWords(this.messageInput.getText().toString());
      String nick = MessageCenter.getInstance().getMnick();
      // On empty text the input is reset and refocused, and break leaves the popup open for
      // another try.
      if (message.length() == 0)
      {
        this.messageInput.setText("");
        this.messageInput.requestFocus();
        this.warnText.setText(LanveriaApp.getInstance().getString(R.string.sendmsgpopo_null));
        this.warnText.setTextColor(-65536);
        break;
      }
      // Sent through the screen that opened this popup
      if (HallListActivity.roomListLoaded)
      {
        // The static flags are tested in a fixed order and only the first one that is true is used
        // and reset. If none is true, nothing is sent, but the popup is still dismissed below.
        PhpApi.showSendMessageDialog(this.hallListActivity, nick, message);
        HallListActivity.roomListLoaded = false;
      }
      else if (HallActivity.isStarted)
      {
        PhpApi.showSendMessageDialog(this.hallActivity, nick, message);
        HallActivity.isStarted = false;
      }
      else if (RoomActivity.giftPopupOpened)
      {
        PhpApi.showSendMessageDialog(this.roomActivity, nick, message);
        RoomActivity.giftPopupOpened = false;
      }
      // Any non-empty message closes the window, whether it was sent or not.
      this.popupWindow.dismiss();
      break;
    }
    case R.id.imageexit:
      this.popupWindow.dismiss();
      break;
    default:
      break;
    }
  }
}
