/*
 * Holds the LiveData state for a group-buy detail screen and builds its display text. Three fetch
 * methods call GBHttpMethods asynchronously and post their results into separate LiveData fields,
 * which callers read through the getters. Because the fields are set with postValue, the network
 * callbacks may run off the main thread. Only the detail fetch posts null on failure; the coupon
 * and QR code fetches post nothing then. getPurchaseNotesData and getGuaranteeServiceStr are
 * synchronous formatters over an already fetched GBDetails and make no network calls.
 */
package com.dorrovik.mall.groupbuy.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.groupbuy.entity.CouponRequst;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.GBDetailsNotice;
import com.dorrovik.mall.groupbuy.entity.QRCodeResponse;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.utils.StringUtil;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GBDetailsViewModel extends BaseViewModel {
    /**
     * Latest group-buy detail, or null after a failed fetch.
     */
    MutableLiveData<GBDetails> groupBuyDetails = new MutableLiveData<>();

    /**
     * Replaces the coupon LiveData. getCouponCodeList reads this field only when its callback
     * fires, so results go to whichever instance is set at that moment, and observers still
     * attached to the old instance stop receiving.
     */
    public void setCouponListLiveData(MutableLiveData<List<Coupon>> couponListLiveData) {
        this.couponListLiveData = couponListLiveData;
    }

    MutableLiveData<List<Coupon>> couponListLiveData = new MutableLiveData<>();

    MutableLiveData<List<QRCodeResponse>> QRcodeListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<QRCodeResponse>> getQRcodeListLiveData() {
        return QRcodeListLiveData;
    }

    public MutableLiveData<GBDetails> getGBDetails() {
        return groupBuyDetails;
    }

    public MutableLiveData<List<Coupon>> getCouponListLiveData() {
        return couponListLiveData;
    }

    /**
     * Requests the detail by id; the no-argument getter of the same name returns the LiveData this
     * fills. A failure posts null, so observers must treat null as a failed load.
     */
    public void getGBDetails(String groupBuyId) {
        GBHttpMethods.getInstance().getGBDetails(groupBuyId, new ZSubscriber<GBDetails>() {
            @Override
            public void accept(GBDetails gbDetails) {
                groupBuyDetails.postValue(gbDetails);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                groupBuyDetails.postValue(null);
            }
        });
    }

    /**
     * Builds title and content notices from an already loaded detail, adding entries in the order
     * of the code below and skipping any whose text is null or empty. Both detail and
     * detail.getGroupBuy() must be non-null, since the group buy is read for every type.
     */
    public List<GBDetailsNotice> getPurchaseNotesData(GBDetails detail){

        List<GBDetailsNotice> dataList = new ArrayList<>();

        // Validity, refund rule and usage time are added only for type 1; for any other type the
        // list starts at the appointment notice, and it is empty if all remaining texts are empty.
        if (detail.getType() == 1) {
            //有效期
            GBDetailsNotice validityDate = new GBDetailsNotice();
            validityDate.setTitle(ResourceUtil.getResString(R.string.validity_period_title));
            // Effective date type 1 shows the start and end dates as a range; any other value
            // fills the effective day count into the validity template string.
            if (detail.getGroupBuy().getEffectiveDateType() == 1){
                validityDate.setContent(StringUtil.formatDateStr(detail.getEffectiveStartTime()) + "至" + StringUtil.formatDateStr(detail.getEffectiveEndTime()));
            }else {
                validityDate.setContent(String.format(ResourceUtil.getResString(R.string.validity_period_content),detail.getGroupBuy().getEffectiveDays()));
            }
            // The validity notice is always added for type 1, even when the dates or day count are
            // missing.
            dataList.add(validityDate);

            //退款规则
            if (!TextUtils.isEmpty(detail.getRefundRule())){
                GBDetailsNotice refunds = new GBDetailsNotice(ResourceUtil.getResString(R.string.refund_rules_title),detail.getRefundRule());
                dataList.add(refunds);
            }
            //使用时段
            if (!TextUtils.isEmpty(detail.getGroupBuy().getUseDate())){
                GBDetailsNotice useDate = new GBDetailsNotice(ResourceUtil.getResString(R.string.usage_time_title),detail.getGroupBuy().getUseDate());
                dataList.add(useDate);
            }
        }

        //预约须知
        if (!TextUtils.isEmpty(detail.getGroupBuy().getOrderMessage())){
            // The same order message gets a different title depending on whether type is 1.
            GBDetailsNotice orderMessage = new GBDetailsNotice(ResourceUtil.getResString(detail.getType() == 1 ? R.string.time_of_appointment : R.string.reservation_notice_title),detail.getGroupBuy().getOrderMessage());
            dataList.add(orderMessage);
        }

        //规则提醒
        if (!TextUtils.isEmpty(detail.getGroupBuy().getRuleTip())){
            GBDetailsNotice ruleTip = new GBDetailsNotice(ResourceUtil.getResString(R.string.rule_reminder),detail.getGroupBuy().getRuleTip());
            dataList.add(ruleTip);
        }

        //温馨提示
        if (!TextUtils.isEmpty(detail.getGroupBuy().getCozyTip())){
            GBDetailsNotice cozyTip = new GBDetailsNotice(ResourceUtil.getResString(R.string.tips),detail.getGroupBuy().getCozyTip());
            dataList.add(cozyTip);
        }

        return dataList;
    }

    /**
     * 获取券码列表
     * @param groupBuyId 团购详情id
     */
    public void getCouponCodeList(long groupBuyId) {
        // Posts the server list unchanged; this callback posts nothing on failure, so observers
        // keep whatever value they had before.
        GBHttpMethods.getInstance().getCouponCodeList(groupBuyId, new ZSubscriber<List<Coupon>>() {
            @Override
            public void accept(List<Coupon> couponList) throws Throwable {
                couponListLiveData.postValue(couponList);
            }
        });
    }

    /**
     * 获取二维码
     * @param requestList
     */
    public void getQRCodeList(List<CouponRequst> requestList) {
        GBHttpMethods.getInstance().getQRCodeList(requestList, new ZSubscriber<List<QRCodeResponse>>() {
            @Override
            public void accept(List<QRCodeResponse> list) throws Throwable {
                // Goes through the getter, which returns the same field, so the result lands in
                // QRcodeListLiveData.
                getQRcodeListLiveData().postValue(list);
            }
        });
    }

    /**
     * 担保服务
     * @param groupBuy
     */
    public String getGuaranteeServiceStr(GBDetails.GroupBuyDTO groupBuy) {
        // Always produces three segments joined by " | ". Each code is matched with contains, a
        // substring test: "1,3" yields back_anytime, expired_refund_no and no_appointment, while
        // "13" matches both 1 and 3.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupBuy.getGuaranteeService())) {
            if(groupBuy.getGuaranteeService().contains("1")){
                buffer.append(CustomApplication.getInstance().getApplicationContext().getString( R.string.back_anytime));
            }else {
                buffer.append(CustomApplication.getInstance().getApplicationContext().getString( R.string.back_anytime_no));

            }
            buffer.append(" | ");
            if(groupBuy.getGuaranteeService().contains("2")){
                buffer.append(CustomApplication.getInstance().getApplicationContext().getString( R.string.expired_refund));
            }else {
                buffer.append(CustomApplication.getInstance().getApplicationContext().getString(R.string.expired_refund_no));
            }
            buffer.append(" | ");
            if(groupBuy.getGuaranteeService().contains("3")){
                buffer.append(CustomApplication.getInstance().getApplicationContext().getString( R.string.no_appointment));
            }else {
                buffer.append(CustomApplication.getInstance().getApplicationContext().getString(R.string.need_appointment));
            }
        } else {
            // A null or empty value gives the same three negative labels as a value that contains
            // none of the three codes.
            buffer.append(CustomApplication.getInstance().getApplicationContext().getString( R.string.back_anytime_no));
            buffer.append(" | ");
            buffer.append(CustomApplication.getInstance().getApplicationContext().getString(R.string.expired_refund_no));
            buffer.append(" | ");
            buffer.append(CustomApplication.getInstance().getApplicationContext().getString(R.string.need_appointment));
        }
        return buffer.toString();
    }
}
