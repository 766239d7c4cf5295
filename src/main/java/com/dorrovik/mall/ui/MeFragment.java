/*
 * Builds the account tab of the main screen. It shows a header with the signed-in user's name,
 * phone, avatar, balance, points and favorite counts, a five-column order grid, a grid of service
 * shortcuts, a one-time tip bubble and an advertisement banner. initView wires the fixed
 * listeners, applies one of two header themes picked by a stored flag, observes the view model's
 * ad list and requests ads. updateMeInfo rebuilds both grids and refills the header from
 * DataStore's Me, falling back to uiNotLogin when nobody is signed in. Bus events registered in
 * onCreate, and result code 1024 from the settings screen, lead back into updateMeInfo or into a
 * network sync of Me.
 */
package com.dorrovik.mall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.android.entity.MeItemInfo;
import com.dorrovik.android.ui.LanguageActivity;
import com.dorrovik.android.ui.RichTextActivity;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CouponListType;
import com.dorrovik.mall.entity.data.FavoriteType;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.dorrovik.mall.ui.me.CouponActivity;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.ui.me.FeedBackActivity;
import com.dorrovik.mall.ui.me.MyAddressActivity;
import com.dorrovik.mall.ui.me.MyCommentActivity;
import com.dorrovik.mall.ui.me.PersonalInfoActivity;
import com.dorrovik.mall.ui.me.RechargeActivity;
import com.dorrovik.mall.ui.me.RiderCommentListActivity;
import com.dorrovik.mall.ui.me.SettingActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.viewholder.MeOrderViewHolder;
import com.dorrovik.mall.vm.HomeViewModel;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.UserAgreementActivity;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.section.conversation.ConversationListActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kyleduo.switchbutton.SwitchButton;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.Advertisement;
import com.dorrovik.mall.behavior.ViewPagerChangeListener;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.utils.WebConstant;
import com.lanriza.kit.widget.BubbleLayout;
import com.lanriza.kit.widget.GridRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Account tab at index 3; HomeViewModel supplies the order items and the advertisement list, while
 * the shortcut items are built locally by createOrderList.
 */
public class MeFragment extends TabFragment<HomeViewModel> {

    @BindView(R.id.recyclerview_order)
    RecyclerView mOrderRecyclerView;

    @BindView(R.id.tvGoodCollectNum)
    TextView tvGoodCollectNum;

    @BindView(R.id.tvStoreCollectNum)
    TextView tvStoreCollectNum;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;

    @BindView(R.id.cardview_account)
    ImageView avatarLayoutView;

    @BindView(R.id.tv_user_name)
    TextView userName;

    @BindView(R.id.tvLevel)
    TextView tvLevel;

    @BindView(R.id.iv_msg_grey)
    ImageView iv_msg_grey;

    @BindView(R.id.rightLayout)
    LinearLayout goodsCollectionLayout;

    @BindView(R.id.leftLayout)
    LinearLayout merchantCollectionLayout;

    @BindView(R.id.rel_mess)
    RelativeLayout rel_mess;

    @BindView(R.id.cv_adv)
    CardView cv_adv;

    @BindView(R.id.integralLayout)
    View integralLayout;

    @BindView(R.id.balanceLayout)
    View balanceLayout;

    @BindView(R.id.couponLayout)
    View couponLayout;

    @BindView(R.id.statusMuslim)
    SwitchButton statusMuslim;

    @BindView(R.id.recyclerview_magic)
    GridRecyclerView recyclerview_magic;

    @BindView(R.id.constraintLayout_magic)
    ConstraintLayout constraintLayout_magic;

    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;

