/*
 * When run, requests the exit screen's app list. The reply goes to a SplashAppsCallback, which
 * reaches the activity back through this task's field.
 */
package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.utils.ApiRequest;

/**
 * Task to Load More Apps From Server
 */
class ExitLoadAppsTask implements Runnable {

    final ExitActivity activity;

    ExitLoadAppsTask(ExitActivity exit_app) {
        this.activity = exit_app;
    }

    @Override
    public void run() {
        ApiRequest.request("", "fotogloble_splash/311/2", false, new SplashAppsCallback(this));
    }
}
