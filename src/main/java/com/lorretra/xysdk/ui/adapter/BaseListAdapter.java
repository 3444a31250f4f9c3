/*
 * Lets one getView-style adapter serve both a ListView and a RecyclerView. As a ListAdapter it
 * answers count, item and id from the shared dataList and keeps its own DataSetObservable. As a
 * RecyclerView adapter it creates an empty FrameLayout for each row and, at bind time, passes the
 * container's current child to getView as convertView, attaching the result only if getView
 * returned a different view. An AdapterDataObserver registered in the constructor relays each
 * RecyclerView notifyDataSetChanged to the ListView observers.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import java.util.List;

/**
 * ListView 风格（getView）的 adapter 基类。它同时是 BaseRecyclerAdapter，
 * 所以同一个 adapter 既可以交给 ListView，也可以交给 RecyclerView：
 * 在 RecyclerView 中每个条目是一个容器，绑定时把 getView 返回的视图放进去；
 * notifyDataSetChanged() 同时通知两边的观察者。
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T> implements ListAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Holds the observers a ListView registers; this list is separate from RecyclerView's own
     * observer list.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public BaseListAdapter(Context context) {
        this(null, context);
    }

    public BaseListAdapter(List<T> data, Context context) {
        super(data);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // RecyclerView.Adapter 的 notifyDataSetChanged 不可覆盖，借它的观察者把变化转给 ListView
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is forwarded, so item-range notifications such as notifyItemInserted
            // do not reach ListView observers.
            @Override
            public void onChanged() {
                dataSetObservable.notifyChanged();
            }
        });
    }

    /**
     * Returns the live list, not a copy; after changing it, call a notify method so views update.
     */
    public List<T> getLstData() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There is only one row type, so a ListView may recycle any row for any position.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    protected BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // RecyclerView needs RecyclerView.LayoutParams on item views; the width fills the parent
        // and the height follows the child.
        container.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(container);
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, T data, List<Object> payloads) {
        FrameLayout container = (FrameLayout) holder.itemView;
        // The previous child is offered as convertView so getView can reuse it, as it would reuse
        // a ListView row.
        View convertView = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        View view = getView(position, convertView, container);
        // If getView reused convertView, nothing needs to be re-added; otherwise the old child is
        // removed and the new view is attached.
        if (view != convertView) {
            container.removeAllViews();
            container.addView(view);
        }
    }
}
