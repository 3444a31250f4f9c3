/*
 * Shows the result screen after a payment or a recharge and fills it from shared static state in
 * XySdkConfig, ConfigConstants and PayConstants. onCreate picks a layout by orientation, binds
 * views in init, then asks the handler to render at once. Server calls receive the handler; its
 * message cases parse JSON replies into the shared state and then post message 1, which redraws
 * the whole screen from that state. onDestroy clears the rebate state and, for payments, reports
 * completion to the pay listener.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PayConstants;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.view.common.ToastUtils2;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessActivity extends Activity{
	private int orientation;
	private LinearLayout rechargeLayout;//充值布局
	private TextView  rebateMoney;//赠送逍遥币
	private TextView  expiryDate;//有效期
	private TextView  userPurse;//我的钱包
	private LinearLayout splitLine0;//分界线
	private LinearLayout splitLine2;//分界线
	private LinearLayout splitLine3;//分界线
	private TextView paySuccessTitle;
	private LinearLayout userPurseLayout;//我的钱包布局
	private LinearLayout  userRegisterOut;//按钮
	private LinearLayout  userNameLayout;//布局
	private LinearLayout  productNameLayout;//布局
	private LinearLayout  rechargeProductLayout;//布局
	private TextView  userName;
	private TextView  productName;//商品名称
	private TextView  productMoney;//总金额
	private DecimalFormat decimalFormat;
	private TextView  rechargeRebate;//充值赠送
	private TextView  xybRule;//逍遥币使用规则
	private TextView rechargeProductName;//充值套餐名称
	/**
	 * Intent extra "SuccessMode": "RechargeActivity" selects the recharge view and any other
	 * value, null included, the payment view; "PayActivity" also supplies the purse amount when
	 * there is no rebate.
	 */
	private String successMode;
	private LinearLayout paySuccessClose;//关闭按钮
	private LinearLayout couponsNotify;//优惠券通知
	private TextView couponsCount;//优惠券数量
	/**
	 * -1 until a count is known from the intent or the server; message 1 shows the coupon notice
	 * only for a positive value.
	 */
	private int ticketCount = -1;//礼券数量
	
	/**
	 * Binds every view by looking up its id name at runtime through ResourceUtils, so it must run
	 * after setContentView, and each name must exist in whichever layout was loaded or the field
	 * stays null. Both close buttons just finish the activity.
	 */
	public void init(){
		// Always two decimals with at least one integer digit: 6 gives "6.00", 0.5 gives "0.50".
		decimalFormat =new DecimalFormat("######0.00");
		paySuccessTitle =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_pay_success"));
		rebateMoney =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_rebate_money"));
		userPurse =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_userpurse"));
		expiryDate =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_expiry_date"));
		userName =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_name"));
		productName =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_product_name"));
		productMoney =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_product_money"));
		rechargeRebate =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_recharge_rebate"));
		xybRule =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_xyb_rule"));
		rechargeProductName =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_recharge_product_name"));
		splitLine3 =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_split_line3"));
		splitLine2 =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_split_line2"));
		splitLine0 =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_split_line0"));
		rechargeLayout =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_recharge_layout"));
		userPurseLayout =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_userpurse_layout"));
		userRegisterOut =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_register_out"));
		userNameLayout =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_name_layout"));
		productNameLayout =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_product_name_layout"));
		rechargeProductLayout =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_recharge_product_layout"));
		paySuccessClose =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_paysuccess_close"));
		couponsNotify =(LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_coupons_notify"));
		couponsCount =(TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_coupons_count"));

		userRegisterOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
            	finish();
            }
		});
		paySuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
            	finish();
            }
		});
		
		
	}	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this precedes the layout
		// choice.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		successMode = intent.getStringExtra("SuccessMode");
		/**获取屏幕方向**/
		orientation = getResources().getConfiguration().orientation;
		// Portrait uses the portrait layout; landscape and undefined both use the landscape one.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout","xysdk_pay_success_dialog_portrait"));
		}else if(orientation == Configuration.ORIENTATION_LANDSCAPE||orientation == Configuration.ORIENTATION_UNDEFINED) {
			setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout","xysdk_pay_success_dialog_landscape"));
		}
		init();
		// First render happens straight away from whatever state is already set, before any server
		// reply arrives.
		handler.sendEmptyMessage(1);
		// XYPAY payments carry the coupon count in the intent (0 if absent) and re-render with it;
		// recharges never get a coupon count; every other payment asks the server for it.
		if("XYPAY".equals(intent.getStringExtra("paytype"))||"RechargeActivity".equals(successMode)){
			if("XYPAY".equals(intent.getStringExtra("paytype"))){
				ticketCount = intent.getIntExtra("ticketCount", 0);
				handler.sendEmptyMessage(1);
			}
		}else{
			ServerApi.getCouponsForPay(handler);
		}
		ServerApi.getRebateResult(handler);//获取返利结果
		ServerApi.getAccountInfo(handler);
		// Raises the shared static refresh flags for account, orders, coupons and rebate now that
		// a payment has completed.
		ConfigConstants.needRefreshAccount = true;
		ConfigConstants.needRefreshOrders = true;
		ConfigConstants.needRefreshCoupons = true;
		ConfigConstants.needRefreshRebate = true;
	}
	
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	switch (msg.what) {
        	case 1:
        		// Amounts are in hundredths: a recharge of 1000 shows "10.00个逍遥币" in the product
        		// and purse rows, while the money row uses plain double text, "￥10.0".
        		if (successMode!=null&&"RechargeActivity".equals(successMode)){//充值成功提示
        			paySuccessTitle.setText("充值成功");
        			userNameLayout.setVisibility(View.GONE);
        			userPurseLayout.setVisibility(View.VISIBLE);
        			productNameLayout.setVisibility(View.GONE);
        			rechargeProductLayout.setVisibility(View.VISIBLE);
        			double productCount = XySdkConfig.lastPaymentInfo.getAmount()/100.0;//充值数量
        			rechargeProductName.setText(decimalFormat.format(productCount)+"个逍遥币");
        			splitLine3.setVisibility(View.VISIBLE);
        			splitLine0.setVisibility(View.GONE);
        			productMoney.setText("￥"+productCount);
        			userPurse.setText(decimalFormat.format(productCount)+"个逍遥币");
        		}else{//支付成功提示
        			userName.setText(XySdkConfig.pendingPayment.getRoleName());
        			productName.setText(XySdkConfig.pendingPayment.getProductName());
        			// With a coupon, a nonzero couponRate is a percentage (1000 at rate 80 gives
        			// 1000*0.8/100 = 8.0); a zero rate means the fixed couponDeduct in hundredths
        			// is subtracted (1000 minus 200 gives 8.0).
        			if (PayConstants.useCoupon) {
            			int discountRate = PayConstants.couponRate;
            			if (discountRate != 0) {//打折
                			productMoney.setText("￥ "+(XySdkConfig.pendingPayment.getAmount()*(discountRate/100.0)/100));
            			}else{//抵扣金额
            				productMoney.setText("￥ "+((XySdkConfig.pendingPayment.getAmount() - PayConstants.couponDeduct)/100.0));
            			}
            		} else {
            			productMoney.setText("￥"+(XySdkConfig.pendingPayment.getAmount()/100.0));
        			}
        		}
        		// No rebate: the rebate row is hidden and the purse shows the paid amount; a
        		// successMode other than the two known names leaves it at 0.00.
        		if (ConfigConstants.rebateAmount<=0){
        			splitLine2.setVisibility(View.GONE);
        			rechargeLayout.setVisibility(View.GONE);
        			double productCount =0.0;
        			if("RechargeActivity".equals(successMode)){//充值成功提示
        				productCount = XySdkConfig.lastPaymentInfo.getAmount()/100.0;//充值数量
        			}else if("PayActivity".equals(successMode)){
        				productCount = XySdkConfig.pendingPayment.getAmount()/100.0;//充值数量
        			}
        			userPurse.setText(decimalFormat.format(productCount)+"个逍遥币");
        		}else{
        			rechargeLayout.setVisibility(View.VISIBLE);
        			splitLine2.setVisibility(View.VISIBLE);
        			// A rebate of 150 shows as "1.50个逍遥币".
        			double rebateCount = ConfigConstants.rebateAmount/100.0;
        			rebateMoney.setText(decimalFormat.format(rebateCount)+"个逍遥币");
    				//显示等有效期
    				String expiryDateStr =ConfigConstants.expiryDate;
    				// An empty expiry string hides the date line; any other value is shown inside
    				// the brackets.
    				if (!"".equals(ConfigConstants.expiryDate)){
    					expiryDate.setVisibility(View.VISIBLE);
    					expiryDate.setText("(有效期至"+expiryDateStr+")");
    				}else{
    					expiryDate.setVisibility(View.GONE);
    				}
        			// Payment rebates only reveal the usage rule; recharge rebates set the purse
        			// to recharge plus rebate, e.g. (1000 + 150)/100 gives "11.50个逍遥币".
        			if("pay_rebate".equals(ConfigConstants.rebateType)){//支付返利
        				rechargeRebate.setText("支付返利");
    					xybRule.setVisibility(View.VISIBLE);
        			}else{//充值返利
        				rechargeRebate.setText("充值返利");
        				double rechargeCount = (XySdkConfig.lastPaymentInfo.getAmount()+ConfigConstants.rebateAmount)/100.0;//充值数量
            			userPurse.setText(decimalFormat.format(rechargeCount)+"个逍遥币");
        			}
        		}
        		if(ticketCount >0){//优惠券
        			couponsNotify.setVisibility(View.VISIBLE);
        			couponsCount.setText(""+ticketCount);
        		}
                break;
            case 2011://返利结果
                String rebateJson = (String) msg.obj;
				JSONObject rebateObj =null;
				// A parse failure still re-renders, using the rebate state already held.
				try {
					rebateObj = new JSONObject(rebateJson);
					ConfigConstants.handleRebateResult(rebateObj);
		            handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					//JSON解析失败,不处理
					handler.sendEmptyMessage(1);
				}
				break;
			case 2004://更新我的账户成功
                try {
                    String dataJson = (String) msg.obj;
                    JSONObject obj = new JSONObject(dataJson);
            		// The snapshots are taken before handleAccountInfoResult so the toast gets the
            		// difference across that call; read afterwards, both differences would always
            		// be zero.
            		int purseBefore = ConfigConstants.purseBefore;
            		int ticketBefore = ConfigConstants.ticketBefore;
                    ConfigConstants.handleAccountInfoResult(obj);
                    /**显示Toast**/
    				ToastUtils2.XYToast(PaySuccessActivity.this,"支付成功", (ConfigConstants.purseBefore-purseBefore), (ConfigConstants.ticketBefore-ticketBefore), ticketCount);
      			} catch (JSONException e) {
				}
				break;
			case 2028://获取优惠券数量
                try {
                    String dataJson = (String) msg.obj;
                    JSONObject obj = new JSONObject(dataJson);
                    // optInt yields 0 when "count" is absent, which keeps the coupon notice
                    // hidden.
                    ticketCount = obj.optInt("count");
                } catch (JSONException e) {
				}
				// Re-render runs even when the reply fails to parse.
				handler.sendEmptyMessage(1);
		        break;
			case 3012://重新刷新显示
				handler.sendEmptyMessage(1);
				break;
		    }
        }
	};
	@Override
	protected void onDestroy() {
		// The rebate fields are static and outlive this screen, so they are reset here; -1 sends
		// the next screen into the no-rebate branch of message 1.
		ConfigConstants.rebateAmount = -1;//本次返利已显示完
		ConfigConstants.rebateType = null;
		ConfigConstants.expiryDate = null;
		// Only payments report code 202 to payListener; recharges and a null mode report nothing.
		if (successMode!=null) {
	        if (!"RechargeActivity".equals(successMode)) {
	        	XySdkConfig.payListener.onPayFinished(202);
			}
		}
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes; repeats from holding the key and all other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
