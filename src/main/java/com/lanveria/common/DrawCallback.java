package com.lanveria.common;

/**
 * The portrait table's name for a CanvasRenderer.
 */
public interface DrawCallback extends CanvasRenderer {
}
