/*
 * Requests payment orders from the payment server for a chosen channel and reports each outcome to
 * the caller's Handler as a Message whose what code names the result. doPay maps a backend type
 * number to a channel, records it in XySdkConfig.payChannel for some types, and dispatches to one
 * request path. doQrPay, doWxH5Pay, doXypay and doXYPay each post on their own new thread, while
 * doMobilePay runs through this AsyncTask: doInBackground posts and onPostExecute parses on the UI
 * thread. On their plain success path all but doXYPay store the returned order number in
 * XySdkConfig.lastOrderId, and doXYPay clears it.
 */
package com.lorretra.xysdk.tools;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.config.XySdkConfig;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付信息的异步任务 PaymentTask
 */
public class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {

	//调用者的消息 handler
	private Handler callerMsgHandler;
	
	/**
	 * Channel names sent to the server in the request and, for some doPay types, copied into
	 * XySdkConfig.payChannel.
	 */
	public static final String CHANNEL_ALIPAY = "ali_pay";
	public static final String CHANNEL_WECHAT = "wx_pay";
	public static final String CHANNEL_XY = "xypay";
	public static final String CHANNEL_XYPAY = "xypay";
	public static final String CHANNEL_QPAY = "qpay";
	public static final String CHANNEL_BFB = "bfb";
	public static final String CHANNEL_UPACP = "upacp";
	
	public static final String CHANNEL_WECHAT_QR = "wx_pub_qr";
	public static final String CHANNEL_ALIPAY_QR = "alipay_qr";
    public static final String CHANNEL_QR = "qr_pay";

	/**
	 * The handler receives every result and error code from all paths, so it must stay valid until
	 * the request finishes.
	 */
	public PaymentTask(Handler handler){
		this.callerMsgHandler = handler;
	}

