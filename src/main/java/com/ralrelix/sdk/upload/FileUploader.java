/*
 * Uploads one pending analytics file as plain text with the currently stored credentials and with
 * time zone and platform headers. The POST target is the URL passed in as userContext. The file is
 * deleted only after a successful response. A failed response, an HttpException or a failed delete
 * each throws, which makes LogFileStore.processFiles stop and report this file.
 */
package com.ralrelix.sdk.upload;

import com.ralrelix.internal.rest.context.AuthenticationProperties;
import com.ralrelix.sdk.http.HttpException;
import com.ralrelix.sdk.http.RestClient;

import java.io.File;
import java.util.HashMap;
import java.util.TimeZone;

public class FileUploader implements LogFileStore.FileProcessor {
    public final LogFileStore logStore;
    public final String userContext;

    public FileUploader(LogFileStore logStore, String userContext) {
        this.logStore = logStore;
        this.userContext = userContext;
    }

    @Override
    public void process(File file) throws Exception {
        LogFileStore.log.logger.trace("Attempting to upload file {}", new Object[]{logStore.baseName});
        UploadClient uploadClient = logStore.uploadClient;

        //Build up Headers
        HashMap<String, String> headers = new HashMap<String, String>();
        // Credentials are read again for each file, so a change in stored credentials applies to
        // the next upload.
        AuthenticationProperties storedCredentials = uploadClient.credentialsProvider.getAuthenticationProperties();
        uploadClient.httpClient.setCredentials(storedCredentials.getUserName(), storedCredentials.getUserPassword());
        headers.put("X-Client-Timezone", TimeZone.getDefault().getID());
        headers.put("X-Client-Platform", "android");
        headers.put(RestClient.contentTypeHeader, RestClient.plainTextType);

        try {
            UploadClient.log.logger.debug("### POST {}  Headers: {}", userContext, headers);
            if (!uploadClient.httpClient.postFile(userContext, file, headers).successful) {
                throw new Exception("Failed to upload the file");
            }
            file.getName();
        }
        catch (HttpException e) {
            // The status and message are only logged; the exception that is rethrown carries a
            // generic message.
            UploadClient.log.logger.debug("Unable to send client log files to the server with status {} and message {}", e.statusCode, e.errorMessage);
            throw new Exception("Something went wrong with uploading the analytic file.");
        }

        //Done with the file, delete it.
        if (!file.delete()) {
            throw new Exception("Unable to delete the uploaded file.");
        }
    }
}
