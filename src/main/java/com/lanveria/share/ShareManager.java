/*
 * Singleton that holds the details of a hand to share and builds the share popup.
 * requestPlayerNames posts a HandQueryTask that fills chips, handType, userName and otherPlayers.
 * shareHand then fills a message template from these fields and the login-dependent link, and
 * passes the image work to ShareImageTask, whose completion calls showShareDialog. getShareUrl,
 * getHashTag and getShareFlag choose their results from the login method, and in one case from the
 * current server id.
 */
package com.lanveria.share;

import android.graphics.Bitmap;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.login.LoginType;
import com.solratro.SharePopUpWindow;
import com.dorraro.RoomActivity;

public class ShareManager
{
  /**
   * The popup and the posted messages use the literals 111, 117 and 118, which equal these values.
   */
  private static final int SHARE_DIALOG_WHAT = 111;
  private static final int PLAYER_QUERY_WHAT = 117;
  private static final int HAND_QUERY_WHAT = 118;
  /**
   * These fields stay null until a HandQueryTask is handled. shareHand returns early while
   * handType is null.
   */
  public String handType;
  public long chips;
  public String userName;
  public String otherPlayers;
  private static ShareManager instance = null;

  private ShareManager()
  {
  }

  public static void showShareDialog(LanveriaActivity activity, String message, Bitmap bitmap, String content, boolean countsForMission)
  {
    // 111 is the popup id passed to showPopup. This overload sets no share listener.
    activity.showPopup(111, new SharePopUpWindow(activity, message, bitmap, content, countsForMission));
  }

  public static void showShareDialog(LanveriaActivity activity, String message, Bitmap bitmap, String content, boolean countsForMission, ShareListener listener)
  {
    SharePopUpWindow popup = new SharePopUpWindow(activity, message, bitmap, content, countsForMission);
    popup.setShareListener(listener);
    activity.showPopup(111, popup);
  }

  /**
   * The method is synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized ShareManager getInstance()
  {
    if (instance != null)
      return instance;
    ShareManager manager = new ShareManager();
    instance = manager;
    return manager;
  }

  public static String getShareUrl()
  {
    String url = "";
    // Login methods without a listed link, and any method not named in the switch, get the empty
    // string. The last case falls through to the shared return.
    switch (LanveriaApp.getLoginMethod())
    {
      case FB_EN:
      url = "http://goo.gl/EIAY3";
      return url;
      case FB_TL:
      url = "http://goo.gl/5NbP8";
      return url;
      case FB_ID:
      url = "http://goo.gl/PrpLv";
      return url;
      case GREE_JP:
      return url;
      case GREE_EN:
      return url;
      case SINA:
      url = "http://goo.gl/jAuNP";
      return url;
      case FANTI:
      url = "http://goo.gl/FAsmw";
      return url;
      case FB_AR:
      url = "";
      return url;
      case FB_FR:
      url = "http://goo.gl/k5q0T";
      return url;
      case FB_RU:
      url = "http://goo.gl/C0koi";
      return url;
      case FB_TR:
      url = "http://goo.gl/QZgD3";
      return url;
      case FB_DE:
      url = "http://goo.gl/zJRON";
      return url;
      case FB_PT:
      url = "http://goo.gl/5Ekfa";
      return url;
      case FB_IT:
      url = "http://goo.gl/ZuICd";
      return url;
      case FB_SP:
      url = "http://goo.gl/gEYPO";
      return url;
      case FB_VN:
      url = "http://goo.gl/S7nCO";
    }
    return url;
  }

  public static String getHashTag()
  {
    String hashTag = "";
    // Only one login method gets a non-empty hashtag. Every other case, including the last, which
    // falls through, returns the empty string.
    switch (LanveriaApp.getLoginMethod())
    {
      case SINA:
      hashTag = "#示例游戏#";
      return hashTag;
      case FANTI:
      return hashTag;
      case GREE_JP:
      return hashTag;
      case GREE_EN:
      return hashTag;
      case FB_ID:
      return hashTag;
      case FB_TL:
      return hashTag;
      case FB_EN:
      return hashTag;
      case FB_AR:
      return hashTag;
      case FB_FR:
      return hashTag;
      case FB_RU:
      return hashTag;
      case FB_TR:
      return hashTag;
      case FB_DE:
      return hashTag;
      case FB_PT:
      return hashTag;
      case FB_IT:
      return hashTag;
      case FB_VN:
      return hashTag;
      case FB_SP:
    }
    return hashTag;
  }

  public static int getShareFlag()
  {
    LoginType loginMethod = LanveriaApp.getLoginMethod();

    // The result is 1 when the method supports sharing and the server id is anything other than
    // "79", or when the method is SINA and the id is "117". Otherwise it is 0. A SINA method that
    // also supports sharing never reaches the second check.
    if (loginMethod.supportsShare())
    {
      if ("79".equals(PHPCMDConstants.CURRENT_SID))
      {
      }
      else
        return 1;
    }
    else if (loginMethod.equals(LoginType.SINA))
    {
      if ("117".equals(PHPCMDConstants.CURRENT_SID))
        return 1;
    }
    return 0;
  }

  public void shareHand(LanveriaActivity activity, Bitmap bitmap)
  {
    // Without a bitmap, or without a hand type from an earlier HandQueryTask, nothing is shared.
    if ((bitmap == null) || (handType == null))
      return;
    boolean isLandscape = LanveriaApp.getInstance().isLandscapeNow();

    String withPhrase;
    // An empty name list removes the with-phrase from the message entirely.
    if ("".equals(otherPlayers))
      withPhrase = "";
    else
    {
      withPhrase = activity.getString(R.string.share_hand_weibo_with).replace("${other_users}", otherPlayers);
    }

    String template = activity.getString(R.string.share_hand_weibo_message);

    // The with-phrase is inserted first, so any of the later placeholders that appear inside it
    // are filled by the replacements that follow.
    String messageWithWho = template.replace("$[with_who]", withPhrase);
    String messageWithUser = messageWithWho.replace("${user_name}", userName);
    String messageWithHand = messageWithUser.replace("${hand_type}", handType);
    // chips is written as a plain decimal with no digit grouping, for example 1500000.
    String messageWithChips = messageWithHand.replace("${chips}", String.valueOf(chips));
    String message = messageWithChips.replace("${link}", getShareUrl());

    String content = activity.getString(R.string.share_popup_content).replace("${typename}", handType);
    // The image is composed in ShareImageTask, and isLandscape selects the landscape layout.
    SyncTaskLauncher.start(activity, "", false, new ShareImageTask(this, bitmap, activity, isLandscape, message, content));
  }

  public void requestPlayerNames(RoomActivity roomActivity, String handType, long chips)
  {
    // Posts message 117. The names are collected only when it is handled, so shareHand gets them
    // only after that.
    new HandQueryTask(this, 117, null, chips, handType).send();
  }

  public void requestHandRecord(RoomActivity roomActivity, String handType, long chips)
  {
    // Posts a ShareTask with what 118, carrying the same chips and hand type.
    new ShareTask(this, 118, null, chips, handType).send();
  }
}
