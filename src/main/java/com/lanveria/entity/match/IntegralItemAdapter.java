/*
 * Backs the exchange list. Each row shows an item's title, a colored HTML description built from
 * minPlayers, maxPlayers and the activity's descItems strings, an icon and an exchange button.
 * getView reuses rows through an ItemViewHolder kept as the row's tag. It tags the button with its
 * position so ExchangeClickListener can find the item, and it grays the button under the same rule
 * the listener enforces. One click listener and one ShareCallback are shared by all rows, and
 * selectedItem carries the tapped item from the click to the share callback.
 */
package com.lanveria.entity.match;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.login.LoginType;

import java.util.List;

class IntegralItemAdapter extends BaseAdapter
{
    /**
     * The owning screen; its descItems are read while binding, and its controller loads icons and
     * performs exchanges.
     */
    final ChangeIntegralActivity activity;
    LanveriaActivity lanveriaActivity;
    /**
     * Compared with each item's minPlayers both when drawing the button and on click. It is set
     * from the constructor argument, and nothing in this class updates it.
     */
    int userIntegral;

    /**
     * Built during field initialization with this adapter, so one instance serves every row.
     */
    private View.OnClickListener clickListener = new ExchangeClickListener(this);
    ServiceCallback shareCallback = new ShareCallback(this);
    /**
     * Written by ExchangeClickListener before a popup opens and read by ShareCallback after a
     * successful exchange; it stays null until the first accepted tap.
     */
    MatchInfo selectedItem;
    private LayoutInflater inflater;
    private List items;
    /**
     * Holds the holder of the row being bound; it is reassigned at the start of every getView
     * call.
     */
    private ItemViewHolder viewHolder;

    public IntegralItemAdapter(ChangeIntegralActivity activity, LanveriaActivity lanveriaActivity, List items, int integral)
    {
        this.activity = activity;
        this.lanveriaActivity = lanveriaActivity;
        this.items = items;
        userIntegral = integral;
        this.inflater = LayoutInflater.from(lanveriaActivity);
    }

    public MatchInfo getItemAt(int position)
    {
        // Casts the element to MatchInfo, so the list must hold only MatchInfo objects; an
        // out-of-range position throws from the list.
        return (MatchInfo) items.get(position);
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        if (v == null)
        {
            v = inflater.inflate(R.layout.change_integral_item, null);

            viewHolder = new ItemViewHolder(this);
            viewHolder.icon = (ImageView) v.findViewById(R.id.integral_item_image);
            viewHolder.title = (TextView) v.findViewById(R.id.integral_item_title);
            viewHolder.description = (TextView) v.findViewById(R.id.integral_item_desc);
            viewHolder.exchangeButton = (Button) v.findViewById(R.id.integral_item_change);

            // The holder is stored as the row tag so a recycled row skips the findViewById
            // lookups.
            v.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ItemViewHolder) v.getTag();
        }

        MatchInfo stageItem = getItemAt(position);
        viewHolder.title.setText(stageItem.title);

