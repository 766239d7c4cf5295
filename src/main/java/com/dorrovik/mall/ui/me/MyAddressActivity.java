/*
 * Shows the user's addresses in a swipeable list and passes add, edit and delete actions to
 * AddressViewModel, whose LiveData fills the adapter and switches the empty-state layout. Adding
 * goes through EditAddressActivity for a result, and the result code picks create, edit or delete
 * on the view model. When started with the "isSelect" extra, tapping a row hands that address back
 * to the caller. Back navigation returns the currently used address once an "edit_address" bus
 * event marks it as edited. Delete requests also arrive over LiveDataBus keys, and "delAddress"
 * asks for confirmation first.
 */
package com.dorrovik.mall.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.ui.dialog.ChooseAddressTipDialog;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.me.viewholder.AddressViewHolder;
import com.dorrovik.mall.ui.me.vm.AddressViewModel;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyAddressActivity extends CustomToolBarActivity<AddressViewModel> {

    /**
     * Request code for EditAddressActivity; onActivityResult ignores any other request code.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Intent extra key under which an AddressInfo is sent both to callers and back from
     * EditAddressActivity.
     */
    public static final String ADDRESS_INFO = "address_info";

    /**
     * onActivityResult uses these result codes to choose createAddress, delAddress or editAddress;
     * any other code, RESULT_OK included, does nothing.
     */
    public static final int RESULT_CODE_ADD = 1;
    public static final int RESULT_CODE_DEL = 2;
    public static final int RESULT_CODE_EDIT = 3;

    @BindView(R.id.layout_no_address)
    ConstraintLayout mLayoutNo;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView mSwipeRecyclerView;

    /**
     * Created on the first LiveData emission and refreshed through setDatas on later ones.
     */
    RecyclerViewAdapter<AddressViewHolder, AddressInfo> mAdapter;

    @BindView(R.id.lin_add)
    LinearLayout lin_add;

    /**
     * Comes from the "isSelect" extra. When true, a row tap returns an address; when false, a tap
     * does nothing.
     */
    boolean isSelect;
    /**
     * Comes from the "currentUseAddressId" extra and is -1 when absent. It is compared with
     * "edit_address" bus payloads and with list ids when leaving.
     */
    long currentUseAddressId;

    // Set once the address currently in use has been edited, so it is handed back on leaving
    boolean canJump = false;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_address;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the flag under "isWarehouseAddress", which every row reads when initData's adapter
     * binds it.
     */
    public static void startActivity(Context context, boolean isWarehouseAddress) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("isWarehouseAddress", isWarehouseAddress);
        context.startActivity(intent);
    }
    @Override
    public int getStatusColor() {
        return R.color.white;
    }
    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(R.string.my_address);

        setToolBarBackgound(getStatusColor());

        setEndTitle(R.string.add);
        // The bounds are set to a dp_32 square because setCompoundDrawables uses the drawable's
        // bounds as given, unlike the WithIntrinsicBounds variant.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_add);
        int size = getResources().getDimensionPixelSize(R.dimen.dp_32);
        drawable.setBounds(0, 0, size, size);
        mTvEnd.setCompoundDrawables(drawable, null, null, null);

        // Same steps as onBackPressed. When canJump is set, the current list is searched for
        // currentUseAddressId and that address is returned with RESULT_OK. If it is no longer in
        // the list, for example after a delete, the activity finishes without setting a result.
        setBackClickListener(view -> {
            if (canJump) {
                for (AddressInfo addressInfo : mAdapter.getDatas()) {
                    if (addressInfo.getAddressId() == currentUseAddressId) {
                        canJump = false;
                        Intent intent = new Intent();
                        intent.putExtra(ADDRESS_INFO, addressInfo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                finish();
            } else {
                finish();
            }
        });

        // Used by both the toolbar end button and the lin_add row. The editor is prefilled with
        // the home location's city and coordinates only when that location is known, and "isAE" is
        // true only when the currency unit equals "AED".
        View.OnClickListener onclick = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAddressActivity.this, EditAddressActivity.class);
                LbsPoint location = DataStore.getInstance().getMe().getHomeLocation();
                if (location != null) {
                    intent.putExtra("branchesName", location.getCity());
                    intent.putExtra("latitude", location.getLatitude());
                    intent.putExtra("longitude", location.getLongitude());
                }
                intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED"));
                startActivityForResult(intent, REQUEST_CODE);
            }

        };
        setEndOnClickListener(onclick);
        lin_add.setOnClickListener(onclick);

        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(getResources().getDimensionPixelSize(R.dimen.dp_22), getResources().getDimensionPixelSize(R.dimen.dp_20), getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        mSwipeRecyclerView.addItemDecoration(decoration);

        mSwipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mSwipeRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        // Taps do nothing unless isSelect is set.
        mSwipeRecyclerView.setOnItemClickListener((view, position) -> {
            if (isSelect) {
                // +86 addresses can only be chosen once notifications are enabled
                if (mAdapter.getDatas().get(position).getPhoneNum().startsWith("+86") && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    // The dialog's button opens notification settings and dismisses the dialog,
                    // and cancel does nothing. Because of the early return, no address is handed
                    // back until the user taps again with notifications enabled.
                    ChooseAddressTipDialog dialog = new ChooseAddressTipDialog(this, R.layout.dialog_choose_address_tip);
                    dialog.setGoToClick(new ChooseAddressTipDialog.GoToClick() {
                        @Override
                        public void onclick() {
                            AppUtils.gotoNotificationSetting(MyAddressActivity.this);
                            dialog.dismiss();
                        }

                        @Override
                        public void cancle() {
                        }
                    });
                    dialog.setData(getResources().getString(R.string.choose_address_tip));
                    dialog.show();
                    return;
                }
                // Only warehouse addresses can be picked. A pick sets RESULT_OK with the
                // AddressInfo under ADDRESS_INFO and closes; any other address only shows a toast.
                if (mAdapter.getDatas().get(position).isWarehouseAddress()) {
                    Intent intent = new Intent();
                    intent.putExtra(ADDRESS_INFO, mAdapter.getDatas().get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(MyAddressActivity.this, R.string.choose_address_tip1, Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    @Override
    public void initData() {
        // The extras are read before the observers are registered, so the first emission and any
        // bus event already see them.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        currentUseAddressId = getIntent().getLongExtra("currentUseAddressId", -1);
        // Each emission either builds the adapter or replaces its data. showNoAddress then shows
        // the list, or shows mLayoutNo when the list is null or empty.
        mViewModel.getLiveData().observe(this, list -> {
            if (mAdapter == null) {
                mAdapter = new RecyclerViewAdapter<AddressViewHolder, AddressInfo>(list) {
                    @Override
                    public void onBindViewHolder(AddressViewHolder holder, int position) {
                        // This is set before super binds the row, so the holder knows the mode
                        // while it fills its views.
                        holder.setWarehouseAddress(getIntent().getBooleanExtra("isWarehouseAddress", false));
                        super.onBindViewHolder(holder, position);
                    }
                };
                mSwipeRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setDatas(list);
            }
            showNoAddress();

        });

        LiveDataBus.get().with("edit_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The payload is compared as text with the id; for example, currentUseAddressId 42
                // matches "42" in any case. With the default -1, only "-1" matches.
                if (s.equalsIgnoreCase(currentUseAddressId+"")) {
                    canJump = true;
                }
            }
        });
        // Reloads from the view model, and the new list comes back through getLiveData above.
        LiveDataBus.get().with("refresh_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.getAddress();
            }
        });
        // Only closes any LoadingDialog on this activity and leaves the list as it is.
        LiveDataBus.get().with("error_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.dismiss(MyAddressActivity.this);
            }
        });
        // Shows a confirmation dialog and deletes only after OK. The payload is parsed with
        // Long.valueOf, which throws NumberFormatException on non-numeric text.
        LiveDataBus.get().with("delAddress", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                CommTipDialog dialog = new CommTipDialog(MyAddressActivity.this, R.layout.dialog_delete_address);
                dialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.delAddress(Long.valueOf(s));
                    }
                });
                dialog.show();
            }
        });
        // Deletes right away with no confirmation, using the same Long.valueOf parsing.
        LiveDataBus.get().with("delEditAddress", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.delAddress(Long.valueOf(s));
            }
        });
        // The first load runs only after every observer above is registered, so its result is
        // caught.
        mViewModel.getAddress();
    }

    /**
     * super is not called, so the result can be set before finish. The steps match the back-button
     * listener in initView.
     */
    @Override
    public void onBackPressed() {
        if (canJump) {
            for (AddressInfo addressInfo : mAdapter.getDatas()) {
                if (addressInfo.getAddressId() == currentUseAddressId) {
                    canJump = false;
                    Intent intent = new Intent();
                    intent.putExtra(ADDRESS_INFO, addressInfo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * A null adapter, a null list and an empty list all count as having no addresses.
     */
    private void showNoAddress() {
        if (mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()) {
            mSwipeRecyclerView.setVisibility(View.GONE);
            mLayoutNo.setVisibility(View.VISIBLE);
        } else {
            mSwipeRecyclerView.setVisibility(View.VISIBLE);
            mLayoutNo.setVisibility(View.GONE);
        }
    }

    /**
     * Gives each row one right-side swipe item: a full-height delete button dp_128 wide.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_128);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this).setBackground(R.color.color107)
                .setText(R.string.delete)
                .setTextColor(getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };
    /**
     * Closes the swipe menu first, then deletes by id with no confirmation. The list changes once
     * the view model emits again.
     */
    private OnItemMenuClickListener mMenuItemClickListener = (bridge, position) -> {
        bridge.closeMenu();
        AddressInfo info = mAdapter.getDatas().get(position);
        mViewModel.delAddress(info.getAddressId());
    };

    /**
     * Returns at once when there is no list. Otherwise it sets only the row at position as default
     * and sends that one AddressInfo to editAddress; the other rows are not touched here.
     */
    private void changedDefaultAddress(int position) {
        if (mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()) return;
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            AddressInfo info = mAdapter.getDatas().get(i);
            if (position == i) {
                info.setDefault(position == i);
                mViewModel.editAddress(info);
            }
        }
    }
    /**
     * Returns early on a null intent or a missing AddressInfo, so an editor closed without data
     * changes nothing. Otherwise it logs the coordinates and acts on resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data == null) return;
            AddressInfo info = (AddressInfo) data.getSerializableExtra(ADDRESS_INFO);
            if (info == null) return;
            Logger.e("address lat==" + info.getLatitude() + "," + info.getLongitude());
            switch (resultCode) {
                case RESULT_CODE_ADD:
                    mViewModel.createAddress(info);
                    break;
                case RESULT_CODE_EDIT:
                    mViewModel.editAddress(info);
                    break;

                case RESULT_CODE_DEL:
                    mViewModel.delAddress(info.getAddressId());
                    break;
            }
        }
    }
}
