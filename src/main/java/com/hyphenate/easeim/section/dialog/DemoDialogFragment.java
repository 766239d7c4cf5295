package com.hyphenate.easeim.section.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

/**
 * Confirmation dialog: a title, an optional message, a confirm button and an optional cancel
 * button. Both buttons dismiss the dialog before calling their listener. Build it with Builder.
 */
public class DemoDialogFragment extends DialogFragment {
    protected String title;
    protected String content;
    protected String confirmText;
    protected String cancelText;
    protected boolean showCancel;
    protected OnConfirmClickListener confirmClickListener;
    protected OnCancelClickListener cancelClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        builder.setPositiveButton(TextUtils.isEmpty(confirmText) ? getString(android.R.string.ok) : confirmText, null);
        if (showCancel) {
            builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? getString(android.R.string.cancel) : cancelText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (confirm != null) {
                confirm.setOnClickListener(this::onConfirmClick);
            }
            Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (cancel != null) {
                cancel.setOnClickListener(this::onCancelClick);
            }
        });
        return dialog;
    }

    protected void onConfirmClick(View view) {
        dismiss();
        if (confirmClickListener != null) {
            confirmClickListener.onConfirmClick(view);
        }
    }

    protected void onCancelClick(View view) {
        dismiss();
        if (cancelClickListener != null) {
            cancelClickListener.onCancelClick(view);
        }
    }

    /** Confirm button tapped. */
    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }

    /** Cancel button tapped. */
    public interface OnCancelClickListener {
        void onCancelClick(View view);
    }

    /**
     * Collects the texts and listeners, then shows the dialog on the activity.
     */
    public static class Builder {
        protected final AppCompatActivity context;
        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        private boolean showCancel;
        private OnConfirmClickListener confirmClickListener;
        private OnCancelClickListener cancelClickListener;

        public Builder(AppCompatActivity context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnConfirmClickListener(int confirmRes, OnConfirmClickListener listener) {
            this.confirmText = context.getString(confirmRes);
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(OnCancelClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public Builder showCancelButton(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** The fragment to fill; subclasses return their own dialog type. */
        protected DemoDialogFragment getFragment() {
            return new DemoDialogFragment();
        }

        public DemoDialogFragment build() {
            DemoDialogFragment fragment = getFragment();
            fragment.title = title;
            fragment.content = content;
            fragment.confirmText = confirmText;
            fragment.cancelText = cancelText;
            fragment.showCancel = showCancel;
            fragment.confirmClickListener = confirmClickListener;
            fragment.cancelClickListener = cancelClickListener;
            // Fields are not saved state, so the instance is kept across a configuration change.
            fragment.setRetainInstance(true);
            return fragment;
        }

        public DemoDialogFragment show() {
            DemoDialogFragment fragment = build();
            fragment.show(context.getSupportFragmentManager(), "dialog");
            return fragment;
        }
    }
}
