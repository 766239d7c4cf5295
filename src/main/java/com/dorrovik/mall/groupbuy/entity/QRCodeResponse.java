package com.dorrovik.mall.groupbuy.entity;

/**
 * A generated QR code: content is a base64 PNG, optionally with a "data:image/png;base64," prefix.
 */
public class QRCodeResponse {

    private String content;

    public String getContent() {
        return content;
    }
}
