/*
 * Turns each mall operation the screens need into one service call and hands the resulting
 * observable to the inherited request, together with an endpoint path string and the caller's
 * subscriber. Arguments become query values, a form built from name/value pairs, or a JSON body
 * made from a whole entity. Values the caller leaves out, such as the user id, the current
 * position, the pay app id and the installed version, are filled in here. One lazily created
 * shared instance serves every caller and supplies the headers. The two order placements fetch an
 * order token first and feed it into the order post, so they make two requests in sequence. The
 * request methods return nothing, and results reach callers only through their subscriber.
 */
package com.dorrovik.mall.http;

import android.util.Pair;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.data.VerificationCodeResult;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.entity.CommentRiderDetail;
import com.dorrovik.mall.entity.CouponItem;
import com.dorrovik.mall.entity.GoodsComment;
import com.dorrovik.mall.entity.GroupBuyHomeList;
import com.dorrovik.mall.entity.InviteInfoEntity;
import com.dorrovik.mall.entity.IsCancellationEntity;
import com.dorrovik.mall.entity.LocationEntity;
import com.dorrovik.mall.entity.MerchantComment;
import com.dorrovik.mall.entity.MoreProductEntity;
import com.dorrovik.mall.entity.MyCommentDetail;
import com.dorrovik.mall.entity.MyCommentResponse;
import com.dorrovik.mall.entity.SearchData;
import com.dorrovik.mall.entity.SearchEntity;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.entity.ShopEvaluation;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.AvailableNetwork;
import com.dorrovik.mall.entity.data.CartDelete;
import com.dorrovik.mall.entity.data.CartGoodsAmount;
import com.dorrovik.mall.entity.data.CartGoodsResult;
import com.dorrovik.mall.entity.data.CategoryContent;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.dorrovik.mall.entity.data.Comment;
import com.dorrovik.mall.entity.data.CommentRiderTag;
import com.dorrovik.mall.entity.data.CommentTag;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.CouponCalOrderAmountData;
import com.dorrovik.mall.entity.data.CreateOrder;
import com.dorrovik.mall.entity.data.DeliverAmount;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.FavoriteShop;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.entity.data.OrderErrorGoodsList;
import com.dorrovik.mall.entity.data.OrderInfo;
import com.dorrovik.mall.entity.data.OrderStatusFollow;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.entity.data.SearchShop;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.entity.data.ShopByMenu;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.supermarket.entity.RecommendEntity;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.poi.GeocodeData;
import com.dratevo.lanriza.mapskit.poi.NearPoiData;
import com.lanriza.kit.bean.Advertisement;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.bean.VersionData;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.ErrorHandler;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.HttpResultFunc;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Client for the mall endpoints of {@link HttpService}. Every call follows the chain of
 * GBHttpMethods: the service call, {@link HttpResultFunc} labelled with the endpoint path (so a
 * business error reaches onError as an ApiException), the request on the io scheduler, and the
 * subscriber called on the main thread with failures through {@link ErrorHandler}. The subscriber
 * is the last argument except in loginWithMobileAndPassword, requestTakeaway, drawCoupon and
 * requestIMUserIdByShop, which take it first as their callers do.
 * <p>
 * Values the callers do not pass are taken here: the user id from DataStore's Me, the position
 * from Me's home location or else the flavor's setting (as HttpHeader does), the pay app id from
 * ShareUtils. Body field names are the ones the backend stand-in reads (see
 * /work/tools/http-paths.txt).
 */
public class HttpMethods extends BaseHttpMethods<HttpService> {

    /** typeId of addToFavorite / deleteFavorite for goods and for shops. */
    private static final int FAVORITE_TYPE_GOODS = 1;
    /**
     * Both the add call and the remove call pass this code, so adding and removing one kind of
     * favorite always send the same typeId.
     */
    private static final int FAVORITE_TYPE_SHOP = 2;
    /** type of getGoodsFromCart for the takeaway cart. */
    private static final int CART_TYPE_TAKEAWAY = 1;
    /** type sent by updateAmountInCart: takeaway or self-store cart. */
    private static final int CART_TYPE_SELF_STORE = 2;
    /** apiType of requestOrderToken for placing orders. */
    private static final int ORDER_TOKEN_API_TYPE = 1;
    /** appType of getVersion: the consumer (user) app, as in the userType header. */
    private static final String APP_TYPE_CONSUMER = "2";

    /**
     * Set only by getInstance and never reset anywhere in this class, so once built the instance
     * lasts as long as the process.
     */
    private static HttpMethods sInstance;

    /**
     * Created lazily on the first call, then the same instance is returned on every later call.
     */
    public static HttpMethods getInstance() {
        if (sInstance == null) {
            // Runs on the first call only; every later call skips straight to the return with the
            // stored instance.
            sInstance = new HttpMethods();
        }
        return sInstance;
    }

    @Override
    public Map<String, String> getHeader() {
        // Each request takes its headers from HttpHeader, so header changes belong there rather
        // than in the individual methods below.
        return HttpHeader.getHeader();
    }

    private static long userId() {
        // The id is read again on every call rather than cached, so a change of user between
        // requests shows up in the next request. Precondition: DataStore must hold a Me, because
        // the id is read without a null check.
        return DataStore.getInstance().getMe().getUserId();
    }

    /**
     * Me's home location, else the flavor's setting, else (0, 0).
     */
    private static LbsPoint currentLbs() {
        LbsPoint point = null;
        // The lookups are wrapped so that a missing Me or application instance, or any other
        // RuntimeException, falls through to the (0, 0) default instead of failing the request
        // that needed a position.
        try {
            point = DataStore.getInstance().getMe().getHomeLocation();
            if (point == null) {
                // Reached only when Me has no home location; the flavor's setting is the second
                // choice.
                point = CustomApplication.getInstance().getFlavors().getSettingLbs();
            }
        } catch (RuntimeException e) {
            point = null;
        }
        // A missing position still yields a real point, so getAd, getInviteInfo and the notice
        // calls send zero coordinates rather than leaving them out.
        return point != null ? point : new LbsPoint(0D, 0D);
    }

    // ************************************ auth & account ************************************

    public void loginWithMobileAndPassword(ZSubscriber<Me> subscriber, String mobile, String password,
                                           String pushToken, String deviceType, String countryNo) {
        // The subscriber comes first in this method, but the service call and request take the
        // same steps as everywhere else. The mobile number goes under phoneNum, the same key that
        // register and forgetPass use.
        request(mService.login(createRequestBody(
                new Pair<>("phoneNum", mobile),
                new Pair<>("password", password),
                new Pair<>("pushToken", pushToken),
                new Pair<>("deviceType", deviceType),
                new Pair<>("countryNo", countryNo))), "/api/consumer/user/login", subscriber);
    }

    public void register(String phone, String password, String passwordSure, String code, String countryNo,
                         ZSubscriber<Me> subscriber) {
        // The path is written without a leading slash, like isCancellation, getRecommend and a few
        // order calls. It is handed to request exactly as written.
        request(mService.register(createRequestBody(
                new Pair<>("phoneNum", phone),
                new Pair<>("password", password),
                new Pair<>("passwordSure", passwordSure),
                new Pair<>("code", code),
                new Pair<>("countryNo", countryNo))), "api/consumer/user/create", subscriber);
    }

