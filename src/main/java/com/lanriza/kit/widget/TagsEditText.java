package com.lanriza.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * EditText that starts with a row of tags followed by free text. Each tag is shown as a rounded
 * chip and followed by one space, e.g. "#Fast# #Tasty# free text". The caller sets the tags with
 * {@link #setTags(String...)}; when the user deletes into a chip, the whole tag is removed and
 * the {@link TagsEditListener} hears onTagsRemove(tag) and onTagsChanged(all tags). The cursor
 * never stays inside a chip. onEditingFinished is reported on an editor action and when the field
 * loses focus.
 */
public class TagsEditText extends AppCompatEditText {

    private final List<String> tags = new ArrayList<>();
    private TagsEditListener listener;
    /** Tag spans hit by the current edit, collected in beforeTextChanged. */
    private final List<TagSpan> pendingRemoval = new ArrayList<>();
    private boolean selfEditing;

    public TagsEditText(Context context) {
        super(context);
        init();
    }

    public TagsEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.addTextChangedListener(new TagWatcher());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && listener != null) {
            listener.onEditingFinished();
        }
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    /**
     * The current tags, in display order.
     */
    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    /**
     * Replaces all tags and keeps the free text that follows them. Null or empty entries are
     * skipped.
     */
    public void setTags(String... newTags) {
        List<String> list = new ArrayList<>();
        if (newTags != null) {
            for (String tag : newTags) {
                if (tag != null && !tag.trim().isEmpty()) {
                    list.add(tag);
                }
            }
        }
        if (list.equals(tags) && getText() != null && getText().getSpans(0, getText().length(), TagSpan.class).length == tags.size()) {
            return;
        }
        String freeText = getFreeText();
        tags.clear();
        tags.addAll(list);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            int start = builder.length();
            builder.append(tag);
            builder.setSpan(new TagSpan(tag), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        builder.append(freeText);
        selfEditing = true;
        try {
            setText(builder);
            setSelection(length());
        } finally {
            selfEditing = false;
        }
        if (listener != null) {
            listener.onTagsChanged(new ArrayList<>(tags));
        }
    }

    /**
     * The text after the last tag and its trailing space.
     */
    public String getFreeText() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        int end = 0;
        for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span));
        }
        if (end > 0 && end < text.length() && text.charAt(end) == ' ') {
            end++;
        }
        return text.subSequence(Math.min(end, text.length()), text.length()).toString();
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (listener != null) {
            listener.onEditingFinished();
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (text == null || selStart != selEnd) {
            return;
        }
        // A collapsed cursor inside a chip jumps to the chip's end.
        for (TagSpan span : text.getSpans(selStart, selStart, TagSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (selStart > start && selStart < end) {
                setSelection(end);
                return;
            }
        }
    }

    private class TagWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            pendingRemoval.clear();
            if (selfEditing || count == 0 || !(s instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) s;
            int end = start + count;
            for (TagSpan span : spanned.getSpans(start, end, TagSpan.class)) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                // Only spans that the replaced range really overlaps.
                if (spanStart < end && spanEnd > start) {
                    pendingRemoval.add(span);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (selfEditing || pendingRemoval.isEmpty()) {
                return;
            }
            List<TagSpan> removed = new ArrayList<>(pendingRemoval);
            pendingRemoval.clear();
            selfEditing = true;
            try {
                for (TagSpan span : removed) {
                    int spanStart = s.getSpanStart(span);
                    int spanEnd = s.getSpanEnd(span);
                    s.removeSpan(span);
                    if (spanStart >= 0 && spanEnd > spanStart) {
                        // Drop what is left of the chip and its trailing space.
                        if (spanEnd < s.length() && s.charAt(spanEnd) == ' ') {
                            spanEnd++;
                        }
                        s.delete(spanStart, spanEnd);
                    }
                }
            } finally {
                selfEditing = false;
            }
            for (TagSpan span : removed) {
                tags.remove(span.tag);
                if (listener != null) {
                    listener.onTagsRemove(span.tag);
                }
            }
            if (listener != null) {
                listener.onTagsChanged(new ArrayList<>(tags));
            }
        }
    }

    /**
     * Draws its text as a chip: light grey rounded background, dark text.
     */
    private class TagSpan extends ReplacementSpan {
        final String tag;
        private final RectF rect = new RectF();
        private final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(text, start, end) + padding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            int color = paint.getColor();
            float width = paint.measureText(text, start, end);
            rect.set(x, top, x + width + padding * 2, bottom);
            paint.setColor(Color.parseColor("#F2F2F2"));
            canvas.drawRoundRect(rect, padding, padding, paint);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(text, start, end, x + padding, y, paint);
            paint.setColor(color);
        }
    }

    /**
     * Callbacks about the tags of a {@link TagsEditText}.
     */
    public interface TagsEditListener {
        /** All tags after a change, in display order. */
        void onTagsChanged(Collection<String> tags);

        /** The user finished editing (editor action or focus lost). */
        void onEditingFinished();

        /** The user deleted this tag from the text. */
        void onTagsRemove(String tag);
    }
}
