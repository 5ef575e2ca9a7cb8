// Stand-in for the Tencent chat UI kit (TUIChat): the live room's custom card message, as the project's holders read it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CardMessageBean extends TUIMessageBean {
  public CardMessage cardMessage = new CardMessage();

  public static class CardMessage implements java.io.Serializable {
    public String title = "";
    public String cover = "";
    public String desc = "";
  }
}
