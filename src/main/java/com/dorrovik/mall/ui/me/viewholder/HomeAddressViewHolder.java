/*
 * Shows one saved AddressInfo as a list row with an edit button. The constructor keeps the
 * parent's Context and builds onClickListener once; each setData(AddressInfo) fills the text
 * views, styles the address tag by its id, and attaches that listener to iv_edit through AopAspect
 * with a join point from staticPart0 and a HomeAddressViewHolder$AjcClosure1. A click on iv_edit
 * opens GoogleEditAddressInfoActivity when Google Play services are available, else
 * BDEditAddressInfoActivity, passing the row's item data.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.ui.me.BDEditAddressInfoActivity;
import com.dorrovik.mall.ui.me.GoogleEditAddressInfoActivity;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.AppUtils;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeAddressViewHolder extends RecyclerViewHolder<AddressInfo> {
    /**
     * Describes the iv_edit setOnClickListener call; built once in the static block and used for a
     * fresh join point on every bind.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    /**
     * Parent's Context, used for colours, drawables and starting the edit screens.
     */
    private Context context;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    @BindView(R.id.tv_addressTag)
    TextView tv_addressTag;
    @BindView(R.id.tv_addressEN)
    TextView tv_addressEN;
    @BindView(R.id.tv_addressSupplement)
    TextView tv_addressSupplement;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_makaniNo)
    TextView tv_makaniNo;
    /**
     * Created in the constructor, so it exists before the first setData passes it to iv_edit.
     */
    public View.OnClickListener onClickListener;

    static {
        Factory factory = new Factory("HomeAddressViewHolder.java", HomeAddressViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 107);
    }


    public HomeAddressViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_address_home_item);
        context = parent.getContext();
        onClick();
    }

    @Override
    public void setData(AddressInfo model, int adapterPosition) {
        super.setData(model, adapterPosition);
        // The divider hides only where adapterPosition + 1 equals mCount, e.g. 4 with mCount 5;
        // other rows set it visible again because a recycled row may have hidden it.
        if (adapterPosition + 1 == mCount) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(AddressInfo addressInfo) {
        mTvUser.setText(addressInfo.getContact());
        mTvPhone.setText(addressInfo.getPhoneNum());
        mTvAddress.setText(addressInfo.getGeneralLocation());
        tv_addressEN.setText(addressInfo.getEnAddress());
        // Joins getEnAddressDetailSupply and getCnAddress with one space between them.
        tv_addressSupplement.setText(addressInfo.getEnAddressDetailSupply() + " " + addressInfo.getCnAddress());
        // TextUtils.isEmpty treats null like an empty string, so both hide tv_makaniNo; the else
        // shows it again for recycled rows.
        if (TextUtils.isEmpty(addressInfo.getMakaniNo())) {
            tv_makaniNo.setVisibility(View.GONE);
        } else {
            tv_makaniNo.setVisibility(View.VISIBLE);
            tv_makaniNo.setText(addressInfo.getMakaniNo());
        }
        // Tag ids 1, 2 and 3 each get the tag name with their own colour and background and are
        // made visible; any other id hides the tag.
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
                break;
        }

        // The listener is set through the tracking aspect
        try {
            // Reattached on each bind; the state slot order matches what
            // HomeAddressViewHolder$AjcClosure1.run reads.
            ImageView editView = this.iv_edit;
            View.OnClickListener listener = this.onClickListener;
            JoinPoint point = Factory.makeJP(staticPart0, this, editView, listener);
            Object[] state = {this, editView, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new HomeAddressViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Body the closure runs: sets the listener on iv_edit; holder and join point are passed along
     * unused.
     */
    static final void setOnClickListener_aroundBody0(HomeAddressViewHolder holder, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    private void onClick() {


        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only R.id.iv_edit is handled; clicks from any other view do nothing.
                switch (view.getId()) {
                    case R.id.iv_edit:
                        edit();
                        break;
                }
            }
        };

    }

    private void edit() {

        // The edit screen is chosen at click time, so availability is checked again on each click.
        if (AppUtils.isGooglePlayServiceAvailable(context)){
            GoogleEditAddressInfoActivity.start(context, getItemData());
        }else {
            BDEditAddressInfoActivity.start(context, getItemData());
        }

    }

    /**
     * Lets the catch in setData rethrow any Throwable as it is, checked ones included; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
