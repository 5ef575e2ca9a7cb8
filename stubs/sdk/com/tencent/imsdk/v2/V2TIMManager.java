package com.tencent.imsdk.v2;

import android.content.Context;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK manager (not served): initSDK, log-in with the user's signature,
 * the user's own profile and group membership, kept in memory. The chat kit stand-in keeps the
 * groups' messages.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private String loginUser = "";
    private V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
    private final Set<String> groups = new HashSet<>();

    public static V2TIMManager getInstance() { return INSTANCE; }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) { return true; }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(6017, "invalid userID or userSig");
            return;
        }
        // Any non-empty signature is accepted here and the callback runs at once; the real SDK has
        // the IM service verify the signature.
        loginUser = userID;
        callback.onSuccess();
    }

    public String getLoginUser() { return loginUser; }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser.isEmpty()) {
            callback.onError(6014, "not logged in");
            return;
        }
        selfInfo = info;
        callback.onSuccess();
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser.isEmpty()) {
            callback.onError(6014, "not logged in");
            return;
        }
        groups.add(groupID);
        callback.onSuccess();
    }
}
