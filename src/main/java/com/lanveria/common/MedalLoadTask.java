/*
 * Background task that refreshes MedalManager.roomMedalList through fetchMedals for the room
 * activity. It then raises a KIND_SHOW AchievementEvent for its medal id through showMedalEvent.
 * Both steps run on the background thread in that order, so the event follows the refreshed list.
 */
package com.lanveria.common;

import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.dorraro.RoomActivity;

class MedalLoadTask extends BackgroundTask {
	final MedalManager outer;
	private final RoomActivity activity;
	private final int medalId;
	
	MedalLoadTask(MedalManager outer, RoomActivity act, int type) {
		this.outer = outer;
		this.activity = act;
		this.medalId = type;
	}
	
	@Override
	public void doInBackground() {
		PhpResponse response = new PhpResponse();
		PhpRequest request = new PhpRequest();
		MedalManager.roomMedalList = MedalManager.fetchMedals(activity, response, request);
		
		MedalManager.showMedalEvent(this.outer, 
				new AchievementEvent(this.medalId, AchievementEvent.KIND_SHOW));
	}

	@Override
	public void onPostExecute() {
		// do nothing
	}
	
	@Override
	public void onCancelled() {
	}
}
