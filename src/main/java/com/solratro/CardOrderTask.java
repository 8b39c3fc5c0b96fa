/*
 * Submits a prepaid card number and password as a new order request and turns the server's reply
 * into a message for the user. doInBackground builds the request and stores the reply's MSG field
 * in the popup's resultMsg. onPostExecute then reads that field and maps it to a Traditional
 * Chinese text. It re-enables the pay button that PayClickListener disabled and shows the text in
 * an AlertPopup.
 */
package com.solratro;

import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class CardOrderTask extends BackgroundTask {
    final MycardPayPopup popup;
    private final String cardCode; // 卡号
    private final String cardPassword; // 卡密

    CardOrderTask(MycardPayPopup mycardpaypopup, String str, String str1) {
        popup = mycardpaypopup;
        cardCode = str;
        cardPassword = str1;
    }

    /**
     * 
     * 执行新建卡单http请求并解析返回的data
     * 
     */
    @Override
    public void doInBackground() {
        // Cleared first so that a missing or unparsable reply leaves null, which onPostExecute
        // reports as failure, instead of reusing an earlier order's message.
        popup.resultMsg = null;
        PhpResponse resp = new PhpResponse();
        // appid is 2 only when the current sid constant equals "79", otherwise 1.
        int _game_id = PHPCMDConstants.CURRENT_SID.equals("79") ? 2 : 1;
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("sitemid", MessageCenter.getInstance().getSitemid());
        params.put("appid", _game_id);
        params.put("sid", 7);
        params.put("pmode", 11);
        params.put("mycardcode", cardCode);
        params.put("mycardpwd", cardPassword);
        params.put("ptype", 0);
        String _json = PhpApi.createOrder(params, null, "card_create_order_new.php");
        if (_json != null) {
            JSONObject jobj = JsonHelper.parse(_json);
            if (jobj != null) {
                // optString yields an empty string when MSG is absent, which also falls through to
                // the default failure text.
                popup.resultMsg = jobj.optString("MSG");
            }
        }
    }

    /**
     * 
     * http请求结束后,对返回到data的处理
     * 
     */
    @Override
    public void onPostExecute() {
        // The default covers null, empty and any unlisted code; both -1error and -10error map to
        // the wrong-number-or-password text.
        String rsg = "儲值失敗";
        if ("success".equals(popup.resultMsg)) {
            rsg = "儲值成功";
        } else if ("fail".equals(popup.resultMsg)) {
            rsg = "儲值失敗";
        } else if ("-1error".equals(popup.resultMsg)) {
            rsg = "您輸入的卡號或密碼錯誤";
        } else if ("-10error".equals(popup.resultMsg)) {
            rsg = "您輸入的卡號或密碼錯誤";
        } else if ("999error".equals(popup.resultMsg)) {
            rsg = "對不起，系統意外失敗。";
        } else if ("-12error".equals(popup.resultMsg)) {
            rsg = "該卡號已被使用過，請更換卡號。";
        }

        popup.payButton.setEnabled(true);
        AlertPopup alertpopup = new AlertPopup(popup.activity, rsg, new CardOrderResultListener(this));
        popup.activity.showPopup(445, alertpopup);
    }

    @Override
    public void onCancelled() {

    }
}
