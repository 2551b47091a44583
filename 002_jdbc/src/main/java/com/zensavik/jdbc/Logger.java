/*
 * Decides once, when the class loads, whether tracing is on and where it goes, then acts as a
 * static sink for trace lines. If the zensavik.tracefile system property names a file, tracing
 * turns on only in two cases: an existing file grants no group or other permissions, or a newly
 * created file is successfully restricted to its owner. That file is then appended to with
 * auto-flush. Without the property, DriverManager's log writer is used when one is set.
 * setLogWriter later replaces either choice and turns tracing on exactly when it is given a
 * non-null writer.
 */
package com.zensavik.jdbc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.sql.DriverManager;
import java.util.Set;

public class Logger {
	private final static String traceEnvKey = "zensavik.tracefile";
	private static boolean doTrace = false;
	private static PrintWriter logWriter = null;

	static {
		try {
			final String logFileName = System.getProperty(traceEnvKey);
			if (logFileName != null && logFileName.length() != 0) {
				File logFile = new File(logFileName);
				if (logFile.exists()) {
					try {
						if (validFilePermission(logFile)) {
							doTrace = true;
						}
						else {
							// Thrown into the outer catch, which prints the stack trace and leaves
							// tracing off.
							throw new IOException("Invalid trace file permission. It must be only readable and writable by the owner.");
						}
					} catch (UnsupportedOperationException e) {
						// Fallback if the file system is not a POSIX one
						doTrace = setFilePermission600(logFile);
					}
				}
				else {
					// Try to create the file and set the permission
					if (logFile.createNewFile()) {
						doTrace = setFilePermission600(logFile);
					}
				}
				// Finally, if tracing is enabled, set the logWriter
				if (doTrace) {
					logWriter = new PrintWriter(
							new FileOutputStream(logFile, true), true);
				}
			} else {
				logWriter = DriverManager.getLogWriter();
				if (logWriter != null) {
					doTrace = true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Strips read, write and execute from everyone, then grants read and write to the owner only.
	 * Any step that fails returns false, which keeps tracing off.
	 */
	private static boolean setFilePermission600(File f) {
		if (!f.setWritable(false,false))
			return false;

		if (!f.setReadable(false,false))
			return false;

		if (!f.setExecutable(false,false))
			return false;

		if (!f.setReadable(true))
			return false;

		if (!f.setWritable(true))
			return false;
		
		return true;
	}

	private static boolean validFilePermission(File f) throws IOException, UnsupportedOperationException {
		Set<PosixFilePermission> permissions = Files.getPosixFilePermissions(f.toPath());
		return !(permissions.contains(PosixFilePermission.GROUP_READ)
				|| permissions.contains(PosixFilePermission.GROUP_WRITE)
				|| permissions.contains(PosixFilePermission.GROUP_EXECUTE)
				|| permissions.contains(PosixFilePermission.OTHERS_READ)
				|| permissions.contains(PosixFilePermission.OTHERS_WRITE)
				|| permissions.contains(PosixFilePermission.OTHERS_EXECUTE));
	}

	private Logger() {
	}

	public static PrintWriter getLogWriter() {
		return logWriter;
	}

	public static void setLogWriter(PrintWriter logWriter) {
		Logger.logWriter = logWriter;
		if (logWriter == null)
			doTrace = false;
		else
			doTrace = true;
	}

	public static boolean isTracingOn() {
		return doTrace;
	}

	public static void logln(String msg) {
		if (doTrace) {
			// The thread name is prefixed with no separator, so a call on thread main writes a
			// line such as main*ResultSetMetaData.getScale(2).
			if (logWriter != null)
				logWriter.println(Thread.currentThread().getName() + msg);
		}
	}

	public static void log(String msg) {
		if (doTrace) {
			if (logWriter != null)
				logWriter.print(msg);
		}
	}

	public static void log(Exception e) {
		if (doTrace) {
			if (logWriter != null)
				e.printStackTrace(logWriter);
		}
	}

}
