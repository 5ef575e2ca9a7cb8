/* Stand-in for the Aliyun player SDK (not served): the credential-expiry callback and its answer. */
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {
    enum Status { Valid, Invalid, Pending }

    interface OnVerifyTimeExpireCallback {
        Status onVerifySts(StsInfo info);

        Status onVerifyAuth(VidAuth auth);
    }
}
