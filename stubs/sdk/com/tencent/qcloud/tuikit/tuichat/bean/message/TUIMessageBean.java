// Stand-in for the Tencent chat UI kit (TUIChat): base of the chat messages, with sender and time.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TUIMessageBean {
  public String sender = "";
  public String nickName = "";
  public long msgTime = System.currentTimeMillis() / 1000;
}
