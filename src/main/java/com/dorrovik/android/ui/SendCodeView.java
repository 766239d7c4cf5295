package com.dorrovik.android.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send verification code" button. {@link #startCountdown(int)} disables it and shows the seconds
 * left ("59s", "58s", ...); when the time is up, or on {@link #onCountdownFinish()}, the original
 * text comes back and it can be tapped again. The tap itself is wired by the host (layout
 * onClick).
 */
public class SendCodeView extends AppCompatTextView {

    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public SendCodeView(Context context) {
        super(context);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from seconds; a countdown already running is replaced.
     */
    public void startCountdown(int seconds) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mOriginalText == null) {
            // kept until the countdown finishes, so a cancelled countdown still restores it later
            mOriginalText = getText();
        }
        setEnabled(false);
        setText(seconds + "s");
        mTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                onCountdownFinish();
            }
        };
        mTimer.start();
    }

    /**
     * Stops a running countdown without restoring the text.
     */
    public void cancelCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Restores the original text and enables the button again.
     */
    public void onCountdownFinish() {
        if (mOriginalText != null) {
            setText(mOriginalText);
            mOriginalText = null;
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountdown();
        super.onDetachedFromWindow();
    }
}
