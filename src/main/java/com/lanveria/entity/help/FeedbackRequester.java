/*
 * Runs the support screen's network calls as background tasks started through SyncTaskLauncher.
 * request loads the FAQ or the player's history with the same method, differing only in appid, and
 * stores the parsed pairs in items, where the callback's reset copies them. submit sends a
 * question either as a plain request or, with an image, as a file upload. Each task hands its
 * response to the callback only while the activity is not finishing, and aborts its request when
 * cancelled.
 */
package com.lanveria.entity.help;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.FileUploader;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.php.PhpSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Talks to the feedback service for the support screen: the FAQ (asked with the FAQ app id), the
 * player's own questions and their replies ("Feedback.mGetFeedback"), and sending a new question,
 * with or without a screenshot.
 */
class FeedbackRequester {
	final SupportActivity activity;
	/** Filled by the last load: question, answer, question, answer... */
	List<String> items = new ArrayList<String>();

	FeedbackRequester(SupportActivity activity) {
		this.activity = activity;
	}

	/** A FaqLoadCallback loads the FAQ, any other callback the player's history. */
	void request(ServiceCallback callback) {
		// The callback's type picks the data. A FaqLoadCallback gets the FAQ app id, and any other
		// callback gets appid 0, the player's own history.
		SyncTaskLauncher.start(activity, "", true, new LoadTask(callback, callback instanceof FaqLoadCallback));
	}

	void submit(ServiceCallback callback, String msg, String imagePath, String category) {
		SyncTaskLauncher.start(activity, "", false, new SubmitTask(callback, msg, imagePath, category));
	}

	private class LoadTask extends BackgroundTask {
		private final ServiceCallback callback;
		private final boolean faq;
		private final PhpResponse response = new PhpResponse();
		private final PhpRequest request = new PhpRequest();

		LoadTask(ServiceCallback callback, boolean faq) {
			this.callback = callback;
			this.faq = faq;
		}

		@Override
		public void doInBackground() {
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			params.put("appid", faq ? PHPCMDConstants.CURRENT_FAQ_APPID : 0);
			params.put("mid", MessageCenter.getInstance().getMid());
			request.setMode(0);
			request.send(response, PHPCMDConstants.MGETFEEDBACKMETHOD, params, PHPCMDConstants.MGETFEEDBACKMETHOD_TIMEOUT);
			// A failed send leaves items holding the previous load's content.
			if (response.code != 0) {
				return;
			}
			JSONArray list = JsonHelper.getArray(response.data, "ret");
			if (list == null) {
				response.setError("null ret");
				return;
			}
			// Built in a local list and swapped in at the end, so items never holds a half-filled
			// result. Each object adds two entries, question then answer, with missing fields as
			// empty strings, so two objects give four items; non-object entries are skipped.
			List<String> loaded = new ArrayList<String>();
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.optJSONObject(i);
				if (item != null) {
					loaded.add(item.optString("question", ""));
					loaded.add(item.optString("answer", ""));
				}
			}
			items = loaded;
		}

		@Override
		public void onPostExecute() {
			// Nothing is delivered once the screen is finishing, because the callbacks touch its
			// views.
			if (!activity.isFinishing()) {
				response.dispatch(callback);
			}
		}

		@Override
		public void onCancelled() {
			request.abort();
		}
	}

	private class SubmitTask extends BackgroundTask {
		private final ServiceCallback callback;
		private final String msg, imagePath, category;
		private final PhpResponse response = new PhpResponse();
		private final PhpRequest request = new PhpRequest();

		SubmitTask(ServiceCallback callback, String msg, String imagePath, String category) {
			this.callback = callback;
			this.msg = msg;
			this.imagePath = imagePath;
			this.category = category;
		}

		@Override
		public void doInBackground() {
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			params.put("mid", MessageCenter.getInstance().getMid());
			params.put("title", category);
			params.put("content", msg);
			// Without a screenshot the question goes as a normal request. With one, the same
			// parameters are built into an "api" form field and sent with the file by
			// FileUploader.
			if (imagePath == null) {
				request.setMode(0);
				request.send(response, PHPCMDConstants.SENDFEEDBACKMETHOD, params, PHPCMDConstants.SENDFEEDBACKMETHOD_TIMEOUT);
				return;
			}
			HashMap<String, Object> form = new HashMap<String, Object>();
			form.put("api", PhpSession.getInstance().buildApiParams(params, PHPCMDConstants.Feedback_sendFeedBackPicture, 0));
			JSONObject reply = JsonHelper.parse(FileUploader.upload(PHPCMDConstants.SENDFEETBACK_URL, imagePath, form, 1));
			// An unparseable upload reply sets code -1, and a parsed reply counts as an error
			// unless result is 1.
			if (reply == null) {
				response.code = -1;
			} else if (JsonHelper.getInt(reply, "result", 0) != 1) {
				response.setError("result != 1");
			}
		}

		@Override
		public void onPostExecute() {
			if (!activity.isFinishing()) {
				response.dispatch(callback);
			}
		}

		@Override
		public void onCancelled() {
			request.abort();
		}
	}
}
