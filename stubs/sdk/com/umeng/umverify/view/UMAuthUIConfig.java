/* Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify): the auth page's look. */
package com.umeng.umverify.view;

/**
 * Each build call returns the same instance the setters wrote.
 */
public class UMAuthUIConfig {
  String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
  boolean switchAccHidden;

  public static class Builder {
    private final UMAuthUIConfig c = new UMAuthUIConfig();

    public Builder setAppPrivacyOne(String name, String url) {
      c.privacyOneName = name;
      c.privacyOneUrl = url;
      return this;
    }

    public Builder setAppPrivacyTwo(String name, String url) {
      c.privacyTwoName = name;
      c.privacyTwoUrl = url;
      return this;
    }

    public Builder setSwitchAccHidden(boolean hidden) {
      c.switchAccHidden = hidden;
      return this;
    }

    public UMAuthUIConfig build() {
      return c;
    }
  }
}
