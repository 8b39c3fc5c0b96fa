/*
 * Serves a fixed list of page views to the expression ViewPager. It adds a page when asked for its
 * position and removes it when that page is destroyed. Each page view is also its own key object,
 * which isViewFromObject checks by identity.
 */
package com.solratro;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.List;

/**
 * 表情栏 PagerAdapter 初始化
 *
 *
 */
class ViewPagerAdapter extends PagerAdapter
{
   final ChatPopupWindow popup;

   private List pages;

   public ViewPagerAdapter(ChatPopupWindow chatPopupWindow, List pages)
   {
      super();
      this.popup = chatPopupWindow;
      this.pages = pages;
   }

   @Override
   public void destroyItem(View container, int arg1, Object obj)
   {
      // For positions past the list, the adapter instead removes the passed object, cast to
      // GridView.
      if (arg1 < pages.size())
      {
         ((ViewPager) container).removeView((View) pages
            .get(arg1));
      }
      else if (obj != null)
      {
         ((ViewPager) container).removeView((GridView) obj);
      }
   }

   @Override
   public int getCount()
   {
      return pages != null ? pages.size() : 0;
   }

   /**
    * 给页面赋值 
    */
   @Override
   public Object instantiateItem(View container, int position)
   {

      // A position outside the list adds nothing and returns the container itself.
      if (position < pages.size())
      {
         ((ViewPager) container)
            .addView(
               (View) pages.get(position), 0);
         return pages.get(position);
      }
      return container;
   }

   @Override
   public boolean isViewFromObject(View arg0, Object arg1)
   {
      return arg0 == arg1;
   }
}
