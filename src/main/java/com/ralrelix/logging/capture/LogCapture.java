/*
 * Collects log events and passes them to every registered LogDest. capture builds a LogEntry
 * stamped with the current time and thread, trims the message with limit and, when a Throwable is
 * given, flattens its stack; nothing is built while dests is empty. logEntry offers the entry to
 * each destination, writes one formatted line plus the stack lines to those whose log returns
 * true, then flushes every destination. An exception from one destination is written to Android
 * Log and does not stop the others.
 */
package com.ralrelix.logging.capture;

import android.util.Log;


import java.util.ArrayList;
import java.util.List;
import com.ralrelix.sdk.util.SdkUtils;

public class LogCapture {
	public static long nextId = 0;
	
	public static List<LogDest> dests = new ArrayList<LogDest>();
	
	public static synchronized void capture(String level, String loggerName, String msg, Throwable error) {
		if (dests.size() > 0) {
			String thread = Thread.currentThread().getName();
			
			LogEntry rec = new LogEntry();
			rec.time = System.currentTimeMillis();
			rec.level = level;
			rec.logger = loggerName;
			rec.thread = thread;
			rec.msg = limit(msg);
		
			if (error != null) {
				String exceptionClass = error.getClass().getName();
				String exceptionMessage = error.getMessage();
				
				stack(rec, error);
			}
			
			logEntry(rec);
		}
	}
	
	/**
	 * Strings shorter than 2000 characters come back unchanged; a 2500-character string becomes
	 * its first 2000 characters plus " ....", 2005 in all.
	 */
	public static String limit(String str) {
		if (str == null) { return str; }
		if (str.length() < 2000) { return str; }
		return str.substring(0, 2000) + " ....";
	}

	public static void logEntry(LogEntry rec) {
		if (dests.size() > 0) {
			for (LogDest dest : dests) {
				try {
					if (dest.log(rec)) {
						String message = rec.msg;
						
						// A leading bracketed tag is stripped when "] " is found before index 30,
						// so "[Net] timeout" becomes "timeout".
						if (message != null && message.startsWith("[")) {
							int msgStart = message.indexOf("] ");
							if (msgStart > 0 && msgStart < 30) {
								message = message.substring(msgStart + 2);
							}
						}

						String logger = rec.logger;
						if (logger != null) {
							// Walks the dots from the right until the tail from a dot is at least
							// 20 characters, then keeps what follows it:
							// "com.ralrelix.sdk.util.SdkUtils" becomes "sdk.util.SdkUtils". A name
							// with no such dot stays whole.
							int lastDot = logger.lastIndexOf(".");
							while (lastDot >= 0) {
								if ((logger.length() - lastDot) >= 20) {
									logger = logger.substring(lastDot + 1);
									break;
								}
								else {
									lastDot = logger.lastIndexOf(".", lastDot - 1);
								}
							}
						}
						
						// The level is right-aligned in 5 columns, the logger padded to 35, and
						// the thread padded to 25 inside brackets.
						message = String.format("%s:  %5s %-35s [%-25s]   %s",
								SdkUtils.local(rec.time, true),
								rec.level,
								logger,
								rec.thread,
								limit(message));

						dest.logLine(message);
						
						if (rec.stack != null) {
							for (String stackLine : rec.stack) {
								dest.logLine(stackLine);
							}
						}
					}
				}
				catch (Exception e) {
					Log.w("Log Capture", "Listener failed", e);
				}
			}
		}
		
		// This flush pass reaches every destination, including ones whose log returned false or
		// threw.
		if (dests.size() > 0) {
			for (LogDest dest : dests) {
				try {
					dest.flush();
				}
				catch (Exception e) {
					Log.w("Log Capture", "Listener failed", e);
				}
			}
		}
	}

	/**
	 * The first throwable is written as "Class: message" and each cause as "Caused by: Class:
	 * message", each followed by its frames as "    at class.method(file:line)".
	 */
	public static void stack(LogEntry rec, Throwable error) {
		try {
			List<String> stackLines = new ArrayList<String>();
			
			boolean root = true;
			Throwable current = error;
			while (current != null) {
				String message = current.getMessage();
				String exceptionClass = current.getClass().getName();

				String outMessage = exceptionClass + ": " + message;

				if (root) {
					stackLines.add(outMessage);
				}
				else {
					stackLines.add("Caused by: " + outMessage);
				}

				StackTraceElement[] elements = current.getStackTrace();
				if (elements != null) {
					for (StackTraceElement element : elements) {
						String line = element.getClassName() + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
						stackLines.add("    at " + line);
					}
				}
				
				current = current.getCause();
				root = false;
			}

			// If building the lines throws, rec.stack stays null and the entry is logged without a
			// stack.
			rec.stack = stackLines.toArray(new String[0]);
		}
		catch (Exception e) {
			Log.w("Log Capture", "Unable to capture stack");
		}
	}

	public static class LogEntry {
		public long time;
		public String level;
		public String logger;
		public String thread;
		public String msg;
		public String[] stack;
		
		public LogEntry() {
			nextId++;
		}
	}
}
