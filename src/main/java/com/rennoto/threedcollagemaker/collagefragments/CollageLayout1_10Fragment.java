/*
 * Shows the first picked image in one zoomable view and opens the image editor when it is tapped.
 * onCreateView binds the view and loads list item 0 with Picasso, storing that Uri as the view's
 * tag. A tap writes the key "img1" and the tagged Uri into static fields of
 * CollageEditingActivity, then starts ImageEditingActivity with request code 20. onActivityResult
 * reads those same statics back to swap in the edited image.
 */
package com.rennoto.threedcollagemaker.collagefragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.rennoto.threedcollagemaker.Activities.CollageEditingActivity;
import com.rennoto.threedcollagemaker.Activities.ImageEditingActivity;
import com.rennoto.threedcollagemaker.ImageViews.TouchImageView;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

public class CollageLayout1_10Fragment extends Fragment implements
		View.OnClickListener{

	private View rootView;
	TouchImageView imageView;
	/**
	 * Static, and setupViews points it at the picker's own list, so images.set below also changes
	 * that list.
	 */
	public static ArrayList<Uri> images = new ArrayList<Uri>();

	private void setupViews() {

		images = ImagePickerActivity.selectedImageUris;
		imageView = (TouchImageView) rootView.findViewById(R.id.iv_Image);
		images = ImagePickerActivity.selectedImageUris;
		imageView.setOnClickListener(this);
	}

	/**
	 * Needs at least one selected Uri, since get(0) on an empty list throws. The Uri's text is
	 * used as a file path, and Picasso scales the image to 700 by 700.
	 */
	private void loadImage() {
		Picasso.with(getActivity()).load(new File(images.get(0).toString())).resize(700,700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView);
		imageView.setTag(images.get(0));
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// apply the image returned by ImageEditingActivity
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			
			// Acts only on request code 20, and only when the editor set imageEdited and the key
			// is "img1".
			case 20:
				if (CollageEditingActivity.imageEdited) {
					if (CollageEditingActivity.editingImageKey.equals("img1")) {
						images.set(0, CollageEditingActivity.editingImageUri);
						imageView.setImageURI(CollageEditingActivity.editingImageUri);
						imageView.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					}
					// Cleared even when the key did not match, so a later result cannot apply the
					// same edit again.
					CollageEditingActivity.imageEdited = false;
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.iv_Image:
			 CollageEditingActivity.editingImageKey = "img1";
			 CollageEditingActivity.editingImageUri = (Uri)imageView.getTag();
			 startActivityForResult(new Intent(getActivity(),ImageEditingActivity.class), 20);
			 break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_collage_1_10, container, false);
		setupViews();
		loadImage();
		return rootView;
	}
}