    public void refreshToken(ZSubscriber<Me> subscriber) {
        // Nothing is built here: the service method takes no arguments, and no query or body value
        // is added.
        request(mService.flushToken(), "/api/consumer/token/flush", subscriber);
    }

    public void requestMeInfo(ZSubscriber<Me> subscriber) {
        request(mService.requestMe(), "/api/consumer/user/detail", subscriber);
    }

    public void updatePassword(long userId, String oldPassword, String newPassword, String newPasswordSure,
                               ZSubscriber<Me> subscriber) {
        // The caller supplies userId here, unlike confirmOrder, confirmMultOrder and readOrder,
        // which read it from DataStore.
        request(mService.updatePassword(createRequestBody(
                new Pair<>("userId", userId),
                new Pair<>("oldPassword", oldPassword),
                new Pair<>("newPassword", newPassword),
                new Pair<>("newPasswordSure", newPasswordSure))), "/api/consumer/password/update", subscriber);
    }

    public void forgetPass(String phone, String password, String code, String countryNo, ZSubscriber<Integer> subscriber) {
        // Unlike register, no passwordSure field is sent; the result type is Integer rather than
        // Me.
        request(mService.forgetPass(createRequestBody(
                new Pair<>("phoneNum", phone),
                new Pair<>("password", password),
                new Pair<>("code", code),
                new Pair<>("countryNo", countryNo))), "/api/consumer/user/forgetPwd", subscriber);
    }

    /**
     * codeType: 1 register, 5 forgotten password, 6 change of phone.
     */
    public void verificationCode(String phone, int codeType, String countryNo,
                                 ZSubscriber<VerificationCodeResult> subscriber) {
        // The service takes codeType first and the phone second, the reverse of this method's
        // parameter order, so change both signatures together.
        request(mService.verificationCode(codeType, phone, countryNo), "/api/consumer/verificationCode/get", subscriber);
    }

    public void updatePhone(String countryNo, String phone, String code, ZSubscriber<Object> subscriber) {
        // The code field matches the one verificationCode asks for; the javadoc there lists
        // codeType 6 as the phone-change kind.
        request(mService.updatePhone(createRequestBody(
                new Pair<>("countryNo", countryNo),
                new Pair<>("phoneNum", phone),
                new Pair<>("code", code))), "/api/consumer/user/change/phoneNum", subscriber);
    }

    public void isCancellation(String countryNo, String phone, ZSubscriber<IsCancellationEntity> subscriber) {
        // countryNo and phone go to the service as two separate values in this method's order; no
        // body is built.
        request(mService.isCancellation(countryNo, phone), "api/consumer/user/existLogout", subscriber);
    }

    /**
     * Cancels (deletes) the account; the result is 1 when done, -1 when refused.
     */
    public void cancelllation(String reason, ZSubscriber<Integer> subscriber) {
        // Only the reason is sent, as a form with one field.
        request(mService.cancelllation(createRequestBody(new Pair<>("reason", reason))),
                "/api/consumer/user/logout", subscriber);
    }

    private void editUserInfo(String field, Object value, ZSubscriber<Me> subscriber) {
        // Sends exactly one field per request. Changing two profile fields therefore takes two
        // calls, and each call delivers its own Me to its subscriber.
        request(mService.editUserInfo(createRequestBody(new Pair<>(field, value))),
                "/api/consumer/user/update", subscriber);
    }

    public void editNickname(String name, ZSubscriber<Me> subscriber) {
        editUserInfo("name", name, subscriber);
    }

    public void editEmail(String email, ZSubscriber<Me> subscriber) {
        // The key is spelled eMail, with a capital M, not email.
        editUserInfo("eMail", email, subscriber);
    }

    public void editBirthday(String birthday, ZSubscriber<Me> subscriber) {
        editUserInfo("birthday", birthday, subscriber);
    }

    public void editPhoneNum(String phoneNum, ZSubscriber<Me> subscriber) {
        // This changes the phone through the generic profile update and sends no code, unlike
        // updatePhone, which sends a verification code and uses its own endpoint.
        editUserInfo("phoneNum", phoneNum, subscriber);
    }

    public void editSex(String sex, ZSubscriber<Me> subscriber) {
        // The sex value travels as whatever text the caller passes; nothing here checks or maps
        // it.
        editUserInfo("sex", sex, subscriber);
    }

    public void editIconUrl(String iconUrl, ZSubscriber<Me> subscriber) {
        editUserInfo("iconUrl", iconUrl, subscriber);
    }

    /**
     * Reports the push (XinGe) token of the device for the user.
     */
    public void uploadXinGeToken(long userId, String token, ZSubscriber<Object> subscriber) {
        // deviceType is fixed to "2" in this call, while loginWithMobileAndPassword takes its
        // deviceType from the caller.
        request(mService.uploadXinGeToken(createRequestBody(
                new Pair<>("userId", userId),
                new Pair<>("pushToken", token),
                new Pair<>("deviceType", "2"))), "/common/user/userInfoReport", subscriber);
    }

    // ************************************ address & map ************************************

    public void searchAddress(ZSubscriber<List<AddressInfo>> subscriber) {
        // The service's only parameter is given as null here, so this call adds no filter value of
        // its own.
        request(mService.queryAddress(null), "/api/consumer/user/address/search", subscriber);
    }

    public void createAddress(AddressInfo addressInfo, ZSubscriber<Integer> subscriber) {
        // createJsonBody turns the whole AddressInfo into the body, so the entity's fields decide
        // the keys. createAddress and editAddress send the same shape.
        request(mService.createAddress(createJsonBody(addressInfo)), "/api/consumer/user/address/create", subscriber);
    }

    public void editAddress(AddressInfo addressInfo, ZSubscriber<Integer> subscriber) {
        // No separate id is passed, so whatever id the AddressInfo carries is the only thing in
        // this request that can tell which address to update.
        request(mService.updateAddress(createJsonBody(addressInfo)), "/api/consumer/user/address/update", subscriber);
    }

    public void delAddress(long addressId, ZSubscriber<Integer> subscriber) {
        // Only the id is sent, as a one-field form, unlike create and update, which send the whole
        // entity as JSON.
        request(mService.delAddress(createRequestBody(new Pair<>("addressId", addressId))),
                "/api/consumer/user/address/delete", subscriber);
    }

    /**
     * Whether delivery is open at a point. type: 1 home position, 2 address editing.
     */
    public void getAvailableNetwork(double latitude, double longitude, int type, long addressId,
                                    ZSubscriber<AvailableNetwork> subscriber) {
        // All four values go as separate service parameters. addressId is sent with every type,
        // including type 1.
        request(mService.getAvailableNetwork(latitude, longitude, type, addressId), "/api/consumer/locationOpen", subscriber);
    }

    public void getAvailableNetwork(double latitude, double longitude, int type, long addressId, String addressInfo,
                                    ZSubscriber<AvailableNetwork> subscriber) {
        // Same endpoint as the overload above, with the address text passed as a fifth value.
        request(mService.getAvailableNetwork(latitude, longitude, type, addressId, addressInfo),
                "/api/consumer/locationOpen", subscriber);
    }

    public void getWarehouseList(ZSubscriber<List<WarehouseEntity>> subscriber) {
        // Takes no arguments; the list comes back as WarehouseEntity items.
        request(mService.getWarehouseList(), "/api/consumer/warehouseList", subscriber);
    }

