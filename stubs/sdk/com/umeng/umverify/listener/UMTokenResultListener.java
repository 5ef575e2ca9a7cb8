/* Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify): the token result callback. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
  void onTokenSuccess(String json);

  void onTokenFailed(String json);
}
