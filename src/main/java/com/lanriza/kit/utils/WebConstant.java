/*
 * Holds paths and URLs for the H5 help screens. Agreement pages differ only by the type query
 * value (0 and 1 public, 2 and 3 merchant, 4 and 5 rider). Help and customer-service entries use
 * separate routes.
 */
package com.lanriza.kit.utils;

/**
 * @description 这个类包含常用h5链接地址
 */
public class WebConstant {

    //服务协议，公共
    public static final String MALL_SERVICE_AGREEMENT = "/help/index.html#/agreement?type=0";
    //隐私政策，公共
    public static final String MALL_PRIVACY_AGREEMENT = "/help/index.html#/agreement?type=1";

    //商户服务协议
    public static final String MERCHANT_SERVICE_AGREEMENT = "/help/index.html#/agreement?type=2";
    //商户隐私政策
    public static final String MERCHANT_PRIVACY_AGREEMENT = "/help/index.html#/agreement?type=3";


    //配送员服务协议
    public static final String RIDER_SERVICE_AGREEMENT = "/help/index.html#/agreement?type=4";
    //配送员隐私政策
    public static final String RIDER_PRIVACY_AGREEMENT = "/help/index.html#/agreement?type=5";

    //用户帮助
    public static String USER_FREQUENTLY_ASKED_QUESTIOS = "/help/index.html#/userHelp";
    //联系客服
    public static String USER_CUSTOMER = "https://api.storefront.example/help/index.html#/userService?id=14";

    /**
     * A relative route, unlike the absolute customer-service URLs on either side of it.
     */
    public static String MERCHANT_HELP =  "/help/index.html#/storeHelp";

    public static String MERCHANT_CUSTOMER =  "https://api.storefront.example/help/index.html#/storeService";


    /**
     * Also relative, unlike the other two customer-service entries.
     */
    public static String RIDER_CUSTOMER = "/help/index.html#/riderService";

}
