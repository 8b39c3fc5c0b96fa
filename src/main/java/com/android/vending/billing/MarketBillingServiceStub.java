/*
 * Binder server stub for the single sendRequest call. The constructor registers this object under
 * the descriptor. asInterface hands back that local object or wraps a remote binder in a proxy.
 * onTransact decodes each incoming request, runs the subclass's sendRequest and writes its reply.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarketBillingServiceStub extends Binder implements
		MarketBillingService {

	private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";
	static final int TRANSACTION_sendRequest = 1;

	public MarketBillingServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static MarketBillingService asInterface(IBinder binder) {
		if (binder == null)
			return null;
		IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
		// A local object is returned directly, so in-process calls skip marshalling; any other
		// binder goes through the proxy.
		if (iinterface != null && iinterface instanceof MarketBillingService)
			return (MarketBillingService) iinterface;
		else
			return new MarketBillingServiceProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
			throws RemoteException {
		switch (i) {
		default:
			return super.onTransact(i, parcel, parcel1, j);

		case 1598968902:
			parcel1.writeString(DESCRIPTOR);
			return true;

		case TRANSACTION_sendRequest:
			parcel.enforceInterface(DESCRIPTOR);
			Bundle bundle;
			Bundle bundle1;
			// A leading int flags whether a Bundle follows, so a 0 delivers null to sendRequest,
			// and the reply uses the same flag scheme.
			if (0 != parcel.readInt())
				bundle = Bundle.CREATOR.createFromParcel(parcel);
			else
				bundle = null;
			bundle1 = sendRequest(bundle);
			parcel1.writeNoException();
			if (bundle1 != null) {
				parcel1.writeInt(1);
				bundle1.writeToParcel(parcel1, 1);
			} else {
				parcel1.writeInt(0);
			}
			return true;
		}
	}
}
