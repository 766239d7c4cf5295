/*
 * Lets the user add follow-up text to an existing comment that is passed in through the launch
 * intent. startActivity packs a MyComment and a list position as extras. initView reads them back,
 * finishes at once if either is missing, wires a character counter and observes the view model's
 * result, and initData fills in the store avatar, name, date and a read-only star rating. Tapping
 * submit trims the text and sends it with the comment id to the view model. When that live data
 * emits, the activity posts a FollowComment on the "followCommentSuccess" bus channel, shows a
 * toast and finishes, while calls to startActivity and finish are reported to AopAspect through
 * the static join-point descriptors.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.FollowComment;
import com.dorrovik.mall.entity.MyComment;
import com.dorrovik.mall.ui.me.vm.MyCommentModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.kaelli.niceratingbar.RatingStatus;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.ResourceUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 追评
 */
public class FollowCommentActivity extends CustomToolBarActivity<MyCommentModel> {
    /**
     * Static join-point descriptors filled once by initJoinPoints; they describe the startActivity
     * and finish calls reported to AopAspect.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.nrb_star)
    NiceRatingBar nrb_star;
    @BindView(R.id.et_followComment)
    EditText et_followComment;
    @BindView(R.id.content_num)
    TextView content_num;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * The comment being followed up, read from the intent in initView; initData and followComment
     * dereference it without a null check, so they rely on initView having set it.
     */
    private MyComment myComment;
    /**
     * Trimmed text of the latest submit, kept so the observer can put exactly the submitted text
     * into the broadcast FollowComment.
     */
    private String mFollowComment;
    /**
     * Position extra, -1 when it was absent; it is forwarded unchanged in the success event.
     */
    private int mPosition;

    static {
        initJoinPoints();
    }

    /**
     * Builds the descriptors once per class load: staticPart0 describes
     * Context.startActivity(Intent), and staticPart1 and staticPart2 describe the two finish()
     * calls made from initView.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FollowCommentActivity.java", FollowCommentActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 61);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.FollowCommentActivity", "", "", "",
                        "void"), 84);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.FollowCommentActivity", "", "", "",
                        "void"), 114);
    }

    /**
     * The comment travels as a Serializable extra, since initView reads it back with
     * getSerializableExtra under the same "myComment" key.
     */
    public static void startActivity(Context context, MyComment myComment, int position) {
        try {
            Intent intent = new Intent(context, FollowCommentActivity.class);
            intent.putExtra("myComment", myComment);
            intent.putExtra("position", position);
            // AopAspect is told about the launch only when the context is an Application, and it
            // is told before the activity is started.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            // Any Throwable is passed on unchanged, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_follow_comment;
    }

    @Override
    public void initView() {
        try {
            // -1 is the default that marks a missing position, so a real position must not be -1.
            mPosition = getIntent().getIntExtra("position", -1);
            myComment = (MyComment) getIntent().getSerializableExtra("myComment");
            // With either extra missing, the activity reports the finish and closes, and the
            // return skips the title, listener and observer setup.
            if (mPosition == -1 || myComment == null) {
                JoinPoint joinPoint = Factory.makeJP(staticPart1, this, this);
                AopAspect.aspectOf().onFinish(joinPoint);
                finish();
                return;
            }
            setTitle(R.string.title_follow_comment);
            setToolBarBackgound(getStatusColor());
            et_followComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the current length against 100, e.g. 37 characters gives "37/100"; the
                    // counter updates after every edit.
                    content_num.setText(String.format("%d/100", s.length()));
                }
            });
            // The emitted Integer is ignored, so any emission is treated as a successful submit.
            mViewModel.getFollowCommentLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    try {
                        FollowComment followComment = new FollowComment();
                        followComment.setComment(mFollowComment);
                        followComment.setPosition(mPosition);
                        // Subscribers get the submitted text together with the position given at
                        // launch.
                        LiveDataBus.get().with("followCommentSuccess", FollowComment.class).postValue(followComment);
                        Toast.makeText(FollowCommentActivity.this, ResourceUtil.getResString(R.string.follow_comment_success), Toast.LENGTH_SHORT).show();
                        JoinPoint joinPoint = Factory.makeJP(staticPart2, this, FollowCommentActivity.this);
                        AopAspect.aspectOf().onFinish(joinPoint);
                        finish();
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void initData() {
        // Falls back to the default avatar drawable when the store icon fails to load.
        Glide.with(iv_avatar)
                .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default))
                .load(myComment.getStoreIcon())
                .into(iv_avatar);
        tv_name.setText(myComment.getStoreName());
        tv_date.setText(DateUtils.formatTime(myComment.getCreateTime(), "yyyy-MM-dd HH:mm"));
        nrb_star.setRating(myComment.getStar());
        // Disabled so the rating is shown but cannot be changed here.
        nrb_star.setRatingStatus(RatingStatus.Disable);
    }


    @OnClick({R.id.tv_submit})
    public void onclick(View view) {
        // tv_submit is the only view bound to this handler.
        if (view.getId() == R.id.tv_submit) {
            followComment();
        }
    }

    private void followComment() {
        // Trimming means whitespace-only input becomes empty and is dropped by the check below, so
        // no request is sent.
        mFollowComment = et_followComment.getText().toString().trim();

        if (TextUtils.isEmpty(mFollowComment)) return;
        // The result comes back through the follow-comment live data observed in initView, not as
        // a return value.
        mViewModel.followComment(myComment.getCommentId(), mFollowComment);
    }


    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    /**
     * Because T is inferred as RuntimeException at each call site, a checked Throwable can be
     * rethrown without being declared. The RuntimeException return type lets callers write "throw
     * rethrow(...)" so the compiler sees that the branch ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
