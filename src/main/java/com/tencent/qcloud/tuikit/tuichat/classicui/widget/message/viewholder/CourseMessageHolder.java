/*
 * Shows a course message by binding the image, title and price from a CourseMessageBean into views
 * found once in the constructor, and makes the content frame clickable. Any other bean type leaves
 * the views as they were.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CourseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CourseMessageHolder extends MessageContentHolder {
  private ImageView mIv;

  private TextView mTvPrice;

  private TextView mTvTitle;

  public CourseMessageHolder(View itemView) {
    super(itemView);
    mIv = (ImageView) itemView.findViewById(R.id.iv);
    mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
  }

  @Override
  public int getVariableLayout() {
    return R.layout.custom_course_message_layout;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {
    if (msg instanceof CourseMessageBean) {
      CourseMessageBean msg1 = (CourseMessageBean) msg;
      msgContentFrame.setClickable(true);
      // The image goes through GlideEngine, with ic_error_logo passed alongside the source.
      GlideEngine.loadImageSetDefault(mIv, msg1.courseMessage.image, R.drawable.ic_error_logo);
      mTvTitle.setText(msg1.courseMessage.title);
      // Concatenation puts a yen sign in front of the price, so a price of 99 shows as ¥99.
      mTvPrice.setText("¥" + msg1.courseMessage.price);
    }
  }
}
