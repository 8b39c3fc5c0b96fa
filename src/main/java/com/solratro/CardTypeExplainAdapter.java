/*
 * Renders one list row per player in the card-type explanation popup, showing each player's name,
 * hand-type name and the five cards of their best hand. It reads the owner popup's playerList and
 * activity on every call rather than keeping its own copy, so it relies on CardTypeExplainPopup
 * having filled bestHoleCards, bestPublicCards and cardTypeName before the list is drawn. Rows are
 * recycled through CardTypeExplainHolder, which is stored as the row view's tag.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.entity.PlayerCardInfo;
import com.dorraro.config.ImageIds;

/** ***************************** 牌型解读listview adapter *************************** */
class CardTypeExplainAdapter extends BaseAdapter {
	
	/**
	 * Popup that owns the player list and host activity; every row lookup goes through it.
	 */
	final CardTypeExplainPopup owner;
	Context context;
	
	public CardTypeExplainAdapter(CardTypeExplainPopup cardTypeExplainPopup, Context ctx) {
		super();
		this.owner = cardTypeExplainPopup;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the list draws empty rather than failing.
		return owner.playerList == null ? 0 : owner.playerList.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.playerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CardTypeExplainHolder holder;
		// Inflate and look up child views only for a new row; a recycled row gets its cached
		// holder back from the tag, so tag and holder must always be set together.
		if (convertView == null) {
			holder = new CardTypeExplainHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.cardtypejiedu_item,
					null);
			holder.nameView = (TextView) convertView.findViewById(R.id.username);
			holder.cardTypeView = (TextView) convertView.findViewById(R.id.cardtype);
			holder.bestCardView1 = (ImageView) convertView.findViewById(R.id.bestcard1); 
			holder.bestCardView2 = (ImageView) convertView.findViewById(R.id.bestcard2); 
			holder.bestCardView3 = (ImageView) convertView.findViewById(R.id.bestcard3);
			holder.bestCardView4 = (ImageView) convertView.findViewById(R.id.bestcard4);
			holder.bestCardView5 = (ImageView) convertView.findViewById(R.id.bestcard5);
			holder.addCardView0 = (ImageView) convertView.findViewById(R.id.bestcard_add0);
			holder.addCardView1 = (ImageView) convertView.findViewById(R.id.bestcard_add1);
			holder.addCardView2 = (ImageView) convertView.findViewById(R.id.bestcard_add2);

			convertView.setTag(holder);
		} else {
			holder = (CardTypeExplainHolder) convertView.getTag();
		} 
		
		// Backgrounds alternate, even rows using the first drawable and odd rows the second; both
		// branches set it because a recycled view may carry the other one.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.cardtypejiedu_content_bg);
		} else {
			convertView.setBackgroundResource(R.drawable.cardtypejiedu_content_bg2);
		}
		// Items are raw PlayerCardInfo objects, so the cast depends on the popup putting only that
		// type in the list.
		PlayerCardInfo data = (PlayerCardInfo) owner.playerList.get(position);
		if (data.isSelf) {
			holder.nameView.setText(owner.activity.getString(R.string.cardtypejiedu_playerself));
		} else {
			holder.nameView.setText(data.nickName);
		}
		holder.cardTypeView.setText(data.cardTypeName);
		// The five slots are filled with hole cards first, then public cards, and the count of
		// hole cards picks the branch: with one hole card, slot 1 holds it and slots 2 to 5 take
		// public cards 0 to 3. Each branch also checks that enough public cards exist to make five
		// in total.
		switch (data.bestHoleCards.size()) {
		case 0:
			if (data.bestPublicCards.size() >= 5) {
				holder.bestCardView1.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(0)));
				holder.bestCardView2.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(1)));
				holder.bestCardView3.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(2)));
				holder.bestCardView4.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(3)));
				holder.bestCardView5.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(4)));
				// Exactly one marker is shown per filled row, and its index equals the number of
				// hole cards used (0, 1 or 2).
				holder.addCardView0.setVisibility(View.VISIBLE);
				holder.addCardView1.setVisibility(View.GONE);
				holder.addCardView2.setVisibility(View.GONE);
			}
			break;
		case 1:
			if (data.bestPublicCards.size() >= 4) {
				holder.bestCardView1.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestHoleCards.get(0)));
				holder.bestCardView2.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(0)));
				holder.bestCardView3.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(1)));
				holder.bestCardView4.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(2)));
				holder.bestCardView5.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(3)));
				holder.addCardView0.setVisibility(View.GONE);
				holder.addCardView1.setVisibility(View.VISIBLE);
				holder.addCardView2.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (data.bestPublicCards.size() >= 3) {
				holder.bestCardView1.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestHoleCards.get(0)));
				holder.bestCardView2.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestHoleCards.get(1)));
				holder.bestCardView3.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(0)));
				holder.bestCardView4.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(1)));
				holder.bestCardView5.setBackgroundResource(ImageIds.getCardResId((Integer) data.bestPublicCards.get(2)));
				holder.addCardView0.setVisibility(View.GONE);
				holder.addCardView1.setVisibility(View.GONE);
				holder.addCardView2.setVisibility(View.VISIBLE);
			}
			break;
		// More than two hole cards matches no branch, and the row's card images and markers are
		// left as they were.
		default:
			break;
		}
		return convertView;
	}

}
