/*
 * Shows one pushed notice as a non-cancelable image dialog and acts on its taps. setData stores
 * the NoticePush, loads its image, and sets whether the close icon and the remind row show. It
 * must run before any tap, since onClick reads both the stored notice and iv_select. A tap on the
 * image opens a screen chosen by the first jump type, or by the second when the first is outside 1
 * to 6, and then dismisses. A tap on close reports the notice when the tick is selected. Every
 * dismiss is followed, in a finally block, by the aspect's dialogDismissAfter hook with a join
 * point built from a static part.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.bumptech.glide.Glide;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeui.http.HttpMethods;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.dialog.CommonDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImgNoticeDialog extends CommonDialog {
    /**
     * Static join point parts: 0 for close, 1 shared by image jump types 1 to 6, 2 for the jump2
     * path, and 3 and 4 for type 5 inside jump1 and jump2.
     */
    private static JoinPoint.StaticPart joinPoint0 = null;
    private static JoinPoint.StaticPart joinPoint1 = null;
    private static JoinPoint.StaticPart joinPoint2 = null;
    private static JoinPoint.StaticPart joinPoint3 = null;
    private static JoinPoint.StaticPart joinPoint4 = null;
    /**
     * Kept as a field because onClick reads its selected state as the tick on close. It is null
     * until setData runs.
     */
    ImageView iv_select;
    /**
     * Set by setData. The image tap and both jump methods read it, so it must be set before any
     * tap.
     */
    private NoticePush mNoticePush;

    // Join point descriptors for the woven dismiss calls
    static {
        // Built once when the class loads, before any instance can call dismiss, and shared by
        // every dialog.
        Factory factory = new Factory("ImgNoticeDialog.java", ImgNoticeDialog.class);
        joinPoint0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"),
                100);
        joinPoint1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"),
                112);
        joinPoint2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"),
                116);
        joinPoint3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"),
                154);
        joinPoint4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"),
                195);
    }

    public ImgNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Back presses and outside touches then leave the dialog open, so it closes only through
        // its own handlers.
        setCancelable(false);
    }

    /**
     * Reads views by id from the dialog's content, so call it after the content view exists.
     * Calling it again rebinds the listeners and reloads the image.
     */
    public void setData(NoticePush noticePush) {
        this.mNoticePush = noticePush;
        ImageView iv_img = findViewById(R.id.iv_img);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_select = findViewById(R.id.iv_select);
        // No binding class wires the @OnClick views: the image and "don't remind" are wired here
        // (close is the cancel view that the base dialog wires).
        iv_img.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        // Glide loads the first style content as the image source and shows img_defaul if that
        // load fails.
        Glide.with(getContext())
                .load(mNoticePush.getNoticeStyleContent1())
                .error(R.drawable.img_defaul)
                .into(iv_img);
        // Operate type 1 shows the close icon. Any other value makes it INVISIBLE, which keeps its
        // layout space but lets it take no taps.
        if (noticePush.getOperateType() == 1) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.INVISIBLE);
        }
        ConstraintLayout constraintlayout = findViewById(R.id.constraintlayout);
        // Remind type 0 shows the constraintlayout row. Any other value removes the row from
        // layout with GONE.
        if (noticePush.getRemindType() == 0) {
            constraintlayout.setVisibility(View.VISIBLE);
        } else {
            constraintlayout.setVisibility(View.GONE);
        }

    }

    @OnClick({
            R.id.iv_close,
            R.id.iv_img,
            R.id.iv_select,
    })
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point;
            // Dispatches on the tapped view's id. Ids not listed are ignored.
            switch (view.getId()) {
                case R.id.iv_close:
                    // Reports the notice only when setData has run and the tick is selected. The
                    // callbacks only log, and the dismiss below runs regardless of them.
                    if (mNoticePush != null && iv_select.isSelected()) {
                        HttpMethods.getInstance()
                                .clickNoticePushButton(mNoticePush.getId(), 1, 0, new ZSubscriber<Object>() {
                                    @Override
                                    public void accept(Object o) throws Throwable {
                                        Log.i("TAG", "accept:==========请求成功============");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        Log.i("TAG", "onError: ========请求失败==========" + e);
                                    }
                                });
                    }
                    // The join point is built before dismiss, and the finally block makes the
                    // aspect hook run even if dismiss throws.
                    point = Factory.makeJP(joinPoint0, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                case R.id.iv_img:
                    // Types 1 to 6 go through jump1 with the first jump content. Anything else,
                    // such as 0 or 7, falls to jump2, which uses the second type and content.
                    // Example: jumpType1 3 with content "42" opens the dish detail for 42, then
                    // dismisses.
                    switch (mNoticePush.getJumpType1()) {
                        case 1:
                            jump1();
                            point = Factory.makeJP(joinPoint1, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                        case 2:
                            jump1();
                            point = Factory.makeJP(joinPoint1, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                        case 3:
                            jump1();
                            point = Factory.makeJP(joinPoint1, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                        case 4:
                            jump1();
                            point = Factory.makeJP(joinPoint1, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                        case 5:
                            jump1();
                            point = Factory.makeJP(joinPoint1, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                        case 6:
                            jump1();
                            point = Factory.makeJP(joinPoint1, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                        // Reached for any first jump type outside 1 to 6. Its dismiss uses
                        // joinPoint2.
                        default:
                            jump2();
                            point = Factory.makeJP(joinPoint2, this, this);
                            try {
                                dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(point);
                            }
                            break;
                    }
                    break;
                // Flips the tick. Its state matters only when close is tapped later.
                case R.id.iv_select:
                    iv_select.setSelected(!iv_select.isSelected());
                    break;
                default:
                    break;
            }
        } catch (Throwable undeclared) {
            // Exceptions from the handlers propagate unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getCancelViewId() {
        return R.id.iv_close;
    }

    /**
     * Zero is not a valid resource id, so no view is named as the OK view.
     */
    @Override
    protected int getOkViewId() {
        return 0;
    }

    public void setTitle(String title) {

    }

    /**
     * Opens a screen for the first jump type using the first jump content. Type 1 opens nothing,
     * and empty content opens nothing for types 2 to 4.
     */
    private void jump1() {
        try {
            switch (mNoticePush.getJumpType1()) {
                case 1:
                    break;
                case 2:
                    String jumpContent1 = mNoticePush.getJumpContent1();
                    if (!TextUtils.isEmpty(jumpContent1)) {
                        WebViewActivity.startActivity(getContext(), jumpContent1, "");
                    }
                    break;
                case 3:
                    String jumpContent2 = mNoticePush.getJumpContent1();
                    if (!TextUtils.isEmpty(jumpContent2)) {
                        // Long.valueOf throws NumberFormatException for text such as "abc". That
                        // is caught below, so nothing opens.
                        DishesDetailActivity.start(getContext(), Long.valueOf(jumpContent2));
                    }
                    break;
                case 4:
                    String jumpContent3 = mNoticePush.getJumpContent1();
                    if (!TextUtils.isEmpty(jumpContent3)) {
                        ShopActivity.start(getContext(), Long.valueOf(jumpContent3));
                    }
                    break;
                case 5:
                    // Type 5 dismisses here with its own join point. onClick then calls dismiss
                    // again with joinPoint1, so the aspect hook runs twice.
                    JoinPoint point = Factory.makeJP(joinPoint3, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                case 6:
                    try {
                        // Empty content starts the screen with id 0. The inner catch absorbs parse
                        // failures and any exception from the start call.
                        SuperMainActivity.start(getContext(), TextUtils.isEmpty(mNoticePush.getJumpContent1()) ? 0 : Long.parseLong(mNoticePush.getJumpContent1()));
                    } catch (Exception e) {
                        // an unparsable id opens nothing
                    }
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            // Non-numeric content for types 3 and 4 opens nothing; onClick still dismisses.
        } catch (Throwable undeclared) {
            // Any other throwable leaves unwrapped through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Mirrors jump1 on the second jump type and content. It is reached only when the first type is
     * outside 1 to 6.
     */
    private void jump2() {
        try {
            switch (mNoticePush.getJumpType2()) {
                case 1:
                    break;
                case 2:
                    String jumpContent1 = mNoticePush.getJumpContent2();
                    if (!TextUtils.isEmpty(jumpContent1)) {
                        WebViewActivity.startActivity(getContext(), jumpContent1, "");
                    }
                    break;
                case 3:
                    String jumpContent2 = mNoticePush.getJumpContent2();
                    if (!TextUtils.isEmpty(jumpContent2)) {
                        DishesDetailActivity.start(getContext(), Long.valueOf(jumpContent2));
                    }
                    break;
                case 4:
                    String jumpContent3 = mNoticePush.getJumpContent2();
                    if (!TextUtils.isEmpty(jumpContent3)) {
                        ShopActivity.start(getContext(), Long.valueOf(jumpContent3));
                    }
                    break;
                case 5:
                    // Type 5 dismisses here. onClick then dismisses again with joinPoint2.
                    JoinPoint point = Factory.makeJP(joinPoint4, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                case 6:
                    try {
                        SuperMainActivity.start(getContext(), TextUtils.isEmpty(mNoticePush.getJumpContent2()) ? 0 : Long.parseLong(mNoticePush.getJumpContent2()));
                    } catch (Exception e) {
                        // an unparsable id opens nothing
                    }
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            // Non-numeric content for types 3 and 4 opens nothing; onClick still dismisses.
        } catch (Throwable undeclared) {
            // Any other throwable leaves unwrapped through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked throwables leave without wrapping. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
