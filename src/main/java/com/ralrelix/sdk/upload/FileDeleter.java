/*
 * Deletes each file it is given; a failed delete is only logged, not thrown, so processing
 * continues.
 */
package com.ralrelix.sdk.upload;

import java.io.File;

public class FileDeleter implements LogFileStore.FileProcessor {

    @Override
    public void process(File file) throws Exception {
        if (!file.delete()) {
            LogFileStore.log.logger.error("Could not delete file: {}", new Object[]{file.getName()});
        }
    }
}
