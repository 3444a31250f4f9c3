/*
 * Shows the payment-success screen: the pay method, the amount paid, and two labelled rows for
 * role and product. newInstance packs the values into an argument Bundle under fixed keys, and
 * getParameter reads them back under the same keys into fields. initView binds the text views and
 * the finish button, and initData copies the fields into the views. The pay method travels as an
 * int and is turned into a string resource name by payModeName before lookup. The finish button
 * only asks fragmentChangeListener to hide this fragment; nothing is loaded from the server.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

/**
 * 支付结果页面（PayFragment 支付成功后打开）
 */
public class HomeFragment extends BaseFragment2 {

    private int payMode;
    private String payValue;
    private String roleLabel;
    private String productLabel;
    private String roleName;
    private String productName;

    private TextView resultView;
    private TextView payTypeView;
    private TextView payValueView;
    private TextView roleLabelView;
    private TextView roleNameView;
    private TextView productLabelView;
    private TextView productNameView;

    /**
     * @param type         页面类型，1 为支付结果
     * @param payMode      支付方式（PaymentTask.doPay 的 mode）
     * @param payValue     实付金额文字
     * @param roleLabel    “角色”一栏的标题
     * @param productLabel “商品”一栏的标题
     * @param roleName     角色名
     * @param productName  商品名
     */
    public static HomeFragment newInstance(int type, int payMode, String payValue, String roleLabel,
                                           String productLabel, String roleName, String productName) {
        Bundle args = new Bundle();
        // These keys must match the ones read in getParameter; a key written under another name is
        // read back as 0 for the int or null for the strings.
        args.putInt("pay_mode", payMode);
        args.putString("pay_value", payValue);
        args.putString("role_label", roleLabel);
        args.putString("product_label", productLabel);
        args.putString("role_name", roleName);
        args.putString("product_name", productName);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParameter(Bundle arguments) {
        // Bundle.getInt returns 0 when the key is missing, and payModeName maps 0 to the
        // xy_pay_xyb resource rather than the default branch.
        payMode = arguments.getInt("pay_mode");
        payValue = arguments.getString("pay_value");
        roleLabel = arguments.getString("role_label");
        productLabel = arguments.getString("product_label");
        roleName = arguments.getString("role_name");
        productName = arguments.getString("product_name");
    }

    @Override
    protected void initView(View view) {
        resultView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_pay_result"));
        payTypeView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_pay_type"));
        payValueView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_pay_value"));
        roleLabelView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_label_1"));
        roleNameView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_text_1"));
        productLabelView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_label_2"));
        productNameView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_text_2"));
        // Without a listener the button does nothing; closing is left to the host through
        // onFragmentHide.
        view.findViewById(ResourceUtils.getWidgetId(context, "btn_finish")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentChangeListener != null) {
                    fragmentChangeListener.onFragmentHide(HomeFragment.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        resultView.setText(TextFormatUtils.getString(context, "xy_tips_pay_success"));
        // payModeName returns a resource name, not display text, so TextFormatUtils.getString
        // resolves it to the string shown.
        payTypeView.setText(TextFormatUtils.getString(context, payModeName(payMode)));
        payValueView.setText(payValue);
        roleLabelView.setText(roleLabel);
        roleNameView.setText(roleName);
        productLabelView.setText(productLabel);
        productNameView.setText(productName);
    }

    /**
     * 支付方式的名称（字符串资源名）
     */
    private static String payModeName(int payMode) {
        // Mode 2 has no case of its own. For example, mode 2, mode 4 or any negative value falls
        // to default and shows the xy_pay_qr resource.
        switch (payMode) {
            case 0:
                return "xy_pay_xyb";
            case 1:
                return "xy_pay_alibaba";
            case 3:
                return "xy_pay_wechat";
            default:
                return "xy_pay_qr";
        }
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_pay_result");
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void updateData() {

    }

    @Override
    protected String logTag() {
        return HomeFragment.class.getName();
    }
}