	// 校验返回数据的签名，签名正确时按自定义渠道处理
	private boolean checkCustomPayChannel(String response){
        // Returns false for any response that fails to parse or lacks data, sign or orderno, so
        // plain error replies fall through to the rc checks in the callers.
        try {
            org.json.JSONObject obj = new org.json.JSONObject(response);
            // The data field holds a JSON object encoded as a string, so it is parsed a second
            // time.
            String data = obj.getString("data");
            org.json.JSONObject objData = new org.json.JSONObject(data);
            String sign = objData.getString("sign");
            if (!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(objData.getString("orderno"))) {
                // The sign is removed before hashing because the signature covers the other fields
                // only; the MD5 of that JSON text plus the app secret must equal the sign.
                objData.remove("sign");
                String strMd5 = FunctionHelper.get32MD5Str(objData.toString() + XySdkConfig.gameParamInfo.getAppsecret());
                return strMd5.equals(sign);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
	/**
	 * 通过后台指示类型后选择支付
	 */
	public void doPay(int type, final PaymentInfo paymentInfo, String strDiscountTicketId){
		// A non-empty custom app id on the payment wins over the configured game app id, for
		// example "" falls back to gameParamInfo.getAppid().
		doPay(type, paymentInfo,
                !TextUtils.isEmpty(paymentInfo.getCustomAppId()) ?
                paymentInfo.getCustomAppId() : XySdkConfig.gameParamInfo.getAppid(), strDiscountTicketId);
	}
	public void doPay(int type, final PaymentInfo paymentInfo) {
		// "0" is passed as the discount ticket id when the caller has none.
		doPay(type, paymentInfo, "0");
	}

	/**
	 * 通过后台指示类型后选择支付
	 */
	public void doPay(int type, final PaymentInfo paymentInfo, String strAppid, String strDiscountTicketId){
		// Types 4 and 5 leave XySdkConfig.payChannel unchanged, and a type with no case sends
		// nothing to the handler. Type 0 ignores strAppid and the ticket id because doXypay uses
		// the defaults.
		switch (type) {
        //官方支付
        case 0:
            XySdkConfig.payChannel = CHANNEL_XYPAY;
            doXypay(CHANNEL_XYPAY, paymentInfo);
            break;
        //支付宝支付
        case 1:
            XySdkConfig.payChannel = CHANNEL_ALIPAY;
			doWxH5Pay(CHANNEL_ALIPAY, paymentInfo, strAppid, strDiscountTicketId);
            break;
        //微信支付
        case 3:
            XySdkConfig.payChannel = CHANNEL_WECHAT;
            doWxH5Pay(CHANNEL_WECHAT, paymentInfo, strAppid, strDiscountTicketId);
            break;
		//微信扫码
		case 4:
			doQrPay(CHANNEL_WECHAT_QR, paymentInfo, strAppid, strDiscountTicketId);
			break;
		//银联支付
		case 5:
			doMobilePay(CHANNEL_UPACP, paymentInfo, strAppid, strDiscountTicketId);
			break;

		//通用二维码
		case 6:
			XySdkConfig.payChannel = CHANNEL_QR;
			doQrPay(CHANNEL_QR, paymentInfo, strAppid, strDiscountTicketId);
			break;
        }
	}

	/**
	 * 将paymentInfo发送到服务端，获取charge信息
	 */
	public void doMobilePay(String strChannel, PaymentInfo paymentInfo){
		// Uses the configured app id and ticket id "0".
		this.doMobilePay(strChannel, paymentInfo, XySdkConfig.gameParamInfo.getAppid(), "0");
	}
	/**
	 * 将paymentInfo发送到服务端，获取charge信息
	 */
	public void doMobilePay(String strChannel, PaymentInfo paymentInfo, String strAppid  ,String strDiscountTicketId){
		// execute can be called once per AsyncTask instance, so each mobile payment needs a new
		// PaymentTask.
		PaymentRequest multiPayReq  = PaymentRequest.initPaymentRequest(strChannel, paymentInfo, strAppid  , strDiscountTicketId);
		this.execute(multiPayReq);
	}
	
	
	/**
	 * 服务端支付(扫码)
	 */
	public void doQrPay(String strChannel, PaymentInfo preparepayInfo){
		this.doQrPay(strChannel, preparepayInfo, XySdkConfig.gameParamInfo.getAppid(), "0");
	}
	
	
	/**
	 * 服务端支付(扫码)
	 */
	public void doQrPay(final String strChannel, final PaymentInfo preparepayInfo, final String strAppid, final String strDiscountTicketId){
		// Runs on its own thread so the network call stays off the caller's thread, and results
		// come back through Handler.sendMessage.
		new Thread(new Runnable() {
            @Override
            public void run() {
            	PaymentRequest multiPayReq = PaymentRequest.initPaymentRequest(strChannel, preparepayInfo, strAppid, strDiscountTicketId);
            			
                String response = null;
            		try {
            			// Unlike the other thread paths, this one posts through requestHttp with a
            			// URI built from payUrl.
            			response = HttpUtils.requestHttp(new URI(XySdkConfig.payUrl), multiPayReq.getJsonData());
            			// A correctly signed reply is handed over as the raw data string with code
            			// 2030 and skips the rc checks and the lastOrderId update.
            			if (checkCustomPayChannel(response)) {
                            Message msg = callerMsgHandler.obtainMessage();
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            String data = obj.getString("data");
                            msg.obj = data;
                            msg.what = 2030;
                            callerMsgHandler.sendMessage(msg);
                            return;
                        }
                		org.json.JSONObject obj = new JSONObject(response);
                		Message msg = callerMsgHandler.obtainMessage();
	                	// optInt yields 0 when rc is absent, so replies without rc go on to the
	                	// success parsing.
	                	int rc = obj.optInt("rc");
	                	// rc 3 carries a server message, which goes out with code 2029; for
	                	// example {"rc":3,"msg":"x"} fails the sign check and sends 2029 with "x".
	                	if (rc==3){
	                		String strError = obj.optString("msg");
	  	                	msg.what = 2029;
	              			msg.obj = strError;
	          				callerMsgHandler.sendMessage(msg);
	          				return;
	          			}else if (rc == -18) {
                              msg.what = -18;
	          				callerMsgHandler.sendMessage(msg);
	          				return;
	          			}
	                	
                     	// The response is parsed again only to read data, which is itself a JSON
                     	// string.
                     	org.json.JSONObject objData = new JSONObject(response);
                     	String strData = objData.getString("data");
                     	org.json.JSONObject data = new org.json.JSONObject(strData);
                     	String orderno = data.getString("orderno");
                	    	XySdkConfig.lastOrderId = orderno;
                	   // The QR path returns only the code field as the payment address, with code
                	   // 22001.
                	   String strPayUrl = data.getString("code");
                	   msg.what = 22001;
      	           msg.obj = strPayUrl;
      	           callerMsgHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The comparison includes the leading space, and a response of exactly
                        // that text is reported as 3030; any other failure, including a null
                        // response, becomes 3001.
                        if (null != response && response.equals(" discount ticket error")){
                        		callerMsgHandler.sendEmptyMessage(3030);
                        	}else{
             	        	   callerMsgHandler.sendEmptyMessage(3001);
             	           }
                    }
            }
        }).start();
	}
	
	
	
	/**
	 * 服务端支付(h5)
	 */
	public void doWxH5Pay(String strChannel, PaymentInfo preparepayInfo){
		// Uses the configured app id and ticket id "0".
		this.doWxH5Pay(strChannel, preparepayInfo, XySdkConfig.gameParamInfo.getAppid(), "0");
	}
	
	
	/**
	 * 服务端支付(h5)
	 */
	public void doWxH5Pay(final String strChannel, final PaymentInfo preparepayInfo, final String strAppid, final String strDiscountTicketId){
		new Thread(new Runnable() {
            @Override
            public void run() {
            	PaymentRequest multiPayReq  = PaymentRequest.initPaymentRequest(strChannel, preparepayInfo, strAppid, strDiscountTicketId);
            	
                String response = null;
            		try {
            			// Posts through postJson, whereas doQrPay uses requestHttp.
            			response = HttpUtils.postJson(XySdkConfig.payUrl, multiPayReq.getJsonData());
                        if (checkCustomPayChannel(response)) {
                            Message msg = callerMsgHandler.obtainMessage();
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            String data = obj.getString("data");
                            msg.obj = data;
                            msg.what = 2030;
                            callerMsgHandler.sendMessage(msg);
                            return;
                        }
                		org.json.JSONObject obj = new JSONObject(response);
                		Message msg = callerMsgHandler.obtainMessage();
	                	int rc = obj.optInt("rc");
	                	if (rc==3){
	                		String strError = obj.optString("msg");
	  	                	msg.what = 2029;
	              			msg.obj = strError;
	          				callerMsgHandler.sendMessage(msg);
	          				return;
	          			}else if (rc == -18) {
                              msg.what = -18;
	          				callerMsgHandler.sendMessage(msg);
	          				return;
	          			}
	                	
                     	org.json.JSONObject objData = new JSONObject(response);
                     	String strData = objData.getString("data");
						org.json.JSONObject data = new org.json.JSONObject(strData);
						String orderno = data.getString("orderno");
						XySdkConfig.lastOrderId = orderno;
						// Unlike the QR path, the whole data object goes to the handler with code
						// 1989.
						msg.what = 1989;
						msg.obj = data.toString();
						callerMsgHandler.sendMessage(msg);

                    } catch (Exception e) {
                        e.printStackTrace();
                	   // Same failure split as doQrPay: the exact " discount ticket error" text
                	   // maps to 3030, everything else to 3001.
                	   if (null != response && response.equals(" discount ticket error")){
                   		callerMsgHandler.sendEmptyMessage(3030);
                   	}else{
        	        	   callerMsgHandler.sendEmptyMessage(3001);
        	           }
                    }
            }
        }).start();
	}


	/**
	 * Posts a separate request built by initXYPaymentRequest to xyPayUrl. Clearing lastOrderId
	 * first means a previous order number is never kept once this path starts.
	 */
	public void doXYPay(final PaymentInfo paymentInfo){
		XySdkConfig.lastOrderId = "";
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = callerMsgHandler.obtainMessage();
				try {
					String json = PaymentRequest.initXYPaymentRequest(paymentInfo);
					String response = HttpUtils.postJson(XySdkConfig.xyPayUrl, json);
					// A null or empty body is reported as 3001 before any JSON parsing.
					if (null == response || response.equals("")){
						callerMsgHandler.sendEmptyMessage(3001);
						return;
					}
					JSONObject obj = new JSONObject(response);
					// getInt throws when rc is missing, so that case lands in the catch and sends
					// 3003.
					int rc = obj.getInt("rc");
					// rc 5 maps to 3002 and any other non-zero rc to 3003; only rc 0 passes the
					// full response on with code 2003.
					if (rc == 5){
						callerMsgHandler.sendEmptyMessage(3002);
						return;
					}else if (rc !=0){
						callerMsgHandler.sendEmptyMessage(3003);
						return;
					}
					msg.obj = response;
					msg.what = 2003;
					callerMsgHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					callerMsgHandler.sendEmptyMessage(3003);
				}
			}
		}).start();

	}