    @BindView(R.id.ivBubbleDelete)
    ImageView ivBubbleDelete;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.iv_icon_bg)
    ImageView iv_icon_bg;

    @BindView(R.id.iv_tiger_tail)
    ImageView iv_tiger_tail;

    @BindView(R.id.iv_tiger_head)
    ImageView iv_tiger_head;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_pattern)
    TextView tv_pattern;

    @BindView(R.id.bn_adv)
    Banner bn_adv;

    /**
     * Backs the order grid; updateMeInfo clears and refills this same instance so uiNotLogin can
     * later zero the hot-message counts on the items the grid is showing.
     */
    List<MeItemInfo> orderList = new ArrayList<>();

    /**
     * Backs the shortcut grid with items from createOrderList; kept as a field for the same reason
     * as orderList, so uiNotLogin can reset it in place.
     */
    List<MeItemInfo> magicList = new ArrayList<>();

    /**
     * Created in onCreate and used by settingStart; stays null until onCreate has run, which is
     * why settingStart checks it.
     */
    private ActivityResultLauncher<Intent> settingLauncher;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_me;
    }

    @Override
    protected int getTabIndex() {
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment is started. Only result code 1024 from the settings screen triggers a refresh;
        // any other code, including a cancel, leaves the header as it is.
        settingLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    if (result.getResultCode() == 1024) {
                        updateMeInfo();
                    }
                }
        );

        // These bus observers use the fragment itself as lifecycle owner, so they deliver only
        // while the fragment is at least started and are removed when it is destroyed, not when
        // its view is.
        LiveDataBus.get().with("REFRESH_ME", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                updateMeInfo();
            }
        });

        // Repeats the ad request with a value chosen by the sender; it is skipped while mViewModel
        // is still null.
        LiveDataBus.get().with("REFRESH_ME_ADV", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer chatStatus) {
                if(mViewModel != null) {
                    mViewModel.getAd(chatStatus);
                }
            }
        });

        // After a rider or order comment, Me is re-synced from the network so counts such as the
        // unread delivery count are current; this observer does not redraw the header itself.
        LiveDataBus.get().with("commentRiderSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderId) {
                DataStore.getInstance().getMe().syncFromNet();

            }
        });

        LiveDataBus.get().with("commentOrderSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderId) {
                DataStore.getInstance().getMe().syncFromNet();

            }
        });


    }


    @Override
    public void onFragmentSelected() {
        // Runs each time this tab is chosen: it re-syncs Me and sets the status bar font colour to
        // suit the header theme.
        super.onFragmentSelected();

        ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(4,0);

        DataStore.getInstance().getMe().syncFromNet();

        // The flag defaults to true, so without a stored value the plain header with dark text is
        // used, matching the same check in initView.
        boolean isNewYear = MmkvUtil.getBoolean("show_new_year_icon",true);

        if (isNewYear){
            ImmersionBar.with(this).statusBarDarkFont(true).autoStatusBarDarkModeEnable(true, 0.2f).init();
        }else {
            ImmersionBar.with(this).statusBarDarkFont(false).autoStatusBarDarkModeEnable(true, 0.2f).init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the signed-out case is handled on resume, so a sign-out made on another screen
        // clears the header when the user comes back; signed-in data is redrawn through
        // updateMeInfo's triggers.
        if (!DataStore.getInstance().getMe().isLogin()) {
            uiNotLogin();
        }
    }

    /**
     * ButterKnife click handler for layout rows. The message, address, customer service and
     * comment rows check isLogin and otherwise open LoginActivity; the coupon and collection rows
     * open without a check.
     */
    @OnClick({R.id.iv_msg_grey,R.id.rel_coupon,R.id.rel_me_collection,R.id.rel_me_address,R.id.rel_me_customer_service,R.id.rel_my_common_problem,R.id.rel_service_agreement,R.id.rel_myComment})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_msg_grey) {
            if (DataStore.getInstance().getMe().isLogin()) {
                ConversationListActivity.startActivity(getLifecycleActivity());
            } else {
                LoginActivity.start(getLifecycleActivity());
            }
        }else if (view.getId() == R.id.rel_coupon){
            CouponActivity.startActivity(getLifecycleActivity(), CouponListType.USEABLE_COUPON);
        }else if (view.getId() == R.id.rel_me_collection){
            FavoriteActivity.startActivity(getLifecycleActivity(), FavoriteType.FAVORITE_GOODS);
        }else if (view.getId() == R.id.rel_me_address){
            if (DataStore.getInstance().getMe().isLogin()) {
                startActivity(new Intent(getLifecycleActivity(), MyAddressActivity.class));
            } else {
                LoginActivity.start(getLifecycleActivity());
            }
        }else if (view.getId() == R.id.rel_me_customer_service){
            if (DataStore.getInstance().getMe().isLogin()) {
                ChatActivity.actionStart(getLifecycleActivity(), "kefu",1);
            } else {
                LoginActivity.start(getLifecycleActivity());
            }
        }else if (view.getId() == R.id.rel_my_common_problem){
            // The help page address is a fixed host joined to the path in WebConstant; the same
            // page is reached from the shortcut grid.
            WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example" + WebConstant.USER_FREQUENTLY_ASKED_QUESTIOS, getString(R.string.my_common_problem));
        }else if (view.getId() == R.id.rel_service_agreement){
            UserAgreementActivity.startActivity(getContext(),
                    "https://api.shop.example/help/index.html#/agreement?type=0",
                    "https://api.shop.example/help/index.html#/agreement?type=1");
        }else if (view.getId() == R.id.rel_myComment){
            if (DataStore.getInstance().getMe().isLogin()) {
                RiderCommentListActivity.startActivity(getLifecycleActivity());
            } else {
                LoginActivity.start(getLifecycleActivity());
            }
        }
    }

    @Override
    public void initView(View view) {
        // The build channel picks a label for tv_pattern; for any other channel the view keeps its
        // layout text.
        if (AppUtils.getChannelName(getContext()).equals("dev")) {
            tv_pattern.setText("本地环境");
        } else if (AppUtils.getChannelName(getContext()).equals("offline")) {
            tv_pattern.setText("测试环境");
        }
        // Initial order grid from the view model in five columns; updateMeInfo, called a few lines
        // below, replaces this adapter with one backed by orderList.
        List<MeItemInfo> list = mViewModel.createOrderList(getLifecycleActivity());
        RecyclerViewAdapter<MeOrderViewHolder, MeItemInfo> adapter = new RecyclerViewAdapter<MeOrderViewHolder, MeItemInfo>(list) {
        };
        mOrderRecyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 5));
        mOrderRecyclerView.setAdapter(adapter);

        // The decoration is added once, here, because updateMeInfo only swaps adapters; adding it
        // there would stack one more decoration on every refresh.
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(37, 0, 0, 0);

        recyclerview_magic.addItemDecoration(decoration);

        // Unlike the onCreate observers, this one is bound to the view lifecycle, so it stops when
        // the view is destroyed and is registered again with each new view.
        LiveEventBus.get("update_user_info").observe(getViewLifecycleOwner(), it -> {
            updateMeInfo();
        });
        // First fill of the header and both grids, done after the adapters and the decoration
        // exist.
        updateMeInfo();

        // Settings opens through settingLauncher so that its result code can trigger a refresh
        // when it closes.
        mIvSetting.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                settingStart();
            }
        });

        couponLayout.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                CouponActivity.startActivity(getLifecycleActivity(), CouponListType.USEABLE_COUPON);
            }
        });

        balanceLayout.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                startActivity(new Intent(getLifecycleActivity(), RechargeActivity.class));
            }
        });

        integralLayout.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
            }
        });

        statusMuslim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Same stored flag and default as in onFragmentSelected. true gives the plain background,
        // dark text and dark icons, and hides the three decorative images; false gives the
        // alternate background, white text and a white arrow, and shows the images.
        if (MmkvUtil.getBoolean("show_new_year_icon", true)) {
            frameLayout.setBackground(getResources().getDrawable(R.drawable.bg_me_background));
            mIvSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting));
            userName.setTextColor(getResources().getColor(R.color.black_111111));
            tvLevel.setTextColor(Color.parseColor("#aa000000"));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow);
            // Bounds are required because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable with empty
            // bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawable, null);
            userName.setCompoundDrawablePadding(15);
            iv_icon_bg.setVisibility(View.GONE);
            iv_tiger_tail.setVisibility(View.GONE);
            iv_tiger_head.setVisibility(View.GONE);
        } else {
            frameLayout.setBackground(getResources().getDrawable(R.drawable.bg_me_background_new_year));
            mIvSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_new_year));
            userName.setTextColor(getResources().getColor(R.color.white));
            tvLevel.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_white_new_year);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawable, null);
            userName.setCompoundDrawablePadding(15);
            iv_icon_bg.setVisibility(View.VISIBLE);
            iv_tiger_tail.setVisibility(View.VISIBLE);
            iv_tiger_head.setVisibility(View.VISIBLE);
        }

        // Every ad list the view model posts goes to showAdvter, which hides or fills the banner;
        // the request just after it starts the first load.
        mViewModel.getAdLiveData().observe(getViewLifecycleOwner(), new Observer<List<Advertisement>>() {
            @Override
            public void onChanged(List<Advertisement> advertisements) {
                showAdvter(advertisements);
            }
        });
        mViewModel.getAd(4);
    }

    /**
     * Called from initView, the bus events, the settings result and the living-expenses and
     * feedback shortcuts. Each call writes ME_FRIST as false, clears the tab badge with "0",
     * rebuilds both item lists and gives each grid a new adapter, then fills the header or resets
     * it.
     */
    private void updateMeInfo() {
        MmkvUtil.put("ME_FRIST", false);

        updateBubble(MainActivity.TAB_ME, "0");
        orderList.clear();
        // clear plus addAll keeps the same list instance that uiNotLogin iterates, while the fresh
        // items carry current badge counts.
        orderList.addAll(mViewModel.createOrderList(getLifecycleActivity()));
        RecyclerViewAdapter<MeOrderViewHolder, MeItemInfo> adapter = new RecyclerViewAdapter<MeOrderViewHolder, MeItemInfo>(orderList) {
        };
        mOrderRecyclerView.setAdapter(adapter);

        magicList.clear();
        // createOrderList reads the unread delivery count and the stored click flags when it
        // builds, so rebuilding is what updates the rider badge and the new markers.
        magicList.addAll(createOrderList(getLifecycleActivity()));
        RecyclerViewAdapter<MeOrderViewHolder, MeItemInfo> adapter1 = new RecyclerViewAdapter<MeOrderViewHolder, MeItemInfo>(magicList) {
        };
        recyclerview_magic.setAdapter(adapter1);

        if (!DataStore.getInstance().getMe().isLogin()) {
            uiNotLogin();
        } else {
            Me me = DataStore.getInstance().getMe();
            // A count above zero fills the format string with that count, so 3 favorites shows the
            // formatted text with 3; zero or less shows the empty-state string.
            tvGoodCollectNum.setText(me.getProductFavoriteCount() > 0 ? String.format(getString(R.string.look_goods_collection_already), me.getProductFavoriteCount()) : getString(R.string.look_goods_collection_null));
            tvStoreCollectNum.setText(me.getStoreFavoriteCount() > 0 ? String.format(getString(R.string.look_merchant_collection_already), me.getStoreFavoriteCount()) : getString(R.string.look_merchant_collection_null));
            // A null area code becomes an empty string, so area code A and phone P show as A
            // followed by P with no separator, and a missing code shows the phone alone.
            String areaCode = me.getAreaCode() == null ? "" : me.getAreaCode();
            // tvLevel is written only when a phone number exists; otherwise it keeps whatever text
            // it had before.
            if(!TextUtils.isEmpty(DataStore.getInstance().getMe().getPhoneNum())) {
                tvLevel.setText(areaCode + DataStore.getInstance().getMe().getPhoneNum());
            }

            // An empty name falls back to area code plus phone, each null part treated as empty,
            // so the name view is never left with the text null.
            userName.setText(TextUtils.isEmpty(me.getName()) ? areaCode + (me.getPhoneNum() == null ? "" : me.getPhoneNum()) : me.getName());
            // The account icon is used as placeholder, as fallback for a null URL and on load
            // error, so the avatar is never left blank.
            GlideManager.displayImageCache(avatarLayoutView, me.getIconUrl(), new RequestOptions().placeholder(R.drawable.ic_account).fallback(R.drawable.ic_account).error(R.drawable.ic_account));

            tvBalance.setText(PriceFormatUtil.format(me.getBalance()));
            // Signed-in users always see the nothing string in the coupon slot; only the
            // signed-out reset shows a dash there.
            tvCoupon.setText(ResourceUtil.getResString(R.string.nothing));
            // Appending an empty string turns the points value into text, whatever its numeric
            // type.
            tvIntegral.setText(me.getIntegral() + "");
        }

        // Avatar and name share clickListener, which checks the login state at click time rather
        // than when it is attached.
        avatarLayoutView.setOnClickListener(clickListener);

        userName.setOnClickListener(clickListener);

        merchantCollectionLayout.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                FavoriteActivity.startActivity(getLifecycleActivity(), FavoriteType.FAVORITE_SHOP);
            }
        });

        goodsCollectionLayout.setOnClickListener(new OnLoginClickListener(){
            @Override
            public void doClick(View v) {
                FavoriteActivity.startActivity(getLifecycleActivity(), FavoriteType.FAVORITE_GOODS);
            }
        });

        adapter1.notifyDataSetChanged();

        ivBubbleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bubbleLayout.setVisibility(View.GONE);
            }
        });

        // Show the rider comment tip once to a logged-in user
        if (!MmkvUtil.getBoolean("rider_comment_tip")){
            // The flag is written only when the bubble is actually shown, so a signed-out visit
            // does not use up the one-time tip.
            if (DataStore.getInstance().getMe().isLogin()){
                bubbleLayout.setVisibility(View.VISIBLE);
                MmkvUtil.put("rider_comment_tip",true);
            }
        }
    }

    /**
     * Public entry point to the settings screen; it does nothing before onCreate has created the
     * launcher.
     */
    public void settingStart() {
        if (settingLauncher != null) {
            settingLauncher.launch(new Intent(getLifecycleActivity(), SettingActivity.class));

        }
    }

    /**
     * Built when the fragment object is created; it reads the login state on each click, opening
     * personal info when signed in and login otherwise.
     */
    final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DataStore.getInstance().getMe().isLogin()) {
                startActivity(new Intent(getContext(), PersonalInfoActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        }
    };

    /**
     * Resets the header to placeholders, hides tv_num, zeroes the hot-message count of every item
     * in both lists and redraws both grids. Any exception, for example from a view or adapter not
     * yet bound, is printed and ends the reset at that point.
     */
    private void uiNotLogin() {
        try {
            userName.setText(R.string.login_register);
            tvBalance.setText("-");
            tvCoupon.setText("-");
            tvIntegral.setText("-");
            tvLevel.setText("");
            tv_num.setVisibility(View.GONE);
            for (MeItemInfo info : orderList) {
                info.setHotMsg(0);
            }
            for (MeItemInfo info : magicList) {
                info.setHotMsg(0);
            }
            mOrderRecyclerView.getAdapter().notifyDataSetChanged();
            recyclerview_magic.getAdapter().notifyDataSetChanged();

            tvGoodCollectNum.setText(getString(R.string.look_goods_collection));
            tvStoreCollectNum.setText(getString(R.string.look_merchant_collection));
            // Shows the local account icon, with no request options, in place of the user's
            // avatar.
            GlideManager.displayImageCache(avatarLayoutView, R.drawable.ic_account, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the status bar colour to transparent, which takes effect only with
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and FLAG_TRANSLUCENT_STATUS off; it also makes the
     * navigation bar translucent and asks for dark status bar icons.
     */
    private void setFitSystemStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /*
      * 个人中心列表
      * */
    public List<MeItemInfo> createOrderList(Context context) {
        // Builds thirteen shortcut items in a fixed order: coupon, address, my comment, rider
        // comment, cooperation, customer service, FAQ, agreement, contact or merchant settlement,
        // invite, living expenses, feedback and language. The FAQ and agreement items use a plain
        // click listener; all the others use OnLoginClickListener.
        List<MeItemInfo> list = new ArrayList<>();

        MeItemInfo coupon = new MeItemInfo(context.getString(R.string.my_coupon), R.drawable.ic_coupon);
        coupon.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                CouponActivity.startActivity(getLifecycleActivity(), CouponListType.USEABLE_COUPON);
            }
        });
        list.add(coupon);

        MeItemInfo address = new MeItemInfo(context.getString(R.string.my_address1), R.drawable.ic_me_address);
        address.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                startActivity(new Intent(getLifecycleActivity(), MyAddressActivity.class));
            }
        });
        list.add(address);

        MeItemInfo myComment = new MeItemInfo(context.getString(R.string.my_comment), R.drawable.ic_flower);
        myComment.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                MyCommentActivity .startActivity(getLifecycleActivity());
            }
        });
        list.add(myComment);

        MeItemInfo riderComment = new MeItemInfo(context.getString(R.string.rider_comment), R.drawable.ic_rider_comment);
        // The rider-comment badge is the unread delivery count at build time; uiNotLogin later
        // sets it to 0.
        riderComment.setHotMsg(DataStore.getInstance().getMe().getUnReadDeliveryCount());
        riderComment.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                RiderCommentListActivity.startActivity(getLifecycleActivity());
            }
        });
        list.add(riderComment);

        MeItemInfo mercher = new MeItemInfo(context.getString(R.string.business_cooperation), R.drawable.ic_cooperation);
        // This item is added before its listener is set; the list holds the same object, so the
        // listener still applies.
        list.add(mercher);
        mercher.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example/app/recruitment/index.html#/cooperation", "");
            }
        });

        MeItemInfo customer_service = new MeItemInfo(context.getString(R.string.my_customer_service), R.drawable.ic_me_customer_service);
        customer_service.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                ChatActivity.actionStart(getLifecycleActivity(), "kefu",1);
            }
        });
        list.add(customer_service);


        MeItemInfo question = new MeItemInfo(context.getString(R.string.my_common_problem), R.drawable.ic_me_problem);
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example" + WebConstant.USER_FREQUENTLY_ASKED_QUESTIOS, ResourceUtil.getResString(R.string.my_common_problem));
            }
        });
        list.add(question);

        MeItemInfo userAgreement = new MeItemInfo(context.getString(R.string.user_agreement), R.drawable.ic_agreement);
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAgreementActivity.startActivity(getContext(),
                        "https://api.shop.example/help/index.html#/agreement?type=0",
                        "https://api.shop.example/help/index.html#/agreement?type=1");

            }
        });
        list.add(userAgreement);

        MeItemInfo mercherJoin;
        // CurrencyUnitUtil.isIn picks which of two items fills this slot, each with its own title,
        // icon and page.
        if (CurrencyUnitUtil.isIn()){
            mercherJoin = new MeItemInfo(context.getString(R.string.contact_us), R.drawable.ic_contact_us);
            mercherJoin.setOnClickListener(new OnLoginClickListener() {
                @Override
                public void doClick(View v) {
                    WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example/app/recruitment/#/contact", "");
                }
            });
        }else {
            mercherJoin = new MeItemInfo(context.getString(R.string.merchant_settlement), R.drawable.ic_merchant_settlement);
            mercherJoin.setOnClickListener(new OnLoginClickListener() {
                @Override
                public void doClick(View v) {
                    WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example/app/recruitment/#/join", "");
                }
            });
        }
        list.add(mercherJoin);


        // The three-argument constructor also passes a colour resource.
        MeItemInfo inviteAPrize = new MeItemInfo(getString(R.string.invite_a_prize), R.drawable.ic_invite_a_prize, R.color.red_fa4c41);
        inviteAPrize.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example/app/InviteFriends/#/", "");

            }
        });
        list.add(inviteAPrize);

        MeItemInfo cost = new MeItemInfo(getString(R.string.living_expenses), R.drawable.ic_living_expenses);
        // The new marker shows until LIVING_EXPRESS_CLICK is stored as true, which the click
        // handler below does on the first tap.
        boolean isLivingExpressClick = MmkvUtil.getBoolean("LIVING_EXPRESS_CLICK");
        if (isLivingExpressClick) {
            cost.setNew(false);
        } else {
            cost.setNew(true);
        }
        cost.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                // The flag is stored before updateMeInfo rebuilds the list, so the rebuilt item is
                // created without its new marker.
                MmkvUtil.put("LIVING_EXPRESS_CLICK", true);
                // The app language is passed to the web page as the lang query value.
                String language = BaseApplication.getInstance().getAppLanguage(getContext());
                WebViewActivity.startActivity(getLifecycleActivity(), "https://api.shop.example/app/lifeservice/#/?lang="+language, "");

                updateMeInfo();
            }
        });
        list.add(cost);

        MeItemInfo feedback = new MeItemInfo(getString(R.string.feedback), R.drawable.ic_feedback,R.color.black_1);
        // Same pattern as the living-expenses item, using FEEDBACK_CLICK as the flag.
        boolean isFeedbackClick = MmkvUtil.getBoolean("FEEDBACK_CLICK");
        if (isFeedbackClick) {
            feedback.setNew(false);
        } else {
            feedback.setNew(true);
        }
        feedback.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                MmkvUtil.put("FEEDBACK_CLICK", true);

                FeedBackActivity.startActivity(getLifecycleActivity());
                updateMeInfo();

            }
        });
        list.add(feedback);

        MeItemInfo language = new MeItemInfo(getString(R.string.select_language1), R.drawable.ic_language_icon);
        language.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                LanguageActivity.start(getLifecycleActivity());
            }
        });
        list.add(language);

        return list;
    }

    /**
     * A null or empty list hides the advertisement card and stops here. Otherwise the image URLs
     * are collected in list order, so banner position n matches advertList entry n, which the
     * click listener relies on.
     */
    private void showAdvter(List<Advertisement> advertList){
        if (advertList == null || advertList.size() < 1){
            cv_adv.setVisibility(View.GONE);
            return;
        }
        cv_adv.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        for (Advertisement advertisement : advertList) {
            list.add(advertisement.getImage());
        }
        Random random = new Random();
        // nextInt returns a value from 0 to size minus 1; with 3 ads the banner starts on item 0,
        // 1 or 2.
        int i = random.nextInt(advertList.size());
        bn_adv.setCurrentItem(i);
        bn_adv.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Advertisement advertisement = advertList.get(position);
                int type = advertisement.getJumpType();
                // Jump types 1 to 5 open a web page, shop, dish, rich text or supermarket screen;
                // any other type does nothing. Types 2 and 3 parse the content as a long and throw
                // on non-numeric text, while type 5 treats empty content as 0.
                switch (type){
                    case 1:
                        WebViewActivity.startActivity(getLifecycleActivity(), advertisement.getJumpContent(), "");
                        break;
                    case 2:
                        ShopActivity.start(getLifecycleActivity(), Long.parseLong(advertisement.getJumpContent()));
                        break;
                    case 3:
                        DishesDetailActivity.start(getLifecycleActivity(), Long.parseLong(advertisement.getJumpContent()));
                        break;
                    case 4:
                        RichTextActivity.startActivity(getLifecycleActivity(), advertisement.getJumpContent());
                        break;
                    case 5:
                        SuperMainActivity.start(getContext(), TextUtils.isEmpty(advertisement.getJumpContent()) ? 0 : Long.parseLong(advertisement.getJumpContent()));
                        break;
                }
            }
        });
        // Images and the loader are set, and the banner started, after the listener and current
        // item are configured.
        bn_adv.setImages(list).setImageLoader(new GlideImageLoader(0)).start();
        bn_adv.setOnPageChangeListener(new ViewPagerChangeListener());
    }

}
