/*
 * Loads the captcha image for VerifyPopup. doInBackground downloads it into owner.bitmap from
 * imageUrl with "&isnew=1" appended as is. onPostExecute then shows it, hides the spinner and
 * rebuilds a fresh grid with an empty code, and shows a failure banner when the download returned
 * null.
 */
package com.solratro;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.php.PhpRequest;

class VerifyImageTask extends BackgroundTask {

    final VerifyPopup owner;

    VerifyImageTask(VerifyPopup owner) {
        this.owner = owner;
    }

    @Override
    public void doInBackground() {
        owner.bitmap = PhpRequest.downloadBitmap(owner.imageUrl + "&isnew=1");
    }

    @Override
    public void onPostExecute() {
        if (owner.bitmap == null) {
            LanveriaApp.getInstance().showBanner(
                    owner.mActivity.getString(R.string.load_verify_image_fail));
        }

        owner.verifyImage.setBackgroundDrawable(new BitmapDrawable(
                owner.bitmap));
        owner.loadingBar.setVisibility(View.GONE);
        // hasSelection and the refresh label are left as they were; only the code and the cell
        // highlights are reset.
        owner.selectedCode = "";
        owner.clickLayout.removeAllViews();
        owner.buildGrid();
    }

    @Override
    public void onCancelled() {
    }

}
