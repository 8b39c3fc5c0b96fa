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

/**
 * Holds the hand being shared (type, chips, own name, other players), filled in by the query
 * tasks, and builds the share text from it.
 */
public class ShareManager
{
  /**
   * The same value is passed as the literal 111 in showShareDialog.
   */
  private static final int SHARE_DIALOG_WHAT = 111;
  private static final int PLAYER_QUERY_WHAT = 117;
  private static final int HAND_QUERY_WHAT = 118;
  public String handType;
  public long chips;
  public String userName;
  public String otherPlayers;
  private static ShareManager instance = null;

  private ShareManager()
  {
  }

  public static void showShareDialog(LanveriaActivity paramLanveriaActivity, String paramString1, Bitmap paramBitmap, String paramString2, boolean paramBoolean)
  {
    paramLanveriaActivity.showPopup(111, new SharePopUpWindow(paramLanveriaActivity, paramString1, paramBitmap, paramString2, paramBoolean));
  }

  public static void showShareDialog(LanveriaActivity paramLanveriaActivity, String paramString1, Bitmap paramBitmap, String paramString2, boolean paramBoolean, ShareListener paramShareListener)
  {
    SharePopUpWindow localSharePopUpWindow = new SharePopUpWindow(paramLanveriaActivity, paramString1, paramBitmap, paramString2, paramBoolean);
    localSharePopUpWindow.setShareListener(paramShareListener);
    paramLanveriaActivity.showPopup(111, localSharePopUpWindow);
  }

  /**
   * Created lazily. The method is synchronized so that concurrent first calls get the same
   * instance.
   */
  public static synchronized ShareManager getInstance()
  {
    if (instance != null)
      return instance;
    ShareManager localShareManager = new ShareManager();
    instance = localShareManager;
    return localShareManager;
  }

  /**
   * Returns the link for the current login method. Methods without a case, and the cases that set
   * nothing, return the empty initial value.
   */
  public static String getShareUrl()
  {
    String str = "";
    switch (LanveriaApp.getLoginMethod())
    {
      case FB_EN:
      str = "http://goo.gl/EIAY3";
      return str;
      case FB_TL:
      str = "http://goo.gl/5NbP8";
      return str;
      case FB_ID:
      str = "http://goo.gl/PrpLv";
      return str;
      case GREE_JP:
      return str;
      case GREE_EN:
      return str;
      case SINA:
      str = "http://goo.gl/jAuNP";
      return str;
      case FANTI:
      str = "http://goo.gl/FAsmw";
      return str;
      case FB_AR:
      str = "";
      return str;
      case FB_FR:
      str = "http://goo.gl/k5q0T";
      return str;
      case FB_RU:
      str = "http://goo.gl/C0koi";
      return str;
      case FB_TR:
      str = "http://goo.gl/QZgD3";
      return str;
      case FB_DE:
      str = "http://goo.gl/zJRON";
      return str;
      case FB_PT:
      str = "http://goo.gl/5Ekfa";
      return str;
      case FB_IT:
      str = "http://goo.gl/ZuICd";
      return str;
      case FB_SP:
      str = "http://goo.gl/gEYPO";
      return str;
      case FB_VN:
      str = "http://goo.gl/S7nCO";
    }
    return str;
  }

  /**
   * Only SINA gets a hashtag. Every other login method returns the empty initial value.
   */
  public static String getHashTag()
  {
    String str = "";
    switch (LanveriaApp.getLoginMethod())
    {
      case SINA:
      str = "#示例游戏#";
      return str;
      case FANTI:
      return str;
      case GREE_JP:
      return str;
      case GREE_EN:
      return str;
      case FB_ID:
      return str;
      case FB_TL:
      return str;
      case FB_EN:
      return str;
      case FB_AR:
      return str;
      case FB_FR:
      return str;
      case FB_RU:
      return str;
      case FB_TR:
      return str;
      case FB_DE:
      return str;
      case FB_PT:
      return str;
      case FB_IT:
      return str;
      case FB_VN:
      return str;
      case FB_SP:
    }
    return str;
  }

  /**
   * Returns 1 when sharing is offered and 0 otherwise, based on the login type and
   * PHPCMDConstants.CURRENT_SID.
   */
  public static int getShareFlag()
  {
    LoginType loginMethod = LanveriaApp.getLoginMethod();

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

  public void shareHand(LanveriaActivity paramLanveriaActivity, Bitmap paramBitmap)
  {
    // Returns silently without a bitmap or a hand type. userName and otherPlayers must also be
    // non-null, because String.replace throws on a null replacement.
    if ((paramBitmap == null) || (handType == null))
      return;
    boolean bool = LanveriaApp.getInstance().isLandscapeNow();

    String str1;
    // An empty otherPlayers drops the "with" phrase entirely.
    if ("".equals(otherPlayers))
      str1 = "";
    else
    {
      str1 = paramLanveriaActivity.getString(R.string.share_hand_weibo_with).replace("${other_users}", otherPlayers);
    }

    String str2 = paramLanveriaActivity.getString(R.string.share_hand_weibo_message);

    // Each key must match the resource text exactly. A key that is not found leaves the message
    // unchanged.
    String str3 = str2.replace("$[with_who]", str1);
    String str4 = str3.replace("${user_name}", userName);
    String str5 = str4.replace("${hand_type}", handType);
    String str6 = str5.replace("${chips}", String.valueOf(chips));
    String message = str6.replace("${link}", getShareUrl());

    String content = paramLanveriaActivity.getString(R.string.share_popup_content).replace("${typename}", handType);
    // The image is composed in ShareImageTask, and bool selects the landscape layout.
    SyncTaskLauncher.start(paramLanveriaActivity, "", false, new ShareImageTask(this, paramBitmap, paramLanveriaActivity, bool, message, content));
  }

  public void requestPlayerNames(RoomActivity paramRoomActivity, String paramString, long paramLong)
  {
    // When handled, this stores chips and hand type on the manager and collects the other players'
    // names.
    new HandQueryTask(this, 117, null, paramLong, paramString).send();
  }

  public void requestHandRecord(RoomActivity paramRoomActivity, String paramString, long paramLong)
  {
    new ShareTask(this, 118, null, paramLong, paramString).send();
  }
}
