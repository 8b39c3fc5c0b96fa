/*
 * In the background it sends one System.loadInit request with an empty parameter map, then walks
 * the reply through ret, aUser and mvars. It hands aUser to MessageCenter only when all three are
 * present. onPostExecute does nothing, so a reader of the result must check request.code after the
 * task ends. Cancelling aborts both request objects.
 */
package com.lanveria.entity.market.fb;

import java.util.TreeMap;

import org.json.JSONObject;

import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

/**
 * Background task that calls System.loadInit; the outcome is left in request.code, and only a
 * full success updates the user in MessageCenter.
 */
class LoadInitTask extends BackgroundTask {
      final PaymentHelper host;
      /**
       * Holds both the reply JSON and its status code. A nonzero code from send is left unchanged,
       * and -2 marks a reply that lacks a required object.
       */
      PhpResponse request = new PhpResponse();
      PhpRequest loadRequest = new PhpRequest();
      PhpRequest cancelRequest = new PhpRequest();

      LoadInitTask(PaymentHelper vipManager) {
         this.host = vipManager;
      }

      @Override
      public void doInBackground() {
         TreeMap map = new TreeMap();
         

         // The retry count is set to 0 before sending, and a timeout value of 20000 is passed.
         loadRequest.setRetryCount( 0);
         loadRequest.send(request, "System.loadInit", map, 20000);
         int state = request.code;
         if (state == 0) {
            // A response without ret/aUser/mvars counts as a failure (-2)
            JSONObject json = JsonHelper.getObject(request.json, "ret");
            if (json == null) {
               request.code = -2;
               return;
            }

            JSONObject aUser = JsonHelper.getObject(json, "aUser");
            if (aUser == null) {
               request.code = -2;
               return;
            }
            // Even though mvars is the last object checked, the whole aUser object is what gets
            // applied.
            JSONObject mvars = JsonHelper.getObject(aUser, "mvars");
            if (mvars == null) {
               request.code = -2;
            } else {
               MessageCenter.getInstance().applySelfInfo(aUser);
            }
         }
      }

      @Override
      public void onPostExecute() {
      }

      @Override
      public void onCancelled() {
         if (loadRequest != null)
            loadRequest.abort();
         if (cancelRequest != null)
            cancelRequest.abort();
      }
   }
