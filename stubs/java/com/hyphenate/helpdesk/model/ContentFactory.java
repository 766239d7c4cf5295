// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: factory of
// message contents. Only order cards are used by the app.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/**
 * Creates Kefu message contents.
 */
public class ContentFactory {
    private ContentFactory() {
    }

    /**
     * A new order card. When json is given, its title/order_title/price/desc/img_url values are
     * copied in; null gives an empty card to fill with the chained setters.
     */
    public static OrderInfo createOrderInfo(JSONObject json) {
        OrderInfo info = new OrderInfo();
        if (json != null) {
            info.title(json.optString("title", null))
                    .orderTitle(json.optString("order_title", null))
                    .price(json.optString("price", null))
                    .desc(json.optString("desc", null))
                    .imageUrl(json.optString("img_url", null));
        }
        return info;
    }
}
