package com.pritavex.sdk.framework;

/**
 * A package of a running app process, whether that process is in the foreground and when it
 * started.
 */
final class InstalledAppInfo {

    private final String packageName;
    final boolean isForeground;
    private final AppStartInfo startInfo;

    InstalledAppInfo(String packageName, boolean isForeground, AppStartInfo startInfo) {
        this.packageName = packageName;
        this.isForeground = isForeground;
        this.startInfo = startInfo;
    }

    String getPackageName() {
        return packageName;
    }

    AppStartInfo getStartInfo() {
        return startInfo;
    }
}
