package com.lanveria.share;

/**
 * Told when the share dialog has gone.
 */
public interface ShareListener {
	void onDismiss();
}
