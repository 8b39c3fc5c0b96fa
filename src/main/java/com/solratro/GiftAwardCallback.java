/*
 * Turns the outcome of the gift-bag reward request into feedback for the user, with each
 * RequestCallback method showing a toast or banner through LanveriaApp. Only reset reads shared
 * state: the giftStatus that GiftBagPopup.parseResponse stored on the same popup during the
 * background request.
 */
package com.solratro;

import com.lanveria.RequestCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class GiftAwardCallback implements RequestCallback {

    /**
     * Popup that RegGiftTask also holds; its giftStatus is what reset checks.
     */
    final GiftBagPopup popup;

    GiftAwardCallback(GiftBagPopup popup) {
        this.popup = popup;
    }

    @Override
    public void saveItem(String message) {
        // Debug builds show the raw message, and other builds show only the generic network-error
        // text.
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    LanveriaApp.getInstance().getString(R.string.net_error));
        }
    }

    @Override
    public void reset() {
        // Only a giftStatus of 1 counts as success; any other value, including the initial 0 left
        // when parsing never ran, shows the fail banner.
        if (popup.giftStatus == 1) {
            LanveriaApp.getInstance().showToast(
                    popup.activity.getString(R.string.giftbag_getreward_success_tips));
        } else {
            LanveriaApp.getInstance().showBanner(
                    LanveriaApp.getInstance().getString(R.string.fail));
        }
    }

    @Override
    public void remove2(String message) {
        LanveriaApp.getInstance().showBanner(
                LanveriaApp.getInstance().getString(R.string.json_err));
    }

    @Override
    public void onFailure(int statusCode, String error) {
        LanveriaApp.getInstance().showBanner(
                LanveriaApp.getInstance().getString(R.string.net_error));
    }

    @Override
    public void load(String bytes) {

    }

    @Override
    public void save() {

        LanveriaApp.getInstance().showBanner(
                LanveriaApp.getInstance().getString(R.string.fail));
    }
}
