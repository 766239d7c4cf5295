/*
 * A ConstraintLayout that collects one merchant review: a star rating, tag chips for that rating
 * that also show as "#name#" tokens in a tag edit text, free text, an anonymous toggle, and up to
 * five photos. Each change is pushed to the ICommentSet given to setICommentSet. setCommentTags
 * must be called before the rating changes, or no chips appear. Photo picking needs the hosting
 * context to be a PostCommentActivity, which passes results back through a one-shot IPhotoSelector
 * callback. The selected ids in mIds, the tokens in tagList and each CommentTag select flag are
 * kept in step by onTagClick, onTagsRemove and cleanTags.
 */
package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dorrovik.android.dialog.BottomBean;
import com.dorrovik.android.dialog.BottomDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CommentTag;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;
import com.dorrovik.mall.utils.FileUtil;
import com.dorrovik.mall.utils.ImageUtil;
import com.dorrovik.mall.viewholder.CommentTagViewHolder;
import com.dorrovik.mall.viewholder.PhotoViewHolder;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;
import com.lanriza.kit.widget.TagsEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MarchantCommentView extends ConstraintLayout implements TagsEditText.TagsEditListener{

    /**
     * Filled by ButterKnife.bind in init, so each id must exist in view_marchant_comment.
     */
    @BindView(R.id.rating) RatingBar mRatingBar;
    @BindView(R.id.flow) FlowLayout mFlowLayout;
    @BindView(R.id.anonymous) ImageView mIvAnonymous;
    @BindView(R.id.et_merchantComment)
    TagsEditText et_merchantComment;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.textView2)
    TextView textView2;

    /**
     * Shows the chips for the current rating; showTag replaces its data each time the rating
     * changes.
     */
    private RecyclerViewAdapter<CommentTagViewHolder, CommentTag> tagsAdapter;

    /**
     * Same list the photo adapter wraps and getBitmaps returns; it always ends with the null "add
     * photo" entry, because new photos are inserted at index 0.
     */
    List<Bitmap> bitmaps;
    RecyclerViewAdapter photoAdapter;
    /**
     * afterTextChanged and onTagClick call this without a null check, so it must be set before the
     * user can type or tap a chip.
     */
    ICommentSet mICommentSet;
    /**
     * Ids of the selected chips, sent whole to setCommentTags on each change and cleared whenever
     * the rating changes.
     */
    List<Integer> mIds = new ArrayList<>();
    /**
     * Array copy of tagList, rebuilt before each setTags call.
     */
    private String [] mTags;
    /**
     * The "#name#" tokens shown in et_merchantComment; onTagsChanged overwrites it with what the
     * edit text reports.
     */
    private List<String> tagList;

    public MarchantCommentView(Context context) {
        this(context, null);
    }

    public MarchantCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs exactly once per instance.
     */
    public MarchantCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_marchant_comment, this);
        ButterKnife.bind(this);

        // When isDubby is true, textView2 and the anonymous toggle are hidden.
        if (CurrencyUnitUtil.isDubby()){
            textView2.setVisibility(GONE);
            mIvAnonymous.setVisibility(GONE);
        }
        // Starts unselected, so the first tap selects it and reports 1.
        mIvAnonymous.setSelected(false);
        mIvAnonymous.setOnClickListener(mClickListener);
        mFlowLayout.setRowSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
        mFlowLayout.setChildSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
        setBackgroundResource(R.drawable.bg_solid_r20_white);

        mRatingBar.setRating(0);
        // cleanTags runs before showTag so the select flags of the old chip list are reset before
        // that list is refilled; a rating of 3.5 truncates to 3, which shows the tags whose
        // tagValue is 3 and reports 3.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            cleanTags();
            mIds.clear();
            int n = (int) rating;
            showTag(n);
            if (mICommentSet != null){
                mICommentSet.setRate(n);
            }
        });

        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(0, 0, getResources().getDimensionPixelSize(R.dimen.dp_20), getResources().getDimensionPixelSize(R.dimen.dp_20));
        rv_tags.addItemDecoration(iItemDecoration);
        // Vertical ChipsLayoutManager wraps the chips into rows instead of one long line.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this.getContext())
                .setOrientation(OrientationHelper.VERTICAL)
                .setRowStrategy(4)
                .build();
        rv_tags.setLayoutManager(chipsLayoutManager);
        tagsAdapter = new RecyclerViewAdapter<CommentTagViewHolder, CommentTag>() {
        };
        tagsAdapter.setOnItemClickedListener(new OnItemClickedListener<CommentTag>() {
            @Override
            public void onItemClicked(View view, CommentTag commentTag, int position) {
                onTagClick(view, commentTag, position);
            }
        });
        rv_tags.setAdapter(tagsAdapter);
        tagList = new ArrayList<>();

        // Registering this view means tokens the user deletes in the text also deselect their
        // chips through onTagsRemove.
        et_merchantComment.setTagsListener(this);
        et_merchantComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed text is forwarded on every edit and a blank field is sent as ""; at 100
                // or more characters the toast shows, but the text is still forwarded.
                String s = editable.toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    mICommentSet.setComment(s);
                    if (s.length() >= 100){
                        ToastUtils.showToast(R.string.no_more_than_100_words);
                    }
                } else {
                    mICommentSet.setComment("");
                }
            }
        });

        rv_photo.setLayoutManager(new LinearLayoutManager(rv_photo.getContext(), RecyclerView.HORIZONTAL, false));
        // The trailing null entry is the "add photo" item
        bitmaps = new ArrayList<>();
        bitmaps.add(null);
        // The adapter holds the same bitmaps list, so adding or removing there and then calling
        // notifyDataSetChanged updates the strip.
        photoAdapter = new RecyclerViewAdapter<PhotoViewHolder, Bitmap>(bitmaps) {
        };
        rv_photo.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, Object item, int position) {
                // A null item is the "add photo" entry; tapping any real photo removes it.
                if (item == null) {
                    // The size includes the null entry, so 6 means five photos plus the add item.
                    if (photoAdapter.getDatas()!=null && photoAdapter.getDatas().size()>=6) {
                        ToastUtils.showToast(R.string.max_five);
                        return;
                    }
                    SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(getContext());
                    selectPhotoDialog.setOnItemClick(new BottomDialog.OnItemClick() {
                        @Override
                        public void onClick(BottomBean bean, int pos) {
                            // Built before the choice is made, because the camera writes to this
                            // path and the callback later reads the photo back from it; the
                            // timestamp gives each tap a new file name.
                            final String path = DirectoryUtils.getApplicationExternalCacheDir(getContext()) + File.separator + "mall_" + System.currentTimeMillis() + ".jpg";
                            ((PostCommentActivity)view.getContext()).setIPhotoSelector((requestCode, data) -> {
                                // 103 is the camera request; anything else comes from the gallery
                                if (requestCode == PostCommentActivity.CODE_TAKE_PHOTO) {
                                    ImageUtil.fileCoverToBitmap(path, 1200, 90, true, bitmap -> {
                                        if (bitmap != null) {
                                            // Inserting at index 0 keeps the null add entry last.
                                            bitmaps.add(0, bitmap);
                                            photoAdapter.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    // Data is null when the gallery returns without a pick.
                                    if (data == null) {
                                        return;
                                    }
                                    Uri uri = data.getData();
                                    Bitmap bitmap = ImageUtil.ImageSizeCompress(getContext(), 1200, 90, uri);
                                    if (bitmap != null) {
                                        bitmaps.add(0, bitmap);
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                }
                                ((PostCommentActivity)view.getContext()).setIPhotoSelector(null);
                            });
                            // Position 0 opens the gallery, any other position the camera; the
                            // callback above is registered before either app starts, so it is in
                            // place when the result arrives.
                            if (pos == 0) {
                                FileUtil.startGalleryApp((Activity) getContext(), PostCommentActivity.CODE_SELECT_PHOTO, 102);
                            } else {
                                FileUtil.startCameraApp((Activity) getContext(), path, PostCommentActivity.CODE_TAKE_PHOTO, 102);
                            }
                        }
                    });
                    selectPhotoDialog.show();
                } else {
                    // Removes by object, so the bitmap tapped is the one dropped.
                    bitmaps.remove(item);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Returns the live list, null add entry included, so callers must skip the null.
     */
    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setICommentSet(ICommentSet ICommentSet) {
        mICommentSet = ICommentSet;
    }

    /**
     * Flips the toggle's selected state and reports 1 for anonymous, 0 otherwise.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.anonymous) {
                v.setSelected(!v.isSelected());
                if (mICommentSet != null) {
                    mICommentSet.setAnonymousState(v.isSelected() ? 1 : 0);
                }
            }
        }
    };
    /**
     * Full tag set across all ratings; showTag filters it by tagValue.
     */
    private List<CommentTag> mAllCommentTags;

    /**
     * Only stores the list; the chips change on the next rating change.
     */
    public void setCommentTags(List<CommentTag> list){
        mAllCommentTags = list;
    }

    /**
     * Flips both the model flag and the view's selected state; the id and token are added or
     * removed only when the view state and mIds disagree, so a repeated tap never adds duplicates.
     * The token text is read from the view, which must be a TextView.
     */
    private void onTagClick(View view, CommentTag commentTag, int position) {
        commentTag.setSelect(!commentTag.isSelect());
        view.setSelected(!view.isSelected());
        int tagId = commentTag.getId();
        if (view.isSelected() && !mIds.contains(tagId)) {
            mIds.add(tagId);
            appendComment(((TextView)view).getText().toString());
        } else if (!view.isSelected() && mIds.contains(tagId)) {
            mIds.remove((Integer) tagId);
            removeComment(((TextView)view).getText().toString());
        }
        // The full id list is sent after every tap, even when nothing changed.
        mICommentSet.setCommentTags(mIds);
    }

    /**
     * One list reused across ratings; the adapter is given this same instance each time.
     */
    private List<CommentTag> commentTags;
    private void showTag(int n){
        // With no tags set it returns before touching the adapter, so any earlier chips stay
        // shown.
        if (mAllCommentTags == null || mAllCommentTags.size()==0){
            return;
        }
        if (commentTags == null){
            commentTags = new ArrayList<>();
        }
        if (commentTags != null && commentTags.size()>0){
            commentTags.clear();
        }
        // With tag values 1, 3, 3 and n = 3, two chips are shown.
        for (int i = 0; i < mAllCommentTags.size(); i++) {
            if (mAllCommentTags.get(i).getTagValue() == n){
                commentTags.add(mAllCommentTags.get(i));
            }
        }
        tagsAdapter.setDatas(commentTags);
    }

    /**
     * Wraps the name as "#name#", e.g. "Fast" becomes "#Fast#", and resets the edit text to the
     * full token list.
     */
    private void appendComment(String tag) {
        tagList.add("#"+ tag + "#");
        mTags = tagList.toArray(new String[0]);
        et_merchantComment.setTags(mTags);
    }

    private void removeComment(String tag) {
        tag = "#"+tag+"#";
        // Does nothing if the token is not present.
        if (tagList.contains(tag)) {
            tagList.remove(tag);
            mTags = tagList.toArray(new String[0]);
            et_merchantComment.setTags(mTags);
        }
    }

    /**
     * Clears every token and unselects the current chips; mIds is left alone, so the caller clears
     * it.
     */
    private void cleanTags(){
        tagList.clear();
        mTags = tagList.toArray(new String[0]);
        et_merchantComment.setTags(mTags);
        if (commentTags != null && commentTags.size()>0){
            for (CommentTag commentTag:commentTags
                 ) {
                commentTag.setSelect(false);
            }
        }
    }

    @Override
    public void onEditingFinished() {

    }

    @Override
    public void onTagsChanged(Collection<String> collection) {
        Logger.e(Arrays.toString(collection.toArray()));
        tagList.clear();
        if (collection!=null && collection.size()>0){
            tagList.addAll(collection);
        }
    }

    @Override
    public void onTagsRemove(String s) {
        String tag = s.substring(1, s.length()-1);
        if (TextUtils.isEmpty(tag))return;
        if (commentTags == null || commentTags.size() == 0) {
            return;
        }
        for (int i = 0; i < commentTags.size(); i++) {
            if (tag.equals(commentTags.get(i).getTagName())){
                commentTags.get(i).setSelect(false);
                mIds.remove((Integer) commentTags.get(i).getId());
                mICommentSet.setCommentTags(mIds);
                break;
            }
        }
        // Redraws the chips so a deselected one looks unselected.
        tagsAdapter.notifyDataSetChanged();
    }
}
