/*
 * Empty marker posted on EventBus when the full-video call shows no ad.
 */
package com.pelvivex.ljkleo.ziti.ads;

public class AdDialogCloseEvent {
    // 事件：广告弹窗关闭
}
