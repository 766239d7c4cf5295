/*
 * Shows a vertical list of three account entries, each pairing a title string with the activity it
 * opens, and closes the screen once a value arrives on the "update_phone_success" channel.
 * initData builds the entries and adapter into the already bound recyclerView, then subscribes to
 * LiveDataBus with this activity as lifecycle owner. Each value received first reports the
 * finish() call to AopAspect as a join point, then finishes the activity.
 */
package com.dorrovik.mall.ui.login;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.viewholder.AccountSecurityItemViewHolder;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.item.ItemData;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_account_security;
    }


    @Override
    public void initView() {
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
    public void initData() {
        List<ItemData> list = new ArrayList<>();

        // Each entry takes a leading int of 0, its title and the activity class to open; only
        // entity5 also gets trailing text.
        ItemData entity3 = new ItemData(0, getString(R.string.setting_change_passd), UpdatePassdActivity.class);
        ItemData entity4 = new ItemData(0, getString(R.string.updatePhone), UpdatePhoneActivity.class);
        ItemData entity5 = new ItemData(0, getString(R.string.cancellation), CancellationActivity.class);
        entity5.setEndText(getString(R.string.cancellation_tip));


        // Insertion order is display order: entity3, entity4, then entity5.
        list.add(entity3);
        list.add(entity4);
        list.add(entity5);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous subclass adds no members and only supplies the view holder and item type
        // arguments.
        RecyclerViewAdapter adapter
                = new RecyclerViewAdapter<AccountSecurityItemViewHolder, ItemData>(list) {

        };
        recyclerView.setAdapter(adapter);

        // With this activity as lifecycle owner, values are delivered only while it is active and
        // the observer is removed when it is destroyed.
        LiveDataBus.get().with("update_phone_success", String.class).observe(this, new Observer<String>() {
            // Built once per observer, so each onChanged makes a join point from the same finish()
            // description without rebuilding the signature.
            private final JoinPoint.StaticPart finishStaticPart = createFinishStaticPart();

            private JoinPoint.StaticPart createFinishStaticPart() {
                Factory factory = new Factory("AccountSecurityActivity.java", getClass());
                return factory.makeSJP("method-call",
                        factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.login.AccountSecurityActivity", "",
                                "", "", "void"), 87);
            }

            @Override
            public void onChanged(@Nullable String status) {
                // Any value, including null, leads to finish(); the string itself is never read.
                try {
                    // the finish() call is reported to AopAspect first
                    JoinPoint joinPoint = Factory.makeJP(finishStaticPart, this, AccountSecurityActivity.this);
                    AopAspect.aspectOf().onFinish(joinPoint);
                    finish();
                } catch (Throwable throwable) {
                    // rethrow never returns, so the RuntimeException return type only lets this be
                    // written as a throw statement; the original throwable leaves unwrapped.
                    throw rethrow(throwable);
                }
            }

            // Rethrows any throwable unchanged, without wrapping it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
    }
}
