/*
 * Binds one AddressInfo into an address list row: contact, phone and address texts, an optional
 * number row, a colored tag chosen by tag id, and edit, delete and view buttons. The constructor
 * builds one click listener, and setData attaches it to the three buttons or removes it. The
 * listener reads the row's current item through getItemData at click time. Delete only posts the
 * address id on the LiveDataBus "delAddress" channel, edit opens one of two editor screens
 * depending on Play Services availability, and view opens LookAddressActivity with the item.
 * setWarehouseAddress must be called before setData, because setData reads the flag while binding.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.ui.me.BDEditAddressInfoActivity;
import com.dorrovik.mall.ui.me.GoogleEditAddressInfoActivity;
import com.dorrovik.mall.ui.me.LookAddressActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;

public class AddressViewHolder extends RecyclerViewHolder<AddressInfo> {

    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_addressTag)
    TextView tv_addressTag;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_look)
    TextView tv_look;

    @BindView(R.id.tv_addressEN)
    TextView tv_addressEN;

    @BindView(R.id.tv_addressSupplement)
    TextView tv_addressSupplement;
    @BindView(R.id.tv_makaniNo)
    TextView tv_makaniNo;

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * Warehouse mode flag read by setData; when true, only items whose own isWarehouseAddress()
     * returns true stay clickable and fully opaque.
     */
    private boolean isWarehouseAddress = false;
    private Context context;
    /**
     * One listener shared by the edit, delete and view buttons; because it looks up the item when
     * clicked, a recycled holder keeps the same listener after rebinding.
     */
    public View.OnClickListener onClickListener;

    public AddressViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_address_item);
        context = viewGroup.getContext();
        // Must run here so onClickListener is non-null before the first setData; otherwise the
        // buttons would be given a null listener and ignore taps.
        onClick();
    }

    public boolean isWarehouseAddress() {
        return isWarehouseAddress;
    }

    public void setWarehouseAddress(boolean warehouseAddress) {
        isWarehouseAddress = warehouseAddress;
    }

    @Override
    public void setData(AddressInfo addressInfo) {

        mTvUser.setText(addressInfo.getContact());

        mTvPhone.setText(addressInfo.getPhoneNum());

        mTvAddress.setText(addressInfo.getGeneralLocation());

        tv_addressEN.setText(addressInfo.getEnAddress());

        tv_addressSupplement.setText(addressInfo.getEnAddressDetailSupply() + " " + addressInfo.getCnAddress());
        // TextUtils.isEmpty treats null and "" alike, so either hides the row; the explicit
        // VISIBLE branch undoes a GONE left by a previously bound item.
        if (TextUtils.isEmpty(addressInfo.getMakaniNo())) {
            tv_makaniNo.setVisibility(View.GONE);
        } else {
            tv_makaniNo.setVisibility(View.VISIBLE);
            tv_makaniNo.setText(addressInfo.getMakaniNo());
        }

        // Ids 1, 2 and 3 show the tag name with their own text color and background; any other id,
        // such as 0, hides the tag, which also clears a tag shown for an earlier item in this
        // recycled view.
        switch (addressInfo.getAddressTagId()) {
            case 1:
                tv_addressTag.setText(addressInfo.getAddressTagName());
                tv_addressTag.setTextColor(ContextCompat.getColor(context, R.color.green1));
                tv_addressTag.setBackground(context.getDrawable(R.drawable.bg_solid_color13_r8));
                tv_addressTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_addressTag.setText(addressInfo.getAddressTagName());
                tv_addressTag.setTextColor(ContextCompat.getColor(context, R.color.color116));
                tv_addressTag.setBackground(context.getDrawable(R.drawable.bg_solid_color17_r8));
                tv_addressTag.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_addressTag.setText(addressInfo.getAddressTagName());
                tv_addressTag.setTextColor(ContextCompat.getColor(context, R.color.color105));
                tv_addressTag.setBackground(context.getDrawable(R.drawable.bg_solid_color15_r8));
                tv_addressTag.setVisibility(View.VISIBLE);
                break;
            default:
                tv_addressTag.setVisibility(View.GONE);
        }

        // Outside warehouse mode every row gets the listener. In warehouse mode, an item whose
        // isWarehouseAddress() is false is drawn at half opacity and gets null listeners, so taps
        // on its buttons do nothing.
        if (!isWarehouseAddress) {
            tv_edit.setOnClickListener(onClickListener);
            tv_del.setOnClickListener(onClickListener);
            tv_look.setOnClickListener(onClickListener);
        } else {
            if (addressInfo.isWarehouseAddress()) {
                // Resets opacity that a previous, dimmed item may have left on this recycled row.
                constraintLayout.setAlpha(1);
                tv_edit.setOnClickListener(onClickListener);
                tv_del.setOnClickListener(onClickListener);
                tv_look.setOnClickListener(onClickListener);
            } else {
                constraintLayout.setAlpha(0.5f);
                tv_edit.setOnClickListener(null);
                tv_del.setOnClickListener(null);
                tv_look.setOnClickListener(null);
            }
        }
    }

    private void onClick() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same listener serves all three buttons, so the clicked view's id picks the
                // action; clicks from any other view fall through and do nothing.
                switch (v.getId()) {
                    case R.id.tv_edit:
                        edit();
                        break;
                    case R.id.tv_del:
                        // Deletion is left to whoever observes "delAddress"; the id is sent as a
                        // String, and LiveData postValue delivers it on the main thread.
                        LiveDataBus.get().with("delAddress", String.class).postValue(String.valueOf(getItemData().getAddressId()));
                        break;
                    case R.id.tv_look:
                        look();
                        break;
                }
            }
        };
    }

    private void edit() {
        // Chooses the editor screen: GoogleEditAddressInfoActivity when Play Services is
        // available, BDEditAddressInfoActivity otherwise; both get the current item.
        if (AppUtils.isGooglePlayServiceAvailable(context)){
            GoogleEditAddressInfoActivity.start(context, getItemData());
        }else {
            BDEditAddressInfoActivity.start(context, getItemData());
        }
    }

    private void look() {
        Intent intent = new Intent(context, LookAddressActivity.class);
        intent.putExtra("address_info", getItemData());
        // The flag is true only when the currency unit is exactly "AED"; any other unit gives
        // false.
        intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED") ? true : false);
        context.startActivity(intent);
    }

}
