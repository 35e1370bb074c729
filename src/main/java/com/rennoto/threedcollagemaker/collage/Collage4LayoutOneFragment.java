/*
 * Shows four picked images in a four-cell collage and lets the user edit or rearrange them.
 * onCreateView inflates the layout, bindViews wires tap, long-press and drop handling on each
 * cell, and loadImages fills the cells from the first four entries of the shared URI list and tags
 * each cell with its URI. A tap stores the cell's key and URI in static fields of
 * CollageEditingActivity and opens ImageEditingActivity, and onActivityResult reads those same
 * fields back to replace that cell's entry and image. A drop swaps images, tags and list entries
 * between two cells, so list order keeps following cell order.
 */
package com.rennoto.threedcollagemaker.collage;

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

public class Collage4LayoutOneFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

	/**
	 * This field is static, so all instances share one reference. bindViews replaces it with the
	 * very list held in ImagePickerActivity.selectedImageUris, so the set calls here change that list as well.
	 */
	public static ArrayList imageUris = new ArrayList();
	
    private View rootView;
    /**
     * The four collage cells, matching list indexes 0 to 3; assigned in bindViews.
     */
    TouchImageView imageView1, imageView2 , imageView3 ,imageView4 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bindViews must run before loadImages, because loadImages reads imageUris and the cell
        // fields that bindViews sets.
        rootView = inflater.inflate(R.layout.fragment_collage_4_1, container, false);
        
        /**
         * Bind views
         */
        bindViews();
        
        /**
         * Load ImageS
         */
        loadImages();
        
        return rootView;
    }

    /**
     * Each cell gets its own LongClickDragStarter, a tap handler and this fragment as drop
     * listener, so any cell can be both the source and the target of a drag.
     */
    private void bindViews() {
    	
    	/**
		 * Load Image Urilist
		 */
    	imageUris = ImagePickerActivity.selectedImageUris;
		/**
		 * Images
		 */

		imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		imageView1.setOnLongClickListener(new LongClickDragStarter(this));
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragStarter(this));
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragStarter(this));
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        
		imageView4= (TouchImageView) rootView.findViewById(R.id.iv_Image4);
       imageView4.setOnLongClickListener(new LongClickDragStarter(this));
      imageView4.setOnClickListener(this);
      imageView4.setOnDragListener(this);

    }

    /**
     * Needs at least four entries in imageUris; with fewer, get throws IndexOutOfBoundsException.
     * Each entry's string form is opened as a file path and decoded at 700 by 700 pixels, with the
     * image drawable shown while loading and on failure.
     */
    private void loadImages() {
 		Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700)
 				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);

 		Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700, 700)
 				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);

 		Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700, 700)
 				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);
 		
 		Picasso.with(getActivity()).load(new File(imageUris.get(3).toString())).resize(700, 700)
 		.placeholder(R.drawable.image).error(R.drawable.image).into(imageView4);

 		// Each tag equals its list entry, which is what lets onDrag find entries with indexOf.
 		imageView1.setTag(imageUris.get(0));

 		imageView2.setTag(imageUris.get(1));

 		imageView3.setTag(imageUris.get(2));
 		
 		imageView4.setTag(imageUris.get(3));

 	}
    
    /**
     * Acts only on RESULT_OK for request code 20, the code every tap in onClick passes, and only
     * while CollageEditingActivity.imageEdited is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i)
    {
        super.onActivityResult(requestCode, resultCode, i);

        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {

                case 20:

                    if(CollageEditingActivity.imageEdited){
                        // The key written in onClick picks the cell, with "img1" to "img4" mapping
                        // to indexes 0 to 3; for example, key "img3" replaces entry 2, reloads
                        // imageView3 and retags it.
                        if(CollageEditingActivity.editingImageKey.equals("img1")){

                            imageUris.set(0, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);

                            imageView1.setTag(CollageEditingActivity.editingImageUri);

                            // Emptying the key means a later result with no new tap matches no
                            // branch.
                            CollageEditingActivity.editingImageKey = "";
                        }
                        else if (CollageEditingActivity.editingImageKey.equals("img2")) {

                            imageUris.set(1, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);

                            imageView2.setTag(CollageEditingActivity.editingImageUri);

                            CollageEditingActivity.editingImageKey = "";
                        }
                        else if (CollageEditingActivity.editingImageKey.equals("img3")) {

                            imageUris.set(2, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);

                            imageView3.setTag(CollageEditingActivity.editingImageUri);

                            CollageEditingActivity.editingImageKey = "";
                        }
                        
                        else if (CollageEditingActivity.editingImageKey.equals("img4")) {

                            imageUris.set(3, CollageEditingActivity.editingImageUri);

                            Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700)
                                    .placeholder(R.drawable.image).error(R.drawable.image).into(imageView4);

                            imageView4.setTag(CollageEditingActivity.editingImageUri);

                            CollageEditingActivity.editingImageKey = "";
                        }



                        // Cleared after any branch, including when the key matched none, so the
                        // next edit must set the flag again.
                        CollageEditingActivity.imageEdited = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

	@Override
	public void onClick(View v) {
        // Each case stores which cell is being edited and its current URI in static fields before
        // starting the editor; onActivityResult depends on both still holding these values when
        // the result returns.
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.editingImageKey="img1";
                // The tag names the image this cell shows; drops swap it and the imageUris entries.
                CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.editingImageKey="img2";
                CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.editingImageKey="img3";
                CollageEditingActivity.editingImageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
                break;
                
            case R.id.iv_Image4:

            	CollageEditingActivity.editingImageKey="img4";
            	CollageEditingActivity.editingImageUri = (Uri) imageView4.getTag();
            	startActivityForResult(new Intent(getActivity(), ImageEditingActivity.class), 20);
            	break;

            default:
                break;
        }

	}

	/**
	 * Handles only ACTION_DROP; v is the cell dropped on, and the local state holds the cell the
	 * drag started from.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {
		int action = event.getAction();
        switch (action) {

            case DragEvent.ACTION_DROP:

                ImageView imageviewDrop = (ImageView) v;

                // The local state must be a DragState, as LongClickDragStarter supplies.
                ImageView imageviewDrag = (ImageView) ((DragState) event.getLocalState()).view;

                // Swap drawables
                Drawable drawable = imageviewDrag.getDrawable();
                imageviewDrag.setImageDrawable(imageviewDrop.getDrawable());
                imageviewDrop.setImageDrawable(drawable);

                // Swap Tags
                Uri imageTag = (Uri) v.getTag();
                v.setTag(imageviewDrag.getTag());
                imageviewDrag.setTag(imageTag);
                // Example: with imageUris [A, B, C, D], dragging cell 1 onto cell 3 sets imageTag
                // to C, gives cell 3 tag A and cell 1 tag C, then swaps indexes 2 and 0 to give
                // [C, B, A, D]. Dropping a cell on itself swaps an index with itself and changes
                // nothing.
                Collections.swap(imageUris, imageUris.indexOf(imageTag), imageUris.indexOf(v.getTag()));

                break;

            default:
                break;
        }
        // Returning true for every action, ACTION_DRAG_STARTED included, keeps this view receiving
        // later drag events such as the drop.
        return true;
	}

    /**
     * Asks the VM for a garbage collection each time the fragment starts; the VM may ignore the
     * request.
     */
    @Override
	public void onStart() {
		super.onStart();
		System.gc();
	}


}
