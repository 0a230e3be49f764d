package com.ralrelix.sdk.io;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte buffer, started at the given capacity.
 */
public class ByteArrayBuffer extends ByteArrayOutputStream {
    public ByteArrayBuffer(int capacity) {
        super(capacity);
    }
}
