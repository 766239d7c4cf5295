package com.dorrovik.mall.widgets;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of a home page made of {@link BrowseRow}s. The view type of a row is its template id;
 * the holder is the row's {@link BrowseRow#getHolderClass()} built through its (ViewGroup)
 * constructor with the RecyclerView as parent (holders may read the parent's tag). Binding calls
 * setIndex, setBrowseRow, onBindView and onBindViewFinish in that order.
 */
public class BrowseAdapter extends RecyclerView.Adapter<BrowseViewHolder> {

    private final List<BrowseRow> mRows;
    /** view type (template) -> holder class */
    private final Map<Integer, Class> mHolderClasses = new HashMap<>();

    /**
     * Keeps the given list: rows the caller adds to it later show after notifyDataSetChanged or
     * {@link #replaceData(List)}.
     */
    public BrowseAdapter(List<BrowseRow> rows) {
        mRows = rows == null ? new ArrayList<>() : rows;
    }

    /**
     * Shows the given rows instead of the current ones. Passing the adapter's own list just
     * refreshes it.
     */
    public void replaceData(List<BrowseRow> rows) {
        if (rows != mRows) {
            List<BrowseRow> copy = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
            mRows.clear();
            mRows.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /**
     * The rows of this adapter (the live list).
     */
    @SuppressWarnings("unchecked")
    public <T> List<BrowseRow<T>> getBrowseRows() {
        return (List) mRows;
    }

    @Override
    public int getItemViewType(int position) {
        BrowseRow row = mRows.get(position);
        int viewType = row.getTemplate();
        if (!mHolderClasses.containsKey(viewType)) {
            mHolderClasses.put(viewType, row.getHolderClass());
        }
        return viewType;
    }

    @NonNull
    @Override
    public BrowseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class holderClass = mHolderClasses.get(viewType);
        if (holderClass == null) {
            throw new IllegalStateException("No browse holder for template " + viewType);
        }
        try {
            Constructor constructor = holderClass.getConstructor(ViewGroup.class);
            return (BrowseViewHolder) constructor.newInstance(parent);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BrowseViewHolder holder, int position) {
        BrowseRow row = mRows.get(position);
        Object data = row.getData();
        holder.setIndex(position, data);
        holder.setBrowseRow(row);
        holder.onBindView(position, data);
        holder.onBindViewFinish(position, data);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
