package com.lanveria;

/**
 * The ServiceCallback of a request whose result a popup reports.
 */
public interface RequestCallback extends ServiceCallback {
}
