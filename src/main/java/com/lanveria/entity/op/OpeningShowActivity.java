/*
 * Splash screen: on creation it starts ConfigLoadThread to pick working server and login URLs,
 * counts launches for the what's-new flag, and posts LaunchMainTask to open the main screen two
 * seconds later. loadServerUrls runs on that thread and writes its choice into the static fields
 * PHPCMDConstants.CURRENT_URL, CURRENT_DATA and LOGIN_URL. Nothing here waits for the lookup to
 * finish before the launch runs.
 */
package com.lanveria.entity.op;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationSet;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.db.DataStore;
import com.lanveria.db.LoginUrlEntry;
import com.lanveria.db.ServerUrlEntry;
import com.lanveria.login.LoginType;

import java.util.ArrayList;

public class OpeningShowActivity extends LanveriaActivity {

	public static final int STATUS_CHECKING = 0;
	public static final int STATUS_READY = 1;
	public static final int STATUS_FAILED = 2;
	/**
	 * Language suffix for the data file name, read from CURRENT_DATA when the current URL is
	 * unreachable and forced to "th" for FANTI logins.
	 */
	private String method;
	Bitmap splashBitmap = null;

	AnimationSet fadeAnimation = null;

	/**
	 * 获取URL地址
	 */
	final void loadServerUrls() {
		// Acts only when CURRENT_URL can't be reached: it takes the first reachable stored server
		// URL, and if none answers it takes the first reachable stored login URL, marks login as
		// needed and searches the server list again.
		DataStore dataStore = new DataStore();
		boolean bool = PrefsCache.getString("webversion", "")
				.equals("");
		// An empty or missing "webversion" preference marks login as not needed before any URL is
		// probed.
		if(bool){
			dataStore.urlConfig.setLoginNeed(false);
		}

		String CURRENT_URL = PHPCMDConstants.CURRENT_URL;
		boolean urlOK = LanveriaApp.getInstance().isUrlReachable(CURRENT_URL);
		if (!urlOK) {
			// Any method but FANTI keeps the data file's language that init chose: "en" for
			// ".../data/system_en.gz".
			method = PHPCMDConstants.CURRENT_DATA.replaceAll(".*system_|\\.[a-z]+$", "");
			//静态配置文件打不开，在数据库取一下
	        ArrayList<ServerUrlEntry> urlarray=dataStore.getServerUrls();   
	        ArrayList<LoginUrlEntry> loginUrlArray=dataStore.getLoginUrls();   
	        // A non-empty server list is handled in this branch, which always returns; an empty
	        // one falls through to a second pass.
	        if(urlarray!=null&&urlarray.size()!=0){
		        for(int i=0;i<urlarray.size();i++){
		        	if (!LanveriaApp.getInstance().isUrlReachable(
		        			urlarray.get(i).getUrl())) {
						continue;
					}
		        	// 打得开，写入静态配置地址
					PHPCMDConstants.CURRENT_URL = urlarray.get(i).getUrl();

					LoginType lmethod = LanveriaApp.getLoginMethod();
					if (lmethod == LoginType.FANTI) {
						method = "th";
					}
					// The data file sits beside the API: ".../api/api.php" with method "en"
					// becomes ".../data/system_en.gz"; a URL without "api/api.php" is copied
					// unchanged.
					PHPCMDConstants.CURRENT_DATA = PHPCMDConstants.CURRENT_URL
							.replace("api/api.php", "data/system_" + method
									+ ".gz");
					break;
		        }

		        // CURRENT_URL is probed again here; it holds either the server just chosen or the
		        // original unreachable URL when no stored server answered.
		        if (!LanveriaApp.getInstance().isUrlReachable(PHPCMDConstants.CURRENT_URL)
		        		&& loginUrlArray != null && loginUrlArray.size() != 0) {
		        	for(int j=0;j<loginUrlArray.size();j++){
		        		if (LanveriaApp.getInstance().isUrlReachable(
		        				loginUrlArray.get(j).getUrl())) {
							// 登录地址打得开，写入静态配置地址
							PHPCMDConstants.LOGIN_URL = loginUrlArray.get(j).getUrl();
							// Login is marked as needed before the server list is read again, and
							// the first reachable login URL ends the search whether or not a
							// server is then found.
							dataStore.urlConfig.setLoginNeed(true);
							ArrayList<ServerUrlEntry> s2arr=dataStore.getServerUrls();
							if(s2arr!=null&&s2arr.size()!=0){
								for(int k=0;k<s2arr.size();k++){
									if (LanveriaApp.getInstance().isUrlReachable(
											s2arr.get(k).getUrl())) {
										PHPCMDConstants.CURRENT_URL = s2arr.get(k).getUrl();

										LoginType lmethod = LanveriaApp.getLoginMethod();
										if (lmethod == LoginType.FANTI) {
											method = "th";
										}
										PHPCMDConstants.CURRENT_DATA = PHPCMDConstants.CURRENT_URL
												.replace("api/api.php", "data/system_" + method
														+ ".gz");
										break;
									}
								}
							}
							break;
		        		}
		        	}
		        }
		        return;
	        }
        	// Second pass for an empty first server list: with login marked as needed, both lists
        	// are read again and the same server-then-login search runs, returning early whenever
        	// a list is empty.
        	dataStore.urlConfig.setLoginNeed(true);
        	urlarray=dataStore.getServerUrls();
	        loginUrlArray=dataStore.getLoginUrls(); 
	        if(urlarray==null||urlarray.size()==0){
	        	 return;
	        }
	        for(int i=0;i<urlarray.size();i++){
	        	if (!LanveriaApp.getInstance().isUrlReachable(
	        			urlarray.get(i).getUrl())) {
					continue;
				}
	        	// 打得开，写入静态配置地址
				PHPCMDConstants.CURRENT_URL = urlarray.get(i).getUrl();

				LoginType lmethod = LanveriaApp.getLoginMethod();
				if (lmethod == LoginType.FANTI) {
					method = "th";
				}
				PHPCMDConstants.CURRENT_DATA = PHPCMDConstants.CURRENT_URL
						.replace("api/api.php", "data/system_" + method
								+ ".gz");
				break;
	        }
	        
        	if (!LanveriaApp.getInstance().isUrlReachable(
        			PHPCMDConstants.CURRENT_URL)) {
        		if(loginUrlArray==null||loginUrlArray.size()==0){
		        	return;
		         }
    			for(int j=0;j<loginUrlArray.size();j++){
	        		if (LanveriaApp.getInstance().isUrlReachable(
	        				loginUrlArray.get(j).getUrl())) {
						// 登录地址打得开，写入静态配置地址
						PHPCMDConstants.LOGIN_URL = loginUrlArray.get(j).getUrl();
						dataStore.urlConfig.setLoginNeed(true);
				       ArrayList<ServerUrlEntry> s2arr=dataStore.getServerUrls();  
				       if(s2arr==null||s2arr.size()==0){
				        	return;
				        }
				        for(int k=0;k<s2arr.size();k++){
				        	if (!LanveriaApp.getInstance().isUrlReachable(
				        			s2arr.get(k).getUrl())) {
								continue;
							}
				        	// 打得开，写入静态配置地址
							PHPCMDConstants.CURRENT_URL = s2arr.get(k).getUrl();

							LoginType lmethod = LanveriaApp.getLoginMethod();
							if (lmethod == LoginType.FANTI) {
								method = "th";
							}
							PHPCMDConstants.CURRENT_DATA = PHPCMDConstants.CURRENT_URL
									.replace("api/api.php", "data/system_" + method
											+ ".gz");
							return;
				        }
				        return;
        			}
        		}
    		}             
		}
	}

	/**
	 * Increments the stored "show_whats_new" count on every call and returns true only when the
	 * new count is 1: a stored 0 gives 1 and true, a stored 1 gives 2 and false.
	 */
	private boolean checkWhatsNewShown() {
		int showCount = PrefsCache.getInt("show_whats_new", 0) + 1;
		PrefsCache.putInt("show_whats_new", showCount);
		return showCount <= 1;
	}

	
	/**
	 * Ends the whole app: finishes this screen, then kills the current process.
	 */
	@Override
	public void back() {
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.op_gallery_view);
		
		// 默认不开启调试模式
		LanveriaApp.getInstance().loggingEnabled = false;
		LanveriaApp.getInstance().loggingEnabled = false;
		// The URL lookup runs on its own thread, so onCreate returns without waiting for
		// reachability checks.
		new ConfigLoadThread(OpeningShowActivity.this).start();
		checkWhatsNewShown();
		// A Handler made here posts to this thread's looper, so LaunchMainTask runs on the UI
		// thread 2 * 1000 = 2000 ms after creation.
		new Handler().postDelayed(new LaunchMainTask(OpeningShowActivity.this), 2 * 1000);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

}
