/*
 * Shows the bankruptcy relief rewards as list rows and sends each row's button to one of four
 * actions: claim the relief prize, use a card, show a tip dialog, or buy coins. getView binds each
 * RewardItem to a recycled row and stores the item, the shared list and the position on the
 * button, and RewardClickListener reads them back when it is tapped. Claims and card uses go
 * through RewardDataManager, and applyPrizeResult then updates the balance, the button or the
 * list. The prizeClaimed and hasTaskReward flags are state shared by getView, the click listener
 * and showTipDialog.
 */
package com.dorraro.bankrupt;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BitmapCallback;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.message.MessageState;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.solratro.ConfirmPopupWindow;
import com.dorraro.RoomActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class BankruptRewardAdapter extends BaseAdapter
{
    private static final int TYPE_PRIZE = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_INTERACT = 3;
    private static final int TYPE_COIN = 4;
    /**
     * Set by applyPrizeResult when itemId 0 succeeds; after that getView draws type-1 rows gray
     * with the claimed text, and the click listener sends no further claims.
     */
    boolean prizeClaimed = false;
    /**
     * Becomes true only after getView has bound a type-1 row; until then showTipDialog always
     * picks the second tip text.
     */
    private boolean hasTaskReward = false;
    BitmapCallback imageCallback = new AdapterImageCallback(this);
    RoomActivity roomActivity;
    private ArrayList rewardItems;
    private TouchFeedbackListener touchListener;
    RewardDataManager dataManager;
    
    public BankruptRewardAdapter(RoomActivity roomActivity, ArrayList rewardItems)
    {
        this.roomActivity = roomActivity;
        this.rewardItems = rewardItems;
        this.touchListener = new TouchFeedbackListener();
        this.dataManager = new RewardDataManager(roomActivity);
    }
    
    /**
     * Runs on the loadInit worker after a code-0 reply. When ret.aUser.mvars exists, aUser is
     * pushed into MessageCenter; otherwise the response is marked -2 so the caller sees a failure.
     * For example, a reply with ret but no aUser gets code -2 and nothing is applied.
     */
    final void validateResponse(PhpResponse response)
    {
        JSONObject ret = JsonHelper.getObject(response.data, "ret");
        if (ret != null)
        {
            JSONObject user = JsonHelper.getObject(ret, "aUser");
            if (user != null)
            {
                if (JsonHelper.getObject(user, "mvars") != null)
                {
                    MessageCenter.getInstance().applySelfInfo(user);
                } else {
                    response.code = -2;
                }
            } else {
                response.code = -2;
            }
        } else {
            response.code = -2;
        }
    }
    
    /**
     * Applies a use whose result is 1. For itemId 0, money is added, the button is greyed and
     * prizeClaimed is set, and the row stays. For any other id, money is added and the row at
     * position is replaced or removed.
     */
    final void applyPrizeResult(Button button, int itemId, int position, UseResult result, ArrayList items)
    {
        switch (itemId)
        {
            case 0:
                MessageCenter.getInstance().setMmoney(MessageCenter.getInstance().getMmoney() + result.money);
                if (this.roomActivity.getSocket() != null)
                {
                    this.roomActivity.getSocket().refreshMoney();
                }
                
                button.setText(R.string.got_prize);
                this.prizeClaimed = true;
                button.setBackgroundResource(R.drawable.gray_button_9);
                LanveriaApp.getInstance().showBanner(result.message);
                break;
                
            default:
                MessageCenter.getInstance().setMmoney(MessageCenter.getInstance().getMmoney() + result.money);
                if (this.roomActivity.getSocket() != null)
                {
                    this.roomActivity.getSocket().refreshMoney();
                }
                
                LanveriaApp.getInstance().showBanner(result.message);
                // Replace the used entry with the returned tool, or drop it when none came back
                if (result.tool != null)
                {
                    items.set(position, result.tool);
                    this.notifyDataSetChanged();
                } else {
                    items.remove(position);
                    this.notifyDataSetChanged();
                }
                // Refetches loadInit with no spinner and no callback, so the fresh user info
                // reaches MessageCenter only through validateResponse.
                this.showLoadingAndRun(null, false);
                break;
        }
    }
    
    /**
     * Opens a confirm popup for a type-3 row. itemId 1 leads to daily tasks, 2 to friend gifts and
     * 3 to friend invites, each with its own popup id; other ids do nothing.
     */
    final void showTipDialog(int itemId)
    {
        // The first tip is shown while the relief prize is unclaimed and the player is still broke
        switch (itemId)
        {
            case 1:
            {
                String tip = !this.prizeClaimed && this.hasTaskReward
                        && MessageCenter.getInstance().getMmoney() <= MessageState.getInstance().getTimestamp()
                        ? this.roomActivity.getString(R.string.goto_daily_tasks_tips)
                        : this.roomActivity.getString(R.string.goto_daily_tasks_tips2);
                this.roomActivity.showPopup(100, new ConfirmPopupWindow(this.roomActivity, tip, new DailyTasksLauncher(this)));
                break;
            }
            case 2:
            {
                String tip = !this.prizeClaimed && this.hasTaskReward
                        && MessageCenter.getInstance().getMmoney() <= MessageState.getInstance().getTimestamp()
                        ? this.roomActivity.getString(R.string.goto_Interact_tips)
                        : this.roomActivity.getString(R.string.goto_Interact_tips2);
                this.roomActivity.showPopup(101, new ConfirmPopupWindow(this.roomActivity, tip, new FriendGiftLauncher(this)));
                break;
            }
            case 3:
            {
                String tip = !this.prizeClaimed && this.hasTaskReward
                        && MessageCenter.getInstance().getMmoney() <= MessageState.getInstance().getTimestamp()
                        ? this.roomActivity.getString(R.string.goto_Interact_tips)
                        : this.roomActivity.getString(R.string.goto_Interact_tips2);
                this.roomActivity.showPopup(108, new ConfirmPopupWindow(this.roomActivity, tip, new FriendInviteLauncher(this)));
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * When showLoading is true, the market loading string is passed as the message; otherwise the
     * message is null. A null callback means the task dispatches nothing.
     */
    public void showLoadingAndRun(ServiceCallback callback, boolean showLoading)
    {
        SyncTaskLauncher.start(this.roomActivity, showLoading ? LanveriaApp.getInstance().getString(R.string.php_loading_market) : null, true, new LoadInitTask(this, callback));
    }
    
    @Override
    public int getCount()
    {
        return this.rewardItems == null ? 0 : this.rewardItems.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Rows are recycled. Only a fresh row inflates the layout and caches its views in a
        // ViewHolder tag; a reused row gets them back from that tag.
        if (convertView == null)
        {
            holder = new ViewHolder(this);
            convertView = ((LayoutInflater)this.roomActivity.getSystemService("layout_inflater")).inflate(R.layout.bankrupt_reward_listview_item, null, false);
            holder.icon = (ImageView)convertView.findViewById(R.id.bankrupt_listItem_img);
            holder.description = (TextView)convertView.findViewById(R.id.bankrupt_listItem_decs);
            holder.button = (Button)convertView.findViewById(R.id.bankrupt_listItem_bt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        
        RewardItem item = (RewardItem)this.rewardItems.get(position);
        // A bitmap comes back only if one is already available. Otherwise the placeholder is
        // shown, and imageCallback redraws the list when the image arrives.
        Bitmap bitmap = PrefsCache.loadBitmapAsync(item.imageUrl, this.imageCallback);
        if (bitmap != null)
        {
            holder.icon.setImageBitmap(bitmap);
        } else {
            holder.icon.setImageResource(R.drawable.lanveria_moren);
        }
        
        // Button colour: type 4 (coin purchase) is orange, a claimed type-1 prize is gray, and
        // everything else is green.
        if (item.type == 4)
        {
            holder.button.setBackgroundResource(R.drawable.orange_button_9);
        } else if (item.type == 1 && this.prizeClaimed) {
            holder.button.setBackgroundResource(R.drawable.gray_button_9);
        } else {
            holder.button.setBackgroundResource(R.drawable.green_button_9);
        }
        
        // Drawing a type-1 row is what marks the list as having a task reward for showTipDialog.
        if (item.type == 1)
        {
            this.hasTaskReward = true;
        }
        
        // Only the text before the first '*' is shown
        Spanned spanned = Html.fromHtml(item.description.split("\\*")[0]);
        holder.description.setText(spanned);
        
        if (item.type == 1 && this.prizeClaimed)
        {
            holder.button.setText(R.string.got_prize);
        } else {
            holder.button.setText(item.buttonTitle);
        }
        
        // Row data is kept on the button's tags because recycled buttons get rebound. The list tag
        // is this adapter's own list, so edits made in applyPrizeResult change what is shown.
        holder.button.setOnTouchListener(this.touchListener);
        holder.button.setTag(R.id.item_goods_tag, item);
        holder.button.setTag(R.id.list_goods_tag, this.rewardItems);
        holder.button.setTag(R.id.position_tag, Integer.valueOf(position));
        holder.button.setOnClickListener(new RewardClickListener(this));
        return convertView;
    }
}
