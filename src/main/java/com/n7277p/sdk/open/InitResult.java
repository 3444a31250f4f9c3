package com.n7277p.sdk.open;

/**
 * 初始化结果
 */
public class InitResult {
    /**
     * true when the channel shows its own exit dialog; false means the game shows its own.
     */
    private final boolean channelExitDialog;

    public InitResult(boolean channelExitDialog) {
        this.channelExitDialog = channelExitDialog;
    }

    @Override
    public String toString() {
        return "InitResult{channelExitDialog=" + channelExitDialog + "}";
    }
}
