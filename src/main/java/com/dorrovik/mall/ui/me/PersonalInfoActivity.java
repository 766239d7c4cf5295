/*
 * Shows the user's profile as six rows built from the stored account and lets them replace the
 * avatar. initView subscribes to the "update_user_info" event and prepares the photo dialog. The
 * dialog's click handler stores a one-shot callback in mIPhotoSelector, then starts the gallery or
 * camera, and onActivityResult passes the result to that callback. The callback turns the image
 * into a Bitmap and hands it to uploadHead, which shows a loading dialog and asks the view model
 * to upload it; the "head" observer hides that dialog.
 */
package com.dorrovik.mall.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.dialog.BottomBean;
import com.dorrovik.android.dialog.BottomDialog;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.account.Sex;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;
import com.dorrovik.mall.utils.FileUtil;
import com.dorrovik.mall.utils.ImageUtil;
import com.dorrovik.mall.vm.EditPersonalViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity<EditPersonalViewModel> {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Shown by PersonalInfoAdapter when the first row is tapped; the adapter reads this field
     * directly.
     */
    SelectPhotoDialog mSelectPhotoDialog;
    /**
     * Handler for the next camera or gallery result. It is set just before a picker is started and
     * reset to null once it has handled a result.
     */
    PostCommentActivity.IPhotoSelector mIPhotoSelector;

    /**
     * Latest account snapshot from DataStore, replaced on every initData call; the adapter reads
     * the avatar address from it.
     */
    Me me;

    ActivityResultLauncher launcher;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_personalinfo;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }


    @Override
    public void initView() {
        // Rebuilds the whole list each time "update_user_info" is posted; observing with this
        // activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get("update_user_info").observe(this, o -> initData());
        mSelectPhotoDialog = new SelectPhotoDialog(this);
        mSelectPhotoDialog.setOnItemClick(new BottomDialog.OnItemClick() {
            @Override
            public void onClick(BottomBean bean, int position) {
                // The capture path is built on each click from the current time, so every photo
                // gets its own file. The lambda below captures this same path to read the photo
                // back after the camera returns.
                String cameraFilePath = DirectoryUtils.getApplicationExternalCacheDir(PersonalInfoActivity.this) + File.separator + "mall_" + System.currentTimeMillis() + ".jpg";
                mIPhotoSelector = (requestCode, data) -> {
                    // For a camera result the picture is read from the file the camera wrote, not
                    // from the Intent.
                    if (requestCode == 103) {//拍照返回
                        ImageUtil.fileCoverToBitmap(cameraFilePath, 200, true, bitmap -> {
                            if (bitmap != null) {
                                uploadHead(bitmap);
                            }
                        });
                    } else {
                        // Gallery results carry the picked image's Uri in the Intent; a null
                        // Intent returns early and leaves mIPhotoSelector set.
                        if (data == null) return;
                        Uri uri = data.getData();
                        Bitmap bitmap = ImageUtil.ImageSizeCompress(PersonalInfoActivity.this, uri);
                        if (bitmap != null) {
                            uploadHead(bitmap);
                        }
                    }
                    // Clearing the handler makes onActivityResult ignore any later result until a
                    // new pick is started.
                    mIPhotoSelector = null;
                };
                // Position 0 opens the gallery with request code 104; any other position opens the
                // camera with 103, which writes to cameraFilePath.
                if (position == 0) {//相册
                    FileUtil.startGalleryApp(PersonalInfoActivity.this, 104, 102);
                } else {
                    FileUtil.startCameraApp(PersonalInfoActivity.this, cameraFilePath, 103, 102);
                }
            }
        });
        // Runs when the view model publishes the uploaded avatar's address under "head". It only
        // logs the address and hides the loading dialog shown by uploadHead; the list is not
        // rebuilt here.
        mViewModel.withMutable("head",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.e("upload Head url>>"+s);
                LoadingDialog.dismiss(PersonalInfoActivity.this);
            }
        });
    }

    private void uploadHead(Bitmap bitmap) {
        LoadingDialog.show(this);
        // Writes the Bitmap to a separate "mall_Compress_" file in the external cache, and the
        // view model is given that file to upload.
        String cameraFilePath = DirectoryUtils.getApplicationExternalCacheDir(this) + File.separator + "mall_Compress_" + System.currentTimeMillis() + ".jpg";
        mViewModel.editHead(ImageUtil.bitmapCoverToFile(bitmap,cameraFilePath));
    }

    @Override
    public void initData() {
        // Each row's end text falls back to a hint string when the stored value is empty; an
        // account with no name shows personal_name_sub instead of a blank.
        me = DataStore.getInstance().getMe();

        List<ItemData> data = new ArrayList<>();
        // The avatar row has no target screen; its click is wired in PersonalInfoAdapter to show
        // the photo dialog.
        ItemData item1 =new ItemData(0,getString(R.string.personal_head));
        item1.setEndIcon(R.mipmap.ic_launcher);
        ItemData item2 =new ItemData(0,getString(R.string.personal_name), EditNicknameActivity.class);
        if(TextUtils.isEmpty(me.getName())){
            item2.setEndText(getString(R.string.personal_name_sub));
        }else {
            item2.setEndText(me.getName());
        }
        ItemData item3 =new ItemData(0,getString(R.string.personal_sex), EditSexActivity.class);
        item3.setEndText(Sex.getSex(this,me.getSex()));

        ItemData item4 =new ItemData(0,getString(R.string.personal_both),EditBirthdayActivity.class);
        if(TextUtils.isEmpty(me.getBirthday())){
            item4.setEndText(getString(R.string.personal_both_sub));
        }else {
            item4.setEndText(me.getBirthday());
        }

        ItemData item5 =new ItemData(0,getString(R.string.personal_tel),EditPhoneActivity.class);

        if(TextUtils.isEmpty(me.getPhoneNum())){
            item5.setEndText(getString(R.string.personal_tel_sub));
        }else {
            item5.setEndText(me.getPhoneNum());
        }

        ItemData item6 =new ItemData(0,getString(R.string.personal_mail),EditEmailActivity.class);
        if(TextUtils.isEmpty(me.geteMail())){
            item6.setEndText(getString(R.string.personal_mail_sub));
        }else {
            item6.setEndText(me.geteMail());
        }

        data.add(item1);
        data.add(item2);
        data.add(item3);
        data.add(item4);
        data.add(item5);
        data.add(item6);
        // A new adapter is created on each call, so every refresh replaces the list as a whole.
        PersonalInfoAdapter adapter =new PersonalInfoAdapter(this,data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early and keeps mIPhotoSelector, so the next successful result
        // still finds a handler.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Only the camera (103) and gallery (104) request codes reach the pending handler.
        if (requestCode == 103 || requestCode == 104) {
            if (mIPhotoSelector != null) {
                mIPhotoSelector.callback(requestCode, data);
            }
        }
    }

}
