/*
 * Background thread that opens the DataStore database and resets it through dbHelper when
 * openDatabase returns null.
 */
package com.lanveria.common;

import com.lanveria.db.DataStore;

class DatabaseInitThread extends Thread {
	final LanveriaApp app;
	
	DatabaseInitThread(LanveriaApp application) {
		this.app = application;
	}
	
	@Override
	public void run() {
		// 初始化数据库，打开失败时重置
		DataStore store = new DataStore(true);
        if (store.openDatabase(null) == null) {
        	store.dbHelper.reset();
        }
	}
}
