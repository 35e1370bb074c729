/*
 * When run, clears the exit activity's busy flag so it reads false again.
 */
package com.rennoto.threedcollagemaker.Activities;

/**
 * Resets The Activity's Busy Flag
 */

class ExitClearFlagTask implements Runnable {

    final ExitActivity activity;

    ExitClearFlagTask(ExitActivity exit_app) {
        this.activity = exit_app;
    }

    @Override
    public void run() {
        this.activity.busy = false;
    }
}
