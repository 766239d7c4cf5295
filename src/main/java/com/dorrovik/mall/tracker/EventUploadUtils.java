/*
 * Reports user clicks to the tracking server, one report per call. Each public method builds a
 * fresh EventUploadEntity with report type 1, a page id, the current time and the signed-in user's
 * id. It then attaches one Section with a section id and name from EventConstant, an Info
 * describing the clicked item and an Event holding the event id. The finished report goes to
 * TrackerHttpMethods.eventReport with a subscriber that ignores the response. The methods share no
 * state and may be called in any order. An exception thrown while building or handing off a report
 * is caught and printed, so callers never see it.
 */
package com.dorrovik.mall.tracker;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.tracker.entity.EventUploadEntity;
import com.dorrovik.mall.tracker.http.TrackerHttpMethods;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

/**
 * 事件:point是通用的，主要是为了自定义的数据埋点
 */

public class EventUploadUtils {
    /**
     * 首页Banner 点击
     * @param data
     * @param position
     */
    public static void eventHomeBanner(List<ContentData> data , final int position) {
        // Everything, including the user lookup and the list access, runs inside this try, so an
        // exception anywhere stops this report and never reaches the caller.
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            // Report type 1 marks a click event; PageUploadUtils sends type 2 for page views,
            // which carry no Section.
            eventUploadEntity.setReportType(1);
            eventUploadEntity.setPageId(EventConstant.PAGE_HOME_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            // The user id is read from DataStore when the click is reported, so it reflects
            // whoever is signed in at that moment.
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            section.setSectionId(EventConstant.SUBJECT_HOME_BANNER_ID);
            section.setSectionName(EventConstant.SUBJECT_HOME_BANNER_NAME);
            // position picks the clicked banner; a value below 0 or at or past data.size() makes
            // List.get throw IndexOutOfBoundsException, which the catch below swallows, and no
            // report is sent.
            ContentData contentData = data.get(position);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            info.setInfoId(contentData.getComponentContentId());
            info.setInfoName(contentData.getTitle());
            // Unlike the other methods, the sort reported here is the banner's own sort value, not
            // position; for example, position 0 reports whatever sort the first banner carries.
            info.setInfoSort(contentData.getSort());
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_HOME_BANNER_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            // The upload result is ignored, because the subscriber's accept does nothing with the
            // response.
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            // Failures are only printed, so a lost report leaves no other trace.
            e.printStackTrace();
        }
    }

