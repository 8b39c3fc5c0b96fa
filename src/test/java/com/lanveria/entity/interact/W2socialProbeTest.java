package com.lanveria.entity.interact;

import com.lanveria.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporary probe of helper w2social (removed at the end). */
@RunWith(RobolectricTestRunner.class)
public class W2socialProbeTest {
	@Test
	public void run() {
		AppDriver.startServers();
		for (int i = 0; i < 12; i++) AppDriver.php.login("scratch" + i, "Pal" + i);
		AppDriver d = AppDriver.launch();
		d.settle(2500);
		d.tap("login_kakao");
		d.settle(3000);
		String[] steps = System.getProperty("steps", "").split(",");
		for (String step : steps) {
			step = step.trim();
			if (step.startsWith("tap:")) d.tap(step.substring(4));
			else if (step.startsWith("type:")) { String[] kv = step.substring(5).split("=", 2); d.type(kv[0], kv[1]); }
			else if (step.equals("back")) d.back();
			else if (step.startsWith("wait:")) d.settle(Long.parseLong(step.substring(5)));
			else if (step.startsWith("item:")) { android.widget.ListView l = (android.widget.ListView) d.find(step.substring(5).split("@")[0]); int p = Integer.parseInt(step.split("@")[1]); l.performItemClick(l.getAdapter().getView(p, null, l), p, p); d.settle(500);} 
			else if (step.startsWith("child:")) { android.view.ViewGroup l = (android.view.ViewGroup) d.find(step.substring(6).split("@")[0]); String[] r = step.split("@"); android.view.View v = l.getChildAt(Integer.parseInt(r[1])); if (r.length>2) v = v.findViewById(d.app.getResources().getIdentifier(r[2], "id", d.app.getPackageName())); v.performClick(); d.settle(500);} 
			System.out.println("== " + step + "\n" + d.screen());
		}
	}
}
