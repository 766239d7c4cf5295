package com.lanriza.kit.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the kit. Holders are created by reflection: the holder class is the first type
 * argument given by the subclass (often an anonymous {@code new RecyclerViewAdapter<XHolder, D>(list) {}}),
 * built through its public (ViewGroup) constructor. Subclasses that use several holder types
 * override onCreateViewHolder. The list is kept by reference (callers change it and notify).
 *
 * @param <VH> the holder type
 * @param <D>  the item type
 */
public class RecyclerViewAdapter<VH extends RecyclerViewHolder<D>, D> extends RecyclerView.Adapter<VH> {

    private List<D> mDatas;
    private OnItemClickedListener<D> mOnItemClickedListener;
    private Constructor<?> mHolderConstructor;

    public RecyclerViewAdapter() {
        this(null);
    }

    public RecyclerViewAdapter(List<D> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return (VH) holderConstructor().newInstance(parent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Cannot create view holder", cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create view holder for " + getClass().getName(), e);
        }
    }

    private Constructor<?> holderConstructor() {
        if (mHolderConstructor == null) {
            Class<?> holderClass = GenericTypes.resolve(getClass(), RecyclerViewAdapter.class, 0);
            if (holderClass == null || Modifier.isAbstract(holderClass.getModifiers())) {
                throw new IllegalStateException(getClass().getName()
                        + " gives no concrete holder class: pass one as type argument or override onCreateViewHolder");
            }
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(ViewGroup.class);
                constructor.setAccessible(true);
                mHolderConstructor = constructor;
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(holderClass.getName() + " needs a (ViewGroup) constructor", e);
            }
        }
        return mHolderConstructor;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        D data = position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
        holder.setItemData(data);
        if (holder.needOnItemClickedListener()) {
            holder.setOnItemClickedListener(mOnItemClickedListener);
            // The whole row reports its taps; a holder may set its own row listener in setData.
            holder.itemView.setOnClickListener(mOnItemClickedListener == null ? null : v -> mOnItemClickedListener
                    .onItemClicked(v, holder.getItemData(), holder.getAbsoluteAdapterPosition()));
        }
        holder.setData(data, getItemCount(), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<D> getDatas() {
        return mDatas;
    }

    /**
     * The item at position.
     */
    public D getData(int position) {
        return mDatas.get(position);
    }

    /**
     * Replaces the list (kept by reference) and redraws.
     */
    public void setDatas(List<D> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        if (mOnItemClickedListener != null) {
            mOnItemClickedListener.setDatas(mDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws the new rows.
     */
    public void addDatas(List<D> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(datas);
        // Callers empty the list through getDatas().clear() before a first page, which the
        // RecyclerView is not told of: a list that starts empty is announced as a whole.
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener<D> onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
        if (onItemClickedListener != null) {
            onItemClickedListener.setDatas(mDatas);
        }
    }
}
