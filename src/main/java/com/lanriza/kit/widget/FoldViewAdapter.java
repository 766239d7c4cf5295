package com.lanriza.kit.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sectioned list: each section S is a header row followed by its items I
 * ({@link #getItemListForSection(Object, int)}). With {@link #isSupportFold()} true, a tap on a
 * header folds or unfolds its items; sections start folded unless {@link #setDefalutExpanded()} is
 * called.
 * <p>
 * Holders are created by reflection: use an anonymous or named subclass that fixes the type
 * arguments, e.g. {@code new FoldViewAdapter<HeaderVH, ItemVH, S, I>(list) {...}}; each holder
 * class needs a public (ViewGroup) constructor.
 */
public abstract class FoldViewAdapter<SVH extends FoldRecyclerViewHolder<S>, IVH extends FoldRecyclerViewHolder<I>, S, I>
        extends RecyclerView.Adapter<FoldRecyclerViewHolder> {

    public static final int TYPE_SECTION = 1;
    public static final int TYPE_ITEM = 2;

    private List<S> mSections;
    /** Indexes of the expanded sections. */
    private final Set<Integer> mExpanded = new HashSet<>();

    public FoldViewAdapter(List<S> sections) {
        mSections = sections != null ? sections : new ArrayList<>();
    }

    /**
     * The items listed under a section; null means none.
     */
    public abstract List<I> getItemListForSection(S section, int sectionIndex);

    /**
     * Whether a tap on a header folds and unfolds it. When false every section is always shown
     * expanded.
     */
    public boolean isSupportFold() {
        return true;
    }

    /**
     * Expands every section.
     */
    public void setDefalutExpanded() {
        mExpanded.clear();
        for (int i = 0; i < mSections.size(); i++) {
            mExpanded.add(i);
        }
        notifyDataSetChanged();
    }

    public void setSections(List<S> sections) {
        mSections = sections != null ? sections : new ArrayList<>();
        mExpanded.clear();
        notifyDataSetChanged();
    }

    public List<S> getSections() {
        return mSections;
    }

    public boolean isExpanded(int sectionIndex) {
        return !isSupportFold() || mExpanded.contains(sectionIndex);
    }

    /**
     * Folds the section if it is expanded, expands it otherwise. Ignored when folding is off.
     */
    public void toggleSection(int sectionIndex) {
        if (!isSupportFold() || sectionIndex < 0 || sectionIndex >= mSections.size()) {
            return;
        }
        if (!mExpanded.remove(sectionIndex)) {
            mExpanded.add(sectionIndex);
        }
        notifyDataSetChanged();
    }

    private int visibleItemCount(int sectionIndex) {
        if (!isExpanded(sectionIndex)) {
            return 0;
        }
        List<I> items = getItemListForSection(mSections.get(sectionIndex), sectionIndex);
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mSections.size(); i++) {
            count += 1 + visibleItemCount(i);
        }
        return count;
    }

    /**
     * Section index of the row at an adapter position (header or item), or -1 when out of range.
     */
    public int getSectionPosition(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < mSections.size(); i++) {
            int size = 1 + visibleItemCount(i);
            if (position < start + size) {
                return i;
            }
            start += size;
        }
        return -1;
    }

    /**
     * Adapter position of the header of a section, or -1 if it is not in the list.
     */
    public int getPositionWithSectionData(S section) {
        int position = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.get(i) == section) {
                return position;
            }
            position += 1 + visibleItemCount(i);
        }
        return -1;
    }

    /**
     * Whether the row at an adapter position is a section header.
     */
    public boolean isSection(int position) {
        int start = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (position == start) {
                return true;
            }
            start += 1 + visibleItemCount(i);
            if (position < start) {
                return false;
            }
        }
        return false;
    }

    /**
     * Index of an item row inside its section, or -1 for a header.
     */
    public int getItemPositionInSection(int position) {
        int section = getSectionPosition(position);
        if (section < 0) {
            return -1;
        }
        return position - getPositionWithSectionData(mSections.get(section)) - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? TYPE_SECTION : TYPE_ITEM;
    }

    @NonNull
    @Override
    public FoldRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> holderClass = holderClass(viewType == TYPE_SECTION ? 0 : 1);
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(ViewGroup.class);
            constructor.setAccessible(true);
            FoldRecyclerViewHolder holder = (FoldRecyclerViewHolder) constructor.newInstance(parent);
            if (viewType == TYPE_SECTION) {
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleSection(getSectionPosition(position));
                    }
                });
            }
            return holder;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName()
                    + " with a (ViewGroup) constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull FoldRecyclerViewHolder holder, int position) {
        int section = getSectionPosition(position);
        S sectionData = mSections.get(section);
        if (isSection(position)) {
            ((FoldRecyclerViewHolder<S>) holder).bind(sectionData, position);
        } else {
            List<I> items = getItemListForSection(sectionData, section);
            int index = getItemPositionInSection(position);
            ((FoldRecyclerViewHolder<I>) holder).bind(items.get(index), position);
        }
    }

    /**
     * Finds the holder class given as type argument 0 (section) or 1 (item) of FoldViewAdapter.
     */
    private Class<?> holderClass(int index) {
        Class<?> cls = getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == FoldViewAdapter.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                break;
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName()
                + " must extend FoldViewAdapter with concrete holder type arguments");
    }
}
