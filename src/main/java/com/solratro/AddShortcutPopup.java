/*
 * Shows a confirm/cancel popup that, on confirm, asks the home screen launcher to add a shortcut
 * to this app. createPopupWindow inflates the layout and then binds both buttons; that order is
 * needed because bindButtons uses the buttons createWindow looks up. addShortcut finds the app's
 * launcher activity through the package manager and broadcasts an install-shortcut intent built
 * from that activity's label and icon.
 */
package com.solratro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;

import java.util.List;

/**
 *  添加快捷方式
 */
public class AddShortcutPopup extends BasePopup {
	
	private LanveriaActivity activity;
	
	private Button okButton;
	private Button cancelButton;
    public AddShortcutPopup(LanveriaActivity activity) {
		super(activity, null);
		this.activity = activity;

	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popupWindow = createWindow();
		bindButtons();
		return popupWindow;
	}

	@Override
	public void onClose() {
		
	}

	public PopupWindow createWindow() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.shortcut, null, false);
		layout.setFocusableInTouchMode(true);

		View messagebg = layout.findViewById(R.id.messagebg);
		// The local names are crossed, but the PopupWindow still receives the layout's width first
		// and then its height.
		int width = messagebg.getLayoutParams().height;
		int height = messagebg.getLayoutParams().width;
		PopupWindow popupWindow = new PopupWindow(layout, height, width, false);
		
		okButton = (Button) layout.findViewById(R.id.BtnOK);
		cancelButton = (Button) layout.findViewById(R.id.BtnCancel);
		return popupWindow;
	}
	public void bindButtons() {
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.BtnOK:
			// The popup is closed before the shortcut broadcast is sent.
			close();
			addShortcut(activity, activity.getPackageName());
			com.umeng.analytics.b.g(activity, "btn_shortCut", "添加快捷方式");
			break;
		case R.id.BtnCancel:
			com.umeng.analytics.b.g(activity, "btn_cancelshortCut", "取消快捷方式");
			close();
			break;
		default:
			break;
		}
	}
	public boolean addShortcut(Context context, String packageName) {
		boolean result = false;
		
		String name = "unknown";
		int icon = 0;
		String activityName = null;
		PackageManager packageMgr = context.getPackageManager();
				
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Lists every activity that answers a launcher main intent; the loop keeps the first one
		// that belongs to the requested package.
		List<ResolveInfo> homeActivities = packageMgr.queryIntentActivities(intent, 1);
		for (int i = 0; i < homeActivities.size(); i++) {
			ResolveInfo resolveInfo = homeActivities.get(i);
			if (resolveInfo.activityInfo.packageName.equals(packageName)) {
				activityName = resolveInfo.activityInfo.name;
				name = resolveInfo.loadLabel(packageMgr).toString();
				icon = resolveInfo.activityInfo.applicationInfo.icon;
				break;
			}
		}
		    
		// If no launcher activity belongs to the package, nothing is broadcast and false is
		// returned.
		if (activityName != null) {
		    Intent sender = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		    sender.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		    // Asks the launcher not to add a second shortcut for the same target.
		    sender.putExtra("duplicate", false);
		    ComponentName componentName = new ComponentName(packageName, activityName);
		    Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
		    shortcutIntent.setComponent(componentName);
		    shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		    // Launching from the home screen needs a new task, and reset-if-needed lets an
		    // existing task of the app be brought forward instead.
		    shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		    sender.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		    Context iconConext = context;
		    // The icon resource id belongs to the target package, so for another package that
		    // package's context is created. If the package cannot be found, the shortcut is sent
		    // without an icon.
		    if (!context.getPackageName().equals(packageName)) {
		    	try {
		    		iconConext = context.createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
		    	} catch (PackageManager.NameNotFoundException e) {
		    		e.printStackTrace();
		    		iconConext = null;
		    	}
		    }
		    	if (iconConext != null) {
		    		sender.putExtra(
				    		Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					        Intent.ShortcutIconResource.fromContext(iconConext, icon));
				}
		    // true only means the broadcast was sent, not that the launcher added the shortcut.
		    result = true;
		    context.sendBroadcast(sender);
		}
	
		return result;
	}
}
