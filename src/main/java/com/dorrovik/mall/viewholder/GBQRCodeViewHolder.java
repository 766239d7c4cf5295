package com.dorrovik.mall.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.groupbuy.entity.QRCodeResponse;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.utils.StringUtil;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

/**
 * One group-buy coupon code on the "see QR code" screen: the code in groups of four, and for an
 * unused code (status 10) its QR image, fetched from the server as a base64 PNG. Codes in any other
 * state are struck through and greyed, without a QR image.
 */
public class GBQRCodeViewHolder extends RecyclerViewHolder<Coupon> {

    /** coupon code status of a code that can still be used */
    private static final int STATUS_UNUSED = 10;

    private final ImageView mIvQrCode;
    private final TextView mTvCouponCode;
    /** the code the QR request was made for, so a late answer for a recycled row is ignored */
    private String mRequestedCode;

    public GBQRCodeViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_qr_code_item);
        mIvQrCode = itemView.findViewById(R.id.iv_qr_code);
        mTvCouponCode = itemView.findViewById(R.id.tv_coupon_code);
    }

    @Override
    public void setData(Coupon coupon) {
        String code = coupon.getCouponCode() == null ? "" : coupon.getCouponCode();
        mTvCouponCode.setText(StringUtil.getFileAddSpace(4, code));
        boolean unused = coupon.getCouponCodeStatus() == STATUS_UNUSED;
        int flags = mTvCouponCode.getPaintFlags();
        mTvCouponCode.setPaintFlags(unused ? flags & ~Paint.STRIKE_THRU_TEXT_FLAG : flags | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvCouponCode.setEnabled(unused);
        mIvQrCode.setAlpha(unused ? 1f : 0.3f);
        if (code.equals(mRequestedCode)) {
            // same code as before: the image already shown stays
            return;
        }
        mRequestedCode = code;
        mIvQrCode.setImageBitmap(null);
        if (code.isEmpty()) {
            mIvQrCode.setVisibility(View.INVISIBLE);
            return;
        }
        mIvQrCode.setVisibility(View.VISIBLE);
        GBHttpMethods.getInstance().getQrCode(1, code, "", new ZSubscriber<List<QRCodeResponse>>() {
            @Override
            public void accept(List<QRCodeResponse> responses) throws Throwable {
                if (!code.equals(mRequestedCode) || responses == null || responses.isEmpty()
                        || responses.get(0).getContent() == null) {
                    return;
                }
                String content = responses.get(0).getContent().replace("data:image/png;base64,", "");
                byte[] bytes = Base64.decode(content, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mIvQrCode.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (code.equals(mRequestedCode)) {
                    // allow a retry on the next bind
                    mRequestedCode = null;
                }
            }
        });
    }
}
