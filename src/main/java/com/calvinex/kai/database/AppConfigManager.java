/*
 * Hands the one AppConfig instance, created when the class loads, to every caller.
 */
package com.calvinex.kai.database;

public class AppConfigManager {
    private static final AppConfig appConfig = new AppConfig();

    public static AppConfig getInitedAppConfig() {
        return appConfig;
    }
}
