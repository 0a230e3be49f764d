/*
 * Runs as a periodic job that needs the network and uploads pending analytics files while the SDK
 * configuration is enabled. It builds the analytics URL from the sender's UrlBuilder, locks the
 * file store, and runs the store's live pendingFiles iterator through a FileUploader. The outcome
 * is a file count, "No files to upload", or error 20003, and it is reported through a ResultFuture
 * that is finished on every path.
 */
package com.ralrelix.sdk.upload;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.service.ResultFuture;

import java.util.concurrent.atomic.AtomicBoolean;

public class UploadLogsJob extends PeriodicJob {
    public final EventSink sender;

    public UploadLogsJob(JobRunner runner, Clock clock, EventSink sender) {
        super(runner, clock, "UploadClientLogsJob");
        this.sender = sender;
    }

    @Override
    public void doWork(final AtomicBoolean handle) throws Exception {
        ResultFuture<String> uploadLogFilesJobResult = new ResultFuture<String>();
        // The sender's fields are read directly, so any EventSink that is not an EventSender fails
        // here with ClassCastException.
        EventSender eventSender = (EventSender) sender;
        if (SdkRegistry.getInstance().configStore.isEnabled()) {
            String url = eventSender.dispatcher.buildBaseUrl(new String[]{"v10/analytics/"});
            EventSender.log.logger.debug("Uploading analytics", new Object[0]);
            LogFileStore fileStore = eventSender.fileStore;
            // The lock keeps two runs of the job from uploading at once; appends are guarded by
            // the store's semaphore, not by this lock.
            synchronized (fileStore) {
                FileUploader uploader = new FileUploader(fileStore, url);
                try {
                    // Upload stops at the first failing file; files uploaded before it are already
                    // deleted, and the rest wait for the next run.
                    int uploadedCount = fileStore.processFiles(uploader, fileStore.pendingFiles, "upload");
                    if (uploadedCount != 0) {
                        uploadLogFilesJobResult.setResult(uploadedCount + " files uploaded successfully");
                    } else {
                        LogFileStore.log.logger.trace("No files to upload", new Object[0]);
                        uploadLogFilesJobResult.setResult("No files to upload");
                    }
                } catch (Exception e) {
                    LogFileStore.log.logger.error("Failed to upload '{}'", new Object[]{fileStore.baseName, e});
                    uploadLogFilesJobResult.setError(20003, e.getMessage());
                }
            }
        } else {
            // When the SDK is disabled, the job finishes with a null result and no upload.
            uploadLogFilesJobResult.setResult(null);
        }
        uploadLogFilesJobResult.finish();
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }
}
