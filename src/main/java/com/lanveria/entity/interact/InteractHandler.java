/*
 * Applies UI updates to InteractActivity based on Message.what. The messages refresh the friend
 * and reply lists, set the gift send button state, page in more friends, and store a friend's
 * table id. The friend adapter rows are maps with the keys "mid", "canRecieve" and "tid", and the
 * reply rows use "from" and "isReply". The handler changes both lists in place and then notifies
 * their adapters.
 */
package com.lanveria.entity.interact;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ScreenUtils;

import java.util.Map;

class InteractHandler extends Handler {

	final InteractActivity activity;

	InteractHandler(final InteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		// What 1 redraws the friend list; a non-null obj also reloads the selected friend's
		// details.
		if (msg.what == 1) {
			this.activity.friendAdapter.notifyDataSetChanged();
			if (msg.obj != null) {
				this.activity.reloadFriendInfo();
			}
		} else if (msg.what == 2) {
			// What 2 carries the receive state of the selected friend. -1 shows the already-sent
			// text and disables the button, 0 shows the send text and keeps it clickable, and both
			// are drawn grey. 1 restores full colour, clickable, with touch feedback. Any other
			// value is stored but leaves the button as it was.
			final int _code = (Integer) msg.obj;
			this.activity.receivableCount = _code;
			if (_code == -1 || _code == 0) {
				if (_code == -1) {
					this.activity.sendButton.setText(this.activity.getString(R.string.had_send));
					this.activity.sendButton.setClickable(false);
					this.activity.sendButton.setOnTouchListener(null);
				} else {
					this.activity.sendButton.setText(this.activity.getString(R.string.send_gifs));
					this.activity.sendButton.setClickable(true);
					this.activity.sendButton.setOnTouchListener(null);
				}
				// The same grayMatrix object is shared by all branches: saturation 0 greys the
				// background, and the code-1 branch sets it back to 1.
				this.activity.grayMatrix.setSaturation(0);
				this.activity.sendButton.getBackground().setColorFilter(new ColorMatrixColorFilter(this.activity.grayMatrix));
			} else if (_code == 1) {
				this.activity.sendButton.setText(this.activity.getString(R.string.send_gifs));
				this.activity.grayMatrix.setSaturation(1);
				this.activity.sendButton.getBackground().setColorFilter(new ColorMatrixColorFilter(this.activity.grayMatrix));
				this.activity.sendButton.setClickable(true);
				this.activity.sendButton.setOnTouchListener(new TouchFeedbackListener());
			}
			this.activity.sendButton.invalidate();
			((Map) activity.friendAdapter.items.get(activity.selectedIndex)).put("canRecieve", _code);
			this.activity.friendAdapter.notifyDataSetChanged();
			this.activity.refreshSendState(false);
		} else if (msg.what == 3) {
			if (msg.obj != null) {
				// What 3 removes the gift entry that obj names; obj is turned into text and read
				// back through ScreenUtils.getInt. A null obj only refreshes the reply list.
				this.activity.interactManager.giftList.remove(ScreenUtils.getInt(msg.obj + ""));
			}
			this.activity.replyAdapter.notifyDataSetChanged();
		} else if (msg.what == 4) {
			// What 4 loads the next friend page. The footer stops taking clicks and shows the
			// spinner, and pageIndex is raised before the request, so a page index of 0 asks for
			// page 1.
			this.activity.friendFooter.setClickable(false);
			final ProgressBar pb = (ProgressBar) this.activity.friendFooter.findViewById(R.id.cardfriend_footer_pb);
			final TextView desc = (TextView) this.activity.friendFooter.findViewById(R.id.cardfriend_footer_desc);
			pb.setVisibility(View.VISIBLE);
			desc.setText(R.string.cardfriend_loading);
			this.activity.friendAdapter.pageIndex++;
			this.activity.interactManager.loadFriendPage(this.activity.friendAdapter.pageIndex, new FriendRefreshCallback(activity));
		} else if (msg.what == 5) {
			// What 5 comes from GetUserTidTask: the tid is stored on the selected friend and then
			// used to load that table's info.
			final int tid = (Integer) msg.obj;
			((Map) activity.interactManager.getFriendList().get(this.activity.selectedIndex)).put("tid", tid);
			this.activity.friendAdapter.notifyDataSetChanged();
			this.activity.loadTidInfo(tid);
		} else if (msg.what == 6) {
			// What 6 adds the parsed card friends to the list and clears loadingMore, so another
			// page can be requested.
			this.activity.interactManager.addItems(this.activity.interactManager.cardFriendList, 0);
			this.activity.friendAdapter.notifyDataSetChanged();
			this.activity.loadingMore = false;
			this.activity.onCardFriendsChanged();
		} else if (msg.what == 7) {
			this.activity.showGiftImage((Bitmap) msg.obj);
		} else if (msg.what == 8) {
			// What 8 gets a reply row index in obj. Every reply from that row's sender is marked
			// isReply 2, and the first friend row whose mid equals the sender gets canRecieve -1.
			// The comparisons are numeric because _from is an int.
			final int _from = (Integer) ((Map) this.activity.replyAdapter.items.get((Integer) msg.obj)).get("from");
			((Map) this.activity.replyAdapter.items.get((Integer) msg.obj)).put("isReply", 2);
			for (int i = 0; i < this.activity.replyAdapter.items.size(); ++i) {
				if ((Integer) ((Map) this.activity.replyAdapter.items.get(i)).get("from") == _from) {
					((Map) this.activity.replyAdapter.items.get(i)).put("isReply", 2);
				}
			}
			this.activity.replyAdapter.notifyDataSetChanged();
			if (this.activity.friendAdapter != null) {
				for (int j = 0; j < this.activity.friendAdapter.items.size(); ++j) {
					if ((Integer) ((Map) this.activity.friendAdapter.items.get(j)).get("mid") == _from) {
						((Map) this.activity.friendAdapter.items.get(j)).put("canRecieve", -1);
						break;
					}
				}
				this.activity.friendAdapter.notifyDataSetChanged();
			}
		} else if (msg.what == 9) {
			// What 9 marks all replies from the sender id in obj as isReply 2, without touching
			// the friend list.
			final int _from = (Integer) msg.obj;
			for (int i = 0; i < this.activity.replyAdapter.items.size(); ++i) {
				if ((Integer) ((Map) this.activity.replyAdapter.items.get(i)).get("from") == _from) {
					((Map) this.activity.replyAdapter.items.get(i)).put("isReply", 2);
				}
			}
			this.activity.replyAdapter.notifyDataSetChanged();
		} else if (msg.what == 10 && msg.obj != null) {
			// What 10 puts an icon on a friend row. getChildAt returns null when the index is
			// outside the list view's current children, and the bitmap is then dropped.
			final ImageItem imageItem = (ImageItem) msg.obj;
			final View view = this.activity.friendListView.getChildAt(imageItem.getIndex());
			if (view != null) {
				final ImageView imageView = (ImageView) view.findViewById(R.id.ilist_icon);
				if (imageView != null) {
					imageView.setImageBitmap(imageItem.getBitmap());
				}
			}
		}
	}
}