	/**
	 * Always uses the configured app id and ticket id "0", skips the signature check and the rc 3
	 * branch, and returns the data string with code 2031.
	 */
	public void doXypay(final String strChannel, final PaymentInfo preparepayInfo){
	new Thread(new Runnable() {
		@Override
		public void run() {
			PaymentRequest multiPayReq  = PaymentRequest.initPaymentRequest(strChannel, preparepayInfo, XySdkConfig.gameParamInfo.getAppid(), "0");
			String response = null;
			try {
				response  = HttpUtils.postJson(XySdkConfig.payUrl, multiPayReq.getJsonData());
				org.json.JSONObject obj = new JSONObject(response);
				Message msg = callerMsgHandler.obtainMessage();
				// optInt yields 0 when rc is absent, so only an explicit -18 stops before the data
				// is read.
				int rc = obj.optInt("rc");
				 if (rc == -18) {
					msg.what = -18;
					callerMsgHandler.sendMessage(msg);
					return;
				}

				org.json.JSONObject objData = new JSONObject(response);
				String strData = objData.getString("data");
				org.json.JSONObject data = new org.json.JSONObject(strData);
				String orderno = data.getString("orderno");
				XySdkConfig.lastOrderId = orderno;

				msg.obj = strData;
				msg.what = 2031;
				callerMsgHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				if (null != response && response.equals(" discount ticket error")){
					callerMsgHandler.sendEmptyMessage(3030);
				}else{
					callerMsgHandler.sendEmptyMessage(3001);
				}
			}
		}
	}).

	start();

}


