package com.tencent.qcloud.tuikit.tuichat.bean.message;

/** Stand-in for the TUIKit course message (not served): the fields the app reads. */
public class CourseMessageBean extends TUIMessageBean {
    public CourseMessage courseMessage;

    public static class CourseMessage {
        public String type;
        public String id;
        public String price;
        public String title;
        public String image;
    }
}
