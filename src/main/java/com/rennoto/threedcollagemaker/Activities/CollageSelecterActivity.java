/*
 * Shows one grid of layout thumbnails for each picture count, one to six. Each grid is filled from
 * its own typed array through layoutThumbs and handled by its own item listener. Back opens a
 * yes/no dialog whose two buttons share one SelecterExitDialogListener.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.adapters.CollageGridAdapter;
import com.rennoto.threedcollagemaker.multiselect.ImagePickerActivity;

import java.util.ArrayList;

/**
 * Lists the layouts in six grids, one per picture count. A tap sets layoutName and imageCount
 * and opens the picker for that many pictures.
 */
public class CollageSelecterActivity extends Activity {

    /**
     * Read by CollageEditingActivity. layoutName picks the fragment in changeLayout, and
     * imageCount, expected to be 1 to 6, indexes the layout arrays in showLayoutDialog.
     */
    public static String layoutName;
    public static int imageCount;

    private ImageView closeButton;

    /**
     * The layout thumbnails listed in a typed array, in order.
     */
    static ArrayList<Integer> layoutThumbs(Context context, int arrayId) {
        // Each entry's resource id is read in array order, with 0 for an entry that is not a
        // resource. recycle releases the TypedArray after reading, so it must not be used after
        // that.
        TypedArray thumbs = context.getResources().obtainTypedArray(arrayId);
        ArrayList<Integer> items = new ArrayList<Integer>();
        for (int i = 0; i < thumbs.length(); i++) {
            items.add(thumbs.getResourceId(i, 0));
        }
        thumbs.recycle();
        return items;
    }

    /**
     * Used once for each picture-count grid. layoutThumbs is shared with CollageEditingActivity's
     * layout dialog, so both show the same thumbnails.
     */
    private void initGrid(int gridId, int arrayId, AdapterView.OnItemClickListener listener) {
        GridView gridView = (GridView) findViewById(gridId);
        gridView.setAdapter(new CollageGridAdapter(this, layoutThumbs(this, arrayId)));
        gridView.setOnItemClickListener(listener);
    }

    void startCollage() {
        startActivity(new Intent(this, ImagePickerActivity.class));
    }

    void onDialogConfirmed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both buttons get the same listener instance.
        SelecterExitDialogListener listener = new SelecterExitDialogListener(this);
        new AlertDialog.Builder(this)
                .setMessage("Do you want to leave?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_selecter);
        getActionBar().hide();

        this.closeButton = (ImageView) findViewById(R.id.iv_Close_Selecter);
        this.closeButton.setOnClickListener(new SelecterCloseListener(this));
        initGrid(R.id.gv_One, R.array.layouts_one, new OneItemClickListener(this));
        initGrid(R.id.gv_Two, R.array.layouts_two, new TwoItemClickListener(this));
        initGrid(R.id.gv_Three, R.array.layouts_three, new ThreeItemClickListener(this));
        initGrid(R.id.gv_Four, R.array.layouts_four, new FourItemClickListener(this));
        initGrid(R.id.gv_Five, R.array.layouts_five, new FiveItemClickListener(this));
        initGrid(R.id.gv_Six, R.array.layouts_six, new SixItemClickListener(this));
    }
}
