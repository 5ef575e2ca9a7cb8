/* Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify): a view the app adds to the auth page. */
package com.umeng.umverify.view;

import android.view.View;
import com.umeng.umverify.listener.UMCustomInterface;

/**
 * Each build call returns the same instance the setters wrote.
 */
public class UMAuthRegisterViewConfig {
  View view;
  int rootViewId;
  UMCustomInterface customInterface;

  public static class Builder {
    private final UMAuthRegisterViewConfig c = new UMAuthRegisterViewConfig();

    public Builder setView(View view) {
      c.view = view;
      return this;
    }

    public Builder setRootViewId(int id) {
      c.rootViewId = id;
      return this;
    }

    public Builder setCustomInterface(UMCustomInterface i) {
      c.customInterface = i;
      return this;
    }

    public UMAuthRegisterViewConfig build() {
      return c;
    }
  }
}
