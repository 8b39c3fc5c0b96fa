/*
 * Sends Bankrupt.useSave with the card id on a background task and stores the parsed ret object in
 * the manager. It then dispatches the response to the callback, unless the activity is finishing.
 */
package com.dorraro.bankrupt;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

class UseSaveTask extends BackgroundTask
{
    final RewardDataManager manager;
    private final int cardId;
    private final ServiceCallback callback;
    PhpResponse response = new PhpResponse();
    PhpRequest request = new PhpRequest();
    
    UseSaveTask(RewardDataManager manager, int cardId, ServiceCallback callback)
    {
        this.manager = manager;
        this.cardId = cardId;
        this.callback = callback;
    }
    
    @Override
    public void doInBackground()
    {
        TreeMap params = new TreeMap();
        // cardid carries the tapped row's itemId.
        params.put("cardid", this.cardId);
        this.request.setMode(0);
        this.request.send(this.response, "Bankrupt.useSave", params, 15000);
        if (this.response.code == 0)
        {
            try
            {
                // A JSON error is reported as -3, like a failed request, so the callback does not
                // read the result stored before.
                JSONObject ret = new JSONObject(this.response.json).getJSONObject("ret");
                this.manager.parseUseResult(ret);
            }
            catch (JSONException e)
            {
                Logger.error(this, e);
                this.response.code = -3;
            }
        } else {
            // A request failure is also reported as -3, replacing the request's own code, so
            // callers only need to check one failure value.
            this.response.code = -3;
        }
    }
    
    @Override
    public void onPostExecute()
    {
        // Skipping dispatch on a finishing activity keeps PrizeResultCallback from changing
        // buttons on a closing screen.
        if (!this.manager.activity.isFinishing())
        {
            this.response.dispatch(this.callback);
        }
    }
    
    @Override
    public void onCancelled()
    {
    }
}
