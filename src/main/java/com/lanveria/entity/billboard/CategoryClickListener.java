/*
 * Item click handler for the category list that CategoryFetchCallback installs. Positions 0 to 2
 * each open BillboardSubActivity with a category extra and finish the current activity; any other
 * position does nothing.
 */
package com.lanveria.entity.billboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
    final CategoryFetchCallback parent;

    CategoryClickListener(CategoryFetchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,
            View view, int position, long id) {
        // The category extra is the position plus one; for example, a tap on the third row
        // (position 2) opens the sub-board with category 3. Because the activity finishes after
        // startActivity, going back from the sub-board does not return to this screen.
        switch (position) {
        default:
            break;
        case 0:
            com.umeng.analytics.b.g(parent.activity,"btn_property_board", "总资产排行榜");
            Intent assetsIntent = new Intent(parent.activity,
                    BillboardSubActivity.class);
            assetsIntent.putExtra("com.lanveria.category", 1);
            parent.activity.startActivity(assetsIntent);
            parent.activity.finish();
            break;

        case 1:
            com.umeng.analytics.b.g(parent.activity, "btn_win_board", "大赢家排行榜");
            Intent winnerIntent = new Intent(parent.activity,
                    BillboardSubActivity.class);
            winnerIntent.putExtra("com.lanveria.category", 2);
            parent.activity.startActivity(winnerIntent);
            parent.activity.finish();
            break;

        case 2:
            com.umeng.analytics.b.g(parent.activity, "btn_king_of_gambler_board", "赌王排行榜");
            Intent gamblerIntent = new Intent(parent.activity,
                    BillboardSubActivity.class);
            gamblerIntent.putExtra("com.lanveria.category", 3);
            parent.activity.startActivity(gamblerIntent);
            parent.activity.finish();
        }
    }
}
