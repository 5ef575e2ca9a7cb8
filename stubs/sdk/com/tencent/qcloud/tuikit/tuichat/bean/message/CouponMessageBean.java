// Stand-in for the Tencent chat UI kit (TUIChat): the live room's custom coupon message, as the project's holders read it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CouponMessageBean extends TUIMessageBean {
  public CouponMessage couponMessage = new CouponMessage();

  public static class CouponMessage implements java.io.Serializable {
    public String id = "";
    public String rate = "";
    public String title = "";
    public String desc = "";
    public String expireDay = "";
  }
}
