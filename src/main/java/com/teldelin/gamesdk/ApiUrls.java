/*
 * Builds the SDK's server endpoint addresses by appending fixed paths to a shared base address,
 * and expands placeholder tokens in a URL into key=value pairs. All state is public static fields
 * that other code reads after init() runs. baseUrl must be set before init(), because
 * concatenating a null reference yields the text "null" followed by the path. replacePlaceholders
 * does not depend on init() and can be called on its own.
 */
package com.teldelin.gamesdk;

import android.content.Context;
import android.text.TextUtils;

import com.teldelin.gamesdk.b.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so every caller shares one set of addresses, and calling init() again
 * overwrites them all.
 */
public class ApiUrls {
    public static String signUpByUserNameUrl;
    public static String tokenUserInfoUrl;
    public static String bindIdCardUrl;
    public static String onlineTimeUrl;
    public static String scrollMessageUrl;
    public static String signUpByMobileUrl;
    public static String smsSendUrl;
    public static String loginByPasswordUrl;
    public static String setPasswordUrl;
    public static String quickLoginUrl;
    public static String loginByTokenUrl;
    public static String mobileBindUrl;
    public static String payCenterUrl;
    public static String orderFinishUrl;
    public static String orderCancelUrl;
    public static String resetPasswordUrl;
    public static String createAccountByRandUrl;
    public static String indexIconListUrl;
    public static String userCenterIconListUrl;
    public static String setUserNameUrl;
    public static String modifyPasswordUrl;
    public static String newMessageUrl;

    public static String baseUrl; //基础域名API
    public static String aboutUsUrl, adviceUrl, appExitUrl, appStartupUrl
            , contactIndexUrl, matchUidUrl, userInfoUrl;

    /**
     * 替换链接中的占位符
     * @param context 上下文
     * @param url 需要转换的链接
     * @return 替换后的链接，空链接返回空字符串
     */
    public static String replacePlaceholders(Context context,String url) {
        // Null or empty input gives "" rather than null, so callers can concatenate or compare the
        // result without a null check.
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            // All four values are computed on every call, even when the URL contains none of the
            // tokens.
            Map<String, String> replacements = new HashMap<>();
            String userId = Game602SDK.getInstance().getUserID();
            // Each replacement already carries its key, so a template such as
            // "pay?{GAME_ID}&{VERSION}" becomes "pay?game_id=<value>&version=<value>", and the
            // template must not repeat the key names.
            replacements.put("{LOGIN_TOKEN}", "login_token=" + f.a(context).b(userId));
            replacements.put("{GAME_ID}", "game_id=" + b_2.d(context));
            replacements.put("{VERSION}", "version=" + Game602SDK.getInstance().getSDKVersion());
            replacements.put("{DEVICE_NUMBER}", "device_number=" + b_2.a(context));
            for (Map.Entry<String, String> entry : replacements.entrySet()) {
                String placeholder = entry.getKey();
                // String.replace substitutes every occurrence of the token, so a token that
                // appears twice is expanded twice.
                if (url.contains(placeholder)) {
                    url = url.replace(placeholder, entry.getValue());
                }
            }
        }
        return url;
    }
    /**
     * 根据基础地址生成各接口链接
     */
    public static void init() {
        // No separator is inserted, so baseUrl needs a trailing slash: a baseUrl of "api/" gives
        // "api/user/signUpByMobile".
        signUpByMobileUrl = baseUrl + "user/signUpByMobile";
        smsSendUrl = baseUrl + "sms/send";
        // userInfoUrl further down is given this same path.
        tokenUserInfoUrl = baseUrl + "user/getUserInfoByToken";
        bindIdCardUrl = baseUrl + "user/bindIdCard";
        signUpByUserNameUrl = baseUrl + "ios/user/signUpByUserName";
        loginByPasswordUrl = baseUrl + "user/loginByPassword";
        setPasswordUrl = baseUrl + "user/setPassword";
        quickLoginUrl = baseUrl + "user/quickLogin";
        loginByTokenUrl = baseUrl + "user/loginByToken";
        mobileBindUrl = baseUrl + "user/mobileBind";
        payCenterUrl = baseUrl + "order/payCenter";
        orderFinishUrl = baseUrl + "order/finish";
        orderCancelUrl = baseUrl + "order/cancel";
        resetPasswordUrl = baseUrl + "user/resetPassword";
        createAccountByRandUrl = baseUrl + "user/createAccountByRand";
        indexIconListUrl = baseUrl + "index/indexIconList";
        userCenterIconListUrl = baseUrl + "index/userCenterIconList";
        setUserNameUrl = baseUrl + "user/setUserName";
        modifyPasswordUrl = baseUrl + "user/modifyPassword";
        newMessageUrl = baseUrl + "index/newMessage";
        scrollMessageUrl = baseUrl + "message/scrollMessage";

        {
            // The braces only add a scope and do not change when these assignments run.
            adviceUrl = baseUrl + "advice";//意见反馈接口链接
            userInfoUrl = baseUrl + "user/getUserInfoByToken";//获取用户信息接口链接
            aboutUsUrl = baseUrl + "aboutUs/index";//关于我们接口链接
            appStartupUrl = baseUrl + "log/appStartup";//APP打开接口链接
            matchUidUrl = baseUrl + "match/uid";//匹配uid接口链接
            contactIndexUrl = baseUrl + "contact/index";//联系方式接口链接
            appExitUrl = baseUrl + "log/appExit";//APP退出调用接口
            onlineTimeUrl = baseUrl + "log/onLineTime";//在线时长接口链接
        }
    }
}
