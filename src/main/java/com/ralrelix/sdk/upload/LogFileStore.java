/*
 * Stores analytics events as lines in an app-private file named baseName and passes files to
 * FileProcessor implementations. Uploading works in two stages: the append file is renamed to
 * baseName-pending, and that file is then processed. A leftover -pending file is always served
 * before a new rollover. Appends and the rename share a semaphore with one permit, so the file is
 * never renamed while a line is being written.
 */
package com.ralrelix.sdk.upload;

import android.content.Context;

import com.ralrelix.sdk.logging.Logger2;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;

public class LogFileStore {
	public final static Logger2 log = new Logger2(LogFileStore.class.getName());
	public final String baseName;
	public final Context context;
	/**
	 * Has one permit and guards the append file against append and rollover running at the same
	 * time.
	 */
	public final Semaphore appendSemaphore;
	public final UploadClient uploadClient;

	public LogFileStore(String baseName, Context context, UploadClient uploadClient) {
		this.baseName = baseName;
		this.context = context;
		this.uploadClient = uploadClient;
		appendSemaphore = new Semaphore(1);
	}
	
	public void append(String value) {
		PrintStream stream = null;

		try {
			appendSemaphore.acquire();

			// The file is opened and closed on every append, so each line is on disk before the
			// permit is released to a rollover.
			stream = openAppendStream(baseName);

			if (stream != null) {
				stream.println(value);
			}
		}
		catch (InterruptedException e) {
			log.logger.warn("Thread interrupted while waiting for append file semaphore (append)", new Object[]{e});
		}
		finally {
			closeQuietly(stream);
			appendSemaphore.release();
		}
	}

    /**
     * MODE_APPEND creates the file if it is missing; if it cannot be opened, null is returned and
     * the caller writes nothing.
     */
    public final PrintStream openAppendStream(String fileName) {
        PrintStream stream = null;
        FileOutputStream outputStream = null;

        try {
            outputStream = context.openFileOutput(fileName, Context.MODE_APPEND);
            stream = new PrintStream(outputStream);
        } catch (FileNotFoundException e) {
            log.logger.error("Could not open file output stream: {}", new Object[]{fileName, e});
        }

        return stream;
    }

	/**
	 * Returns a snapshot of the files on disk, the pending file first and then the append file,
	 * without renaming anything.
	 */
	public final Iterator<File> listPendingFiles() {

		List<File> files = new ArrayList<File>();

		//Check for a rollover file (-pending ext)
		File pendingFile = context.getFileStreamPath(baseName + "-pending");
		if (pendingFile.exists()) {
			files.add(pendingFile);
		}

		//Check for a file waiting for us to roll it over
		File baseFile = context.getFileStreamPath(baseName);
		if (baseFile.exists()) {
			files.add(baseFile);
		}

		return files.iterator();
	}

	/**
	 * Checks the disk again on every call and ends only when neither file exists. A processor used
	 * with it must remove the file it is given, as FileUploader does; otherwise hasNext keeps
	 * returning true.
	 */
	public Iterator<File> pendingFiles = new Iterator<File>() {
		@Override
		public boolean hasNext() {
			File pendingFile = context.getFileStreamPath(baseName + "-pending");
			
			if (pendingFile.exists()) {
				return true;
			}
			else {
				File baseFile = context.getFileStreamPath(baseName);
				
				return baseFile.exists();
			}
		}

		@Override
		public File next() {
			File pendingFile = context.getFileStreamPath(baseName + "-pending");
			
			// With no pending file left, the append file is renamed under the semaphore, so events
			// appended later start a new file.
			if (!pendingFile.exists()) {
				//No file to upload, try and roll over pending events
				boolean rolledOverFile = true;
				
				try {
					appendSemaphore.acquire();
					
					File baseFile = context.getFileStreamPath(baseName);
					
					if (baseFile.exists()) {
						if (!baseFile.renameTo(pendingFile)) {
							log.logger.error("Failed to rename append file to {}", new Object[]{pendingFile.getName()});
							rolledOverFile = false;
						}
					}
					else {
						rolledOverFile = false;
					}
					
				}
				catch (InterruptedException e) {
					log.logger.warn("Thread interrupted while waiting for append file semaphore (upload)", new Object[]{e});
					rolledOverFile = false;
				}
				finally {
					appendSemaphore.release();
				}
				
				// Returns null when there was nothing to roll over, the rename failed, or the wait
				// was interrupted.
				if (!rolledOverFile) {
					pendingFile = null;
				}
			}
			
			return pendingFile;
		}
	};
	
	public interface FileProcessor {
		void process(File file) throws Exception;
	}
	
	/**
	 * Counts successful files and stops at the first failure by wrapping it in an
	 * ExecutionException; after two good uploads this gives "upload file 'x-pending' (2) failed".
	 */
	public final int processFiles(FileProcessor processor, final Iterator<File> files, String actionVerb) throws Exception {
		int fileCount = 0;

		while (files.hasNext()) {
			File file = files.next();
			try {
				processor.process(file);
				fileCount++;
			}
			catch (Exception e) {
				throw new ExecutionException(String.format(Locale.US, "%s file '%s' (%d) failed", actionVerb, file.getName(), fileCount), e);
			}
		}

		return fileCount;
	}

	/**
	 * Skips null entries and only logs close errors, so cleanup in finally blocks never throws.
	 */
	public final void closeQuietly(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				}
				catch (IOException e) {
					log.logger.error("Couldn't close a closable", new Object[]{e});
				}
			}
		}
	}
}
