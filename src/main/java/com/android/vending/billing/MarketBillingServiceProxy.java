package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of the binder: writes a request Bundle to the remote service and reads its reply,
 * in the layout MarketBillingServiceStub unpacks.
 */
class MarketBillingServiceProxy implements MarketBillingService {
	private final IBinder remote;

	MarketBillingServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public Bundle sendRequest(Bundle bundle) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.android.vending.billing.IMarketBillingService");
			if (bundle != null) {
				data.writeInt(1);
				bundle.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(MarketBillingServiceStub.TRANSACTION_sendRequest, data, reply, 0);
			reply.readException();
			return 0 != reply.readInt() ? Bundle.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
