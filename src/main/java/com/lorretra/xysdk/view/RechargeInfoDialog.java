/*
 * Builds the recharge rules text from the xy_recharge_rule string. Depending on
 * ConfigConstants.rebateType, it appends one line per "stage" rule or a single random-rebate line.
 * The close icon only finishes the activity.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 充值说明界面：逍遥币的规则，以及服务端给出的充值返利规则
 */
public class RechargeInfoDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtils.getIdByName(this, "layout", "xysdk_dialog_recharge_info_landscape"));
        findViewById(ResourceUtils.getIdByName(this, "id", "xyCancelImageView")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView content = findViewById(ResourceUtils.getIdByName(this, "id", "tv_content"));
        StringBuilder rules = new StringBuilder(TextFormatUtils.getString(this, "xy_recharge_rule"));
        ArrayList<Map<String, String>> rebateRules = ConfigConstants.rebateRules;
        // Stage lines need a non-null list. minmoney is divided by 100 for the yuan figure with
        // integer division, e.g. "15050" shows 150. A missing or non-numeric minmoney makes
        // parseInt throw.
        if ("stage".equals(ConfigConstants.rebateType) && rebateRules != null) {
            for (Map<String, String> rule : rebateRules) {
                rules.append("\n单笔充值满").append(Integer.parseInt(rule.get("minmoney")) / 100)
                        .append("元，返利").append(rule.get("rebateratio")).append("%");
            }
        } else if ("random".equals(ConfigConstants.rebateType)) {
            rules.append("\n充值随机返利，最高").append(ConfigConstants.maxRandomRebate).append("%");
        }
        // Any other rebate type, or "stage" with a null list, shows only the base rules.
        content.setText(rules);
    }
}