    /**
     * 分类
     * @param contentData
     * @param position
     */
    public static void eventHomeCategory(ContentData contentData, int position) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            eventUploadEntity.setPageId(EventConstant.PAGE_HOME_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            section.setSectionId(EventConstant.SUBJECT_HOME_CATEGORY_ID);
            section.setSectionName(EventConstant.SUBJECT_HOME_CATEGORY_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            // The category id comes from parsing the jump content as a long; content "12" yields
            // 12, while null or non-numeric text throws NumberFormatException, which is caught
            // below, and the report is dropped.
            info.setInfoId(Long.parseLong(contentData.getJumpContent()));
            info.setInfoName(contentData.getTitle());
            // Here the sort is the position passed in by the caller, not a value taken from the
            // content.
            info.setInfoSort(position);
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_HOME_CATEGORY_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页推荐的餐厅
     * @param shop
     * @param position
     */
    public static void eventHomeRecommendShop(Shop shop, int position) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            eventUploadEntity.setPageId(EventConstant.PAGE_HOME_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            // Home-page recommended shop: section 1003 with event 1003001, and the shop's id and
            // name describe the click.
            section.setSectionId(EventConstant.SUBJECT_HOME_RECOMMEND_SHOP_ID);
            section.setSectionName(EventConstant.SUBJECT_HOME_RECOMMEND_SHOP_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            info.setInfoId(shop.getId());
            info.setInfoName(shop.getName());
            info.setInfoSort(position);
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_HOME_RECOMMEND_SHOP_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐的Tag
     * @param name
     * @param id
     * @param position
     */
    public static void eventHomeDropMenu(String name,long id,int position) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            eventUploadEntity.setPageId(EventConstant.PAGE_HOME_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            // Tag section 1004; unlike the list-based methods, the caller passes the id and name
            // directly, so this method reads no item object.
            section.setSectionId(EventConstant.SUBJECT_HOME_RECOMMEND_FRAGMENT_BANNER_ID);
            section.setSectionName(EventConstant.SUBJECT_HOME_RECOMMEND_FRAGMENT_BANNER_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            info.setInfoId(id);
            info.setInfoName(name);
            // The sort is the caller's position among the tags.
            info.setInfoSort(position);
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_HOME_RECOMMEND_FRAGMENT_BANNER_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐的Tag --> ShopList
     * @param shop
     * @param position
     */
    public static void eventHomeRecommendShopItem(Shop shop, int position) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            eventUploadEntity.setPageId(EventConstant.PAGE_HOME_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            // Shop list under a tag: section 1005 with event 1005001, on the same home page id as
            // the other home reports.
            section.setSectionId(EventConstant.SUBJECT_HOME_RECOMMEND_FRAGMENT_ID);
            section.setSectionName(EventConstant.SUBJECT_HOME_RECOMMEND_FRAGMENT_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            info.setInfoId(shop.getId());
            info.setInfoName(shop.getName());
            info.setInfoSort(position);
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_HOME_RECOMMEND_FRAGMENT_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 餐厅Detail的 添加购物车
     * @param goods
     */
    public static void eventAddCart(Goods goods) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            // Add-to-cart is reported on the shop page (1003), not on the home page.
            eventUploadEntity.setPageId(EventConstant.PAGE_SHOP_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            section.setSectionId(EventConstant.SUBJECT_SHOP_ACTIVITY_ADD_CART_ID);
            section.setSectionName(EventConstant.SUBJECT_SHOP_ACTIVITY_ADD_CART_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            info.setInfoId(goods.getId());
            info.setInfoName(goods.getName());
            // No infoSort is set here, so the Info carries only the goods' id and name.
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_SHOP_ACTIVITY_ADD_CART_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交订单
     * @param orderId
     */
    public static void eventCommitOrder(Long orderId) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            // Page 1004, the order-commit page.
            eventUploadEntity.setPageId(EventConstant.PAGE_COMMIT_ORDER_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            section.setSectionId(EventConstant.SUBJECT_COMMIT_ORDER_ID);
            section.setSectionName(EventConstant.SUBJECT_COMMIT_ORDER_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            // The info id and name are fixed literals, the same on every call, rather than taken
            // from an item.
            info.setInfoId(100900101L);
            info.setInfoName("提交订单");
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_COMMIT_ORDER_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 餐厅种类的 top list
     * @param id
     * @param name
     * @param position
     */
    public static void eventCateGoryTop(Long id,String name,int position) {
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            // Category page (1002); the id, name and position all come from the caller.
            eventUploadEntity.setPageId(EventConstant.PAGE_CATEGORY_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            section.setSectionId(EventConstant.SUBJECT_SEARCH_CATEGORY_ID);
            section.setSectionName(EventConstant.SUBJECT_SEARCH_CATEGORY_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            info.setInfoId(id);
            info.setInfoName(name);
            info.setInfoSort(position);
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_SEARCH_CATEGORY_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 餐厅种类的 List
     * @param store
     * @param position
     */
    public static void eventCateGoryItem(SearchStoreEntity store,int position) {
        // Reports a click on a store in the category result list. The sort is the position passed
        // in by the caller.
        try {
            EventUploadEntity eventUploadEntity = new EventUploadEntity();
            eventUploadEntity.setReportType(1);
            // Same category page as eventCateGoryTop, but with the store-list section 1007 and
            // event 1007001.
            eventUploadEntity.setPageId(EventConstant.PAGE_CATEGORY_ID);
            eventUploadEntity.setTimestamp(System.currentTimeMillis());
            eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
            EventUploadEntity.Section section = new EventUploadEntity.Section();
            section.setSectionId(EventConstant.SUBJECT_SEARCH_CATEGORY_ITEM_ID);
            section.setSectionName(EventConstant.SUBJECT_SEARCH_CATEGORY_ITEM_NAME);
            EventUploadEntity.Info info = new EventUploadEntity.Info();
            // The store's id and name come from the search result entity.
            info.setInfoId(store.getId());
            info.setInfoName(store.getName());
            info.setInfoSort(position);
            section.setInfo(info);
            EventUploadEntity.Event event = new EventUploadEntity.Event();
            event.setEventId(EventConstant.SUBJECT_SEARCH_CATEGORY_ITEM_EVENT_ID);
            section.setEvent(event);
            eventUploadEntity.setSection(section);
            TrackerHttpMethods.getInstance().eventReport(eventUploadEntity, new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
