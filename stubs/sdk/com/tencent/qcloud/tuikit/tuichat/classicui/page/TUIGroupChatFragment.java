// Stand-in for the Tencent chat UI kit (TUIChat) group chat page: the group's messages (args
// "chatInfo" GroupInfo, "userId", "userName"), an input that sends text messages as this user, and
// the shop button when showShop. Taps on a message and on the shop go to mOnClickItem.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

public class TUIGroupChatFragment extends Fragment {
  public interface OnClickItem {
    void clickItem(int position, TUIMessageBean messageInfo);

    void clickShop();
  }

  public boolean showShop;
  public OnClickItem mOnClickItem;
  private GroupChatPresenter presenter = new GroupChatPresenter();
  private ChatView chatView;

  public void setPresenter(GroupChatPresenter presenter) {
    this.presenter = presenter;
  }

  public ChatView getChatView() {
    return chatView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = requireArguments();
    presenter.setChatInfo((GroupInfo) args.getSerializable("chatInfo"));
    LinearLayout root = new LinearLayout(requireContext());
    root.setOrientation(LinearLayout.VERTICAL);
    chatView = new ChatView(requireContext(), new MessageAdapter(presenter.getMessages(), (pos, msg) -> {
      if (mOnClickItem != null) mOnClickItem.clickItem(pos, msg);
    }));
    root.addView(chatView, new LinearLayout.LayoutParams(-1, 0, 1f));
    LinearLayout bar = new LinearLayout(requireContext());
    EditText input = new EditText(requireContext());
    input.setHint("说点什么...");
    bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1f));
    Button send = new Button(requireContext());
    send.setText("发送");
    send.setOnClickListener(v -> {
      if (input.getText().toString().trim().isEmpty()) return;
      TextMessageBean m = new TextMessageBean();
      m.sender = args.getString("userId", "");
      m.nickName = args.getString("userName", "");
      m.text = input.getText().toString();
      input.setText("");
      presenter.sendMessage(m);
    });
    bar.addView(send);
    Button shop = new Button(requireContext());
    shop.setText("商品");
    shop.setVisibility(showShop ? View.VISIBLE : View.GONE);
    shop.setOnClickListener(v -> {
      if (mOnClickItem != null) mOnClickItem.clickShop();
    });
    bar.addView(shop);
    root.addView(bar);
    presenter.setOnChanged(() -> {
      chatView.mAdapter.notifyDataSetChanged();
      chatView.scrollToPosition(Math.max(0, chatView.mAdapter.getItemCount() - 1));
    });
    return root;
  }

  @Override
  public void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }
}
