/*
 * Empty marker posted on EventBus when a full-screen ad flow ends.
 */
package com.pelvivex.ljkleo.ziti.ads;

public class AdCloseEvent {
    // 事件：广告关闭
}
