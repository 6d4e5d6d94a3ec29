/*
 * Routes tagged messages to the platform log behind per-level static switches, and can also write
 * some of them to numbered files in the app's private files directory. All state is static, so
 * every instance and every static call share the same switches and the same context. The
 * constructor or getLogContents must supply a context before any file write can succeed.
 * writeLogEntry stores one entry per file, taking the next slot index from the client config, and
 * getLogContents reads those files back. logPerformance measures the time between pairs of calls.
 */
package app.callerid;

import android.content.Context;
import android.util.Log;

import com.calldorado.android.CalldoradoApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class DebugLog
{
    /**
     * Controls the debug, verbose and info methods; info has no switch of its own.
     */
    private static boolean debugEnabled;
    private static boolean warnEnabled;
    private static boolean errorEnabled;
    private static boolean performanceEnabled;
    private static boolean loggingEnabled;
    /**
     * Only info, warning, the two error methods and the three-argument debug consult this; the
     * two-argument debug and verbose never write files. writeLogEntry turns it off when no context
     * has been set.
     */
    private static boolean fileLogging;
    
    private static String logFilePrefix;
    private static String endOfLogMarker;
    
    /**
     * Shared by every instance, so the context from the most recent constructor or getLogContents
     * call is the one used.
     */
    private static Context appContext;
    /**
     * Sets both the range of file names getLogContents probes and the point where the stored index
     * wraps back to 0.
     */
    private static int maxLogFiles;
    /**
     * Flips on every enabled logPerformance call; true means a start time is recorded and waiting
     * for its matching call.
     */
    private static boolean performanceToggle;
    private static long performanceStartTime;
    
    static
    {
        DebugLog.logFilePrefix = "Clog";
        DebugLog.endOfLogMarker = "<<End of log >>";
        DebugLog.maxLogFiles = 1000;
    }
    
    /**
     * The context goes into a static field, so creating any instance turns on file writing for all
     * the static log methods.
     */
    public DebugLog(final Context context) {
        super();
        DebugLog.appContext = context;
    }
    
    public boolean getFileLogging() {
        return DebugLog.fileLogging;
    }
    
    public void setFileLogging(final boolean fileLogging) {
        DebugLog.fileLogging = fileLogging;
    }
    
    /**
     * Sets the four level switches together; fileLogging and loggingEnabled keep their values.
     */
    public void setLevelsEnabled(final boolean b) {
        DebugLog.errorEnabled = b;
        DebugLog.debugEnabled = b;
        DebugLog.warnEnabled = b;
        DebugLog.performanceEnabled = b;
    }
    
    /**
     * Probes Clog0 through Clog999 in index order and keeps the first line of each existing file,
     * adding a newline. Each write stores one entry with no trailing line break, so that first
     * line is the whole entry unless the message itself holds a newline. Results follow file
     * index, not write time, so after the index wraps, newer entries in low slots come before
     * older ones. Unreadable files are skipped silently, and with no files the result is empty.
     */
    public String getLogContents(final Context appContext) {
        DebugLog.appContext = appContext;
        final StringBuilder sb = new StringBuilder();
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < DebugLog.maxLogFiles; ++i) {
            final File file = new File(appContext.getFilesDir(), DebugLog.logFilePrefix + i);
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    final String line = reader.readLine();
                    if (line != null) {
                        list.add(line + "\n");
                    }
                }
                catch (IOException ex) {}
            }
        }
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
        }
        return sb.toString();
    }
    
    // Each entry goes into its own file; the stored index rotates back to 0 after maxLogFiles.
    private static synchronized void writeLogEntry(final String s, final String s2) {
        // Without a context there is no files directory, so file logging stays off until
        // setFileLogging turns it on again.
        if (DebugLog.appContext == null) {
            DebugLog.fileLogging = false;
            return;
        }
        final Date date = new Date(System.currentTimeMillis());
        // Holds only the time of day, for example "14:03:07:042", so entries from different days
        // cannot be told apart.
        final String format = new SimpleDateFormat("HH:mm:ss:SSS").format(date);
        // The index comes from the shared client config, so all callers advance one common
        // rotation position.
        final int logFileIndex = CalldoradoApplication.getInstance(DebugLog.appContext.getApplicationContext()).getClientConfig().getLogFileIndex();
        try {
            final File file = new File(DebugLog.appContext.getFilesDir(), DebugLog.logFilePrefix + logFileIndex);
            // Opened with append set to false, so when the rotation comes back to this slot the
            // older entry is overwritten.
            final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));
            // For example, tag "Net" and message "timeout" give "14:03:07:042; TAG: Net; Log
            // message: timeout".
            bufferedWriter.write(format + "; TAG: " + s + "; Log message: " + s2);
            bufferedWriter.close();
            // The index moves on only after a successful write, so a failed write retries the same
            // file next time. It runs from 0 through maxLogFiles - 1: 999 wraps to 0.
            CalldoradoApplication.getInstance(DebugLog.appContext.getApplicationContext()).getClientConfig().setLogFileIndex((logFileIndex + 1 < DebugLog.maxLogFiles) ? (logFileIndex + 1) : 0);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes only to the platform log, even when fileLogging is on. A leading space is added to
     * the message here and in every other level method.
     */
    public static void debug(final String s, final String s2) {
        try {
            if (DebugLog.debugEnabled) {
                Log.d(s, " " + s2);
            }
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Like the two-argument debug but at verbose level. Although it declares NullPointerException,
     * it catches that exception itself.
     */
    public static void verbose(final String s, final String s2) throws NullPointerException {
        try {
            if (DebugLog.debugEnabled) {
                Log.v(s, " " + s2);
            }
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Gated by debugEnabled rather than a separate info switch.
     */
    public static void info(final String s, final String s2) {
        try {
            if (DebugLog.debugEnabled) {
                Log.i(s, " " + s2);
                if (DebugLog.fileLogging) {
                    writeLogEntry(s, s2);
                }
            }
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    
    public static void warning(final String s, final String s2) {
        try {
            if (DebugLog.warnEnabled) {
                Log.w(s, " " + s2);
                if (DebugLog.fileLogging) {
                    writeLogEntry(s, s2);
                }
            }
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    
    public static void error(final String s, final String s2) {
        try {
            if (DebugLog.errorEnabled) {
                Log.e(s, " " + s2);
                if (DebugLog.fileLogging) {
                    writeLogEntry(s, s2);
                }
            }
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Unlike the two-argument debug, this one also writes to file. The exception reaches only the
     * platform log; the file entry holds just the tag and message.
     */
    public static void debug(final String s, final String s2, final Exception ex) {
        try {
            if (DebugLog.debugEnabled) {
                Log.d(s, " " + s2, ex);
                if (DebugLog.fileLogging) {
                    writeLogEntry(s, s2);
                }
            }
        }
        catch (NullPointerException ex2) {
            ex2.printStackTrace();
        }
    }
    
    public static void error(final String s, final String s2, final Exception ex) {
        try {
            if (DebugLog.errorEnabled) {
                Log.e(s, " " + s2, ex);
                if (DebugLog.fileLogging) {
                    writeLogEntry(s, s2);
                }
            }
        }
        catch (NullPointerException ex2) {
            ex2.printStackTrace();
        }
    }
    
    public static void warning(final String s, final String s2, final Exception ex) {
        try {
            if (DebugLog.warnEnabled) {
                Log.w(s, " " + s2, ex);
                if (DebugLog.fileLogging) {
                    writeLogEntry(s, s2);
                }
            }
        }
        catch (NullPointerException ex2) {
            ex2.printStackTrace();
        }
    }
    
    // Called in pairs: the first call stores the start time, the second logs the elapsed time.
    public static void logPerformance(final String s) {
        // While performance logging is off the toggle does not flip, so pairs of calls made after
        // it comes back on stay matched.
        if (DebugLog.performanceEnabled) {
            DebugLog.performanceToggle = !DebugLog.performanceToggle;
            if (DebugLog.performanceToggle) {
                DebugLog.performanceStartTime = System.currentTimeMillis();
                return;
            }
            // Example: a start time of 1000 and a current time of 1250 log "250ms", and equal
            // times log the "2 operation" message.
            final long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > DebugLog.performanceStartTime) {
                if (currentTimeMillis - DebugLog.performanceStartTime > 0L) {
                    Log.i(s, "Performance logging in milis: " + (currentTimeMillis - DebugLog.performanceStartTime) + "ms.");
                }
                else if (currentTimeMillis - DebugLog.performanceStartTime == 0L) {
                    Log.i(s, "Performance logging 1 operation is faster than 1 millisecond");
                }
                else {
                    Log.i(s, "Performance logging failed - negative value");
                }
            }
            else if (currentTimeMillis == DebugLog.performanceStartTime) {
                Log.i(s, "Performance logging 2 operation is faster than 1 millisecond");
            }
            else {
                Log.i(s, "Performance logging failed...negative performance value makes no sense (at least in this universe)");
            }
        }
    }
    
    public static void setLoggingEnabled(final boolean loggingEnabled) {
        DebugLog.loggingEnabled = loggingEnabled;
    }
}
