/*
 * Receives the outcome of a Bankrupt.useSave request for one tapped row and acts on the UseResult
 * the manager stored. It keeps the button, item id, position and list captured at click time, so
 * applyPrizeResult updates that exact row. Only reset does any work; the other methods are empty,
 * so a failure shows nothing here.
 */
package com.dorraro.bankrupt;

import android.view.View;
import android.widget.Button;

import com.lanveria.ServiceCallback;
import com.lanveria.common.LanveriaApp;

import java.util.ArrayList;

class PrizeResultCallback implements ServiceCallback
{
    final BankruptRewardAdapter adapter;
    private Button button;
    private int itemId;
    private ArrayList items;
    private int pos;
    
    public PrizeResultCallback(BankruptRewardAdapter adapter, View view, int itemId, int pos, ArrayList items)
    {
        this.adapter = adapter;
        this.button = (Button)view;
        this.itemId = itemId;
        this.items = items;
        this.pos = pos;
    }
    
    @Override
    public void onFailure(int code, String message)
    {
    }
    
    @Override
    public void reset()
    {
        // The result comes from the shared manager, so it is whatever parseUseResult stored last.
        // It stays null until a use reply has been parsed.
        UseResult result = this.adapter.dataManager.getResult();
        if (result != null)
        {
            switch (result.result)
            {
                // Only result 1 changes state. Results 0 and 2, and any other value, just show the
                // server's desc text when it is non-empty.
                case 0:
                    if (result.message != null && !"".equals(result.message))
                    {
                        LanveriaApp.getInstance().showBanner(result.message);
                    }
                    break;
                    
                case 1:
                    this.adapter.applyPrizeResult(this.button, this.itemId, this.pos, result, this.items);
                    break;
                    
                case 2:
                    if (result.message != null && !"".equals(result.message))
                    {
                        LanveriaApp.getInstance().showBanner(result.message);
                    }
                    break;
                    
                default:
                    if (result.message != null && !"".equals(result.message))
                    {
                        LanveriaApp.getInstance().showBanner(result.message);
                    }
                    break;
            }
        }
    }
    
    @Override
    public void remove2(String value)
    {
    }
    
    @Override
    public void save()
    {
    }
    
    @Override
    public void saveItem(String value)
    {
    }
    
    @Override
    public void load(String value)
    {
    }
}
