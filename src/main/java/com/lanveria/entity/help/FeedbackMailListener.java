/*
 * Builds a feedback email when the help screen's address is tapped. Device details go in the body
 * and the app name and version go in the subject, addressed to the support email chosen by
 * HelpActivity.
 */
package com.lanveria.entity.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 幫助中心進入意見反饋發郵件按屏監聽
 */
class FeedbackMailListener implements View.OnClickListener {

	final HelpActivity helpActivity;

	FeedbackMailListener(HelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View v) {
		StringBuilder body = new StringBuilder();
		StringBuilder subject = new StringBuilder();
		helpActivity.appendDeviceInfo(body);
		helpActivity.appendAppInfo(subject);
		// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:" + helpActivity.supportEmail));
		intent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				subject.toString());
		helpActivity.startActivity(Intent.createChooser(intent, ""));
	}

}
