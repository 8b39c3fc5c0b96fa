/*
 * Fetches the bankruptcy save channels on a background task. From the Bankrupt.getSavechannel
 * reply, ret.result goes into the listener's state and ret.data is parsed into the manager's item
 * list; the response is then dispatched to the listener.
 */
package com.dorraro.bankrupt;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.solratro.RewardDataListener;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchChannelTask extends BackgroundTask
{
    final RewardDataManager manager;
    private final RewardDataListener callback;
    PhpResponse response = new PhpResponse();
    PhpRequest request = new PhpRequest();
    
    FetchChannelTask(RewardDataManager manager, RewardDataListener callback)
    {
        this.manager = manager;
        this.callback = callback;
    }
    
    @Override
    public void doInBackground()
    {
        this.dialog.show();
        TreeMap params = new TreeMap();
        this.request.setMode(0);
        this.request.send(this.response, "Bankrupt.getSavechannel", params, 15000);
        // Any failure, whether network or JSON, ends as code -3 and overwrites the code the
        // request set, so the listener sees one failure value.
        if (this.response.code == 0)
        {
            try
            {
                JSONObject ret = new JSONObject(this.response.json).getJSONObject("ret");
                this.callback.state = ret.optInt("result", 0);
                JSONArray data = ret.getJSONArray("data");
                this.manager.parseItems(data);
            }
            catch (JSONException e)
            {
                Logger.error(this, e);
                this.response.code = -3;
            }
        } else {
            this.response.code = -3;
        }
    }
    
    @Override
    public void onPostExecute()
    {
        // Nothing is dispatched once the activity is finishing, so the listener never updates a
        // closing screen.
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
