/*
 * Loads the icon for one row of the detail adapter off the UI thread, stores a drawable on the
 * entry and then asks the adapter to schedule a refresh. The entry's state is set to 6 before the
 * load and to 7 once customIcon is set.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanveria.common.BackgroundTask;

class RankIconTask extends BackgroundTask
{
  final DetailAdapter adapter;
  private final int position;

  RankIconTask(DetailAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void doInBackground() {
    RankEntry entry = (RankEntry)this.adapter.items.get(this.position);
    entry.setState(6);
    Bitmap bitmap = this.adapter.loadThumbnail(this.adapter.cacheKey(this.position), entry.iconUrl);
    if (bitmap != null)
      entry.customIcon = new BitmapDrawable(this.adapter.activity.getResources(), bitmap);
    else
      entry.customIcon = (entry.gender == 1 ? this.adapter.defaultFemaleIcon : this.adapter.defaultMaleIcon);
    entry.setState(7);
  }

  @Override
  public void onCancelled() {
  }

  @Override
  public void onPostExecute() {
    this.adapter.scheduleRefresh();
  }
}
