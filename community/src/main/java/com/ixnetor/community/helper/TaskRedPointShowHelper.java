/*
 * Holds a single int show state for the task red point in a process-wide singleton created under a
 * class lock; the state starts at 0 and callers set and read it.
 */
package com.ixnetor.community.helper;

public class TaskRedPointShowHelper {

    private static TaskRedPointShowHelper instance;
   private int showState =0;

    private TaskRedPointShowHelper() {
    }

    public synchronized static TaskRedPointShowHelper instance() {
        if (instance == null) {
            instance = new TaskRedPointShowHelper();
        }
        return instance;
    }


    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }


}
