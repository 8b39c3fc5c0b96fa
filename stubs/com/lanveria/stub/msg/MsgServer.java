// A stand-in for the game's message server (not the real server): a plain line server on
// 127.0.0.1 speaking what com.message.socket.Msg_SocketService reads.
package com.lanveria.stub.msg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each connection may sign in ("LOGIN mid nick") and ping ("PING", answered "PONG"); every line
 * sent to it is one speaker message. speak(text) sends a speaker message to every connection.
 */
public class MsgServer {
	/** The lines received ("LOGIN 1 nick", "PING"), for tests. */
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private final List<OutputStream> clients = new CopyOnWriteArrayList<OutputStream>();
	private ServerSocket server;

	public MsgServer start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!server.isClosed()) {
					try {
						serve(server.accept());
					} catch (IOException e) {
						return;
					}
				}
			}
		}, "msg-stand-in");
		t.setDaemon(true);
		t.start();
		return this;
	}

	public int port() {
		return server.getLocalPort();
	}

	/** Sends one speaker message to everyone connected. */
	public void speak(String text) {
		for (OutputStream out : clients) {
			write(out, text);
		}
	}

	private void serve(final Socket s) throws IOException {
		final OutputStream out = s.getOutputStream();
		clients.add(out);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					String line;
					while ((line = in.readLine()) != null) {
						received.add(line);
						if (line.equals("PING")) {
							write(out, "PONG");
						}
					}
				} catch (IOException e) {
					// gone
				}
				clients.remove(out);
			}
		}, "msg-client");
		t.setDaemon(true);
		t.start();
	}

	private void write(OutputStream out, String line) {
		try {
			synchronized (out) {
				out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		} catch (IOException e) {
			clients.remove(out);
		}
	}
}
