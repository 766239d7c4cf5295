/*
 * Collects one product review, anonymity flag, product and SKU ids, star count, text and picture
 * list, and renders it as a JSON object string through toString. Text is escaped with escapeJson
 * and pictures are joined into a JSON array by getPicStrings, so toString is the only place these
 * pieces are combined.
 */
package com.dorrovik.mall.entity.data;

import androidx.annotation.NonNull;

import java.util.List;

public class ProductComment {
    private int isAnonymous;
    private int productId;
    private int stars;
    /**
     * Starts empty so toString emits an empty string rather than the text null when no content was
     * set.
     */
    private String commentContent = "";
    private int skuId;
    private List<String> pictures;

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }


    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getProductId() {
        return productId;
    }

    public int getStars() {
        return stars;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getSkuId() {
        return skuId;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    /**
     * Builds a JSON array of quoted strings; the comma check tests length greater than 1 because
     * "[" is already in the buffer, so ["a","b"] results for two pictures and [] for a null or
     * empty list.
     */
    private String getPicStrings() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        if (pictures != null && pictures.size() > 0) {
            for (String picture : pictures) {
                if (stringBuffer.length() > 1) {
                    stringBuffer.append(",");
                }
                stringBuffer.append("\"" + picture + "\"");
            }
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    // Escapes characters that would break the JSON string literal (CreateOrder uses it too)
    static String escapeJson(String value) {
        // String.valueOf turns a null argument into the four letters null, so null never throws
        // here.
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public String toString() {
        // Key order and the spaces after some commas are fixed text; the result is valid JSON as
        // long as the pieces inside it are.
        return "{" +
                "\"isAnonymous\":" + isAnonymous +
                ",\"productId\":" + productId +
                ",\"stars\":" + stars +
                ", \"commentContent\":\"" + escapeJson(commentContent) +
                "\", \"skuId\":" + skuId +
                ", \"pictures\":" + getPicStrings() +
                '}';
    }
}
