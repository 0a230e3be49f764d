/*
 * Destination for LogCapture: accepts entries, takes formatted lines, then flushes.
 */
package com.ralrelix.logging.capture;

public interface LogDest {
	public boolean log(LogCapture.LogEntry entry);
	
	public void logLine(String line);
	
	public void flush();
}
