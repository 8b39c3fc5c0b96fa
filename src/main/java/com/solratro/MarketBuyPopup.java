/*
 * Popup in the market screen for choosing how many units of a product to buy. createPopupWindow
 * inflates the layout sized from its background view, routes clicks on the add, reduce, buy and
 * close views to this class's onClick, and attaches a BuyCountWatcher to the count field. onClick
 * keeps count between 1 and 20 and redraws the count and the total at two coins per unit. On buy,
 * it hands the product id, item and count to the market manager and then dismisses the window.
 * count is static, so each new popup opens with the last chosen amount.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.entity.market.fb.BuyResultCallback;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.entity.market.fb.MarketManagerFb;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.pojo.ProductInfo;

/**
 * 在market界面弹出的购买弹出框
 */
public class MarketBuyPopup extends BasePopup implements View.OnTouchListener{
    public static final String BUY_COIN_KEY = "buyboyaabi";
    private PopupWindow window;
    private ImageView addButton, reduceButton;
    private MarketManagerFb marketHandler;  //普通市场管理类
    private BuyResultCallback item;                 //普通市场的商品
    private Button buyButton,closeButton;
    TextView coinNotEnoughText;
    private TextView countText, totalText;
    private TouchFeedbackListener touchListener=new TouchFeedbackListener();
    private ProductInfo product;                         //市场信息          
    private MarketActivityFb activity;
    /**
     * Shared by all instances, starts at 10, and is read directly by BuyCountWatcher.
     */
    static int count = 10;	
	/**
	 * @param marketManager        普通市场管理类
	 */
	public MarketBuyPopup(MarketActivityFb mActivity, DialogResultListener dr, MarketManagerFb marketManager, BuyResultCallback marketItem, ProductInfo product) {
        super(mActivity, dr);
        this.activity = mActivity;
        this.marketHandler = marketManager;
        this.item = marketItem;
        this.product=product;
	}

    /**
     * 弹出框初始化
     */
	@Override
	public PopupWindow createPopupWindow() {
		LayoutInflater inflater=(LayoutInflater) getActivity().getSystemService("layout_inflater");
		View pp= inflater.inflate(R.layout.xlb_market_buy, null,false);
		pp.setFocusableInTouchMode(true);
		View bgImage = pp.findViewById(R.id.xlb_pp);
		// The window takes its width and height from the background view's layout params.
		int height = bgImage.getLayoutParams().height;
		int width = bgImage.getLayoutParams().width;
		window = new PopupWindow(pp,width, height,false);
        window.setAnimationStyle(R.style.AnimationPreview);
		buyButton = (Button) pp.findViewById(R.id.Btn_marketbuy);
        closeButton = (Button) pp.findViewById(R.id.close);
		reduceButton = (ImageView) pp.findViewById(R.id.reduce);
		addButton = (ImageView) pp.findViewById(R.id.add);
		// Passing this as the click listener compiles because BasePopup supplies
		// View.OnClickListener; this class itself declares only OnTouchListener.
		reduceButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
        // Touch events go to the shared TouchFeedbackListener, not to this class's onTouch.
        reduceButton.setOnTouchListener(touchListener);
		addButton.setOnTouchListener(touchListener);
		buyButton.setOnClickListener(this);
		buyButton.setOnTouchListener(touchListener);
        closeButton.setOnClickListener(this);
        closeButton.setOnTouchListener(touchListener);
		countText = (TextView) pp.findViewById(R.id.in_put);
		countText.setFocusable(true);          
		countText.setText(""+count);
		coinNotEnoughText = (TextView) pp.findViewById(R.id.boyaabenough);
        // Same check as BuyCountWatcher, done once here because the watcher is attached only at
        // the end of this method.
        if(count*2>MessageCenter.getInstance().getCoinBalance()){
        	coinNotEnoughText.setVisibility(View.VISIBLE);
        	coinNotEnoughText.setText(LanveriaApp.getInstance().getString(R.string.boyaabibugou)+count*2);
        }
		totalText = (TextView) pp.findViewById(R.id.xlb_tatolnum);
		totalText.setText(""+count*2);
		countText.addTextChangedListener(new BuyCountWatcher(this));
		return window;
	}

	@Override
	public void onClose() {
	}

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the view id picks the action.
        super.onClick(v);
        switch(v.getId()) {
            case R.id.reduce:
                count--;
                // At a bound, the count is pulled back and the labels are left unchanged. For
                // example, reduce at 1 goes to 0, is reset to 1, and nothing is redrawn, so the
                // watcher does not fire.
                if (count < 1){
                    count = 1;
                } else {
                    countText.setText("" + count);
                    totalText.setText("" + count * 2);
                }
                break;
            case R.id.add:
                count++;
                if (count > 20) {
                    count = 20;
                } else {
                    countText.setText("" + count);//把新的数量显示出来
                    totalText.setText("" + count * 2);
                }
                break;
            case R.id.Btn_marketbuy:
            	// Sends the current count with the product id and item, then dismisses the window
            	// directly rather than through close().
            	marketHandler.submitPurchase(product.id, item, count);
            	window.dismiss();
            	break;
            case R.id.close:
            	window.dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
