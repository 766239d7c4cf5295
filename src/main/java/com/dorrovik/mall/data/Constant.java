/*
 * Holds string keys and int codes shared across the app; DataStore, for instance, posts on
 * CART_COUNT_UPDATE and stores under CART_BOTTOM_DATA. Interface fields are implicitly public
 * static final, so these constant values are inlined into callers at compile time, and a change
 * needs those callers rebuilt. getCartAddResultKey builds a key for each shop and product pair
 * from a format template.
 */
package com.dorrovik.mall.data;

import com.lanriza.kit.utils.Logger;

public interface Constant {
    /**
     * ORDER and GROUP_BUY_ORDER are the distinct codes 1 and 2.
     */
    int ORDER = 1;
    int GROUP_BUY_ORDER = 2;
    String LIVING_EXPENSES = "living_expenses";
    String FIRST_PAY = "first_pay";
    String CART_COUNT_UPDATE = "cart_count_update";
    String CART_COUNT_UPDATE_NET = "cart_count_update_NET";
    String NEWCOMER_POPUP = "NEWCOMER_POPUP";
    String EVENT_ORDER_SUCCESS = "order_success";
    String EVENT_CART_REFRESH = "cart_refresh";
    String EVENT_JUMP_TO_CART = "jump_to_cart";
    String EVENT_JUMP_TO_GROUP_BUY = "jump_to_group_buy";

    String SHOW_NEWCOMER_ACTIVITIES = "show_newcomer_activities";
    String GB_GUIDE_START = "gb_guide_start";
    /**
     * COUPON_REFUND and ORDER_REFUND reuse 1 and 2, the same numbers as ORDER and GROUP_BUY_ORDER,
     * so only the reading context tells the groups apart.
     */
    int COUPON_REFUND = 1;
    int ORDER_REFUND = 2;
    String IS_PUSH_XINGE_TOKEN = "is_push_xinge_token";

    String DATA_TAKEAWAY_CATEGORY = "search_takeaway_category";

    String DATA_GROUP_BUY_CATEGORY = "data_group_buy_category";


    String SHOP_CATEGORY = "shop_cateGory";

    //编辑个人基本信息
    String EDIT_NICKNAME = "nickname";
    /**
     * The edit keys are bare words without a prefix, unlike most keys here.
     */
    String EDIT_EMAIL = "email";
    String EDIT_SEX = "sex";
    String EDIT_BIRTHDAY = "birthday";
    String EDIT_PHONE = "phone";
    String UPDATE_USER_INFO = "update_user_info";

    String EVENT_JUMP_TO_MAIN = "jump_to_main";
    String EVENT_JUMP_TO_CATEGORY = "jump_to_category";
    String EVENT_JUMP_TO_ORDER = "jump_to_order";
    String EVENT_JUMP_TO_ME = "jump_to_me";
    String EVENT_SELECT_COUPON_DISCOUNT = "select_coupon_discount";
    String EVENT_SELECT_DELIVERY_COUPON = "event_select_delivery_coupon";

    String EDIT_ADDRESS = "edit_address";
    String CREATE_ADDRESS = "create_address";
    String REFRESH_ADDRESS = "refresh_address";
    String XINGE_PUSH_TOKEN = "xinge_push_token";
    String SHOW_NEW_YEAR_ICON = "show_new_year_icon";
    String REFRESH_MSG_TAB = "refresh_msg_tab";
    String UPDATE_PHONE_SUCCESS = "update_phone_success";
    String SUPER_CART = "super_cart";
    String SUPER_CART_MSG = "super_cart_msg";

    String ERROR_ADDRESS = "error_address";
    String FIRST_SHOW_RIDER_COMMENT_TIP = "rider_comment_tip";

    String REFRESH_GOOD_SHOP = "refresh_good_shop";
    String SELECT_REQUIRED_ITEM = "select_required_item";

    String REQUIRED_SELF_GOODS = "required_self_goods";

    String REQUIRED_NO_SELF_GOODS = "required_no_self_goods";

    String REQUIRED_POSITION = "required_position";

    String REQUIRED_ITEM = "required_item";

    String REQUIRED_NAME = "required_name";

    String SHOW_NEW_USER_ICON = "show_new_user_icon";

    String LIST_SPLASH = "list_splash";

    String START_SPLASH = "start_splash";

    String FINISH_ACTIVITY = "finish_activity";

    String SHOW_DIALOG = "SHOW_DIALOG";

    /**
     * Its value does not follow its name. DataStore saves the cart info description in MMKV under
     * this string, so changing the value orphans what is already stored.
     */
    String CART_BOTTOM_DATA = "shppingCartInfoDesc";


    //商品详情中加入购物车后的结果格式
    final static String CART_ADD_RESULT = "cart_add_result_%d_%d";

    /**
     * Static interface methods are implicitly public. shopId 12 and productId 34 give
     * "cart_add_result_12_34". Every call also writes the key to the log at error level.
     */
    static String getCartAddResultKey(long shopId, long productId) {
        String key = String.format(CART_ADD_RESULT, shopId, productId);
        Logger.e("Bug4 key=%s", key);
        return key;
    }

    String EXTRA_DOWNLOAD = "extra_download";

    String START_SPLASH_IMAGE = "start_splash_image";

    String PLATFORM_ORDER_DYNAMIC = "platform_order_dynamic";

    String MERCHANT_CANCLE_ORDER = "merchant_cancle_order";

    String PLATFORM_CANCLE_ORDER = "platform_cancle_order";

    String GOOGLE_UPDATE_CODE = "google_update_code";

    //超时提醒
    String TIME_TIP = "time_tip";

    String EVENT_AFTER_LOGIN_GET_NEW_USER_NOTICE = "event_after_login_get_new_user_notice";

    String EVENT_SUPER_BANNERS_CHANGE = "super_banners_change";

    String EVENT_SUPER_REFRESH_RECOMMENDED_GOODS = "super_refresh_recommended_goods";
    String REFRESH_GB_ORDER_DETAIL = "refresh_gb_order_detail";
    String SHOW_EAT_OUT = "show_eat_out";
    String SHOW_TAKE_MEAL = "show_take_meal";
    String SHOW_RECEIVING_ORDER = "show_receiving_order";
    /**
     * The notice codes run from 1 to 5 with no gaps.
     */
    int NOTICE_HOME = 1;
    int NOTICE_CAR = 2;
    int NOTICE_ORDER = 3;
    int NOTICE_MY = 4;
    int NOTICE_PLACE_ORDER = 5;

    /**
     * SWITCH_TYPE_SHOP is 0 and SWITCH_TYPE_GOODS is 1.
     */
    int SWITCH_TYPE_SHOP = 0;
    int SWITCH_TYPE_GOODS = 1;

    /**
     * Each search area has its own history key, so the histories stay separate.
     */
    String SEARCH_TAKEAWAY_HISTORY_KEYWORD = "search_takeaway_history_keyword";
    String SEARCH_TRAVEL_HISTORY_KEYWORD = "search_travel_history_keyword";
    String SEARCH_GROUP_BUY_HISTORY_KEYWORD = "search_group_buy_history_keyword";
    /**
     * The field name is spelled GODDS while its value reads goods; refer to it by the name as
     * written.
     */
    String SEARCH_GODDS_HISTORY_KEYWORD = "search_goods_history_keyword";

    String SEARCH_SUPER_BUY_HISTORY_KEYWORD = "search_super_buy_history_keyword";

    String EVENT_WEB_COMMON_JUMP = "web_common_jump";
}
