/*
 * Base for room surfaces. The debug flag is static and shared by all instances, while the draw
 * flag belongs to each instance.
 */
package com.dorraro.surface;

public abstract class RoomSurface {
    private static boolean debugEnabled = false;
    private boolean drawEnabled = true;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public abstract void clearAll();

    public abstract void init();

    public abstract void pause();

    public boolean isDrawEnabled() {
        return this.drawEnabled;
    }

    /**
     * The setter is an instance method but writes the static field, so it changes debugEnabled for
     * every surface.
     */
    public void setDebugEnabled(boolean flag) {
        debugEnabled = flag;
    }

    public void setDrawEnabled(boolean flag) {
        this.drawEnabled = flag;
    }
}
