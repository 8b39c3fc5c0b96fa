/*
 * Builds the table's chat popup and keeps what the user typed or picked between openings in three
 * static fields. createPopupWindow inflates the layout, restores the saved text, wires the input,
 * send, close and tab views to listener objects built with this window, fills the quick-phrase
 * list from a string array and the history list from ChatController's lines, and ends by clicking
 * the remembered tab. switchExpressionTab pages the chosen icon set into grids inside a ViewPager,
 * and showPageDots mirrors the page count and current page in four dot images. send trims the
 * input, sends it through the activity's socket, clears the saved text and closes. onShow flags
 * the chat as showing in ChatController, and onClose runs ChatDismissListener.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.dorraro.RoomActivity;
import com.dorraro.config.ExpressionConfig;
import com.dorraro.message.ChatController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table's chat window (popup 114): a chat tab with the typed input, the quick phrases and the
 * expression pages (character, VIP, pet), and a history tab with the table's last chat lines.
 * Typed text is sent with the send button or Enter; an empty message is not sent.
 */
public class ChatPopupWindow extends BasePopup {
	/** Text typed but not sent, kept for the next chat window. */
	static String savedChatText = "";
	/** 0 chat tab, 1 history tab; kept for the next chat window. */
	static int currentTab = 0;
	/** 0 character, 1 VIP, 2 pet; kept for the next chat window. */
	static int currentExpressionTab = 0;

	/**
	 * The typed-message field: send reads it, selectMessage fills it, and resultListener uses its
	 * window token to hide the keyboard.
	 */
	EditText chatInput;
	boolean backPressedOnce;
	/**
	 * resultListener hides the keyboard only while this is true, then clears it so a second
	 * dismiss does nothing.
	 */
	boolean softInputShown;
	/** History rows: maps with a "content" string. */
	List<Map<String, String>> chatHistory = new ArrayList<Map<String, String>>();

	/**
	 * The type last passed to switchExpressionTab.
	 */
	int expressionType;
	/**
	 * Index of the shown expression page; switchExpressionTab resets it to 0, swipes update it,
	 * and showPageDots highlights that dot.
	 */
	int currentPage;
	/**
	 * switchExpressionTab picks one of these three arrays by type, and any type other than 1 or 2
	 * falls back to this one.
	 */
	int[] normalExpressionIds = ExpressionConfig.Q_FACE_IDS;
	int[] vipExpressionIds = ExpressionConfig.M_FACE_IDS;
	int[] petExpressionIds = ExpressionConfig.B_FACE_IDS;

	View chatTab;
	View historyTab;
	View chatTabSelected;
	View historyTabSelected;
	View chatLayout;
	View historyLayout;
	View characterButton;
	View vipButton;
	View petButton;
	TextView characterLabel;
	TextView vipLabel;
	TextView petLabel;

	private ViewPager expressionPager;
	/**
	 * Only four dots exist, so showPageDots marks at most the first four pages.
	 */
	private final ImageView[] pageDots = new ImageView[4];
	/**
	 * Loaded in createPopupWindow; selectMessage and ChatMessageAdapter both index into it.
	 */
	private String[] phrases;

