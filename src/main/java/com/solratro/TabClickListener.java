/*
 * One click handler serves the chat popup's two main tabs and its three expression buttons and
 * labels; it compares the clicked view with the popup's fields to decide what to do. The main tabs
 * swap the visibility of the chat and history layouts and record the choice in the static
 * ChatPopupWindow.currentTab. The expression tabs pick a set through selectExpressionTab and
 * switchExpressionTab and record it in currentExpressionTab. Both fields are static, so they
 * outlive this popup instance.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;

/**
 * Tab行 当前页切换
 *
 *
 */
class TabClickListener implements View.OnClickListener
{
   final ChatPopupWindow popup;

   TabClickListener(ChatPopupWindow popupWindow)
   {
      this.popup = popupWindow;
   }

   @Override
   public void onClick(View v)
   {
      // 当前聊天栏
      if (v.equals(popup.chatTab))
      {
         popup.chatTabSelected.setVisibility(View.VISIBLE);
         popup.historyTabSelected.setVisibility(View.GONE);
         popup.chatLayout.setVisibility(View.VISIBLE);
         popup.historyLayout.setVisibility(View.GONE);
         //当前点击的标签0快捷输入栏1聊天记录
         popup.restoreExpressionTab(ChatPopupWindow.currentExpressionTab);
         ChatPopupWindow.currentTab = 0;
      }
      // 聊天记录
      else if (v.equals(popup.historyTab))
      {
         popup.historyTabSelected.setVisibility(View.VISIBLE);
         popup.chatTabSelected.setVisibility(View.GONE);
         popup.historyLayout.setVisibility(View.VISIBLE);
         popup.chatLayout.setVisibility(View.GONE);
         ChatPopupWindow.currentTab = 1;
      }
      // 人物表情
      else if (v.equals(popup.characterButton)
         || v.equals(popup.characterLabel))
      {
         // 点击人物表情按钮事件
         popup.selectExpressionTab(
            popup.characterLabel,
            popup.vipLabel,
            popup.petLabel);
         // Tab numbers 0, 1 and 2 follow the same order (character, VIP, pet) as the
         // expressionType values in ExpressionItemClickListener.
         popup.switchExpressionTab(0);
         ChatPopupWindow.currentExpressionTab = 0;
      }
      // vip表情
      else if (v.equals(popup.vipButton)
         || v.equals(popup.vipLabel))
      {
         popup.vipButton
            .setBackgroundResource(R.drawable.exp_but1);
         // 点击VIP表情按钮事件
         popup.selectExpressionTab(
            popup.vipLabel,
            popup.characterLabel,
            popup.petLabel);
         popup.switchExpressionTab(1);
         ChatPopupWindow.currentExpressionTab = 1;
      }
      // 宠物表情
      else if (v.equals(popup.petButton)
         || v.equals(popup.petLabel))
      {
         popup.petButton
            .setBackgroundResource(R.drawable.exp_but1);
         // 点击宠物表情按钮事件
         popup.selectExpressionTab(
            popup.petLabel,
            popup.characterLabel,
            popup.vipLabel);
         popup.switchExpressionTab(2);
         ChatPopupWindow.currentExpressionTab = 2;
      }
   }
}
