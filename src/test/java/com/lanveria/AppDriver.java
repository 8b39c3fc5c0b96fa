package com.lanveria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanveria.stub.php.PhpStub;
import com.lanveria.stub.table.TableServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher as Android would, against the stand-in servers, and drives it: taps views by
 * their id name, types text, presses back, waits, and tells what is on screen (activity, popups, dialogs, texts).
 */
public class AppDriver {
	public static PhpStub php;
	public static TableServer table;
	public static com.lanveria.stub.msg.MsgServer msg;
	public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	public final List<Intent> outside = new ArrayList<>();
	public final Application app = RuntimeEnvironment.getApplication();

	/** Starts the PHP stand-in once and points the client at it (the setting of PHPCMDConstants). */
	/**
	 * The build reserves a free port and sets lanveria.php.url to it before any test starts (pom.xml), so
	 * that the client points at the stand-in whichever class loads PHPCMDConstants first.
	 */
	public static void startServers() {
		if (php == null) {
			String url = System.getProperty("lanveria.php.url", "http://127.0.0.1:0/api/api.php");
			try {
				php = new PhpStub().start(Uri.parse(url).getPort());
				table = new TableServer().start(0);
				msg = new com.lanveria.stub.msg.MsgServer().start(0);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
			php.socketPort = table.port();
			table.hands = php::handPlayed;
			table.lookup = php::table;
			php.msgPort = msg.port();
			php.msg = msg;
			System.setProperty("lanveria.php.url", "http://127.0.0.1:" + php.port() + "/api/api.php");
		}
	}

	public static AppDriver launch() {
		startServers();
		try { // a new start of the app: Route's screen history is empty, as in a new process
			Field history = com.lanveria.common.utils.Route.class.getDeclaredField("history");
			history.setAccessible(true);
			((List<?>) history.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		AppDriver d = new AppDriver();
		d.start(d.app.getPackageManager().getLaunchIntentForPackage(d.app.getPackageName()));
		d.settle(300);
		return d;
	}

	@SuppressWarnings("unchecked")
	public void start(Intent intent) {
		try {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			stack.push(Robolectric.buildActivity(c, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/**
	 * Lets the app run for ms: the main looper's clock moves on by exactly ms, in steps, while the
	 * background threads get at least as much real time.
	 */
	public void settle(long ms) {
		for (long done = 0; done < ms; done += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(50, ms - done)));
			follow();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		follow();
	}

	/** Starts what the app started, and closes what it finished. */
	void follow() {
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
				start(next);
			} else {
				outside.add(next);
			}
		}
		boolean topGone = false;
		for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext();) {
			ActivityController<? extends Activity> c = it.next();
			if (c.get().isFinishing()) {
				if (c == stack.peek()) {
					c.pause();
					topGone = true;
				}
				c.stop().destroy();
				it.remove();
			}
		}
		if (topGone && !stack.isEmpty()) {
			stack.peek().restart().resume();
		}
	}

	/** Hands the result of a finished activity that the app started for a result back to the one now on top, as Android does. */
	public AppDriver returnResult(Activity started) {
		shadowOf(current()).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
		settle(200);
		return this;
	}

	/** Turns the device to the orientation the current activity asked for (a configuration change, as Android does). */
	public AppDriver orient() {
		int req = current().getRequestedOrientation();
		boolean land = req == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		if (land || req == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
			stack.peek().configurationChange();
		}
		return this;
	}

	/** The root views of every window shown, the top one last. */
	@SuppressWarnings("unchecked")
	public static List<View> windows() {
		try {
			Class<?> g = Class.forName("android.view.WindowManagerGlobal");
			Object global = g.getMethod("getInstance").invoke(null);
			Field f = g.getDeclaredField("mViews");
			f.setAccessible(true);
			List<View> views = new ArrayList<>();
			for (View v : (List<View>) f.get(global)) {
				if (v.isShown()) {
					views.add(v);
				}
			}
			return views;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public View find(String idName) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		List<View> w = windows();
		for (int i = w.size() - 1; i >= 0; i--) {
			View v = w.get(i).findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		throw new AssertionError("no view " + idName + " on screen:\n" + screen());
	}

	public AppDriver tap(String idName) {
		View v = find(idName);
		if (!v.performClick()) {
			v.callOnClick();
		}
		settle(200);
		return this;
	}

	public AppDriver type(String idName, String text) {
		((EditText) find(idName)).setText(text);
		settle(50);
		return this;
	}

	public AppDriver back() {
		current().onBackPressed();
		settle(200);
		return this;
	}

	/** The current activity, the windows on top of it and every text shown. */
	public String screen() {
		StringBuilder sb = new StringBuilder("activity: ").append(current() == null ? "none" : current().getClass().getName()).append('\n');
		for (View root : windows()) {
			Activity owner = root.getContext() instanceof Activity ? (Activity) root.getContext() : null;
			sb.append("window: ").append(root.getClass().getSimpleName());
			if (owner != null) {
				sb.append(" of ").append(owner.getClass().getSimpleName());
			}
			sb.append('\n');
			texts(root, sb);
		}
		if (ShadowToast.getLatestToast() != null) {
			sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return sb.toString();
	}

	public String texts() {
		StringBuilder sb = new StringBuilder();
		for (View root : windows()) {
			texts(root, sb);
		}
		return sb.toString();
	}

	static void texts(View v, StringBuilder sb) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
				sb.append("  ").append(id.isEmpty() ? "" : id + ": ").append(t).append('\n');
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), sb);
			}
		}
	}

	/** Writes a PNG of the screen: every window drawn where it stands. */
	public void png(File file) {
		View base = current().getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		for (View root : windows()) {
			int[] at = new int[2];
			root.getLocationOnScreen(at);
			canvas.save();
			canvas.translate(at[0], at[1]);
			root.draw(canvas);
			canvas.restore();
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
