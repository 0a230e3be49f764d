/*
 * Reads every line of each file it processes into the list given at construction, so calls over
 * several files build up one combined list. A read error is logged, not thrown, and any lines read
 * before it stay in the list. The reader is closed whether or not reading succeeds.
 */
package com.ralrelix.sdk.upload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class FileLineReader implements LogFileStore.FileProcessor {
    public final LogFileStore logStore;
    public final List lines;

    public FileLineReader(LogFileStore logStore, List lines) {
        this.logStore = logStore;
        this.lines = lines;
    }

    @Override
    public void process(File file) throws Exception {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = null;

            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        catch (IOException e) {
            LogFileStore.log.logger.error("Couldn't read events out from file: {}", new Object[]{file.getName(), e});
        }
        finally {
            logStore.closeQuietly(reader);
        }
    }

}
