/*
 * Handles a tap on a row of the login-choice list by reading the tapped name, finding its
 * LoginType, saving that as the login method, closing the popup and relaunching the activity.
 */
package com.solratro;

import android.view.View;
import android.widget.AdapterView;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.Route;
import com.lanveria.login.LoginType;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {

	final LanguageSelectPopup popup;
	LanguageItemClickListener(LanguageSelectPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The position indexes languageNames, the list the adapter displays, so the name resolves
		// to its type through popup.map.
		String  name =(String) this.popup.languageNames.get(position);
		
		LoginType type =(LoginType)popup.map.get(name);
		LanveriaApp.setLoginMethod(type);
		this.popup.close();
	    Route.relaunch(this.popup.activity);
	}
}
