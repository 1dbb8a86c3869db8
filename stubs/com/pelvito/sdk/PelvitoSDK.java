package com.pelvito.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the Pelvito channel SDK, a sign-in and billing service that no registry serves. It
 * signs the player in with a token of its own, a new one each time, and charges nothing: every
 * pay is answered as unpaid.
 */
public class PelvitoSDK {

    private static PelvitoSDK sInstance;

    private final ISDKCallback mCallback;

    private PelvitoSDK(ISDKCallback callback) {
        mCallback = callback;
    }

    /** Starts the channel SDK on the game's activity; null when it cannot start. */
    public static PelvitoSDK Init(Activity activity, ISDKCallback callback) {
        if (activity == null) {
            return null;
        }
        sInstance = new PelvitoSDK(callback);
        return sInstance;
    }

    public void login() {
        mCallback.onLogin(UUID.randomUUID().toString());
    }

    /** Plays the player's switch-account tap in the channel's own UI of the last started SDK. */
    public static void tapSwitchAccount() {
        sInstance.mCallback.onSwitchAccount(UUID.randomUUID().toString());
    }

    public void pay(String roleId, String roleName, String serverId, String money, String attach) {
        JSONObject params = new JSONObject();
        try {
            params.put("roleId", roleId).put("roleName", roleName).put("serverId", serverId)
                    .put("money", money).put("attach", attach).put("status", "unpaid");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mCallback.onPay(params.toString());
    }
}
