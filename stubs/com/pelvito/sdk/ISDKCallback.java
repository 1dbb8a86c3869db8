package com.pelvito.sdk;

/**
 * Stand-in for the Pelvito channel SDK's callback: what the channel answers to the game after
 * login, a switch-account tap in its own UI and a pay.
 */
public interface ISDKCallback {

    void onLogin(String token);

    void onSwitchAccount(String token);

    void onPay(String params);
}
