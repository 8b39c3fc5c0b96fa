/*
 * Reloads the player's init data through System.loadInit on a background task. The adapter checks
 * the reply and applies the user, and the response then goes to an optional callback.
 */
package com.dorraro.bankrupt;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class LoadInitTask extends BackgroundTask
{
    final BankruptRewardAdapter adapter;
    private final ServiceCallback callback;
    PhpResponse response = new PhpResponse();
    PhpRequest request = new PhpRequest();
    PhpRequest extraRequest = new PhpRequest();
    
    LoadInitTask(BankruptRewardAdapter adapter, ServiceCallback callback)
    {
        this.adapter = adapter;
        this.callback = callback;
    }
    
    @Override
    public void doInBackground()
    {
        TreeMap params = new TreeMap();
        this.request.setMode(0);
        this.request.send(this.response, "System.loadInit", params, 20000);
        // validateResponse can still turn a code-0 reply into -2 when ret.aUser.mvars is missing.
        if (this.response.code == 0)
        {
            this.adapter.validateResponse(this.response);
        }
    }
    
    @Override
    public void onPostExecute()
    {
        if (this.callback != null)
        {
            this.response.dispatch(this.callback);
        }
    }
    
    @Override
    public void onCancelled()
    {
        if (this.request != null)
        {
            this.request.abort();
        }
        
        if (this.extraRequest != null)
        {
            this.extraRequest.abort();
        }
        
        // A cancelled load still reaches the callback, but through load with an empty string
        // rather than a response dispatch.
        if (this.callback != null)
        {
            this.callback.load("");
        }
    }
}
