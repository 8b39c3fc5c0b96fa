/*
 * Feeds the invite window's grid from a SparseArray whose keys are drawable ids and whose values
 * are labels; each grid cell shows the icon and text at its index.
 */
package com.solratro;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

/**
 * 邀请方式列表适配器
 *
 */
class InviteAdapter extends BaseAdapter
{
   final InviteWindow popup;

   // 声明成员变量
   /**
    * 上下文
    */
   private Context context;
   /**
    * 列表数据
    */
   private SparseArray items;

   public InviteAdapter(InviteWindow inviteWindow, Context context2,
      SparseArray items2)
   {
      super();
      this.popup = inviteWindow;
      this.context = context2;
      this.items = items2;
   }
   @Override
   public int getCount()
   {
      // Returns the number of entries, or -1 if reading the size throws.
      int result = -1;
      try {
         result = items.size();
      } catch (Exception e) {
      }
      return result;
   }

   @Override
   public Object getItem(int arg0)
   {
      // Position lookups go through getItemMap rather than getItem.
      return null;
   }

   @Override
   public long getItemId(int position)
   {
      return 0;
   }

   @Override
   public View getView(int arg0, View arg1, ViewGroup arg2)
   {
      LayoutInflater inflater = (LayoutInflater) context
         .getSystemService("layout_inflater");
      // Reuses a recycled cell when the grid supplies one; the new cell is inflated against the
      // grid only to get its layout params, not attached to it.
      if (arg1 == null)
      {
         arg1 = inflater.inflate(R.layout.choose_invite_item,
            popup.grid, false);
      }
      ImageView method_icon = (ImageView) arg1.findViewById(R.id.method_icon);
      TextView method_text = (TextView) arg1.findViewById(R.id.method_text);
      // The key itself is the drawable resource id, so the icon comes straight from keyAt.
      method_icon.setBackgroundResource(items.keyAt(arg0));
      method_text.setText((CharSequence) items.valueAt(arg0));
      return arg1;
   }

   /**
    * 返回图标与文字表
    */
   public SparseArray getItemMap()
   {
      return items;
   }
}
