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

@SuppressWarnings("deprecation")
public class CollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    TouchImageView image1, image2, image3, image4;
    private View rootView;
    public static ArrayList imageUris = new ArrayList<>();

    /**
     * initialize all views
     */
    private void initViews() {
        imageUris = ImagePickerActivity.selectedImageUris;
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new CollageLongClickListener(this));
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new CollageLongClickListener(this));
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new CollageLongClickListener(this));
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new CollageLongClickListener(this));
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
    }

    /**
     * load and display images in each image view
     */
    private void loadImages() {
        Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(image1);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(image2);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(image3);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(image4);

        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.imageEdited) {
                if (CollageEditingActivity.editingImageKey.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.editingImageUri);
                    Picasso.with(getActivity())
                            .load(new File(CollageEditingActivity.editingImageUri.toString()))
                            .resize(700, 700)
                            .placeholder(R.drawable.image)
                            .error(R.drawable.image).into(image1);
                    image1.setTag(CollageEditingActivity.editingImageUri);
                    CollageEditingActivity.editingImageKey = "";
                } else if (CollageEditingActivity.editingImageKey.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.editingImageUri);
                    Picasso.with(getActivity())
                            .load(new File(CollageEditingActivity.editingImageUri.toString()))
                            .resize(700, 700)
                            .placeholder(R.drawable.image)
                            .error(R.drawable.image).into(image2);
                    image2.setTag(CollageEditingActivity.editingImageUri);
                    CollageEditingActivity.editingImageKey = "";
                } else if (CollageEditingActivity.editingImageKey.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.editingImageUri);
                    Picasso.with(getActivity())
                            .load(new File(CollageEditingActivity.editingImageUri.toString()))
                            .resize(700, 700)
                            .placeholder(R.drawable.image)
                            .error(R.drawable.image).into(image3);
                    image3.setTag(CollageEditingActivity.editingImageUri);
                    CollageEditingActivity.editingImageKey = "";
                } else if (CollageEditingActivity.editingImageKey.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.editingImageUri);
                    Picasso.with(getActivity())
                            .load(new File(CollageEditingActivity.editingImageUri.toString()))
                            .resize(700, 700)
                            .placeholder(R.drawable.image)
                            .error(R.drawable.image).into(image4);
                    image4.setTag(CollageEditingActivity.editingImageUri);
                    CollageEditingActivity.editingImageKey = "";
                }
                CollageEditingActivity.imageEdited = false;
            }
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.editingImageKey = "img1";
                CollageEditingActivity.editingImageUri = (Uri) image1.getTag();
                Intent intent = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(intent, 20);

                break;
            case R.id.iv_Image2:
                CollageEditingActivity.editingImageKey = "img2";
                CollageEditingActivity.editingImageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.editingImageKey = "img3";
                CollageEditingActivity.editingImageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.editingImageKey = "img4";
                CollageEditingActivity.editingImageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(intent, 20);
                break;

        }
    }

    /**
     * Called to have the fragment instantiate its user interface view. This is
     * optional, and non-graphical fragments can return null. This will be
     * called between onCreate(Bundle) and onActivityCreated(Bundle).
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in
     *                           the fragment,
     * @param container          If non-null, this is the parent view that the fragment's UI should
     *                           be attached to. The fragment should not add the view itself, but this
     *                           can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous
     *                           saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_4_6, container, false);
        initViews();
        loadImages();
        return rootView;
    }

    /**
     * Called when a drag event is dispatched to a view. This allows listeners
     * to get a chance to override base View behavior.
     *
     * @param v     The View that received the drag event.
     * @param event The event.
     * @return Return true if the drag event was handled successfully, or false
     * if the drag event was not handled. Note that false will trigger the
     * View to call its onDragEnded() method.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // swap images and tags between the dragged view and the drop target
                ImageView current = (ImageView) v;
                DragData draggedData = (DragData) event.getLocalState();
                ImageView dragged = (ImageView) draggedData.view;
                Drawable draggedImg = dragged.getDrawable();
                dragged.setImageDrawable(current.getDrawable());
                current.setImageDrawable(draggedImg);
                Uri currentTag = (Uri) v.getTag();
                v.setTag(dragged.getTag());
                dragged.setTag(currentTag);
                Collections.swap(imageUris, imageUris.indexOf(currentTag), imageUris.indexOf(v.getTag()));
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Called when the Fragment is visible to the user. This is generally
     * tied to Activity.onStart of the containing Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        System.gc();
    }
}
