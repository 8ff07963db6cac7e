package com.calvinex.kai.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open screen registers here, so that logging out can close them all.
 */
public class ActivityStackManager {
    private static final ActivityStackManager manager = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen; one started just before is created after this and stays.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
