/*
 * Picks one of five popup animation styles at random, each with the same chance.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;

import java.util.Random;

public class RandomPopupAnimation {
	
	public int pickRandomStyle()
	{
		//TD:1/5, TR:1/5, LD:1/5, LR:1/5, BS:1/5
		int value = new Random().nextInt(10);
		// A new Random is created per call. nextInt(10) gives 0 to 9, split into five bands of two
		// values each; for example, 5 selects the ld style.
		if(value < 2)
		{
			return R.style.PopupAnimation_td;
		}
		else if(value >= 2 && value < 4)
		{
			return R.style.PopupAnimation_tr;
		}
		else if(value >= 4 && value < 6)
		{
			return R.style.PopupAnimation_ld;
		}
		else if(value >= 6 && value < 8)
		{
			return R.style.PopupAnimation_lr;
		}
		else if(value >= 8 && value < 10)
		{
			return R.style.PopupAnimation_bs;
		}
		else
		{
			return R.style.PopupAnimation_td;
		}

	}
	

}
