package com.lorretra.xysdk.tools;

import android.util.Xml;

import com.lorretra.xysdk.bean.AccountInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 FunctionHelper.backUpXml 写出的账号备份：
 * &lt;users&gt;&lt;user&gt;&lt;name/&gt;&lt;password/&gt;&lt;/user&gt;…&lt;/users&gt;
 */
public class AccountXmlParser {

    public List<AccountInfo> parse(InputStream in) throws Exception {
        List<AccountInfo> accounts = new ArrayList<AccountInfo>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "utf-8");
        AccountInfo account = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("user".equals(tag)) {
                    account = new AccountInfo();
                } else if (account != null && "name".equals(tag)) {
                    account.setName(parser.nextText());
                } else if (account != null && "password".equals(tag)) {
                    account.setPassword(parser.nextText());
                }
            } else if (event == XmlPullParser.END_TAG && "user".equals(parser.getName()) && account != null) {
                accounts.add(account);
                account = null;
            }
            event = parser.next();
        }
        return accounts;
    }
}
