/*
 * Background request for a play reward. doInBackground sends Members.playReward with no
 * parameters, no retries and a 15000 limit, and keeps the ret object and its result code.
 * onPostExecute, unless the activity is finishing, credits money and props in MessageCenter,
 * builds a toast message, restarts the activity's countdown timer from the server's wait value,
 * and clears ChatController's reward state. ret and resultCode are the state the two steps share.
 */
package com.dorraro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.dorraro.message.ChatController;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

class PlayRewardRequest extends BackgroundTask
{
	/**
	 * Filled in by send; code 0 is treated as success below.
	 */
	PhpResponse request = new PhpResponse();
	String method = "Members.playReward";
	/**
	 * Toast text; no toast is shown unless a branch below sets it.
	 */
	String message = "";
	final RewardDialogTask owner;
	private final int mode;
	JSONObject ret;
	/**
	 * Stays 0 when the call failed, ret was missing or result was absent.
	 */
	int resultCode = 0;
	
	PlayRewardRequest(RewardDialogTask owner, int mode) 
	{ 
		this.owner = owner; 
		this.mode = mode;
	}

	@Override
	public void doInBackground()
	{
		TreeMap<String, Object> infosMap = new TreeMap<String, Object>();
		PhpRequest phpRequest = new PhpRequest();
		phpRequest.setRetryCount(0);
		phpRequest.send(request,method,infosMap,15000);	
		
		if(0==request.code) {
			ret = JsonHelper.getObject(request.data, "ret");
			if(null==ret) {
				// A missing ret marks the response as failed and leaves resultCode at 0.
				request.setError("ret is null");
			} else {
				resultCode = JsonHelper.getInt(ret,"result",0);
			}
		}
	}

	@Override
	public void onPostExecute()
	{
		if(!owner.activity.isFinishing())
		{
			int result = resultCode;
			// Result 0 ends the work here: nothing is credited, no timer starts and no toast
			// appears.
			if (0==resultCode)
				request.setError("result is 0");
			else {
				int money = JsonHelper.getInt(ret, "money", 0);
				// ddcard不为0时奖励中带有道具
				int ddcard = JsonHelper.getInt(ret, "ddcard", 0);
				String ddName = "";
				if(ddcard!=0){
					ddName = JsonHelper.getString(ret, "ddname", "");
					// 对应道具数量加1
					Map<String, Integer> map = MessageCenter.getInstance().getPropCounts();
					// Prop id 10053 is counted through Mpamount; other ids are counted in the prop
					// map under the id as a string, and a null map means they are not counted.
					if(ddcard == 10053){
						MessageCenter.getInstance().setMpamount(MessageCenter.getInstance().getMpamount()+1);
					}else if(map != null && map.containsKey(ddcard+"")){
						// E.g. a key "5" holding 2 becomes 3; an absent key is added with 1.
						int num = map.get(ddcard+"");
						map.put(ddcard+"", num+1);
					}else if(map != null && !map.containsKey(ddcard+"")){
						map.put(ddcard+"", 1);
					}
				}
				
				
				long nextTime = 0;
				// Result 1 reads nextTime and credits money, result 2 only reads remainTime, and
				// any other result leaves nextTime at 0, so no timer starts.
				if(1==result){ 
					nextTime = JsonHelper.getLong(ret, "nextTime", 0L);
					// A negative money value skips both the credit and the message.
					if (money >= 0) {
						
						MessageCenter.getInstance().setMmoney(MessageCenter.getInstance().getMmoney()+ money);
						// Mode 1 uses the tutorial_done1 prefix and other modes use
						// tutorial_done3; when a prop name is present it replaces the amount in
						// the text.
						if (mode == 1) {
							if(ddName!=null && !"".equals(ddName)){
								message = LanveriaApp.getInstance().getString(R.string.tutorial_done1) + ddName + LanveriaApp.getInstance().getString(R.string.market_prop_btntx); // <---有道具文案
							} else {
								message = LanveriaApp.getInstance().getString(R.string.tutorial_done1) + money + LanveriaApp.getInstance().getString(R.string.match_result_win_4); // <---无道具文案
							}
						} else {
							if(ddName!=null && !"".equals(ddName)){
								message = LanveriaApp.getInstance().getString(R.string.tutorial_done3) + ddName + LanveriaApp.getInstance().getString(R.string.market_prop_btntx); // <---有道具文案
							} else {
								message = LanveriaApp.getInstance().getString(R.string.tutorial_done3) + money + LanveriaApp.getInstance().getString(R.string.match_result_win_4); // <---无道具文案
							}
						}
						if(owner.activity.getSocket() != null)
							owner.activity.getSocket().requestUpdate();
					}
				}else if(2==result){
					nextTime = JsonHelper.getLong(ret, "remainTime", 0L);
				}
				
				// Scaled by 1000, e.g. nextTime 90 gives 90000, passed with a 1000 tick interval.
				long countDown = 1000L*nextTime;
				if (nextTime > 0) {
					// Any running timer is cancelled first so the old countdown does not run
					// alongside the new one.
					if (owner.activity.countdownTimer != null) {
						owner.activity.countdownTimer.cancel();
						owner.activity.countdownTimer = null;
					}
					owner.activity.countdownTimer = new RewardCountDownTimer(
							owner.activity,
							countDown, 1000);
					owner.activity.countdownTimer.start();
					ChatController.getInstance().setTimerText("00 00");
					owner.activity.sendCommand(7777);
				}
				// Reward state is cleared for any non-zero result, whether or not a timer was
				// started.
				ChatController.getInstance().setRewardAvailable(false);
				ChatController.getInstance().setRewardState(0);
				// On failure, mode 1 replaces the message with the timeout text; other modes set
				// get_bag_fail only in debug mode and otherwise keep the current message.
				if (request.code != 0) {
					if (mode == 1)
						message = LanveriaApp.getInstance().getString(R.string.net_timeout);
					else 
					{
						if(LanveriaApp.getInstance().isDebugMode())
						{
							message = LanveriaApp.getInstance().getString(R.string.get_bag_fail); 
						}
					}
				} else {
					// On success the socket is asked for an update here too, in addition to the
					// result 1 branch.
					if (owner.activity.socket != null)
						owner.activity.socket.requestUpdate();
				}
				if (!message.equals(""))
					LanveriaApp.getInstance().showToast(message);
			}	
		}
	}

	/**
	 * Cancellation does nothing.
	 */
	@Override
	public void onCancelled()
	{	
	}
}
