// Stand-in for the Tencent chat UI kit (TUIChat): the live room's custom vip message, as the project's holders read it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class VipMessageBean extends TUIMessageBean {
  public VipMessage vipMessage = new VipMessage();

  public static class VipMessage implements java.io.Serializable {
    public String type = "";
    public String id = "";
    public String price = "";
    public String originPrice = "";
    public String title = "";
    public String image = "";
  }
}
