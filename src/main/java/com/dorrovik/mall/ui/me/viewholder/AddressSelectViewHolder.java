/*
 * Fills one address row with the contact name, phone number, combined location and address text, a
 * divider line, and a tag. The divider is hidden only for the row at mPosition 0. The tag's text
 * colour and background are chosen by the address's tag id. Ids 1 to 3 show the tag, and any other
 * id hides it. The parent's context, saved in the constructor, is used to look up colours and
 * drawables.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.lanriza.kit.base.RecyclerViewHolder;

public class AddressSelectViewHolder extends RecyclerViewHolder<AddressInfo> {
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.defalut)
    View defalut;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_addressTag)
    TextView tv_addressTag;
    private Context context;

    public AddressSelectViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_address_select_item);
        context = parent.getContext();
    }

    @Override
    public void setData(AddressInfo data) {
        // Visibility is set on every bind because row views are reused, so a row that was first
        // and is later bound at another position shows its divider again.
        line.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        mTvUser.setText(data.getContact());
        mTvPhone.setText(data.getPhoneNum());
        // The two parts are joined with a single space; for example, general location "A" and
        // address "B" give "A B".
        mTvAddress.setText(data.getGeneralLocation()+" "+data.getCnAddress());
        int addressTagId = data.getAddressTagId();
        // Each shown case sets VISIBLE again, because a reused row may have had its tag hidden by
        // the default branch for an earlier item.
        switch (addressTagId) {
            case 1:
                tv_addressTag.setText(data.getAddressTagName());
                tv_addressTag.setTextColor(ContextCompat.getColor(context, R.color.green1));
                tv_addressTag.setBackground(context.getDrawable(R.drawable.bg_solid_color13_r8));
                tv_addressTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_addressTag.setText(data.getAddressTagName());
                tv_addressTag.setTextColor(ContextCompat.getColor(context, R.color.color116));
                tv_addressTag.setBackground(context.getDrawable(R.drawable.bg_solid_color17_r8));
                tv_addressTag.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_addressTag.setText(data.getAddressTagName());
                tv_addressTag.setTextColor(ContextCompat.getColor(context, R.color.color105));
                tv_addressTag.setBackground(context.getDrawable(R.drawable.bg_solid_color15_r8));
                tv_addressTag.setVisibility(View.VISIBLE);
                break;
            // Covers every id other than 1, 2 and 3, including 0; the tag name is not set in this
            // case.
            default:
                tv_addressTag.setVisibility(View.GONE);
                break;
        }
    }
}
