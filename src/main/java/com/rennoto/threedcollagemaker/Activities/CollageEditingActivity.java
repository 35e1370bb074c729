// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoto.threedcollagemaker.adapters.CollageGridAdapter;
import com.rennoto.threedcollagemaker.sticker.StickerCallback;
import com.rennoto.threedcollagemaker.sticker.StickerView;

import java.util.ArrayList;

public class CollageEditingActivity extends android.support.v7.a.u {
    public static Uri editingImageUri;
    public static String editingImageKey = "";
    public static boolean imageEdited;
    public static String savedImagePath;
    public static Bitmap finalBitmap;
    public static int[] colors = {};
    public static void closeInput(View view) { }
    public static int toPixels(int dp, Context context) { return dp; }
    public static Bitmap viewToBitmap(View view) { return null; }

    Context context;
    View toolbarView;
    FrameLayout stickerContainer;
    StickerView currentSticker;
    StickerCallback stickerCallback;
    ArrayList<Integer> stickerIds = new ArrayList<>();
    int stickerId;
    int selectedResId;
    Dialog pickerDialog;
    ArrayList<Integer> pickerItems = new ArrayList<>();
    CollageGridAdapter gridAdapter;
    void loadItems() { }
    void reloadItems() { }
    void resetItems() { }
    void sortItems() { }
    void loadGridItems() { }
    void updateStickers() { }
    Dialog textDialog;
    TextView previewText;
    EditText textInput;
    View keyboardAnchor;
    LinearLayout addTextPanel, textControls, colorPanel, textSizePanel, patternPanel, stylePanel, alignmentPanel;
    ImageView addTextButton, colorButton, textSizeButton, patternButton, styleButton, alignmentButton;
    GridView colorGrid, fontGrid, patternList;
    String[] fontPaths;
    int[] patternThumbs;
    int[] patternResources;
    Typeface selectedTypeface;
    String currentText;
    int textMode, textWidth, textHeight, textSize, textColor, shadowColor;
    boolean isBold, isItalic;
    void drawText(String text, int mode, int width, int height) { }
    void updateTextPreview(int color, int shadow, boolean bold, boolean italic) { }
    void applyBlur(TextView view, BlurMaskFilter.Blur blur) { }
    Bitmap trimBitmap(Bitmap bitmap) { return bitmap; }
    void changeLayout() { }
}
