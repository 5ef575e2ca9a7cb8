/*
 * Shows a card message by copying the title, cover image and description from a CardMessageBean
 * into three views and making the shared content frame clickable. The views are looked up once in
 * the constructor and filled on every bind.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CardMessageHolder extends MessageContentHolder {
  private ImageView mIv;

  private TextView mTvDesc;

  private TextView mTvTitle;

  public CardMessageHolder(View itemView) {
    super(itemView);
    // Each lookup returns null if itemView has no view with that id.
    mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    mIv = (ImageView) itemView.findViewById(R.id.iv);
    mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
  }

  @Override
  public int getVariableLayout() {
    return R.layout.custom_card_message_layout;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {
    // Messages of any other bean type skip binding, so the views keep whatever they showed last.
    if (msg instanceof CardMessageBean) {
      CardMessageBean msg1 = (CardMessageBean) msg;
      msgContentFrame.setClickable(true);
      mTvTitle.setText(msg1.cardMessage.title);
      // The cover goes through GlideEngine, with ic_error_logo passed alongside the source.
      GlideEngine.loadImageSetDefault(mIv, msg1.cardMessage.cover, R.drawable.ic_error_logo);
      mTvDesc.setText(msg1.cardMessage.desc);
    }
  }
}
