/*
 * Leaves the table through MatchResultWindow.exitMatch once the share dialog is dismissed.
 */
package com.solratro;

import com.lanveria.share.OnShareDismissListener;

class ShareDismissListener implements OnShareDismissListener {
	final MatchResultWindow matchResult;

	ShareDismissListener(MatchResultWindow matchResult) {
		this.matchResult = matchResult;
	}

	@Override
	public void onDismiss() {
		matchResult.exitMatch();
	}
}
