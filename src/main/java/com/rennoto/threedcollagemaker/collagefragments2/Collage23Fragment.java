/*
 * Shows the first two picked images in a two-slot collage, swaps them when one is long-pressed and
 * dropped on the other, and opens an image editor when one is tapped. Each image view's tag holds
 * its Uri, and the drop and tap handlers read those tags, so loadImages must run before any
 * interaction. selectedUris is pointed at the picker's own list, so swaps and edits change that
 * list in place. The slot key and Uri reach the editor and come back through static fields of
 * CollageEditingActivity.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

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

public class Collage23Fragment extends Fragment implements View.OnDragListener, View.OnClickListener {

	TouchImageView imageView1, imageView2;
	private View rootView;

	public static ArrayList selectedUris = new ArrayList();

	@Override
	public void onStart() {
		super.onStart();
		// Only a hint to the runtime, which the VM may ignore.
		System.gc();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_collage_2_3, container,
				false);
		// Must come first, because loadImages writes into the view fields bound here.
		bindViews();
		loadImages();
		return rootView;
	}

	private void bindViews() {
		selectedUris = ImagePickerActivity.selectedImageUris;

		imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		imageView1
				.setOnLongClickListener(new LongClickListener23(Collage23Fragment.this));
		imageView1.setOnClickListener(this);
		imageView1.setOnDragListener(this);

		imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
		imageView2
				.setOnLongClickListener(new LongClickListener23(Collage23Fragment.this));
		imageView2.setOnClickListener(this);
		imageView2.setOnDragListener(this);
	}

	private void loadImages() {
		// Needs at least two entries, or get(1) throws. The Uri's string form is read as a file
		// path and resized to 700x700, with one drawable shown while loading and on failure.
		Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString())).resize(700, 700)
				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView1);
		Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString())).resize(700, 700)
				.placeholder(R.drawable.image).error(R.drawable.image).into(imageView2);

		imageView1.setTag(selectedUris.get(0));
		imageView2.setTag(selectedUris.get(1));

	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		switch (event.getAction()) {
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_LOCATION:
			break;
		case DragEvent.ACTION_DRAG_EXITED:
			break;
		case DragEvent.ACTION_DROP:
			// Swap the images and their Uri tags between the dragged view and the drop target
			ImageView imageTo = (ImageView) v;
			// The local state is the payload that LongClickListener23 built when the drag started,
			// so its view is the one being dragged.
			ImageView imageFrom = (ImageView) ((DragPayload23) event
					.getLocalState()).view;
			Drawable tempHolder = imageFrom.getDrawable();
			imageFrom.setImageDrawable(imageTo.getDrawable());
			imageTo.setImageDrawable(tempHolder);

			Uri t = (Uri) v.getTag();
			v.setTag(imageFrom.getTag());
			imageFrom.setTag(t);
			// Example: with the list [A, B], dropping slot 1 (A) on slot 2 (B) makes t B, so
			// indexOf(B)=1 and indexOf(A)=0, and the swap gives [B, A] to match the views.
			// Dropping a view on itself makes both indexes equal, so nothing changes.
			Collections.swap(selectedUris, selectedUris.indexOf(t), selectedUris.indexOf(v.getTag()));

			break;
		case DragEvent.ACTION_DRAG_ENDED:
			break;
		default:
			break;
		}
		// Returning true for every action, including DRAG_STARTED, keeps this view receiving the
		// rest of the drag's events.
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_Image1:
			// The key and Uri go to the editor through static fields, and request code 20 routes
			// the result back to onActivityResult.
			CollageEditingActivity.editingImageKey = "img1";
			CollageEditingActivity.editingImageUri = (Uri) imageView1.getTag();
			startActivityForResult(new Intent(getActivity(),
					ImageEditingActivity.class), 20);
			break;

		case R.id.iv_Image2:
			CollageEditingActivity.editingImageKey = "img2";
			CollageEditingActivity.editingImageUri = (Uri) imageView2.getTag();
			startActivityForResult(new Intent(getActivity(),
					ImageEditingActivity.class), 20);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 20:
			if (resultCode == Activity.RESULT_OK) {
				if (CollageEditingActivity.imageEdited) {
					// Applied only when the result is OK and the editor set imageEdited. The key
					// picks which list index, view and tag get the new Uri.
					if (CollageEditingActivity.editingImageKey.equals("img1")) {
						selectedUris.set(0, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri
										.toString())).resize(700, 700)
								.placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView1);
						imageView1.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					} else if (CollageEditingActivity.editingImageKey.equals("img2")) {
						selectedUris.set(1, CollageEditingActivity.editingImageUri);
						Picasso.with(getActivity())
								.load(new File(CollageEditingActivity.editingImageUri
										.toString())).resize(700, 700)
								.placeholder(R.drawable.image).error(R.drawable.image)
								.into(imageView2);
						imageView2.setTag(CollageEditingActivity.editingImageUri);
						CollageEditingActivity.editingImageKey = "";
					}
					// The key and this flag are both reset, so a later result with code 20 is not
					// applied again.
					CollageEditingActivity.imageEdited = false;
				}
			}
			break;
		}
	}
}
