/*
 * Static helpers used across the SDK: account lists written to an XML file, MD5 request
 * signatures, the distribution channel, system properties read by reflection on
 * android.os.SystemProperties, and checks for APK install, network, debug flag and server
 * responses. The three signing methods differ in how they build the string, then all hash it with
 * get32MD5Str. getChannel keeps its first answer in a static field, fallback included, and returns
 * it for the rest of the process.
 */
package com.lorretra.xysdk.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.baidu.appwalle.ChannelReader;
import com.lorretra.xysdk.bean.AccountInfo;
import com.lorretra.xysdk.config.XySdkConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class FunctionHelper {
	/**
	 * Set by the first getChannel call and reused by every later call.
	 */
	private static String channelCache;

	/**
	 * Writes users/user/name/password elements in list order and replaces any existing contents of
	 * xmlFile. checkFile hands such a file to AccountXmlParser.
	 */
	public static void backUpXml(File xmlFile, List<AccountInfo> list)
			throws Exception {

		FileOutputStream fos = new FileOutputStream(xmlFile);
		XmlSerializer xmlSerializer = Xml.newSerializer();
		xmlSerializer.setOutput(fos, "utf-8");
		xmlSerializer.startDocument("utf-8", true);
		xmlSerializer.startTag(null, "users");
		Iterator<AccountInfo> it = list.iterator();
		while (it.hasNext()) {
			AccountInfo user = it.next();
			xmlSerializer.startTag(null, "user");

			xmlSerializer.startTag(null, "name");
			xmlSerializer.text(user.getName());
			xmlSerializer.endTag(null, "name");

			xmlSerializer.startTag(null, "password");
			xmlSerializer.text(user.getPassword());
			xmlSerializer.endTag(null, "password");

			xmlSerializer.endTag(null, "user");
		}
		xmlSerializer.endTag(null, "users");
		xmlSerializer.endDocument();

		fos.flush();
		fos.close();
	}

	/**
	 * Returns an empty list when the file is absent or when opening or parsing throws. Otherwise
	 * it returns what the parser produced.
	 */
	public static List<AccountInfo> checkFile(String fileName) {
		List<AccountInfo> mapList = new ArrayList<AccountInfo>();
		if (fileIsExists(fileName)) {
			FileInputStream fileInputStream;
			try {
				fileInputStream = new FileInputStream(fileName);
				AccountXmlParser xmlParser = new AccountXmlParser();
				mapList = xmlParser.parse(fileInputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mapList;
	}

	/**
	 * Reports false only when getPackageInfo throws NameNotFoundException for the package name.
	 */
	public static boolean checkInstall(Context context, String packageName) {
		PackageManager packageManager;
		PackageInfo packageInfo;
		boolean checkResult = true;
		packageManager = context.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			checkResult = false;
			e.printStackTrace();
		}
		return checkResult;
	}

	/**
	 * Deletes regular files only, so a directory or a missing path yields false. If
	 * deleteFileSafely fails, it requests garbage collection and then deletes the file in place.
	 */
	public static boolean deleteFile(File file) {
		boolean flag = false;
		if (file.isFile()) {
			flag = deleteFileSafely(file);
			if (!flag) {
				System.gc();
				flag = file.delete();
			}
		}
		return flag;
	}

	/**
	 * Renames the file to a sibling named with the current time in milliseconds and deletes that
	 * name. If the rename fails, the temporary name does not exist, delete returns false, and
	 * deleteFile falls back to deleting the original.
	 */
	public static boolean deleteFileSafely(File file) {
		if (file != null) {
			String tmpPath = file.getParent() + File.separator
					+ System.currentTimeMillis();
			File tmp = new File(tmpPath);
			file.renameTo(tmp);
			return tmp.delete();
		}
		return false;
	}

	/**
	 * Returns false both when the path does not exist and when building or checking the File
	 * throws.
	 */
	public static boolean fileIsExists(String strFile) {
		boolean isExist;
		try {
			File f = new File(strFile);
			isExist = f.exists();
			if (!isExist) {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @Description: 对字符串进行32位的MD5加密
	 */
	public static final String get32MD5Str(String str) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Each byte is masked to 0..255 and written as two lowercase hex digits, with a leading 0
		// when toHexString gives one digit, so 0x0A becomes "0a". The 16 MD5 bytes therefore give
		// 32 characters.
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			} else {
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
		}
		return md5StrBuff.toString();
	}

	/**
	 * Writes each entry as key=value& in the map's own iteration order, then removes the last &.
	 * For example, {a=1, b=2} gives a=1&b=2. Values are not URL-encoded.
	 */
	public static String getAddr(Map<String, String> map) {
		StringBuffer sb = new StringBuffer();
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			sb.append(key);
			sb.append("=");
			sb.append(map.get(key));
			sb.append("&");
		}
		sb.deleteCharAt(sb.lastIndexOf("&"));
		return sb.toString();
	}

	/**
	 * Returns the first non-empty result from three sources in turn: ChannelReader.getById on the
	 * APK, then the first APK entry whose name contains META-INF/channel_, then a fixed default.
	 */
	public static String getChannel(Context context) {
		if(FunctionHelper.channelCache != null){
			return FunctionHelper.channelCache;
		}
		// A reader exception leaves the cache null, so the APK scan below still runs.
		try {
			FunctionHelper.channelCache = ChannelReader.getById(context,20240701);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(TextUtils.isEmpty(FunctionHelper.channelCache)){
			String path = context.getApplicationInfo().sourceDir;
			ZipFile zipfile = null;
			try {
				zipfile = new ZipFile(path);
				Enumeration<?> entries = zipfile.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = ((ZipEntry) entries.nextElement());
					String entryName = entry.getName();
					if (entryName.contains("META-INF/channel_")) {
						// Removes the prefix, so META-INF/channel_abc gives abc.
						FunctionHelper.channelCache = (entryName.replace("META-INF/channel_", ""));
						break;
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (zipfile != null)
						zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The default is cached as well, so later calls never repeat the lookups.
		if(TextUtils.isEmpty(FunctionHelper.channelCache)){
			channelCache = "7c8a454a";
		}
		return FunctionHelper.channelCache;
	}

	/**
	 * Puts the parameters into a TreeMap, which sorts the names and keeps the last value for a
	 * repeated name. It joins them as name=value with &, appends key with no separator, and hashes
	 * the result. For example, b=2 and a=1 with key K hash "a=1&b=2K".
	 */
	public static String getContentSignature(List<NameValue> params, String key){
		Map<String, String> paramsMap = new TreeMap<>();

		for (NameValue param : params) {
			paramsMap.put(param.getName(), param.getValue());
		}

		StringBuilder paramBuilder = new StringBuilder();

		for(Map.Entry param: paramsMap.entrySet()){
			if(paramBuilder.length()>0){
				paramBuilder.append("&");
			}

			paramBuilder.append((String)param.getKey());
			paramBuilder.append("=");
			paramBuilder.append((String)param.getValue());
		}

		paramBuilder.append(key);

		return FunctionHelper.get32MD5Str(paramBuilder.toString());
	}

	/**
	 * Returns "1" if path exists. Otherwise it returns "12" when the CPU ABI property is exactly
	 * x86 and the virtio device file exists, and "123" in all other cases.
	 */
	public static String getDeviceType(String path) {
		if (path != null) {
			File emulatorFile = new File(path);
			if (emulatorFile.exists()) {
				return "1";
			}
		}

		// getProperty returns "01" for values containing characters other than letters, digits,
		// colon and hyphen, so x86_64 (which has underscores) becomes "01".
		String cpuAbi = getProperty("ro.product.cpu.abi", "01");
		File emulatorFile2 = new File(
				"/sys/devices/pci0000:00/0000:00:03.0/virtio0");

		if (cpuAbi.equals("x86") && emulatorFile2.exists()) {
			return "12";
		}
		return "123";
	}

	/**
	 * Counts calendar days in the default time zone. Both dates are cut back to midnight and the
	 * difference is divided by 86400000 ms. A start at 23:00 and an end at 01:00 two days later
	 * gives 2, and an end before the start gives a negative count.
	 */
	public static int getGapCount(java.util.Date startDate,
                                  java.util.Date endDate) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(startDate);
		calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
		calendar.set(java.util.Calendar.MINUTE, 0);
		calendar.set(java.util.Calendar.SECOND, 0);
		calendar.set(java.util.Calendar.MILLISECOND, 0);

		java.util.Calendar calendar2 = java.util.Calendar.getInstance();
		calendar2.setTime(endDate);
		calendar2.set(java.util.Calendar.HOUR_OF_DAY, 0);
		calendar2.set(java.util.Calendar.MINUTE, 0);
		calendar2.set(java.util.Calendar.SECOND, 0);
		calendar2.set(java.util.Calendar.MILLISECOND, 0);

		java.util.Date date1 = calendar.getTime();
		java.util.Date date2 = calendar2.getTime();
		return (int) ((date2.getTime() - date1.getTime()) / 86400000);
	}

	/**
	 * Accepts the first channel property if it holds only letters, digits and colons; an empty
	 * value also matches. The default passes that check, so an unset first property returns the
	 * default, and ro.channel is read only when the first property holds other characters. A
	 * reflection failure returns "".
	 */
	public static String getLorretraChannel() {
		String channel = "";
		String defaultChannel = "7c8a454b";
		try {
			Class cls = Class.forName("android.os.SystemProperties");
			Method method = cls.getMethod("get", String.class, String.class);
			channel = (String) method.invoke(cls, "lorretra.channel",
					defaultChannel);
			if (channel.matches("([A-Z]|[a-z]|[0-9]|[:]){0,}")) {
				return channel;
			}
			channel = (String) method.invoke(cls, "ro.channel", defaultChannel);
			return channel.matches("([A-Z]|[a-z]|[0-9]|[:]){0,}") ? channel
					: defaultChannel;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}

	/**
	 * A value with characters outside letters, digits, colon and hyphen becomes defaultValue. A
	 * reflection failure returns "".
	 */
	private static String getProperty(String key, String defaultValue) {
		String value = "";
		try {
			Class cls = Class.forName("android.os.SystemProperties");
			Method method = cls.getMethod("get", String.class, String.class);
			value = (String) method.invoke(cls, key, defaultValue);
			if (!(value.matches("([A-Z]|[a-z]|[0-9]|[:]|[-]){0,}"))) {
				value = defaultValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Falls back to ro.version when the first property equals "0", either unset or literally "0".
	 */
	public static String getRoVersion() {
		String key = "lorretra.memu_version";
		String defaultValue = "0";
		String value = "";
		try {
			Class cls = Class.forName("android.os.SystemProperties");
			Method method = cls.getMethod("get", String.class, String.class);
			value = (String) method.invoke(cls, key, defaultValue);
			if (defaultValue.equals(value)) {
				value = (String) method.invoke(cls, "ro.version", defaultValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Concatenates values only, with no keys or separators, in the map's iteration order, then
	 * appends signKey. Values 1 and 2 with key K hash "12K".
	 */
	public static String getSign(Map<String, String> params, String signKey) {
		StringBuffer paramString = new StringBuffer();
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			paramString.append(params.get(key));
		}
		paramString.append(signKey);
		return get32MD5Str(paramString.toString());
	}

	/**
	 * Overwrites each value in the caller's map with its Uri.decode form, so the map stays decoded
	 * afterwards. Replacing the values of existing keys does not break the keySet iteration.
	 */
	public static String getSign2(Map<String, String> params, String signKey) {
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			params.put(key, Uri.decode(params.get(key)));
		}
		StringBuffer paramString = new StringBuffer();
		paramString.append(getAddr(params));
		paramString.append(signKey);
		return get32MD5Str(paramString.toString());
	}

	/**
	 * From API 24 a file: Uri cannot be passed to another app, so the APK is exposed as a
	 * FileProvider content Uri under <package>.fileprovider, which needs a matching provider in
	 * the manifest, and read permission is granted. Older versions use a plain file Uri.
	 */
	public static void install(Context context, String apkPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File apkFile = new File(apkPath);
		Log.d("FunctionHelper", "install: path=" + apkPath
				+ ", exists=" + apkFile.exists()
				+ ", length=" + apkFile.length());

		Uri apkUri;
		if (Build.VERSION.SDK_INT >= 24) {
			String authority = context.getPackageName() + ".fileprovider";
			Log.d("FunctionHelper", "install: use fileProvider authority=" + authority);
			apkUri = FileProvider.getUriForFile(context, authority, apkFile);
			Log.d("FunctionHelper", "install: apkUri=" + apkUri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			Log.d("FunctionHelper", "install: use file Uri");
			apkUri = Uri.fromFile(apkFile);
		}
		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

		// Returns after logging when no activity handles the intent.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			Log.e("FunctionHelper", "install: no activity can handle install intent");
			return;
		}

		try {
			context.startActivity(intent);
			Log.d("FunctionHelper", "install: startActivity success");
		} catch (Exception e) {
			Log.e("FunctionHelper", "install: startActivity failed", e);
		}
	}

	public static boolean isApkDebugable(Context context) {
		try {
			ApplicationInfo info = context.getApplicationInfo();
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * With no current activity there is no ConnectivityManager to query, so the method reports
	 * false. It returns true as soon as any network is CONNECTED.
	 */
	public static boolean isNetworkAvaliable() {
		if(XySdkConfig.currentActivity==null){
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager)  XySdkConfig.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
		if (networkInfos != null) {
			for (int i = 0; i < networkInfos.length; i++) {
				if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * matches() anchors both ends, so only exactly 11 digits starting with 1 pass, and a leading +
	 * fails.
	 */
	public static boolean isPhoneNumber(String phoneNumber) {
		Pattern p = Pattern.compile("1[0-9]{10}");
		return p.matcher(phoneNumber).matches();
	}

	public static boolean isSdCardExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static boolean parseHttpResponse(Handler handler, String json)
			throws JSONException{
		return parseHttpResponse(handler, json, false);
	}

	/**
	 * Sends what 5 to the handler for an empty or null body, and what 2 when checkCode is set and
	 * rc is not 0, returning false in both cases. Success sends nothing. Malformed JSON or a
	 * missing rc field throws JSONException to the caller.
	 */
	public static boolean parseHttpResponse(Handler handler, String json,boolean checkCode)
			throws JSONException {
		Message msg = handler.obtainMessage();
		if (TextUtils.isEmpty(json)) {
			msg.what = 5;
			handler.sendMessage(msg);
			return false;
		}

		JSONObject response = new JSONObject(json);

		int code = response.getInt("rc");
		if(checkCode && code != 0){
			msg.what = 2;
			handler.sendMessage(msg);
			return false;
		}

		return true;
	}

	/**
	 * 保存图片到SD卡
	 */
	public static void saveImageToSDcard() {
		String pngName = XySdkConfig.gameParamInfo.getAppid();
		File file = new File(Environment.getExternalStorageDirectory(),"xysdk/qrcode/"+ pngName+".png");
		FileOutputStream fileOutputStream;
		try {
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.close();
		} catch (IOException e) {

		}
	}

}
