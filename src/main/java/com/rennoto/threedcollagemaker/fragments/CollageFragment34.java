/*
 * Shows three picked images in a three-slot layout and lets the user edit or rearrange them.
 * onCreateView points the static selectedUris at the picker's list and wires the listeners, then
 * loads entries 0 to 2 into the slots and stores each entry as its view's tag. A tap records the
 * slot key and tagged URI in CollageEditingActivity's static fields and starts
 * ImageEditingActivity. onActivityResult reads those fields back to replace that slot. A long
 * press starts a drag carrying the source view, and a drop swaps the two slots' drawables, tags
 * and list entries.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.rennoto.threedcollagemaker.Activities.CollageEditingActivity;
import com.rennoto.threedcollagemaker.Activities.ImageEditingActivity;
import com.rennoto.threedcollagemaker.ImageViews.TouchImageView;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CollageFragment34 extends Fragment implements View.OnClickListener, View.OnDragListener {
    private View rootView;

    /**
     * The three slots. Each view's tag holds the URI it now shows, and clicks and drops read that
     * tag rather than a list index.
     */
    TouchImageView imageView1, imageView2, imageView3;

    /**
     * initViews reassigns this to ImagePickerActivity.selectedImageUris, so slot edits below write into that
     * shared list object.
     */
    public static ArrayList selectedUris = new ArrayList();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container attaches the returned view. initViews
        // must run before loadImages, because loadImages uses the view fields and the reassigned
        // list.
        rootView = inflater.inflate(R.layout.fragment_collage_3_4, container, false);
        initViews();
        loadImages();
        return rootView;
    }

    /**
     * Needs at least three entries in selectedUris, or get(2) throws IndexOutOfBoundsException.
     * Each entry's toString is read as a file path and decoded to 700 by 700 pixels. The image
     * drawable shows while loading and when the file cannot be loaded.
     */
    private void loadImages() {

        Picasso
                .with(getActivity())
                .load(new File(selectedUris.get(0).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView1);

        Picasso
                .with(getActivity())
                .load(new File(selectedUris.get(1).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView2);

        Picasso
                .with(getActivity())
                .load(new File(selectedUris.get(2).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView3);

        // The tags are set at once while Picasso loads in the background, so a tap before the
        // picture appears still opens the right URI.
        imageView1.setTag(selectedUris.get(0));
        imageView2.setTag(selectedUris.get(1));
        imageView3.setTag(selectedUris.get(2));
    }

    private void initViews() {
        selectedUris = ImagePickerActivity.selectedImageUris;


        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener34(this));
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener34(this));
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener34(this));
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);

    }

    /**
     * An edit is applied only for RESULT_OK, request code 20 and CollageEditingActivity.imageEdited true;
     * anything else leaves the slots unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 20: {

                    // The flag is cleared below whatever the key is, so a result with an unknown
                    // key is dropped. Each branch also empties the key, so a repeated result
                    // without a new tap matches none of the three branches.
                    if (CollageEditingActivity.imageEdited == true) {

                        if (CollageEditingActivity.editingImageKey.equals("img1")) {

                            // Writes the edited URI into the list, reloads the slot and updates
                            // its tag so later taps and drops use the new file.
                            selectedUris.set(0, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);

                            imageView1.setTag(CollageEditingActivity.editingImageUri);

                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img2")) {

                            selectedUris.set(1, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);
                            imageView2.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img3")) {
                            selectedUris.set(2, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);
                            imageView3.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        }

                        CollageEditingActivity.imageEdited = false;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the runtime for a garbage collection each time the fragment starts; the call is
        // only a hint.
        System.gc();
    }


    @Override
    public void onClick(View view) {
        // All three cases launch the same editor with request code 20, which onActivityResult
        // checks. The key, img1 to img3, tells it which slot to update on return.
        switch (view.getId()) {
            case R.id.iv_Image1: {
                CollageEditingActivity.editingImageKey = "img1";
                CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
                startActivityForResult((new Intent(getActivity(), ImageEditingActivity.class)), 20);
                break;
            }
            case R.id.iv_Image2: {
                CollageEditingActivity.editingImageKey = "img2";
                CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
                startActivityForResult((new Intent(getActivity(), ImageEditingActivity.class)), 20);
                break;
            }
            case R.id.iv_Image3: {
                CollageEditingActivity.editingImageKey = "img3";
                CollageEditingActivity.editingImageUri = (Uri) imageView3.getTag();
                startActivityForResult((new Intent(getActivity(), ImageEditingActivity.class)), 20);
                break;
            }

        }
    }


    @Override
    public boolean onDrag(View v, DragEvent e) {

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot
        // receiving events for the rest of the drag, so drops reach it.
        switch (e.getAction()) {

            //drag shadow has been released,the drag point is within the bounding box of the View
            case DragEvent.ACTION_DROP: {
                ImageView view = (ImageView) v;
                // The source view comes from the local state set by DragStartListener34; the clip
                // data is not read.
                ImageView dragImage = (ImageView) ((DragPayload34) e.getLocalState()).view;

                //change source image to destination
                Drawable diddl = dragImage.getDrawable();
                dragImage.setImageDrawable(view.getDrawable());

                //change destination image to source
                view.setImageDrawable(diddl);

                // Example with tags A, B, C, dragging slot 1 onto slot 3: tmpTag is C, slot 3 gets
                // A and slot 1 gets C. The swap then exchanges indexOf(C)=2 and indexOf(A)=0,
                // giving C, B, A to match the views. Dropping a slot on itself swaps an index with
                // itself and changes nothing.
                Uri tmpTag = (Uri) v.getTag();
                v.setTag(dragImage.getTag());
                dragImage.setTag(tmpTag);
                Collections.swap(selectedUris, selectedUris.indexOf(tmpTag), selectedUris.indexOf(v.getTag()));

                break;
            }

            default:
                break;
        }
        return true;
    }

}
