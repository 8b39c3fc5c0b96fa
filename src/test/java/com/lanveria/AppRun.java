package com.lanveria;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app under Robolectric from its launcher and follows the steps given in -Dsteps (see README):
 * tap:ID, tap:ID#N, row:ID=N, touch:X,Y, drag:X1,Y1,X2,Y2, type:ID=TEXT, back, orient, wait:MS. After each step it
 * prints the screen and writes target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
	@Test
	public void run() {
		run(AppDriver.launch(), System.getProperty("steps", "wait:2500"));
	}

	/** Follows the steps, separated by commas; the numbers after a touch or drag are its coordinates. */
	public static void run(AppDriver d, String steps) {
		List<String> list = new ArrayList<>();
		for (String part : steps.split(",")) {
			part = part.trim();
			int last = list.size() - 1;
			if (last >= 0 && part.matches("-?\\d+") && list.get(last).matches("(touch:[^,]*|drag:[^,]*(,[^,]*){0,2})")) {
				list.set(last, list.get(last) + "," + part);
			} else {
				list.add(part);
			}
		}
		int n = 0;
		show(d, n++, "start");
		for (String step : list) {
			if (step.startsWith("tap:")) {
				String[] id = step.substring(4).split("#", 2);
				d.tap(d.find(id[0], id.length > 1 ? Integer.parseInt(id[1]) : 1));
			} else if (step.startsWith("row:")) {
				String[] kv = step.substring(4).split("=", 2);
				d.row(kv[0], Integer.parseInt(kv[1]));
			} else if (step.startsWith("touch:") || step.startsWith("drag:")) {
				String[] xy = step.substring(step.indexOf(':') + 1).split(",");
				int[] p = new int[xy.length];
				for (int i = 0; i < p.length; i++) {
					p[i] = Integer.parseInt(xy[i].trim());
				}
				if (p.length == 2) {
					d.touch(p[0], p[1]);
				} else {
					d.drag(p[0], p[1], p[2], p[3]);
				}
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
			if (step.matches("(tap|row|touch|drag):.*|back")) {
				d.settle(300); // a user's pace: the app drops taps closer than half a second (AccountUtil.isFastClick)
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
