/*
 * Defines the integer template codes that say how a content group is laid out, and derives a
 * group's code from its type and style numbers. A code is the type times 100000 plus the style.
 * getTemplate accepts a pair only when the scaled type equals a Type value and the style equals a
 * Style value; otherwise it returns NOT_SUPPORT_TEMPLATE. JumpType is a separate table of numeric
 * jump kinds that getTemplate does not use.
 */
package com.dorrovik.mall.widgets;

import android.util.Log;

import com.dorrovik.mall.entity.data.Group;

public interface BrowseTemplate {

    /**
     * Returned for empty groups and unknown type or style numbers; it is negative, so it cannot
     * equal any code built from the positive Type and Style values.
     */
    int NOT_SUPPORT_TEMPLATE = -1;


    /**
     * Codes use the type-plus-style layout, e.g. ImageGrid1x3 is Image (100000) plus Grid1x3 (3).
     */
    int ImageGrid1x1 = 100001;
    int ImageGrid1x2 = 100002;
    int ImageGrid1x3 = 100003;
    int ImageGrid1x4 = 100004;
    int ImageGrid1x5 = 100005;

    int ImageBanner = 100101;
    int ImageBigImage = 100102;


    int ImageTextGrid1x1 = 200001;
    int ImageTextGrid1x2 = 200002;
    int ImageTextGrid1x3 = 200003;
    int ImageTextGrid1x4 = 200004;
    int ImageTextGrid1x5 = 200005;

    int ImageTextBanner = 200101;
    int ImageTextBigImage = 200102;

    int CubeGrid1x1 = 300001;
    int CubeGrid1x2 = 300002;
    int CubeGrid1x3 = 300003;
    int CubeGrid1x4 = 300004;
    int CubeGrid1x5 = 300005;

    int CubeBanner = 300101;
    int CubeBigImage = 300102;
    int CubeImageNxIrregular = 300104;


    int GoodsGrid1x1 = 400001;
    int GoodsGrid1x2 = 400002;
    int GoodsGrid1x3 = 400003;
    int GoodsGrid1x4 = 400004;
    int GoodsGrid1x5 = 400005;

    int GoodsBanner = 400101;
    int GoodsBigImage = 400102;
    int ScrollHxN = 400103;
    int SuperGoodStore = 400105;

    int TextNavigateGrid1x1 = 500001;
    int TextNavigateGrid1x2 = 500002;
    int TextNavigateGrid1x3 = 500003;
    int TextNavigateGrid1x4 = 500004;
    int TextNavigateGrid1x5 = 500005;

    int TextNavigateBanner = 500101;
    int TextNavigateBigImage = 500102;

    int GoodsTextTabGridGxN = 600106;


    int SuperHotStyle = 300101;

    int SuperActivities = 500101;

    int TakeawayTabTextTabGridTxN = 700105;

    int TakeawayTabShopGridTxN = 800001;

    int TakeawayBrandShopGridTxN = 900001;

    int TakeawayGoodTurnGridTxN = 1000101;

    int TakeawayGroupBuy = 1100005;

    int GroupbuyRecommend = 1200101;

    int SuperImageBanner = 2200007;
    int SuperImageTextGrid1x5=2200008;

    /**
     * Values are group type numbers already multiplied by 100000, so group type 3 matches Cube.
     */
    enum Type {
        Image(100000),
        ImageText(200000),
        Cube(300000),
        Goods(400000),
        TextNavigate(500000),
        GoodsTextTab(600000),
        TakeawayTab(700000),
        TakeawayRecommendTab(800000),
        TakeawayBrandTab(900000),
        TakeawayGoodTurnTab(1000000),
        TakeawayGroupBuy(1100000),
        GroupbuyRecommend(1200000),
        ;
        int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * enum Style for template style
     */
    enum Style {
        Banner(101),
        BigImage(102),
        Grid1x1(1),
        Grid1x2(2),
        Grid1x3(3),
        Grid1x4(4),
        Grid1x5(5),
        GridGxN(106),
        GridTxN(105),
        ScrollHxN(103),
        ImageNxIrregular(104);

        int value;

        Style(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Plain codes with no scaling; nothing in getTemplate consults them.
     */
    enum JumpType {
        Good(1),
        Category(2),
        Module(3),
        Shop(4),
        ShopCategory(5),
        Web(6),
        superMarket(12);

        int jumpType;

        JumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getJumpType() {
            return jumpType;
        }
    }

    /**
     * get template value of group object
     * value = type*100000 + style
     */
    static int getTemplate(Group group) {
        // A null or empty content list is rejected before type and style are looked at.
        if (group.getContentList() == null || group.getContentList().size() == 0) {
            return NOT_SUPPORT_TEMPLATE;
        }
        int type = group.getType();
        int style = group.getStyle();
        // Moves the type into the upper digits: a group type of 4 becomes 400000, matching Goods.
        type = type * 100000;
        int templateType = 0;
        // The scan only confirms membership: templateType stays 0 unless some Type equals the
        // scaled type, and values are distinct, so at most one matches.
        for (Type tmp : Type.values()) {
            if (tmp.getValue() == type) {
                templateType = type;
            }
        }
        int templateStyle = 0;
        for (Style tmp : Style.values()) {
            if (tmp.getValue() == style) {
                templateStyle = style;
            }
        }
        // Either lookup failing rejects the pair: type 13 gives 1300000, which no Type holds, and
        // style 7 matches no Style, so both return -1.
        if (templateType == 0 || templateStyle == 0) {
            return NOT_SUPPORT_TEMPLATE;
        }
        // Worked case: type 4 with style 2 gives 400000 + 2 = 400002, GoodsGrid1x2; type 3 with
        // style 104 gives CubeImageNxIrregular.
        int template = templateType + style;
        Log.i("TAG", "getTemplate: ====================="+template);
        return template;
    }
}
