// Stand-in for the Tencent chat UI kit (TUIChat) chat view: the message list of a chat page.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

public class ChatView extends RecyclerView {
  public MessageAdapter mAdapter;

  public ChatView(Context context, MessageAdapter adapter) {
    super(context);
    setLayoutManager(new LinearLayoutManager(context));
    setAdapter(mAdapter = adapter);
  }
}