    public void getMapLocationInfo(double latitude, double longitude, ZSubscriber<GeocodeData> subscriber) {
        // The coordinates go as form fields, latitude first, and the reply is parsed as
        // GeocodeData.
        request(mService.getMapLocationInfo(createRequestBody(
                new Pair<>("latitude", latitude),
                new Pair<>("longitude", longitude))), "/common/map/getMapLocationInfo", subscriber);
    }

    public void getMapTextSearch(double latitude, double longitude, String keyword, ZSubscriber<NearPoiData> subscriber) {
        // The keyword is sent together with the point, so the results can depend on the position
        // as well as on the text.
        request(mService.getMapTextSearch(createRequestBody(
                new Pair<>("latitude", latitude),
                new Pair<>("longitude", longitude),
                new Pair<>("keyword", keyword))), "/common/map/getCommonMapTextSearch", subscriber);
    }

    public void getNearbyDetailSearch(double latitude, double longitude, String placeId,
                                      ZSubscriber<NearPoiData> subscriber) {
        // placeId comes from an earlier map search result; it is sent with the same point fields
        // as the text search.
        request(mService.getNearbyDetailSearch(createRequestBody(
                new Pair<>("latitude", latitude),
                new Pair<>("longitude", longitude),
                new Pair<>("placeId", placeId))), "/common/map/getNearbyDetailSearch", subscriber);
    }

    /**
     * Current position of a rider.
     */
    public void location(String riderId, ZSubscriber<LocationEntity> subscriber) {
        // riderId is a String here, wrapped in a one-field form.
        request(mService.location(createRequestBody(new Pair<>("riderId", riderId))),
                "/api/consumer/order/getLocation", subscriber);
    }

    // ************************************ home & browse ************************************

    /**
     * Takeaway home components. Either coordinate may be null, which leaves it off the query.
     */
    public void requestTakeaway(ZSubscriber<List<Group>> subscriber, Double latitude, Double longitude) {
        // The service takes longitude first, so the two coordinates are swapped from this method's
        // latitude, longitude order. Keep the swap if either signature changes.
        request(mService.requestTakeaway(longitude, latitude), "/api/consumer/home/component", subscriber);
    }

    public void requestSelfStore(ZSubscriber<List<Group>> subscriber) {
        // Takes no position, unlike requestTakeaway; the result is the same List of Group.
        request(mService.requestSelfStore(), "/api/consumer/mall/home/component", subscriber);
    }

    public void requestSelfStoreCategories(ZSubscriber<List<CategoryItem>> subscriber) {
        // Despite the menu path, the result is parsed as the self-store category list.
        request(mService.requestSelfStoreCategories(), "/api/consumer/menu/search", subscriber);
    }

    public void requestCategoryContents(long menuId, ZSubscriber<List<CategoryContent>> subscriber) {
        // menuId selects the category whose contents are listed.
        request(mService.requestCategoryContents(menuId), "/api/consumer/menu/content", subscriber);
    }

    /**
     * Self-store goods of some content ids (sent comma separated) in a sort order.
     */
    public void requestSelfStoresBySort(int sortType, List<Integer> contentIds, ZSubscriber<List<SimpleGoods>> subscriber) {
        // Stays null when the list is null, so the service gets null rather than an empty string.
        String ids = null;
        if (contentIds != null) {
            StringBuilder builder = new StringBuilder();
            for (Integer id : contentIds) {
                // Null entries are skipped, so the joined text never contains the word null.
                if (id == null) {
                    continue;
                }
                // A comma goes only between two ids: for [3, null, 7] the builder first holds "3"
                // and then "3,7", never a leading or trailing comma.
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(id);
            }
            // An empty list, or one holding only nulls, gives "" here, which is sent as an empty
            // value, unlike the null sent for a null list.
            ids = builder.toString();
        }
        // sortType is turned into text before it reaches the service.
        request(mService.requestSelfStoresBySort(String.valueOf(sortType), ids), "/api/consumer/mall/product/sortList", subscriber);
    }

    public void requestShopsBySort(int sortType, int pageNum, int pageSize, String longitude, String latitude,
                                   ZSubscriber<List<RecommendShop>> subscriber) {
        // The coordinates are Strings that the caller formats, and longitude comes before latitude
        // in both this method and the service.
        request(mService.requestShopsBySort(String.valueOf(sortType), pageNum, pageSize, longitude, latitude),
                "/api/merchant/store/list", subscriber);
    }

    public void groupBuyHomeList(int id, int pageNum, int pageSize, String longitude, String latitude,
                                 ZSubscriber<List<GroupBuyHomeList>> subscriber) {
        // id goes first and picks the tag; paging and the coordinates follow in the same order as
        // requestShopsBySort.
        request(mService.groupBuyHomeList(id, pageNum, pageSize, longitude, latitude),
                "/api/group/buy/consumer/tagStoreList", subscriber);
    }

    public void getRecommend(long referralConfigId, double latitude, double longitude,
                             ZSubscriber<List<RecommendEntity>> subscriber) {
        // Coordinates are doubles in latitude, longitude order, and the path has no leading slash.
        request(mService.getRecommend(referralConfigId, latitude, longitude),
                "api/group/buy/consumer/component/rebroadcast", subscriber);
    }

    /**
     * Advertisements of one kind around the current position.
     */
    public void getAd(int adTypeId, ZSubscriber<List<Advertisement>> subscriber) {
        // The position is read at call time, so a change of home location applies to the very next
        // request.
        LbsPoint point = currentLbs();
        // adTypeId is sent with the point's latitude and longitude as form fields.
        request(mService.getAd(createRequestBody(
                new Pair<>("adTypeId", adTypeId),
                new Pair<>("latitude", point.getLatitude()),
                new Pair<>("longitude", point.getLongitude()))), "/common/user/advertisements", subscriber);
    }

    public void getInviteInfo(int type, ZSubscriber<InviteInfoEntity> subscriber) {
        // Longitude goes before latitude here, the opposite of the field order in getAd.
        LbsPoint point = currentLbs();
        request(mService.getInviteInfo(type, point.getLongitude(), point.getLatitude()),
                "common/user/inviteInfo", subscriber);
    }

    /**
     * Newest version for this app: versionCode of the installed package, the consumer app type and
     * the channel (2 Google Play build, 1 any other).
     */
    public void getVersion(ZSubscriber<VersionData> subscriber) {
        CustomApplication app = CustomApplication.getInstance();
        // The installed package's version code is looked up at run time and sent as text.
        String versionCode = String.valueOf(AppUtils.getAppVersionCode(app, app.getPackageName()));
        int channelType = AppUtils.isGoogleChannel(app) ? 2 : 1;
        // The app type is the fixed consumer code; the channel is 2 or 1 as decided on the line
        // above.
        request(mService.getVersion(versionCode, APP_TYPE_CONSUMER, channelType), "/common/appVersion/newest", subscriber);
    }

    /**
     * Notices for a place of the app (domainId 1-7) at the current position.
     */
    public void noticePush(int domainId, int housePlaceCode, ZSubscriber<List<NoticePush>> subscriber) {
        // The position is read here, as in getAd, so the domain and place code are joined by the
        // current point.
        LbsPoint point = currentLbs();
        request(mService.noticePush(createRequestBody(
                new Pair<>("domainId", domainId),
                new Pair<>("housePlaceCode", housePlaceCode),
                new Pair<>("latitude", point.getLatitude()),
                new Pair<>("longitude", point.getLongitude()))), "common/user/noticePush", subscriber);
    }

