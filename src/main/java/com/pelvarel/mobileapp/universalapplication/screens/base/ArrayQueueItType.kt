/*
 * Holds the generic type ArrayList<QueueIt> at runtime through a Guava TypeToken subclass.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import com.pelvarel.mobileapp.webservice.models.QueueIt
import com.google.common.reflect.TypeToken

import java.util.ArrayList

internal class ArrayQueueItType : TypeToken<ArrayList<QueueIt>>()
