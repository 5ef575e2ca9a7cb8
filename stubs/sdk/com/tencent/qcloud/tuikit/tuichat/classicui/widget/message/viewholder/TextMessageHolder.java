// Stand-in for the Tencent chat UI kit (TUIChat): the holder of plain text messages.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

/**
 * Layout 0 skips inflation; its TextView is added to the frame in code.
 */
public class TextMessageHolder extends MessageContentHolder {
  private final TextView text;

  public TextMessageHolder(View itemView) {
    super(itemView);
    msgContentFrame.addView(text = new TextView(itemView.getContext()));
  }

  @Override
  public int getVariableLayout() {
    return 0;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {
    if (msg instanceof TextMessageBean) text.setText(((TextMessageBean) msg).text);
  }
}
