/*
 * Groups the SDK's callback types. The main one is an abstract request callback that also records
 * the error state of a single request. The rest are small listener interfaces for tips closing,
 * account actions, phone binding, personal-center page switches and payment results. The request
 * callback starts in the success state, and only its setters move it into an error state.
 */
package com.lorretra.xysdk.config;

import android.text.TextUtils;

import com.lorretra.xysdk.ui.fragment.BaseFragment2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * SDK 内部使用的回调类型
 */
public class ApiCallbacks {

    /**
     * 服务器请求结果回调，同时记录本次请求的错误状态
     */
    public abstract static class ResultCallback<T> {
        /** 返回内容为空或不是 JSON：网络错误 */
        public static final int ERROR_JSON = 1;
        /** 返回内容无法解析为数据对象 */
        public static final int ERROR_ENTITY = 2;
        /** 请求过程中出现异常 */
        public static final int ERROR_EXCEPTION = 3;

        /**
         * Zero means no error, and isSuccess tests exactly that value, so an rc of 0 passed to
         * setRcError would read as success.
         */
        private int errorCode = 0;
        private String errorReason = "";

        public void onSuccess(T result) {
        }

        public void onFailure(int errorCode, String errorReason) {
        }

        /**
         * Accepts only text whose first JSON value is an object or an array. A bare number such as
         * "42", empty text or a parse exception all return false.
         */
        public boolean isJsonValid(String json) {
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            try {
                // nextValue reads only the first value, so any text after a complete object is not
                // examined.
                Object value = new JSONTokener(json).nextValue();
                return value instanceof JSONObject || value instanceof JSONArray;
            } catch (Exception e) {
                return false;
            }
        }

        public void setJsonError() {
            errorCode = ERROR_JSON;
            errorReason = "网络连接失败";
        }

        public void setEntityError() {
            errorCode = ERROR_ENTITY;
            errorReason = "数据解析失败";
        }

        /**
         * Stores the server rc itself as the error code, so a server rc of 1 to 3 shares its value
         * with the local ERROR constants; for rc 500 the reason becomes 服务器返回错误:500.
         */
        public void setRcError(int rc) {
            errorCode = rc;
            errorReason = "服务器返回错误:" + rc;
        }

        public void setException(String exception) {
            errorCode = ERROR_EXCEPTION;
            errorReason = exception;
        }

        public boolean isSuccess() {
            return errorCode == 0;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorReason() {
            return errorReason;
        }
    }

    /**
     * 提示框消失回调
     */
    public interface TipsFinishedListener {
        void onTipsFinished();
    }

    /**
     * 账号设置页面操作回调
     */
    public interface AccountListener {
        void onCancelAccount();

        void onRetrievePassword();
    }

    /**
     * 注销账号完成回调
     */
    public interface AccountExitListener {
        void onExitAccount();
    }

    /**
     * 更换 / 绑定手机成功回调
     */
    public interface ChangeSuccessListener2 {
        void onChangeSuccess();
    }

    /**
     * 个人中心页面切换
     */
    public interface FragmentChangeListener {
        void onFragmentShow(BaseFragment2 fragment);

        void onFragmentHide(BaseFragment2 fragment);

        void onFragmentCloseAll(BaseFragment2 fragment);
    }

    /**
     * 支付结果状态
     */
    public interface PayStateListener {
        void onSuccess();

        void onFailure();
    }
}
