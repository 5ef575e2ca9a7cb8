// Stand-in for the Tencent chat UI kit (TUIChat): the live room's custom course message, as the project's holders read it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CourseMessageBean extends TUIMessageBean {
  public CourseMessage courseMessage = new CourseMessage();

  public static class CourseMessage implements java.io.Serializable {
    public String type = "";
    public String id = "";
    public String price = "";
    public String title = "";
    public String image = "";
  }
}
