/*
 * Single-method callback; SyncCancelListener implements it to dismiss a task's dialog and cancel
 * the task.
 */
package com.lanveria.common;

public interface CancelCallback {
	public void onCancel();
}
