/*
 * Queries the media store for image file paths, newest first, and shows them in a grid whose
 * adapter holds the same path and tick lists as this activity, so a tap only edits tickedPaths and
 * calls notifyDataSetChanged. A tap toggles a path, and adding one past
 * CollageSelecterActivity.imageCount is refused. Done replaces the static selectedImageUris with a
 * new list, which the collage fragments read when they bind their views.
 */
package com.rennoto.threedcollagemaker.multiselect;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.rennoto.threedcollagemaker.Activities.CollageEditingActivity;
import com.rennoto.threedcollagemaker.Activities.CollageSelecterActivity;
import com.rennoto.threedcollagemaker.R;

import java.util.ArrayList;

/**
 * Lists the pictures on the device. The user ticks exactly CollageSelecterActivity.imageCount of
 * them; done puts their paths, in tick order, into selectedImageUris and opens the editor.
 */
public class ImagePickerActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /** Each entry is Uri.parse(file path): the fragments read it back as new File(uri.toString()). */
    public static ArrayList<Uri> selectedImageUris = new ArrayList<Uri>();

    private GridView imageGrid;
    private ImageView doneButton;
    private ImagePickerAdapter adapter;
    /**
     * Filled once in onCreate; the adapter reads it by position, so its order is the grid order.
     */
    private final ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Kept in tick order, which becomes the slot order of the collage; onItemClick never lets it
     * grow past imageCount.
     */
    private final ArrayList<String> tickedPaths = new ArrayList<String>();

    private void loadImagePaths() {
        // Only the DATA column is requested, so column 0 of each row is the file path; a null
        // cursor leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            this.imagePaths.add(cursor.getString(0));
        }
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = this.imagePaths.get(position);
        if (this.tickedPaths.contains(path)) {
            this.tickedPaths.remove(path);
        } else if (this.tickedPaths.size() < CollageSelecterActivity.imageCount) {
            this.tickedPaths.add(path);
        } else {
            Toast.makeText(this, "You can pick only " + CollageSelecterActivity.imageCount + " pictures", Toast.LENGTH_SHORT).show();
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Since the list can never exceed imageCount, passing this check means exactly imageCount
        // paths are ticked.
        if (this.tickedPaths.size() < CollageSelecterActivity.imageCount) {
            Toast.makeText(this, "Pick " + CollageSelecterActivity.imageCount + " pictures", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new list, not a cleared one, so a fragment that already bound the old list keeps its
        // contents.
        selectedImageUris = new ArrayList<Uri>();
        for (String path : this.tickedPaths) {
            selectedImageUris.add(Uri.parse(path));
        }
        startActivity(new Intent(this, CollageEditingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        getActionBar().hide();

        loadImagePaths();
        this.adapter = new ImagePickerAdapter(this, this.imagePaths, this.tickedPaths);
        this.imageGrid = (GridView) findViewById(R.id.gv_Images);
        this.imageGrid.setAdapter(this.adapter);
        this.imageGrid.setOnItemClickListener(this);
        this.doneButton = (ImageView) findViewById(R.id.iv_Done);
        this.doneButton.setOnClickListener(this);
    }
}
