package com.lanveria.common;

import android.app.Activity;

/*
 * 运行后台耗时任务
 */
public final class SyncTaskLauncher {

	/**
	 * 开始运行任务
	 * @param activity 调用该方法的Activity
	 * @param message 显示的message内容
	 * @param isCancelable 是否可取消
	 * @param task 要运行的任务
	 */
	public static void start(Activity activity, String message, boolean isCancelable, BackgroundTask task) {
		task.message = message;
		task.dialog = null;
		
		new SyncTaskSimpleWrap(activity, task, isCancelable).execute();
	}
	
}
