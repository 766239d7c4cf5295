/*
 * Decides on each invite-info update whether to show the new-user gift. It stores the active
 * status in the fragment. When the status is not 1 or the user is logged in, it hides the new-user
 * icon. Otherwise it shows the icon, and on the first such update it also opens an H5 notice
 * dialog. The dialog's show() call is wrapped in an AspectJ around advice through a closure, so
 * the dialog appears only when that closure runs.
 */
package com.dorrovik.mall.ui;

import androidx.lifecycle.Observer;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.InviteInfoEntity;
import com.dorrovik.mall.ui.dialog.H5NoticeDialog;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.utils.LogUtils;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakeawayFragment$NewUserNoticeObserver implements Observer<InviteInfoEntity> {
    /**
     * Describes the show() call for the join point; it is set once in the static initializer and
     * shared by every instance.
     */
    private static JoinPoint.StaticPart showStaticPart = null;
    final TakeawayFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TakeawayFragment.java", TakeawayFragment$NewUserNoticeObserver.class);
        // The signature names H5NoticeDialog.show as public, with no parameters and a void result,
        // so the advice sees which call it wraps.
        showStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.H5NoticeDialog", "", "", "", "void"), 528);
    }

    TakeawayFragment$NewUserNoticeObserver(TakeawayFragment takeawayFragment) {
        this.fragment = takeawayFragment;
    }

    @Override
    public void onChanged(InviteInfoEntity entity) {
        try {
            LogUtils.i(TakeawayFragment.TAG, "LiveEventBus EVENT_AFTER_LOGIN_GET_NEW_USER_NOTICE onChanged --> ");
            if (entity != null) {
                // This is stored for every non-null entity, before the branch, so the fragment
                // keeps the latest status even when the icon is hidden.
                this.fragment.mActivitesStatus = entity.getActiveStatus();
                if (1 != entity.getActiveStatus() || DataStore.getInstance().getMe().isLogin()) {
                    this.fragment.controlNewUserIconDisplay(false);
                } else {
                    // The flag reads as true when it has never been written, so the dialog opens
                    // on the first qualifying update only.
                    if (MmkvUtil.getBoolean("NEWCOMER_POPUP", true)) {
                        // The flag is cleared before the dialog is built, so an exception while
                        // building or showing still keeps the dialog from opening again.
                        MmkvUtil.put("NEWCOMER_POPUP", false);
                        this.fragment.h5NoticeDialog = new H5NoticeDialog(this.fragment.getLifecycleActivity(), R.layout.dialog_notice_h5);
                        NoticePush mNoitcePush = new NoticePush();
                        mNoitcePush.setJumpContent1("https://api.shop.example/app/shareCoupon/index.html");
                        mNoitcePush.setRemindType(1);
                        mNoitcePush.setOperateType(1);
                        this.fragment.h5NoticeDialog.setData(mNoitcePush);
                        H5NoticeDialog h5NoticeDialog = this.fragment.h5NoticeDialog;
                        // show() goes through AopAspect.dialogShowAround. The slot order below
                        // must match TakeawayFragment$NewUserNoticeObserver$AjcClosure1.run.
                        JoinPoint showJoinPoint = Factory.makeJP(showStaticPart, this, h5NoticeDialog);
                        AopAspect.aspectOf().dialogShowAround(new TakeawayFragment$NewUserNoticeObserver$AjcClosure1(new Object[]{this, h5NoticeDialog, showJoinPoint}).linkClosureAndJoinPoint(4112));
                    }
                    // The icon is shown on every qualifying update, whether or not the dialog
                    // opened this time.
                    this.fragment.controlNewUserIconDisplay(true);
                }
            }
        } catch (Throwable t) {
            // Any throwable from the aspect leaves unchanged, even a checked one, even though
            // onChanged declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * The closure runs this body when the around advice proceeds. This is the only place the
     * dialog's show() is called.
     */
    static final void showAroundBody(TakeawayFragment$NewUserNoticeObserver _this, H5NoticeDialog h5NoticeDialog, JoinPoint joinPoint) {
        h5NoticeDialog.show();
    }

    // Rethrows any throwable from the aspect without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and no
        // wrapper is made.
        throw (T) thrown;
    }
}
