/*
 * Inflates a layout once, wires an optional back button and then calls the subclass hooks in a
 * fixed order. onCreate passes any arguments to getParameter. onCreateView runs init, initView and
 * initData, sets initialized and calls loadData. setUserVisibleHint calls loadData again each time
 * the fragment becomes visible, so loadData can run several times and may run before any view
 * exists.
 */
package com.lorretra.xysdk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorretra.xysdk.tools.ResourceUtils;

public abstract class BaseFragment extends Fragment {

    View backView;
    /**
     * Kept across view recreation, so the layout is inflated only once while init, initView and
     * initData still run on every onCreateView.
     */
    private View rootView;
    /**
     * Becomes true only after initData, so a subclass loadData can skip calls that come from
     * setUserVisibleHint before the views are bound.
     */
    public boolean initialized = false;
    public boolean canLoad = true;
    /**
     * Holds the last visibility that was acted on, so onVisible and onInvisible fire only when it
     * changes.
     */
    protected boolean visibleLoaded = false;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        getParameter(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 只在第一次时加载布局
        if (rootView == null) {
            rootView = inflater.inflate(layoutId(), container, false);
        }
        init();
        initView(rootView);
        //布局设为可点击来防止点击穿透
        rootView.setClickable(true);
        // 页面不一定存在返回控件
        backView = rootView.findViewById(ResourceUtils.getWidgetId(context, "iv_back"));
        if (backView != null) {
            // When an iv_back view is found, a tap goes to the activity's back handling, which
            // decides whether to pop this fragment or close the screen.
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        initData();
        // Set before the first loadData so that a subclass check of this flag lets that first load
        // through.
        initialized = true;
        loadData();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(logTag(), "onAttach");
        this.context = context;
    }

    protected void onVisible() {
        Log.d(logTag(), "onVisible and load data");
        loadData();
    }

    protected void onInvisible() {
        Log.d(logTag(), "onInvisible");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(logTag(), "onDestroyView");
        // Resets the flag so that a view created again may load.
        canLoad = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(logTag(), "onDetach");
    }

    protected abstract void getParameter(Bundle arguments);

    protected void init() {
        Log.d(logTag(), "init");
    }


    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int layoutId();

    protected abstract void loadData();

    protected abstract String logTag();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(logTag(), "setUserVisibleHint： " + isVisibleToUser);
        Log.d(logTag(), "getUserVisibleHint： " + getUserVisibleHint());
        // Repeated hints with the same value do nothing. Each change from hidden to shown triggers
        // exactly one onVisible and therefore one loadData call.
        if (visibleLoaded == false && getUserVisibleHint()) {
            // 变为可见状态
            visibleLoaded = true;
            onVisible();
        } else if (visibleLoaded == true && getUserVisibleHint() == false) {
            // 不可见状态
            visibleLoaded = false;
            onInvisible();
        }
    }

}
