// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: the order
// card content that can be attached to a Kefu message. Setters chain.
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order card content of a customer-service message (title, order title, price, description,
 * image URL).
 */
public class OrderInfo {
    private String title;
    private String orderTitle;
    private String price;
    private String desc;
    private String imageUrl;

    OrderInfo() {
    }

    public OrderInfo title(String title) {
        this.title = title;
        return this;
    }

    public OrderInfo orderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
        return this;
    }

    public OrderInfo price(String price) {
        this.price = price;
        return this;
    }

    public OrderInfo desc(String desc) {
        this.desc = desc;
        return this;
    }

    public OrderInfo imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The card as a JSON object with keys title, order_title, price, desc, img_url. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("order_title", orderTitle);
            json.put("price", price);
            json.put("desc", desc);
            json.put("img_url", imageUrl);
        } catch (JSONException ignored) {
            // keys are non-null, put cannot fail
        }
        return json;
    }
}
