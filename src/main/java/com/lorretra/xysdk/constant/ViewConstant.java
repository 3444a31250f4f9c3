package com.lorretra.xysdk.constant;

/**
 * 界面常量
 */
public class ViewConstant {

    /**
     * VIP 等级分组（下标 = 分组 groupui - 1），各组的颜色资源名与最高等级
     */
    public enum VIP_INFO {
        VIP_0(0),
        VIP_1_3(3),
        VIP_4_6(6),
        VIP_7_9(9),
        VIP_10_12(12),
        VIP_13_15(15),
        VIP_16(16);

        private final int endLevel;

        VIP_INFO(int endLevel) {
            this.endLevel = endLevel;
        }

        public int getEndLevel() {
            return endLevel;
        }

        public String getBgColorID() {
            return "vip_txt_bg_" + (ordinal() + 1);
        }

        public String getTextColorID() {
            return "vip_txt_color_" + (ordinal() + 1);
        }
    }
}