    /**
     * Notices of a takeaway category: callers pass the domain (6) and the discount type, like noticePush.
     */
    public void getNoticePushCategory(int domainId, int housePlaceCode, Long categoryId, ZSubscriber<List<NoticePush>> subscriber) {
        LbsPoint point = currentLbs();
        // categoryId is a Long and may be null; it is put into the form like the other fields. The
        // path matches noticePush.
        request(mService.getNoticePushCategory(createRequestBody(
                new Pair<>("domainId", domainId),
                new Pair<>("housePlaceCode", housePlaceCode),
                new Pair<>("categoryId", categoryId),
                new Pair<>("latitude", point.getLatitude()),
                new Pair<>("longitude", point.getLongitude()))), "common/user/noticePush", subscriber);
    }

    public void MerchantComment(ZSubscriber<MerchantComment> subscriber) {
        // The method name starts with a capital letter, like the service method it calls; nothing
        // is sent but the path.
        request(mService.MerchantComment(), "/api/consumer/order/msgCenterNotice", subscriber);
    }

    // ************************************ shop & goods ************************************

    public void requestShopDetail(long storeId, ZSubscriber<Shop> subscriber) {
        // Takeaway shop detail by store id; the group-buy store detail has its own call below.
        request(mService.queryShopDetail(storeId), "/api/merchant/store/detail", subscriber);
    }

    public void requestTravelShopDetail(long storeId, ZSubscriber<GBStoreDetails> subscriber) {
        // Same store id, but a group-buy endpoint whose reply is parsed as GBStoreDetails rather
        // than Shop.
        request(mService.queryTravelShopDetail(storeId), "/api/group/buy/consumer/menuStoreDetail", subscriber);
    }

    public void requestShopCateGory(long merchantId, long storeId, ZSubscriber<List<DeliveredCategory>> subscriber) {
        // The merchant id and the store id are both sent, in that order.
        request(mService.queryShopCateGory(merchantId, storeId), "/api/merchant/store/category/search", subscriber);
    }

    /**
     * The fifth value (callers name it sortType and always pass 0) is the parentCommentId query.
     */
    public void requestShopComment(long merchantId, long storeId, int pageNum, int pageSize, int parentCommentId,
                                   ZSubscriber<ShopEvaluation> subscriber) {
        request(mService.queryShopComment(merchantId, storeId, pageNum, pageSize, parentCommentId),
                "/api/merchant/store/comment/search", subscriber);
    }

    public void queryShopCommentCount(long storeId, ZSubscriber<Integer> subscriber) {
        // Only the store id is sent; the reply is a single Integer count.
        request(mService.queryShopCommentCount(storeId), "/api/merchant/store/comment/count", subscriber);
    }

    public void queryGoodCommentCount(long productId, ZSubscriber<Integer> subscriber) {
        // The goods counterpart of queryShopCommentCount: a product id in, one Integer count out.
        request(mService.queryGoodCommentCount(productId), "/api/merchant/product/comment/count", subscriber);
    }

    public void requestGoodComment(long productId, int pageNum, int pageSize, int parentCommentId,
                                   ZSubscriber<List<GoodsComment>> subscriber) {
        // parentCommentId is the last filter and passes through unchanged, as in
        // requestShopComment.
        request(mService.getGoodCommentList(productId, pageNum, pageSize, parentCommentId),
                "/api/merchant/product/comment/search", subscriber);
    }

    /**
     * Dishes of one menu of a store, paged. The caller's order puts discountType before the
     * coordinates (ShopViewModel passes merchantId, storeId, menuId, 0, "0", "1000", "1", "",
     * latitude, longitude, pageNum, pageSize).
     */
    public void requestDishList(String merchantId, String storeId, long menuId, int sortType, String minConsumer,
                                String maxConsumer, String deliveryMethod, String discountType, String latitude,
                                String longitude, int pageNum, int pageSize, ZSubscriber<List<Dishes>> subscriber) {
        // discountType moves from eighth place in this method to tenth in the service call, after
        // latitude and longitude, while the other values keep their order. Keep that mapping if
        // either signature changes.
        request(mService.queryDishList(merchantId, storeId, menuId, sortType, minConsumer, maxConsumer, deliveryMethod,
                latitude, longitude, discountType, pageNum, pageSize), "/api/merchant/store/product/search", subscriber);
    }

    public void requestDishDetail(long productId, ZSubscriber<Dishes> subscriber) {
        // Takeaway dish detail; requestGoodsDetail below reads goods from a different endpoint
        // with a different result type.
        request(mService.queryDishDetail(productId), "/api/merchant/product/detail", subscriber);
    }

    public void requestGoodsDetail(long productId, ZSubscriber<Goods> subscriber) {
        // The same kind of product id as requestDishDetail, but on the consumer view path and
        // parsed as Goods.
        request(mService.requestGoodsDetail(productId), "/api/consumer/product/view", subscriber);
    }

    /**
     * Chat account (IM user id) of a shop.
     */
    public void requestIMUserIdByShop(ZSubscriber<String> subscriber, long shopId) {
        // The subscriber comes first here; the shop id goes to the service as its only value.
        request(mService.requestIMUserIdByShop(shopId), "/api/chat/account", subscriber);
    }

    // ************************************ favorites ************************************

    /**
     * Callers pass the merchant id first, then the goods id (e.g. GoodsDetailActivity:
     * addToFavorite(goods.getMerchantId(), goods.getId())).
     */
    public void addGoodsToFavorite(long merchantId, long goodsId, ZSubscriber<Integer> subscriber) {
        // FAVORITE_TYPE_GOODS selects goods; the shop overload below uses the same service call
        // with the shop code.
        request(mService.addToFavorite(FAVORITE_TYPE_GOODS, merchantId, goodsId), "/api/consumer/favorite/add", subscriber);
    }

    /**
     * Callers pass the shop's merchant id first, then the shop id.
     */
    public void addShopToFavorite(long merchantId, long shopId, ZSubscriber<Integer> subscriber) {
        // Same endpoint and argument order as the goods call; only the typeId differs.
        request(mService.addToFavorite(FAVORITE_TYPE_SHOP, merchantId, shopId), "/api/consumer/favorite/add", subscriber);
    }

    /**
     * ids: comma separated favorite ids.
     */
    public void deleteFavoriteGoods(String ids, ZSubscriber<Integer> subscriber) {
        // The ids text is passed through untouched. Joining the ids is the caller's job, unlike
        // requestSelfStoresBySort, which joins them itself.
        request(mService.deleteFavorite(FAVORITE_TYPE_GOODS, ids), "/api/consumer/favorite/remove", subscriber);
    }

    public void deleteFavoriteShop(String ids, ZSubscriber<Integer> subscriber) {
        // Must use the same type code as addShopToFavorite, or the ids would be matched against
        // goods favorites.
        request(mService.deleteFavorite(FAVORITE_TYPE_SHOP, ids), "/api/consumer/favorite/remove", subscriber);
    }

    public void requestFavoriteGoods(ZSubscriber<List<Goods>> subscriber) {
        // No paging: the whole favorite goods list arrives in one reply.
        request(mService.requestFavoriteGoods(), "/api/consumer/favorite/product/search", subscriber);
    }

    public void requestFavoriteShop(ZSubscriber<List<FavoriteShop>> subscriber) {
        // The shop counterpart of requestFavoriteGoods, parsed as FavoriteShop.
        request(mService.requestFavoriteShop(), "/api/consumer/favorite/store/search", subscriber);
    }

