package kaixin.meishi_6;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that add themselves, so that exit() can close the whole program.
 */
public class ESysApplication {

    private static ESysApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ESysApplication getInstance() {
        if (instance == null) {
            instance = new ESysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every activity that was added. */
    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
