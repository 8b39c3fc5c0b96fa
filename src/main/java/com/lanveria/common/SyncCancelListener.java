/*
 * Cancel callback bound to a SyncTaskSimpleWrap. It closes the wrapped task's dialog if one is
 * shown, sets cancelled, then calls the task's onCancelled.
 */
package com.lanveria.common;

class SyncCancelListener implements CancelCallback {
	final SyncTaskSimpleWrap task;
	
	SyncCancelListener(SyncTaskSimpleWrap t) {
		this.task = t;
	}

	@Override
	public void onCancel() {
		// dialog消失，并且取消任务
		if (this.task.backgroundTask.dialog != null) {
			this.task.backgroundTask.dialog.dismiss();
			this.task.backgroundTask.dialog = null;
		}
		
		this.task.backgroundTask.cancelled = true;
		this.task.backgroundTask.onCancelled();
	}
}
