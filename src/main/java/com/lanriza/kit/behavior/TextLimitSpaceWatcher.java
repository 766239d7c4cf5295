package com.lanriza.kit.behavior;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorrovik.mall.behavior.TextChanger;

/**
 * Keeps leading blanks out of an EditText: whitespace typed or pasted before the text is removed
 * (spaces inside it stay), the cursor is kept in place, and the cleaned text is passed to the
 * optional {@link TextChanger}.
 */
public class TextLimitSpaceWatcher implements TextWatcher {

    private final EditText mEditText;
    private TextChanger mTextChanger;

    public TextLimitSpaceWatcher(EditText editText) {
        mEditText = editText;
    }

    public void setTextChanger(TextChanger textChanger) {
        mTextChanger = textChanger;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String cleaned = text.replaceAll("^\\s+", "");
        if (!cleaned.equals(text)) {
            int cursor = mEditText.getSelectionStart();
            int removedBefore = Math.min(cursor, text.length() - cleaned.length());
            mEditText.removeTextChangedListener(this);
            s.replace(0, s.length(), cleaned);
            mEditText.addTextChangedListener(this);
            int newCursor = Math.max(0, Math.min(cleaned.length(), cursor - removedBefore));
            mEditText.setSelection(newCursor);
        }
        if (mTextChanger != null) {
            mTextChanger.textChange(cleaned);
        }
    }
}
