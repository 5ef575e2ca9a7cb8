// Stand-in for the Tencent chat UI kit (TUICore): the test user signature the stand-in IM accepts.
package com.tencent.qcloud.tuicore;

public class GenerateTestUserSig {
  public static String genTestUserSig(String userId) {
    // The real kit signs with the app's key; this stub returns a fixed prefix.
    return "sig:" + userId;
  }
}
