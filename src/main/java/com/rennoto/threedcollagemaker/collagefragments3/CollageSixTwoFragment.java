/*
 * Shows six picked images in the fragment_collage_6_2 layout, where the user can tap a slot to
 * edit its image or drag one slot onto another to swap them. onCreateView inflates the layout,
 * wires each TouchImageView, loads the first six entries of the shared selection list by file path
 * and tags each view with its entry. A tap stores the slot key and that view's Uri in
 * CollageEditingActivity's static fields and opens ImageEditingActivity, and onActivityResult
 * reads them back to refresh one slot. A drop exchanges images, tags and list positions between
 * the dragged slot and the target slot.
 */
package com.rennoto.threedcollagemaker.collagefragments3;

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

/**
 * Listens for clicks and drags on all six slot views at once; the handlers identify a slot by its
 * view id or by the view argument.
 */
public class CollageSixTwoFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    private View rootView;
    /**
     * Shared by every instance because it is static; initViews makes it refer to the picker's own
     * list, so changes here show up in that list.
     */
    public static ArrayList selectedImages = new ArrayList<>();

    /**
     * Slot views in layout order; once loaded, slot n displays list index n-1 and carries that
     * entry as its tag.
     */
    TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;

    /**
     * The framework recreates fragments through a public no-argument constructor, so it must stay.
     */
    public CollageSixTwoFragment() {
    }

    /**
     * Has to run after rootView exists, since every lookup goes through it. Each slot gets a fresh
     * drag starter and uses this fragment for clicks and drags, so any slot can start a drag or
     * receive a drop.
     */
    private void initViews() {

        // Taking the picker's list here, rather than keeping the initializer's empty list, is what
        // gives loadImages its entries.
        selectedImages = ImagePickerActivity.selectedImageUris;

        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongClickDragStarterTwo(this));
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);


        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragStarterTwo(this));
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragStarterTwo(this));
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);


        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragStarterTwo(this));
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragStarterTwo(this));
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);

        imageView6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragStarterTwo(this));
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
    }

    /**
     * Reads indexes 0 to 5, so the list needs six or more entries, or ArrayList.get throws
     * IndexOutOfBoundsException. Each entry's toString is opened as a file. Picasso loads in the
     * background, shows the placeholder until then and the same drawable on failure, and resizes
     * to 700 by 700 pixels.
     */
    private void loadImages() {

        Picasso.with(getActivity())
                .load(new File(selectedImages.get(0).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView1);

        Picasso.with(getActivity())
                .load(new File(selectedImages.get(1).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView2);

        Picasso.with(getActivity())
                .load(new File(selectedImages.get(2).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView3);

        Picasso.with(getActivity())
                .load(new File(selectedImages.get(3).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView4);

        Picasso.with(getActivity())
                .load(new File(selectedImages.get(4).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView5);

        Picasso.with(getActivity())
                .load(new File(selectedImages.get(5).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.image)
                .error(R.drawable.image)
                .into(imageView6);

        // The entries themselves are the tags; onClick passes a tag to the editor and onDrag looks
        // up list positions with it, so tags must be in place before the user interacts.
        imageView1.setTag(selectedImages.get(0));
        imageView2.setTag(selectedImages.get(1));
        imageView3.setTag(selectedImages.get(2));
        imageView4.setTag(selectedImages.get(3));
        imageView5.setTag(selectedImages.get(4));
        imageView6.setTag(selectedImages.get(5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // With attachToRoot false, the fragment manager attaches the view to container. initViews
        // needs rootView, and loadImages needs the views and list that initViews sets, hence this
        // order.
        rootView = inflater.inflate(R.layout.fragment_collage_6_2, container, false);
        initViews();
        loadImages();
        return rootView;
    }

    /**
     * Applies an edit returned for request code 20, but only when the result is RESULT_OK and
     * CollageEditingActivity.imageEdited is true; the stored key names the slot to update with
     * CollageEditingActivity.editingImageUri. Example: a tap on the fifth slot stores "img5", so
     * an OK flagged result replaces list index 4, reloads imageView5 and retags it. Any other code
     * or result leaves everything as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    if (CollageEditingActivity.imageEdited) {
                        if (CollageEditingActivity.editingImageKey.equals("img1")) {
                            selectedImages.set(0, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity())
                                    .load(new File(CollageEditingActivity.editingImageUri.toString()))
                                    .resize(700, 700)
                                    .placeholder(R.drawable.image)
                                    .error(R.drawable.image)
                                    .into(imageView1);

                            imageView1.setTag(CollageEditingActivity.editingImageUri);
                            // With the key emptied, a later result that follows no new tap matches
                            // no slot.
                            CollageEditingActivity.editingImageKey = "";

                        } else if (CollageEditingActivity.editingImageKey.equals("img2")) {
                            selectedImages.set(1, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity())
                                    .load(new File(CollageEditingActivity.editingImageUri.toString()))
                                    .resize(700, 700)
                                    .placeholder(R.drawable.image)
                                    .error(R.drawable.image)
                                    .into(imageView2);

                            imageView2.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img3")) {
                            selectedImages.set(2, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity())
                                    .load(new File(CollageEditingActivity.editingImageUri.toString()))
                                    .resize(700, 700)
                                    .placeholder(R.drawable.image)
                                    .error(R.drawable.image)
                                    .into(imageView3);

                            imageView3.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img4")) {
                            selectedImages.set(3, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity())
                                    .load(new File(CollageEditingActivity.editingImageUri.toString()))
                                    .resize(700, 700)
                                    .placeholder(R.drawable.image)
                                    .error(R.drawable.image)
                                    .into(imageView4);

                            imageView4.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img5")) {
                            selectedImages.set(4, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity())
                                    .load(new File(CollageEditingActivity.editingImageUri.toString()))
                                    .resize(700, 700)
                                    .placeholder(R.drawable.image)
                                    .error(R.drawable.image)
                                    .into(imageView5);

                            imageView5.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        } else if (CollageEditingActivity.editingImageKey.equals("img6")) {
                            selectedImages.set(5, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity())
                                    .load(new File(CollageEditingActivity.editingImageUri.toString()))
                                    .resize(700, 700)
                                    .placeholder(R.drawable.image)
                                    .error(R.drawable.image)
                                    .into(imageView6);

                            imageView6.setTag(CollageEditingActivity.editingImageUri);
                            CollageEditingActivity.editingImageKey = "";
                        }
                        // Runs after any branch, even when no key matched, so nothing is applied
                        // again until the flag is set anew.
                        CollageEditingActivity.imageEdited = false;
                    }
                }
                break;
        }
    }

    /**
     * Answers true to every event, so every slot accepts a drag at its start and gets the later
     * events, including the drop. All other actions are no-ops.
     */
    @Override
    public boolean onDrag(final View v, final DragEvent event) {

        switch (event.getAction()) {
            //signal for the start of a drag and drop operation.
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            //the drag shadow has entered a potential drop target.
            case DragEvent.ACTION_DRAG_ENTERED:

                break;
            //the user has moved the drag shadow outside the bounding box of the potential drop target.
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            //the drag shadow has been released,the drag point is within the bounding box of the View.
            case DragEvent.ACTION_DROP:
                // Swaps image and tag between the dragged view and the drop target
                final ImageView targetView = (ImageView) v;
                // Local state is the DragPayloadTwo that LongClickDragStarterTwo attached, and its
                // view is the slot the drag began on.
                final DragPayloadTwo payload = (DragPayloadTwo) event.getLocalState();
                final ImageView sourceView = (ImageView) payload.view;
                // The source drawable is saved first; without this, both views would end up with
                // the target's image.
                final Drawable drawable = sourceView.getDrawable();
                sourceView.setImageDrawable(targetView.getDrawable());
                targetView.setImageDrawable(drawable);

                // Tags are exchanged the same way: keep the target's Uri, copy the source's tag
                // onto the target, then put the kept Uri on the source.
                final Uri targetUri = (Uri) v.getTag();
                v.setTag(sourceView.getTag());
                sourceView.setTag(targetUri);
                // Reorders the list to match the slots. Example: the source has tag C at index 1
                // and the target has tag D at index 4; after the exchange v holds C, so
                // indexOf(D)=4, indexOf(C)=1, and entries 1 and 4 trade places. A drop onto the
                // same view swaps an index with itself.
                Collections.swap(selectedImages, selectedImages.indexOf(targetUri), selectedImages.indexOf(v.getTag()));

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Requests a garbage collection on every start; the runtime is free to ignore it.
     */
    @Override
    public void onStart() {
        super.onStart();
        System.gc();
    }

    /**
     * Each slot id stores a key from "img1" to "img6" plus the Uri currently tagged on that view,
     * then opens the editor. Since drags move tags, the editor receives the image now in the slot,
     * and the key refers to the slot, not the original pick order. Ids outside the six slots do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:

                CollageEditingActivity.editingImageKey = "img1";
                CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
                Intent regIntent1 = new Intent(getActivity(), ImageEditingActivity.class);
                // The request code 20 has to match onActivityResult's case for the edit to be
                // applied.
                startActivityForResult(regIntent1, 20);
                break;
            case R.id.iv_Image2:

                CollageEditingActivity.editingImageKey = "img2";
                CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
                Intent regIntent2 = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(regIntent2, 20);

                break;
            case R.id.iv_Image3:

                CollageEditingActivity.editingImageKey = "img3";
                CollageEditingActivity.editingImageUri = (Uri) imageView3.getTag();
                Intent regIntent3 = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(regIntent3, 20);

                break;
            case R.id.iv_Image4:

                CollageEditingActivity.editingImageKey = "img4";
                CollageEditingActivity.editingImageUri = (Uri) imageView4.getTag();
                Intent regIntent4 = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(regIntent4, 20);

                break;
            case R.id.iv_Image5:

                CollageEditingActivity.editingImageKey = "img5";
                CollageEditingActivity.editingImageUri = (Uri) imageView5.getTag();
                Intent regIntent5 = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(regIntent5, 20);

                break;

            case R.id.iv_Image6:

                CollageEditingActivity.editingImageKey = "img6";
                CollageEditingActivity.editingImageUri = (Uri) imageView6.getTag();
                Intent regIntent6 = new Intent(getActivity(), ImageEditingActivity.class);
                startActivityForResult(regIntent6, 20);

                break;


        }
    }
}
