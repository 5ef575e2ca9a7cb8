/* Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify): clicks on the auth page's controls. */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
  void onClick(String code, Context context, String json);
}
