/*
 * Collects shared constants: string names for passed values or events, numeric codes for message
 * sources, user and comment kinds, image resize suffixes, numeric limits and list item kinds.
 */
package com.lanriza.kit.utils;

public interface Constans {
    String USER_TYPE = "userType";
    String REFRESH_FOREGROUND = "refresh_foreground";
    String TYPE = "type";
    String STATE = "state";
    String LBS = "lbs";
    String STORE_ID = "storeId";
    String COMBINDED_ORDER_TIP = "combindedOrderTip";
    String WAIT_COMMENT_ORDER_TIP = "waitCommentOrderTip";
    String PRODUCT_ID = "productId";
    String ORDER_REFRESH = "order_refresh";
    String COUPON_ID = "couponId";
    String COUPON = "coupon";
    String POSITION = "position";
    String COMMENT_ID = "commentId";
    String NOTICE_LIST = "noticeList";
    String START_TIME = "startTime";
    String ADDRESS_ID = "address_id";
    String TIME = "time";
    String MY_COMMENT = "myComment";
    String DEL_ADDRESS = "delAddress";
    String DEL_EDIT_ADDRESS = "delEditAddress";
    String RICH_TEXT = "richText";
    String CLOSE_DIALOG = "closeDialog";
    String COUPON_PUSH_TYPE = "couponPushType";
    String DEL_COMMENT = "delComment";
    String ORDER_ID = "orderId";
    String COMMENT_ORDER_SUCCESS = "commentOrderSuccess";
    String FOLLOW_COMMENT_SUCCESS = "followCommentSuccess";
    String COMMENT_RIDER = "commentRider";
    String COMMENT_RIDER_SUCCESS = "commentRiderSuccess";
    String IS_NEED = "isNeed";
    String IS_NEED_SHOW = "isNeedShow";
    String IS_FIRST = "isFirst";
    String IS_ALL_GESTURES_ENABLED="isAllGesturesEnabled";

    /**
     * The value stored under this name is one of the four codes below, from 1 to 4.
     */
    String MSG_SOURCE = "msgSource";
    int MSG_SOURCE_MALL = 1;//1.商城消息
    int MSG_SOURCE_MERCHANT = 2;//2.商家消息
    int MSG_SOURCE_RIDER = 3;//3.骑手消息
    int MSG_SOURCE_KEFU = 4;//4.客服消息

    int USER_TYPE_TAKEAWAY = 1; //外卖用户
    int USER_TYPE_GROUP_BUG = 2; //拼团用户

    /**
     * A comment counts as anonymous when its flag is 1 and named when it is 0.
     */
    int ANONYMOUS = 1; //匿名评论
    int NO_ANONYMOUS = 0;
    int GOOD_COMMENT = 1; //好评
    int BAD_COMMENT = 2; //差评

    /**
     * Each suffix is an OSS image-processing query appended to an image URL to request a resized
     * copy at the given height and width.
     */
    String IV_SHORTCUT_WIDTH_200 = "?x-oss-process=image/resize,h_200,w_200";
    String IV_SHORTCUT_WIDTH_300 = "?x-oss-process=image/resize,h_300,w_300";
    /**
     * The name gives only the width, so for example this one asks for 500 wide but 300 high.
     */
    String IV_SHORTCUT_WIDTH_500 = "?x-oss-process=image/resize,h_300,w_500";
    String IV_SHORTCUT_WIDTH_1000 = "?x-oss-process=image/resize,h_800,w_1000";
    String IV_SHORTCUT_WIDTH_120 = "?x-oss-process=image/resize,h_120,w_120";

    int MAX_100 = 100;
    int MAX_140 = 140;
    int MAX_200 = 200;
    int MAX_UPLOAD_IMG = 6;

    int MIN_DATUM = 1200;

    int QUALITY_90 = 90;

    int TYPE_SHOP = 1;
    int TYPE_ADVERT = 2;

    /**
     * These codes differ from TYPE_SHOP and TYPE_ADVERT above, where shop is 1 and advert is 2, so
     * each pair must not stand in for the other.
     */
    int VIEW_HOLDER_TYPE_ADVERT = 1;
    int VIEW_HOLDER_TYPE_SHOP = 0;
}
