// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: the inbox keeps, in process, the messages added to it on this device; there is no message server to fetch from.
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Inbox {

    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();

    Inbox() {
    }

    /** The listeners told of each change; callers add and remove their own. */
    public List<InboxListener> getListeners() {
        return listeners;
    }

    /** A new list of the messages, newest first by sent date. */
    public synchronized List<Message> getMessages() {
        List<Message> list = new ArrayList<>(messages.values());
        Collections.sort(list, (a, b) -> b.getSentDate().compareTo(a.getSentDate()));
        return list;
    }

    public synchronized Message getMessage(String messageId) {
        return messages.get(messageId);
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (Message message : messages.values()) {
            if (message.getUnreadClient()) {
                count++;
            }
        }
        return count;
    }

    /** Adds messages, replacing any with the same id. */
    public void addMessages(Collection<Message> added) {
        synchronized (this) {
            for (Message message : added) {
                messages.put(message.getMessageId(), message);
            }
        }
        notifyListeners();
    }

    public void markMessagesRead(Set<String> messageIds) {
        boolean changed = false;
        synchronized (this) {
            for (String id : messageIds) {
                Message message = messages.get(id);
                if (message != null && message.getUnreadClient()) {
                    message.unreadClient = false;
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyListeners();
        }
    }

    public void deleteMessages(Set<String> messageIds) {
        boolean changed;
        synchronized (this) {
            changed = messages.keySet().removeAll(messageIds);
        }
        if (changed) {
            notifyListeners();
        }
    }

    /**
     * There is no message server here: the inbox holds what this device put in it, and the callback
     * is told on the looper's thread (the main one when null) that no fetch succeeded.
     */
    public void fetchMessages(Looper looper, FetchMessagesCallback callback) {
        if (callback != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> callback.onFinished(false));
        }
    }

    private void notifyListeners() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (InboxListener listener : listeners) {
                listener.onInboxUpdated();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(this::notifyListeners);
        }
    }

    public interface FetchMessagesCallback {
        void onFinished(boolean success);
    }
}
