/*
 * Sends click, detail, login and register events as flat JSON to the statistics URL. Each event
 * builds a fresh map, and initXYSDKHeader adds the common device and app fields. The event then
 * adds its own fields, and Gson serializes the map, which is posted on a new thread. Most header
 * fields are static caches whose sentinel "-1" or defaultMac means not yet resolved, so each is
 * looked up on first use and then reused.
 */
package com.lorretra.xysdk.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.lorretra.xysdk.config.XySdkConfig;

import java.util.HashMap;
import java.util.Map;

public class StatisticsHelper {

	private static String channel="-1";

	private static String mac="01:23:45:67:89:ab";

	private static String agent="-1";

	private static String defaultMac="01:23:45:67:89:ab";

	private static String appName="-1";
	
	private static String sdkType="-1";
	
	private static String networkType="-1";

	private static String userName="-1";
	
	/**
	 * Sent unchanged in every event.
	 */
	private static String sdkVersion="577";
	/**
	 * 点击统计
	 */
	public static void clickStatistics(Context context, String module, String resourceType, String position){
		
		Map<String, String>params = new HashMap<String, String>();
		initXYSDKHeader(context, params);
		params.put("action", "postacsdkmanagementop");
		params.put("op", "click");
		params.put("module", module);
		// Only empty strings become "-1".
		params.put("resourceType", "".equals(resourceType)?"-1":resourceType);
		params.put("position", "".equals(position)?"-1":position);
		postHttp(new Gson().toJson(params));
	}
	public static  void detailStatistics(Context context,String type,String module){
		Map<String, String>params = new HashMap<String, String>();
		initXYSDKHeader(context, params);
		params.put("action", "postacsdkmanagementop");
		params.put("op", "detail");
		params.put("type", type);
		params.put("module", module);
		postHttp(new Gson().toJson(params));
	}
	private static void initXYSDKHeader(Context context, Map<String, String>params) {
		// userName is recomputed on every call, unlike the cached fields.
		if("".equals(XySdkConfig.userName)){
			userName="-1";
		}else{
			userName=XySdkConfig.userName;
		}
		params.put("userName", userName);
		if("-1".equals(channel)){
			channel=FunctionHelper.getChannel(context);
		}
		params.put("channel", channel);
		
		// agent stays "-1" until deviceModel is set, so earlier events carry "-1".
		if("-1".equals(agent) && XySdkConfig.deviceModel != null){
			agent=XySdkConfig.isEmulator()?"pc":"mobile";
		}
		params.put("agent", agent);
		
		// If getWlanMac returns the default again, the lookup repeats on the next event.
		if(defaultMac.equals(mac)){
			mac=PlatformUtils.getWlanMac(context);
		}
		params.put("mac", mac);
		if("-1".equals(networkType)){
			networkType=NetworkUtil.getNetworkType(context);
		}
		params.put("networkType", networkType);
		params.put("sdkVersion",sdkVersion);
		if("-1".equals(sdkType)){
			int accessType = XySdkConfig.accessType;
			if(accessType == 2001){
				sdkType = "mobile";
			}else if(accessType == 2002){
				sdkType = "market";
			}else{
				sdkType = "sdk";
			}
		}
		params.put("sdkType", sdkType);
		// appName is refilled from gameName while it is still "-1" or blank.
		if("-1".equals(appName) || "".equals(appName.trim()) || appName.trim().length()==0){
			appName = XySdkConfig.gameName;
		}
		params.put("appId",XySdkConfig.gameParamInfo.getAppid());
		params.put("appName", appName);
	}
	/**
	 * 登陆统计
	 *
	 */
	public static  void loginStatistics(Context context,String  type,String module){
		Map<String, String>params = new HashMap<String, String>();
		initXYSDKHeader(context, params);
		params.put("action", "postacsdkmanagementop");
		params.put("module", module);
		params.put("op", "login");
		params.put("type", type);
		postHttp(new Gson().toJson(params));
	}
	/**
	 * Each event gets its own thread. Failures are only printed and are never retried.
	 */
	private static void postHttp(final String params) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					HttpUtils.postJson(XySdkConfig.statServiceUrl,params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 注册统计
	 */
	public static void registerStatistics(Context context,String type,String module){
		Map<String, String>params = new HashMap<String, String>();
		initXYSDKHeader(context, params);
		params.put("action", "postacsdkmanagementop");
		params.put("module", module);
		params.put("op", "register");
		params.put("type", type);
		postHttp(new Gson().toJson(params));
	}
}
