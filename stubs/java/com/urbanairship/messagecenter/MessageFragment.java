// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: shows one inbox message (its title; there is no message body server) and marks it read.
package com.urbanairship.messagecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;

public class MessageFragment extends Fragment {

    private static final String MESSAGE_ID = "messageId";

    public static MessageFragment newInstance(String messageId) {
        MessageFragment fragment = new MessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE_ID, messageId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        Inbox inbox = MessageCenter.shared().getInbox();
        Message message = inbox.getMessage(requireArguments().getString(MESSAGE_ID));
        if (message != null) {
            view.setText(message.getTitle());
            inbox.markMessagesRead(Collections.singleton(message.getMessageId()));
        }
        return view;
    }
}
