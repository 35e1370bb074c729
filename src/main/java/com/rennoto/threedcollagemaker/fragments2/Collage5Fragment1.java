/*
 * Shows five picked photos in a five-slot collage layout. The user can swap two slots by
 * long-pressing one and dropping it on another, and tapping a slot opens an image editor.
 * onCreateView inflates the layout. initViews binds imageUris to the picker's list and wires each
 * slot to the long-click, click and drag listeners. loadImages then fills and tags the slots. Slot
 * N's tag and imageUris entry N-1 stay in step through drops and edits. Edit results come back
 * through static fields of CollageEditingActivity rather than through the result Intent.
 */
package com.rennoto.threedcollagemaker.fragments2;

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

public class Collage5Fragment1 extends Fragment implements View.OnClickListener, View.OnDragListener {
	private View rootView;
	/**
	 * Slots 1 to 5, matched by onClick and onActivityResult to keys img1 to img5 and to list
	 * indices 0 to 4.
	 */
	TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;

	/**
	 * Static, so one list serves every instance of this class. initViews replaces it with the
	 * picker's list object itself, not a copy, so swaps and edits made here also change
	 * ImagePickerActivity.selectedImageUris.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<Uri>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_collage_5_1, container, false);
		// initViews must run first, because it binds imageUris and finds the slot views that
		// loadImages reads.
		initViews();
		loadImages();
		return rootView;
	}

	private void initViews() {
		imageUris = ImagePickerActivity.selectedImageUris;

		imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		// Each slot gets its own starter, and a long press begins a drag that carries this slot.
		imageView1.setOnLongClickListener(new LongClickDragStarterOne(this));
		imageView1.setOnClickListener(this);
		// Every slot is also a drop target, so any slot can be dragged onto any other.
		imageView1.setOnDragListener(this);

		imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
		imageView2.setOnLongClickListener(new LongClickDragStarterOne(this));
		imageView2.setOnClickListener(this);
		imageView2.setOnDragListener(this);

		imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
		imageView3.setOnLongClickListener(new LongClickDragStarterOne(this));
		imageView3.setOnClickListener(this);
		imageView3.setOnDragListener(this);

		imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
		imageView4.setOnLongClickListener(new LongClickDragStarterOne(this));
		imageView4.setOnClickListener(this);
		imageView4.setOnDragListener(this);

		imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
		imageView5.setOnLongClickListener(new LongClickDragStarterOne(this));
		imageView5.setOnClickListener(this);
		imageView5.setOnDragListener(this);
	}

	private void loadImages() {
		// Needs at least five entries, or get throws IndexOutOfBoundsException. Each Uri's string
		// is used as a file path. Picasso loads asynchronously, scales to 700 by 700, and shows
		// R.drawable.image while loading or if the file cannot be read.
		Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);
		Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);
		Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);
		Picasso.with(getActivity()).load(new File(imageUris.get(3).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView4);
		Picasso.with(getActivity()).load(new File(imageUris.get(4).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView5);

		// The tag is what follows a picture when it moves between slots. onClick and onDrag read
		// it, and drags swap imageUris entries along with it.
		imageView1.setTag(imageUris.get(0));
		imageView2.setTag(imageUris.get(1));
		imageView3.setTag(imageUris.get(2));
		imageView4.setTag(imageUris.get(3));
		imageView5.setTag(imageUris.get(4));

	}

	// Swaps the images and their Uri tags between the dragged view and the drop target
	@Override
	public boolean onDrag(View v, DragEvent ev) {
		switch (ev.getAction()) {
			case DragEvent.ACTION_DROP:
				// v is the slot that received the drop, and the drag's local state names the slot
				// the drag started from.
				ImageView drop = (ImageView) v;
				ImageView drag = (ImageView) ((DragInfoOne) ev.getLocalState()).view;
				Drawable dropImage = drop.getDrawable();
				Drawable dragImage = drag.getDrawable();
				// The drawables already on screen are exchanged, so nothing is reloaded from disk.
				drag.setImageDrawable(dropImage);
				drop.setImageDrawable(dragImage);
				Uri dropUri = (Uri) v.getTag();
				v.setTag(drag.getTag());
				drag.setTag(dropUri);
				// By now v's tag holds the dragged Uri. Example: dragging slot 1 (Uri a, index 0)
				// onto slot 3 (Uri c, index 2) leaves slot 1 tagged c and slot 3 tagged a.
				// Swapping indices 0 and 2 turns [a,b,c,d,e] into [c,b,a,d,e], so slot N still
				// matches entry N-1. Dropping a slot on itself swaps an index with itself and
				// changes nothing.
				Collections.swap(imageUris, imageUris.indexOf(dropUri), imageUris.indexOf(v.getTag()));
				break;
			default:
				break;
		}
		// Returning true for every action, including ACTION_DRAG_STARTED, keeps the view receiving
		// later drag events such as the drop.
		return true;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_Image1:
			// The key and Uri are left in static fields for the editor to read, and request code
			// 20 routes its result back to onActivityResult.
			CollageEditingActivity.editingImageKey = "img1";
			// The tag, not the original pick order, gives the Uri now shown in this slot after any
			// swaps.
			CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
			Intent intent1 = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent1, 20);
			break;
		case R.id.iv_Image2:
			CollageEditingActivity.editingImageKey = "img2";
			CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
			Intent intent2 = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent2, 20);
			break;
		case R.id.iv_Image3:
			CollageEditingActivity.editingImageKey = "img3";
			CollageEditingActivity.editingImageUri = (Uri) imageView3.getTag();
			Intent intent3 = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent3, 20);
			break;
		case R.id.iv_Image4:
			CollageEditingActivity.editingImageKey = "img4";
			CollageEditingActivity.editingImageUri = (Uri) imageView4.getTag();
			Intent intent4 = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent4, 20);
			break;
		case R.id.iv_Image5:
			CollageEditingActivity.editingImageKey = "img5";
			CollageEditingActivity.editingImageUri = (Uri) imageView5.getTag();
			Intent intent5 = new Intent(getActivity(), ImageEditingActivity.class);
			startActivityForResult(intent5, 20);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 20:
				// The result Intent is not read. The outcome comes from
				// CollageEditingActivity.imageEdited, editingImageKey and editingImageUri.
				if (CollageEditingActivity.imageEdited == true) {
					if (CollageEditingActivity.editingImageKey.equals("img1")) {

						// Drops keep slot N aligned with entry N-1, so the key's fixed index
						// replaces exactly the entry shown in the tapped slot.
						imageUris.set(0, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView1);

						imageView1.setTag(CollageEditingActivity.editingImageUri);
						// Clearing the key means a later result that arrives without a new tap
						// matches no slot.
						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img2")) {

						imageUris.set(1, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView2);

						imageView2.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img3")) {

						imageUris.set(2, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView3);

						imageView3.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img4")) {

						imageUris.set(3, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView4);

						imageView4.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img5")) {

						imageUris.set(4, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView5);

						imageView5.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					}
					// Reset even when the key matched no slot, so each edit is applied at most
					// once.
					CollageEditingActivity.imageEdited = false;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Requests a garbage collection each time the fragment starts, and the runtime may ignore
		// the request.
		System.gc();
	}
}
