/*
 * Recharge screen that lets the user pick one of six preset amounts or type a custom one, choose a
 * pay channel from a grid, and start a payment. The amount is kept in fen (hundredths of a yuan)
 * in rechargeAmount and copied into a PaymentInfo that is also published as
 * XySdkConfig.lastPaymentInfo. Each tile click or typed change recomputes the coin count, the
 * rebate banner and the pay button state. PaymentTask and ServerApi are handed the activity's
 * Handler, whose message cases open the QR or H5 pages and refresh rebate data. Broadcasts can
 * close the screen or resume a pending payment, and onDestroy saves the amount so init can restore
 * it next time.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.bean.PayItem;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PayConstants;
import com.lorretra.xysdk.tools.PaymentTask;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.XySdkHttpUtils;
import com.lorretra.xysdk.ui.view.MyGridView;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.view.common.PayItemHolder;
import com.lorretra.xysdk.view.common.TouchUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

public class RechargeActivity extends Activity {
	/**
	 * Created during field initialisation, so it is bound to the main thread's looper; codes other
	 * than REFRESH and CLOSE_STATUS come from ServerApi and PaymentTask, which are given this
	 * handler.
	 */
	private Handler handler = handler();
	private final int REFRESH = 1;
	private final int CLOSE_STATUS = 3;

	/**
	 * Last rebate figure computed; both updateRebateInfo and updateCountView write it, so each
	 * call overwrites what the other left.
	 */
	double rebateAmount = 0;

	/**
	 * Request code for the H5 charge page opened on message 1989; onActivityResult reacts only to
	 * this code.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;

	// 六个金额选项
	private ArrayList<LinearLayout> view_list;

	/**
	 * Amount labels of the six tiles; text_list2 holds each tile's coin line and rebateList its
	 * rebate badge, all in the same order as view_list and countData.
	 */
	private ArrayList<TextView> text_list;

	private ArrayList<TextView> text_list2;

	private ArrayList<TextView> rebateList;

	// 到账逍遥币数量
	private TextView xysdk_recharge_coin;

	// 自定义充值金额
	private EditText xysdk_other_sum;

	// 可选充值金额（元）
	private String[] countData = { "20", "100", "300", "500", "1000", "2000" };

	private String category;
	private String parent;
	// 是否点击的是静态条目
	private boolean isClickIcon = true;

	// 本次充值金额
	private int rechargeAmount;

	/**
	 * One order description is reused for every attempt, and the same object is stored in
	 * XySdkConfig.lastPaymentInfo, so amount updates here are seen there too.
	 */
	private PaymentInfo paymentInfo;

	// 是否月首充
	private boolean isPrerogative = false;

	// 当前充值类型
	private String requestedRebateType;

	/**
	 * Channel code from the last pay click; the Handler reads it when a QR result arrives to
	 * choose the QR screen.
	 */
	private String currPayChannel;

	/**
	 * Built in init and dismissed in onDestroy; loading_dialog is shown while a payment is
	 * prepared and dismissed by the result messages and by onActivityResult.
	 */
	private HintDialog dialog_info;
	private HintDialog dialog_error;
	private HintDialog loading_dialog;
	private HintDialog loading_data;

	private LinearLayout pay_next;
	// 月首充特权信息
	LinearLayout monthInfoLayout;

	private ScrollView xysdk_recharge_main_ScrollView;

	private TextView adText;

	private ImageView xyMoreInfoImageView;

	private LinearLayout xysdk_ad_layout;
	/**
	 * A single receiver instance registered for three filters in setReceiver and unregistered once
	 * in onDestroy.
	 */
	private RechargActivityFinishBroad rechargActivityFinishBroad;

	// 数值格式化
	private DecimalFormat df = new DecimalFormat("######0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init must run first: it sets the content view, builds the dialogs and looks up
		// monthInfoLayout, which the branches below use.
		init();
		if (PayConstants.monthPrivilege) {
			isPrerogative = true;
			requestedRebateType = "month_recharge_privilege";

		} else {
			isPrerogative = false;
			requestedRebateType = "recharge_rebate";
		}

		// This check runs after the privilege check, so its rebate type and isPrerogative replace
		// the ones chosen above, and its category replaces the one init read from the intent.
		if (PayConstants.monthRecharge) {
			monthInfoLayout.setVisibility(View.VISIBLE);
			requestedRebateType = "month_recharge_privilege";
			category = "monthrecharge";
			isPrerogative = true;
		} else {
			monthInfoLayout.setVisibility(View.GONE);
			requestedRebateType = "recharge_rebate";
			category = "recharge";
			isPrerogative = false;
		}

		// Queues a refresh so the banner and tile labels are drawn from the current
		// ConfigConstants once layout is done; onResume queues another.
		handler.sendEmptyMessage(REFRESH);

	}

	public void init() {
		// The window feature has to be requested before setContentView, which is why it comes
		// first in init.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 获取当前画面方向
		int orientation = getResources().getConfiguration().orientation;

		Intent intent = this.getIntent();
		category = intent.getStringExtra("Category");

		parent = intent.getStringExtra("parent");
		StatisticsHelper.detailStatistics(this, "charge", parent);

		// The layout is picked once per creation from the current orientation; both layouts must
		// define every view id looked up below.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 加载竖屏布局
			setContentView(ResourceUtils.getIdByName(getApplicationContext(),
					"layout", "xysdk_recharge_dialog_portrait"));
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 加载横屏布局
			setContentView(ResourceUtils.getIdByName(getApplicationContext(),
					"layout", "xysdk_recharge_dialog_landscape"));
		}

		// 初始化支付方式数据
		initPayList();
		MyGridView payList = (MyGridView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_pay_way_list"));
		// The adapter, checkPayWay and getPayWay all read the same payWayList, so a tap in the
		// grid changes which channel the pay button uses.
		final PayItemAdapter adapter = new PayItemAdapter(
				RechargeActivity.this, payWayList);
		// The callback is empty, so choosing a channel only updates the checked flags; the pay
		// button state is recomputed on the next amount change.
		adapter.setItemClickListener(new GridViewItemClickListener() {
			@Override
			public void click(int position) {
			}
		});
		payList.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		final LinearLayout more_ways = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_pay_more_ways"));
		// With more than four channels the grid starts collapsed to four (see PayItemAdapter) and
		// this row expands it once, then hides itself; its width is two thirds of the screen, e.g.
		// 720 px on a 1080 px display.
		if (payWayList.size() > 4) {
			more_ways.setVisibility(View.VISIBLE);
			int width = getResources().getDisplayMetrics().widthPixels;
			more_ways.getLayoutParams().width = width * 2 / 3;
			more_ways.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					adapter.setHaveHide();
					more_ways.setVisibility(View.GONE);
				}
			});
		} else {
			more_ways.setVisibility(View.GONE);
		}

		this.setReceiver();
		// With the "######0.00" pattern every amount prints with two decimals, e.g. 1234 fen /
		// 100.0 gives "12.34".
		df.setRoundingMode(RoundingMode.HALF_DOWN);

		view_list = new ArrayList<LinearLayout>();
		text_list = new ArrayList<TextView>();
		text_list2 = new ArrayList<TextView>();
		rebateList = new ArrayList<TextView>();

		dialog_info = new HintDialog(RechargeActivity.this,
				"XYSDKHintDialog");
		dialog_error = new HintDialog(RechargeActivity.this,
				"XYSDKHintDialog");
		loading_dialog = new HintDialog(RechargeActivity.this,
				"XYSDKHintDialog");
		loading_data = new HintDialog(RechargeActivity.this,
				"XYSDKHintDialogTransparent");

		// The custom info set below is written again from requestedRebateType in pay_btn at click
		// time.
		paymentInfo = new PaymentInfo();
		paymentInfo.setProductName("逍遥币充值");
		paymentInfo.setTradeno("开发者自定义外部订单号");
		paymentInfo.setCustomInfo(requestedRebateType);
		paymentInfo.setProductBody("逍遥币充值");
		paymentInfo.setBalance(0);
		paymentInfo.setRoleId("123456");
		paymentInfo.setServerId("123456789");
		paymentInfo.setServerName("逍遥专服");
		paymentInfo.setRoleLevel("10");
		paymentInfo.setRoleName("逍遥君");
		paymentInfo.setVipLevel("1");

		XySdkConfig.lastPaymentInfo = paymentInfo;

		LinearLayout back_btn = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_back_btn"));

		final LinearLayout v1 = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_linear1"));
		final LinearLayout v2 = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_linear2"));
		final LinearLayout v3 = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_linear3"));
		final LinearLayout v4 = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_linear4"));
		final LinearLayout v5 = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_linear5"));
		final LinearLayout v6 = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_linear6"));

		pay_next = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplicationContext(), "id", "xysdk_pay_next"));

		xysdk_recharge_main_ScrollView = (ScrollView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_recharge_main"));

		xysdk_recharge_coin = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_recharge_coin"));

		final TextView xysdk_sum_text_1 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_sum_text_1"));
		final TextView xysdk_sum_text_2 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_sum_text_2"));
		final TextView xysdk_sum_text_3 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_sum_text_3"));
		final TextView xysdk_sum_text_4 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_sum_text_4"));
		final TextView xysdk_sum_text_5 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_sum_text_5"));
		final TextView xysdk_sum_text_6 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_sum_text_6"));

		final TextView xysdk_text_1 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_text_1"));
		final TextView xysdk_text_2 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_text_2"));
		final TextView xysdk_text_3 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_text_3"));
		final TextView xysdk_text_4 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_text_4"));
		final TextView xysdk_text_5 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_text_5"));
		final TextView xysdk_text_6 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "xysdk_text_6"));

		final TextView rebateTextView1 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "rebateTextView1"));
		final TextView rebateTextView2 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "rebateTextView2"));
		final TextView rebateTextView3 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "rebateTextView3"));
		final TextView rebateTextView4 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "rebateTextView4"));
		final TextView rebateTextView5 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "rebateTextView5"));
		final TextView rebateTextView6 = (TextView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "rebateTextView6"));

		monthInfoLayout = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id", "monthInfoLayout"));

		xysdk_other_sum = (EditText) findViewById(ResourceUtils.getIdByName(
				getApplicationContext(), "id", "xysdk_other_sum"));

		adText = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplicationContext(), "id", "xysdk_ad"));

		xysdk_ad_layout = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xysdk_ad_layout"));


		xyMoreInfoImageView = (ImageView) findViewById(ResourceUtils
				.getIdByName(getApplicationContext(), "id",
						"xyMoreInfoImageView"));



		// The four lists are filled in tile order 1 to 6, so one index addresses a tile, its two
		// labels, its rebate badge and its countData entry.
		view_list.add(v1);
		view_list.add(v2);
		view_list.add(v3);
		view_list.add(v4);
		view_list.add(v5);
		view_list.add(v6);

		text_list.add(xysdk_sum_text_1);
		text_list.add(xysdk_sum_text_2);
		text_list.add(xysdk_sum_text_3);
		text_list.add(xysdk_sum_text_4);
		text_list.add(xysdk_sum_text_5);
		text_list.add(xysdk_sum_text_6);

		text_list2.add(xysdk_text_1);
		text_list2.add(xysdk_text_2);
		text_list2.add(xysdk_text_3);
		text_list2.add(xysdk_text_4);
		text_list2.add(xysdk_text_5);
		text_list2.add(xysdk_text_6);

		rebateList.add(rebateTextView1);
		rebateList.add(rebateTextView2);
		rebateList.add(rebateTextView3);
		rebateList.add(rebateTextView4);
		rebateList.add(rebateTextView5);
		rebateList.add(rebateTextView6);

		xysdk_other_sum.clearFocus();
		// Restores the amount saved by updateRechargeData; lastRechargeAmount must hold an integer
		// count of fen, e.g. "10000" shows "100.00个".
		rechargeAmount = Integer.parseInt(PayConstants.lastRechargeAmount);

		paymentInfo.setAmount(rechargeAmount);

		xysdk_recharge_coin.setText(df.format(rechargeAmount / 100.0) + "个");

		xysdk_other_sum.setText(PayConstants.lastOtherSum);

		// Focus goes to the scroll view and the edit box is made unfocusable so the keyboard does
		// not open on start; the box becomes focusable again only when touched.
		xysdk_recharge_main_ScrollView.setFocusable(true);
		xysdk_recharge_main_ScrollView.setFocusableInTouchMode(true);
		xysdk_recharge_main_ScrollView.requestFocus();
		xysdk_other_sum.setFocusable(false);
		xysdk_other_sum.setFocusableInTouchMode(false);

		// A tile is preselected only when no custom sum was saved and the restored amount equals a
		// preset in fen (countData times 100); any other amount leaves every tile unselected.
		if ("".equals(PayConstants.lastOtherSum)) {
			if (rechargeAmount == 2000) {
				v1.setSelected(true);
				xysdk_sum_text_1.setTextColor(Color.parseColor("#ffffff"));
				xysdk_text_1.setTextColor(Color.parseColor("#ffffff"));
			} else if (rechargeAmount == 10000) {
				v2.setSelected(true);
				xysdk_sum_text_2.setTextColor(Color.parseColor("#ffffff"));
				xysdk_text_2.setTextColor(Color.parseColor("#ffffff"));
			} else if (rechargeAmount == 30000) {
				v3.setSelected(true);
				xysdk_sum_text_3.setTextColor(Color.parseColor("#ffffff"));
				xysdk_text_3.setTextColor(Color.parseColor("#ffffff"));
			} else if (rechargeAmount == 50000) {
				v4.setSelected(true);
				xysdk_sum_text_4.setTextColor(Color.parseColor("#ffffff"));
				xysdk_text_4.setTextColor(Color.parseColor("#ffffff"));
			} else if (rechargeAmount == 100000) {
				v5.setSelected(true);
				xysdk_sum_text_5.setTextColor(Color.parseColor("#ffffff"));
				xysdk_text_5.setTextColor(Color.parseColor("#ffffff"));
			} else if (rechargeAmount == 200000) {
				v6.setSelected(true);
				xysdk_sum_text_6.setTextColor(Color.parseColor("#ffffff"));
				xysdk_text_6.setTextColor(Color.parseColor("#ffffff"));
			}
		}

		xysdk_other_sum.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				xysdk_other_sum.setFocusable(true);
				xysdk_other_sum.setFocusableInTouchMode(true);
				xysdk_other_sum.requestFocus();
				// Returning false lets the EditText still handle the touch, so the cursor and
				// keyboard work once focus is granted.
				return false;
			}
		});

		// Touching the scroll background or any tile hides the keyboard and pulls focus back to
		// the scroll view.
		setOnTouch(xysdk_recharge_main_ScrollView);

		pay_next.setOnClickListener(pay_btn);

		back_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				back();
			}
		});

		for (int i = 0; i < view_list.size(); i++) {
			setOnClick(view_list.get(i));
			setOnTouch(view_list.get(i));
		}

		xysdk_other_sum.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The watcher acts only after the user clicked the edit box; a tile click sets
				// isClickIcon to true before clearing the text, so that empty-text event returns
				// here and does not reset the tile's amount to 0.
				if (!isClickIcon) {
					for (int j = 0; j < view_list.size(); j++) {
						view_list.get(j).setSelected(false);
						text_list.get(j)
								.setTextColor(Color.parseColor("#333333"));
						text_list2.get(j).setTextColor(
								Color.parseColor("#333333"));
					}
				} else {
					return;
				}

				String str = s.toString();

				// Partial entries that are zero or that Double.valueOf could not parse ("" or ".")
				// count as 0 fen, which disables the pay button.
				if (str.equals("") || str.equals(".") || str.equals("0")
						|| str.equals("0.") || str.equals("0.0")
						|| str.equals("0.00")) {
					rechargeAmount = 0;
				} else {
					double inputSum = Double.valueOf(str);
					// Converts yuan to fen with rounding to absorb float error, e.g. "12.34"
					// becomes 1234; afterTextChanged keeps at most two decimals.
					rechargeAmount = (int) Math.round(inputSum * 100.00);
				}

				xysdk_recharge_coin.setText(df.format(rechargeAmount / 100.0) + "个");

				// The button is enabled for any positive amount with a checked channel; the 1.00
				// to 20000.00 range is checked later in pay_btn.
				if (rechargeAmount > 0 && checkPayWay()) {
					pay_next.setBackgroundResource(ResourceUtils.getIdByName(
							getApplicationContext(), "drawable",
							"xysdk_shape_green_solid"));
					pay_next.setOnClickListener(pay_btn);
					TouchUtils.setOnTouch(RechargeActivity.this, pay_next);
				} else {
					pay_next.setBackgroundResource(ResourceUtils.getIdByName(
							getApplicationContext(), "drawable",
							"xysdk_shape_green_solid_gray"));
					pay_next.setOnClickListener(null);
					pay_next.setOnTouchListener(null);
				}
				paymentInfo.setAmount(rechargeAmount);
				updateRebateInfo();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 小数点后最多保留两位
				String str = s.toString();
				int dotIndex = str.indexOf(".");
				// For "12.345", dotIndex is 2 and three digits follow, so the character at index 5
				// is deleted to give "12.34"; text with no dot or a dot at index 0 returns early.
				if (dotIndex <= 0) {
					return;
				}
				if (str.length() - dotIndex - 1 > 2) {
					s.delete(dotIndex + 3, dotIndex + 4);
				}
			}
		});

		// Switches the watcher on, so the next text changes deselect the tiles and set the amount
		// from the typed value.
		xysdk_other_sum.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isClickIcon = false;
			}
		});


		xyMoreInfoImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(RechargeActivity.this, RechargeInfoDialog.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Selects the clicked tile, deselects the others and maps its index to fen (index 0 gives
	 * 2000, i.e. 20 元 from countData[0] times 100), then refreshes the coin count, the rebate
	 * banner and the pay button.
	 */
	private void setOnClick(final LinearLayout view) {
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				isClickIcon = true;
				// isClickIcon is set true just before, so the watcher ignores this emptied text.
				xysdk_other_sum.setText("");
				for (int i = 0; i < view_list.size(); i++) {
					if (view_list.get(i) == view) {
						view_list.get(i).setSelected(true);
						text_list.get(i).setTextColor(Color.parseColor("#ffffff"));
						text_list2.get(i).setTextColor(Color.parseColor("#ffffff"));
						switch (i) {
							case 0:
								rechargeAmount = 2000;
								break;
							case 1:
								rechargeAmount = 10000;
								break;
							case 2:
								rechargeAmount = 30000;
								break;
							case 3:
								rechargeAmount = 50000;
								break;
							case 4:
								rechargeAmount = 100000;
								break;
							case 5:
								rechargeAmount = 200000;
								break;
							default:
								break;
						}
					} else {
						view_list.get(i).setSelected(false);
						text_list.get(i).setTextColor(Color.parseColor("#333333"));
						text_list2.get(i).setTextColor(Color.parseColor("#333333"));
					}
				}
				paymentInfo.setAmount(rechargeAmount);
				xysdk_recharge_coin.setText(df.format(rechargeAmount / 100.0) + "个");

				updateRebateInfo();

				// A preset amount is always positive, so only a checked channel decides the button
				// state here.
				if (checkPayWay()) {
					pay_next.setBackgroundResource(ResourceUtils.getIdByName(
							getApplicationContext(), "drawable",
							"xysdk_shape_green_solid"));
					pay_next.setOnClickListener(pay_btn);
					TouchUtils.setOnTouch(RechargeActivity.this, pay_next);
				} else {
					pay_next.setBackgroundResource(ResourceUtils.getIdByName(
							getApplicationContext(), "drawable",
							"xysdk_shape_green_solid_gray"));
					pay_next.setOnClickListener(null);
					pay_next.setOnTouchListener(null);
				}

			}
		});
	}

	/**
	 * Returns false so the view's own click and scroll handling still runs after the keyboard is
	 * hidden.
	 */
	private void setOnTouch(final View view) {
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				xysdk_recharge_main_ScrollView.setFocusable(true);
				xysdk_recharge_main_ScrollView.setFocusableInTouchMode(true);
				xysdk_recharge_main_ScrollView.requestFocus();
				return false;
			}
		});
	}

	/**
	 * 注册广播
	 */
	private void setReceiver() {
		// The same receiver is registered once per filter; the package-added filter needs the
		// "package" data scheme to match those broadcasts.
		rechargActivityFinishBroad = new RechargActivityFinishBroad();
		// 注册广播接收者
		IntentFilter filter = new IntentFilter(
				"XYSDK_RechargeActivity_Finish");
		registerReceiver(rechargActivityFinishBroad, filter);

		IntentFilter filterWxPay = new IntentFilter(
				"XYSDK_WXPAY_FINISH");
		registerReceiver(rechargActivityFinishBroad, filterWxPay);

		IntentFilter filterXyPay = new IntentFilter();
		filterXyPay.addAction(Intent.ACTION_PACKAGE_ADDED);
		filterXyPay.addDataScheme("package");
		registerReceiver(rechargActivityFinishBroad, filterXyPay);
	}

	private class RechargActivityFinishBroad extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Closing is queued as CLOSE_STATUS so back() runs from the Handler's message queue.
			if (action.equals("XYSDK_RechargeActivity_Finish")) {
				// 关闭该activity
				handler.sendEmptyMessage(CLOSE_STATUS);
			} else if (action.equals("XYSDK_WXPAY_FINISH")) {
				String userName = intent.getStringExtra("username");
				// Only a finish broadcast carrying the current XySdkConfig.userName opens the
				// success screen and closes this one.
				if (userName != null && userName.equals(XySdkConfig.userName)) {

					Intent successIntent = new Intent(RechargeActivity.this,
							PaySuccessActivity.class);
					successIntent.putExtra("SuccessMode", "RechargeActivity");
					successIntent.putExtra("paytype", "PAY");
					successIntent.putExtra("Category", category);
					startActivity(successIntent);

					back();
				}
			} else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
				// When the package "com.lorretra.xypay" is installed, the payment held in
				// XySdkConfig.pendingPayment is started again through XySdkConfig.wxPay.
				String packagename = intent.getData().getSchemeSpecificPart();
				if (packagename != null
						&& "com.lorretra.xypay"
								.equals(packagename)) {
					XySdkConfig.wxPay(RechargeActivity.this,
							XySdkConfig.pendingPayment);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled (repeat count 0) and goes through back(), so the
		// exit is logged before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Enter is consumed for both key-down and key-up and never reaches the edit box; it hides
		// the keyboard and moves focus to the scroll view instead.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			xysdk_recharge_main_ScrollView.setFocusable(true);
			xysdk_recharge_main_ScrollView.setFocusableInTouchMode(true);
			xysdk_recharge_main_ScrollView.requestFocus();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Every finish() in this class goes through here, so the "-charge" click statistic is recorded
	 * with the parent from the intent before the activity closes.
	 */
	private void back() {
		StatisticsHelper.clickStatistics(this, parent + "-charge", "98", "");
		finish();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering once removes this receiver from all three filters registered in
        // setReceiver.
        unregisterReceiver(rechargActivityFinishBroad);
        if (loading_dialog != null) {
            loading_dialog.dismiss();
        }
        if (dialog_info != null) {
            dialog_info.dismiss();
        }
        if (dialog_error != null) {
            dialog_error.dismiss();
        }
        if (loading_data != null) {
            loading_data.dismiss();
        }
        // Saves the amount and the custom text so the next RechargeActivity restores them in init;
        // the views can still be read here.
        updateRechargeData();
    }

	@Override
    protected void onResume() {
        // Refreshes, then asks ServerApi for level and rebate info when ConfigConstants reports it
        // stale; the replies arrive as messages 2010 and 2009, which trigger another refresh.
        handler.sendEmptyMessage(REFRESH);

        if (ConfigConstants.needUpdateLevelInfo())
            ServerApi.getLevelInfo(handler);
        if (ConfigConstants.needUpdateRebateInfo())
            ServerApi.getRechargeRebate(handler);
        super.onResume();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the H5 charge page; a result other than the four known strings shows no
        // tip, but the loading dialog is still dismissed and pay_btn attached again.
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
			String result = data.getExtras().getString("pay_result");
			data.getExtras().getString("error_msg");
			data.getExtras().getString("extra_msg");
			if ("success".equals(result)) {
				Intent successIntent = new Intent(RechargeActivity.this,
						PaySuccessActivity.class);
				successIntent.putExtra("SuccessMode", "RechargeActivity");
				successIntent.putExtra("paytype", "PAY");
				successIntent.putExtra("Category", category);
				startActivity(successIntent);

				back();
			} else if ("fail".equals(result)) {
				dialog_error.showDialogTimeout(3,
						"支付失败，请重新尝试", 1500L,
						new TipsFinishedListener() {
							@Override
							public void onTipsFinished() {
							}
						});
			} else if ("cancel".equals(result)) {
				dialog_info.showDialogTimeout(
						0,
						"取消支付",
						1500L, new TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                    }
                                });
			} else if ("invalid".equals(result)) {
				dialog_info.showDialogTimeout(
						0,
						"未安装支付插件",
						1500L, new TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                    }
                                });
			}
			loading_dialog.dismiss();
			pay_next.setOnClickListener(pay_btn);
		}
	}

	/**
	 * Logs the click, checks the amount range, shows the loading dialog, maps the checked
	 * channel's description to a channel code and hands paymentInfo to PaymentTask.
	 */
	View.OnClickListener pay_btn = new OnClickListener() {
		@Override
		public void onClick(View v) {
			StatisticsHelper.clickStatistics(RechargeActivity.this, parent
					+ "-charge", "14", "");

			paymentInfo.setCustomInfo(requestedRebateType);

			PaymentTask task = new PaymentTask(handler);
			// The valid range is 100 to 2000000 fen, i.e. 1.00 to 20000.00 元; a typed "0.5" gives
			// 50 fen and shows the range hint.
			if (rechargeAmount == 0 || rechargeAmount < 100 || rechargeAmount > 2000000) {
				dialog_info.showDialogTimeout(0, "请填选1~20000.00内的充值金额",
						1500L, new TipsFinishedListener() {
							@Override
							public void onTipsFinished() {
							}
						});
			} else {
				loading_dialog.showDialog(
						1,
						4, "正在转向支付页面");
				// With no checked channel or no description the loading dialog is closed and
				// nothing is sent.
				PayItem payWay = getPayWay();
				if (payWay == null || payWay.getDesc() == null) {
					loading_dialog.dismiss();
					return;
				}

				// Channels are matched by their display description; the two QR channels and
				// WeChat return after their own PaymentTask call, while Alipay, UnionPay, QQ and
				// Baidu fall through to doMobilePay.
				if (payWay.getDesc().equals("支付宝")) {
					currPayChannel = "ali_pay";
				} else if (payWay.getDesc().equals("银联手机支付")) {
					currPayChannel = "upacp";
				} else if (payWay.getDesc().equals("支付宝扫码支付")) {
					currPayChannel = "alipay_qr";
					task.doQrPay(currPayChannel, paymentInfo);
					return;
				} else if (payWay.getDesc().equals("微信扫码支付")) {
					currPayChannel = "wx_pub_qr";
					task.doQrPay(currPayChannel, paymentInfo);
					return;
				} else if (payWay.getDesc().equals("QQ钱包")) {
					currPayChannel = "qpay";
				} else if (payWay.getDesc().equals("百度钱包")) {
					currPayChannel = "bfb";
				} else if (payWay.getDesc().equals("微信支付")){
					currPayChannel = "wx_pay";
					task.doWxH5Pay(currPayChannel, paymentInfo);
					return;
				} else {
					return;
				}
				task.doMobilePay(currPayChannel, paymentInfo);
			}

		}
	};

	/**
	 * Chooses the banner text: the month-first-recharge rebate when rebateFlag is 0, isPrerogative
	 * is set and prerogativeRatio is positive, otherwise by ConfigConstants.rebateType, where null
	 * or "none" hides it, "random" shows the top percentage and "stage" computes the tier rebate.
	 * The banner shows only while XySdkConfig.isRechargeModeEnable() is true.
	 */
	private void updateRebateInfo() {
		int rebateFlag = ConfigConstants.rebateFlag;
		int visibility = View.VISIBLE;
		int prerogative = ConfigConstants.prerogativeRatio;// 专属特权比例
		if (rebateFlag == 0 && isPrerogative && prerogative > 0) {
			// The ratio is a percentage and the result is in coins: 10000 fen at 10 gives 10000 ×
			// 0.10 / 100 = 10.0, shown as "10.00个".
			rebateAmount = rechargeAmount * (prerogative / 100.0) / 100.0;
			adText.setText("月首充返利：" + df.format(rebateAmount) + "个");
		} else {
			String resType = ConfigConstants.rebateType;
			if (resType == null)
				visibility = View.GONE;
			else if ("none".equals(resType))
				visibility = View.GONE;
			else if ("random".equals(ConfigConstants.rebateType)) {
				adText.setText("( 返利逍遥币：最高" + ConfigConstants.maxRandomRebate + "%随机额外返利 )");
			} else if ("stage".equals(ConfigConstants.rebateType)) {
				rebateAmount = 0;
				ArrayList<Map<String, String>> rebateRules = ConfigConstants.rebateRules;
				// Scans tiers from the last index down and takes the first whose minmoney (in fen)
				// the amount reaches, so tiers must be in ascending minmoney order; with tiers
				// (10000, 5) and (50000, 10), 60000 fen picks the second and gives 60000 × 10 /
				// 10000 = 60.0 coins, and with no match the rebate stays 0.
				for (int i = rebateRules.size() - 1; i >= 0; i--) {
					if (rechargeAmount >= Integer.parseInt(rebateRules.get(i).get("minmoney"))) {
						int rechargeRebateRatio = Integer.parseInt(rebateRules.get(i).get("rebateratio"));
						rebateAmount = rechargeAmount * rechargeRebateRatio / 10000.0;
						rebateAmount = Math.floor(rebateAmount);
						break;
					}
				}
				adText.setText("( 返利逍遥币：" + df.format(rebateAmount) + "个 )");
			}
		}
		xysdk_ad_layout.setVisibility(
				XySdkConfig.isRechargeModeEnable() ? visibility
						: View.GONE);
	}

	/**
	 * Without rules every tile shows its plain amount and coins; with rules but recharge mode off
	 * only the badges are hidden and labels stay as they were; otherwise each tile gets the
	 * highest tier it reaches.
	 */
	private void updateCountView() {
		ArrayList<Map<String, String>> rebateRule = ConfigConstants.rebateRules;
		if (rebateRule == null) {
			for (int i = countData.length - 1; i >= 0; i--) {
				rebateList.get(i).setVisibility(View.GONE);
				text_list.get(i).setText(countData[i] + "元");
				text_list2.get(i).setText(
						"得" + countData[i] + "逍遥币");
			}
		} else {
			if (!XySdkConfig.isRechargeModeEnable()) {
				for (int i = countData.length - 1; i >= 0; i--) {
					rebateList.get(i).setVisibility(View.GONE);
				}
			} else {
				for (int i = countData.length - 1; i >= 0; i--) {
					// Walks down from the last tier until minmoney is at most the tile amount in
					// fen; -1 means no tier applies to this tile.
					int rule = rebateRule.size() - 1;// 该档金额够得上的最高一档返利
					while (rule >= 0 && Integer.parseInt(countData[i]) * 100 < Integer
							.parseInt(rebateRule.get(rule).get("minmoney"))) {
						rule--;
					}
					if (rule >= 0) {
						int rechargeRebateRatio = Integer.parseInt(rebateRule
								.get(rule).get("rebateratio"));

						// Integer arithmetic truncates: a 300 元 tile at 5 gives 300 × 100 × 5 /
						// 10000 = 15, and the coin line reads "得315.0逍遥币" because an int plus a
						// double prints one decimal; a 20 元 tile at 3 gives 0.
						rebateAmount = Integer.parseInt(countData[i])
								* 100
								* rechargeRebateRatio / 10000;
						text_list.get(i).setText(countData[i] + "元");
						rebateList.get(i).setVisibility(View.VISIBLE);
						rebateList.get(i).setText("返利" + rechargeRebateRatio + "%");
						text_list2.get(i).setText(
								"得" + (Integer.parseInt(countData[i]) + Double
										.parseDouble(df.format(rebateAmount)))
										+ "逍遥币");
					} else {
						rebateList.get(i).setVisibility(View.GONE);
						text_list.get(i).setText(countData[i] + "元");
						text_list2
								.get(i)
								.setText("得" + countData[i] + "逍遥币");
					}
				}

			}
		}
	}

	// 保存本次充值参数
	private void updateRechargeData() {
		// Stored in static PayConstants fields, which init reads back on the next creation.
		PayConstants.lastOtherSum = xysdk_other_sum.getText().toString();
		PayConstants.lastRechargeAmount = "" + rechargeAmount;
	}

	/**
	 * Runs on the main thread and routes refresh, close, server-data and payment-result messages;
	 * msg.obj is a String for the data and result codes.
	 */
	private Handler handler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Redraws the banner and the tiles from the current ConfigConstants.
				case REFRESH:
					updateRebateInfo();
					updateCountView();
					break;
				case CLOSE_STATUS:
					back();
					break;
				case 2010:
					// Parses the level info JSON into ConfigConstants; a parse error is only
					// printed and the refresh below still runs.
					try {
						String levelInfoStr = (String) msg.obj;
						ConfigConstants
								.handleLevelInfoResult(new JSONObject(
										levelInfoStr));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					handler.sendEmptyMessage(REFRESH);
					break;
				case 2009:
					try {
						String rebateInfoStr = (String) msg.obj;
						ConfigConstants
								.handleRebateInfoResult(new JSONObject(
										rebateInfoStr));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					handler.sendEmptyMessage(REFRESH);
					break;
				// Error reply: shows the message text, or a default network-failure text when it
				// is empty, then refreshes.
				case 2029:
					loading_dialog.dismiss();
					String error = (String) msg.obj;
					if (TextUtils.isEmpty(error)) {
						error = "网络连接失败";
					}
					dialog_error.showDialogTimeout(0,
							error, 2500L, new TipsFinishedListener() {
								@Override
								public void onTipsFinished() {
								}
							});
					handler.sendEmptyMessage(REFRESH);
					break;
				// Both codes carry QR data; currPayChannel from the last pay click chooses the
				// Alipay or WeChat QR screen, and any other channel opens nothing.
				case 22001:
				case 2001:
					loading_dialog.dismiss();
					String qrJson = (String) msg.obj;
					if (currPayChannel == "alipay_qr") {
						Intent intent = new Intent(RechargeActivity.this,
								AlipayQRActivity.class);
						intent.putExtra("from", "RechargeActivity");
						intent.putExtra("Alipay_qr", qrJson);
						intent.putExtra("Category", category);
						startActivity(intent);
					} else if (currPayChannel == "wx_pub_qr") {
						Intent intent = new Intent(RechargeActivity.this,
								WeChatQRActivity.class);
						intent.putExtra("from", "RechargeActivity");
						intent.putExtra("wx_pub_qr", qrJson);
						intent.putExtra("Category", category);
						startActivity(intent);
					}
					break;
				// Opens the H5 charge page for a result under REQUEST_CODE_PAYMENT, passing the
				// JSON and XySdkConfig.lastOrderId.
				case 1989:
					loading_dialog.dismiss();
					String chargeJson = (String) msg.obj;
					startActivityForResult(AppNavigator.getH5ChargeWebIntent(RechargeActivity.this, chargeJson,
							XySdkConfig.lastOrderId), REQUEST_CODE_PAYMENT);
					break;
				// After the failure tip times out, XySdkHttpUtils.exchangeServerAddr() is called.
				case 3001:
					loading_dialog.dismiss();
					dialog_error.showDialogTimeout(3,
							"网络连接失败", 1500L, new TipsFinishedListener() {
								@Override
								public void onTipsFinished() {
									XySdkHttpUtils.exchangeServerAddr();
								}
							});
					break;
				default:
					break;
				}
			}
		};
	}

	private List<PayItem> payWayList;

	/**
	 * True when any channel in payWayList is checked; false for an empty list.
	 */
	private boolean checkPayWay() {
		boolean flag = false;
		for (PayItem payItem : payWayList) {
			if (payItem.isChecked()) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Returns the first checked channel, or null when none is checked.
	 */
	private PayItem getPayWay() {
		for (PayItem payItem : payWayList) {
			if (payItem.isChecked()) {
				return payItem;
			}
		}
		return null;
	}

	/**
	 * Filters PayItemHolder.payItems by getWhere(): on an emulator items with where 1 are left
	 * out, otherwise items with where 2; then only the first remaining item is checked. The list
	 * holds the array's own PayItem objects, so their checked flags stay set on them.
	 */
	private void initPayList() {
		payWayList = new ArrayList<PayItem>();
		payWayList.clear();
		boolean isEmulator = XySdkConfig.isEmulator();
		if (isEmulator) {

			for (int i = 0; i < PayItemHolder.payItems.length; i++) {

				if (PayItemHolder.payItems[i].getWhere() != 1) {
					payWayList.add(PayItemHolder.payItems[i]);
				}
			}
		} else {
			for (int i = 0; i < PayItemHolder.payItems.length; i++) {

				if (PayItemHolder.payItems[i].getWhere() != 2) {
					payWayList.add(PayItemHolder.payItems[i]);
				}
			}
		}
		for (int i = 0; i < payWayList.size(); i++) {
			payWayList.get(i).setChecked(i == 0);
		}
	}

	/**
	 * Single-selection grid adapter over payWayList that can show only the first four items until
	 * expanded.
	 */
	private class PayItemAdapter extends BaseAdapter {
		private Context context;
		private List<PayItem> list;
		private boolean haveHide;

		public PayItemAdapter(Context context, List<PayItem> list) {
			this.context = context;
			this.list = list;
			// Starts collapsed when there are more than four items, matching the "more" row set up
			// in init.
			this.haveHide = list.size() > 4;
		}

		/**
		 * Called once by the "more" row to show every item.
		 */
		private void setHaveHide() {
			this.haveHide = false;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return haveHide ? 4 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View itemView = LayoutInflater.from(context).inflate(
					ResourceUtils.getIdByName(getApplicationContext(),
							"layout", "xysdk_pay_item"), null);
			ImageView icon = (ImageView) itemView
					.findViewById(ResourceUtils.getIdByName(
							getApplicationContext(), "id", "xysdk_pay_icon"));
			TextView text = (TextView) itemView.findViewById(ResourceUtils
					.getIdByName(getApplicationContext(), "id",
							"xysdk_pay_content"));
			CheckBox checkbox = (CheckBox) itemView
					.findViewById(ResourceUtils.getIdByName(
							getApplicationContext(), "id", "xysdk_pay_way"));
			icon.setImageResource(list.get(position).getResId());
			text.setText(list.get(position).getDesc());
			checkbox.setChecked(list.get(position).isChecked());
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unchecks every item in the full list, hidden ones included, so exactly one
					// stays checked after a tap.
					for (PayItem payItem : list) {
						payItem.setChecked(false);
					}
					list.get(position).setChecked(true);
					if (itemClickListener != null) {
						itemClickListener.click(position);
					}
					notifyDataSetChanged();
				}
			});
			return itemView;
		}

		private GridViewItemClickListener itemClickListener;

		public void setItemClickListener(
				GridViewItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}
	}

	/**
	 * Callback for grid taps, given the tapped position.
	 */
	private interface GridViewItemClickListener {
		void click(int position);
	}

}
