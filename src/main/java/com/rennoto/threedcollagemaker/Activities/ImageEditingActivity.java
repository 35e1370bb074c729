/*
 * Lets the user restyle the picture named by CollageEditingActivity.editingImageUri inside a
 * TouchImageView and hands the result back to that activity through its static editingImageUri and
 * imageEdited fields. onCreate calls bindViews, which loads the picture and routes every menu
 * button and effect thumbnail to onClick. Each seek bar gets a listener built with this activity.
 * onClick is one switch: menu buttons highlight themselves, toggle their own panel and close the
 * others, while thumbnail clicks apply a preset from ImageEffects to the photo. Close snapshots
 * and crops the view, writes it as a JPEG, repoints editingImageUri at the file and returns
 * RESULT_OK. Back and the back icon clear imageEdited instead.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rennoto.threedcollagemaker.ImageViews.TouchImageView;
import com.rennoto.threedcollagemaker.ImageEffects;
import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Edits the image at CollageEditingActivity.editingImageUri with effects, rotation, mirroring and
 * seek-bar filters, and on Close saves the edited view as a JPEG and returns RESULT_OK.
 */
public class ImageEditingActivity extends Activity implements View.OnClickListener {

    private static String logTag;


    /**
     * The view every edit acts on: preset effects are applied to it through ImageEffects, Rotate
     * and Flip set its rotation and rotationY properties, and Close snapshots its drawing cache.
     */
    TouchImageView photoView;
    /**
     * Which quarter-turn the next Rotate tap sets, as an absolute angle rather than an added one:
     * 1 gives 90, 2 gives 180, 3 gives 270, and 4 gives 360 and wraps back to 1. Reset puts it
     * back to 1.
     */
    private int rotationStep = 1;
    /**
     * True while rotationY is 360 (not mirrored), so the next Flip tap sets 180 and stores false;
     * Reset restores true.
     */
    private boolean flipped = true;
    /**
     * The cropped snapshot produced by Close and passed to saveImageToCache.
     */
    private Bitmap resultBitmap;
    /**
     * A 4x5 row-major matrix for ColorMatrixColorFilter, starting as identity: index 0 scales red
     * and indices 4, 9 and 14 are the red, green and blue offsets. applyBrightness and
     * applyColorScale both write into this one array and build a new filter from all of it, so
     * each call keeps the other's last setting.
     */
    public float[] colorMatrix = {1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    private Bitmap flowerBitmap;
    TextView colorLabel;
    TextView brightnessLabel;
    private LinearLayout effectPanelLayout;
    //menu linear layouts
    private LinearLayout choosePhotoLayout;
    private ImageView closeButton;
    private LinearLayout resetLayout;
    private LinearLayout effectLayout;
    private LinearLayout rotateLayout;
    private LinearLayout flipLayout;
    private LinearLayout contrastLayout;
    private LinearLayout blurLayout;
    private LinearLayout brightLayout;
    //linear layouts above menu
    private LinearLayout brightnessLayout;
    private LinearLayout effectListLayout;
    private LinearLayout blurOpacityLayout;
    private LinearLayout contrastSeekLayout;
    private SeekBar brightnessSeekBar;
    private SeekBar blurSeekBar;
    private SeekBar colorSeekBar;
    private RelativeLayout mainEditLayout;

    private ImageView originalEffectView;
    private ImageView effectThumb1;
    private ImageView effectThumb2;
    private ImageView effectThumb3;
    private ImageView effectThumb4;
    private ImageView effectThumb5;
    private ImageView effectThumb6;
    private ImageView effectThumb7;
    private ImageView effectThumb8;
    private ImageView effectThumb9;
    private ImageView effectThumb10;
    private ImageView effectThumb11;
    private ImageView effectThumb12;
    private ImageView effectThumb13;
    private ImageView effectThumb14;
    private ImageView effectThumb15;
    private ImageView effectThumb16;
    private ImageView effectThumb17;
    private ImageView effectThumb18;
    private ImageView effectThumb19;
    private ImageView effectThumb20;
    private ImageView effectThumb21;
    private ImageView effectThumb22;

    /**
     * The baseline picture: decoded in bindViews, replaced after a gallery pick, and put back on
     * photoView by Reset.
     */
    Bitmap currentBitmap;
    /**
     * Each of these four flags is true while its panel is hidden, meaning the next tap on its
     * button shows it. Opening or closing panels from any other button sets the flags it hides
     * back to true.
     */
    private Boolean effectListShown = true;
    private Boolean contrastShown = true;
    private Boolean blurShown = true;
    private Boolean brightnessShown = true;


    //back button
    private ImageView backButton;


    int scaleFactor = 1;

    /**
     * Returns the sub-bitmap bounded by the outermost pixels whose color is not 0, found by
     * reading every pixel with getPixel, so the cost grows with width times height. Each trim
     * starts at the full width or height and only shrinks as non-zero pixels are met. Callers need
     * at least one non-zero pixel: with none, the trims stay at full size, the computed width and
     * height come out negative, and Bitmap.createBitmap throws.
     */
    public static Bitmap cropTransparentBorders(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        int leftTrim = imgWidth;
        int rightTrim = imgWidth;
        int topTrim = imgHeight;
        int bottomTrim = imgHeight;

        // narrow the trims down to the area holding non-zero pixels
        for (int x = 0; x < imgWidth; x++) {
            for (int y = 0; y < imgHeight; y++) {
                int alpha;
                // getPixel returns the whole ARGB color, not just alpha, so only fully transparent
                // black (0x00000000) counts as empty; opaque black 0xFF000000 is kept.
                alpha = bmp.getPixel(x, y);
                if (alpha != 0) {
                    if (x - 0 < leftTrim) {
                        leftTrim = x - 0;
                    }
                    // rightTrim and bottomTrim are measured from the far edge: each holds the
                    // width or height minus one more than the largest x or y that held a non-zero
                    // pixel.
                    if (imgWidth - x - 1 < rightTrim) {
                        rightTrim = imgWidth - x - 1;
                    }
                    if (y - 0 < topTrim) {
                        topTrim = y - 0;
                    }
                    if (imgHeight - y - 1 < bottomTrim) {
                        bottomTrim = imgHeight - y - 1;
                    }
                }
            }
        }


        Log.d(logTag, "left:" + String.valueOf(leftTrim) + " right:" + String.valueOf(rightTrim) + " top:" + String.valueOf(topTrim) + " bottom:" + String.valueOf(bottomTrim));
        // Example: a 10x8 bitmap whose non-zero pixels span x 2..6 and y 1..5 gives left 2, right
        // 10-6-1=3, top 1 and bottom 8-5-1=2. The result starts at (2,1) and is 10-2-3=5 wide and
        // 8-1-2=5 high.
        Bitmap bmp2 = Bitmap.createBitmap(bmp, leftTrim, topTrim, imgWidth - leftTrim - rightTrim, imgHeight - topTrim - bottomTrim);
        return bmp2;
    }


    /**
     * Turns a 0-based brightness into the same offset on red, green and blue: 255 leaves colors
     * unchanged, 200 subtracts 55 and 300 adds 45, with results clamped to 0..255 by the filter.
     * The alpha offset at index 19 is left alone, and the red scale set by applyColorScale is
     * kept.
     */
    void applyBrightness(ImageView iv, int brightness) {
        int b = brightness - 255;
        colorMatrix[4] = b;
        colorMatrix[9] = b;
        colorMatrix[14] = b;
        ColorMatrixColorFilter ff = new ColorMatrixColorFilter(colorMatrix);

        iv.setColorFilter(ff);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the app's Images folder on external storage,
     * points CollageEditingActivity.editingImageUri at it, and asks the media scanner to index it.
     */
    private void saveImageToCache(Bitmap bitmap) {

        Log.v("TAG", "saveImageInCache is called");
        // get external storage path
        String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The folder sits under the external storage root, named by AppInfo.folderName, with an
        // Images subfolder; mkdirs is a no-op when it already exists.
        File folder = new File(extStorageDirectory + "/" + AppInfo.folderName + "/Images");

        folder.mkdirs();

        Date date = new Date();
        // Names follow the second of the save, for example 20240131_235959.jpeg. Two saves in the
        // same second get the same name, and FileOutputStream truncates and overwrites the earlier
        // file.
        String fileCachedName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date) + ".jpeg";

        File FileCached = new File(folder, fileCachedName);

        FileCached.renameTo(FileCached);


        String selectedOutputPath = ("file://" + extStorageDirectory + "/" + AppInfo.folderName + "/Images/" + fileCachedName);

        // Stored without a scheme so that bindViews can hand String.valueOf of this Uri straight
        // to BitmapFactory.decodeFile; Uri.parse keeps the plain path as its string form.
        CollageEditingActivity.editingImageUri = Uri.parse(extStorageDirectory + "/" + AppInfo.folderName + "/Images/" + fileCachedName);
        Log.d("cache uri=", selectedOutputPath);


        // A failure while writing is printed and clears imageEdited, so the collage keeps its
        // picture when the caller goes on to setResult and finish.
        try (OutputStream fOut = new FileOutputStream(FileCached)) {
            // Quality 100 is the highest JPEG setting, and JPEG stores no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileCached)));


        } catch (Exception e) {
            e.printStackTrace();
            CollageEditingActivity.imageEdited = false;
            Toast.makeText(this, "Picture could not be saved", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Scales only the red channel by colorScale/255: 255 gives 1.0 (unchanged), 128 gives about
     * 0.502 and 0 removes red. The float cast is needed, because integer division would give 0 for
     * every value below 255. The brightness offsets already in colorMatrix carry over into the new
     * filter.
     */
    final void applyColorScale(ImageView iv, int colorScale) {
        colorMatrix[0] = (float) colorScale / 255;

        ColorMatrixColorFilter ff = new ColorMatrixColorFilter(colorMatrix);

        iv.setColorFilter(ff);
    }


    /**
     * Must run after setContentView, since every lookup goes through findViewById. It leaves the
     * starting state that the flags assume: effect list invisible, the seek-bar panels as laid
     * out, and the effect panel visible.
     */
    private void bindViews() {
        backButton = (ImageView)findViewById(R.id.iv_back_Edit);
        backButton.setOnClickListener(this);

        effectListLayout = (LinearLayout) findViewById(R.id.ll_effect_list);
        // Starts invisible to match effectListShown being true, so the first Effect tap shows it.
        effectListLayout.setVisibility(View.INVISIBLE);

        mainEditLayout = (RelativeLayout) findViewById(R.id.fl_Main_Edit);

        photoView = (TouchImageView) findViewById(R.id.iv_SelectedImage);

        // editingImageUri is read as a plain file path here, matching the form saveImageToCache stores.
        currentBitmap = BitmapFactory.decodeFile(String.valueOf(CollageEditingActivity.editingImageUri));
        // The decode runs before any tool is wired, so currentBitmap holds the baseline before
        // Reset can use it.
        photoView.setImageBitmap(currentBitmap);

        flowerBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.flower);

        choosePhotoLayout = (LinearLayout) findViewById(R.id.ll_Choose_Photo);
        choosePhotoLayout.setOnClickListener(this);

        closeButton = (ImageView) findViewById(R.id.iv_Close);
        closeButton.setOnClickListener(this);

        resetLayout = (LinearLayout) findViewById(R.id.ll_Reset);
        resetLayout.setOnClickListener(this);

        effectLayout = (LinearLayout) findViewById(R.id.ll_Effect);
        effectLayout.setOnClickListener(this);

        rotateLayout = (LinearLayout) findViewById(R.id.ll_Rotate);
        rotateLayout.setOnClickListener(this);

        flipLayout = (LinearLayout) findViewById(R.id.ll_Flip);
        flipLayout.setOnClickListener(this);

        contrastLayout = (LinearLayout) findViewById(R.id.ll_Contrast);
        contrastLayout.setOnClickListener(this);

        blurLayout = (LinearLayout) findViewById(R.id.ll_Blur);
        blurLayout.setOnClickListener(this);

        brightLayout = (LinearLayout) findViewById(R.id.ll_Bright);
        brightLayout.setOnClickListener(this);


        contrastSeekLayout = (LinearLayout) findViewById(R.id.ll_Contrast_Seek);

        colorSeekBar = (SeekBar) findViewById(R.id.seek_color);
        colorLabel = (TextView) findViewById(R.id.tv_color);

        // Each seek-bar listener is constructed with this activity.
        colorSeekBar.setOnSeekBarChangeListener(new ImageEditingColorSeekListener(this));

        blurOpacityLayout = (LinearLayout) findViewById(R.id.ll_Blur_Opacity);

        blurSeekBar = (SeekBar) findViewById(R.id.sb_bluring);

        blurSeekBar.setOnSeekBarChangeListener(new ImageEditingScaleSeekListener(this));


        brightnessLayout = (LinearLayout) findViewById(R.id.ll_Brightness);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seek_brightness);
        brightnessLabel = (TextView) findViewById(R.id.tv_brightness);
        brightnessSeekBar.setOnSeekBarChangeListener(new ImageEditingBrightnessSeekListener(this));

        // The effect panel is made visible here because Close sets it to GONE before taking its
        // snapshot.
        bindEffectViews();
        effectPanelLayout = (LinearLayout) findViewById(R.id.ll_Effecs_Panel);
        effectPanelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Gives each thumbnail the same ImageEffects call that its click later applies to photoView,
     * so each thumbnail previews its preset. The ids ef_original and ef1..ef22 registered here are
     * the ones onClick switches on.
     */
    private void bindEffectViews() {
        originalEffectView = (ImageView) findViewById(R.id.ef_original);
        originalEffectView.setOnClickListener(this);

        effectThumb1 = (ImageView) findViewById(R.id.ef1);
        effectThumb1.setOnClickListener(this);
        effectThumb2 = (ImageView) findViewById(R.id.ef2);
        effectThumb2.setOnClickListener(this);
        effectThumb3 = (ImageView) findViewById(R.id.ef3);
        effectThumb3.setOnClickListener(this);
        effectThumb4 = (ImageView) findViewById(R.id.ef4);
        effectThumb4.setOnClickListener(this);
        effectThumb5 = (ImageView) findViewById(R.id.ef5);
        effectThumb5.setOnClickListener(this);
        effectThumb6 = (ImageView) findViewById(R.id.ef6);
        effectThumb6.setOnClickListener(this);
        effectThumb7 = (ImageView) findViewById(R.id.ef7);
        effectThumb7.setOnClickListener(this);
        effectThumb8 = (ImageView) findViewById(R.id.ef8);
        effectThumb8.setOnClickListener(this);
        effectThumb9 = (ImageView) findViewById(R.id.ef9);
        effectThumb9.setOnClickListener(this);
        effectThumb10 = (ImageView) findViewById(R.id.ef10);
        effectThumb10.setOnClickListener(this);
        effectThumb11 = (ImageView) findViewById(R.id.ef11);
        effectThumb11.setOnClickListener(this);
        effectThumb12 = (ImageView) findViewById(R.id.ef12);
        effectThumb12.setOnClickListener(this);
        effectThumb13 = (ImageView) findViewById(R.id.ef13);
        effectThumb13.setOnClickListener(this);
        effectThumb14 = (ImageView) findViewById(R.id.ef14);
        effectThumb14.setOnClickListener(this);
        effectThumb15 = (ImageView) findViewById(R.id.ef15);
        effectThumb15.setOnClickListener(this);
        effectThumb16 = (ImageView) findViewById(R.id.ef16);
        effectThumb16.setOnClickListener(this);
        effectThumb17 = (ImageView) findViewById(R.id.ef17);
        effectThumb17.setOnClickListener(this);
        effectThumb18 = (ImageView) findViewById(R.id.ef18);
        effectThumb18.setOnClickListener(this);
        effectThumb19 = (ImageView) findViewById(R.id.ef19);
        effectThumb19.setOnClickListener(this);
        effectThumb20 = (ImageView) findViewById(R.id.ef20);
        effectThumb20.setOnClickListener(this);
        effectThumb21 = (ImageView) findViewById(R.id.ef21);
        effectThumb21.setOnClickListener(this);
        effectThumb22 = (ImageView) findViewById(R.id.ef22);
        effectThumb22.setOnClickListener(this);
        ImageEffects.applyOriginal(originalEffectView);
        ImageEffects.applyEffect1(effectThumb1);
        ImageEffects.applyEffect2(effectThumb2);
        ImageEffects.applyEffect3(effectThumb3);
        ImageEffects.applyEffect4(effectThumb4);
        ImageEffects.applyEffect5(effectThumb5);
        ImageEffects.applyEffect6(effectThumb6);
        ImageEffects.applyEffect7(effectThumb7);
        ImageEffects.applyEffect8(effectThumb8);
        ImageEffects.applyEffect9(effectThumb9);
        ImageEffects.applyEffect10(effectThumb10);
        ImageEffects.applyEffect11(effectThumb11);
        ImageEffects.applyEffect12(effectThumb12);
        ImageEffects.applyEffect13(effectThumb13);
        ImageEffects.applyEffect14(effectThumb14);
        ImageEffects.applyEffect15(effectThumb15);
        ImageEffects.applyEffect16(effectThumb16);
        ImageEffects.applyEffect17(effectThumb17);
        ImageEffects.applyEffect18(effectThumb18);
        ImageEffects.applyEffect19(effectThumb19);
        ImageEffects.applyEffect20(effectThumb20);
        ImageEffects.applyEffect21(effectThumb21);
        ImageEffects.applyEffect22(effectThumb22);

    }
    /**
     * Takes photoView's current rendering from its drawing cache, makes a Bitmap from it, and
     * trims the zero-valued border around the drawn picture through cropTransparentBorders.
     */
    private Bitmap captureEditedBitmap() {
        // snapshot the edited view through its drawing cache
        photoView.setDrawingCacheEnabled(true);
        Bitmap screenShot = Bitmap.createBitmap(photoView.getDrawingCache());

        // Bitmap.setConfig exists only from API level 19, so older devices keep the cache's own
        // config.
        if (Build.VERSION.SDK_INT >= 19)
            screenShot.setConfig(Bitmap.Config.ARGB_8888);

        // The cache is switched off only after createBitmap has read from it; the view's cache is
        // released when drawing cache is disabled.
        photoView.setDrawingCacheEnabled(false);

        return cropTransparentBorders(screenShot);

    }

    /**
     * Request code 2 is the value onActivityResult matches to load the picked image.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or other non-OK result changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    Uri selectedImage = data.getData();
                    // From here editingImageUri holds a content Uri from the gallery, not a file
                    // path, so the picture is read through the content resolver.
                    CollageEditingActivity.editingImageUri = selectedImage;
                    try {
                        currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), CollageEditingActivity.editingImageUri);
                    } catch (IOException e) {
                        // If loading fails, currentBitmap keeps the previous picture, and that is
                        // what gets shown again below.
                        e.printStackTrace();
                    }
                    photoView.setImageBitmap(currentBitmap);
                    // Clears any preset and returns the seek bars to the same 100, 255 and 0 that
                    // Reset uses; SeekBar.setProgress notifies the bar's listener when the value
                    // actually changes.
                    ImageEffects.applyOriginal(photoView);
                    brightnessSeekBar.setProgress(100);
                    colorSeekBar.setProgress(255);
                    blurSeekBar.setProgress(0);
                    break;
                case 20:

                    // A true ToHome extra is forwarded to this activity's own caller with
                    // RESULT_OK, and this activity finishes; false leaves the screen open.
                    boolean firstpage = data.getExtras().getBoolean("ToHome");
                    if (firstpage) {
                        // Goto main menu
                        Intent intent = new Intent();
                        intent.putExtra("ToHome", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears imageEdited the same way as the back icon in onClick.
        CollageEditingActivity.imageEdited = false;
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_Edit: {
                CollageEditingActivity.imageEdited = false;
                finish();
                break;
            }
            case R.id.ll_Choose_Photo: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // All panels are closed and their flags reset before the gallery opens.
                effectListLayout.setVisibility(View.INVISIBLE);
                contrastSeekLayout.setVisibility(View.GONE);
                blurOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                effectListShown = true;
                contrastShown = true;
                blurShown = true;
                brightnessShown = true;
                pickImageFromGallery();
                break;
            }
            case R.id.iv_Close: {
                // Close is the one menu entry that gives itself colorPrimary instead of the
                // custom_main highlight.
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Close is the only path that sets imageEdited to true; Back and the back icon
                // set it to false.
                CollageEditingActivity.imageEdited = true;



                effectPanelLayout.setVisibility(View.GONE);
                // Capture must come before saveImageToCache, which writes the file and updates
                // editingImageUri, and both before finish; the effect panel is hidden first.
                resultBitmap = captureEditedBitmap();
                saveImageToCache(resultBitmap);
                // The result Intent carries no data; the caller gets the edit through the static
                // editingImageUri and imageEdited.
                setResult(RESULT_OK, new Intent());
                finish();

                break;
            }
            case R.id.ll_Reset: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // 360 draws the same as 0; with rotationStep back at 1, the next Rotate tap sets
                // 90.
                photoView.setRotation(360);
                rotationStep=1;
                photoView.setRotationY(360);
                flipped = true;
                // The same starting values as after a gallery pick: brightness 100, color 255 and
                // blur 0.
                brightnessSeekBar.setProgress(100);
                colorSeekBar.setProgress(255);
                blurSeekBar.setProgress(0);
                // currentBitmap is never changed by the tools, and after a gallery pick
                // editingImageUri is a content Uri, not a file path.
                photoView.setImageBitmap(currentBitmap);
                // Showing currentBitmap again, then applyOriginal, drops any preset chosen from
                // the thumbnails.
                ImageEffects.applyOriginal(photoView);
                effectListLayout.setVisibility(View.INVISIBLE);
                contrastSeekLayout.setVisibility(View.GONE);
                blurOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                effectListShown = true;
                contrastShown = true;
                blurShown = true;
                brightnessShown = true;

                break;
            }
            case R.id.ll_Effect: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // Only the effect list toggles; the three seek-bar panels are always closed here
                // and their flags reset, so opening any of them next takes one tap.
                if (effectListShown) {
                    effectListLayout.setVisibility(View.VISIBLE);
                    effectListShown = false;
                } else {
                    effectListLayout.setVisibility(View.INVISIBLE);
                    effectListShown = true;
                }
                contrastSeekLayout.setVisibility(View.GONE);
                contrastShown=true;
                blurOpacityLayout.setVisibility(View.GONE);
                blurShown=true;
                brightnessLayout.setVisibility(View.GONE);
                brightnessShown=true;
                break;
            }
            case R.id.ll_Rotate: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));



                // The angle is absolute. Example: after two taps the view is at 180 with
                // rotationStep 3, so the next tap sets 270 and stores 4. The one after sets 360
                // and wraps to 1.
                if(rotationStep==1){
                    photoView.setRotation(90);
                    rotationStep=2;

                }else if(rotationStep==2){
                    photoView.setRotation(180);
                    rotationStep=3;

                }else if(rotationStep==3){
                    photoView.setRotation(270);
                    rotationStep=4;

                }else if(rotationStep==4){
                    photoView.setRotation(360);
                    rotationStep=1;

                }

                effectListLayout.setVisibility(View.INVISIBLE);

                contrastSeekLayout.setVisibility(View.GONE);
                blurOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                effectListShown = true;
                contrastShown = true;
                blurShown = true;
                brightnessShown = true;
                break;
            }
            case R.id.ll_Flip: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // Rotating 180 degrees about the vertical axis mirrors the view left to right; 360
                // restores it.
                if(flipped){
                    photoView.setRotationY(180);
                    flipped=false;
                }else{
                    photoView.setRotationY(360);
                    flipped=true;
                }

                // Rotate and Flip both close every panel, as Choose Photo does.
                effectListLayout.setVisibility(View.INVISIBLE);

                contrastSeekLayout.setVisibility(View.GONE);
                blurOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                effectListShown = true;
                contrastShown = true;
                blurShown = true;
                brightnessShown = true;
                break;
            }
            case R.id.ll_Contrast: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                // Hiding by toggle uses INVISIBLE, which keeps the panel's layout space, while
                // panels closed by other buttons use GONE, which removes it from layout.
                if (contrastShown) {
                    contrastSeekLayout.setVisibility(View.VISIBLE);
                    contrastShown = false;
                } else {
                    contrastSeekLayout.setVisibility(View.INVISIBLE);
                    contrastShown = true;
                }
                effectListLayout.setVisibility(View.GONE);
                effectListShown = true;
                blurOpacityLayout.setVisibility(View.GONE);
                blurShown = true;
                brightnessLayout.setVisibility(View.GONE);
                brightnessShown = true;
                break;
            }
            case R.id.ll_Blur: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                // Same toggle-and-close pattern as Contrast, for the panel opened by Blur.
                if (blurShown) {
                    blurOpacityLayout.setVisibility(View.VISIBLE);
                    blurShown = false;
                } else {
                    blurOpacityLayout.setVisibility(View.INVISIBLE);
                    blurShown = true;
                }
                effectListLayout.setVisibility(View.GONE);
                effectListShown = true;
                contrastSeekLayout.setVisibility(View.GONE);
                contrastShown=true;

                brightnessLayout.setVisibility(View.GONE);
                brightnessShown=true;
                break;
            }
            case R.id.ll_Bright: {
                choosePhotoLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                closeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                resetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                flipLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                contrastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                brightLayout.setBackgroundColor(getResources().getColor(R.color.custom_main));


                // Same toggle-and-close pattern, for the brightness panel.
                if (brightnessShown) {
                    brightnessLayout.setVisibility(View.VISIBLE);
                    brightnessShown = false;
                } else {
                    brightnessLayout.setVisibility(View.INVISIBLE);
                    brightnessShown = true;
                }
                effectListLayout.setVisibility(View.GONE);
                effectListShown = true;
                contrastSeekLayout.setVisibility(View.GONE);
                contrastShown=true;
                blurOpacityLayout.setVisibility(View.GONE);
                blurShown =true;
                break;
            }
            case R.id.ef_original: {
                // Restores the view from any preset, but not the rotation, flip or seek-bar
                // values; Reset does all of those.
                ImageEffects.applyOriginal(photoView);
                break;
            }
            case R.id.ef1: {
                // Each ef case applies to photoView the same preset its thumbnail was given in
                // bindEffectViews.
                ImageEffects.applyEffect1(photoView);
                break;
            }
            case R.id.ef2: {
                ImageEffects.applyEffect2(photoView);
                break;
            }
            case R.id.ef3: {
                ImageEffects.applyEffect3(photoView);
                break;
            }
            case R.id.ef4: {
                ImageEffects.applyEffect4(photoView);
                break;
            }
            case R.id.ef5: {
                ImageEffects.applyEffect5(photoView);
                break;
            }
            case R.id.ef6: {
                ImageEffects.applyEffect6(photoView);
                break;
            }
            case R.id.ef7: {
                ImageEffects.applyEffect7(photoView);
                break;
            }
            case R.id.ef8: {
                ImageEffects.applyEffect8(photoView);
                break;
            }
            case R.id.ef9: {
                ImageEffects.applyEffect9(photoView);
                break;
            }
            case R.id.ef10: {
                ImageEffects.applyEffect10(photoView);
                break;
            }
            case R.id.ef11: {
                ImageEffects.applyEffect11(photoView);
                break;
            }
            case R.id.ef12: {
                ImageEffects.applyEffect12(photoView);
                break;
            }
            case R.id.ef13: {
                ImageEffects.applyEffect13(photoView);
                break;
            }
            case R.id.ef14: {
                ImageEffects.applyEffect14(photoView);
                break;
            }
            case R.id.ef15: {
                ImageEffects.applyEffect15(photoView);
                break;
            }
            case R.id.ef16: {
                ImageEffects.applyEffect16(photoView);
                break;
            }
            case R.id.ef17: {
                ImageEffects.applyEffect17(photoView);
                break;
            }
            case R.id.ef18: {
                ImageEffects.applyEffect18(photoView);
                break;
            }
            case R.id.ef19: {
                ImageEffects.applyEffect19(photoView);
                break;
            }
            case R.id.ef20: {
                ImageEffects.applyEffect20(photoView);
                break;
            }
            case R.id.ef21: {
                ImageEffects.applyEffect21(photoView);
                break;
            }
            case R.id.ef22: {
                // The last thumbnail case; clicks on views without a matching id fall through the
                // switch and do nothing.
                ImageEffects.applyEffect22(photoView);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede bindViews so that its findViewById lookups can find the
        // views; the action bar is hidden in between.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        getActionBar().hide();
        bindViews();
    }
}
