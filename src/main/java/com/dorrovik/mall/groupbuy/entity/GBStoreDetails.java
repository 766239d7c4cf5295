/*
 * Holds a group-buy store page as a read-only tree: the store record with its opening hours and
 * categories, two lists of deals that share the GroupBuysDTO shape, and menu sections that each
 * carry their own deal list. Each class here has only private fields and getters, so the values
 * are set from outside and callers can only read them. Each list getter hands back the stored list
 * itself, so a caller that changes it changes this object. Prices are kept as double under
 * GroupBuysDTO and as BigDecimal under the menu sections.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A group-buy store page: store info, group buys, purchases and the menu of group buys.
 */
public class GBStoreDetails {

    private GroupStoreInfoVODTO groupStoreInfoVO;
    private List<GroupBuysDTO> groupBuys;
    /**
     * Shares its element type with groupBuys, so code that renders one list can render the other;
     * nothing in this class ties the two lists together.
     */
    private List<GroupBuysDTO> purcharsList;
    /**
     * Each menu section's deals use GroupBuyBean rather than GroupBuysDTO.GroupBuy, so code that
     * moves a deal between these lists has to convert its prices between BigDecimal and double.
     */
    private List<GroupMenuBuyListBean> groupMenuBuyList;

    public GroupStoreInfoVODTO getGroupStoreInfoVO() {
        return groupStoreInfoVO;
    }

    public List<GroupBuysDTO> getGroupBuys() {
        return groupBuys;
    }

    public List<GroupBuysDTO> getPurcharsList() {
        return purcharsList;
    }

    public List<GroupMenuBuyListBean> getGroupMenuBuyList() {
        return groupMenuBuyList;
    }

    /**
     * The store.
     */
    public static class GroupStoreInfoVODTO {

        /**
         * A boxed Long, unlike the primitive long ids elsewhere in this file, so it can be null;
         * unboxing a null id into a long throws NullPointerException.
         */
        private Long id;
        private String name;
        private String iconUrl;
        private String intro;
        /**
         * stars is a float and averageConsumption a double; both read 0 when never set.
         */
        private float stars;
        private double averageConsumption;
        /** 0 when the store is closed down */
        private int status;
        /**
         * Read independently of status: isOnBussiness returns only this flag and never looks at
         * status, so callers that care about both must check both.
         */
        private boolean onBussiness;
        private String locationDetail;
        private double latitude;
        private double longitude;
        /**
         * countryNo, phoneNum1 and storeDetailPhone are separate strings; nothing here joins or
         * formats them into one number.
         */
        private String countryNo;
        private String phoneNum1;
        private String storeDetailPhone;
        private String merchantHuangXinId;
        /**
         * Each picture list is returned as stored, in its stored order, and is null when never
         * set.
         */
        private List<String> backgroundPics;
        private List<String> externalPics;
        private List<String> interiorPics;
        /**
         * getTimes returns whatever list was stored; nothing here checks that each weekday appears
         * only once or sorts the entries.
         */
        private List<TimesDTO> times;
        private List<CategoryStoreVOSDTO> categoryStoreVOS;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIntro() {
            return intro;
        }

        public float getStars() {
            return stars;
        }

        public double getAverageConsumption() {
            return averageConsumption;
        }

        public int getStatus() {
            return status;
        }

        public boolean isOnBussiness() {
            return onBussiness;
        }

