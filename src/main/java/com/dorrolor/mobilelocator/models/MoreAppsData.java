package com.dorrolor.mobilelocator.models;

/**
 * One entry of the "more apps" list: a name, a line of description and a drawable resource id.
 */
public class MoreAppsData {

    private final String appName;
    private final String appDesc;
    private final int appIcon;

    public MoreAppsData(String appName, String appDesc, int appIcon) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public int getAppIcon() {
        return appIcon;
    }
}
