/*
 * Caches one list row's child views so a recycled row skips repeated findViewById calls: a name
 * and a card-type text, five best-card images, and three marker images, of which the adapter shows
 * only one at a time.
 */
package com.solratro;

import android.widget.ImageView;
import android.widget.TextView;

/** ***************************** 牌型解读listview item holder *************************** */
final class CardTypeExplainHolder {

	final CardTypeExplainAdapter owner;
	TextView nameView;

	TextView cardTypeView;

	ImageView bestCardView1, bestCardView2, bestCardView3;
	ImageView bestCardView4, bestCardView5;

	ImageView addCardView0, addCardView1, addCardView2;

	CardTypeExplainHolder(CardTypeExplainAdapter cardTypeExplainAdapter) {
		owner = cardTypeExplainAdapter;
	}
}
