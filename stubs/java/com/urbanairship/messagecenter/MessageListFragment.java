// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: a fragment listing the inbox through the adapter that subclasses create.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class MessageListFragment extends Fragment {

    private final InboxListener inboxListener = this::showInbox;
    private MessageViewAdapter adapter;
    private AbsListView absListView;

    protected abstract MessageViewAdapter createMessageViewAdapter(Context context);

    /** The list is the given view itself, or its child with id android.R.id.list. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        absListView = view instanceof AbsListView ? (AbsListView) view : view.findViewById(android.R.id.list);
        if (adapter == null) {
            adapter = createMessageViewAdapter(requireContext());
        }
        showInbox();
        if (absListView != null) {
            absListView.setAdapter(adapter);
        }
        MessageCenter.shared().getInbox().getListeners().add(inboxListener);
    }

    @Override
    public void onDestroyView() {
        MessageCenter.shared().getInbox().getListeners().remove(inboxListener);
        absListView = null;
        super.onDestroyView();
    }

    private void showInbox() {
        adapter.set(MessageCenter.shared().getInbox().getMessages());
    }

    @Nullable
    public MessageViewAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    public AbsListView getAbsListView() {
        return absListView;
    }
}
