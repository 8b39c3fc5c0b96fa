/*
 * Background task that saves nickname and gender through "Misc.setUserField" with a 10000 timeout.
 * It sends only the fields that differ from the values MessageCenter holds. When the reply's "ret"
 * object has errno 0, it writes the returned nickname and gender back into MessageCenter. A
 * missing "ret" or any other errno sets the response code to -2. The result goes to the callback
 * unless the activity is finishing, and cancellation reports through the callback's load.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class SetUserFieldTask extends BackgroundTask {
    final UserGoodsRepository repository;
    private final String nickname;
    private final String gender;
    private final ServiceCallback callback;
    PhpResponse response = new PhpResponse();
    PhpRequest request = new PhpRequest();

    SetUserFieldTask(UserGoodsRepository repository, String nickname, String gender, ServiceCallback callback) {
        this.repository = repository;
        this.nickname = nickname;
        this.gender = gender;
        this.callback = callback;
    }

    @Override
    public void doInBackground() {
        TreeMap<String, Object> requestMap = new TreeMap<>();
        // When neither value changed, the map stays empty and the request is still sent.
        if(!this.nickname.equals(MessageCenter.getInstance().getMnick())) {
            requestMap.put("mnick", this.nickname);
        }

        if(!this.gender.equals(MessageCenter.getInstance().getSexId())) {
            requestMap.put("mgender", this.gender);
        }

        this.request.setMode(0);
        this.request.send(this.response, "Misc.setUserField", requestMap, 10000);
        if(this.response.code == 0) {
            JSONObject ret = JsonHelper.getObject(this.response.data, "ret");
            if(ret == null) {
                this.response.code = -2;
            }else if(JsonHelper.getInt(ret, "errno", -1) == 0) {
                String nick = JsonHelper.getString(ret, "mnick", "");
                // An empty or missing mnick in the reply keeps the cached nickname; a missing
                // mgender is stored as "0".
                if(!nick.equals("")) {
                	MessageCenter.getInstance().setMnick(nick);
                }

                String gender = JsonHelper.getString(ret, "mgender", "0");
                MessageCenter.getInstance().setSexId(gender);
            }else {
                this.response.code = -2;
            }
        }
    }

    @Override
    public void onPostExecute() {
        // A finishing activity gets no dispatch, so no banner or refresh runs against a closing
        // screen.
        if(!this.repository.activity.isFinishing()) {
            this.response.dispatch(this.callback);
        }
    }

    @Override
    public void onCancelled() {
        this.callback.load("");
    }
}
