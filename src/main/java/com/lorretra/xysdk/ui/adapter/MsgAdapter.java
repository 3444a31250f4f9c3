/*
 * Lists messages through BaseListAdapter's getView path. The row layout is inflated only when no
 * view is recycled. The title, content and time TextViews are then looked up by name on every call
 * and filled from the message, with the time formatted by TextFormatUtils.getDateMin.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.MsgInfoBean;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

/**
 * 消息列表：每条消息显示标题、内容和发送时间
 */
public class MsgAdapter extends BaseListAdapter<MsgInfoBean.Msg> {

    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, but the three TextViews are still looked up each time
        // because no holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtils.getLayId(context, "xy_item_msg"), parent, false);
        }
        MsgInfoBean.Msg msg = getItem(position);
        ((TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_title"))).setText(msg.getTitle());
        ((TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_content"))).setText(msg.getContent());
        ((TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_time"))).setText(TextFormatUtils.getDateMin(msg.getTime()));
        return convertView;
    }
}
