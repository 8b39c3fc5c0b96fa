package com.lanveria.entity.match;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.ServiceCallback;

/**
 * The Class IntegralChangeCallback.
 */
class IntegralChangeCallback implements ServiceCallback
{
	
	/** The activity. */
	final ChangeIntegralActivity activity;

	/**
	 * Instantiates a new integral change callback.
	 *
	 * @param activity the activity
	 */
	IntegralChangeCallback(ChangeIntegralActivity activity)
	{
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.lanveria.ServiceCallback#load(java.lang.String)
	 */
	@Override
	public void load(String c)
	{
	}

	/* (non-Javadoc)
	 * @see com.lanveria.ServiceCallback#remove2(java.lang.String)
	 */
	@Override
	public void remove2(String c)
	{
		// remove2 and save show the json_err banner. saveItem shows network_err. load and
		// onFailure do nothing.
		LanveriaApp.getInstance().showBanner(activity.getString(R.string.json_err));	
	}

	/* (non-Javadoc)
	 * @see com.lanveria.ServiceCallback#reset()
	 */
	@Override
	public void reset()
	{
		// A reset reloads the screen through the activity's refreshData.
		activity.refreshData();
	}

	/* (non-Javadoc)
	 * @see com.lanveria.ServiceCallback#onFailure(int, java.lang.String)
	 */
	@Override
	public void onFailure(int i, String a)
	{
	}

	/* (non-Javadoc)
	 * @see com.lanveria.ServiceCallback#save()
	 */
	@Override
	public void save()
	{
		LanveriaApp.getInstance().showBanner(activity.getString(R.string.json_err));
	}

	/* (non-Javadoc)
	 * @see com.lanveria.ServiceCallback#saveItem(java.lang.String)
	 */
	@Override
	public void saveItem(String respond)
	{
		LanveriaApp.getInstance().showBanner(activity.getString(R.string.network_err));
	}
}