        public String getLocationDetail() {
            return locationDetail;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getCountryNo() {
            return countryNo;
        }

        public String getPhoneNum1() {
            return phoneNum1;
        }

        public String getStoreDetailPhone() {
            return storeDetailPhone;
        }

        public String getMerchantHuangXinId() {
            return merchantHuangXinId;
        }

        public List<String> getBackgroundPics() {
            return backgroundPics;
        }

        public List<String> getExternalPics() {
            return externalPics;
        }

        public List<String> getInteriorPics() {
            return interiorPics;
        }

        public List<TimesDTO> getTimes() {
            return times;
        }

        public List<CategoryStoreVOSDTO> getCategoryStoreVOS() {
            return categoryStoreVOS;
        }

        /**
         * Opening hours of one weekday (1 Monday .. 7 Sunday), up to three ranges.
         */
        public static class TimesDTO {

            private int weekDay;
            /**
             * Each range is a startTimeN and endTimeN pair with the same suffix; the strings are
             * handed back unparsed, and a range that was never filled reads as null.
             */
            private String startTime1;
            private String endTime1;
            private String startTime2;
            private String endTime2;
            private String startTime3;
            private String endTime3;

            public int getWeekDay() {
                return weekDay;
            }

            public String getStartTime1() {
                return startTime1;
            }

            public String getEndTime1() {
                return endTime1;
            }

            public String getStartTime2() {
                return startTime2;
            }

            public String getEndTime2() {
                return endTime2;
            }

            public String getStartTime3() {
                return startTime3;
            }

            public String getEndTime3() {
                return endTime3;
            }
        }

        /**
         * A category the store belongs to, e.g. "Food/Hotpot".
         */
        public static class CategoryStoreVOSDTO {

            /**
             * One already joined string per category; splitting it into its parts is left to
             * callers.
             */
            private String categoryNameJoin;

            public String getCategoryNameJoin() {
                return categoryNameJoin;
            }
        }
    }

    /**
     * A group buy (type 1) or reservation of the store.
     */
    public static class GroupBuysDTO {

        private long groupBuyId;
        private int type;
        private String primaryImage;
        /**
         * The wrapper holds groupBuyId and the nested GroupBuy holds its own id; this class does
         * not check that the two match.
         */
        private GroupBuy groupBuy;

        public long getGroupBuyId() {
            return groupBuyId;
        }

        public int getType() {
            return type;
        }

        public String getPrimaryImage() {
            return primaryImage;
        }

        public GroupBuy getGroupBuy() {
            return groupBuy;
        }

        /**
         * The deal itself.
         */
        public static class GroupBuy {

            private long id;
            private String groupBuyName;
            private String groupByBrief;
            /**
             * Doubles here, so sums and comparisons use binary floating point, unlike the
             * BigDecimal prices of the menu deals.
             */
            private double price;
            private double originalPrice;

            public long getId() {
                return id;
            }

            public String getGroupBuyName() {
                return groupBuyName;
            }

            public String getGroupByBrief() {
                return groupByBrief;
            }

            public double getPrice() {
                return price;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }
        }
    }

    /**
     * A menu section with its group buys.
     */
    public static class GroupMenuBuyListBean {

        private long menuId;
        private String menuName;
        private List<GroupBuyListBean> groupBuyList;

        public long getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public List<GroupBuyListBean> getGroupBuyList() {
            return groupBuyList;
        }

        /**
         * A group buy of the section.
         */
        public static class GroupBuyListBean {

            /**
             * The deal's pictures sit on the list entry beside the deal, not inside GroupBuyBean.
             */
            private List<String> images;
            private GroupBuyBean groupBuy;

            public List<String> getImages() {
                return images;
            }

            public GroupBuyBean getGroupBuy() {
                return groupBuy;
            }

            /**
             * The deal itself.
             */
            public static class GroupBuyBean {

                private long id;
                /**
                 * type lives on the deal itself here, whereas GroupBuysDTO keeps it on the
                 * wrapper.
                 */
                private int type;
                private String groupBuyName;
                private String groupByBrief;
                /**
                 * These BigDecimal amounts stay null when unset, while the double prices of
                 * GroupBuysDTO.GroupBuy read 0, so callers must check for null before comparing or
                 * formatting them.
                 */
                private BigDecimal price;
                private BigDecimal originalPrice;

                public long getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }

                public String getGroupBuyName() {
                    return groupBuyName;
                }

                public String getGroupByBrief() {
                    return groupByBrief;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public BigDecimal getOriginalPrice() {
                    return originalPrice;
                }
            }
        }
    }
}
