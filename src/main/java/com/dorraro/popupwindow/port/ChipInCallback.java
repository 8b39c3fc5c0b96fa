/*
 * Folds each player passed in by MessageCenter.forEachPlayer into the popup's lowestBet, keeping
 * the smallest current-bet-plus-chips total seen so far; ChipInPopup.refreshAmountText starts this
 * pass when its bet range has collapsed.
 */
package com.dorraro.popupwindow.port;

import com.dorraro.message.MessageListener;
import com.dorraro.message.RoomPlayer;

class ChipInCallback implements MessageListener {

    final ChipInPopup popup;

    ChipInCallback(ChipInPopup p) {
        popup = p;
    }

    @Override
    public boolean onPlayer(int msgId, RoomPlayer player) {
        // A null player counts as a total of 0.
        long allChip = 0;
        if (player != null) {
            // Both fields are read under the player's lock so the sum matches one consistent
            // state.
            synchronized (player) {
                allChip = player.getCurrentBet() + player.getChips();
            }
        }

        // A lowestBet of 0 means no total recorded yet, so the first total replaces it; totals 500
        // then 300 leave 300.
        if (popup.lowestBet == 0) {
            popup.lowestBet = allChip;
        } else {
            popup.lowestBet = (popup.lowestBet <= allChip) ? popup.lowestBet : allChip;
        }

        return true;
    }
}
