/* Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify): a click on a view the app adds to the auth page. */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
  void onClick(Context context);
}
