/*
 * Callback for the summary fetch that TabClickListener starts after disabling billboardTab. reset
 * builds and shows the category list from the fetched top entries. Every other method re-enables
 * billboardTab, and all of them except load show a banner: the raw message in debug mode,
 * otherwise a string resource. load also calls the activity's back.
 */
package com.lanveria.entity.billboard;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

class CategoryFetchCallback implements ServiceCallback {
    final BillboardActivity activity;

    CategoryFetchCallback(BillboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(String key) {
        activity.billboardTab.setEnabled(true);
        activity.back();
    }

    @Override
    public void onFailure(int status, String message) {
        activity.billboardTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.net_error));
        }
    }

    @Override
    public void remove2(String message) {
        activity.billboardTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.json_err));
        }
    }

    /**
     * Releases any previous CategoryAdapter, then builds a new one from getTopEntries, which never
     * returns null. It selects tab 0, shows the category list and hides the achievement list.
     * billboardTab stays disabled and achievementTab is enabled. The item click listener is
     * attached after refresh.
     */
    @Override
    public void reset() {
        Logger.d("Kvl", new StringBuilder("Category==null?")
				.append(activity.categoryAdapter == null).append(" Fetch Category Succeed")
				.toString());
        if (activity.categoryAdapter != null) {
            activity.categoryAdapter.release();
        }
        activity.categoryAdapter = new CategoryAdapter(activity, activity.billboardManager.getTopEntries());
        activity.categoryList.setAdapter(activity.categoryAdapter);
        activity.tabIndicator.select(0);
        this.activity.achievementTab.setEnabled(true);
        this.activity.billboardTab.setEnabled(false);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. This swap is the reverse of the one
        // ListBuildCallback.reset makes.
        this.activity.categoryList.setVisibility(0);
        this.activity.achievementList.setVisibility(4);
        activity.categoryAdapter.refresh();
        activity.categoryList
                .setOnItemClickListener(new CategoryClickListener(this));
    }

    @Override
    public void save() {
        LanveriaApp.getInstance().showBanner(activity.getString(R.string.fail));
        activity.billboardTab.setEnabled(true);
    }

    @Override
    public void saveItem(String message) {
        activity.billboardTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.net_error));
        }
    }
}
