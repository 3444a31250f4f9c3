/*
 * Persists the SDK's remembered logins and third-party credentials as entries in the "XYSDKUser"
 * group through BindTipsUtils, with XySdkConfig.currentActivity as the context. Remembered
 * accounts live in numbered slots from 1 up to the stored LoginAccountCount, each with a name key
 * and a password key. setAccountOrder and removeAccount rewrite those slots first and the count
 * last. Token and open-id entries are saved per login type. loginType, thirdPartyToken and
 * thirdPartyOpenId are held only in memory, and getPassword reads them.
 */
package com.lorretra.xysdk.tools;

import android.text.TextUtils;

import com.lorretra.xysdk.bean.AccountInfo;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.utils.BindTipsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountStore {
    public static String accountLoginType = "account";
    public static String qqLoginType = "qq";
    public static String wxLoginType = "wx_qr";
    public static String defaultLoginType = accountLoginType;
    /**
     * In-memory only and starts as the account type; setThirdPartyLoginType changes it, and
     * isAccountLogin and getPassword read it.
     */
    private static String loginType = accountLoginType;
    /**
     * Kept in memory for the session and separate from the per-type entries saved by
     * setThirdPartyToken; getPassword prefers it when it is not blank.
     */
    public static String thirdPartyToken = "";
    public static String thirdPartyOpenId = "";
    
    /**
     * Blanks the saved token and open-id entries of both third-party types but leaves the
     * in-memory fields, which resetThirdPartyInfo clears.
     */
    public static void clearAllThirdPartyInfo() {
    	setThirdPartyToken(qqLoginType,"");
    	setThirdPartyOpenId(qqLoginType,"");
    	
    	setThirdPartyToken(wxLoginType,"");
    	setThirdPartyOpenId(wxLoginType,"");
    }
    
    /**
     * -1 marks no auto-login type; the setters below use 0 for account, 1 for qq and 2 for wx_qr.
     */
    public static void clearAutoLogin() {
    	setAutoLoginType(-1);
    	setAutoLogin(false);
    }
    
    /**
     * clear-pwd re-save
     */
    public static void encryptPassWord() {
    	// Migrates slots that still hold a plaintext password. Each is hashed with
    	// FunctionHelper.get32MD5Str into the password key, and only then is the plaintext
    	// removed, so an interruption never loses the only copy. A count of zero or less returns
    	// at once.
    	int count = getLoginAccountCount();
    	if(count <= 0) {
    		return;
    	}
    	for(int i = 1;i<=count;i++) {
    		String clearPwd = getCleartext(i);
    		if(!TextUtils.isEmpty(clearPwd)) {
    			String encryptPwd = FunctionHelper.get32MD5Str(clearPwd);
    			setPassword(encryptPwd, i);
    			removeCleartext(i);
    		}
    	}
    }
    
    public static List<AccountInfo> getAccountOrder() {
    	List<AccountInfo> accountList = new ArrayList<AccountInfo>();
    	// Reads slots 0 through the count inclusive and keeps, in slot order, only those that
    	// isValid accepts.
    	for(int i = 0;i<=getLoginAccountCount();i++) {
    	AccountInfo account = getInfo(i);
    		if(account.isValid()) {
    		accountList.add(account);
    	}
    	}
    	return accountList;
    }

    public static int getAutoLoginType() {
    	return BindTipsUtils.getInt(XySdkConfig.currentActivity, "XYSDKUser", "autoLoginType", -1);
    }
    
    public static String getCleartext(int number) {
    	return BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", "RMUserPassWord"+number, "");
    }
    
    public static String getFirstName() {
    	// Slot 1 holds the latest saved account, because setAccountOrder always writes the new
    	// entry there.
    	return getInfo(1).getName();
    }
    
    public static String getFirstPassword() {
    	return getInfo(1).getPassword();
    }
    /**
     * default location is /sdcard/back.xml
     */
    public static List<AccountInfo> getGlobalAccount() {
    	// Reads the same fixed external-storage file that setGlobalAccount writes.
    	return FunctionHelper.checkFile("/sdcard/back.xml");
    }
    /**
     * Builds a fresh object from the slot's name and password keys, passing "" as the default for
     * both.
     */
    public static AccountInfo getInfo(int number) {
    	AccountInfo account = new AccountInfo();
    	account.setName(BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", "RMUserName"+number, ""));
    	account.setPassword(BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", "UserPassWordM"+number, ""));
    	return account;
    }
    public static String getLastLoginUserName() {
    	return BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", "last_login_username", "");
    }
    
    public static int getLoginAccountCount() {
    	// Stored as text with "0" as the default; unparseable text is logged and counts as zero,
    	// so loops up to the count do nothing.
    	String countText = BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", "LoginAccountCount","0");
    	int count = 0;
    	try {
    		count = Integer.parseInt(countText);
    	}catch(NumberFormatException e) {
    		e.printStackTrace();
    	}
    	return count;
    }
    
    public static String getPassword() {
    	// A blank or whitespace-only token falls through to slot 1's password. Example: loginType
    	// "qq" with token "abc" returns "qqtoken_abc"; with loginType "account" the token is
    	// ignored.
    	if(!TextUtils.isEmpty(thirdPartyToken.trim())) {
    		if(loginType.equals(qqLoginType)) {
    			return "qqtoken_" + thirdPartyToken;
    		}else if(loginType.equals(wxLoginType)||loginType.equals(wxLoginType)) {
    			return "wxtoken_" + thirdPartyToken;
    		}
    	}
		return getFirstPassword();
	}
    
    public static String getQuickPassword(String username) {
    	return BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", username, "");
    }
    
    public static String getThirdPartyLoginType(int type) {
    	if(1 == type) {
    		return qqLoginType;
    	}else if(2==type) {
    		return wxLoginType;
    	}else {
    		return accountLoginType;
    	}
    }
    
    public static String getThirdPartyOpenId(int type) {
    	// Types other than 1 and 2 leave the prefix empty, so the lookup uses the bare "_openid"
    	// key. getThirdPartyLoginType instead falls back to the account type for such values.
    	String loginType = "";
    	if(1 == type) {
    		loginType = qqLoginType;
    	}else if(2 == type) {
    		loginType = wxLoginType;
    	}
    	return getThirdPartyOpenId(loginType);
    }
    
    public static String getThirdPartyOpenId(String loginType) {
    	String openIdUsername = loginType + "_openid";
    	return BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", openIdUsername, "");
    }
    
    public static String getThirdPartyToken(int type) {
    	// Same mapping as getThirdPartyOpenId(int): any other type reads the bare "_token" key.
    	String loginType = "";
    	if(1 == type) {
    		loginType = qqLoginType;
    	}else if(2 == type) {
    		loginType = wxLoginType;
    	}
    	return getThirdPartyToken(loginType);
    }
    
    public static String getThirdPartyToken(String loginType) {
    	String tokenUsername = loginType + "_token";
    	return BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", tokenUsername, "");
    }
    
    public static boolean isAccountLogin() {
    	return accountLoginType.equals(loginType);
    }
    
    public static boolean isAutoLogin() {
    	// Stored as "1" or "0"; any value other than "1", including a missing one, reads as off.
    	return "1".equals(BindTipsUtils.getString(XySdkConfig.currentActivity, "XYSDKUser", "IsAutoLogin", "0"));
    }
    
    public static boolean isThirdPartyLogin(String loginType) {
    	return (qqLoginType.equals(loginType)||wxLoginType.equals(loginType));
    }
    
    public static void removeCleartext(int number) {
    	BindTipsUtils.remove(XySdkConfig.currentActivity, "XYSDKUser", "RMUserPassWord"+number);
    }
    
    public static void removeInfo(int number) {
    	// Clears one slot's name and password keys but leaves its plaintext entry and the count
    	// unchanged.
    	BindTipsUtils.remove(XySdkConfig.currentActivity, "XYSDKUser", "UserPassWordM"+number);
    	BindTipsUtils.remove(XySdkConfig.currentActivity, "XYSDKUser", "RMUserName"+number);
    }
    
    /**
     * remove the account by name, the others keep their order
     */
    public static void removeAccount(String name) {
    	// Compacts the remaining accounts into slots 1..kept in their old order, then clears the
    	// leftover slots up to the old count. Example: with slots A, B, C, removing B puts A in
    	// slot 1 and C in slot 2, clears slot 3 and sets the count to 2. Every entry with the
    	// matching name is dropped.
    	List<AccountInfo> accountList = getAccountOrder();
    	int count = getLoginAccountCount();
    	int kept = 0;
    	for (AccountInfo account : accountList) {
    		if (!account.getName().equals(name)) {
    			setInfo(account, ++kept);
    		}
    	}
    	for (int i = kept + 1; i <= count; i++) {
    		removeInfo(i);
    	}
    	setLoginAccountCount(kept);
    }

    public static void resetThirdPartyInfo() {
        setThirdPartyLoginType(accountLoginType);
        setThirdPartyLoginTokenAndOpenId("", "");
    }

    public static void setAccountAutoLogin() {
        setAutoLoginType(0);
        setAutoLogin(true);
    }
    
    public static void setAccountOrder(String name ,String passwd) {
    	// An empty name saves nothing.
    	if(TextUtils.isEmpty(name))return;
    	// Puts the account in slot 1 and shifts the others down in their old order, dropping any
    	// other slot with the same name. Example: A, B, C, D, E followed by C gives C, A, B, D, E;
    	// a new F gives F, A, B, C, D.
    	List<AccountInfo> accountList = new ArrayList<AccountInfo>();
    	AccountInfo newAccount = new AccountInfo(name, passwd);
    	accountList.add(newAccount);
    	// The count is re-read on each pass, but no slot is written until this loop ends, so every
    	// old slot is read before any is overwritten.
    	for(int i = 1;i<=getLoginAccountCount();i++) {
    		AccountInfo account = getInfo(i);
    		if(!name.equals(account.getName())) {
    			accountList.add(account);
    		}
    	}
        // At most five accounts are kept; entries past the fifth are not written and fall outside
        // the new count.
        int count = Math.min(accountList.size(), 5);
        for (int i = 0; i < count; i++) {
        	AccountInfo account = accountList.get(i);
           setInfo(account, i + 1);
        }
        setLoginAccountCount(count);
    }
    
    public static void setAutoLogin(boolean isAutoLogin) {
    	String autoLogin = "0";
    	if(isAutoLogin)autoLogin = "1";
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", "IsAutoLogin", autoLogin);
    }
    
    private static void setAutoLoginType(int type) {
    	BindTipsUtils.setInt(XySdkConfig.currentActivity, "XYSDKUser", "autoLoginType", type);
    }
    
    public static void setGlobalAccount(List<AccountInfo> list) {
    	// Writes to a fixed external-storage path; any exception is logged and swallowed, so
    	// callers get no failure signal.
    	File file = new File("/sdcard/back.xml");
    	try {
			FunctionHelper.backUpXml(file, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static void setInfo(AccountInfo account,int number) {
    	// A null account writes nothing.
    	if(account == null)return;
    	setInfo(account.getName(), account.getPassword(), number);
    }
    
    public static void setInfo(String name,String password,int number) {
    	setName(name, number);
    	setPassword(password, number);
    	
    }
    
    public static void setLastLoginUserName(String name) {
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", "last_login_username", name);
    }
    
    public static void setLoginAccountCount(int count) {
    	// Saved as text to match the string parse in getLoginAccountCount.
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", "LoginAccountCount",count+"");
    }
    
    public static void setName(String name,int number) {
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", "RMUserName"+number, name);
    }
    
    public static void setPassword(String password,int number) {
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", "UserPassWordM"+number, password);
    }
    
    public static void setQQAutoLogin() {
        setAutoLoginType(1);
        setAutoLogin(true);
    }
    
    public static void setQuickPassword(String username,String password) {
    	// The username itself is the key within the group, so each username has a single
    	// quick-password entry.
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", username, password);
    }
    
    public static void setThirdPartyLoginTokenAndOpenId(String token, String openId)  {
        // Updates only the in-memory values; nothing is persisted.
        AccountStore.thirdPartyToken = token;
        AccountStore.thirdPartyOpenId = openId;
    }

    public static void setThirdPartyLoginType(String type) {
        loginType = type;
    }
    
    public static void setThirdPartyOpenId(String loginType,String openId) {
    	String openIdUsername = loginType + "_openid";
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", openIdUsername, openId);
    	
    }
    
    public static void setThirdPartyToken(String loginType,String token) {
    	String tokenUsername = loginType + "_token";
    	BindTipsUtils.setString(XySdkConfig.currentActivity, "XYSDKUser", tokenUsername, token);
    	
    }
    
	public static void setWXAutoLogin() {
		setAutoLoginType(2);
		setAutoLogin(true);
	}
	
}
