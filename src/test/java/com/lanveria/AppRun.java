package com.lanveria;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app under Robolectric from its launcher and follows the steps given in -Dsteps (see README):
 * tap:ID, type:ID=TEXT, back, orient, wait:MS. After each step it prints the screen and writes target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
	@Test
	public void run() {
		AppDriver d = AppDriver.launch();
		String steps = System.getProperty("steps", "wait:2500");
		int n = 0;
		show(d, n++, "start");
		for (String step : steps.split(",")) {
			step = step.trim();
			if (step.startsWith("tap:")) {
				d.tap(step.substring(4));
			} else if (step.startsWith("type:")) {
				String[] kv = step.substring(5).split("=", 2);
				d.type(kv[0], kv.length > 1 ? kv[1] : "");
			} else if (step.equals("orient")) {
				d.orient();
				d.settle(500);
			} else if (step.equals("back")) {
				d.back();
			} else if (step.startsWith("wait:")) {
				d.settle(Long.parseLong(step.substring(5)));
			} else if (!step.isEmpty()) {
				throw new IllegalArgumentException("unknown step " + step);
			}
			show(d, n++, step);
		}
	}

	static void show(AppDriver d, int n, String step) {
		File png = new File("target/screens/" + n + ".png");
		d.png(png);
		System.out.println("== step " + n + ": " + step + "\n" + d.screen() + "png: " + png);
	}
}
