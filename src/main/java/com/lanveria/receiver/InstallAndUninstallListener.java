/*
 * Reacts to package and test broadcasts. When the package with data string
 * "package:com.lanveria.androidmarketid" is added, it records an analytics event, sets the app's
 * networkConnected flag and opens the system uninstall screen for com.lanveria.texasdownload. The
 * test action and the HOME-category action only log whether the foreground task belongs to a
 * home-screen app. onReceive stores the context in mContext first, because isTopActivityHome and
 * getHomePackageNames both read it.
 */
package com.lanveria.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lanveria.common.LanveriaApp;
import com.lanveria.entity.checkversion.VersionLogger;
import com.umeng.analytics.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstallAndUninstallListener extends BroadcastReceiver {
    private static final String TAG = "InstallAndUninstallListener";
    private static final String TEST_ACTION = "com.lanveria.receiver.test";
    private Context mContext;

    /**
     * Compares the package of the top activity of the most recent running task with the packages
     * that answer the HOME intent. getRunningTasks(1) must return at least one task, or get(0)
     * throws.
     */
    private boolean isTopActivityHome() {
        ActivityManager activityManager = (ActivityManager) this.mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
        return getHomePackageNames().contains(topActivity.getPackageName());
    }

    /**
     * Collects launcher packages by resolving a MAIN/HOME intent. 65536 is
     * PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default category are
     * counted.
     */
    private List getHomePackageNames() {
        ArrayList packageNames = new ArrayList();
        PackageManager packageManager = this.mContext.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        Iterator iterator = packageManager.queryIntentActivities(intent, 65536).iterator();
        while (iterator.hasNext())
            packageNames.add(((ResolveInfo) iterator.next()).activityInfo.packageName);
        return packageNames;
    }

    public void uninstallTexasDownload(Context context)
    {
        Uri packageUri = Uri.parse("package:com.lanveria.texasdownload");
        Intent intent = new Intent("android.intent.action.DELETE", packageUri);
        // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which is needed because a receiver's context is
        // not an activity.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;
        // Each check below is independent and compares the action against a different string. Both
        // the action and the data string must be non-null here.
        if ((intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) && (intent.getDataString().equals("package:com.lanveria.androidmarketid"))) {
            b.g(context, "install_success", "安装成功");
            LanveriaApp.getInstance().networkConnected=true;
            uninstallTexasDownload(context);
        }
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED"));
        if (intent.getAction().equals(TEST_ACTION)) {
            VersionLogger.e(TAG, "ACTION_TEST");
            if (isTopActivityHome())
                VersionLogger.e(TAG, "isHome");
            else
                VersionLogger.e(TAG, "not isHome");
        }
        if (intent.getAction().equals("android.intent.category.HOME")) {
            if (isTopActivityHome())
                VersionLogger.e(TAG, "action isHome");
            else
                VersionLogger.e(TAG, "action not isHome");
        }
    }
}
