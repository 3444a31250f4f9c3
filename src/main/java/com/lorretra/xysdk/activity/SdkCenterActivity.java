package com.lorretra.xysdk.activity;

/**
 * 个人中心入口（XYSDK.showUserView），与 SdkUserCenterActivity 是同一个界面
 */
public class SdkCenterActivity extends SdkUserCenterActivity {
}
