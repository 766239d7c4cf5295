/*
 * Collects an account cancellation request: the user ticks an agreement box, picks one of seven
 * fixed reasons and, for the last one, types their own text; submit then creates a
 * CancellationDialog with the final reason. initView builds the reason list and an adapter whose
 * per-row callback keeps secectReason in step with the selected row and shows or hides the text
 * field. onClick, wired through the view binding, toggles the agreement box, runs the submit
 * checks in a fixed order, or opens the agreement page in a web view.
 */
package com.dorrovik.mall.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.ReasonEntity;
import com.dorrovik.mall.ui.dialog.CancellationDialog;
import com.dorrovik.mall.viewholder.CancellationItemViewHolder;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CancellationActivity extends BaseActivity{

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.lin_agreement)
    LinearLayout lin_agreement;

    /**
     * The adapter and the row callback both index into this list by position.
     */
    private List<ReasonEntity> list = new ArrayList<>();
    /**
     * Text of the currently selected reason, or empty when none is selected; submit stops while it
     * is empty.
     */
    private String secectReason = "";
    /**
     * Inclusive length bounds for typed text: with 5 and 300, lengths 5 through 300 pass on
     * submit, while 4 or 301 are rejected.
     */
    private int minNUm = 5;
    private int maxNum = 300;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Rows appear in insertion order; only the last, built from R.string.others, reveals the
        // text field, and it is recognised by comparing its text.
        ReasonEntity reasonEntity1 = new ReasonEntity();
        reasonEntity1.setReason(getResources().getString(R.string.remove_phone_account));
        list.add(reasonEntity1);

        ReasonEntity reasonEntity2 = new ReasonEntity();
        reasonEntity2.setReason(getResources().getString(R.string.not_to_use_it_anymore));
        list.add(reasonEntity2);

        ReasonEntity reasonEntity3 = new ReasonEntity();
        reasonEntity3.setReason(getResources().getString(R.string.security_privacy_issue));
        list.add(reasonEntity3);

        ReasonEntity reasonEntity4 = new ReasonEntity();
        reasonEntity4.setReason(getResources().getString(R.string.this_is_an_unnecessary_account));
        list.add(reasonEntity4);

        ReasonEntity reasonEntity5 = new ReasonEntity();
        reasonEntity5.setReason(getResources().getString(R.string.shoping_problem));
        list.add(reasonEntity5);

        ReasonEntity reasonEntity6 = new ReasonEntity();
        reasonEntity6.setReason(getResources().getString(R.string.having_problems_contacting_customert_service));
        list.add(reasonEntity6);

        ReasonEntity reasonEntity7 = new ReasonEntity();
        reasonEntity7.setReason(getResources().getString(R.string.others));
        list.add(reasonEntity7);

        RecyclerViewAdapter adapter
                = new RecyclerViewAdapter<CancellationItemViewHolder, ReasonEntity>(list) {
            @Override
            public void onBindViewHolder(@NonNull CancellationItemViewHolder holder,  int position) {
                super.onBindViewHolder(holder, position);

                // A new callback is attached on every bind; it reads isSelect from the entity at
                // the position passed in, so the holder must update that flag before calling.
                holder.setBoxOnClick(new CancellationItemViewHolder.BoxOnClick() {
                    @Override
                    public void onclick(int position) {
                        // A deselected row clears secectReason and hides the field, so submit then
                        // sees no reason.
                        if (CancellationActivity.this.list.get(position).isSelect()){
                            secectReason = CancellationActivity.this.list.get(position).getReason();
                            // The match is by localized text, so it holds only while this row's
                            // label comes from the same string resource.
                            if (secectReason.equals(getResources().getString(R.string.others))){
                                et_reason.setVisibility(View.VISIBLE);
                            } else {
                                et_reason.setVisibility(View.GONE);
                            }
                        } else {
                            secectReason = "";
                            et_reason.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        et_reason.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Only warns once the text passes maxNum; nothing is trimmed, and the minimum is
                // checked only on submit. The tip formats minNUm then maxNum into its message.
                if (s.length() > maxNum) {
                    LoadingView.showTip(CancellationActivity.this, String.format(getResources().getString(R.string.cancellation_limit),minNUm, maxNum));
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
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

    }

    @OnClick({R.id.lin_agreement, R.id.btn, R.id.tv_protocol_agree_cancellation})
    public void onClick(View view) {
        // The box's selected state doubles as the agreed flag that submit checks.
        if (view.getId() == R.id.lin_agreement) {
            iv_box.setSelected(!iv_box.isSelected());
        } else if (view.getId() == R.id.btn) {
            // Submit requires the agreement tick.
            if (!iv_box.isSelected()) {
                Toast.makeText(CancellationActivity.this, R.string.account_agree_first, Toast.LENGTH_SHORT).show();
                return;
            }
            // Checks run in order: agreement, a chosen reason, then for the others row non-empty
            // text and length; the first failure shows its own message and returns.
            if (TextUtils.isEmpty(secectReason)) {
                Toast.makeText(CancellationActivity.this, R.string.cancellation_reason, Toast.LENGTH_SHORT).show();
                return;
            }

            String reason = secectReason;
            if (secectReason.equals(getResources().getString(R.string.others))) {

                if (TextUtils.isEmpty(et_reason.getText().toString())) {
                    Toast.makeText(CancellationActivity.this, R.string.cancellation_reason_tip, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Example: 3 typed characters pass the empty check but fail here, since 3 is below
                // minNUm of 5.
                if (et_reason.getText().length() > maxNum || et_reason.getText().length() < minNUm) {
                    LoadingView.showTip(CancellationActivity.this, String.format(getResources().getString(R.string.cancellation_limit),minNUm, maxNum));
                    return;
                }

                // For the others row the typed text replaces the row label as the reason handed to
                // the dialog.
                reason = et_reason.getText().toString();

            }
            // The dialog is given the final reason; no reference to it is kept here.
            new CancellationDialog(this, reason);

        } else if (view.getId() == R.id.tv_protocol_agree_cancellation) {
            WebViewActivity.startActivity(this, "https://api.shop-host.example/help/#/agreement?type=6","");
        }
    }
}
