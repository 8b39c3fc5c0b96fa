package com.message.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.message.socket.manager.SocketManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Keeps a connection to the message server that Misc.getConfig's "cservers" names and feeds the
 * speaker text: every line the server sends is one speaker message, put in front of the
 * broadcast text (entries joined by "#lanveria#", the newest 10 kept). Once signed in
 * ("LOGIN mid nick" while auto login is on) it sends "PING" every 30 seconds while the speaker
 * views report activity. A lost or failed connection is retried every 30 seconds until the
 * service is stopped.
 */
public class Msg_SocketService extends Service {
	private static final String SEPARATOR = "#lanveria#";
	private volatile boolean running;
	private volatile Socket socket;
	private Thread worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (worker == null) {
			running = true;
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					loop();
				}
			}, "msg-socket");
			worker.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		closeSocket();
		if (worker != null) {
			worker.interrupt();
			worker = null;
		}
		SocketManager.connected = false;
		super.onDestroy();
	}

	private void loop() {
		while (running) {
			String host = MessageCenter.getInstance().getCServer();
			int port = MessageCenter.getInstance().getCServerPort();
			if (host != null && host.length() > 0 && port > 0) {
				try {
					Socket s = new Socket();
					s.connect(new InetSocketAddress(host, port), 10000);
					s.setSoTimeout(30000);
					socket = s;
					SocketManager.connected = true;
					serve(s);
				} catch (IOException e) {
					Logger.info(this, "message server: " + e);
				} finally {
					SocketManager.connected = false;
					closeSocket();
				}
			}
			try {
				Thread.sleep(30000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void serve(Socket s) throws IOException {
		OutputStream out = s.getOutputStream();
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
		if (SocketManager.autoLoginEnabled) {
			out.write(("LOGIN " + MessageCenter.getInstance().getMid() + " " + MessageCenter.getInstance().getMnick() + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			SocketManager.autoLoginDone = true;
		}
		while (running) {
			String line;
			try {
				line = in.readLine();
			} catch (java.net.SocketTimeoutException e) {
				if (System.currentTimeMillis() - SocketManager.getLastActiveTime() < 60000L) {
					out.write("PING\n".getBytes(StandardCharsets.UTF_8));
					out.flush();
				}
				continue;
			}
			if (line == null) {
				return;
			}
			if (line.length() > 0 && !line.equals("PONG")) {
				addSpeakerText(line);
			}
		}
	}

	private static void addSpeakerText(String text) {
		MessageCenter center = MessageCenter.getInstance();
		String old = center.getBroadcastText();
		String[] parts = old == null || old.length() == 0 ? new String[0] : old.split(SEPARATOR);
		StringBuilder sb = new StringBuilder(text);
		for (int i = 0; i < parts.length && i < 9; i++) {
			sb.append(SEPARATOR).append(parts[i]);
		}
		center.setBroadcastText(sb.toString());
		SocketManager.broadcastReceived = true;
	}

	private void closeSocket() {
		Socket s = socket;
		socket = null;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
