/*
 * Gates a share request on whether the target app is installed. WeChat friends, WeChat moments and
 * Line are checked through ShareUtils. A missing client shows a long toast and stops the share.
 * Any other platform goes straight to the ShareUtils share page.
 */
package com.lanriza.kit.vm;

import android.content.Context;

import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanriza.kit.R;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.utils.ShareUtils;
import com.lanriza.kit.utils.ToastUtil;

public class ShareViewModel extends BaseViewModel {

    public void share(Context context, String platform, String title, String text, String imagePath, String imageUrl, String url, int shareType) {

        // Stays true unless an installed-client check fails, so platforms without a check always
        // go on to share.
        boolean isClick = true;
        // The platform must not be null, since equals is called on it.
        if (platform.equals(WechatMoments.NAME) || platform.equals(Wechat.NAME)) {
            if (!ShareUtils.getInstance().isWeixinAvilible(context)) {
                isClick = false;
                ToastUtil.showLongToast(context.getString(R.string.ssdk_wechat_client_inavailable));
            }
        } else if (platform.equals(Line.NAME)) {
            if (!ShareUtils.getInstance().isLineAvilible(context)) {
                isClick = false;
                ToastUtil.showLongToast(context.getString(R.string.ssdk_line_client_inavailable));
            }
        }
        if (isClick) {
            // All arguments are passed through unchanged, including the share type.
            ShareUtils.getInstance().showSharePage(context, platform, title, text, imagePath, imageUrl, url, shareType);
        }

    }
}
