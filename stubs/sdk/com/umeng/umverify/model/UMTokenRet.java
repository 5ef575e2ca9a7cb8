/* Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify): a token result, read from the SDK's JSON. */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Malformed JSON gives null; missing keys give empty strings through optString.
 */
public class UMTokenRet {
  private String code, token;

  public static UMTokenRet fromJson(String json) {
    UMTokenRet r = new UMTokenRet();
    try {
      JSONObject o = new JSONObject(json);
      r.code = o.optString("code");
      r.token = o.optString("token");
    } catch (JSONException e) {
      return null;
    }
    return r;
  }

  public String getCode() {
    return code;
  }

  public String getToken() {
    return token;
  }
}
