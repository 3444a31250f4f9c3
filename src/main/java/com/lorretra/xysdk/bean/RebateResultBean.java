/*
 * Read-only model of the recharge rebate rules. It holds a rule type, a cap for random rebates, a
 * festival flag and a list of money stages, each stage with a rebate ratio.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 充值返利规则（rechargeRebateUrl）的应答
 * type: none / random / stage；金额单位为分，rebateratio 为返利百分比
 */
public class RebateResultBean extends BaseResult {
    private String type;
    private int maxrandomrebate;
    /**
     * ConfigConstants.updateRebateInfo copies this into its private festivalRebateInvalid flag.
     */
    private boolean festivalinvalid;
    /**
     * May be null; ConfigConstants.updateRebateInfo replaces a null list with an empty one.
     */
    private List<Stage> stages;

    public String getType() {
        return type;
    }

    public int getMaxrandomrebate() {
        return maxrandomrebate;
    }

    public boolean isFestivalinvalid() {
        return festivalinvalid;
    }

    public List<Stage> getStages() {
        return stages;
    }

    public static class Stage {
        private int minmoney;
        private int maxmoney;
        /**
         * A float percentage; ConfigConstants truncates it to an int when it builds rebateRules,
         * so 7.5 becomes 7.
         */
        private float rebateratio;

        public int getMinmoney() {
            return minmoney;
        }

        public int getMaxmoney() {
            return maxmoney;
        }

        public float getRebateratio() {
            return rebateratio;
        }
    }
}
