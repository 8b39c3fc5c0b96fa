/*
 * Sends one Reputation.reward request for a gift and reports the outcome. doInBackground builds a
 * key-sorted parameter map, sends it with a 15000 timeout value and reduces the response to a
 * code: 0 when the call succeeded and its JSON holds ret.desc, otherwise -2. onPostExecute then
 * calls the callback's reset on 0 or its save on failure. It always shows a toast, with the
 * server's desc on success or the change_integral_fail text on failure.
 */
package com.lanveria.entity.match;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class RewardRequestTask extends BackgroundTask
{
    private final ServiceCallback callback;
    /**
     * client.send fills this object, and it also carries the result to onPostExecute, which reads
     * only its code.
     */
    PhpResponse request = new PhpResponse();
    PhpRequest client = new PhpRequest();
    private final int giftId;
    /**
     * Holds the gift type from exchangeGift; only the value 1 adds contact fields to the request.
     */
    private final int withContact;
    private final String phone;
    private final String email;
    private final String description;
    private String resultMessage;
    final RewardPresenter presenter;

    RewardRequestTask(RewardPresenter presenter, int giftId, int withContact, String phone, String email, String description,
            ServiceCallback callback)
    {
        this.presenter = presenter;
        this.giftId = giftId;
        this.withContact = withContact;
        this.phone = phone;
        this.email = email;
        this.description = description;
        this.callback = callback;
    }

    @Override
    public void doInBackground()
    {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        client.setMode(0);
        map.put("giftid", giftId);

        // Any other type sends only giftid. Type 1 also sends the three contact values, which come
        // from the details form.
        if (withContact == 1)
        {
            map.put("phone", phone);
            map.put("email", email);
            map.put("desc", description);
        }

        client.send(request, "Reputation.reward", map, 15000);
        if (request == null)
        {
            request.code = -3;
            return;
        }

        // A zero code still fails when the JSON lacks ret or ret.desc, because getJSONObject and
        // getString throw JSONException, which sets the code to -2.
        if (request.code == 0)
        {

            try
            {
                JSONObject o = new JSONObject(request.json);
                JSONObject result = o.getJSONObject("ret");
                resultMessage = result.getString("desc");

            }
            catch (JSONException e)
            {
                e.printStackTrace();
                request.code = -2;
            }
        }
        else
        {
            // Every non-zero code is collapsed to -2, so onPostExecute does not tell failures
            // apart.
            request.code = -2;
        }
    }

    @Override
    public void onPostExecute()
    {
        if (request.code == 0)
        {
            // 更新个人信息
            MessageCenter.getInstance().refreshUserInfo = true;
            // The callback may be null, so both branches check it before use.
            if (callback != null) {
                callback.reset();
            }
        }
        else
        {
            if (callback != null) {
                callback.save();
            }

            // Overrides any earlier text, so a failed request never shows server text.
            resultMessage = presenter.activity.getString(R.string.change_integral_fail);
        }

        LanveriaApp.getInstance().showToast(resultMessage);
    }

    @Override
    public void onCancelled()
    {

    }
}
