/*
 * Receives the result of the alert shown after a card order; both values are ignored.
 */
package com.solratro;

import com.lanveria.common.DialogResultListener;

class CardOrderResultListener implements DialogResultListener {
    final CardOrderTask task;

    CardOrderResultListener(CardOrderTask cardordertask) {
        task = cardordertask;
    }

    @Override
    public void onResult(int i, int j) {

    }
}
