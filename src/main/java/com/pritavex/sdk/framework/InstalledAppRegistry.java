package com.pritavex.sdk.framework;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages of the app processes that ActivityManager reports as running.
 */
final class InstalledAppRegistry {

    private InstalledAppRegistry() {
    }

    static List<InstalledAppInfo> getAppInfos() {
        List<InstalledAppInfo> infos = new ArrayList<InstalledAppInfo>();
        ActivityManager am = (ActivityManager) TestConfiguration.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return infos;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            boolean foreground = process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            AppStartInfo start = new AppStartInfo(process.pid);
            if (process.pkgList != null) {
                for (String packageName : process.pkgList) {
                    infos.add(new InstalledAppInfo(packageName, foreground, start));
                }
            }
        }
        return infos;
    }
}
