/*
 * One click handler shared by VerifyPopup's commit button, refresh button and every grid cell,
 * which it tells apart by identity. Commit sends selectedCode to the listener, and refresh either
 * clears the selection or reloads the image. Any other view is treated as a cell whose id is
 * appended to selectedCode.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;

class VerifyClickListener implements View.OnClickListener {

    final VerifyPopup owner;

    VerifyClickListener(VerifyPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v == owner.commitButton) {
            if (owner.listener != null) {
                // Commit stays disabled until show, onVerifyFail or onVerifyRetry enables it
                // again; with no listener set, nothing happens.
                owner.commitButton.setEnabled(false);
                owner.listener.submitCode(owner.selectedCode);
            }
        } else if (v.equals(owner.refreshButton)) {
            if (owner.hasSelection) {
                owner.resetSelection();
            } else {
                owner.loadImage();
            }
        } else {
            // 点击格子，记录格子编号
            owner.hasSelection = true;
            owner.refreshButton.setText(owner.mActivity
                    .getString(R.string.verify_clean));
            v.setBackgroundResource(R.drawable.verify_selected);
            // The id is appended as decimal text, and repeats are kept: tapping cell 6, then 1,
            // then 6 again gives "616".
            owner.selectedCode += v.getId();
        }

    }

}
