/*
 * Turns a group's numeric type and style into one template id. Type values are multiples of 10000
 * and style values stay far below that, so their sum gives a distinct id for each pair, and the
 * int constants name the resulting ids. getTemplate scales the group's type, checks both parts
 * against the enums, and returns NOT_SUPPORT_TEMPLATE when either part is unknown or the group has
 * no content.
 */
package com.dorrovik.mall.groupbuy.vh.template;

import com.dorrovik.mall.entity.data.Group;

public interface GBBrowseTemplate {
    /**
     * Each value is a group type code times 10000; for example, type 7 maps to TakeawayTab at
     * 70000.
     */
    enum Type {
        // 图片
        Image(10000),
        // 图文
        ImageText(20000),
        // 魔方
        Cube(30000),
        // 商品
        Goods(40000),
        //  文字导航
        TextNavigate(50000),
        //文字商品
        GoodsTextTab(60000),

        TakeawayTab(70000),

        TakeawayRecommendTab(80000),

        TakeawayBrandTab(90000),

        TakeawayGoodTurnTab(100000);

        int value = 0;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Grid styles use the values 1 to 5, which the grid browse holder also uses directly as its
     * column count; the other styles use values from 101 to 106.
     */
    enum Style {
        Banner(101),
        // bigImage
        BigImage(102),
        Grid1x1(1),
        Grid1x2(2),
        Grid1x3(3),
        Grid1x4(4),
        Grid1x5(5),
        GridGxN(106),

        GridTxN(105),

        ScrollHxN(103),

        ImageNxIrregular(104)
        ;
        int value = 0;

        Style(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum JumpType{
        Good(1),
        Category(2),
        Module(3),
        Shop(4),
        ShopCategory(5),
        Web(6);

        int jumpType = 0;

        JumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getJumpType() {
            return jumpType;
        }
    }

    // Template id = type value + style value
    int ImageBanner = 10101;
    int ImageBigImage = 10102;
    int ImageGrid1x1 = 10001;
    int ImageGrid1x2 = 10002;
    int ImageGrid1x3 = 10003;
    int ImageGrid1x4 = 10004;
    int ImageGrid1x5 = 10005;

    int ImageTextBanner = 20101;
    int ImageTextBigImage = 20102;
    int ImageTextGrid1x1 = 20001;
    int ImageTextGrid1x2 = 20002;
    int ImageTextGrid1x3 = 20003;
    int ImageTextGrid1x4 = 20004;
    int ImageTextGrid1x5 = 20005;

    int CubeGrid1x1 = 30001;
    int CubeGrid1x2 = 30002;
    int CubeGrid1x3 = 30003;
    int CubeGrid1x4 = 30004;
    int CubeGrid1x5 = 30005;
    int CubeBanner  = 30101;
    int CubeBigImage= 30102;
    int CubeImageNxIrregular = 30104;

    int GoodsGrid1x1 = 40001;
    int GoodsGrid1x2 = 40002;
    int GoodsGrid1x3 = 40003;
    int GoodsGrid1x4 = 40004;
    int GoodsGrid1x5 = 40005;
    int GoodsBanner  = 40101;
    int GoodsBigImage= 40102;

    int ScrollHxN = 40103;
    int TextNavigateGrid1x1 = 50001;
    int TextNavigateGrid1x2 = 50002;
    int TextNavigateGrid1x3 = 50003;
    int TextNavigateGrid1x4 = 50004;
    int TextNavigateGrid1x5 = 50005;
    int TextNavigateBanner  = 50101;
    int TextNavigateBigImage= 50102;

    int GoodsTextTabGridGxN = 60106;

    int TakeawayTabTextTabGridTxN = 70105;

    /**
     * Equals type 8 plus the Grid1x1 value 1, so a type-8 group reaches this id only with style 1.
     */
    int TakeawayTabShopGridTxN = 80001;

    int TakeawayBrandShopGridTxN = 90001;

    /**
     * Type 10 scales to 100000, and the Banner style value 101 added to it gives this id.
     */
    int TakeawayGoodTurnGridTxN = 100101;

    int NOT_SUPPORT_TEMPLATE = -1;

    /**
     * Example: type 2 with style 3 gives 20000 + 3 = 20003, which is ImageTextGrid1x3, and type 4
     * with style 103 gives 40103, which is ScrollHxN. A type of 0, an unknown type such as 11
     * (110000), or a style missing from Style leaves its part at 0 and returns -1.
     */
    public static int getTemplate(Group group){
        // A null or empty content list returns -1 before the type and style are read.
        if (group.getContentList() == null || group.getContentList().size() == 0){
            return NOT_SUPPORT_TEMPLATE;
        }
        int type = group.getType();
        int style = group.getStyle();
        int typeValue = 0;
        int styleValue = 0;
        type *= 10000;
        for (Type t :Type.values()){
            if (t.getValue() == type){
                typeValue = type;
            }
        }

        for (Style t:Style.values()){
            if (t.getValue() == style){
                styleValue = style;
            }
        }

        if (typeValue == 0 || styleValue == 0){
            return NOT_SUPPORT_TEMPLATE;
        }
        return typeValue+style;
    }
}
