package com.veltevio.sdk.access;

/**
 * 公共设备信息的类型常量.
 */
public class GPDeviceInfo {
	/**
	 * 基本设备信息.公共设备信息.
	 */
	public final static int TYPE_DEVICE_INFO = 1;
	/**
	 * 获取Android ID
	 */
	public final static int TYPE_ANDROID_ID = 2;
	/**
	 * 网络相关的信息.比如mac,ip,wifissid等.
	 */
	public final static int TYPE_NET_INFO = 3;
	/**
	 * App列表
	 */
	public final static int TYPE_APP_LIST_INFO = 4;
}
