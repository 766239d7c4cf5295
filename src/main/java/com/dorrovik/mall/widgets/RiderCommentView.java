package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CommentTag;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.viewholder.PhotoViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Card for rating a rider: three rating buttons, a comment box and a horizontal photo strip.
 * Comment text and the chosen rating tag are pushed to an ICommentSet, and setICommentSet must
 * come before any typing because the text watcher calls it without a null check. The bitmap list
 * starts holding one null that acts as the "add" tile; PhotoItemClickListener and
 * PhotoSourceClickListener change this shared list and refresh photoAdapter. setCommentTags stores
 * tag ids on the buttons, and onCommentClick reads them back.
 */
public class RiderCommentView extends ConstraintLayout {

    //very good\soso\not very good;
    @BindView(R.id.good)
    LinearLayout good;
    @BindView(R.id.soso)
    LinearLayout soso;
    @BindView(R.id.bad)
    LinearLayout bad;
    @BindView(R.id.iv_good)
    ImageView iv_good;
    @BindView(R.id.iv_soso)
    ImageView iv_soso;
    @BindView(R.id.iv_bad)
    ImageView iv_bad;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.et_riderComment)
    EditText et_riderComment;


    @BindView(R.id.icon)
    ImageView mIvIcon;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.time)
    TextView mTvTime;

    /**
     * Receives the comment text and the selected tag id.
     */
    ICommentSet mICommentSet;
    /**
     * Photos in front, with a single null entry kept at the end.
     */
    List<Bitmap> bitmaps;
    RecyclerViewAdapter photoAdapter;

    /**
     * Button order that setCommentTags matches against tag order: tag 0 goes to bad, 1 to soso, 2
     * to good.
     */
    int[] bts = {R.id.bad, R.id.soso, R.id.good};

    public RiderCommentView(@NonNull Context context) {
        this(context, null);
    }

    public RiderCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiderCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.view_rider_comment, this);

        // Binding must follow inflation, since it looks up the views just added.
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_solid_r20_white);
        et_riderComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is sent; blank input sends "". At 100 or more characters a toast
                // shows but the full text is still passed, e.g. 120 characters are all sent.
                String editStr = s.toString().trim();
                if (!TextUtils.isEmpty(editStr)) {
                    mICommentSet.setComment(editStr);
                    if (editStr.length() >= 100) {
                        ToastUtils.showToast(R.string.no_more_than_100_words);
                    }
                } else {
                    mICommentSet.setComment("");
                }

            }
        });

        rv_photo.setLayoutManager(new LinearLayoutManager(rv_photo.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bitmaps = new ArrayList<>();
        // The null entry is the tile that PhotoItemClickListener treats as "add photo".
        bitmaps.add(null);
        photoAdapter = new RecyclerViewAdapter<PhotoViewHolder, Bitmap>(bitmaps) {
        };
        rv_photo.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickedListener(new PhotoItemClickListener(this));

    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setICommentSet(ICommentSet ICommentSet) {
        mICommentSet = ICommentSet;
    }

    public void setData(Order order) {
        mTvName.setText(order.getDeliverUserName());
        RequestOptions options = new RequestOptions()
                .override(mIvIcon.getWidth(), mIvIcon.getHeight());
        Glide.with(mIvIcon.getContext()).load(order.getDeliverImgUrl())
                .error(R.drawable.rider)
                .apply(options)
                .into(mIvIcon);
    }

    public void setCommentTags(List<CommentTag> commentTags) {
        for (int i = 0; i < bts.length; i++) {
            // Takes child 1 of each button layout as its label.
            TextView tvName = (TextView) ((ViewGroup) findViewById(bts[i])).getChildAt(1);

            // With fewer than three tags, the remaining buttons keep their label and get no tag,
            // e.g. two tags leave good untouched.
            if (commentTags.size() > i) {
                tvName.setText(commentTags.get(i).getTagName());
                findViewById(bts[i]).setTag(commentTags.get(i).getId());
            }
        }
    }

    /**
     * Selects only the tapped icon, clearing the other two, and forwards the button's tag id if
     * setCommentTags gave it an Integer and a listener is set.
     */
    @OnClick({R.id.bad, R.id.soso, R.id.good})
    public void onCommentClick(View v) {
        switch (v.getId()) {
            case R.id.bad:
                iv_bad.setSelected(true);
                iv_soso.setSelected(false);
                iv_good.setSelected(false);
                if (bad.getTag() != null && bad.getTag() instanceof Integer) {
                    if (mICommentSet != null) {
                        mICommentSet.setCommentTag((Integer) bad.getTag());
                    }
                }
                break;
            case R.id.soso:
                iv_bad.setSelected(false);
                iv_soso.setSelected(true);
                iv_good.setSelected(false);
                if (soso.getTag() != null && soso.getTag() instanceof Integer) {
                    if (mICommentSet != null) {
                        mICommentSet.setCommentTag((Integer) soso.getTag());
                    }
                }
                break;
            case R.id.good:
                iv_bad.setSelected(false);
                iv_soso.setSelected(false);
                iv_good.setSelected(true);
                if (good.getTag() != null && good.getTag() instanceof Integer) {
                    if (mICommentSet != null) {
                        mICommentSet.setCommentTag((Integer) good.getTag());
                    }
                }

                break;
        }
    }

}