	@Override
	protected void onPreExecute() {
	}

	/**
	 * Runs on a background thread; only the first request passed to execute is used.
	 */
	@Override
	protected String doInBackground(PaymentRequest... paymentRequests) {
		String result = null;
		PaymentRequest paymentRequest = paymentRequests[0];
		// Serializes the whole PaymentRequest with Gson, whereas the thread paths send
		// getJsonData().
		String json = new Gson().toJson(paymentRequest);
		try {
			result =  HttpUtils.postJson(XySdkConfig.payUrl, json);
		}catch (Exception e) {
			e.printStackTrace();
			// cancel makes AsyncTask call onCancelled instead of onPostExecute, so 3001 is the
			// only message sent for a failed post.
			callerMsgHandler.sendEmptyMessage(3001);
            cancel(true);
		}
		return result;
	}


	/**
	 * 带里面错误提示获取
	 */
	@Override
	protected void onPostExecute(String result) {
        // Runs on the UI thread. Unlike the thread paths, a signed reply is passed on as the whole
        // result string, not just data.
        if (checkCustomPayChannel(result)) {
            Message msg = callerMsgHandler.obtainMessage();
            msg.obj = result;
            msg.what = 2030;
            callerMsgHandler.sendMessage(msg);
            return;
        }
		// 判断是否返回错误
		try {
			Message msg = callerMsgHandler.obtainMessage();
			JSONObject obj = new JSONObject(result);
			int rc = obj.optInt("rc");
			if (rc==3){
				String strError = obj.optString("msg");
				msg.what = 2029;
	  			msg.obj = strError;
				callerMsgHandler.sendMessage(msg);
				return;
			}else if (rc == -18) {
                msg.what = -18;
				callerMsgHandler.sendMessage(msg);
				return;
			}
			// This path reads the order number from the top-level id field rather than
			// data.orderno, and sends the whole result with code 2002.
			String orderno = obj.getString("id");
			XySdkConfig.lastOrderId = orderno;
			msg.what = 2002;
  			msg.obj = result;
			callerMsgHandler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
			// Only a JSONException reaches here; the exact " discount ticket error" text maps to
			// 3030 and anything else to 3001.
			if (null != result && result.equals(" discount ticket error")){
        		callerMsgHandler.sendEmptyMessage(3030);
        	}else{
	        	callerMsgHandler.sendEmptyMessage(3001);
           }
		}
	}

}
