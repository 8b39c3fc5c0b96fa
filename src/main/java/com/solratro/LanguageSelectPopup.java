/*
 * Shows a fixed-size popup list of login choices and switches the app's login method when one is
 * picked. createPopupWindow fills map with display names mapped to LoginType values and fills
 * languageNames from the map's keys. It then builds a window whose ListView shows those names and
 * attaches a LanguageItemClickListener, which reads both fields back by row position. The list
 * order follows the HashMap's key iteration, not the order of the put calls.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageSelectPopup extends BasePopup{

	private ListView languageList;
	LanveriaActivity activity;
	/**
	 * Both fields stay null until loadLanguageNames runs; they are package-private so the click
	 * listener can read them.
	 */
	List languageNames =null;
	Map map = null;

	public LanguageSelectPopup(LanveriaActivity activity, DialogResultListener listener) {
		super(activity, listener);
		this.activity = activity;
	}

	
	private void setupData() {
	}
	
	private PopupWindow createWindow() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View languageView = inflater.inflate(
				R.layout.language_check, null, false);

		languageList = (ListView) languageView.findViewById(R.id.list);
		// loadLanguageNames runs a second time here and replaces map and languageNames, so the
		// adapter gets the newest list and the field the listener reads is the very list on
		// screen.
		languageList.setAdapter( new ArrayAdapter(getContext(),
        		android.R.layout.simple_list_item_1, loadLanguageNames()));
	
		// The 500 by 300 size is passed through ScreenUtils scaling for the current screen.
		int width = ScreenUtils.scaleX(500);
		int height = ScreenUtils.scaleY(300);

		PopupWindow popupWindow = new PopupWindow(languageView, width, height,
				false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		return popupWindow;
	}

	private void bindListeners() {
		languageList.setOnItemClickListener(new LanguageItemClickListener(this));
	}
	private List loadLanguageNames() {

		// Each call builds a fresh map and list rather than adding to the old ones, so repeated
		// calls never duplicate entries.
		map = new HashMap();
		map.put("新浪", LoginType.SINA);
		map.put("泰语", LoginType.FB_TL);
		map.put("繁体", LoginType.FANTI);
		map.put("FB英语", LoginType.FB_EN);		
		map.put("FB葡萄牙", LoginType.FB_PT);
		map.put("FB德语", LoginType.FB_DE);
		map.put("F阿拉伯", LoginType.FB_AR);
    	map.put("FB西班牙", LoginType.FB_SP);
    	map.put("FB意大利", LoginType.FB_IT);
    	map.put("FB俄罗斯", LoginType.FB_RU);
    	map.put("FB法语", LoginType.FB_FR);
    	map.put("FB土耳其", LoginType.FB_TR);
    	map.put("FB越南", LoginType.FB_VN);
    	map.put("FB印尼", LoginType.FB_ID);
		
		languageNames =new ArrayList();
		Set s =map.keySet();
		Iterator ite = s.iterator();
		while(ite.hasNext()){
			languageNames.add(ite.next());
		}
		return languageNames;
	}
	@Override
	public PopupWindow createPopupWindow() {
		// This fills the fields before createWindow refills them, and bindListeners must come
		// after createWindow because it uses the languageList that createWindow looks up.
		this.loadLanguageNames();
		PopupWindow window = createWindow();
		setupData();
		bindListeners();
		return window;
	}

	@Override
	public void release() {

	}

}
