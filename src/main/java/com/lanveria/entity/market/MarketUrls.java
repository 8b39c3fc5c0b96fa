package com.lanveria.entity.market;

public class MarketUrls {

	// / <summary>
	// / 请求成功
	// / </summary>
	public static final int RESULT_CODE_SUCCESS = 100;

	// / <summary>
	// / 请求失败
	// / </summary>
	public static final int RESULT_CODE_FAILURE = 101;

	// / <summary>
	// / 商城产品列表请求页
	// / </summary>
	public static String productListUrl = "http://pay.example/get_product.php";

	// / <summary>
	// / 支付处理接口
	// / </summary>
	public static String payOrderUrl = "http://pay.example/pay_order.php";

	// / <summary>
	// / 支付完毕，跳转页
	// / </summary>
	public static String paySuccessUrl = "http://pay.example/android/success.php";

	// / <summary>
	// / 支付失败页
	// / </summary>
	 public static String payFailUrl = "http://pay.example/android/fail.php";

	// / <summary>
	// / 第三方充值处理提交页
	// / </summary>
	public static String checkoutPayOrderUrl = "http://pay.example/checkout_pay_order.php";

	public static String androidSuccessUrl = "http://pay.example/android/success.php";

	// / <summary>
	// / 第三方充值失败跳转页
	// / </summary>
	public static String androidFailUrl = "http://pay.example/android/fail.php";

	// / <summary>
	// / 404页面
	// / </summary>
	public static String notFoundUrl = "http://pay.example/404.html";

	// / <summary>
	// / 创建第三方充值订单
	// / </summary>
	public static String createOrderUrl = "http://pay.example/create_order.php";

	public static String indexUrl = "http://pay.example/m/index.php";
	public static String mobileIndexUrl = "http://pay.example/mobile/index.php";
	
	
	public static String createOrderNewUrl = "http://pay.example/create_order_new.php";

}
