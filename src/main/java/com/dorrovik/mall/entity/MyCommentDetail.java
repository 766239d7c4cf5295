/*
 * Groups a store comment (MyComment), a deliverer comment (MyCommentRider) and a list of
 * GoodsComment entries into one holder with plain getters and setters.
 */
package com.dorrovik.mall.entity;

import java.util.List;

public class MyCommentDetail {
    private MyComment storeCommentContentDto;
    private MyCommentRider deliverCommentContentDto;
    /**
     * Any of the three fields may be null until set; the list is stored and returned without
     * copying.
     */
    private List<GoodsComment> productCommentDtoList;

    public MyComment getStoreCommentContentDto() {
        return storeCommentContentDto;
    }

    public void setStoreCommentContentDto(MyComment storeCommentContentDto) {
        this.storeCommentContentDto = storeCommentContentDto;
    }

    public MyCommentRider getDeliverCommentContentDto() {
        return deliverCommentContentDto;
    }

    public void setDeliverCommentContentDto(MyCommentRider deliverCommentContentDto) {
        this.deliverCommentContentDto = deliverCommentContentDto;
    }

    public List<GoodsComment> getProductCommentDtoList() {
        return productCommentDtoList;
    }

    public void setProductCommentDtoList(List<GoodsComment> productCommentDtoList) {
        this.productCommentDtoList = productCommentDtoList;
    }
}
