/*
 * Holds a process-wide on/off switch and an integer level in static fields, set and read through
 * static accessors; the switch starts false.
 */
package com.dorraro.animation;

public class AnimationSettings {
    private static boolean  enabled = false;
    private static int level;

    public static void setEnabled(boolean enabled) {
        AnimationSettings.enabled = enabled;
    }

    public static void setLevel(int level) {
        AnimationSettings.level = level;
    }
    
    public static int getLevel(){
    	return level;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
