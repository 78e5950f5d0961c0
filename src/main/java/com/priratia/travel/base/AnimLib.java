/*
 * Static helpers that set the transition animation pair for an activity's next screen change,
 * looking up the animation resources by name at run time through MResource.
 */
package com.priratia.travel.base;

import android.app.Activity;

import com.priratia.travel.MResource;

public class AnimLib {
    // 从右侧进入, 从左侧退出
    public static void animLeftToRight(Activity activity)
    {
        activity.overridePendingTransition(MResource.getAnimId(activity.getApplication(),"in_from_right"),
                MResource.getAnimId(activity.getApplication(),"out_to_left"));
    }

    /**
     * Mirror of the method above: the new screen slides in from the left while the old one leaves
     * to the right.
     */
    public static void animRightToLeft(Activity activity)
    {
        activity.overridePendingTransition(MResource.getAnimId(activity.getApplication(),"in_from_left"),
                MResource.getAnimId(activity.getApplication(),"out_to_right"));
    }
}
