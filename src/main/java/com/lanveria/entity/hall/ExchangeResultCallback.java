/*
 * Reports the result of redeeming a code. The caller sets the result code, the code string and a
 * type through the setters, and the service layer then calls reset() or saveItem(), both of which
 * read those fields. reset() passes an analytics label chosen by PrefsCache.defaultMode and the
 * result code, then shows either a PrizeResultPopup under id 101 or an animated toast about an
 * invalid code. saveItem() shows the popup with the network error text in place of the code.
 */
package com.lanveria.entity.hall;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.ServiceCallback;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.solratro.PrizeResultPopup;

public class ExchangeResultCallback implements ServiceCallback {
    /**
     * Stays 0 until setResultCode runs, and 0 falls into the final else branches of reset(), so it
     * gets the failure label and a toast.
     */
    private int resultCode;
    private String exchangeCode;
    private int type;
    final HallActivity activity;
    
    public ExchangeResultCallback(HallActivity activity) {
    	this.activity = activity;
	}

    @Override
    public void onFailure(int statusCode, String error) {
    }

    public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}
    
	@Override
	public void reset() {
		// Mode 1 and mode 2 pick different event ids; with any other mode, no label is logged.
		if(1 == resultCode){
			if(1 == PrefsCache.defaultMode){
				com.umeng.analytics.b.g(activity,"Button-\u4e8c\u7ef4\u7801\u626b\u63cf(\u9886\u53d6\u5956\u52b1)","\u9886\u5956\u6210\u529f");
			}else if(2 == PrefsCache.defaultMode){
				com.umeng.analytics.b.g(activity,"Button-\u786e\u5b9a\u5151\u6362(\u9886\u53d6\u5956\u52b1)","\u9886\u5956\u6210\u529f");
			}			
		}
		else if(-5 == resultCode){
			if(1 == PrefsCache.defaultMode){
				com.umeng.analytics.b.g(activity,"Button-\u4e8c\u7ef4\u7801\u626b\u63cf(\u9886\u53d6\u5956\u52b1)","\u5931\u8d25(\u8d85\u8fc7\u4e00\u6b21)");
			}else if(2 == PrefsCache.defaultMode){
				com.umeng.analytics.b.g(activity,"Button-\u786e\u5b9a\u5151\u6362(\u9886\u53d6\u5956\u52b1)","\u5931\u8d25(\u8d85\u8fc7\u4e00\u6b21)");
			}
		}
		else {
			if(1 == PrefsCache.defaultMode){
				com.umeng.analytics.b.g(activity,"Button-\u4e8c\u7ef4\u7801\u626b\u63cf(\u9886\u53d6\u5956\u52b1)","\u5931\u8d25(\u4e8c\u7ef4\u7801\u65e0\u6548\u6216\u8fc7\u671f)");
			}else if(2 == PrefsCache.defaultMode){
				com.umeng.analytics.b.g(activity,"Button-\u786e\u5b9a\u5151\u6362(\u9886\u53d6\u5956\u52b1)","\u5931\u8d25(\u5151\u6362\u7801\u65e0\u6548\u6216\u8fc7\u671f)");
			}
		}
		// Result codes 1, -6, -8, -4 and -9 open the popup, and every other code only toasts. For
		// example, -5 logs its own label above and then falls to the toast.
		if (1 == resultCode || -6 == resultCode || -8 == resultCode || -4 == resultCode || -9 == resultCode) {
		    HallActivity hall = activity;
		    String code = exchangeCode;
		    activity.showPopup(101, new PrizeResultPopup(hall, code, null, resultCode, type));
		    // Only code 1 refetches win/lose data, and HallRefreshCallback then refreshes the
		    // whole hall.
		    if (1 == resultCode) {
			activity.dataLoader.fetchWinLose(new HallRefreshCallback(activity));
		    }
		} else {
		    // With a mode other than 1 or 2, no toast is shown.
		    if (1 == PrefsCache.defaultMode) {
			LanveriaApp.getInstance().showAnimatedToast(LanveriaApp.getInstance().getString(R.string.invalid_erweima), 2000); 		
		    } else if (2 == PrefsCache.defaultMode) {
			LanveriaApp.getInstance().showAnimatedToast(LanveriaApp.getInstance().getString(R.string.invalid_duihuanma), 2000);
		    } 
		}
	}

    @Override
    public void remove2(String error) {
    }

    @Override
    public void save() {
    }

    @Override
    public void saveItem(String responseString) {
	// Uses whatever resultCode and type were last set, so the setters must run before this call as
	// well.
	activity.showPopup(101, new PrizeResultPopup(activity, LanveriaApp.getInstance().getString(R.string.net_error_text), null, resultCode, type));
    }

	@Override
	public void load(String responseString) {
	}

	public void setResultCode(int code) {
		resultCode = code;
	}

	public void setType(int type) {
		this.type = type;
	}
}
