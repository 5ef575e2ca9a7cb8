// Stand-in for the Tencent chat UI kit (TUIChat): the group a chat page shows.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable {
  private String id = "";

  public String getId() { return id; }

  public void setId(String id) { this.id = id; }
}
