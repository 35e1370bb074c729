/*
 * Shows three picked images in a three-cell collage and lets the user edit or rearrange them.
 * bindViews wires tap, long-press and drop handling on each cell, then loadImages fills the cells
 * from the first three entries of the shared URI list and tags each cell with its URI. A tap
 * stores the cell's key and URI in static fields of CollageEditingActivity and opens
 * ImageEditingActivity, and onActivityResult reads them back to put in the edited image. A drop
 * exchanges images, tags and list entries between two cells.
 */
package com.rennoto.threedcollagemaker.fragments;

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

public class Collage3Fragment extends Fragment implements
		View.OnClickListener, View.OnDragListener {

	/**
	 * This field is static, so every instance shares it. bindViews points it at the same list as
	 * ImagePickerActivity.selectedImageUris, so the set calls below write into that list too.
	 */
	public static ArrayList imageUris = new ArrayList();
	private View rootView;
	/**
	 * Cells for list indexes 0, 1 and 2, set in bindViews.
	 */
	TouchImageView imageView1, imageView2, imageView3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// bindViews must run first, because loadImages reads imageUris and the cell fields it
		// assigns.
		rootView = inflater.inflate(R.layout.fragment_collage_3_7, container,
				false);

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
	 * Every cell gets a DragStartListener built with this fragment, a tap handler and this
	 * fragment as drop listener, so each cell can start a drag and receive one.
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
		imageView1.setOnLongClickListener(new DragStartListener(this));
		imageView1.setOnClickListener(this);
		imageView1.setOnDragListener(this);

		imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
		imageView2.setOnLongClickListener(new DragStartListener(this));
		imageView2.setOnClickListener(this);
		imageView2.setOnDragListener(this);

		imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
		imageView3.setOnLongClickListener(new DragStartListener(this));
		imageView3.setOnClickListener(this);
		imageView3.setOnDragListener(this);

	}

	/**
	 * Requires at least three entries in imageUris, or get throws IndexOutOfBoundsException;
	 * entries past the third are not shown. Each entry's string form is opened as a file path and
	 * decoded at 700 by 700 pixels, with the image drawable shown while loading and on error.
	 */
	private void loadImages() {
		Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700)
				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);

		Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700, 700)
				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);

		Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700, 700)
				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);

		// Each tag equals its list entry, which lets onDrag locate entries with indexOf.
		imageView1.setTag(imageUris.get(0));

		imageView2.setTag(imageUris.get(1));

		imageView3.setTag(imageUris.get(2));

	}

	/**
	 * Only RESULT_OK for request code 20, which every tap in onClick passes, is handled, and only
	 * while CollageEditingActivity.imageEdited is true.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);

		if (resultCode == android.app.Activity.RESULT_OK) {
			switch (requestCode) {

			case 20:

				if (CollageEditingActivity.imageEdited) {
					// Keys "img1" to "img3" map to indexes 0 to 2; for instance "img2" replaces
					// entry 1, reloads imageView2 and retags it.
					if (CollageEditingActivity.editingImageKey.equals("img1")) {

						imageUris.set(0, CollageEditingActivity.editingImageUri);

						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString()))
								.resize(700, 700).placeholder(R.drawable.image)
								.error(R.drawable.image).into(imageView1);

						imageView1.setTag(CollageEditingActivity.editingImageUri);

						// Emptying the key keeps a later result without a new tap from matching
						// any cell.
						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img2")) {

						imageUris.set(1, CollageEditingActivity.editingImageUri);

						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString()))
								.resize(700, 700).placeholder(R.drawable.image)
								.error(R.drawable.image).into(imageView2);

						imageView2.setTag(CollageEditingActivity.editingImageUri);

						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img3")) {

						imageUris.set(2, CollageEditingActivity.editingImageUri);

						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString()))
								.resize(700, 700).placeholder(R.drawable.image)
								.error(R.drawable.image).into(imageView3);

						imageView3.setTag(CollageEditingActivity.editingImageUri);

						CollageEditingActivity.editingImageKey = "";
					}
					// The flag is cleared whether or not a key matched.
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
		// Each tap records the cell's key and current URI in static fields before opening the
		// editor; onActivityResult reads both when the result returns.
		switch (v.getId()) {

		case R.id.iv_Image1:

			CollageEditingActivity.editingImageKey = "img1";
			// The tag names the image this cell shows; drops swap it and the imageUris entries.
			CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
			startActivityForResult(
					new Intent(getActivity(), ImageEditingActivity.class), 20);
			break;

		case R.id.iv_Image2:

			CollageEditingActivity.editingImageKey = "img2";
			CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
			startActivityForResult(
					new Intent(getActivity(), ImageEditingActivity.class), 20);
			break;

		case R.id.iv_Image3:

			CollageEditingActivity.editingImageKey = "img3";
			CollageEditingActivity.editingImageUri = (Uri) imageView3.getTag();
			startActivityForResult(
					new Intent(getActivity(), ImageEditingActivity.class), 20);
			break;

		default:
			break;
		}

	}

	/**
	 * Reacts only to ACTION_DROP, where v is the target cell.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {
		int action = event.getAction();
		switch (action) {

		case DragEvent.ACTION_DROP:

			ImageView imageviewDrop = (ImageView) v;

			// The local state must be a ViewDragState; its view field is the cell the drag began
			// on.
			ImageView imageviewDrag = (ImageView) ((ViewDragState) event
					.getLocalState()).view;

			// Swap drawables
			Drawable drawable = imageviewDrag.getDrawable();
			imageviewDrag.setImageDrawable(imageviewDrop.getDrawable());
			imageviewDrop.setImageDrawable(drawable);

			// Swap Tags
			Uri imageTag = (Uri) v.getTag();
			v.setTag(imageviewDrag.getTag());
			imageviewDrag.setTag(imageTag);
			// Example: with [A, B, C], dropping cell 1 on cell 2 leaves imageTag B, gives cell 2
			// tag A and cell 1 tag B, then swaps indexes 1 and 0 to give [B, A, C]. A drop onto
			// the same cell swaps one index with itself and changes nothing.
			Collections.swap(imageUris, imageUris.indexOf(imageTag), imageUris.indexOf(v.getTag()));

			break;

		default:
			break;
		}
		// Answering true to every action, ACTION_DRAG_STARTED included, keeps the cell receiving
		// later drag events such as the drop.
		return true;
	}

	/**
	 * Asks the VM for a garbage collection on every start; the VM may ignore it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		System.gc();
	}

}
