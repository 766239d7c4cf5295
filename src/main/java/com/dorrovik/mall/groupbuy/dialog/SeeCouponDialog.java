/*
 * Shows a coupon code as text together with a QR image decoded from Base64 PNG data, and closes
 * itself once the server reports a status other than 10 for that code. setData fills both views,
 * then observes the view model's coupon list with the hosting context as lifecycle owner. It also
 * starts a timer that requests the order's coupon list at once and then every three seconds. The
 * observer, the close icon and detach all dispose that one shared timer. Closing on a status
 * change or by the close icon also posts an empty string on "ORDER_REFRESH".
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.groupbuy.entity.QRCodeResponse;
import com.dorrovik.mall.groupbuy.vm.GBDetailsViewModel;
import com.dorrovik.mall.utils.StringUtil;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.dialog.CommonDialog;
import com.lanriza.kit.utils.ResourceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SeeCouponDialog extends CommonDialog {

    private Context context;
    private String couponCode;

    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.iv_coupon_code)
    ImageView iv_coupon_code;

    /**
     * Each dialog creates its own view model instance here rather than getting one from the
     * hosting screen.
     */
    GBDetailsViewModel mViewModel =new GBDetailsViewModel();

    public SeeCouponDialog(Context context, int type,String couponCode) {
        super(context, type);
        setCancelable(false);//按返回键不会退出
        this.couponCode=couponCode;
        this.context=context;
    }

    Disposable disposable;
    /**
     * Must run after the views are bound, since it writes into both bound views. The context must
     * also be a LifecycleOwner, or the cast passed to observe throws ClassCastException.
     */
    public void setData(QRCodeResponse qrCode, long userOrderId){
        tv_coupon_code.setText(String.format(context.getString(R.string.coupon_code), StringUtil.getFileAddSpace(4,couponCode)));
        // Strips the data-URI prefix so that only the Base64 payload is decoded; content without
        // that prefix passes through unchanged.
        String QRCode=qrCode.getContent().replace("data:image/png;base64,","");
        byte[] decode = Base64.decode(QRCode, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and setting a null bitmap
        // leaves the image view empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        iv_coupon_code.setImageBitmap(bitmap);
        mViewModel.getCouponListLiveData().observe((LifecycleOwner) context, new Observer<List<Coupon>>() {
            @Override
            public void onChanged(List<Coupon> coupons) {
                if(coupons==null){
                    return;
                }
                for(Coupon coupon:coupons){
                    // Each coupon in the list is checked by exact string equality against the code
                    // given to the constructor.
                    if(coupon.getCouponCode().equals(couponCode)){
                        // 券码状态变化（已被使用）后关闭弹窗并停止轮询
                        if(coupon.getCouponCodeStatus()!=10){
                            // The refresh is posted before dismissing, and disposing the timer
                            // here stops further requests from reaching the view model.
                            LiveDataBus.get().with("ORDER_REFRESH",String.class).postValue("");
                            dismiss();
                            if(disposable!=null){
                                disposable.dispose();
                            }
                        }
                    }
                }

            }
        });
        // 每3秒轮询一次券码状态
        disposable=Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The initial delay is 0, so the first request goes out as soon as setData
                        // subscribes. Each result comes back through the LiveData observer above,
                        // not through this callback.
                        mViewModel.getCouponCodeList(userOrderId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed. An error ends the subscription, so polling
                        // stops after it.
                        throwable.printStackTrace();
                    }
                });
    }
    @Override
    @OnClick({R.id.iv_close,R.id.tv_copy})
    public void onClick(View view) {
       int id=view.getId();
       if(id==R.id.iv_close){
           LiveDataBus.get().with("ORDER_REFRESH",String.class).postValue("");
           dismiss();
           if(disposable!=null){
               disposable.dispose();
           }
       }else if(id==R.id.tv_copy){
           // TextUtils.isEmpty is true for both null and "", so neither case touches the
           // clipboard.
           if(!TextUtils.isEmpty(couponCode)){
               ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
               ClipData mClipData = ClipData.newPlainText("Label", couponCode);
               cmb.setPrimaryClip(mClipData);
               Toast.makeText(context, ResourceUtil.getResString(R.string.copy_success), Toast.LENGTH_LONG).show();
           }

       }
    }
    @Override
    protected int getCancelViewId() {
        return R.id.iv_close;
    }


    @Override
    protected int getOkViewId() {
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposes again on detach so that polling stops however the dialog was closed; disposing
        // an already disposed Disposable has no effect.
        super.onDetachedFromWindow();
        if(disposable!=null){
            disposable.dispose();
        }
    }

}
