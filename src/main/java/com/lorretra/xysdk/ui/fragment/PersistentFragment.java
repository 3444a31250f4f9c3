package com.lorretra.xysdk.ui.fragment;

/**
 * 常驻页面：它代表整个中心，而不是压在页面栈上的一层。
 * 宿主隐藏这样的页面时不再退回上一层，而是关闭整个中心（见 SdkUserCenterActivity.onFragmentHide）。
 */
public abstract class PersistentFragment extends BaseFragment2 {
}
