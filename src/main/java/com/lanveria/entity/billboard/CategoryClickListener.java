package com.lanveria.entity.billboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Rows 0, 1 and 2 open BillboardSubActivity with category extra 1, 2 or 3, which is the position
 * plus one. This activity then finishes, so it does not stay beneath the new one. Other positions
 * do nothing.
 */
class CategoryClickListener implements AdapterView.OnItemClickListener {
    final CategoryFetchCallback parent;

    CategoryClickListener(CategoryFetchCallback paramCategoryFetchCallback) {
        this.parent = paramCategoryFetchCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView,
            View paramView, int paramInt, long paramLong) {
        switch (paramInt) {
        default:
            break;
        case 0:
            com.umeng.analytics.b.g(parent.activity,"btn_property_board", "总资产排行榜");
            Intent localIntent1 = new Intent(parent.activity,
                    BillboardSubActivity.class);
            localIntent1.putExtra("com.lanveria.category", 1);
            parent.activity.startActivity(localIntent1);
            parent.activity.finish();
            break;

        case 1:
            com.umeng.analytics.b.g(parent.activity, "btn_win_board", "大赢家排行榜");
            Intent localIntent2 = new Intent(parent.activity,
                    BillboardSubActivity.class);
            localIntent2.putExtra("com.lanveria.category", 2);
            parent.activity.startActivity(localIntent2);
            parent.activity.finish();
            break;

        case 2:
            com.umeng.analytics.b.g(parent.activity, "btn_king_of_gambler_board", "赌王排行榜");
            Intent localIntent3 = new Intent(parent.activity,
                    BillboardSubActivity.class);
            localIntent3.putExtra("com.lanveria.category", 3);
            parent.activity.startActivity(localIntent3);
            parent.activity.finish();
        }
    }
}
