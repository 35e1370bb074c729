package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.utils.ApiRequest;

/**
 * Task to Load More Apps From Server
 */
class MainLoadAppsTask implements Runnable {

    final MainActivity activity;

    MainLoadAppsTask(MainActivity main_app) {
        this.activity = main_app;
    }

    @Override
    public void run() {
        // Uses the path ending in /1, while ExitLoadAppsTask requests /2 for the exit screen's list.
        ApiRequest.request("", "fotogloble_splash/311/1", false, new MainAppListCallback(this));
    }
}
