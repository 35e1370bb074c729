/*
 * When run, clears the main activity's busy flag so it reads false again.
 */
package com.rennoto.threedcollagemaker.Activities;

/**
 * Resets The Activity's Busy Flag
 */

class MainClearFlagTask implements Runnable {

    final MainActivity activity;

    MainClearFlagTask(MainActivity main_app) {
        this.activity = main_app;
    }

    @Override
    public void run() {
        this.activity.busy = false;
    }
}