    // ************************************ cart & order ************************************

    public void getTakeAwayGoodsFromCart(long userId, ZSubscriber<TakeAwayCartEntity> subscriber) {
        // Both cart reads hit the same endpoint with only the type code changed, and both deliver
        // a TakeAwayCartEntity.
        request(mService.getGoodsFromCart(userId, CART_TYPE_TAKEAWAY), "/api/consumer/cart/viewVersion1", subscriber);
    }

    public void getSelfStoreGoodsFromCart(long userId, ZSubscriber<TakeAwayCartEntity> subscriber) {
        // Type 2 here; it is the same code that updateAmountInCart sends for a self-store line.
        request(mService.getGoodsFromCart(userId, CART_TYPE_SELF_STORE), "/api/consumer/cart/viewVersion1", subscriber);
    }

    public void addTakeAwayGoodsToCart(long storeId, long merchantId, long productId, long skuId, int quantity,
                                       Object price, String productPic, String productDesc, String productName,
                                       Object productAttributeTagIds, long userId,
                                       ZSubscriber<CartGoodsResult> subscriber) {
        // price and productAttributeTagIds are typed Object, so the caller's own number or list
        // value goes into the form without conversion.
        request(mService.addGoodsToCart(createRequestBody(
                new Pair<>("storeId", storeId),
                new Pair<>("merchantId", merchantId),
                new Pair<>("productId", productId),
                new Pair<>("skuId", skuId),
                new Pair<>("quantity", quantity),
                new Pair<>("price", price),
                new Pair<>("productPic", productPic),
                new Pair<>("productDesc", productDesc),
                new Pair<>("productName", productName),
                new Pair<>("productAttributeTagIds", productAttributeTagIds),
                new Pair<>("userId", userId))), "/api/consumer/cart/product/create", subscriber);
    }

    /**
     * Sets the quantity of one cart line (id) of the takeaway or self-store cart.
     */
    public void updateAmountInCart(boolean selfStore, long id, long skuId, int quantity,
                                   ZSubscriber<CartGoodsAmount> subscriber) {
        // selfStore true sends type 2 and false sends type 1, matching the codes the cart reads
        // use, so a line is updated in the cart it was read from.
        request(mService.updateAmountInCart(createRequestBody(
                new Pair<>("id", id),
                new Pair<>("skuId", skuId),
                new Pair<>("quantity", quantity),
                new Pair<>("type", selfStore ? CART_TYPE_SELF_STORE : CART_TYPE_TAKEAWAY))),
                "/api/consumer/cart/quantity/update", subscriber);
    }

    /**
     * cartIds: comma separated cart line ids.
     */
    public void deleteFromCart(String cartIds, ZSubscriber<CartDelete> subscriber) {
        // The cart ids text is sent as one field; the caller joins the ids beforehand.
        request(mService.deleteFromCart(createRequestBody(new Pair<>("cartIds", cartIds))),
                "/api/consumer/cart/product/delete", subscriber);
    }

    public void confirmOrder(String cartIds, ZSubscriber<List<ConfirmOrder>> subscriber) {
        // userId is read from DataStore here instead of being passed by the caller; the cart ids
        // follow the caller's own format.
        request(mService.confirmOrder(cartIds, userId()), "/api/consumer/order/confirm", subscriber);
    }

    public void confirmMultOrder(String cartIds, ZSubscriber<GenerateOrderResponse> subscriber) {
        // The multi-store variant returns the GenerateOrderResponse that createMultOrder later
        // takes apart.
        request(mService.confirmMultOrder(cartIds, userId()), "/api/consumer/order/confirmMult", subscriber);
    }

    /**
     * Places self-store orders: asks for an order token, then posts the orders (the JSON array
     * written by CreateOrder.toString) with that token and the pay app id.
     */
    public void createSelfStoreOrder(List<CreateOrder> orders, ZSubscriber<List<OrderInfo>> subscriber) {
        // String.valueOf prints the list as its elements' text in brackets with ", " between them.
        // That is a JSON array only if each CreateOrder prints itself as a JSON object. A null
        // list is sent as the text null. The body is built once, before the token request starts.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(orders));
        // The token reply is unwrapped under the token path, so a failed token request ends the
        // chain and no order is posted. The order post starts only after a token arrives, and it
        // is sent with the app id from ShareUtils.
        Observable<HttpResult<List<OrderInfo>>> observable = mService.requestOrderToken(ORDER_TOKEN_API_TYPE)
                .map(new HttpResultFunc<>("/api/consumer/order/api/token"))
                .flatMap(token -> mService.createBatchOrder(token, ShareUtils.getInstance().APP_ID, body));
        // This path labels the whole two-step chain handed to request; the token step carries its
        // own label above.
        request(observable, "/api/consumer/order/createMult", subscriber);
    }

    /**
     * Delivery fee of one order to an address; latitude comes before longitude here.
     */
    public void getDeliverAmount(String orderSn, long addressId, double latitude, double longitude,
                                 ZSubscriber<DeliverAmount> subscriber) {
        // The coordinates are doubles here, not the Strings the shop list calls take.
        request(mService.getDeliverAmount(createRequestBody(
                new Pair<>("orderSn", orderSn),
                new Pair<>("addressId", addressId),
                new Pair<>("latitude", latitude),
                new Pair<>("longitude", longitude))), "/api/consumer/order/getDeliverAmount", subscriber);
    }

    /**
     * Delivery fees of a multi-store order; latitude comes before longitude, as in getDeliverAmount.
     */
    public void getDeliverAmountMult(String orderSn, long addressId, double latitude, double longitude,
                                     ZSubscriber<GenerateOrderResponse> subscriber) {
        // Same fields as getDeliverAmount; only the endpoint and the result type differ.
        request(mService.getDeliverAmountMult(createRequestBody(
                new Pair<>("orderSn", orderSn),
                new Pair<>("addressId", addressId),
                new Pair<>("latitude", latitude),
                new Pair<>("longitude", longitude))), "/api/consumer/order/getDeliverAmountMult", subscriber);
    }

    public void couponCalOrderAmount(String couponType, long couponId, ZSubscriber<CouponCalOrderAmountData> subscriber) {
        // couponType is passed as text alongside the numeric couponId.
        request(mService.couponCalOrderAmount(createRequestBody(
                new Pair<>("couponType", couponType),
                new Pair<>("couponId", couponId))), "/api/consumer/order/couponCalOrderAmount", subscriber);
    }

    public void couponCalOrderAmountMult(String couponType, long couponId, long storeId,
                                         ZSubscriber<GenerateOrderResponse> subscriber) {
        // Same endpoint as the overload below it, which adds a productId field to these three.
        request(mService.couponCalOrderAmountMult(createRequestBody(
                new Pair<>("couponType", couponType),
                new Pair<>("couponId", couponId),
                new Pair<>("storeId", storeId))), "/api/consumer/order/couponCalOrderAmountMult", subscriber);
    }

    public void couponCalOrderAmountMult(String couponType, long couponId, long storeId, long productId,
                                         ZSubscriber<GenerateOrderResponse> subscriber) {
        // Four fields: the three of the overload above plus productId, all on the same endpoint.
        request(mService.couponCalOrderAmountMult(createRequestBody(
                new Pair<>("couponType", couponType),
                new Pair<>("couponId", couponId),
                new Pair<>("storeId", storeId),
                new Pair<>("productId", productId))), "/api/consumer/order/couponCalOrderAmountMult", subscriber);
    }

