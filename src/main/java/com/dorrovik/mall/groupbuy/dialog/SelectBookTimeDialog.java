/*
 * Shows a full-screen popup where the user picks one booking time slot for a group-buy item, with
 * one tab per date and a list of that date's slots. After construction, setDatas must be called:
 * it stores the details, builds the tabs and the adapter, and then selects the first tab, which
 * loads that date's slots into the list. Tapping a slot runs the stock, purchase-limit and
 * time-window checks before it is selected. The OK button sends a confirm-order request and, when
 * the response is non-null, closes the popup and opens the submit-order screen.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.ReserveTimesDtos;
import com.dorrovik.mall.groupbuy.entity.TimeRelVOSDTO;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.ui.DBSubmitOrderActivity;
import com.dorrovik.mall.groupbuy.vh.SelectBookTimeViewHolder;
import com.dratevo.lanriza.mapskit.view.MaxHeightRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;

import java.lang.reflect.Field;
import java.util.List;

public class SelectBookTimeDialog extends PopupWindow implements View.OnClickListener {
    //避免时间处理中的重复触发
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Set at the end of the OK branch, so it only moves once a click passes the throttle; the
     * empty pay-type return skips this update.
     */
    private long mLastClickTime = 0L;

    /**
     * Static, so every instance shares it; each setDatas call with usable data replaces it, and
     * all tab, selection and order logic reads it from here.
     */
    public static GBDetails mGBDetails;
    private RecyclerViewAdapter<SelectBookTimeViewHolder, TimeRelVOSDTO> mAdapter;
    /**
     * The slot currently chosen; it stays null until a click passes every check, and OK refuses to
     * submit while it is null.
     */
    private TimeRelVOSDTO selectedDate;
    private MaxHeightRecyclerView rv_time;
    private TextView tv_bookTime;
    private TabLayout tab_layout;
    private FragmentActivity mActivity;

    /**
     * Makes the popup fill the screen, take focus and close on outside touches; the transparent
     * background lets the layout draw its own dimmed area.
     */
    public SelectBookTimeDialog(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On API 21 and later, reflection sets PopupWindow's private mLayoutInScreen to true; if
        // the field is missing or cannot be accessed, the error is only printed and the popup
        // keeps its default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // The layout is inflated without a parent, so its own root parameters do not apply; the
        // cancel icon and the background view both route to the close case in onClick.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_book_time, null, false);
        rv_time = contentView.findViewById(R.id.rv_time);
        tv_bookTime = contentView.findViewById(R.id.tv_bookTime);
        tab_layout = contentView.findViewById(R.id.tab_layout);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.v_background).setOnClickListener(this);
        setContentView(contentView);
    }

    /**
     * Null details or a null date list are ignored, and the previous state is kept. initTab runs
     * before the adapter exists, which works because its listener reads mAdapter only when a tab
     * event fires.
     */
    public void setDatas(GBDetails gbDetails) {
        if (gbDetails != null &&
                gbDetails.getReserveTimesDtos() != null) {
            mGBDetails = gbDetails;
            initTab();
            initRecyclerView();
            // TabLayout usually selects the first tab it receives, so this call may arrive as a
            // reselect; both the select and reselect callbacks load the list, so the list is
            // filled either way.
            tab_layout.getTabAt(0).select();
        }
    }

    private void initRecyclerView() {
        mAdapter = new RecyclerViewAdapter<SelectBookTimeViewHolder, TimeRelVOSDTO>() {
        };
        mAdapter.setOnItemClickedListener(new OnItemClickedListener<TimeRelVOSDTO>() {
            @Override
            public void onItemClicked(View view, TimeRelVOSDTO item, int position) {
                // 如果当前已选中 则无需在此处理
                if (item.isSelect()) {
                    return;
                }
                // 如果是库存有限制和当前库存为0 不能选中
                if (item.getStockType() == 2 && item.getStock() <= 0) {
                    return;
                }
                // 如果已购买 大于等于每用户用购买数量 不能选中
                if (item.getLimitType() == 2 && item.getBuyedCount() >= item.getLimitNum()) {
                    return;
                }
                // 不在购买时段中 不能选中
                if (!item.isBetween()) {
                    return;
                }
                // 设置选中
                item.setSelect(true);
                selectedDate = item;
                // 根据time id，找到其所属的 date 选项。 进行显示
                ReserveTimesDtos reserveTime = findSelectedDate(selectedDate.getId());
                String timeStr;
                // A date D with remark R and a slot from S to E is shown as "D (R) S ~ E".
                String text = reserveTime.getDateStr()+" ("+reserveTime.getWeedDayRemark()+")";
                timeStr = text + " ";
                tv_bookTime.setText(timeStr + selectedDate.getStartTime() + " ~ " + selectedDate.getEndTime());
                // 取消其他选项选中
                setOtherUncheck(selectedDate.getId());
                mAdapter.notifyDataSetChanged();
            }
        });
        // Caps the list height with a dimension resource, so that long slot lists scroll inside
        // the popup.
        rv_time.setMaxHeight(CustomApplication.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.dp_500));
        rv_time.setAdapter(mAdapter);
    }

    private void initTab() {
        // Adds one tab per date, so tab position i matches index i of the date list, which the
        // listener relies on.
        for (ReserveTimesDtos dto : mGBDetails.getReserveTimesDtos()) {
            tab_layout.addTab(tab_layout.newTab());
        }
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            tab_layout.getTabAt(i).setCustomView(R.layout.tab_view_select_book_time);
            View customView = tab_layout.getTabAt(i).getCustomView();
            if (customView != null) {
                TextView tv_time = customView.findViewById(R.id.tv_time);
                TextView tv_date = customView.findViewById(R.id.tv_date);
                // The custom view's tv_time shows the weekday remark, and its tv_date shows the
                // date string.
                tv_time.setText(mGBDetails.getReserveTimesDtos().get(i).getWeedDayRemark());
                tv_date.setText(mGBDetails.getReserveTimesDtos().get(i).getDateStr());
            }
        }
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Replaces the list with the slot objects of the selected date; these objects keep
                // their select flags, so an earlier choice appears again when the user returns to
                // that tab.
                mAdapter.setDatas(mGBDetails.getReserveTimesDtos().get(tab_layout.getSelectedTabPosition()).getTimeRelVOS());
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv_time = customView.findViewById(R.id.tv_time);
                    TextView tv_date = customView.findViewById(R.id.tv_date);
                    // The selected tab is drawn black and unselected tabs grey, and reselecting
                    // restores black in the same way.
                    tv_time.setTextColor(tab_layout.getResources().getColor(R.color.black_111111));
                    tv_date.setTextColor(tab_layout.getResources().getColor(R.color.black_111111));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv_time = customView.findViewById(R.id.tv_time);
                    TextView tv_date = customView.findViewById(R.id.tv_date);
                    tv_time.setTextColor(tab_layout.getResources().getColor(R.color.grey_999999));
                    tv_date.setTextColor(tab_layout.getResources().getColor(R.color.grey_999999));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mAdapter.setDatas(mGBDetails.getReserveTimesDtos().get(tab_layout.getSelectedTabPosition()).getTimeRelVOS());
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv_time = customView.findViewById(R.id.tv_time);
                    TextView tv_date = customView.findViewById(R.id.tv_date);
                    tv_time.setTextColor(tab_layout.getResources().getColor(R.color.black_111111));
                    tv_date.setTextColor(tab_layout.getResources().getColor(R.color.black_111111));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok: {
                long currentTimeMillis = System.currentTimeMillis();
                // Throttles repeated taps so that a fast double tap cannot send two confirm
                // requests.
                if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                    return;
                }
                if (selectedDate == null) {
                    ToastUtils.showToast(R.string.not_selected_date);
                } else {
                    // Derives the pay type from the group buy's pay-type string: any string
                    // containing "3", such as "1,3", gives "3", and a non-empty string without it,
                    // such as "2", gives "4".
                    String payType = null;
                    if (!TextUtils.isEmpty(mGBDetails.getGroupBuy().getPayType())) {
                        if (mGBDetails.getGroupBuy().getPayType().contains("3")) {
                            payType = "3";
                        } else {
                            payType = "4";
                        }
                    }
                    // A null or empty pay-type string leaves payType null, so no request is sent
                    // and no loading dialog is shown.
                    if (TextUtils.isEmpty(payType)) {
                        return;
                    }
                    // The loading dialog is dismissed in both the success and the error callbacks,
                    // so it does not stay on screen after the request ends.
                    LoadingDialog.show(mActivity);
                    GBHttpMethods.getInstance().dBConfirmOrder(mGBDetails.getGroupBuy().getId(),
                            selectedDate.getId(),
                            payType,
                            new ZSubscriber<ConfirmOrderResponse>() {
                                @Override
                                public void accept(ConfirmOrderResponse confirmOrderResponse) {
                                    // A null response leaves the popup open so the user can try
                                    // again; otherwise the popup closes and the submit-order
                                    // screen is started with the application context, together
                                    // with the details, the slot and the response.
                                    if (confirmOrderResponse!=null){
                                        SelectBookTimeDialog.this.dismiss();
                                        DBSubmitOrderActivity.start(CustomApplication.getInstance().getApplicationContext(),mGBDetails,selectedDate,confirmOrderResponse);
                                    }
                                    LoadingDialog.dismissed();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LoadingDialog.dismissed();
                                }
                            });
                }
                mLastClickTime = currentTimeMillis;
            }
            break;
            // The cancel icon and the tap on the dimmed background both just dismiss the popup,
            // leaving the selection state in memory.
            case R.id.iv_cancel:
            case R.id.v_background:
                dismiss();
                break;
        }
    }

    /**
     * @param time
     * @return boolean
     * @Description: 该商品是否有可选择的时间
     */
    public static boolean isThereAvailableTime(List<ReserveTimesDtos> time) {
        // Returns true as soon as any non-null date has at least one slot; a null list, an empty
        // list, or dates that all have null or empty slot lists give false. It is static, so
        // callers can check before building the popup.
        if (time != null) {
            for (int i = 0; i < time.size(); i++) {
                if (time.get(i) != null && time.get(i).getTimeRelVOS() != null && time.get(i).getTimeRelVOS().size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the select flag of every slot whose id differs from timeId, skipping null dates and
     * null slot lists; any slot that shares timeId keeps its flag.
     */
    private void setOtherUncheck(long timeId) {
        if (mGBDetails == null || mGBDetails.getReserveTimesDtos() == null) {
            return;
        }
        for (int i = 0; i < mGBDetails.getReserveTimesDtos().size(); i++) {
            if (mGBDetails.getReserveTimesDtos().get(i) == null || mGBDetails.getReserveTimesDtos().get(i).getTimeRelVOS() == null) {
                continue;
            }
            for (TimeRelVOSDTO dto : mGBDetails.getReserveTimesDtos().get(i).getTimeRelVOS()) {
                if (timeId != dto.getId()) {
                    dto.setSelect(false);
                }
            }
        }
    }


    /**
     * @param timeId
     * @return com.dorrovik.mall.groupbuy.entity.ReserveTimesDtos
     * @Description: 根据time id，找到其所属的 date 选项。
     */
    private ReserveTimesDtos findSelectedDate(long timeId) {
        // Returns the first date, in list order, whose slots contain timeId; it skips null entries
        // and returns null when the details are missing or no slot matches.
        if (mGBDetails == null || mGBDetails.getReserveTimesDtos() == null) {
            return null;
        }
        for (int i = 0; i < mGBDetails.getReserveTimesDtos().size(); i++) {
            if (mGBDetails.getReserveTimesDtos().get(i) == null || mGBDetails.getReserveTimesDtos().get(i).getTimeRelVOS() == null) {
                continue;
            }
            for (TimeRelVOSDTO dto : mGBDetails.getReserveTimesDtos().get(i).getTimeRelVOS()) {
                if (timeId == dto.getId()) {
                    return mGBDetails.getReserveTimesDtos().get(i);
                }
            }
        }
        return null;
    }
}
