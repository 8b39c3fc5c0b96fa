/*
 * Receives the order-creation result for one pay type. On reset() it builds the SMS body from the
 * activity's price and MessageCenter's order id, then sends it. Type 1 picks the number from the
 * first SIM operator, types 2 and 3 send to fixed numbers, and types 4 and 5 open the system SMS
 * composer prefilled with the body. save() and remove2() only show the no-order-id toast, while
 * onFailure, saveItem and load do nothing.
 */
package com.lanveria.pay;

import android.content.Intent;
import android.net.Uri;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.SimUtils;
import com.lanveria.common.utils.SmsUtils;
import com.lanveria.message.MessageCenter;

class SmsPayCallback implements ServiceCallback {
  final PayChannelCallback payChannel;
  private final int payType;

  SmsPayCallback(PayChannelCallback parent, int type) {
    payChannel = parent;
    payType = type;
  }

  @Override
  public void onFailure(int code, String message) {

  }

  @Override
  public void reset() {
    Uri uri;
    String number;
    // The toast does not stop the method; the body is still built and sent afterwards.
    if (MessageCenter.getInstance().getOrderId().equals("")) {
      LanveriaApp.getInstance().showAnimatedToast(payChannel.activity.getString(R.string.no_orderid), 3000);
    }
    // A one-character price gets a leading 0: price 5 gives "505 7006 " plus the order id, and
    // price 20 gives "520 7006 " plus the id.
    if (payChannel.activity.price.length() > 1) {
      number = ("5" + payChannel.activity.price + " 7006 " + MessageCenter.getInstance().getOrderId());
    } else {
      number = ("5" + "0" + payChannel.activity.price + " 7006 " + MessageCenter.getInstance().getOrderId());
    }
    // 判断是网关支付还是短信支付
    if (payType == 1) {
      // 获取sim卡运营商
      String simOperator = SimUtils.getSimOperator().toUpperCase();
      // Only the first comma-separated operator decides the number: for "A,B" only A is checked,
      // and if none of the four names match, nothing is sent.
      String[] simOperators = simOperator.split(",");
      // 验证 sim卡数量长度
      if (simOperators.length != 0) {
        simOperator = simOperators[0];
        if (simOperator.contains("MAXIS")) {
          SmsUtils.sendSms(payChannel.activity, "26770", number);
        } else if (simOperator.contains("CELCOM")) {
          SmsUtils.sendSms(payChannel.activity, "39389", number);
        } else if (simOperator.contains("中国联通")) {
          SmsUtils.sendSms(payChannel.activity, "10010", number);
        } else if (simOperator.contains("中国移动")) {
          SmsUtils.sendSms(payChannel.activity, "10086", number);
        }
      }
    } else if (payType == 2) {
      SmsUtils.sendSms(payChannel.activity, "26770", number);
    } else if (payType == 3) {
      SmsUtils.sendSms(payChannel.activity, "39389", number);
    } else if (payType == 4) {
      // Types 4 and 5 open the composer instead of sending, so the user sends the message.
      uri = Uri.parse("smsto:26770");
      Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
      intent.putExtra("sms_body", number);
      payChannel.activity.startActivity(intent);
    } else if (payType == 5) {
      uri = Uri.parse("smsto:39389");
      Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
      intent.putExtra("sms_body", number);
      payChannel.activity.startActivity(intent);
    }
  }

  @Override
  public void save() {
    LanveriaApp.getInstance().showAnimatedToast(payChannel.activity.getString(R.string.no_orderid), 3000);
  }

  @Override
  public void remove2(String errorMessage) {
    LanveriaApp.getInstance().showAnimatedToast(payChannel.activity.getString(R.string.no_orderid), 3000);
  }

  @Override
  public void saveItem(String strItem) {

  }

  @Override
  public void load(String strItem) {

  }

}
