package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.PrefsCache;

/**
 * Callback for one row icon of a MarketBuyDetailsAdapterFb. reset() looks the URL up in PrefsCache
 * and, when a bitmap is found, sets it on the given ImageView and redraws the list.
 */
class ImageLoadCallback implements ServiceCallback {
      final MarketBuyDetailsAdapterFb adapter;
      private String imageUrl;
      private ImageView imageView;

      public ImageLoadCallback( MarketBuyDetailsAdapterFb marketbuydetailsadapter, String s, ImageView imageview) {
         this.adapter = marketbuydetailsadapter;
         this.imageUrl = s;
         this.imageView = imageview;
      }

      @Override
      public void load(String s) {
      }

      @Override
      public void onFailure(int i, String s) {
      }

      @Override
      public void remove2(String s) {
      }

      @Override
      public void reset() {
        
         Bitmap bitmap = PrefsCache.loadBitmap(imageUrl);
         if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            adapter.notifyDataSetChanged();
            return;
         }
         // On a cache miss, the URL's entry in the adapter's loadingIcons map is set to false.
         adapter.loadingIcons.put(imageUrl, false);
      }

      @Override
      public void save() {
      }

      @Override
      public void saveItem(String s) {
      }
   }
