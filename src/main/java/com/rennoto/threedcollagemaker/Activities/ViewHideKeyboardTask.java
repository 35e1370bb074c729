/*
 * When run, asks the input method service to hide the soft keyboard for the window that holds the
 * stored view. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the software keyboard for the given view's window.
 */
final class ViewHideKeyboardTask implements Runnable {

    final View view;

    ViewHideKeyboardTask(View v) {
        view = v;
    }

    @Override
    public void run() {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the view's attachment, so the view must be attached to a
        // window for the hide request to apply.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
