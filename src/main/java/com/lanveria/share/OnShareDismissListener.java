package com.lanveria.share;

/**
 * A ShareListener under the name the match result screen uses.
 */
public interface OnShareDismissListener extends ShareListener {
}
