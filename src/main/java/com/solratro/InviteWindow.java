/*
 * Builds the popup that lists invite methods in a grid. The constructor fills itemMap with icon
 * resource ids mapped to labels. createWindow then builds the view, hands itemMap to an
 * InviteAdapter and attaches the item and exit listeners. Those listeners read the grid, adapter
 * and activity fields back from this object. InviteItemClickListener relies on the drawable-id
 * keys to pick a flow.
 */
package com.solratro;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaProgressDialog;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.entity.interact.InteractActivity;

/**
 * 弹出邀请好友窗口，点击邀请好友时弹出
 *
 */
public class InviteWindow extends BasePopup
{
   private ImageView exitButton;

   GridView grid;
   InviteAdapter adapter;

   /**
    * 邀请方式类型
    */
   public static final int CMD_KAKAO_INVITE = 193;
   /**
    * InviteItemClickListener passes CMD_CONTRACT_INVITE, and CMD_KAKAO_INVITE above, as both the
    * popup key and the command.
    */
   public static final int CMD_CONTRACT_INVITE = 122;
   public static final int CMD_GROUP_INVITE = 123;
   public static final int CMD_SMS_INVITE = 124;
   public static final int CMD_LINK_INVITE = 125;

   com.lanveria.entity.interact.InviteShareManager friendList; //邀请好友窗口

   /**
    * 图标资源id及对应文字
    */
   private final SparseArray itemMap = new SparseArray();

   /**
    * 进度对话框
    */
   private LanveriaProgressDialog progressDialog;
   InteractActivity activity;

   /**
    * 
    * @param act InteractActivity
    */
   public InviteWindow(InteractActivity act, DialogResultListener listener)
   {
      super(act, listener);
      this.activity = act;
      // The map is filled in the constructor so it is ready before createPopupWindow gives it to
      // the adapter.
      addInviteItems();
   }

   /**
    * 添加图标及文字表
    */
   private void addInviteItems()
   {

      // Insertion order does not set display order: SparseArray keeps its keys sorted, so cells
      // appear in ascending resource-id order.
      itemMap.put(R.drawable.contract_icon, activity
         .getString(R.string.invite_contract));

      // sid为79时不显示KakaoTalk邀请
      if (!"79".equals(PHPCMDConstants.CURRENT_SID))
      {
         itemMap.put(R.drawable.kakao_invite, "KaKaoTalk");
      }
   }

   /**
    * 创建邀请窗口视图并绑定监听器
    */
   private PopupWindow createWindow()
   {
      LayoutInflater inflater = LayoutInflater.from(activity);
      View view = inflater.inflate(R.layout.choose_invite_window, null);

      PopupWindow popup = new PopupWindow(view, ScreenUtils.scaleX(500),
         ScreenUtils.scaleY(385));
      grid = (GridView) view.findViewById(R.id.choose_invite_grid);

      adapter = new InviteAdapter(this, activity, itemMap);
      grid.setAdapter(adapter);
      grid.setOnItemClickListener(new InviteItemClickListener(this)); //（邀请方式）添加监听器

      exitButton = (ImageView) view.findViewById(R.id.exit);
      exitButton.setOnClickListener(new InviteCloseClickListener(this));
      exitButton.setOnTouchListener(TouchFeedbackListener.getInstance());
      return popup;
   }

   /**
    * 返回popup
    */
   @Override
   public PopupWindow createPopupWindow()
   {
      return createWindow(); //弹出邀请好友窗口
   }

   @Override
   public void release()
   {

   }
}
