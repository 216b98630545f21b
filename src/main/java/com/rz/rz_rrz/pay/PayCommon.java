package com.rz.rz_rrz.pay;

/**
 * 支付参数类
 *
 */
public class PayCommon {

    /**
     * 网关接口版本号
     */
    public static String version = "v1.0";

    // 字符集
    public static String inputCharset = "1";

    // 签名类型
    public static String signType = "0";

    // 商户号
    public static String merchantId = "YOUR_MERCHANT_ID";

    // 支付方式
    public static String payType = "27";


    // 交易币种
    public static String orderCurrency = "156";

    // 后台通知地址
    // 网关会将支付结果通过该地址返回到商户系统指定的URL地址
    public static String receiveUrl = "http://merchant.example/rrz/app/pay/receive";


    // 订单号
    public String orderNo = "";

    // 订单金额
    public int orderAmount = 0;

    // 订单时间
    public String orderDatatime = "";

    // 商品名称
    public String productName = "";

    // 页面语言版本
    public String language = "1";

    // 签名后字符串
    public String signMsg = "";

}
