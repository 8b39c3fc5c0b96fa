/*
 * One Binder-exposed call that takes a request Bundle and returns a reply Bundle, possibly
 * throwing RemoteException.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MarketBillingService extends IInterface {

	/**
	 * 设置请求的参数
	 * 
	 * @param bundle
	 *            以键值对传递参数
	 * @return Bundle
	 */
	Bundle sendRequest(Bundle bundle) throws RemoteException;

}
