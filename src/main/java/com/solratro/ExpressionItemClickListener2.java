/*
 * Handles a tap on an expression grid cell by taking the face code from the array that matches the
 * popup's static currentTab, playing its animation in the room and closing the popup. The VIP and
 * pet tabs first check the user's entitlement in MessageCenter. When the user lacks it, they show
 * a toast and close without playing anything.
 */
package com.solratro;

import android.view.View;
import android.widget.AdapterView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.animation.ExpressionGIFView;
import com.dorraro.config.ExpressionConfig;

class ExpressionItemClickListener2 implements AdapterView.OnItemClickListener {
  ExpressionItemClickListener2(ExpressionPopupWindow window) {
    this.popupWindow = window;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    int faceId = 0;
    // The grid id indexes the current tab's array; any other tab value, such as 3, leaves faceId
    // at 0.
    if(ExpressionPopupWindow.currentTab == 0) {
      faceId = this.popupWindow.qFaceIds[(int)id];
    } else if (ExpressionPopupWindow.currentTab == 1) {//vip表情
      if (MessageCenter.getInstance().getMvip() == 0) {
        String vipMessage = ((RoomActivity)this.popupWindow.getActivity()).getResources().getString(R.string.only_vip_expression);
        LanveriaApp.getInstance().showToast(vipMessage);
        this.popupWindow.close();
        return;
      }
      faceId = this.popupWindow.mFaceIds[(int)id];
    } else if (ExpressionPopupWindow.currentTab == 2) {    //表情
      if (MessageCenter.getInstance().getMpamount() <= 0) {
        String petMessage = ((RoomActivity)this.popupWindow.getActivity()).getResources().getString(R.string.only_pet_expression);
        LanveriaApp.getInstance().showToast(petMessage);
        this.popupWindow.close();
        return;
      }

      faceId = this.popupWindow.bFaceIds[(int)id];//选中的宠物表情的code
    }

    // The face code maps to an expression id, which in turn gives the frame count the GIF view
    // needs to play it.
    int expressionId = ExpressionConfig.getExpressionId(faceId);
    int frameCount = ExpressionConfig.getFrameCount(expressionId);
    ExpressionGIFView gifView = ExpressionGIFView.getInstance((RoomActivity)this.popupWindow.getActivity());
    gifView.play(expressionId, frameCount);
    this.popupWindow.close();
  }

  final ExpressionPopupWindow popupWindow;
}
