/*
 * Shows a shop's detail page: pictures, business hours, delivery or category text, address and a
 * call button. It fills these views from whichever host activity supplies the shop. Rendering
 * happens in init, which runs whenever the SHOP_REFRESH observer subscribed in initView receives a
 * value. The "type" argument picks between the plain shop read from ShopActivity (-1) and the
 * group-buy store read from TravelShopActivity (1). Each click listener is installed through the
 * tracking aspect's around advice, which receives a closure that performs the real
 * setOnClickListener. Tapping the phone view asks for CALL_PHONE through RxPermissions before
 * dialing, and for group-buy stores the address opens a map-app chooser.
 */
package com.dorrovik.mall.ui.shop;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.BusinessTimeDto;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.viewholder.BusinessTimeViewHolder;
import com.dorrovik.mall.viewholder.PicViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.dialog.SelectMapAppDialog;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CallUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ShopInfoFragment extends BaseShopFragment<ShopViewModel> {
    /**
     * Static descriptions of the tracked call sites, built once in the static block and paired
     * with a fresh JoinPoint each time init or openMapApp runs.
     */
    private static final JoinPoint.StaticPart CALL_PHONE_CLICK_PART;
    private static final JoinPoint.StaticPart MAP_ICON_CLICK_PART;
    private static final JoinPoint.StaticPart LOCATION_CLICK_PART;
    private static final JoinPoint.StaticPart GB_CALL_PHONE_CLICK_PART;
    private static final JoinPoint.StaticPart MAP_DIALOG_SHOW_PART;

    @BindView(R.id.shopImageView)
    RecyclerView shopImageView;
    @BindView(R.id.discountRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.businessTimeView)
    TextView businessTimeView;
    @BindView(R.id.deliverView)
    TextView deliverView;
    @BindView(R.id.locationDetailView)
    TextView locationDetailView;
    @BindView(R.id.callPhoneView)
    View callPhoneView;
    @BindView(R.id.textView27)
    View picBottomLine;
    @BindView(R.id.rv_businessTime)
    RecyclerView rv_businessTime;
    @BindView(R.id.imageView9)
    ImageView imageView9;

    @BindView(R.id.iv_shopImg)
    ImageView shopBg;
    @BindView(R.id.textView25)
    View textView25;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.textView30)
    TextView textView30;
    @BindView(R.id.textView35)
    View textView35;
    @BindView(R.id.textView32)
    View textView32;
    @BindView(R.id.shop_info)
    TextView shopInfo;
    /**
     * Selects which data to render: -1 for the plain shop, 1 for the group-buy store. init
     * overwrites it from the arguments bundle, and callPhone and openMapApp read it.
     */
    private int type = -1;

    // Join point descriptions handed to the tracking aspect
    static {
        // Each static part records the call kind and the method signature: declaring type,
        // parameter types and names, and return type. The two callPhoneView sites share one
        // signature but still get separate parts.
        Factory factory = new Factory("ShopInfoFragment.java", ShopInfoFragment.class);
        CALL_PHONE_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 165);
        MAP_ICON_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 245);
        LOCATION_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 251);
        GB_CALL_PHONE_CLICK_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 257);
        MAP_DIALOG_SHOW_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "com.dratevo.lanriza.mapskit.dialog.SelectMapAppDialog",
                        "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 297);
    }

    /**
     * Public no-argument constructor, which Android uses to recreate the fragment; it leaves type
     * at -1 and sets no arguments bundle.
     */
    public ShopInfoFragment() {

    }

    /**
     * Stores type on the field only; init re-reads type from the arguments bundle, so the
     * newInstance factories are what carry the value into rendering.
     */
    public ShopInfoFragment(int type) {
        this.type = type;
    }

    /**
     * Puts type in the arguments bundle, where init reads it; 1 selects the group-buy store, and
     * any value other than -1 or 1 makes init draw nothing.
     */
    public static ShopInfoFragment newInstance(int type) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Equivalent to newInstance(-1): renders the plain shop taken from ShopActivity.
     */
    public static ShopInfoFragment newInstance() {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle args = new Bundle();
        args.putInt("type", -1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_shop_info;
    }

    @Override
    public void initView(View view) {
        // The observer is tied to this fragment's view lifecycle, so refreshes arrive only while
        // it is started and stop when the view is destroyed. The posted string is ignored; every
        // post rebuilds everything.
        LiveDataBus.get().with("SHOP_REFRESH", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                init();
            }
        });
    }

    /**
     * Rebuilds every view from the current shop data and returns early, leaving the views as they
     * were, when the host has no shop yet. Type -1 reads getShop() and type 1 reads getGbShop(),
     * so the host must be ShopActivity or TravelShopActivity respectively or the casts in those
     * getters fail. The catch only rethrows whatever the aspect calls throw, unchanged.
     */
    private void init() {
        try {
            type = getArguments().getInt("type");
            if (type == -1) {
                if (getShop() == null) {
                    return;
                }
                // The picture strip and its divider are shown only for a non-empty interior
                // picture list; a null or empty list hides both.
                if (getShop().getInteriorPics() != null
                        && getShop().getInteriorPics().size() > 0) {
                    // The tap handler is set each time a holder is attached, so a recycled holder
                    // gets a fresh one. It re-reads the list at tap time and opens the preview at
                    // the tapped index, so tapping the third picture starts at index 2.
                    RecyclerViewAdapter adapter = new RecyclerViewAdapter<PicViewHolder, String>(getShop().getInteriorPics()) {
                        @Override
                        public void onViewAttachedToWindow(@NonNull PicViewHolder holder) {
                            super.onViewAttachedToWindow(holder);
                            holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                                @Override
                                public void onClick(final int position) {
                                    if (getShop().getInteriorPics() != null
                                            && getShop().getInteriorPics().size() > 0) {
                                        ImagePreview
                                                .getInstance()
                                                .setContext(getLifecycleActivity())
                                                .setImageList(getShop().getInteriorPics())
                                                .setIndex(position)
                                                .start();
                                    }
                                }
                            });
                        }
                    };
                    shopImageView.setAdapter(adapter);
                    picBottomLine.setVisibility(View.VISIBLE);
                    shopImageView.setVisibility(View.VISIBLE);
                } else {
                    picBottomLine.setVisibility(View.GONE);
                    shopImageView.setVisibility(View.GONE);
                }

                businessTimeView.setText(getShop().getBusinessTime());
                deliverView.setText(getShop().getDeliver(getContext()));
                // The map icon and the address text share one visibility rule: both are hidden
                // when the address is null or empty.
                imageView9.setVisibility(TextUtils.isEmpty(getShop().getLocationDetail()) ? View.GONE : View.VISIBLE);
                locationDetailView.setVisibility(TextUtils.isEmpty(getShop().getLocationDetail()) ? View.GONE : View.VISIBLE);
                locationDetailView.setText(getShop().getLocationDetail());
                View.OnClickListener callListener = v -> {
                    callPhone();
                };
                // route the listener through the tracking aspect
                JoinPoint callPoint = Factory.makeJP(CALL_PHONE_CLICK_PART, this, callPhoneView, callListener);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new ShopInfoFragment$AjcClosure1(new Object[]{this, callPhoneView, callListener, callPoint})
                                .linkClosureAndJoinPoint(4112), callListener);
                // Binds the shop's own BusinessTimeDto list directly, whereas the group-buy branch
                // has to build one from its time slots.
                RecyclerViewAdapter businessAdapter = new RecyclerViewAdapter<BusinessTimeViewHolder, BusinessTimeDto>(getShop().getBusinessTimeList()) {
                };
                rv_businessTime.setAdapter(businessAdapter);
                shopInfo.setVisibility(View.GONE);
            } else if (type == 1) {
                // Checks the host's store-details object first because getGbShop dereferences it;
                // if either is null the views are left untouched.
                if (((TravelShopActivity) getLifecycleActivity()).getGBShop() == null
                        || getGbShop() == null) {
                    return;
                }
                shopBg.setVisibility(View.VISIBLE);
                if (getGbShop().getBackgroundPics() != null
                        && getGbShop().getBackgroundPics().size() > 0) {
                    // Loads the first background picture with a resize query appended to its URL
                    // and shows the default image while loading or on error. With no pictures, the
                    // view gets a solid main-colour background instead.
                    Glide.with(shopBg).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                            .load(getGbShop().getBackgroundPics().get(0) + "?x-oss-process=image/resize,h_800,w_1000")
                            .into(shopBg);
                } else {
                    shopBg.setBackgroundColor(getResources().getColor(R.color.main));
                }
                // The discount list and its two companion views are hidden for group-buy stores.
                recyclerView.setVisibility(View.GONE);
                textView35.setVisibility(View.GONE);
                textView32.setVisibility(View.GONE);
                if (getGbShop().getInteriorPics() != null
                        && getGbShop().getInteriorPics().size() > 0) {
                    RecyclerViewAdapter adapter = new RecyclerViewAdapter<PicViewHolder, String>(getGbShop().getInteriorPics()) {
                        @Override
                        public void onViewAttachedToWindow(@NonNull PicViewHolder holder) {
                            super.onViewAttachedToWindow(holder);
                            holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                                @Override
                                public void onClick(final int position) {
                                    if (getGbShop().getInteriorPics() != null
                                            && getGbShop().getInteriorPics().size() > 0) {
                                        ImagePreview
                                                .getInstance()
                                                .setContext(getLifecycleActivity())
                                                .setImageList(getGbShop().getInteriorPics())
                                                .setIndex(position)
                                                .start();
                                    }
                                }
                            });
                        }
                    };
                    shopImageView.setAdapter(adapter);
                    picBottomLine.setVisibility(View.VISIBLE);
                    shopImageView.setVisibility(View.VISIBLE);
                } else {
                    picBottomLine.setVisibility(View.GONE);
                    shopImageView.setVisibility(View.GONE);
                }

                // Joins category names with "/", adding the separator only after the builder
                // already holds text; categories A and B give "A/B". A null category list leaves
                // deliverView's existing text.
                if (getGbShop().getCategoryStoreVOS() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (GBStoreDetails.GroupStoreInfoVODTO.CategoryStoreVOSDTO item : getGbShop().getCategoryStoreVOS()) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append("/");
                        }
                        stringBuilder.append(item.getCategoryNameJoin());

                    }
                    deliverView.setText(stringBuilder.toString());
                }
                // Strips the drawables and relabels the headers so that the layout shared with
                // plain shops reads as business hours and merchant category.
                deliverView.setCompoundDrawables(null, null, null, null);
                textView33.setCompoundDrawables(null, null, null, null);
                textView33.setText(requireActivity().getString(R.string.business_hours_tips));
                textView30.setCompoundDrawables(null, null, null, null);
                textView30.setText(R.string.merchant_category);

                imageView9.setVisibility(TextUtils.isEmpty(getGbShop().getLocationDetail()) ? View.GONE : View.VISIBLE);
                locationDetailView.setVisibility(TextUtils.isEmpty(getGbShop().getLocationDetail()) ? View.GONE : View.VISIBLE);
                locationDetailView.setText(getGbShop().getLocationDetail());
                // Both the map icon and the address text open the map chooser, each through its
                // own join point and closure.
                View.OnClickListener mapIconListener = v -> openMapApp();
                JoinPoint mapIconPoint = Factory.makeJP(MAP_ICON_CLICK_PART, this, imageView9, mapIconListener);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new ShopInfoFragment$AjcClosure3(new Object[]{this, imageView9, mapIconListener, mapIconPoint})
                                .linkClosureAndJoinPoint(4112), mapIconListener);
                View.OnClickListener locationListener = v -> openMapApp();
                JoinPoint locationPoint = Factory.makeJP(LOCATION_CLICK_PART, this, locationDetailView, locationListener);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new ShopInfoFragment$AjcClosure5(new Object[]{this, locationDetailView, locationListener, locationPoint})
                                .linkClosureAndJoinPoint(4112), locationListener);
                // Same tap action as for the plain shop, but because type is 1 here, callPhone
                // builds the number from the group-buy store's country code and first phone
                // number.
                View.OnClickListener gbCallListener = v -> {
                    callPhone();
                };
                JoinPoint gbCallPoint = Factory.makeJP(GB_CALL_PHONE_CLICK_PART, this, callPhoneView, gbCallListener);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new ShopInfoFragment$AjcClosure7(new Object[]{this, callPhoneView, gbCallListener, gbCallPoint})
                                .linkClosureAndJoinPoint(4112), gbCallListener);
                // The call button and textView25 are hidden together when the first phone number
                // is null or empty.
                callPhoneView.setVisibility(TextUtils.isEmpty(getGbShop().getPhoneNum1()) ? View.GONE : View.VISIBLE);
                textView25.setVisibility(TextUtils.isEmpty(getGbShop().getPhoneNum1()) ? View.GONE : View.VISIBLE);

                // Copies each group-buy time slot into a BusinessTimeDto so the plain-shop view
                // holder can show it, setting the store id only when it is non-null. With a null
                // time list no adapter is set, and rv_businessTime keeps whatever it showed
                // before.
                List<BusinessTimeDto> list = new ArrayList<>();
                if (getGbShop().getTimes() != null) {

                    for (GBStoreDetails.GroupStoreInfoVODTO.TimesDTO time : getGbShop().getTimes()) {
                        BusinessTimeDto dto = new BusinessTimeDto();
                        dto.setEndTime1(time.getEndTime1());
                        dto.setEndTime2(time.getEndTime2());
                        dto.setEndTime3(time.getEndTime3());
                        dto.setStartTime1(time.getStartTime1());
                        dto.setStartTime2(time.getStartTime2());
                        dto.setStartTime3(time.getStartTime3());
                        dto.setWeekDay(time.getWeekDay());
                        if (getGbShop().getId() != null) {
                            dto.setStoreId(getGbShop().getId());
                        }
                        list.add(dto);

                    }
                    RecyclerViewAdapter adapter1 = new RecyclerViewAdapter<BusinessTimeViewHolder, BusinessTimeDto>(list) {
                    };
                    rv_businessTime.setAdapter(adapter1);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Target of the first closure; it performs the plain setOnClickListener, and the fragment and
     * JoinPoint arguments go unused, as in the other three bodies.
     */
    static final void setOnClickListener_aroundBody0(ShopInfoFragment fragment, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of the map-icon closure; it sets the listener on the ImageView.
     */
    static final void setOnClickListener_aroundBody2(ShopInfoFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of the address closure; it sets the listener on the TextView.
     */
    static final void setOnClickListener_aroundBody4(ShopInfoFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of the group-buy call closure; it sets the listener on callPhoneView.
     */
    static final void setOnClickListener_aroundBody6(ShopInfoFragment fragment, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Created on first use and then reused, so later taps only update its destination.
     */
    private SelectMapAppDialog mapAppDialog;

    /**
     * Acts only for group-buy stores whose latitude and longitude are both above zero; in any
     * other case a tap does nothing. It first hands the tracking aspect a join point describing
     * the show call's arguments, then shows the chooser at the bottom of the activity window with
     * no offset.
     */
    private void openMapApp() {
        try {
            if (type == 1) {
                if (getGbShop() != null) {
                    if (getGbShop().getLatitude() > 0 && getGbShop().getLongitude() > 0) {
                        if (mapAppDialog == null) {
                            mapAppDialog = new SelectMapAppDialog(getLifecycleActivity());
                        }
                        mapAppDialog.setDestination(getGbShop().getLatitude(), getGbShop().getLongitude());
                        View decorView = getLifecycleActivity().getWindow().getDecorView();
                        JoinPoint showPoint = Factory.makeJP(MAP_DIALOG_SHOW_PART, this, mapAppDialog,
                                new Object[]{decorView, Conversions.intObject(Gravity.BOTTOM), Conversions.intObject(0),
                                        Conversions.intObject(0)});
                        AopAspect.aspectOf().popupWindowShow(showPoint);
                        mapAppDialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Reads the plain shop from the host; valid only when the host is ShopActivity.
     */
    public Shop getShop() {
        return ((ShopActivity) getLifecycleActivity()).getShop();
    }
    /**
     * Unwraps the group-store info from TravelShopActivity's store details; the details object
     * itself must be non-null.
     */
    public GBStoreDetails.GroupStoreInfoVODTO getGbShop() {
        return ((TravelShopActivity) getLifecycleActivity()).getGBShop().getGroupStoreInfoVO();
    }

    /**
     * Created lazily on the first call attempt and bound to this fragment.
     */
    private RxPermissions rxPermissions;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        callPhone();
    }

    /**
     * Picks the number by type. For 1 it concatenates the country code and the first phone number
     * as text, so "44" and "123456" give "44123456"; otherwise it uses the plain shop's phone. An
     * empty result skips the call. Dialing waits for the RxPermissions grant, and a denial does
     * nothing.
     */
    private void callPhone() {
        String phoneNo;
        if (type == 1) {
            phoneNo = "" + getGbShop().getCountryNo() + getGbShop().getPhoneNum1();
        } else {
            phoneNo = getShop().getPhone();
        }
        if(!TextUtils.isEmpty(phoneNo)){
            String finalPhoneNo = phoneNo;

            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            CallUtils.callTelDetail(getLifecycleActivity(), finalPhoneNo);
                        }
                    });
        }
    }

    // Rethrows a checked throwable from the aspect calls without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged and no
        // RuntimeException is ever returned; callers write "throw sneakyThrow(...)" only so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
