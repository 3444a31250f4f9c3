/*
 * Lists apps, each row showing an icon loaded by URL and a name, and can end the list with a
 * "more" cell. When showMoreEnabled is set, getItemCount reserves one extra slot and caps the
 * total at five. GameViewHolder.setData then turns whichever position is last into the more cell,
 * whose click calls the OnMoreClickListener registered through setListener. The adapter starts
 * with no list, since null is passed to the base.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.AppBean.AppInfo;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

public class GameAdapter extends BaseRecyclerAdapter<AppInfo> {

    /**
     * Set through setListener and may stay null, in which case a tap on the more cell does
     * nothing.
     */
    private OnMoreClickListener listener;
    private boolean showMoreEnabled = false;

    public GameAdapter(Context context, String title, boolean showMoreEnabled) {
        super(null);
        this.title = title;
        this.showMoreEnabled = showMoreEnabled;
    }

    @Override
    public int getItemCount() {
        // The extra "more" entry is appended, capped at five items in total
        if (showMoreEnabled) {
            // For example, 3 apps give 4 positions with the more cell at index 3, while 10 apps
            // give 5 positions, so index 4 shows the more cell instead of the fifth app.
            return Math.min(5, super.getItemCount() + 1);
        }
        return super.getItemCount();
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, AppInfo data, List<Object> payloads) {
        if (holder instanceof GameViewHolder) {
            ((GameViewHolder) holder).setData(data, position, payloads);
        }
    }

    @Override
    protected BaseRecyclerAdapter<AppInfo>.BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                ResourceUtils.getLayoutId(parent.getContext(), "xy_monthly_card_game_item"),
                parent,
                false));
    }

    class GameViewHolder extends BaseRecyclerAdapter<AppInfo>.BaseViewHolder {

        View moreView;
        TextView nameView;
        ImageView iconView;

        public GameViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_name"));
            iconView = (ImageView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "iv_icon"));
            moreView = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "ll_more_game"));
        }

        @Override
        protected void setData(AppInfo data, int position, List<Object> payloads) {
            // The last position becomes the more cell only when the flag is set; without the flag,
            // every position shows an app.
            if (position == getItemCount() - 1 && showMoreEnabled) {
                moreView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);

                nameView.setTextColor(nameView.getContext().getResources().getColor(
                        ResourceUtils.getColorID(nameView.getContext(), "xy_monthly_card_theme_color")));
                nameView.setText("更多");

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.showMore();
                        }
                    }
                });
            } else {
                // Holders are recycled, so a row that was previously the more cell must lose its
                // click handler, get its icon back and hide the more view; the name color is reset
                // below for the same reason.
                itemView.setOnClickListener(null);

                iconView.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.GONE);

                ImageLoaderManager.getInstance(iconView.getContext()).displayImage(iconView, data.getIconUrl());

                nameView.setText(data.getName());
                nameView.setTextColor(nameView.getContext().getResources().getColor(
                        ResourceUtils.getColorID(nameView.getContext(), "xysdk_title_color")));
            }
        }
    }

    /**
     * Implemented by the host to react to a tap on the more cell; showMore is its only callback.
     */
    public interface OnMoreClickListener {
        void showMore();
    }

    public void setListener(OnMoreClickListener listener) {
        this.listener = listener;
    }
}
