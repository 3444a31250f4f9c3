/*
 * Backs a RecyclerView of banner images. The base class holds the BannerInfo list and wires up
 * item clicks. onCreate inflates the item layout, looked up by name, into a BannerViewHolder, and
 * onBind passes each item to that holder, which loads the image URL through the shared image
 * loader.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorretra.xysdk.bean.HomeBannerBean;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

/**
 * 个人中心首页的 banner 列表，每个条目显示一张 banner 图，点击交给 OnItemClickListener
 */
public class BannerAdapter extends BaseRecyclerAdapter<HomeBannerBean.BannerInfo> {

    protected Context context;
    protected LayoutInflater inflater;
    private ImageLoaderManager imageLoader;

    public BannerAdapter(Context context) {
        // Starts with an empty list; banners arrive later through the base class addAll.
        super(null);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderManager.getInstance(context);
    }

    @Override
    protected BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new BannerViewHolder(inflater.inflate(ResourceUtils.getLayId(context, "xy_item_home_banner"), parent, false));
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, HomeBannerBean.BannerInfo data, List<Object> payloads) {
        // Only holders of this adapter's own type are bound; any other holder is ignored.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setData(data, position, payloads);
        }
    }

    class BannerViewHolder extends BaseViewHolder {
        ImageView bannerImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // The widget id is resolved by name each time a holder is created.
            bannerImage = (ImageView) itemView.findViewById(ResourceUtils.getWidgetId(context, "iv_bg"));
        }

        @Override
        protected void setData(HomeBannerBean.BannerInfo data, int position, List<Object> payloads) {
            // Only the image URL is used; position and payloads are ignored, so every bind reloads
            // the image through the loader.
            imageLoader.displayImage(bannerImage, data.getImageurl());
        }
    }
}
