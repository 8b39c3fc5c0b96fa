/*
 * Asks the server how much the given receiver can still receive and posts the answer to the
 * activity's handler as message 2. onMessage sends Presents.receivable with the receiver id and a
 * 5-second timeout. On code 0 it posts ret.receivable, and on any other code it posts 0.
 */
package com.lanveria.entity.interact;

import android.os.Message;

import java.util.TreeMap;

import com.lanveria.common.AppMessage;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ReceivableFetchTask extends AppMessage {
    final InteractActivity activity;
    private final int receiverId;
    
    /**
     * what and obj go to the AppMessage superclass, and receiverId becomes the to parameter.
     */
    ReceivableFetchTask(InteractActivity activity, int what, Object obj, int receiverId) {
        super(what, obj);
        this.activity = activity;
        this.receiverId = receiverId;
    }
    
    @Override
    public void onMessage(int what, Object obj) {
        PhpRequest request = new PhpRequest();
        PhpResponse response = new PhpResponse();
        TreeMap params = new TreeMap();
        params.put("to", this.receiverId);
        request.setMode(0);
        request.send(response, "Presents.receivable", params, 5000);
        if(response.code == 0) {
            JSONObject ret = JsonHelper.getObject(response.data, "ret");
            // A missing ret or a JSON error posts nothing.
            if(ret != null) {
                try {
                    int receivable = ret.getInt("receivable");
                    Message message = new Message();
                    message.obj = Integer.valueOf(receivable);
                    message.what = 2;
                    this.activity.handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Message message = new Message();
            // A failed request is posted as 0 rather than skipped.
            message.obj = Integer.valueOf(0);
            message.what = 2;
            this.activity.handler.sendMessage(message);
        }
    }
}
