/*
 * Plain holder pairing a communication with its Android notification builder; both fields are
 * public and mutable, and the constructor stores whatever it is given, including null.
 */
package com.ralrelix.sdk.notification;

import android.app.Notification;

import com.ralrelix.internal.communication.InternalCommunication;

/**
 * Pairs a communication with a notification builder.
 */
public class CommunicationNotification
{
    public InternalCommunication communication;
    public Notification.Builder notificationBuilder;

    public CommunicationNotification(InternalCommunication communication, Notification.Builder notificationBuilder)
    {
        this.communication = communication;
        this.notificationBuilder = notificationBuilder;
    }
}
