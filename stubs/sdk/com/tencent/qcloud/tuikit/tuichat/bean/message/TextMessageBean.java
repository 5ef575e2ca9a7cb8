// Stand-in for the Tencent chat UI kit (TUIChat): a plain text message, what the chat input sends.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TextMessageBean extends TUIMessageBean {
  public String text = "";
}
