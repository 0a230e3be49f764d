/*
 * Holds a message id and whether it is selected, both mutable.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox.models

data class MessageSelector(var isSelected: Boolean, var messageId: String)
