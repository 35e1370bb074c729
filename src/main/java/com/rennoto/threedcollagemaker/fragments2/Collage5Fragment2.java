/*
 * Shows the same five-photo collage as Collage5Fragment1, but in the fragment_collage_5_2 layout,
 * and uses LongClickDragStarterTwo and DragInfoTwo for drags. onCreateView inflates the layout,
 * initViews wires listeners and binds imageUris, and loadImages fills and tags the slots. Drops
 * swap pictures, tags and list entries, so slot N's tag stays equal to imageUris entry N-1. Taps
 * open ImageEditingActivity, and edits return through static fields of CollageEditingActivity.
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

public class Collage5Fragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {
	private View rootView;
	/**
	 * Slot N pairs with key imgN in onClick and onActivityResult and with list index N-1.
	 */
	TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;

	/**
	 * This static field is separate from Collage5Fragment1's. Once initViews runs, though, both
	 * refer to the same ImagePickerActivity.selectedImageUris object, so reordering or editing
	 * here shows in that list too.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_collage_5_2, container, false);
		// Order matters: loadImages reads imageUris and the slot fields that initViews sets.
		initViews();
		loadImages();
		return rootView;
	}

	private void initViews() {
		imageUris = ImagePickerActivity.selectedImageUris;

		imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		// A long press starts a drag whose local state records this slot as the source.
		imageView1.setOnLongClickListener(new LongClickDragStarterTwo(this));
		imageView1.setOnClickListener(this);
		// Registering every slot as a drop target lets any slot be dropped on any other.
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
	}

	private void loadImages() {
		// At least five Uris are required, or get throws IndexOutOfBoundsException. Each Uri
		// string is opened as a file, loaded asynchronously at 700 by 700, with R.drawable.image
		// shown as placeholder and on error.
		Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);
		Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);
		Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView3);
		Picasso.with(getActivity()).load(new File(imageUris.get(3).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView4);
		Picasso.with(getActivity()).load(new File(imageUris.get(4).toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image).into(imageView5);

		// Each slot's tag carries its current Uri through swaps. onClick and onDrag rely on it,
		// and drags swap imageUris entries along with it.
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
			// The slot that received the drop, while the DragInfoTwo local state holds the slot
			// where the drag began.
			ImageView drop = (ImageView) v;
			ImageView drag = (ImageView) ((DragInfoTwo) ev.getLocalState()).view;
			Drawable dropImage = drop.getDrawable();
			Drawable dragImage = drag.getDrawable();
			// The displayed drawables change places directly, with no reload from the files.
			drag.setImageDrawable(dropImage);
			drop.setImageDrawable(dragImage);
			Uri dropUri = (Uri) v.getTag();
			v.setTag(drag.getTag());
			drag.setTag(dropUri);
			// v's tag is now the dragged Uri. Example: dropping slot 2 (Uri b, index 1) on slot 5
			// (Uri e, index 4) tags slot 2 with e and slot 5 with b. Swapping indices 4 and 1
			// turns [a,b,c,d,e] into [a,e,c,d,b], keeping each slot aligned with its entry. A drop
			// on the same slot swaps one index with itself and changes nothing.
			Collections.swap(imageUris, imageUris.indexOf(dropUri), imageUris.indexOf(v.getTag()));
			break;
		default:
			break;
		}
		// True for every action, including ACTION_DRAG_STARTED, so the view keeps getting drag
		// events up to the drop.
		return true;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_Image1:
			// Static fields hand the editor which slot and which Uri to edit, and request code 20
			// brings the result back.
			CollageEditingActivity.editingImageKey = "img1";
			// Read from the tag so the Uri matches what the slot shows after any swaps.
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
				// data goes unused, and whether an edit happened and its new Uri are taken from
				// CollageEditingActivity's static fields.
				if (CollageEditingActivity.imageEdited == true) {
					if (CollageEditingActivity.editingImageKey.equals("img1")) {

						// The fixed index is correct because swaps keep slot N on entry N-1, and
						// the edited Uri takes that entry's place.
						imageUris.set(0, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri.toString())).resize(700, 700).placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView1);

						imageView1.setTag(CollageEditingActivity.editingImageUri);
						// Emptying the key stops a later result from being applied to this slot
						// without a fresh tap.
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
					// Cleared whether or not a slot matched, so each edit is applied at most once.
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
		// Asks the runtime for a garbage collection on every start, and the runtime is free to
		// ignore the request.
		System.gc();
	}
}
