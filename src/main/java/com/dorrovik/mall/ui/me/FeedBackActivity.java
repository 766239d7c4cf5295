/*
 * Collects written feedback plus up to four images. Tapping the grid cell after the last image
 * opens a dialog to pick from the album or take a photo. onActivityResult appends the returned
 * paths to the list behind the grid. On submit, non-empty text and each path, converted to a File
 * through ImageUtil, go to the view model's feekback call. Any value then posted to the view
 * model's live data shows a success toast and closes the screen.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.adapter.GridViewAddImgesAdpter;
import com.dorrovik.mall.ui.me.vm.FeedbackViewModel;
import com.dorrovik.mall.utils.ImageUtil;
import com.dorrovik.mall.widgets.MyGridView;
import com.dorrovik.mall.widgets.PhotoSelectDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedbackViewModel> {

    @BindView(R.id.gridview)
    MyGridView gridView;
    GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * These request codes let onActivityResult tell album picks from camera captures.
     */
    private int REQUEST_PHOTO = 101;
    private int REQUEST_TAKE = 102;


    /**
     * The grid adapter is built from this list, and the grid is redrawn after every append.
     */
    private List<String> datas;
    PhotoSelectDialog photoSelectDialog = null;
    /**
     * Rebuilt on each submit; clearing it first keeps a repeated tap from sending duplicate files.
     */
    private List<File> fileList = new ArrayList<>();
    @BindView(R.id.et_feed)
    EditText et_feed;

    @Override
    public int getStatusColor() {
        return R.color.white;
    }


    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {

        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gridViewAddImgesAdpter.setMaxImages(4);
        gridView.setAdapter(gridViewAddImgesAdpter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position one past the last image opens the picker; for example, with 2
                // images, tapping position 2 opens it. Taps on existing images do nothing.
                if (i == datas.size()) {
                    photoSelectDialog = new PhotoSelectDialog();
                    photoSelectDialog.setPhotoSelectListener(new PhotoSelectDialog.PhotoSelectListener() {
                        @Override
                        public void onPhotoClick() {
                            ImageSelector.builder()
                                    .useCamera(false) // 设置是否使用拍照
                                    .setSingle(true)  //设置是否单选
                                    .canPreview(true) //是否可以预览图片
                                    .start(FeedBackActivity.this, REQUEST_PHOTO); // 打开相册
                        }

                        @Override
                        public void onTakePhotoClick() {
                            ImageSelector.builder().onlyTakePhoto(true) // 仅拍照，不打开相册
                                    .start(FeedBackActivity.this, REQUEST_TAKE);
                        }
                    });
                    photoSelectDialog.showPop(FeedBackActivity.this);
                }

            }
        });
        // Any emission is treated as a successful submission.
        mViewModel.getLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Toast.makeText(FeedBackActivity.this, ResourceUtil.getResString(R.string.feed_success), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches read the same select_result list and append every path in it; an intent
        // with no data adds nothing.
        if (requestCode == REQUEST_PHOTO && data != null) {

            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            datas.addAll(images);
        } else if (requestCode == REQUEST_TAKE && data != null) {

            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            datas.addAll(images);
        }

        // Runs for every request code, so the grid is redrawn even when nothing was added.
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String feed=et_feed.getText().toString();
                // Only empty text is rejected; images are optional, and with none an empty list is
                // sent.
                if (TextUtils.isEmpty(feed)) {
                    Toast.makeText(FeedBackActivity.this, ResourceUtil.getResString(R.string.please_input_feedback), Toast.LENGTH_LONG).show();
                    return;
                }

                fileList.clear();
                for (int i = 0; i < datas.size(); i++) {
                    // Each path is converted with 400 as the second argument, and the results keep
                    // the grid's order.
                    File file = ImageUtil.fileCoverToBitmap(datas.get(i), 400);
                    fileList.add(file);
                }
                mViewModel.feekback(feed, fileList);
                break;
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }
}
