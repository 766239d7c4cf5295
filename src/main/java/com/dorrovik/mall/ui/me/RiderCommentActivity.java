/*
 * Rider rating screen: it opens with one order's delivery details and a starting satisfied or
 * unsatisfied choice, loads rating tags through the view model, and submits the chosen tags with
 * optional text. initView reads the intent extras, fills the header and builds the tag list;
 * initData registers observers and then asks for the tags. showTags turns the flat tag list into
 * two parent groups. showNeed and showNotNeed switch which group's children the adapter shows.
 * comment() sends the selection, and a "commentRiderSuccess" bus event closes the screen and
 * broadcasts ORDER_REFRESH.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.entity.data.CommentRiderTag;
import com.dorrovik.mall.ui.me.vm.CommentRiderViewModel;
import com.dorrovik.mall.viewholder.CommentRiderTagViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RiderCommentActivity extends CustomToolBarActivity<CommentRiderViewModel> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_need)
    TextView tv_need;
    @BindView(R.id.tv_notNeed)
    TextView tv_notNeed;
    @BindView(R.id.iv_need)
    ImageView iv_need;
    @BindView(R.id.iv_notNeed)
    ImageView iv_notNeed;
    @BindView(R.id.lin_need)
    LinearLayout lin_need;
    @BindView(R.id.lin_notNeed)
    LinearLayout lin_notNeed;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.et_content)
    EditText et_content;


    private CommentRider commentRider;
    /**
     * True while the satisfied group is active; it picks which parent's children are shown and
     * whether comment() sends flag 1 or 2.
     */
    private boolean isNeed;
    /**
     * Trimmed contents of et_content, refreshed by the TextWatcher on every edit, so setText("")
     * elsewhere also resets this to "".
     */
    private String comment = "";
    private RecyclerViewAdapter<CommentRiderTagViewHolder, CommentRiderTag> tagsAdapter;
    /**
     * Parent tag with goodFlag 1 (or an empty fallback); after showTags its child list always ends
     * with a locally added "other" entry.
     */
    private CommentRiderTag need;
    /**
     * Parent tag with goodFlag 2 (or an empty fallback), with the same trailing "other" child as
     * need.
     */
    private CommentRiderTag notNeed;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_rider_comment;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }


    /**
     * The extra keys must match the ones initView reads; if "isNeed" is missing, the screen opens
     * on the satisfied side.
     */
    public static void startActivity(Context context, CommentRider commentRider, boolean isNeed) {
        Intent intent = new Intent(context, RiderCommentActivity.class);
        intent.putExtra("commentRider", commentRider);
        intent.putExtra("isNeed", isNeed);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(R.string.comment_rider_1);
        setToolBarBackgound(getStatusColor());

        // commentRider is dereferenced immediately below, so callers must always pass it.
        commentRider = getIntent().getParcelableExtra("commentRider");
        isNeed = getIntent().getBooleanExtra("isNeed",true);
        Glide.with(iv_avatar).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default)).load(commentRider.getDeliverIcon()).into(iv_avatar);
        if (!TextUtils.isEmpty(commentRider.getDeliverName())) {
            tv_name.setText(commentRider.getDeliverName());
        }
        // A create time of 0 is treated as absent, and the layout's default text stays.
        if (commentRider.getCreateOrderTime() != 0) {
            tv_time.setText(DateUtils.formatTime(commentRider.getCreateOrderTime(), "yyyy年M月d日 HH:mm"));
        }
        if (!TextUtils.isEmpty(commentRider.getStoreName())) {
            tv_shopName.setText(commentRider.getStoreName());
        }
        if (!TextUtils.isEmpty(commentRider.getOrderUrl())) {
            tv_address.setText(commentRider.getOrderUrl());
        }
        // need, notNeed and tagsAdapter are still null here, so these calls only restyle the
        // toggles; their null guards skip the tag-list work until showTags runs.
        if (isNeed) {
            showNeed();
        } else {
            showNotNeed();
        }
        IItemDecoration mItemDecoration = new IItemDecoration();
        mItemDecoration.addConfig(0, 0, getResources().getDimensionPixelSize(R.dimen.dp_20), getResources().getDimensionPixelSize(R.dimen.dp_20));
        rv_tags.addItemDecoration(mItemDecoration);
        // Lays the tag chips out left to right and wraps them onto new rows, each chip centred in
        // its row.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setChildGravity(Gravity.CENTER)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build();
        rv_tags.setLayoutManager(chipsLayoutManager);

        tagsAdapter = new RecyclerViewAdapter<CommentRiderTagViewHolder, CommentRiderTag>() {
        };
        // Each click flips the tag's own selected flag; the selection lives on the CommentRiderTag
        // objects, not in the adapter.
        tagsAdapter.setOnItemClickedListener(new OnItemClickedListener<CommentRiderTag>() {
            @Override
            public void onItemClicked(View view, CommentRiderTag item, int position) {
                item.setSelect(!item.isSelect());
                tagsAdapter.notifyDataSetChanged();
                // The last tag is "other", which toggles the free-text input
                if (tagsAdapter.getItemCount() == position + 1) {
                    // Either way the text is cleared, which through the watcher also empties
                    // comment, so text typed for "other" is never sent once it is deselected.
                    if (item.isSelect()) {
                        et_content.setText("");
                        et_content.setVisibility(View.VISIBLE);
                    } else {
                        et_content.setText("");
                        et_content.setVisibility(View.GONE);
                    }
                }
            }
        });
        rv_tags.setAdapter(tagsAdapter);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing 150 characters shows the toast on each edit; the watcher
                // itself does not shorten the text.
                comment = s.toString().trim();
                if (!TextUtils.isEmpty(comment) && comment.length() >= 140) {
                    ToastUtils.showToast(R.string.no_more_than_140_words);
                }
            }
        });


    }

    @Override
    public void initData() {
        // Every emission rebuilds need and notNeed from the flat list and reloads the adapter.
        mViewModel.getCommentRiderTagsLiveData().observe(this, new Observer<List<CommentRiderTag>>() {
            @Override
            public void onChanged(List<CommentRiderTag> commentRiderTags) {
                showTags(commentRiderTags);
            }
        });

        // On a String on this channel, the loading dialog shown by comment() is closed, order
        // lists are told to refresh, and the screen finishes.
        LiveDataBus.get().with("commentRiderSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.dismiss(RiderCommentActivity.this);
                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                ToastUtils.showToast(getString(R.string.comment_success));
                finish();
            }
        });

        // Starts the tag load; the result arrives through the LiveData observer registered above.
        mViewModel.getCommentRiderTags();
    }

    @OnClick({R.id.lin_need, R.id.lin_notNeed, R.id.btn_comment})
    public void onclick(View view) {
        // Switching sides keeps the new side's earlier selections but clears the side being left.
        switch (view.getId()) {
            case R.id.lin_need:
                showNeed();
                break;
            case R.id.lin_notNeed:
                showNotNeed();
                break;
            case R.id.btn_comment:
                comment();
                break;
        }
    }

    /**
     * Builds a two-level tree from the flat list: entries with parentId 0 are parents, and any
     * other entry is attached to the parent whose id equals its parentId. For example, parent {id
     * 5, goodFlag 1} and child {parentId 5} become need with children [child, other].
     */
    private void showTags(List<CommentRiderTag> commentRiderTags) {
        List<CommentRiderTag> plist = new ArrayList<>();
        List<CommentRiderTag> list = new ArrayList<>();
        for (CommentRiderTag commentRiderTag : commentRiderTags) {
            if (commentRiderTag.getParentId() == 0) {
                plist.add(commentRiderTag);
            } else {
                list.add(commentRiderTag);
            }
        }

        for (int i = 0; i < plist.size(); i++) {
            CommentRiderTag commentRiderTag = plist.get(i);
            // Nested scan, parents times children; a child whose parentId matches no parent is
            // dropped.
            for (int j = 0; j < list.size(); j++) {
                CommentRiderTag c = list.get(j);
                if (commentRiderTag.getId() == c.getParentId()) {
                    commentRiderTag.getChildList().add(c);
                }
            }
        }

        // If several parents share a goodFlag, the last one in list order wins.
        for (CommentRiderTag commentRiderTag : plist) {
            if (commentRiderTag.getGoodFlag() == 2) {
                notNeed = commentRiderTag;
            }
            if (commentRiderTag.getGoodFlag() == 1) {
                need = commentRiderTag;
            }
        }

        // A fallback parent keeps comment() and the show methods working when the server sends no
        // group of this kind; it submits with the default id of a new CommentRiderTag.
        if (notNeed == null) {
            notNeed = new CommentRiderTag();
        }
        // Appended last on purpose: the click listener and comment() identify "other" purely by
        // its final position.
        CommentRiderTag other = new CommentRiderTag();
        other.setTagName(getString(R.string.other));
        notNeed.getChildList().add(other);

        if (need == null) {
            need = new CommentRiderTag();
        }
        CommentRiderTag other1 = new CommentRiderTag();
        other1.setTagName(getString(R.string.other));
        need.getChildList().add(other1);

        // Shows whichever group matches the side chosen by the time the tags arrive.
        if (isNeed) {
            tagsAdapter.setDatas(need.getChildList());
        } else {
            tagsAdapter.setDatas(notNeed.getChildList());
        }

    }

    private void showNotNeed() {
        isNeed = false;
        tv_tip.setText(getString(R.string.no_need_tip));
        tv_tip1.setText(getString(R.string.no_need_tip_1));
        tv_tip.setTextColor(getResources().getColor(R.color.yellow_FFFF8100));
        iv_notNeed.setColorFilter(getResources().getColor(R.color.yellow_FFFF8100));
        iv_need.setColorFilter(getResources().getColor(R.color.gray_DFDFDF));
        tv_notNeed.setTextColor(getResources().getColor(R.color.yellow_FFFF8100));
        tv_need.setTextColor(getResources().getColor(R.color.gray_DFDFDF));
        lin_notNeed.setBackground(getResources().getDrawable(R.drawable.no_need));
        lin_need.setBackground(getResources().getDrawable(R.drawable.bg_stoke_gray_r10));
        // The size check skips an empty group, so the adapter keeps its current data.
        if (notNeed != null && notNeed.getChildList().size() > 0) {
            tagsAdapter.setDatas(notNeed.getChildList());
        }
        if (need != null && need.getChildList().size() > 0) {
            // If the left group's trailing "other" was selected, the free-text box belongs to it,
            // so it is cleared and hidden before deselecting.
            if (need.getChildList().get(need.getChildList().size() - 1).isSelect()) {
                et_content.setText("");
                et_content.setVisibility(View.GONE);
            }
            for (CommentRiderTag commentRiderTag : need.getChildList()) {
                commentRiderTag.setSelect(false);
            }
        }

    }

    private void showNeed() {
        isNeed = true;
        tv_tip.setText(getString(R.string.need_tip));
        tv_tip1.setText(getString(R.string.need_tip_1));
        tv_tip.setTextColor(getResources().getColor(R.color.green_35C2AB));
        iv_notNeed.setColorFilter(getResources().getColor(R.color.gray_DFDFDF));
        iv_need.setColorFilter(getResources().getColor(R.color.green_35C2AB));
        tv_notNeed.setTextColor(getResources().getColor(R.color.gray_DFDFDF));
        tv_need.setTextColor(getResources().getColor(R.color.green_35C2AB));
        lin_notNeed.setBackground(getResources().getDrawable(R.drawable.bg_stoke_gray_r10));
        lin_need.setBackground(getResources().getDrawable(R.drawable.need));
        // Mirror of showNotNeed: shows the satisfied children and resets the unsatisfied group's
        // selections and any "other" text.
        if (need != null && need.getChildList().size() > 0) {
            tagsAdapter.setDatas(need.getChildList());
        }
        if (notNeed != null && notNeed.getChildList().size() > 0) {
            if (notNeed.getChildList().get(notNeed.getChildList().size() - 1).isSelect()) {
                et_content.setText("");
                et_content.setVisibility(View.GONE);
            }
            for (CommentRiderTag commentRiderTag : notNeed.getChildList()) {
                commentRiderTag.setSelect(false);
            }
        }

    }

    private void comment() {
        // Shown before any check; the else branch below closes it, and otherwise the success
        // observer in initData does.
        LoadingDialog.show(this);
        List<Long> tids = new ArrayList<>();

        // The trailing "other" tag is local only and is not submitted
        if (isNeed && need != null) {
            // subList drops the trailing "other" entry; showTags guarantees at least that entry,
            // so size - 1 is never negative. For [A, B, other] only A and B are checked.
            for (CommentRiderTag c : need.getChildList().subList(0, need.getChildList().size() - 1)) {
                if (c.isSelect()) {
                    tids.add(c.getId());
                }

            }
            // Sends the order id, the parent tag id, the selected child ids, the trimmed text, and
            // a last argument of 1 or 2 that matches the parent's goodFlag.
            mViewModel.deliverComment(commentRider.getOrderId(), need.getId(), tids, comment, 1, 1);
        } else if (!isNeed && notNeed != null) {
            for (CommentRiderTag c : notNeed.getChildList().subList(0, notNeed.getChildList().size() - 1)) {
                if (c.isSelect()) {
                    tids.add(c.getId());
                }
            }
            mViewModel.deliverComment(commentRider.getOrderId(), notNeed.getId(), tids, comment, 1, 2);
        } else {
            LoadingDialog.dismiss(this);
        }


    }
}
