/*
 * Collects the server base address and the relative endpoint paths that are added to it.
 */
package com.pelvivex.ljkleo.ziti.entity;

public class ApiConfig {
    /**
     * The ziti.baseUrl system property replaces the built-in address when set.
     */
    public static final String baseUrl = System.getProperty("ziti.baseUrl", "http://203.0.113.10/m/");//base url, a setting
    public static final String register = "api/doRegister";
    public static final String login = "api/dologin";//login
    public static final String delAccount = "api/delAccount";//del Account
    public static final String modifyPw = "api/updatePsw";//modify Pw
    public static final String modifyVip = "api/updateVip";//modify vip
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";
}
