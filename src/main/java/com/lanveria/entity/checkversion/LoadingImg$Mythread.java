/*
 * Animation loop for LoadingImg: every 100 ms while debugEnabled is set, it moves the slice offset
 * by a scaled 5 pixels under the view's lock and requests a redraw with postInvalidate; it runs
 * until interrupted.
 */
package com.lanveria.entity.checkversion;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;

public class LoadingImg$Mythread extends Thread{
	public LoadingImg$Mythread(LoadingImg loadingImg) {
		this.loadingImg = loadingImg;
	}
	final LoadingImg loadingImg;
	@Override
	public void run() {
		try {
			while (true) {
				sleep(100);
				if (LanveriaApp.getInstance().debugEnabled) {
					synchronized (loadingImg.lock) {
						loadingImg.offset += ScreenUtils.scaleX(5);
						if (loadingImg != null)
							loadingImg.postInvalidate();
					}
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