    public void useDeliveryCoupon(long couponId, ZSubscriber<GenerateOrderResponse> subscriber) {
        // Only the coupon id is sent; the reply is a whole GenerateOrderResponse, like the other
        // multi-order calls.
        request(mService.useDeliveryCoupon(createRequestBody(new Pair<>("couponId", couponId))),
                "/api/consumer/order/useDeliveryCoupon", subscriber);
    }

    public void storeCouponList(String orderSn, ZSubscriber<List<OrderCoupon>> subscriber) {
        // The order serial number is the only value sent.
        request(mService.storeCouponList(orderSn), "/api/consumer/order/storeCouponList", subscriber);
    }

    public void requestEnableCouponList(ZSubscriber<List<CouponItem>> subscriber) {
        // The enabled list and the disabled list below use separate endpoints that take no
        // arguments.
        request(mService.requestEnableCouponList(), "/api/consumer/user/discount/enable", subscriber);
    }

    public void requestDisableCouponList(ZSubscriber<List<CouponItem>> subscriber) {
        // The disabled counterpart of requestEnableCouponList, with the same CouponItem result.
        request(mService.requestDisableCouponList(), "/api/consumer/user/discount/disable", subscriber);
    }

    public void drawCoupon(ZSubscriber<Integer> subscriber, long couponId) {
        // The subscriber comes first here, and the coupon id goes to the service as its only
        // value.
        request(mService.drawCoupon(couponId), "/api/merchant/drawCoupon", subscriber);
    }

    public void toPay(long multOrderId, ZSubscriber<CreateOrderResponse> subscriber) {
        // The pay app id from ShareUtils is sent with the multi-order id, the same value the two
        // order placements send with their order post.
        request(mService.toPay(multOrderId, ShareUtils.getInstance().APP_ID), "/api/consumer/order/toPay", subscriber);
    }

    public void payComplete(long orderId, ZSubscriber<List<OrderInfo>> subscriber) {
        // Takes one order id and delivers a list of OrderInfo.
        request(mService.payComplete(orderId), "/api/consumer/order/payComplete", subscriber);
    }

    public void orderDetail(long orderId, ZSubscriber<OrderDetail> subscriber) {
        // Single order detail, looked up by its numeric id.
        request(mService.requestOrderDetail(orderId), "/api/consumer/order/detail", subscriber);
    }

    public void orderStatusFollow(ZSubscriber<OrderStatusFollow> subscriber) {
        // No arguments are sent, and the path has no leading slash.
        request(mService.orderStatusFollow(), "api/consumer/order/orderStatusFollow", subscriber);
    }

    public void reOrder(String orderId, ZSubscriber<OrderErrorGoodsList> subscriber) {
        // The order id is a String here and is passed through unparsed, unlike cancelOrder, which
        // converts numeric text.
        request(mService.reOrder(orderId), "api/consumer/order/reOrder", subscriber);
    }

    public void contactMerchantLimit(String orderId, ZSubscriber<Object> subscriber) {
        // The order id is a String and goes to the service unchanged.
        request(mService.contactMerchantLimit(orderId), "/api/consumer/order/contactMerchantLimit", subscriber);
    }

    public void refundDetail(long orderId, ZSubscriber<RefundDetail> subscriber) {
        // Refund detail of one order, parsed as RefundDetail.
        request(mService.refundDetail(orderId), "/api/consumer/order/refundDetail", subscriber);
    }

    public void cancelRefund(long orderDetailId, ZSubscriber<Object> subscriber) {
        // Takes an order detail id, not an order id, and uses the group-buy refund path.
        request(mService.cancelRefund(orderDetailId), "/api/group/buy/order/refund/cancel", subscriber);
    }

    // ************************************ comments & feedback ************************************

    /**
     * tagType 1 store tags, 3 rider tags.
     */
    public void getCommentTags(int tagType, ZSubscriber<List<CommentTag>> subscriber) {
        // tagType is sent as text. getCommentRiderTags calls the same endpoint but parses the
        // reply as CommentRiderTag.
        request(mService.requestCommentTags(String.valueOf(tagType)), "/api/consumer/order/comment/tag", subscriber);
    }

    public void getCommentRiderTags(int tagType, ZSubscriber<List<CommentRiderTag>> subscriber) {
        // Same path and same text conversion of tagType as getCommentTags; only the result type
        // differs.
        request(mService.requestCommentRiderTags(String.valueOf(tagType)), "/api/consumer/order/comment/tag", subscriber);
    }

    public void postComments(Comment comment, ZSubscriber<Integer> subscriber) {
        // The whole Comment is sent as a JSON body, so its fields decide the keys.
        request(mService.postComment(createJsonBody(comment)), "/api/consumer/order/comment/add", subscriber);
    }

