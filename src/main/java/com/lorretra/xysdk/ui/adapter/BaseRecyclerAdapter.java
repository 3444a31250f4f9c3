/*
 * Base class for the RecyclerView adapters. It keeps its own copy of the items in dataList,
 * reports the item count from that list, and hands view creation and binding to the subclass's
 * onCreate and onBind. The two-argument bind forwards to the three-argument bind with an empty
 * payload list; that method looks up the item, attaches a click handler when a listener is set,
 * and then calls onBind. addAll and setOnItemClickListener both end with notifyDataSetChanged, so
 * bound rows pick up new data and click handling.
 */
package com.lorretra.xysdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView 列表 adapter 的基类：持有数据列表，把创建和绑定交给子类的 onCreate/onBind，
 * 并在设置了 OnItemClickListener 时把条目点击连同位置和数据交给它。
 * 位置超出数据列表时（子类在末尾追加的条目，如“更多”）绑定的数据为 null。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable; subclasses and outside code read it directly, and any change must be
     * followed by a notify call.
     */
    public List<T> dataList;

    protected String title;

    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(List<T> data) {
        // The given list is copied, so later changes to the caller's list do not affect the
        // adapter; null gives an empty list.
        dataList = new ArrayList<>();
        if (data != null) {
            dataList.addAll(data);
        }
    }

    /**
     * 在列表末尾追加数据
     */
    public void addAll(List<T> data) {
        addAll(data, false);
    }

    /**
     * 追加数据，clear 为 true 时先清空原有数据
     */
    public void addAll(List<T> data, boolean clear) {
        if (clear) {
            // With clear set, the contents are replaced: old items [a, b] plus data [c] gives [c].
            dataList.clear();
        }
        // Null data adds nothing, but the adapter still notifies.
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Rebinding is what attaches the click handlers, because they are set only during bind.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty payload list means a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Data is null when the position is past the list; because getItemCount here equals the
        // list size, this happens only when a subclass reports extra items.
        final T data = position < dataList.size() ? dataList.get(position) : null;
        if (onItemClickListener != null) {
            // The handler captures the position and data from this bind; binding the same holder
            // again replaces the handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is checked again at click time because it can change after
                    // binding; the current listener receives the position and data captured at
                    // bind.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, data);
                    }
                }
            });
        }
        onBind(holder, position, data, payloads);
    }

    protected abstract BaseViewHolder onCreate(ViewGroup parent, int viewType);

    protected abstract void onBind(RecyclerView.ViewHolder holder, int position, T data, List<Object> payloads);

    /**
     * 条目点击
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * 条目的 ViewHolder，子类按需要覆盖两种 setData 之一
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * By default the payload form calls the two-argument form, so a subclass can override
         * either one.
         */
        protected void setData(T data, int position, List<Object> payloads) {
            setData(data, position);
        }

        protected void setData(T data, int position) {
        }
    }
}