	/** Hides the keyboard that the input opened, when the window goes. */
	final PopupWindow.OnDismissListener resultListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// The null check covers a dismiss that comes before createPopupWindow has set the
			// input.
			if (softInputShown && chatInput != null) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(chatInput.getWindowToken(), 0);
				softInputShown = false;
			}
		}
	};

	public ChatPopupWindow(RoomActivity activity) {
		super(activity, null);
	}

	@Override
	public PopupWindow createPopupWindow() {
		RoomActivity activity = (RoomActivity) getActivity();
		View view = LayoutInflater.from(activity).inflate(R.layout.chat_layout, null);
		// The last argument makes the window focusable, which the EditText needs to take keyboard
		// input; the width fills the screen.
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// An empty background drawable together with setOutsideTouchable lets a touch outside the
		// window dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		chatInput = (EditText) view.findViewById(R.id.ID_ET_CONTENT);
		// Restores any text left unsent in an earlier chat window.
		chatInput.setText(savedChatText);
		chatInput.setOnKeyListener(new ChatKeyListener(this));
		chatInput.setOnClickListener(new InputToggleClickListener(this));
		chatInput.setOnLongClickListener(new ClipboardPasteListener(this));
		view.findViewById(R.id.complete).setOnClickListener(new ChatSendClickListener(this));
		view.findViewById(R.id.chat_close).setOnClickListener(new ChatCloseClickListener(this));

		TabClickListener tabListener = new TabClickListener(this);
		chatTab = view.findViewById(R.id.exp_but);
		historyTab = view.findViewById(R.id.chat_but);
		chatTabSelected = view.findViewById(R.id.exp_tangle);
		historyTabSelected = view.findViewById(R.id.exp_tangle2);
		chatLayout = view.findViewById(R.id.expression_panel);
		historyLayout = view.findViewById(R.id.chat_panel);
		characterButton = view.findViewById(R.id.exp_but1);
		vipButton = view.findViewById(R.id.exp_but2);
		petButton = view.findViewById(R.id.exp_but3);
		characterLabel = (TextView) view.findViewById(R.id.exp_tex1);
		vipLabel = (TextView) view.findViewById(R.id.exp_tex2);
		petLabel = (TextView) view.findViewById(R.id.exp_tex3);
		// All eight views share one listener instance.
		View[] tabs = { chatTab, historyTab, characterButton, vipButton, petButton, characterLabel, vipLabel, petLabel };
		for (View tab : tabs) {
			tab.setOnClickListener(tabListener);
		}
		// showPageDots dereferences all four slots, so they must be set before anything calls it.
		pageDots[0] = (ImageView) view.findViewById(R.id.face_tab1);
		pageDots[1] = (ImageView) view.findViewById(R.id.face_tab2);
		pageDots[2] = (ImageView) view.findViewById(R.id.face_tab3);
		pageDots[3] = (ImageView) view.findViewById(R.id.face_tab4);

		expressionPager = (ViewPager) view.findViewById(R.id.viewFlipper);
		expressionPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				showPageDots();
			}
		});

		// Read before the adapter is set, because getCount uses phrases.length.
		phrases = activity.getResources().getStringArray(R.array.chat_phrases);
		ListView phraseList = (ListView) view.findViewById(R.id.fastsend);
		phraseList.setAdapter(new ChatMessageAdapter());
		phraseList.setOnItemClickListener(new ChatItemClickListener(this));

		// Each line is wrapped under the "content" key, which ChatHistoryAdapter reads back.
		for (String line : ChatController.getInstance().getChatLines()) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("content", line);
			chatHistory.add(row);
		}
		// With no history a single no-chat row is added, so the list is never blank and
		// setSelection below gets 0 rather than -1.
		if (chatHistory.isEmpty()) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("content", activity.getResources().getString(R.string.no_chat_story));
			chatHistory.add(row);
		}
		ListView historyList = (ListView) view.findViewById(R.id.historylist);
		historyList.setAdapter(new ChatHistoryAdapter());
		historyList.setOnItemClickListener(new ChatHistoryItemClickListener(this));
		// Opens the list at its end; with 12 rows this selects index 11.
		historyList.setSelection(chatHistory.size() - 1);

		// currentTab 1 reopens the history tab and any other value the chat tab; performClick runs
		// the tab listener just as a user tap would.
		if (currentTab == 1) {
			historyTab.performClick();
		} else {
			chatTab.performClick();
		}
		return popupWindow;
	}

	@Override
	public void onShow() {
		ChatController.getInstance().setChatShowing(true);
	}

	/** Runs the chat's own dismiss steps, whichever way the window went. */
	@Override
	public void onClose() {
		new ChatDismissListener(this).onDismiss();
	}

	/** Sends the typed text to the table; an empty message is not sent. */
	void send() {
		// Trimming turns input that is only spaces into an empty string, which is not sent; the
		// text that is sent is the trimmed one.
		String text = chatInput.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		((RoomActivity) getActivity()).getSocket().sendChat(text);
		// Both the field and the static copy are cleared so the next chat window opens empty, and
		// then close ends this one.
		chatInput.setText("");
		savedChatText = "";
		close();
	}

	/** Puts quick phrase number n (1 for the first) into the input. */
	void selectMessage(int n) {
		// n counts from 1: n = 1 gives phrases[0]. Out-of-range values, 0 included, change
		// nothing.
		if (n >= 1 && n <= phrases.length) {
			chatInput.setText(phrases[n - 1]);
			// Puts the caret after the inserted phrase.
			chatInput.setSelection(chatInput.getText().length());
		}
	}

	/** Shows the selected expression label white and the other two gray. */
	void selectExpressionTab(TextView selected, TextView other1, TextView other2) {
		selected.setTextColor(Color.rgb(255, 255, 255));
		other1.setTextColor(Color.rgb(150, 150, 150));
		other2.setTextColor(Color.rgb(150, 150, 150));
		// The labels are compared by reference, so exactly the button whose label was passed as
		// selected gets exp_but1 and the other two get exp_but0.
		characterButton.setBackgroundResource(selected == characterLabel ? R.drawable.exp_but1 : R.drawable.exp_but0);
		vipButton.setBackgroundResource(selected == vipLabel ? R.drawable.exp_but1 : R.drawable.exp_but0);
		petButton.setBackgroundResource(selected == petLabel ? R.drawable.exp_but1 : R.drawable.exp_but0);
	}

	/** Fills the pager with the pages of expression type (0 character, 1 VIP, 2 pet). */
	void switchExpressionTab(int type) {
		expressionType = type;
		currentPage = 0;
		// Type 1 takes the VIP ids, 2 the pet ids, and any other value the character ids.
		int[] ids = type == 1 ? vipExpressionIds : type == 2 ? petExpressionIds : normalExpressionIds;
		boolean portrait = LanveriaApp.getInstance().isPortraitNow();
		// Icons per page: 10 in portrait, shown in 5 columns, and 18 in landscape, shown in 9
		// columns, so each page has two rows. With 25 ids in portrait, pages start at 0, 10 and 20
		// and hold 10, 10 and 5 icons.
		int mark = portrait ? 10 : 18;
		List<View> pages = new ArrayList<View>();
		for (int start = 0; start < ids.length; start += mark) {
			GridView grid = new GridView(getActivity());
			grid.setNumColumns(portrait ? 5 : 9);
			// Math.min clips the last page to whatever remains, so its grid can be shorter than
			// the rest.
			grid.setAdapter(new ExpressionPageAdapter(ids, start, Math.min(ids.length, start + mark)));
			grid.setOnItemClickListener(new ExpressionItemClickListener(this));
			pages.add(grid);
		}
		// Every switch builds a new adapter over new pages; setCurrentItem(0) matches the
		// currentPage = 0 set above.
		expressionPager.setAdapter(new ViewPagerAdapter(this, pages));
		expressionPager.setCurrentItem(0);
		showPageDots();
	}

	/** Selects expression tab index as a click on it would, without saving it. */
	void restoreExpressionTab(int index) {
		// 1 selects VIP, 2 pet and anything else the character tab; the raw index goes on to
		// switchExpressionTab, which falls back the same way.
		if (index == 1) {
			selectExpressionTab(vipLabel, characterLabel, petLabel);
		} else if (index == 2) {
			selectExpressionTab(petLabel, characterLabel, vipLabel);
		} else {
			selectExpressionTab(characterLabel, vipLabel, petLabel);
		}
		switchExpressionTab(index);
	}

	private void showPageDots() {
		// The count is 0 until an adapter is set, which hides every dot.
		int count = expressionPager.getAdapter() == null ? 0 : expressionPager.getAdapter().getCount();
		for (int i = 0; i < pageDots.length; i++) {
			// Dots show only when there is more than one page, one per page up to four: with 3
			// pages dots 0 to 2 show and dot 3 is gone; with 1 page none show.
			pageDots[i].setVisibility(count > 1 && i < count ? View.VISIBLE : View.GONE);
			// The current page's dot gets exp_but3 and the others exp_but2.
			pageDots[i].setImageResource(i == currentPage ? R.drawable.exp_but3 : R.drawable.exp_but2);
		}
	}

	/** One page of expression icons; item ids count from the page's first icon. */
	private class ExpressionPageAdapter extends BaseAdapter {
		/**
		 * The whole id array is shared, and each page reads only the range from start up to but
		 * not including end.
		 */
		private final int[] ids;
		private final int start;
		private final int end;

		ExpressionPageAdapter(int[] ids, int start, int end) {
			this.ids = ids;
			this.start = start;
			this.end = end;
		}

		@Override
		public int getCount() {
			return end - start;
		}

		@Override
		public Object getItem(int position) {
			// Positions are relative to the page: on a page starting at 10, position 3 returns
			// ids[13], a drawable resource id.
			return ids[start + position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused as an ImageView and simply given the new image.
			ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getActivity());
			imageView.setAdjustViewBounds(true);
			imageView.setImageResource(ids[start + position]);
			return imageView;
		}
	}

	/** The quick phrases: each row shows its number and its text; both pick the phrase. */
	class ChatMessageAdapter extends BaseAdapter {
		final ChatPopupWindow popup = ChatPopupWindow.this;

		@Override
		public int getCount() {
			return phrases.length;
		}

		@Override
		public Object getItem(int position) {
			return phrases[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChatMessageHolder holder;
			if (convertView == null) {
				// A new row is inflated only when no view is recycled; its holder is stored as the
				// tag so recycled rows skip the findViewById calls.
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_row, null);
				holder = new ChatMessageHolder(this);
				holder.time = (TextView) convertView.findViewById(R.id.text1);
				holder.text = (TextView) convertView.findViewById(R.id.text2);
				convertView.setTag(holder);
			} else {
				holder = (ChatMessageHolder) convertView.getTag();
			}
			// Rows are numbered from 1: position 2 shows "3.".
			holder.time.setText((position + 1) + ".");
			holder.text.setText(phrases[position]);
			// Listeners are rebuilt on every bind so a recycled row acts on its current position.
			// The number listener gets position + 1, the text listener the 0-based position.
			holder.time.setOnClickListener(new MessageClickListener(this, position + 1));
			holder.text.setOnClickListener(new MessageOffsetClickListener(this, position));
			return convertView;
		}
	}

	/** The chat history rows. */
	class ChatHistoryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return chatHistory.size();
		}

		@Override
		public Object getItem(int position) {
			return chatHistory.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChatHistoryHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_history_row, null);
				holder = new ChatHistoryHolder(this);
				holder.text = (TextView) convertView.findViewById(R.id.text1);
				convertView.setTag(holder);
			} else {
				holder = (ChatHistoryHolder) convertView.getTag();
			}
			// Every "#lanveria#" marker is removed from the line before it is shown; the pattern
			// has no regex metacharacters, so it matches literally.
			holder.text.setText(chatHistory.get(position).get("content").replaceAll("#lanveria#", ""));
			return convertView;
		}
	}
}
