/*
 * Backs a RecyclerView of activity cards. The base class holds the Info list and wires up item
 * clicks. onCreate inflates the item layout, looked up by name, into a WelfareViewHolder, which
 * finds its image and title views once. onBind passes each item to that holder, which loads the
 * image URL through the shared image loader and sets the title text.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.WelfareActivityBean;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

/**
 * 个人中心首页的活动列表，每个条目显示活动图和标题，点击交给 OnItemClickListener
 */
public class WelfareAdapter extends BaseRecyclerAdapter<WelfareActivityBean.Info> {

    protected Context context;
    protected LayoutInflater inflater;
    private ImageLoaderManager imageLoader;

    public WelfareAdapter(Context context) {
        // Starts with an empty list; activities arrive later through the base class addAll.
        super(null);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderManager.getInstance(context);
    }

    @Override
    protected BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The layout is resolved by name on each holder creation; an unknown name gives id 0,
        // which inflate cannot use.
        return new WelfareViewHolder(inflater.inflate(ResourceUtils.getLayId(context, "xy_item_welfare"), parent, false));
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, WelfareActivityBean.Info data, List<Object> payloads) {
        // Only holders of this adapter's own type are bound; any other holder is ignored.
        if (holder instanceof WelfareViewHolder) {
            ((WelfareViewHolder) holder).setData(data, position, payloads);
        }
    }

    class WelfareViewHolder extends BaseViewHolder {
        ImageView activityImage;
        TextView titleText;

        public WelfareViewHolder(View itemView) {
            super(itemView);
            // Both widget ids are resolved by name once per holder and kept for every later bind
            // of that holder.
            activityImage = (ImageView) itemView.findViewById(ResourceUtils.getWidgetId(context, "iv_activity"));
            titleText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(context, "tv_title"));
        }

        @Override
        protected void setData(WelfareActivityBean.Info data, int position, List<Object> payloads) {
            // Position and payloads are ignored; every bind reloads the image and resets the
            // title.
            imageLoader.displayImage(activityImage, data.getImageUrl());
            titleText.setText(data.getTitle());
        }
    }
}