        // The login method picks the description format. The five named cases need at least two
        // descItems, and every other method needs exactly three.
        LoginType loginMethod = LanveriaApp.getLoginMethod();
        String des = null;
        Spanned desSpanned = null;
        switch (loginMethod)
        {
            case FB_VN:
            {
                if (activity.descItems.length > 1) {
                    // FB_VN alone puts a space after minPlayers. For example, minPlayers 100,
                    // maxPlayers 5 and descItems {"a","b"} give yellow "100 a", two non-breaking
                    // spaces, then green "b:5".
                    des = "<font color=\"#ffbf36\">" + stageItem.minPlayers + " " + activity.descItems[0] + "</font>"
                            + "<font  color=\"#1dcc00\">&nbsp;&nbsp;" + activity.descItems[1] + ":" + stageItem.maxPlayers + "</font>";
                    desSpanned = Html.fromHtml(des);
                }
                break;
            }
            case FB_DE:
            {
                if (activity.descItems.length > 1) {
                    // Same as FB_VN without the space, so 100 and "a" give "100a".
                    des = "<font color=\"#ffbf36\">" + stageItem.minPlayers + activity.descItems[0] + "</font>"
                            + "<font  color=\"#1dcc00\">&nbsp;&nbsp;" + activity.descItems[1] + ":" + stageItem.maxPlayers + "</font>";
                    desSpanned = Html.fromHtml(des);
                }
                break;
            }
            case FB_PT:
            {
                if (activity.descItems.length > 1) {
                    des = "<font color=\"#ffbf36\">" + stageItem.minPlayers + activity.descItems[0] + "</font>"
                            + "<font  color=\"#1dcc00\">&nbsp;&nbsp;" + activity.descItems[1] + ":" + stageItem.maxPlayers + "</font>";
                    desSpanned = Html.fromHtml(des);
                }
                break;
            }
            case FB_EN:
            {
                if (activity.descItems.length > 1) {
                    des = "<font color=\"#ffbf36\">" + stageItem.minPlayers + activity.descItems[0] + "</font>"
                            + "<font  color=\"#1dcc00\">&nbsp;&nbsp;" + activity.descItems[1] + ":" + stageItem.maxPlayers + "</font>";
                    desSpanned = Html.fromHtml(des);
                }
                break;
            }
            case FB_ID:
            {
                if (activity.descItems.length > 1) {
                    des = "<font color=\"#ffbf36\">" + stageItem.minPlayers + activity.descItems[0] + "</font>"
                            + "<font  color=\"#1dcc00\">&nbsp;&nbsp;" + activity.descItems[1] + ":" + stageItem.maxPlayers + "</font>";
                    desSpanned = Html.fromHtml(des);
                }
                break;
            }
            default :
            {
                // maxPlayers sits between the second and third strings, so descItems {"a","b","c"}
                // with 100 and 5 give "100a" then "b5c".
                if (activity.descItems.length == 3) {
                    des = "<font color=\"#ffbf36\">" + stageItem.minPlayers + activity.descItems[0] + "</font>"
                            + "<font  color=\"#1dcc00\">&nbsp;&nbsp;" + activity.descItems[1] + stageItem.maxPlayers + activity.descItems[2] + "</font>";
                    desSpanned = Html.fromHtml(des);
                }
                break;
            }
        }

        // When descItems is too short for the case, desSpanned stays null and the text is cleared,
        // so no stale text from a recycled row remains.
        viewHolder.description.setText(desSpanned);

        // For type 0 the description holds the icon URL. A cached bitmap is used first; otherwise
        // the icon is cleared and ImageLoadCallback sets it once the download finishes, if the
        // row still shows this item (the icon's tag). Types other than 0 and 1 leave the recycled
        // icon as it was.
        viewHolder.icon.setTag(stageItem.description);
        if (stageItem.type == 0)
        {
            Bitmap bitmap = PrefsCache.loadBitmap(stageItem.description);
            if (bitmap != null)
            {
                viewHolder.icon.setImageBitmap(bitmap);
            }
            else
            {
                viewHolder.icon.setImageDrawable(null);
                // Each bind that misses the cache starts a new download, so rebinding an uncached
                // row before its download finishes starts another one.
                activity.controller.loadImage(new ImageLoadCallback(
                        activity, stageItem.description, viewHolder.icon), stageItem.description);
            }
        }
        else if (stageItem.type == 1)
        {
            viewHolder.icon.setImageResource(R.drawable.gift_image);
        }

        // Rewritten on every bind because a recycled row's button still carries its previous
        // position.
        viewHolder.exchangeButton.setTag(position);
        // Same rule ExchangeClickListener checks. The gray style is only visual, and the button
        // still receives the click listener below.
        if (userIntegral < stageItem.minPlayers || stageItem.maxPlayers <= 0)
        {
            viewHolder.exchangeButton.setBackgroundResource(R.drawable.gray_button_9);
            viewHolder.exchangeButton.setTextColor(Color.BLACK);
        }
        else
        {
            viewHolder.exchangeButton.setBackgroundResource(R.drawable.orange_button_9);
            viewHolder.exchangeButton.setTextColor(Color.rgb(117, 6, 3));
        }
        viewHolder.exchangeButton.setOnClickListener(clickListener);

        return v;
    }

}
