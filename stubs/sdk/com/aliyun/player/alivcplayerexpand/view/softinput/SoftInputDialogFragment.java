/* Stand-in for the Aliyun player-UI module (not served): the input box for a bullet comment. */
package com.aliyun.player.alivcplayerexpand.view.softinput;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;

public class SoftInputDialogFragment extends DialogFragment {
    public interface OnBarrageSendClickListener { void onBarrageSendClick(String text); }

    private OnBarrageSendClickListener listener;

    public static SoftInputDialogFragment newInstance() { return new SoftInputDialogFragment(); }

    public void setOnBarrageSendClickListener(OnBarrageSendClickListener l) { listener = l; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout box = new LinearLayout(getContext());
        EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (listener != null && input.getText().length() > 0) listener.onBarrageSendClick(input.getText().toString());
        });
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        box.addView(send);
        return box;
    }
}
