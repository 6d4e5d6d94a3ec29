package com.pritavex.sdk.framework;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The start time of a process, read from /proc/[pid]/stat.
 */
final class AppStartInfo {

    private final int pid;

    AppStartInfo(int pid) {
        this.pid = pid;
    }

    /**
     * Field 22 of the stat line: the start in clock ticks (jiffies) after boot.
     */
    long getStartTime() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream("/proc/" + pid + "/stat"), "UTF-8"));
        try {
            String line = reader.readLine();
            // The name in field 2 may hold spaces, so fields are counted after its closing ')'.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return Long.parseLong(fields[22 - 3]);
        } finally {
            reader.close();
        }
    }
}
