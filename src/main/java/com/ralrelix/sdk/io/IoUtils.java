/*
 * Static helpers that move characters between readers and writers through a 4096-char buffer,
 * encoding or decoding with a named charset, and a close that swallows IOException.
 */
package com.ralrelix.sdk.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Copies text between streams, and closes streams without failing.
 */
public class IoUtils {
    public static void copy(Reader reader, OutputStream output, String charset) throws IOException {
        // The writer is flushed but not closed, so the caller still owns the output stream;
        // without the flush, encoded bytes could stay in the writer's buffer.
        Writer writer = new OutputStreamWriter(output, charset);
        copy(reader, writer);
        writer.flush();
    }

    public static void copy(InputStream input, Writer writer, String charset) throws IOException {
        // A null stream writes nothing.
        if (input != null) {
            copy(new InputStreamReader(input, charset), writer);
        }
    }

    private static void copy(Reader reader, Writer writer) throws IOException {
        char[] buffer = new char[4096];
        int read;
        // Reads until end of stream, so an empty reader copies nothing.
        while ((read = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, read);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do: the stream is no longer used
            }
        }
    }
}
