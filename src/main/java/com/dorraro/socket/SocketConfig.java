package com.dorraro.socket;

/**
 * Where the table server is, set from the PHP table lookup (PhpApi): host and port (svip,
 * svport), the connection type (0 direct, 1 through the proxy host/port, 2 tgw) and whether the
 * table is an AI table (useProxy, ttype 14). The tid sent with the tgw header is kept too.
 */
public class SocketConfig {
	public static int type = 0;
	public static String proxyHost = "";
	public static int proxyPort = 0;
	private static String host = "127.0.0.1";
	private static int port = 0;
	private static int useProxy = 0;

	public static void setHost(String h) {
		host = h;
	}

	public static String getHost() {
		return host;
	}

	public static void setPort(int p) {
		port = p;
	}

	public static int getPort() {
		return port;
	}

	public static void setUseProxy(int v) {
		useProxy = v;
	}

}
