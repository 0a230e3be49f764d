// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: a list adapter of messages whose rows the app binds.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class MessageViewAdapter extends BaseAdapter {

    private final Context context;
    private final int layout;
    private final List<Message> items = new ArrayList<>();

    public MessageViewAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    protected abstract void bindView(View view, Message message, int position);

    /** Shows these messages, in their order. */
    public void set(Collection<Message> messages) {
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Message getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        bindView(view, getItem(position), position);
        return view;
    }
}
