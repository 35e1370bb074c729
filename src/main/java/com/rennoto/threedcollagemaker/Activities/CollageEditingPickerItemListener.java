package com.rennoto.threedcollagemaker.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.rennoto.threedcollagemaker.sticker.StickerView;

import java.util.Random;

/**
 * Item Click Event Handler
 */

class CollageEditingPickerItemListener implements AdapterView.OnItemClickListener {

    final CollageEditingActivity activity;
    final Dialog dialog;

    CollageEditingPickerItemListener(CollageEditingActivity collage_editor, Dialog directory_picker) {
        this.activity = collage_editor;
        this.dialog = directory_picker;
    }

    /**
     * Adds a sticker for pickerItems[pos] to stickerContainer and records its id, then clears the
     * list and closes the dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        //Initialize New StickerView View
        this.activity.currentSticker = new StickerView(this.activity.getApplicationContext(), this.activity.stickerCallback);
        //Get Selected Resource
        this.activity.selectedResId = this.activity.pickerItems.get(pos);
        //Set Item In StickerView View
        this.activity.currentSticker.setImageResource(this.activity.selectedResId);
        Random random = new Random();
        //Get Random Id
        this.activity.stickerId = random.nextInt();
        // A negative id is negated, since n - 2n = -n. For example, -7 - (-14) = 7. Ids are random
        // and are not checked against stickerIds.
        if (this.activity.stickerId < 0) {
            //use only positive Ids
            this.activity.stickerId -= this.activity.stickerId * 2;
        }
        //Set StickerView Id
        this.activity.currentSticker.setId(this.activity.stickerId);
        //Add View Id To stickerIds ArrayList
        this.activity.stickerIds.add(this.activity.stickerId);
        //Add Click Event Listener to StickerView
        this.activity.currentSticker.setOnClickListener(new CollageEditingStickerTouchListener(this));
        //Add StickerView View To Canvas
        this.activity.stickerContainer.addView(this.activity.currentSticker);
        //Refresh Canvas
        this.activity.updateStickers();
        //show item controls
        this.activity.currentSticker.setControlItemsHidden(false);
        //Clear pickerItems
        this.activity.pickerItems.clear();
        // pickerItems is empty from here on, so the grid must be refilled before the next pick.
        this.dialog.dismiss();
    }
}
