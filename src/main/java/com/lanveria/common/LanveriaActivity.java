/*
 * Base activity that keeps a registry of popups by integer id, shows and closes them, and passes
 * lifecycle events to routing, logging and app-level tracking. Showing a popup records it in an
 * insertion-ordered map and, when the popup's activity is a RoomActivity that is not ready or was
 * resumed less than 300 ms ago, sends a delayed event instead of showing it at once. The map feeds
 * closing by id, closing all but some ids, re-attaching views on landscape rotation, and closing
 * everything in onDestroy. A pause flag, set in onPause and cleared in onResume, feeds
 * canShowPopup, which here gates back navigation.
 */
package com.lanveria.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanveria.VersionCheck;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.AsyncExecutor;
import com.lanveria.common.utils.ConfigReader;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.Route;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.login.androidmarket.LoginAndroidMarketActivity;
import com.lanveria.message.MessageRequest;
import com.solratro.LanguageSelectPopup;
import com.dorraro.RoomActivity;

import dalvik.system.VMRuntime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class LanveriaActivity extends Activity {
	private static final String keyN = "API_KEY_PLACEHOLDER_N";
	private static final String keyO = "API_KEY_PLACEHOLDER_O";
	private static final String keyP = "API_KEY_PLACEHOLDER_P";
	private static final String keyQ = "API_KEY_PLACEHOLDER_Q";
	private static final String keyR = "API_KEY_PLACEHOLDER_R";
	private static final String keyS = "API_KEY_PLACEHOLDER_S";
	private static final String keyT = "API_KEY_PLACEHOLDER_T";
	private static final String keyU = "API_KEY_PLACEHOLDER_U";
	private static final String keyV = "API_KEY_PLACEHOLDER_V";
	private static final String keyW = "API_KEY_PLACEHOLDER_W";
	private static final String keyX = "API_KEY_PLACEHOLDER_X";
	private static final String keyY = "API_KEY_PLACEHOLDER_Y";
	private static final String keyZ = "API_KEY_PLACEHOLDER_Z";

	private static final String keyA = "API_KEY_PLACEHOLDER_A";
	private static final String keyB = "API_KEY_PLACEHOLDER_S";
	private static final String keyC = "API_KEY_PLACEHOLDER_C";
	
	private final static boolean debugMode = false;
	/**
	 * Maps Integer ids to BasePopup, or to null for ids held by reservePopup. LinkedHashMap keeps
	 * insertion order, and putting an existing key again keeps its first position.
	 */
	LinkedHashMap popups = new LinkedHashMap();
	/**
	 * Last popup passed to showPopup, but onOrientationChanged also uses it as its loop variable,
	 * so after a rotation it holds the last popup that loop visited.
	 */
	private BasePopup currentPopup = null;
	private boolean paused = false;

	/**
	 * Runs on every resume, so the request singleton gets the language detected for the current
	 * locale.
	 */
	public void sendDeviceInfo() {
		MessageRequest.getInstance().setLangType(String.valueOf(LocaleUtils.detectLanguage(this)));
	}
	
	public boolean canShowPopup(){
		return !isPaused() && !isFinishing();
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	/**
	 * Registers and shows the popup at once, without the room-readiness deferral that the
	 * six-argument overload applies. Does nothing while the activity is finishing or when popup is
	 * null.
	 */
	public void showPopup(int id, BasePopup popup, int gravity, int x, int y, boolean isCloseAll,int  vertical_top_bottom) {
		if (!isFinishing() && popup != null) {	
		    popups.put(id, popup);
			currentPopup = popup;
			popup.setId(id);
			popup.show(gravity, x, y, isCloseAll,vertical_top_bottom);
		}
		
	}
	
	/**
	 * Every shorter overload fills in isCloseAll as true; this one and the (gravity, x, y) one
	 * also pass position through, and the two-argument one centers at offset 0,0.
	 */
	public void showPopup(int id, BasePopup popup, int gravity, int x, int y, int vertical_top_bottom) {
		this.showPopup(id,  popup,  gravity,  x,  y,  true,  vertical_top_bottom);
	}
	
	public void showPopup(int id, BasePopup popup, int gravity, int x, int y) {
		this.showPopup(id,  popup,  gravity,  x,  y,  true);
	}
	
	public void showPopup(int id, BasePopup popup, int gravity) {
		this.showPopup(id,  popup,  gravity,  0,  0,  true);
	}

	public void showPopup(int id, BasePopup popup) {
		this.showPopup(id, popup, Gravity.CENTER, 0, 0, true);
	}

	/**
	 * A popup whose activity is not a RoomActivity makes the cast throw ClassCastException and is
	 * shown at once. For a RoomActivity it is shown now only if roomReady is true and either
	 * lastResumeTime is 0 or at least 300 ms have passed since it. Example: resumed 120 ms ago,
	 * 120 < 300, so a ViewShowEvent is sent after 300 ms instead.
	 */
	public void showPopup(int id, BasePopup popup, int gravity, int x, int y, boolean isCloseAll) {
		if (!isFinishing() && popup != null) {
			popups.put(id, popup);
			currentPopup = popup;
			popup.setId(id);
			try{
				if(!((RoomActivity)popup.getActivity()).roomReady)
				{
					// Hands the id and placement to a ViewShowEvent sent after 300 ms rather than
					// showing now; the popup is already in the map under that id.
					new ViewShowEvent(LanveriaActivity.this, 56789, null, id, gravity, x, y, isCloseAll).sendDelayed(300);
				}
				else if(((RoomActivity)popup.getActivity()).lastResumeTime==0 ||((RoomActivity)popup.getActivity()).lastResumeTime!=0&&((System.currentTimeMillis()-((RoomActivity)popup.getActivity()).lastResumeTime)>=300))
				{
					popup.show(gravity, x, y, isCloseAll);
				}else
					new ViewShowEvent(LanveriaActivity.this, 56789, null, id, gravity, x, y, isCloseAll).sendDelayed(300);
				
			}catch(ClassCastException e)
			{
				popup.show(gravity, x, y, isCloseAll);
			}
		}
	}

	public void showPopup(int id,int delay_in_sec, BasePopup popup, int gravity) {
		this.showPopup(id, delay_in_sec,  popup,  gravity, 0, 0, true);
	}

	/**
	 * Same checks as the six-argument showPopup, but the deferral uses ViewUpdateEvent. The
	 * finally block schedules the auto-close on every path, including the deferred and
	 * ClassCastException ones, and times it from this call, so a deferred popup stays visible for
	 * a shorter time.
	 */
	public void showPopup(int id, int delay_in_sec, BasePopup popup, int gravity, int x, int y, boolean isCloseAll) {
		if (!isFinishing() && popup != null) {	
				popups.put(id, popup);
			currentPopup = popup;
			popup.setId(id);
			try{
				if(!((RoomActivity)popup.getActivity()).roomReady)
				{
					new ViewUpdateEvent(LanveriaActivity.this, 56789, null, id, gravity, x, y, isCloseAll).sendDelayed(300);
				}
				else if(((RoomActivity)popup.getActivity()).lastResumeTime==0 ||((RoomActivity)popup.getActivity()).lastResumeTime!=0&&((System.currentTimeMillis()-((RoomActivity)popup.getActivity()).lastResumeTime)>=300))
				{
					popup.show(gravity, x, y, isCloseAll);
				}else
					new ViewUpdateEvent(LanveriaActivity.this, 56789, null, id, gravity, x, y, isCloseAll).sendDelayed(300);
				
			}catch(ClassCastException e)
			{
				popup.show(gravity, x, y, isCloseAll);
			}
			finally
			{
				// Example: delay_in_sec 5 sends a ViewCloseEvent for this id after 5000 ms; 0 or a
				// negative value means no auto-close.
				if(delay_in_sec>0)
					new ViewCloseEvent(LanveriaActivity.this, 56788, null, id).sendDelayed(delay_in_sec * 1000); 
			}
			
			
		}
	}

	/**
	 * Empty in this class; a subclass may override it.
	 */
	public void onBitmapReceived(int tag, Bitmap bitmap) {
		
	}
	
	public void onActivityIntent(Intent intent, int requestCode) {
		
	}
	
	/**
	 * Only landscape changes act. Each showing popup's content view is removed from the window
	 * manager and added back with its own layout params. The platform throws
	 * IllegalArgumentException when the view is not attached there, and those popups are collected
	 * and closed after the loop, so nothing close may change in the map happens while its key set
	 * is being iterated.
	 */
	public void onOrientationChanged(Configuration newConfig) {
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && popups.size() > 0) {
			List removes = null;
			for(int id : (Set<Integer>) popups.keySet()) {
				currentPopup = (BasePopup)popups.get(id);
				if(currentPopup != null && currentPopup.isShowing())
				{
					try {
						currentPopup.getActivity().getWindowManager().removeView(currentPopup.getPopupWindow().getContentView());
						currentPopup.getActivity().getWindowManager().addView(currentPopup.getPopupWindow().getContentView(), currentPopup.getPopupWindow().getContentView().getLayoutParams());
						currentPopup.getPopupWindow().getContentView().setFocusable(true);
					} catch(IllegalArgumentException ex) {
						if(removes == null) {
							removes = new ArrayList();
						}
						
						removes.add(currentPopup);
					}
				}
			}
			
			if(removes != null && removes.size() > 0) {
				for(int i = 0; i < removes.size(); i++) {
					((BasePopup)removes.get(i)).close();
				}
			}
		}
	}
	
	public void setPaused(Boolean paused) {
		this.paused = paused;
	}

	/**
	 * Collects every non-null popup whose id is not in ids and closes them after iteration.
	 * Example: map {1,2,3} with ids (2) closes 1 and 3. Entries are not removed from the map here.
	 */
	protected void closePopupsExcept(Integer... ids) {
		
		if(popups.size() > 0) {
			List removes = null;
			for(int id : (Set<Integer>) popups.keySet()) {
				boolean remove = true;
				for(int exceptId : ids) {
					if(exceptId == id) {
						remove = false;
					}
				}
				
				if(remove) {
					BasePopup popup = getPopup(id);
					if(popup != null) {
						if(removes == null) {
							removes = new ArrayList();
						}
						
						removes.add(popup);
					}
				}
			}
			
			if(removes != null && removes.size() > 0) {
				for(int i = 0; i < removes.size(); i++) {
					((BasePopup)removes.get(i)).close();
				}
			}
		}
	}
	
	/**
	 * Returns null when the map is empty. Otherwise the list has one entry per requested id, in
	 * argument order, with null for absent or reserved ids. Example: map {5:a}, ids (5,9) gives
	 * [a, null].
	 */
	public List getPopups(Integer... ids) {
		List result = null;
		if(popups.size() > 0) {
			result = new ArrayList();
			for(int id : ids) {
				result.add((BasePopup)popups.get(id));
			}
		}
		
		return result;
	}
	
	/**
	 * finish() is overridden below, so Route gets onBack and then onFinish.
	 */
	public void back() {
		Route.onBack(this);
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// On platforms before Eclair, BACK is handled here: key-down calls onBackPressed, and both
		// down and up are reported as consumed. All other keys, and all keys on later platforms,
		// go to the platform's dispatch.
		boolean flag = true;

		if (!VersionCheck.isEclairOrLater()) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					onBackPressed();
				}
				break;

			default:
				flag = super.dispatchKeyEvent(event);
				break;
			}
		} else {
			flag = super.dispatchKeyEvent(event);
		}

		return flag;
	}

	@Override
	public void finish() {
		// Route is told before the platform starts finishing the activity.
		Route.onFinish(this);
		super.finish();
	}

	/**
	 * No-op for an absent or reserved id; the map entry is left in place.
	 */
	public void closePopup(int id) {
		BasePopup popup = getPopup(id);
		if(popup != null) {
			popup.close();
		}
	}

	public BasePopup getPopup(int id) {
		if(popups.size() > 0) {
			return (BasePopup) popups.get(id);
		}
		
		return null;
	}

	/**
	 * Drops only the map entry and does not close the popup.
	 */
	public void removePopup(int id) {
		popups.remove(id);
	}

	/**
	 * Holds the id's place in the popup order for a popup that is shown later under that id.
	 */
	public void reservePopup(int id) {
		// Leaves an existing popup in place instead of overwriting it with null.
		if (!popups.containsKey(id)) {
			popups.put(id, null);
		}
	}
	
	/**
	 * Only a popup that is currently showing is refreshed.
	 */
	public void refreshPopup(int id) {
		BasePopup popup = getPopup(id);
		if(popup != null && popup.isShowing()) {
			popup.refresh();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onBackPressed() {
		// Repeated back presses within the fast-click window are dropped.
		if(AccountUtil.isFastClick()) {
			Logger.d(this, "multi click back");
			return;
		}
		
		// Back is ignored while paused or finishing.
		if(canShowPopup())
			back();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Logger.info(this, "onConfigurationChanged");
	    // Popups are re-attached before the locale is refreshed and before the platform handles
	    // the change.
	    onOrientationChanged(newConfig);
		LocaleUtils.refreshLanguage(getBaseContext());
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info(this, "onCreate");
		super.onCreate(savedInstanceState);
		// Runs after the platform's onCreate, so the app registers an activity that is already
		// created.
		setupRuntime();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Debug entries appear only in debug mode on the login activity; their ids 1 to 5, 7 and
		// 1028 match the cases in onOptionsItemSelected.
		if (LanveriaApp.getInstance().isDebugMode() && this instanceof LoginAndroidMarketActivity) {
			menu.add(0, 1, 1, "local146");
			menu.add(0, 2, 2, "NO.3");
			menu.add(0, 3, 3, "正式服务器");
			menu.add(0, 4, 4, "自定义");
			menu.add(0, 5, 5, "语言切换");
			menu.add(0, 1028, 1028, "清除日志");
			menu.add(0, 7, 7, "卸载");
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info(this, "onDestroy");
		// The registry is cleared through closeAllPopups, which closes each stored popup and then
		// empties the map.
		currentPopup = null;
		closeAllPopups();
		AsyncExecutor.shutdown();
		LanveriaApp.getInstance().logEvent(this, "onDestroy");
	}

	@Override
	public void onLowMemory() {
		Logger.info(this, "onLowMemory");
		super.onLowMemory();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.info(this, "onNewIntent");
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items act only in debug mode, but the method returns true for every item either way.
		if (LanveriaApp.getInstance().isDebugMode()) {
			switch (item.getItemId()) {
			case 1:
				PHPCMDConstants.CURRENT_URL = "http://local146.example/texas/api/api.php";
				break;
			case 2:
				// Reads a static string field named from the login method's enum name followed by
				// "_URL_NO3"; case 3 uses the "_URL" suffix instead.
				PHPCMDConstants.CURRENT_URL = ConfigReader.getStaticString(PHPCMDConstants.class,
						LanveriaApp.getLoginMethod().name() + "_URL_NO3");
				break;
			case 3:
				PHPCMDConstants.CURRENT_URL = ConfigReader.getStaticString(PHPCMDConstants.class,
						LanveriaApp.getLoginMethod().name() + "_URL");
				break;
			case 4:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 自定义对话框
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_view, null);
				builder.setView(layout);// 设置对话框的布局
				final EditText edt = (EditText) layout.findViewById(R.id.edit_s);
				// The field is prefilled with the saved custom URL, or an empty string if none was
				// saved.
				String myDefaultUrl = PrefsCache.getString("myDefaultUrl", "");
				edt.setText(myDefaultUrl + "");
				builder.setNegativeButton("确认", new UrlInputListener(this, edt));
				builder.show();
				break;
			case 5:
				// Shown centered under the fixed id 100520 through the room-aware showPopup
				// overload.
				LanguageSelectPopup languageSelectPopup = new LanguageSelectPopup(this, null);
				showPopup(100520, languageSelectPopup);
				break;
			case 7:
				// Opens the system uninstall screen for this app's own package.
				Uri uri = Uri.parse("package:" + LanveriaApp.getInstance().getPackageName());
				Intent uninstall_intent = new Intent(Intent.ACTION_DELETE, uri);
				startActivity(uninstall_intent);
				break;
			case 1028:
				Logger.clearLogs();
				break;
			}
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.info(this, "onPause");
		com.umeng.analytics.MobclickAgent.onPause(this);
		// The flag is set after the platform pause, so canShowPopup is false from here on.
		setPaused(true);
	}

	@Override
	protected void onRestart() {
		Logger.info(this, "onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Logger.info(this, "onResume");
		super.onResume();
		sendDeviceInfo();
		com.umeng.analytics.MobclickAgent.onResume(this);
		// Cleared before the locale refresh, so popups and back navigation are allowed again once
		// resumed.
		setPaused(false);
		LocaleUtils.refreshLanguage(this.getBaseContext());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.info(this, "onSaveInstanceState");
		Route.saveState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.info(this, "onStart");
		switch (LanveriaApp.getLoginMethod()) {
		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		Logger.info(this, "onStop");
		super.onStop();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// cleanUp runs and Route records the target before the platform starts the activity.
		cleanUp();
		Route.onStartActivity(this, intent, requestCode);
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * Only logs in this class; a subclass may override it to release resources before another
	 * activity starts.
	 */
	protected void cleanUp() {
		Logger.info(this, "onClean");
	}
	
	/**
	 * Closes every non-null popup after iteration, then clears the whole map, reserved entries
	 * included.
	 */
	protected void closeAllPopups() {
		if(popups.size() > 0) {
			List<BasePopup> removes = null;
			for(int id : (Set<Integer>) popups.keySet()) {
				BasePopup popup = getPopup(id);
				if(popup != null) {
					if(removes == null) {
						removes = new ArrayList<BasePopup>();
					}
					
					removes.add(popup);
				}
			}
			
			if(removes != null && removes.size() > 0) {
				for(int i = 0; i < removes.size(); i++) {
					removes.get(i).close();
				}
			}
			
			popups.clear();
		}
	}

	public void setupRuntime() {
		// Asks the Dalvik runtime to aim for 75% heap utilization before the activity is
		// registered with the app.
		VMRuntime.getRuntime().setTargetHeapUtilization(0.75F);
		LanveriaApp.getInstance().logTopActivity(this);
		LanveriaApp.getInstance().logEvent(this, "onCreate");
		LanveriaApp.getInstance().addActivity(this);
	}
}
