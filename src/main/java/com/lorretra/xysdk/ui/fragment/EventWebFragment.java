/*
 * Opens an activity web page inside WebViewFragment and adds a title bar. newInstance stores the
 * URL and the title in the arguments. getParameter lets the parent read its arguments before
 * taking the title. initView sets the title text after the parent has set up its views, so the
 * title must already have been read by then.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 活动网页页面：带标题栏的 WebViewFragment，打开活动地址并显示活动标题
 */
public class EventWebFragment extends WebViewFragment {

    private String title = "";

    /**
     * @param url   活动网页地址
     * @param title 活动标题
     */
    public static EventWebFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("arg_web_url", url);
        args.putString("arg_web_title", title);
        EventWebFragment fragment = new EventWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParameter(Bundle arguments) {
        super.getParameter(arguments);
        // A missing title becomes an empty string rather than null.
        title = arguments.getString("arg_web_title", "");
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_activity");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_title"))).setText(title);
    }

    @Override
    protected String logTag() {
        return EventWebFragment.class.getName();
    }
}
