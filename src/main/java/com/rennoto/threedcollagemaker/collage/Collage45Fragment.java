/*
 * Shows four images in the fragment_collage_4_5 layout and lets the user edit or rearrange them.
 * onCreateView inflates the layout, initViews binds the slots and takes the picker's list, and
 * loadImages then decodes each file and tags its view with the Uri. A tap stores the slot key and
 * Uri in static fields of CollageEditingActivity and opens ImageEditingActivity, and
 * onActivityResult reads the same fields back. A long press starts a drag, and dropping it swaps
 * the two slots' images, tags and list entries.
 */
package com.rennoto.threedcollagemaker.collage;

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

public class Collage45Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Bound in initViews; each slot's tag holds the Uri it currently shows.
     */
    TouchImageView imageView1;
    TouchImageView imageView2;
    TouchImageView imageView3;
    TouchImageView imageView4;
    private View rootView;

    /**
     * Needs rootView already set. Each slot gets its own drag-starting long-click listener and
     * uses this fragment as its click handler and drop target, so any slot can be dropped on any
     * other.
     */
    private void initViews() {
        // The reference is assigned, not copied, so later set and swap calls also change
        // ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;

        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new Collage45LongClickListener(this));
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new Collage45LongClickListener(this));
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new Collage45LongClickListener(this));
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new Collage45LongClickListener(this));
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);


    }

    /**
     * Needs at least four entries, or get throws IndexOutOfBoundsException. Slot n shows entry
     * n-1. The Uri's string is used as a file path and decoded at 700 by 700, with
     * R.drawable.image shown while loading and on failure.
     */
    private void loadImages() {

        Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);
        Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);
        Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);
        Picasso.with(getActivity()).load(new File(imageUris.get(3).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView4);

        // Picasso fills the views later, but the tags are set now, so taps and drops can read a
        // slot's Uri at once.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.imageEdited) {
                        if (CollageEditingActivity.editingImageKey.equals("img1")) {
                            imageUris.set(0, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);
                            imageView1.setTag(CollageEditingActivity.editingImageUri);
                            // With the key cleared, a later result matches no branch unless a new
                            // tap sets the key again.
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img2")) {
                            imageUris.set(1, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);
                            imageView2.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img3")) {
                            imageUris.set(2, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);
                            imageView3.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img4")) {
                            imageUris.set(3, CollageEditingActivity.editingImageUri);
                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView4);
                            imageView4.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        }
                        // Cleared even if no key matched, so the next return acts only if the
                        // editor sets the flag again.
                        CollageEditingActivity.imageEdited = false;
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.editingImageKey = "img1";
                CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.editingImageKey = "img2";
                CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.editingImageKey = "img3";
                CollageEditingActivity.editingImageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.editingImageKey = "img4";
                CollageEditingActivity.editingImageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_5, container, false);
        // initViews must run first because it binds the views and list that loadImages reads.
        initViews();
        loadImages();

        return rootView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the images and their Uri tags between the dragged view and the drop target
                ImageView targetView = ((ImageView) v);
                // The dragged view comes from the Collage45DragState that the long-click listener
                // passed to startDrag.
                ImageView sourceImageView = (ImageView) ((Collage45DragState) event.getLocalState()).view;
                final Drawable sourceDrawable = sourceImageView.getDrawable();
                sourceImageView.setImageDrawable(targetView.getDrawable());
                targetView.setImageDrawable(sourceDrawable);
                // Tags and imageUris entries move with the drawables so later taps and reloads
                // use the right file.
                Uri tempTag = (Uri) v.getTag();
                v.setTag(sourceImageView.getTag());
                sourceImageView.setTag(tempTag);
                // Example: list [A, B, C, D], slot 2 dropped on slot 3. tempTag is C, slot 3
                // becomes B and slot 2 becomes C, and swapping indexOf(C)=2 with indexOf(B)=1
                // gives [A, C, B, D]. A drop on the same slot swaps an index with itself.
                Collections.swap(imageUris, imageUris.indexOf(tempTag), imageUris.indexOf(v.getTag()));
                break;
        }
        return true;
    }

    @Override
    public void onStart() {
        // System.gc only asks the VM to collect on each start.
        super.onStart();
        System.gc();
    }
}
