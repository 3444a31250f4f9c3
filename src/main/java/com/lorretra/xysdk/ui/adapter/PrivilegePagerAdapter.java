/*
 * Pages through membership privileges, one inflated page per PrivilegesInfo held in an internal
 * list filled by addAll. instantiateItem builds each page and enables the left and right arrow
 * buttons according to the page's position. It forwards arrow taps as onLast and onNext to the
 * PrivilegePagerListener set through setOnItemsLister, which does the paging. A page's note
 * appears only when the user's level from ConfigConstants.userLevel reaches the privilege's level.
 * Pages are their own keys: instantiateItem returns the view, isViewFromObject compares identity
 * and destroyItem removes that view.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean.PrivilegesInfo;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.PrivilegeCallbacks;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivilegePagerAdapter extends PagerAdapter {

    private PrivilegeCallbacks.PrivilegePagerListener listener;
    private final List<PrivilegesInfo> privileges = new ArrayList<>();

    /**
     * With clear set, the list is emptied first, so the call replaces the pages; otherwise the new
     * entries are appended after the existing ones.
     */
    public void addAll(List<PrivilegesInfo> data, boolean clear) {
        if (clear) {
            privileges.clear();
        }
        privileges.addAll(data);
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it change the
     * pages.
     */
    public List<PrivilegesInfo> getLstData() {
        return privileges;
    }

    @Override
    public int getCount() {
        return privileges.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        // Inflated with no parent, so the page enters the container only through the addView call
        // at the end of this method.
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getLayId(context, "xy_item_member_privilege"), null);

        TextView btnLeftArrow = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_left_arrow"));
        TextView btnRightArrow = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_right_arrow"));
        ImageView iconPrivilege = (ImageView) view.findViewById(ResourceUtils.getWidgetId(context, "icon_privilege"));
        TextView tvName = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_name"));
        TextView tvCondition = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_condition"));
        TextView tvBottomName = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_bottom_name"));
        TextView tvBottomInfo = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_bottom_info"));
        TextView tvBottomNote = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_bottom_note"));

        final PrivilegesInfo data = privileges.get(position);

        // The left arrow is disabled on the first page and the right arrow on the last; with a
        // single page, both are disabled.
        btnLeftArrow.setEnabled(position != 0);
        btnLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLast();
                }
            }
        });
        btnRightArrow.setEnabled(position != getCount() - 1);
        btnRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNext();
                }
            }
        });

        // For example, userLevel "3" and a privilege level "2" give 3 >= 2, so the note can show.
        // If either string is not a whole number, the parse throws, the flag stays false and the
        // note is hidden.
        boolean isMemberVip = false;
        try {
            int memberLevel = Integer.parseInt(ConfigConstants.userLevel);
            int privilegeLevel = Integer.parseInt(data.getLevel());
            isMemberVip = (memberLevel >= privilegeLevel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        ImageLoaderManager.getInstance(context).displayImage(iconPrivilege, data.getIconurl());
        tvName.setText(data.getName());
        // The condition text is a localized prefix followed by the raw level string.
        tvCondition.setText(TextFormatUtils.getString(context, "xy_prefix_condition") + data.getLevel());
        tvBottomName.setText(data.getName());
        tvBottomInfo.setText(data.getDescription());
        if (isMemberVip && !TextUtils.isEmpty(data.getNote())) {
            tvBottomNote.setText(data.getNote());
            tvBottomNote.setVisibility(View.VISIBLE);
        } else {
            tvBottomNote.setVisibility(View.GONE);
        }

        container.addView(view);
        return view;
    }

    public void setOnItemsLister(PrivilegeCallbacks.PrivilegePagerListener listener) {
        this.listener = listener;
    }
}