    /**
     * Uploads pictures as a multipart form (one "files" part per file); the result is their URLs.
     * businessType (also in the query): 1 avatar, 2 comment, 5 feedback, 6 address. An empty list
     * sends only a "businessType" part, since a multipart body needs at least one part.
     */
    public void uploadCommentImgs(String businessType, List<File> files, ZSubscriber<List<String>> subscriber) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null list is handled like an empty one and gets the same fallback part below.
        if (files != null) {
            for (File file : files) {
                builder.addFormDataPart("files", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if (files == null || files.isEmpty()) {
            builder.addFormDataPart("businessType", businessType);
        }
        // OkHttp reads a file body only when the request is written, so the files must still exist
        // when the request runs, not just when this method returns.
        request(mService.uploadPhoto(businessType, builder.build()), "/common/file/pic/botch-upload", subscriber);
    }

    public void getMyComment(int pageNum, int pageSize, ZSubscriber<MyCommentResponse> subscriber) {
        // Paging goes in a form body here, not as query values as in the order lists.
        request(mService.getMyComment(createRequestBody(
                new Pair<>("pageNum", pageNum),
                new Pair<>("pageSize", pageSize))), "/api/consumer/myComment", subscriber);
    }

    public void getCommentDetail(long commentId, ZSubscriber<MyCommentDetail> subscriber) {
        // The comment id is the only field in the form.
        request(mService.getCommentDetail(createRequestBody(new Pair<>("commentId", commentId))),
                "/api/consumer/commentDetail", subscriber);
    }

    public void followComment(long commentId, String content, ZSubscriber<Object> subscriber) {
        // Adds follow-up text to an existing comment, named by its id.
        request(mService.followComment(createRequestBody(
                new Pair<>("commentId", commentId),
                new Pair<>("content", content))), "/api/consumer/followComment", subscriber);
    }

    public void delComment(long commentId, ZSubscriber<Object> subscriber) {
        // The comment id goes in a one-field form, as in getCommentDetail.
        request(mService.delComment(createRequestBody(new Pair<>("commentId", commentId))),
                "/api/consumer/delComment", subscriber);
    }

    public void commentApplyDispose(long commentId, int status, ZSubscriber<Integer> subscriber) {
        // status is sent unchanged as an int, and the path sits under the merchant prefix although
        // the call is made from the consumer app.
        request(mService.commentApplyDispose(createRequestBody(
                new Pair<>("commentId", commentId),
                new Pair<>("status", status))), "/api/merchant/commentApplyDispose", subscriber);
    }

    public void deliverComment(long orderId, long deliverId, List<Long> tagIds, String content, int taste, int quality,
                               ZSubscriber<Object> subscriber) {
        // tagIds is passed as the List itself rather than as joined text, so the form receives a
        // collection value. The two scores are ints.
        request(mService.deliverComment(createRequestBody(
                new Pair<>("orderId", orderId),
                new Pair<>("deliverId", deliverId),
                new Pair<>("tagIds", tagIds),
                new Pair<>("content", content),
                new Pair<>("taste", taste),
                new Pair<>("quality", quality))), "/api/consumer/order/deliverComment", subscriber);
    }

    public void deliverCommentList(int state, int pageNum, int pageSize, ZSubscriber<List<CommentRider>> subscriber) {
        // state, pageNum and pageSize are all form fields; state is passed unchanged.
        request(mService.deliverCommentList(createRequestBody(
                new Pair<>("state", state),
                new Pair<>("pageNum", pageNum),
                new Pair<>("pageSize", pageSize))), "/api/consumer/order/deliverCommentList", subscriber);
    }

    /**
     * The second value (callers pass the comment id) goes in the service's second query slot.
     */
    public void deliverCommentDetail(long orderId, long commentId, ZSubscriber<CommentRiderDetail> subscriber) {
        // The path is the same one deliverComment uses to post; here the service gets the two ids
        // as separate values and the reply is parsed as CommentRiderDetail.
        request(mService.deliverCommentDetail(orderId, commentId), "/api/consumer/order/deliverComment", subscriber);
    }

    public void readDeliver(ZSubscriber<Object> subscriber) {
        // No arguments are sent; the reply is ignored as Object.
        request(mService.readDeliver(), "/api/consumer/order/deliver/set/read", subscriber);
    }

    /**
     * pics: comma separated picture URLs ("" for none).
     */
    public void feedback(String leaveMsg, String pics, ZSubscriber<Object> subscriber) {
        // Both fields are Strings; the message and the pics text go as given.
        request(mService.feedback(createRequestBody(
                new Pair<>("leaveMsg", leaveMsg),
                new Pair<>("pics", pics))), "/api/consumer/addLeaveMsg", subscriber);
    }

    /**
     * A numeric order id as a number, anything else as the text itself.
     */
    private static Object orderIdValue(String orderId) {
        try {
            // For example, "42" becomes the Long 42, while "A42" fails to parse and is returned as
            // the text itself. A null id also throws NumberFormatException and so comes back as
            // null.
            return Long.parseLong(orderId);
        } catch (NumberFormatException e) {
            return orderId;
        }
    }

    // ************************************ orders ************************************

    /**
     * All orders; a non-null status filters them (group-buy orders are in this list too).
     */
    public void requestOrderList(int pageNum, int pageSize, String status, ZSubscriber<List<Order>> subscriber) {
        // status is text and passes through as given, next to the paging values.
        request(mService.requestOrderList(pageNum, pageSize, status), "/api/consumer/order/list", subscriber);
    }

    public void requestNonPayment(int pageNum, int pageSize, ZSubscriber<List<Order>> subscriber) {
        // Each list kind has its own endpoint and takes only paging; the filter is implied by the
        // path.
        request(mService.requestNonPayment(pageNum, pageSize), "/api/consumer/order/list/nonPayment", subscriber);
    }

    public void requestUnconfirmed(int pageNum, int pageSize, ZSubscriber<List<Order>> subscriber) {
        // Same shape as requestNonPayment, on the unconfirmed path.
        request(mService.requestUnconfirmed(pageNum, pageSize), "/api/consumer/order/list/unconfirmed", subscriber);
    }

    public void requestNoEvaluation(int pageNum, int pageSize, ZSubscriber<List<Order>> subscriber) {
        // Same shape again, listing the orders not yet evaluated.
        request(mService.requestNoEvaluation(pageNum, pageSize), "/api/consumer/order/list/noEvaluation", subscriber);
    }

    /**
     * Body {"orderId"}.
     */
    public void cancelOrder(String orderId, ZSubscriber<Object> subscriber) {
        // The id arrives as text. orderIdValue keeps a numeric id a Long in the body and leaves
        // any other value as text. delOrder below takes a long directly.
        request(mService.cancelOrder(createRequestBody(new Pair<>("orderId", orderIdValue(orderId)))),
                "/api/consumer/order/cancelOrder", subscriber);
    }

    /**
     * Body {"orderId"}.
     */
    public void delOrder(long orderId, ZSubscriber<Object> subscriber) {
        // The order id is already a long, so no conversion is needed.
        request(mService.delOrder(createRequestBody(new Pair<>("orderId", orderId))),
                "/api/consumer/order/delOrder", subscriber);
    }

    public void delGBOrder(long orderId, ZSubscriber<Object> subscriber) {
        // The path string keeps the {orderId} placeholder. The id itself goes to the service, so
        // the label is the template, not the filled path.
        request(mService.delGBOrder(orderId), "/api/group/buy/order/del/{orderId}/order", subscriber);
    }

    /**
     * Marks the user's orders as read (clears the order badge). Body {"userId"}.
     */
    public void readOrder(ZSubscriber<Object> subscriber) {
        // The body's userId comes from DataStore, not from the caller.
        request(mService.readOrder(createRequestBody(new Pair<>("userId", userId()))),
                "/api/consumer/order/set/read", subscriber);
    }

    /**
     * Delivery vouchers usable on the whole multi-store order.
     */
    public void deliveryCouponList(long multOrderId, ZSubscriber<List<OrderCoupon>> subscriber) {
        // Only the multi-order id is sent; the result uses the same OrderCoupon type as
        // storeCouponList.
        request(mService.deliveryCouponList(multOrderId), "/api/consumer/order/deliveryCouponList", subscriber);
    }

    /**
     * Places the confirmed multi-store order: asks for an order token, then posts the order with
     * that token and the pay app id. Body: multOrderId, addressId, the receiver fields, payMethod
     * (1 offline, 2 WeChat), deliverMethod, useDeliveryCouponId and orderList, one entry per store
     * with orderSn, merchantId, storeId, remarks, couponId (the store coupon) and deliverCouponId.
     */
    public void createMultOrder(GenerateOrderResponse response, AddressInfo address, int payMethod,
                                long useDeliveryCouponId, ZSubscriber<CreateOrderResponse> subscriber) {
        // One map per confirmed store order. A null list gives an empty orderList, and the request
        // is still sent.
        List<Map<String, Object>> orders = new ArrayList<>();
        if (response.getConfirmOrderVOList() != null) {
            for (ConfirmOrder confirmOrder : response.getConfirmOrderVOList()) {
                Map<String, Object> order = new HashMap<>();
                order.put("orderSn", confirmOrder.getOrderSn());
                order.put("merchantId", confirmOrder.getMerchantId());
                order.put("storeId", confirmOrder.getStoreId());
                // A null remark is sent as empty text, so every entry carries a remarks value.
                order.put("remarks", confirmOrder.getRemark() == null ? "" : confirmOrder.getRemark());
                // The couponId key carries getUserCouponId of that store order.
                order.put("couponId", confirmOrder.getUserCouponId());
                order.put("deliverCouponId", confirmOrder.getDeliverCouponId());
                orders.add(order);
            }
        }
        // Both response and address must be non-null, because their getters are read here before
        // any request starts. The body is fixed at this point, before the token arrives.
        okhttp3.RequestBody body = createRequestBody(
                new Pair<>("multOrderId", response.getMultOrderId()),
                new Pair<>("addressId", address.getAddressId()),
                new Pair<>("receiverName", address.getContact()),
                new Pair<>("receiverPhone", address.getPhoneNum()),
                new Pair<>("addressDetail", address.getDetailAddress1()),
                new Pair<>("latitude", address.getLatitude()),
                new Pair<>("longitude", address.getLongitude()),
                new Pair<>("payMethod", payMethod),
                new Pair<>("deliverMethod", response.getDeliverMethod()),
                new Pair<>("useDeliveryCouponId", useDeliveryCouponId),
                new Pair<>("orderList", orders));
        // The same token-then-post chain as createSelfStoreOrder, but the order goes through
        // createWxOrder; a failed token request means no order post.
        Observable<HttpResult<CreateOrderResponse>> observable = mService.requestOrderToken(ORDER_TOKEN_API_TYPE)
                .map(new HttpResultFunc<>("/api/consumer/order/api/token"))
                .flatMap(token -> mService.createWxOrder(token, ShareUtils.getInstance().APP_ID, body));
        // This path labels the whole chain, just as in createSelfStoreOrder.
        request(observable, "/api/consumer/order/createMult", subscriber);
    }

    // ************************************ search ************************************

    /**
     * Takeaway shop search by keyword or category with the complex filter.
     */
    public void searchTakeaway(SearchEntity entity, ZSubscriber<List<SearchShop>> subscriber) {
        // minConsumer is turned into text only when it is non-null, because String.valueOf on a
        // null object yields the text null. maxConsumer, keyword and the filters are passed as
        // they are. Sort type and paging are always converted.
        request(mService.searchTakeaway(entity.getCategoryIds(), entity.getLatitude(), entity.getLongitude(),
                        String.valueOf(entity.getSortType()),
                        entity.getMinConsumer() == null ? null : String.valueOf(entity.getMinConsumer()),
                        entity.getMaxConsumer(), String.valueOf(entity.getPageNum()), String.valueOf(entity.getPageSize()),
                        entity.getKeyword(), entity.getDeliveryMethod(), entity.getDiscountType()),
                "/api/merchant/store/search", subscriber);
    }

    /**
     * Self-store goods search: keyword, sort type and category ids as tag ids.
     */
    public void searchSelfStoreGoods(SearchEntity entity, ZSubscriber<List<SimpleGoods>> subscriber) {
        // categoryIds goes to the service unchanged, in the tag ids slot, after the keyword and
        // the text sort type.
        request(mService.searchSelfStoreGoods(entity.getKeyword(), String.valueOf(entity.getSortType()), entity.getCategoryIds()),
                "/api/consumer/product/search", subscriber);
    }

    /**
     * Goods of one store matching the keyword.
     */
    public void searchProductInStore(SearchEntity entity, ZSubscriber<List<SearchProductEntity>> subscriber) {
        // The store id and the coordinates come from the same SearchEntity, with paging last.
        request(mService.searchProductInStore(entity.getKeyword(), entity.getStoreId(), entity.getLatitude(),
                        entity.getLongitude(), entity.getPageNum(), entity.getPageSize()),
                "/api/merchant/product/search", subscriber);
    }

    /**
     * Store results of the takeaway store/product search; the body is the SearchData as JSON.
     */
    public void searchStore(SearchData data, ZSubscriber<List<SearchStoreEntity>> subscriber) {
        // searchStore and searchProduct post the same JSON SearchData to one path; only the parsed
        // result type differs.
        request(mService.searchStore(createJsonBody(data)), "/api/merchant/searchStoreProduct", subscriber);
    }

    /**
     * Product results of the same search.
     */
    public void searchProduct(SearchData data, ZSubscriber<List<SearchProductEntity>> subscriber) {
        // Same body and path as searchStore, parsed as product entries.
        request(mService.searchProduct(createJsonBody(data)), "/api/merchant/searchStoreProduct", subscriber);
    }

    public void searchSupermarketGoods(SearchData data, ZSubscriber<List<SearchProductEntity>> subscriber) {
        // Only paging, the search key and the coordinates are taken from the SearchData; its other
        // fields are not sent.
        request(mService.searchSupermarketGoods(data.getPageNum(), data.getPageSize(), data.getSearchKey(),
                data.getLatitude(), data.getLongitude()), "/api/merchant/supermarket/product/search", subscriber);
    }

    /**
     * Products of a home broadcast component; the service takes latitude before longitude.
     */
    public void getMoreProduct(long componentId, double longitude, double latitude, int pageNum, int pageSize,
                               ZSubscriber<MoreProductEntity> subscriber) {
        // The parameters arrive as longitude, latitude and are passed on swapped, in the service's
        // order.
        request(mService.getMoreProduct(componentId, latitude, longitude, pageNum, pageSize),
                "/api/consumer/broadcastMore", subscriber);
    }

    // ************************************ takeaway category ************************************

    /**
     * Shops (and adverts) of one takeaway category; categoryIds holds the single category id.
     */
    public void requestShopsByMenu(SearchEntity entity, ZSubscriber<ShopByMenu> subscriber) {
        // parseId cuts categoryIds down to one id, so "12,15" sends 12. Both price bounds get the
        // same null check, so a missing bound stays null instead of becoming the text null.
        request(mService.requestShopsByMenu1(parseId(entity.getCategoryIds()), entity.getSortType(),
                        entity.getPageNum(), entity.getPageSize(),
                        entity.getMinConsumer() == null ? null : String.valueOf(entity.getMinConsumer()),
                        entity.getMaxConsumer() == null ? null : String.valueOf(entity.getMaxConsumer()),
                        entity.getDeliveryMethod(), entity.getDiscountType(), entity.getLatitude(), entity.getLongitude()),
                "/api/merchant/menu/storeVersion1", subscriber);
    }

    /**
     * Dishes of one takeaway category across stores (no merchant or store given).
     */
    public void requestDishesByMenu(SearchEntity entity, ZSubscriber<List<Dishes>> subscriber) {
        // Passes null for the merchant and the store, and puts the category id where
        // requestDishList puts a menu id. Coordinates come before discountType, as the service
        // expects.
        request(mService.queryDishList(null, null, parseId(entity.getCategoryIds()), entity.getSortType(),
                        entity.getMinConsumer() == null ? null : String.valueOf(entity.getMinConsumer()),
                        entity.getMaxConsumer() == null ? null : String.valueOf(entity.getMaxConsumer()),
                        entity.getDeliveryMethod(), entity.getLatitude(), entity.getLongitude(), entity.getDiscountType(),
                        entity.getPageNum(), entity.getPageSize()),
                "/api/merchant/store/product/search", subscriber);
    }

    /**
     * The first id of a comma separated list, 0 when there is none.
     */
    private static long parseId(String ids) {
        // A null, empty or blank text ("", "   ") gives 0 without trying to parse.
        if (ids == null || ids.trim().isEmpty()) {
            return 0;
        }
        // Only the first entry is kept, trimmed: " 7 , 9" gives "7", and ",9" gives "", which
        // fails to parse below.
        String first = ids.split(",")[0].trim();
        try {
            return Long.parseLong(first);
        } catch (NumberFormatException e) {
            // A first entry that is not a number also gives 0, so a bad id becomes category 0
            // instead of an error reaching the subscriber.
            return 0;
        }
    }
}
