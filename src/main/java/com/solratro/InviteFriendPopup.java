/*
 * Runs a full-screen popup for inviting friends, in one of two modes set by the type passed in.
 * Type 122 lists the phone's contacts, loaded by ContactLoadTask, with a search box and SMS
 * sending. Type 193 lists friend groups from InviteShareManager and has a button that cycles
 * through the groups. createPopupWindow runs buildView, bindEvents and setupByType in that order,
 * because the later steps use the views that buildView finds. The helper listeners and the task
 * read and write this popup's package-private fields: the contact list, the selected count, and
 * the maps from row index to mobile number or user id.
 */
package com.solratro;

import android.content.ContentResolver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.entity.interact.InteractActivity;
import com.lanveria.entity.interact.InviteShareManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InviteFriendPopup extends BasePopup {
    private final int count = 10;

    private Button inviteButton;

    ListView contactList;

    private Button closeButton;

    private Button chooseOthersButton;

    InteractActivity activity;

    private EditText searchEdit;

    private TextView titleText;

    private TextView chosenCountText;

    private ViewGroup searchBox;

    private ViewGroup noContactLayout;

    private String[] chooseNumTexts;

    /**
     * Number of chosen friends; refreshChooseState shows it and enables the invite button only
     * while it is above zero.
     */
    int selectedCount;

    int groupCount;

    private List filteredContacts;

    List allContacts;

    String[] tipTexts;

    String[] tip5Texts;

    TextView tipsText;

    /**
     * Maps row index to mobile number for type 122; it is created only in setupByType's 122 branch
     * and read by InviteClickListener when sending SMS.
     */
    Map mobilesByIndex;

    /**
     * Maps row index to user id for type 193; it stays null for other types.
     */
    Map uidsByIndex;

    Map pendingMap;

    /**
     * Index of the friend group on screen; ToggleGroupListener moves it forward and wraps it back
     * to 0.
     */
    int groupIndex = 0;

    int inviteType;

    FriendInviteAdapter kakaoAdapter;

    InviteShareManager inviteHelper;

    ContentResolver resolver;

    ContactInviteAdapter contactAdapter;

    /**
     * True when fewer than two friend groups were loaded.
     */
    boolean singleGroup;

    private int initialStep = 1;

    private int initialIndex = 0;

    public InviteFriendPopup(InteractActivity context, int type,
                             DialogResultListener resultListener) {
        super(context, resultListener);
        this.activity = context;
        this.inviteType = type;

        // Each of these resources is split on "#" and must give at least two parts, because
        // refreshChooseState and InviteResultListener read indexes 0 and 1.
        chooseNumTexts = context.getResources().getString(R.string.choose_nums)
                .split("#");
        tipTexts = context.getResources().getString(R.string.invite_friend_tip3)
                .split("#");
        tip5Texts = context.getResources().getString(R.string.invite_friend_tip5)
                .split("#");

        inviteHelper = new InviteShareManager(context);
        allContacts = new LinkedList();
    }

    /**
     * Joins three segments, each in its own font color, into HTML for Html.fromHtml; the parts are
     * inserted as they are, so any markup inside them is read as markup too.
     */
    final String buildTipHtml(String part1, String color1, String part2,
            String color2, String part3, String color3) {
        return "<font color=\"" + color1 + "\">" + part1 + "</font>"
                + "<font color=\"" + color2 + "\">" + part2 + "</font>"
                + "<font color=\"" + color3 + "\">" + part3 + "</font>";
    }

    /**
     * Keeps contacts whose name contains the query, with case counted: "Kim" matches "Kim Lee" but
     * not "kim", and an empty query keeps every contact. contactAdapter is created only in
     * ContactLoadTask.onPostExecute, so this relies on that having run.
     */
    final void filterContacts(String query) {
        filteredContacts = new LinkedList();

        for (Map<String, String> contact : (List<Map<String, String>>) allContacts) {
            if (new StringBuilder(String.valueOf(contact.get("name"))).toString().contains(query)) {
                filteredContacts.add(contact);
            }
        }

        contactAdapter.setList(filteredContacts);
        contactAdapter.notifyDataSetChanged();
    }

    private void bindEvents() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, on the text with surrounding spaces trimmed.
                filterContacts(s.toString().trim());
            }
        });

        // refreshChooseState later replaces or removes this touch listener, depending on the
        // selected count.
        inviteButton.setOnTouchListener(new TouchFeedbackListener());
        inviteButton.setOnClickListener(new InviteClickListener(this));

        chooseOthersButton.setOnTouchListener(new TouchFeedbackListener());
        chooseOthersButton.setOnClickListener(new ToggleGroupListener(this));
    }

    /**
     * Inflates the layout into a window that fills the screen and looks up its views; only the
     * close button is wired here, and the other buttons are wired in bindEvents.
     */
    private PopupWindow buildView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.friend_invite_layout, null);
        PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        contactList = (ListView) root.findViewById(R.id.contract_list);
        searchEdit = (EditText) root.findViewById(R.id.edit_search);
        chooseOthersButton = (Button) root.findViewById(R.id.choose_others);
        inviteButton = (Button) root.findViewById(R.id.invite_friend);
        chosenCountText = (TextView) root.findViewById(R.id.choose_nums);
        tipsText = (TextView) root.findViewById(R.id.tv_tips);

        searchBox = (ViewGroup) root.findViewById(R.id.search_box);
        noContactLayout = (ViewGroup) root.findViewById(R.id.nocontact_layout);
        titleText = (TextView) root.findViewById(R.id.tv_title);
        closeButton = (Button) root.findViewById(R.id.close);

        closeButton.setOnClickListener(new CloseInviteListener(this));

        // The close button uses the shared TouchFeedbackListener instance, while the other buttons
        // each get a new one.
        closeButton.setOnTouchListener(TouchFeedbackListener.getInstance());

        return window;
    }

    private void setupByType() {
        // A type other than 122 or 193 sets up nothing, leaving both maps and both adapters null.
        switch (inviteType) {
        case 122:
            // The mode argument is 0 here and 1 in the 193 branch; both branches pass an
            // InviteResultListener bound to this popup.
            inviteHelper.fetchInviteConfigDialog(new InviteResultListener(this), 0);
            // mobilesByIndex must exist before loadContacts, because the task's onPostExecute
            // calls selectFirstContact, which writes to it.
            mobilesByIndex = new HashMap();

            loadContacts();
            chooseOthersButton.setVisibility(View.GONE);
            break;
        case 193:
            inviteHelper.loadKakaoFriends();
            inviteHelper.fetchInviteConfigDialog(new InviteResultListener(this), 1);
            uidsByIndex = new HashMap();

            // The adapter starts empty; InviteContactsCallback later fills it from
            // inviteHelper.friendList.
            kakaoAdapter = new FriendInviteAdapter(this);
            contactList.setAdapter(kakaoAdapter);
            searchBox.setVisibility(View.GONE);
            titleText.setText("KaKaoTalk");

            inviteHelper.setPopup(new InviteContactsCallback(this));
            break;
        }
    }

    private void loadContacts() {
        SyncTaskLauncher.start(activity, activity.getResources().getString(
                R.string.market_geting_data), false, new ContactLoadTask(this));
    }

    /**
     * Marks only the first contact as chosen, sets selectedCount to 1 and stores its mobile number
     * under key 0; an empty list changes nothing.
     */
    final void selectFirstContact() {
        if (allContacts.size() > 0) {
            selectedCount = 1;
            Map<String, String> first = (Map<String, String>) allContacts.get(0);
            first.put("choose", "true");
            allContacts.set(0, first);
            mobilesByIndex.put(0, first.get("mobile"));
            refreshChooseState();
        }
    }

    final void refreshChooseState() {
        // The label is chooseNumTexts[0], then the count, then chooseNumTexts[1]: with parts
        // "Chosen " and " friends" and a count of 3, it reads "Chosen 3 friends".
        chosenCountText.setText((new StringBuilder(String.valueOf(chooseNumTexts[0])).append(selectedCount).append(
                chooseNumTexts[1])).toString());
        // At zero the button turns gray, can't be clicked and loses its touch feedback.
        if (selectedCount == 0) {
            inviteButton.setBackgroundResource(R.drawable.gray_button_9);
            inviteButton.setClickable(false);
            inviteButton.setOnTouchListener(null);
        } else {
            inviteButton.setBackgroundResource(R.drawable.orange_button_9);
            inviteButton.setClickable(true);
            inviteButton.setOnTouchListener(new TouchFeedbackListener());
        }
    }

    final void updateEmptyState() {
        // An empty list shows the no-contact layout; a null list hides it, just as a non-empty
        // list does.
        if (allContacts != null && allContacts.size() <= 0) {
            noContactLayout.setVisibility(View.VISIBLE);
        } else {
            noContactLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public PopupWindow createPopupWindow() {
        PopupWindow window = buildView();
        bindEvents();
        setupByType();
        return window;
    }

    @Override
    public void onClose() {
    }
}
