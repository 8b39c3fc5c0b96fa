package com.dorraro.socket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * One table-server packet. On the wire: a 6-byte header (short command, int body length, both
 * big-endian) followed by the body. Body fields are big-endian bytes, shorts, ints and 64-bit
 * longs; a string is an int byte count followed by its UTF-8 bytes. The table stand-in uses this
 * class too.
 */
public class Packet {
	public static final int HEADER_SIZE = 6;
	private static final int MAX_BODY = 1 << 20;

	private final int cmd;
	private final ByteArrayOutputStream out;
	private ByteBuffer in;
	private boolean readError;

	/** A packet to be written. */
	public Packet(int cmd) {
		this.cmd = cmd;
		this.out = new ByteArrayOutputStream();
	}

	/** A packet that was read, ready for beginRead. */
	public Packet(int cmd, byte[] body) {
		this.cmd = cmd;
		this.out = null;
		this.in = ByteBuffer.wrap(body);
	}

	public int getCmd() {
		return cmd;
	}

	public Packet writeByte(int v) {
		out.write(v);
		return this;
	}

	public Packet writeShort(int v) {
		out.write(v >> 8);
		out.write(v);
		return this;
	}

	public Packet writeInt(int v) {
		writeShort(v >> 16);
		return writeShort(v);
	}

	public Packet writeInt64(long v) {
		writeInt((int) (v >> 32));
		return writeInt((int) v);
	}

	public Packet writeString(String s) {
		byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
		writeInt(b.length);
		out.write(b, 0, b.length);
		return this;
	}

	/** Rewinds the body so fields are read from the start; clears the error flag. */
	public void beginRead() {
		if (in == null) {
			in = ByteBuffer.wrap(out.toByteArray());
		}
		in.rewind();
		readError = false;
	}

	/** True once a read ran past the end of the body. */
	public boolean isReadError() {
		return readError;
	}

	private boolean has(int n) {
		if (readError || in.remaining() < n) {
			readError = true;
			return false;
		}
		return true;
	}

	public byte readByte() {
		return has(1) ? in.get() : 0;
	}

	public short readShort() {
		return has(2) ? in.getShort() : 0;
	}

	public int readInt() {
		return has(4) ? in.getInt() : 0;
	}

	public long readInt64() {
		return has(8) ? in.getLong() : 0L;
	}

	public String readString() {
		int len = readInt();
		if (len < 0 || !has(len)) {
			readError = true;
			return "";
		}
		byte[] b = new byte[len];
		in.get(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	/** Writes header and body. */
	public void writeTo(OutputStream os) throws IOException {
		byte[] body = out != null ? out.toByteArray() : in.array();
		DataOutputStream dos = new DataOutputStream(os);
		dos.writeShort(cmd);
		dos.writeInt(body.length);
		dos.write(body);
		dos.flush();
	}

	/** Reads one whole packet; throws at the end of the stream or on a bad length. */
	public static Packet readFrom(InputStream is) throws IOException {
		DataInputStream dis = new DataInputStream(is);
		int cmd = dis.readUnsignedShort();
		int len = dis.readInt();
		if (len < 0 || len > MAX_BODY) {
			throw new IOException("bad packet length " + len);
		}
		byte[] body = new byte[len];
		dis.readFully(body);
		return new Packet(cmd, body);
	}
}
