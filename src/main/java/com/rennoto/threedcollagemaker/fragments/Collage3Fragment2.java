/*
 * Fills the fragment_collage_3_2 layout's three slots with photos from the shared picked-image
 * list, opens the editor when a slot is tapped and swaps two slots when one is dragged onto
 * another. onCreateView inflates, initViews wires listeners and loadImages loads and tags the
 * slots. Every view's tag holds the Uri it shows and is kept in step with photoUris. Edits travel
 * through static fields of CollageEditingActivity, set in onClick and read in onActivityResult
 * under request code 20.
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

public class Collage3Fragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

	private View rootView;
	/**
	 * image1, image2 and image3 map to photoUris indexes 0, 1 and 2 and to keys "img1", "img2" and
	 * "img3".
	 */
	TouchImageView image1, image2, image3;
	/**
	 * Static and shared by all instances. After initViews it refers to the same list object as
	 * ImagePickerActivity.selectedImageUris, so set() below changes both.
	 */
	public static ArrayList<Uri> photoUris = new ArrayList<Uri>();
	
	/**
	 * Runs after inflation and before loadImages, since loadImages reads the list assigned here.
	 * Every slot gets a separate drag-start listener and this fragment for clicks and drops.
	 */
	private void initViews() {

		// Get the data from the calling activity
		photoUris = ImagePickerActivity.selectedImageUris;

		//Images initialization
		image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		image1.setOnLongClickListener(new Collage3Fragment2DragStartListener(this));
		image1.setOnClickListener(this);
		image1.setOnDragListener(this);
		
		image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
		image2.setOnLongClickListener(new Collage3Fragment2DragStartListener(this));
		image2.setOnClickListener(this);
		image2.setOnDragListener(this);
		
		image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
		image3.setOnLongClickListener(new Collage3Fragment2DragStartListener(this));
		image3.setOnClickListener(this);
		image3.setOnDragListener(this);
	}
	
	/**
	 * Throws IndexOutOfBoundsException unless photoUris has at least three entries. Uri strings
	 * are treated as file paths, resized to 700 by 700, with R.drawable.image as placeholder and
	 * error image.
	 */
	private void loadImages()
	{
		//Load all images
		Picasso.with(getActivity()).load(new File(photoUris.get(0).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(image1);
		Picasso.with(getActivity()).load(new File(photoUris.get(1).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(image2);
		Picasso.with(getActivity()).load(new File(photoUris.get(2).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(image3);
		
		//Setting up image tags
		image1.setTag(photoUris.get(0));
		image2.setTag(photoUris.get(1));
		image3.setTag(photoUris.get(2));
		
	}

	/**
	 * Acts only on request code 20, RESULT_OK and CollageEditingActivity.imageEdited being true.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK){

			switch (requestCode){

			case 20:{
				// The flag comes from CollageEditingActivity, not from data, so RESULT_OK alone
				// changes nothing.
				if(CollageEditingActivity.imageEdited){
					
					// The key from onClick selects the slot: "img3", for instance, replaces index
					// 2, reloads image3 and retags it.
					if(CollageEditingActivity.editingImageKey.equals("img1")){
						//Replacing selected image with new photo
						photoUris.set(0, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(image1);
						image1.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					} 
					else if(CollageEditingActivity.editingImageKey.equals("img2")){
						
						//Replacing selected image with new photo
						photoUris.set(1, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(image2);
						image2.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					}
					else if(CollageEditingActivity.editingImageKey.equals("img3")){
						
						//Replacing selected image with new photo
						photoUris.set(2, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity()).load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(image3);
						image3.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					}
					
					// Cleared even if no key matched, so a later result cannot reapply the same
					// edit.
					CollageEditingActivity.imageEdited = false;
				}
			}break;		
			}
		}
	}

	@Override
	public void onClick(View v) {
		
		// Each branch records the slot's key and its current tag Uri before starting the editor
		// with code 20.
		switch (v.getId()) {

		case R.id.iv_Image1:{

			CollageEditingActivity.editingImageKey = "img1";
			CollageEditingActivity.editingImageUri = (Uri) image1.getTag();
			Intent intent = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent, 20);

		}break;
		
		case R.id.iv_Image2:{

			CollageEditingActivity.editingImageKey = "img2";
			CollageEditingActivity.editingImageUri = (Uri) image2.getTag();
			Intent intent = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent, 20);

		}break;
		
		case R.id.iv_Image3:{

			CollageEditingActivity.editingImageKey = "img3";
			CollageEditingActivity.editingImageUri = (Uri) image3.getTag();
			Intent intent = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent, 20);

		}break;

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_collage_3_2, container, false);

		initViews();
		loadImages();
		return rootView;
	}
	
	@Override
	public boolean onDrag(View layoutview, DragEvent dragevent) {
		 
        int action = dragevent.getAction();

        switch (action) {

            case DragEvent.ACTION_DROP:
                // swap the images and their tags between the dragged view and the drop target
            	
            	ImageView destImage = (ImageView) layoutview;
                
                ImageView dragImage = (ImageView) (((Collage3Fragment2DragState)dragevent.getLocalState()).view);
                // Exchanging the loaded drawables avoids decoding the files again.
                Drawable d1 = dragImage.getDrawable();
                dragImage.setImageDrawable(destImage.getDrawable());
                destImage.setImageDrawable(d1);
                // firstUri keeps the target's old tag before it is overwritten. Example:
                // [u1,u2,u3] with image3 dropped on image1 gives image1 tag u3 and image3 tag u1,
                // and the swap of indexes 0 and 2 yields [u3,u2,u1].
                Uri firstUri = (Uri) ((View)layoutview).getTag();
                ((View)layoutview).setTag(((View)dragImage).getTag());
                ((View)dragImage).setTag(firstUri);
                Collections.swap(photoUris, photoUris.indexOf(firstUri), photoUris.indexOf(layoutview.getTag()));
                // photoUris swaps too, so each index still names the photo its slot shows.
                return true;
        }

        // Answering true to ACTION_DRAG_STARTED lets this view receive the later ACTION_DROP.
        return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// System.gc is only a request to the runtime, made on every start.
		System.gc();
	}

}
