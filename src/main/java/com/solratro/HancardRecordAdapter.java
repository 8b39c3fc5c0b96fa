/*
 * Shows each hand-card record of the handcard popup as two cards, each with a suit icon and a
 * rank, plus an HTML description in two colors with the buy and win amounts. Rows reuse inflated
 * views through a RecordViewHolder kept in the view's tag. In each record map, "cardType1" and
 * "cardType2" are "suit#rank" strings, and "buy" and "win" are text. The description's wording
 * comes from the popup's winRecordTip, split on "#".
 */
package com.solratro;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

import java.util.Map;

class HancardRecordAdapter extends BaseAdapter {
    final HandcardPopup owner;

    HancardRecordAdapter(HandcardPopup popup) {
        this.owner = popup;
    }

    @Override
    public int getCount() {
        // The count reads owner.handcardList directly, so changes to that list show only after the
        // adapter is notified.
        return owner.handcardList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.handcardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder row;
        // Only a newly inflated row looks up its child views; a recycled row gets them back from
        // its tag.
        if (convertView == null) {
            convertView = owner.inflater.inflate(
                    R.layout.handcard_record_item1, null);
            row = new RecordViewHolder(this);
            row.type1Icon = (ImageView) convertView
                    .findViewById(R.id.type1_icon);
            row.type1Text = (TextView) convertView.findViewById(R.id.type1_text);
            row.type2Icon = (ImageView) convertView
                    .findViewById(R.id.type2_icon);
            row.type2Text = (TextView) convertView.findViewById(R.id.type2_text);
            row.recordDesc = (TextView) convertView
                    .findViewById(R.id.record_des);
            convertView.setTag(row);
        } else {
            row = (RecordViewHolder) convertView.getTag();
        }

        Map record = (Map) owner.handcardList.get(position);
        // Each card string needs a "#": for example, "hearts#12" splits into the suit "hearts" and
        // the rank "12", while a string without "#" makes type1[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] type1 = ((String) record.get("cardType1")).split("#");
        String[] type2 = ((String) record.get("cardType2")).split("#");

        String buy = (String) record.get("buy");
        String win = (String) record.get("win");
        String[] desc = owner.winRecordTip.split("#");

        // Ranks 11 to 14 are shown as J, Q, K and A; any other rank, such as "7", is shown as it
        // is.
        if (type1[1].equals("11"))
            row.type1Text.setText("J");
        else if (type1[1].equals("12"))
            row.type1Text.setText("Q");
        else if (type1[1].equals("13"))
            row.type1Text.setText("K");
        else if (type1[1].equals("14"))
            row.type1Text.setText("A");
        else
            row.type1Text.setText(type1[1]);
        if (type2[1].equals("11"))
            row.type2Text.setText("J");
        else if (type2[1].equals("12"))
            row.type2Text.setText("Q");
        else if (type2[1].equals("13"))
            row.type2Text.setText("K");
        else if (type2[1].equals("14"))
            row.type2Text.setText("A");
        else
            row.type2Text.setText(type2[1]);

        // winRecordTip must split into at least two parts: with parts "A" and "B" and a buy of
        // "500", the first colored part is "A$500B", and the second is "$" followed by the win
        // amount.
        String recordTip = desc[0] + "$" + buy + desc[1];
        String recordTip2 = "$" + win;
        String colorFont = "#759AE8";
        String colorFont2 = "#FFDE4B";
        // The string returned by colorPair is parsed with Html.fromHtml, so the description and
        // the win amount show in their two font colors.
        String tip = owner.colorPair(recordTip, colorFont, recordTip2,
                colorFont2);
        row.recordDesc.setText(Html.fromHtml(tip));

        // A suit outside the four names leaves the icon unchanged, so a recycled row can keep the
        // suit image of an earlier record.
        if (type1[0].equals("diamonds")) {
            row.type1Icon.setBackgroundResource(R.drawable.function_diamonds);
        } else if (type1[0].equals("clubs")) {
            row.type1Icon.setBackgroundResource(R.drawable.function_clubs);
        } else if (type1[0].equals("hearts")) {
            row.type1Icon.setBackgroundResource(R.drawable.function_hearts);
        } else if (type1[0].equals("spades")) {
            row.type1Icon.setBackgroundResource(R.drawable.function_spades);
        }

        if (type2[0].equals("diamonds")) {
            row.type2Icon.setBackgroundResource(R.drawable.function_diamonds);
        } else if (type2[0].equals("clubs")) {
            row.type2Icon.setBackgroundResource(R.drawable.function_clubs);
        } else if (type2[0].equals("hearts")) {
            row.type2Icon.setBackgroundResource(R.drawable.function_hearts);
        } else if (type2[0].equals("spades")) {
            row.type2Icon.setBackgroundResource(R.drawable.function_spades);
        }

        return convertView;
    }

}
