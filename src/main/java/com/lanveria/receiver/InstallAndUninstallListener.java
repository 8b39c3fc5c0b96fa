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

/**
 * Receives package-install broadcasts, a test action and a HOME action. Every branch calls
 * getAction() directly, so each broadcast must carry an action.
 */
public class InstallAndUninstallListener extends BroadcastReceiver {
    private static final String TAG = "InstallAndUninstallListener";
    private static final String TEST_ACTION = "com.lanveria.receiver.test";
    private Context mContext;

    /**
     * True when the top activity of the most recent task belongs to any launcher.
     * getRunningTasks(1) returns at most one task, and get(0) assumes there is one.
     */
    private boolean isTopActivityHome() {
        ActivityManager localActivityManager = (ActivityManager) this.mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName localComponentName = localActivityManager.getRunningTasks(1).get(0).topActivity;
        return getHomePackageNames().contains(localComponentName.getPackageName());
    }

    private List getHomePackageNames() {
        ArrayList localArrayList = new ArrayList();
        PackageManager localPackageManager = this.mContext.getPackageManager();
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.addCategory("android.intent.category.HOME");
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only home activities that accept the
        // default category are listed. A package with several such activities appears more than
        // once.
        Iterator localIterator = localPackageManager.queryIntentActivities(localIntent, 65536).iterator();
        while (localIterator.hasNext())
            localArrayList.add(((ResolveInfo) localIterator.next()).activityInfo.packageName);
        return localArrayList;
    }

    public void uninstallTexasDownload(Context paramContext)
    {
        Uri localUri = Uri.parse("package:com.lanveria.texasdownload");
        Intent localIntent = new Intent("android.intent.action.DELETE", localUri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // context that is not an activity.
        localIntent.addFlags(268435456);
        paramContext.startActivity(localIntent);
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        // Set on every broadcast before the helpers read it.
        this.mContext = paramContext;
        // For package broadcasts the data string is "package:" plus the package name, so the whole
        // string is compared.
        if ((paramIntent.getAction().equals("android.intent.action.PACKAGE_ADDED")) && (paramIntent.getDataString().equals("package:com.lanveria.androidmarketid"))) {
            b.g(paramContext, "install_success", "安装成功");
            LanveriaApp.getInstance().networkConnected=true;
            uninstallTexasDownload(paramContext);
        }
        if (paramIntent.getAction().equals("android.intent.action.PACKAGE_REMOVED"));
        if (paramIntent.getAction().equals(TEST_ACTION)) {
            VersionLogger.e(TAG, "ACTION_TEST");
            if (isTopActivityHome())
                VersionLogger.e(TAG, "isHome");
            else
                VersionLogger.e(TAG, "not isHome");
        }
        if (paramIntent.getAction().equals("android.intent.category.HOME")) {
            if (isTopActivityHome())
                VersionLogger.e(TAG, "action isHome");
            else
                VersionLogger.e(TAG, "action not isHome");
        }
    }
}
