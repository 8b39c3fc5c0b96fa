package com.lanveria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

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
	/** The app's started services that run, by class name; a new start of the app ends those of the last one. */
	public static final Map<String, ServiceController<?>> services = new HashMap<>();
	/** The activity each one was started from (its result goes back there), and the stopped ones (their windows are hidden). */
	final Map<Activity, Activity> caller = new HashMap<>();
	static final Set<Activity> stopped = new HashSet<>();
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
		for (ServiceController<?> s : services.values()) {
			s.destroy();
		}
		services.clear();
		stopped.clear();
		AppDriver d = new AppDriver();
		d.start(d.app.getPackageManager().getLaunchIntentForPackage(d.app.getPackageName()));
		d.settle(300);
		return d;
	}

	@SuppressWarnings("unchecked")
	public void start(Intent intent) {
		try {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> under = stack.peek();
			if (under != null) { // the one under is paused, the new one comes up, then the one under stops (all screens are full)
				under.pause();
			}
			stack.push(Robolectric.buildActivity(c, intent).setup());
			if (under != null) {
				caller.put(current(), under.get());
				under.stop();
				stopped.add(under.get());
			}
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

	/** Starts what the app started (activities and services), and closes what it finished. */
	void follow() {
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
				start(next);
			} else {
				outside.add(next);
			}
		}
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
				continue; // another app's service (a system one)
			}
			try {
				ServiceController<?> s = services.get(next.getComponent().getClassName());
				if (s == null) {
					s = Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Service.class), next).create();
					services.put(next.getComponent().getClassName(), s);
				}
				s.withIntent(next).startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		while ((next = shadowOf(app).getNextStoppedService()) != null) {
			ServiceController<?> s = next.getComponent() == null ? null : services.remove(next.getComponent().getClassName());
			if (s != null) {
				s.destroy();
			}
		}
		List<ActivityController<? extends Activity>> gone = new ArrayList<>();
		for (ActivityController<? extends Activity> c : stack) {
			if (c.get().isFinishing()) {
				gone.add(c);
			}
		}
		if (gone.isEmpty()) {
			return;
		}
		boolean topGone = gone.contains(stack.peek());
		if (topGone) {
			stack.peek().pause();
		}
		stack.removeAll(gone);
		for (ActivityController<? extends Activity> c : gone) { // a result goes back to the one it was started from
			Activity to = caller.remove(c.get());
			if (to != null && controller(to) != null && requestCode(c.get().getIntent()) >= 0) {
				shadowOf(to).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
			}
		}
		if (topGone && !stack.isEmpty()) {
			stopped.remove(current());
			stack.peek().restart().resume();
		}
		for (ActivityController<? extends Activity> c : gone) {
			if (!stopped.remove(c.get())) {
				c.stop();
			}
			c.destroy();
			for (View w : windows(false)) { // the windows it leaves open close with it, as Android closes them
				if (owned(w, c.get())) {
					WindowManagerGlobal.getInstance().removeView(w, true);
				}
			}
		}
	}

	ActivityController<? extends Activity> controller(Activity a) {
		for (ActivityController<? extends Activity> c : stack) {
			if (c.get() == a) {
				return c;
			}
		}
		return null;
	}

	/** The request code an activity was started with (-1 for a plain start). */
	static int requestCode(Intent intent) {
		try {
			Object instr = org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
			java.lang.reflect.Method m = instr.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
			m.setAccessible(true);
			Object t = m.invoke(instr, intent);
			Field f = t.getClass().getDeclaredField("requestCode");
			f.setAccessible(true);
			return f.getInt(t);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return -1;
		}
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

	/** The root views of every window shown, the top one last (a stopped activity's windows are hidden, as on a device). */
	public static List<View> windows() {
		return windows(true);
	}

	@SuppressWarnings("unchecked")
	static List<View> windows(boolean shownOnly) {
		try {
			Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
			f.setAccessible(true);
			List<View> views = new ArrayList<>();
			for (View v : (List<View>) f.get(WindowManagerGlobal.getInstance())) {
				if (!shownOnly || v.isShown() && stopped.stream().noneMatch(a -> owned(v, a))) {
					views.add(v);
				}
			}
			return views;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether a window is the activity's own or one of its dialogs or popups. */
	static boolean owned(View root, Activity a) {
		View decor = a.getWindow().peekDecorView();
		Object token = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
		android.content.Context c = root.getContext();
		while (c instanceof android.content.ContextWrapper && c != a) {
			c = ((android.content.ContextWrapper) c).getBaseContext();
		}
		return root == decor || c == a || token != null && (token == a.getActivityToken() || decor != null && token == decor.getWindowToken());
	}

	public View find(String idName) {
		return find(idName, 1);
	}

	/**
	 * The n-th view (from 1) shown with that id name, the top window first and each in its order; a name with a
	 * package (android:id/button1) is one of Android's own ids.
	 */
	public View find(String idName, int n) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		List<View> w = windows();
		for (int i = w.size() - 1; i >= 0; i--) {
			List<View> found = new ArrayList<>();
			all(w.get(i), id, found);
			if (n <= found.size()) {
				return found.get(n - 1);
			}
			n -= found.size();
		}
		throw new AssertionError("no view " + idName + " on screen:\n" + screen());
	}

	private static void all(View v, int id, List<View> found) {
		if (!v.isShown()) {
			return;
		}
		if (v.getId() == id) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all(((ViewGroup) v).getChildAt(i), id, found);
			}
		}
	}

	public AppDriver tap(String idName) {
		return tap(find(idName));
	}

	/** Taps the view; a disabled one does nothing, as on a device. */
	public AppDriver tap(View v) {
		if (v.isEnabled() && !v.performClick()) {
			v.callOnClick();
		}
		settle(200);
		return this;
	}

	/** A finger down at screen pixels (x, y) and up again, dispatched to the top window under it as Android does. */
	public AppDriver touch(int x, int y) {
		return drag(x, y, x, y);
	}

	/** A finger down at (x1, y1), moved to (x2, y2) in a quarter of a second and lifted. */
	public AppDriver drag(int x1, int y1, int x2, int y2) {
		// from a drag on, frames come as the clock moves, every 15 ms as on a device; otherwise each frame jumps the
		// clock and a view that animates for as long as it is shown (a pager after a swipe) never lets the app go idle
		org.robolectric.shadows.ShadowChoreographer.setPaused(true);
		long down = SystemClock.uptimeMillis();
		inject(down, MotionEvent.ACTION_DOWN, x1, y1);
		if (x1 != x2 || y1 != y2) {
			for (int i = 1; i <= 10; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
				inject(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			}
		} else {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		}
		inject(down, MotionEvent.ACTION_UP, x2, y2);
		settle(200);
		return this;
	}

	private static void inject(long down, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
		ShadowUiAutomation.injectInputEvent(e);
	}

	/** Taps row n (from 1) of the list, grid or gallery with that id: scrolls it into view and touches its middle. */
	public AppDriver row(String idName, int n) {
		AdapterView<?> list = null;
		for (int k = 1; list == null || !list.getGlobalVisibleRect(new android.graphics.Rect()); k++) { // the one on screen (a pager keeps its neighbours)
			list = (AdapterView<?>) find(idName, k);
		}
		View row = list.getChildAt(n - 1 - list.getFirstVisiblePosition());
		if (row == null || row.getTop() < 0 || row.getBottom() > list.getHeight()) { // scrolled fully into view first
			list.setSelection(n - 1);
			settle(100);
			row = list.getChildAt(n - 1 - list.getFirstVisiblePosition());
		}
		if (row == null) {
			throw new AssertionError("no row " + n + " in " + idName + " (" + list.getCount() + " rows)");
		}
		int[] at = new int[2];
		row.getLocationOnScreen(at);
		return touch(at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2);
	}

	/** Types text into the field with that id name; an empty name types into the field that has the focus. */
	public AppDriver type(String idName, String text) {
		View v = null;
		for (int i = windows().size() - 1; idName.isEmpty() && v == null && i >= 0; i--) {
			v = windows().get(i).findFocus();
		}
		((EditText) (idName.isEmpty() ? v : find(idName))).setText(text);
		settle(50);
		return this;
	}

	/** Presses back: the key goes down and up to the top window that takes keys, as Android sends it. */
	public AppDriver back() {
		long now = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		ShadowUiAutomation.injectInputEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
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
		android.widget.Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast.getView() != null) { // a toast or banner with a view of its own: its texts
			StringBuilder t = new StringBuilder();
			toastTexts(toast.getView(), t);
			sb.append("toast:").append(t).append('\n');
		} else if (toast != null) {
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

	private static void toastTexts(View v, StringBuilder sb) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(' ').append(((TextView) v).getText());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			toastTexts(((ViewGroup) v).getChildAt(i), sb);
		}
	}

	/** Draws one frame of each canvas surface in the tree on top of the window, as its render thread draws it. */
	private static void surfaces(View v, Canvas canvas, View root) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof com.lanveria.common.CanvasSurfaceView) {
			try {
				Field f = com.lanveria.common.CanvasSurfaceView.class.getDeclaredField("renderer");
				f.setAccessible(true);
				com.lanveria.common.CanvasRenderer r = (com.lanveria.common.CanvasRenderer) f.get(v);
				if (r != null) {
					int[] at = new int[2];
					int[] base = new int[2];
					v.getLocationOnScreen(at);
					root.getLocationOnScreen(base);
					canvas.save();
					canvas.translate(at[0] - base[0], at[1] - base[1]);
					canvas.clipRect(0, 0, v.getWidth(), v.getHeight());
					r.onDraw(canvas, 25, 1, 10);
					canvas.restore();
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			surfaces(((ViewGroup) v).getChildAt(i), canvas, root);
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
			surfaces(root, canvas, root);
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
