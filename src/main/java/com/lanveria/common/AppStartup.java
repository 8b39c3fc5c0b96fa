package com.lanveria.common;

/**
 * The tag that prefixes error messages: where they were made ("Class.method:line").
 */
public final class AppStartup {

	public static String getTag() {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		StackTraceElement caller = stack.length > 1 ? stack[1] : stack[0];
		String cls = caller.getClassName();
		return cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName() + ":"
				+ caller.getLineNumber();
	}
}
