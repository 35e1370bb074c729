/*
 * Runs the collage editor around shared state kept in this activity's package-private fields.
 * onCreate binds the toolbar buttons to onClick and calls changeLayout, which puts the fragment
 * for CollageSelecterActivity.layoutName into fl_Collage. onClick opens the layout grid, the
 * sticker picker or the text dialog, or saves. Each dialog is rebuilt when it opens, and its
 * controls go to small listener classes that read and write fields such as previewText, the
 * panels, pickerItems and stickerIds. Stickers are added to stickerContainer with their ids
 * recorded in stickerIds, so updateStickers can find them again and hide their controls before
 * saveCollage renders collageArea for ShareActivity.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.adapters.CollageGridAdapter;
import com.rennoto.threedcollagemaker.collage.Collage43Fragment;
import com.rennoto.threedcollagemaker.collage.Collage44Fragment;
import com.rennoto.threedcollagemaker.collage.Collage45Fragment;
import com.rennoto.threedcollagemaker.collage.Collage4LayoutOneFragment;
import com.rennoto.threedcollagemaker.collage.Collage4LayoutTwoFragment;
import com.rennoto.threedcollagemaker.collage.CollageFragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_10Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_1Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_2Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_3Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_4Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_5Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_6Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_7Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_8Fragment;
import com.rennoto.threedcollagemaker.collagefragments.CollageLayout1_9Fragment;
import com.rennoto.threedcollagemaker.collagefragments2.Collage21Fragment;
import com.rennoto.threedcollagemaker.collagefragments2.Collage22Fragment;
import com.rennoto.threedcollagemaker.collagefragments2.Collage23Fragment;
import com.rennoto.threedcollagemaker.collagefragments2.Collage24Fragment;
import com.rennoto.threedcollagemaker.collagefragments2.Collage25Fragment;
import com.rennoto.threedcollagemaker.collagefragments3.CollageSixOneFragment;
import com.rennoto.threedcollagemaker.collagefragments3.CollageSixTwoFragment;
import com.rennoto.threedcollagemaker.fragments.Collage3Fragment;
import com.rennoto.threedcollagemaker.fragments.Collage3Fragment1;
import com.rennoto.threedcollagemaker.fragments.Collage3Fragment2;
import com.rennoto.threedcollagemaker.fragments.Collage3Fragment3;
import com.rennoto.threedcollagemaker.fragments.CollageFragment34;
import com.rennoto.threedcollagemaker.fragments.CollageFragment35;
import com.rennoto.threedcollagemaker.fragments.CollageFragment36;
import com.rennoto.threedcollagemaker.fragments2.Collage5Fragment1;
import com.rennoto.threedcollagemaker.fragments2.Collage5Fragment2;
import com.rennoto.threedcollagemaker.sticker.StickerCallback;
import com.rennoto.threedcollagemaker.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Collage editor. Shows the collage fragment for CollageSelecterActivity.layoutName with the
 * stickers and text over it, and saves the whole collage area as a JPEG before opening
 * ShareActivity. This activity is the click listener for the menu, layout and alignment buttons.
 */
public class CollageEditingActivity extends Activity implements View.OnClickListener {

    // The picture being edited in ImageEditingActivity, and the cell ("img1".."img6") it came from
    public static Uri editingImageUri;
    public static String editingImageKey = "";
    public static boolean imageEdited;
    /**
     * Absolute path of the JPEG written by the latest successful saveCollage. It is set just
     * before ShareActivity is started.
     */
    public static String savedImagePath;
    /**
     * The same bitmap that was compressed into savedImagePath, kept in memory. A failed save
     * leaves both this field and savedImagePath at their previous values.
     */
    public static Bitmap finalBitmap;
    /**
     * Twelve color ints, with Color.BLACK and Color.WHITE first.
     */
    public static int[] colors = {Color.BLACK, Color.WHITE, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    /**
     * Set to this in onCreate. Listeners use it, for instance AddTextStickerListener for its
     * empty-text toast.
     */
    Context context;
    View toolbarView;
    FrameLayout collageArea;
    FrameLayout stickerContainer;
    /**
     * The sticker created most recently. Each added text sticker replaces this reference, while
     * earlier stickers stay in stickerContainer and can be reached only through stickerIds.
     */
    StickerView currentSticker;
    StickerCallback stickerCallback;
    /**
     * Ids of the stickers added so far, in the order they were added. An id can stay here after
     * its view is gone, which is why updateStickers checks for null.
     */
    ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * The last id given to a sticker. AddTextStickerListener sets it from a random int before it
     * is used in setId and added to stickerIds.
     */
    int stickerId;
    int selectedResId;
    Dialog layoutDialog;
    Dialog pickerDialog;
    /**
     * Backing list for the sticker picker grid. The five fill methods below append without
     * clearing, so calling one twice lists its stickers twice.
     */
    ArrayList<Integer> pickerItems = new ArrayList<>();
    CollageGridAdapter gridAdapter;
    Dialog textDialog;
    TextView previewText;
    EditText textInput;
    View keyboardAnchor;
    LinearLayout addTextPanel, textControls, colorPanel, textSizePanel, patternPanel, stylePanel, alignmentPanel;
    ImageView addTextButton, colorButton, textSizeButton, patternButton, styleButton, alignmentButton;
    GridView colorGrid, fontGrid, patternList;
    String[] fontPaths = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    /**
     * patternThumbs and patternResources hold the same three drawables in the same order, so an
     * index into one picks the matching entry of the other.
     */
    int[] patternThumbs = {R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3};
    int[] patternResources = {R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3};
    Typeface selectedTypeface;
    String currentText;
    /**
     * textMode starts at Gravity.CENTER, textSize at 30 and textColor at black. textWidth,
     * textHeight and shadowColor start at 0, and a minimum size of 0 passed through drawText sets
     * no minimum.
     */
    int textMode = Gravity.CENTER, textWidth, textHeight, textSize = 30, textColor = Color.BLACK, shadowColor;
    boolean isBold, isItalic;

    /**
     * Hides the soft keyboard once the view's window is ready.
     */
    public static void closeInput(View view) {
        view.post(new ViewHideKeyboardTask(view));
    }

    public static int toPixels(int dp, Context context) {
        // Scales dp by the display density and adds 0.5 before the int cast, so positive results
        // round to the nearest pixel. For example, 21 dp at density 1.5 is 31.5, and adding 0.5
        // gives 32 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws the view into a new bitmap. A view that was never laid out is measured at its own
     * size first.
     */
    public static Bitmap viewToBitmap(View view) {
        // A width or height of 0 means the view has not been laid out, as with the ImageView that
        // AddTextStickerListener builds. UNSPECIFIED lets the view take its content size, and
        // layout at 0,0 makes getWidth and getHeight return those measured values.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // ARGB_8888 keeps transparency around the drawn content. If either size is still 0 at this
        // point, createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view together with all its children. For collageArea this puts the
        // layout fragment and whatever is drawn inside the area into one image.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    //Sticker Sets, One Per Picker Button
    void loadItems() {
        // Appends three drawables to pickerItems without clearing it first.
        Collections.addAll(pickerItems, R.drawable.sticker_circle_1, R.drawable.sticker_circle_2, R.drawable.sticker_circle_3);
    }

    /**
     * Like loadItems, each of these four methods appends its own set of two drawables and leaves
     * earlier entries in place.
     */
    void reloadItems() {
        Collections.addAll(pickerItems, R.drawable.sticker_square_1, R.drawable.sticker_square_2);
    }

    void resetItems() {
        Collections.addAll(pickerItems, R.drawable.sticker_triangle_1, R.drawable.sticker_triangle_2);
    }

    void sortItems() {
        Collections.addAll(pickerItems, R.drawable.sticker_diamond_1, R.drawable.sticker_diamond_2);
    }

    void loadGridItems() {
        Collections.addAll(pickerItems, R.drawable.sticker_star_1, R.drawable.sticker_star_2);
    }

    /**
     * Hides the controls of every sticker still on the collage, and has each report its drags.
     */
    void updateStickers() {
        // Walks every recorded id. findViewById returns null for an id whose view is no longer in
        // stickerContainer, and those ids are skipped.
        for (int id : stickerIds) {
            StickerView sticker = (StickerView) stickerContainer.findViewById(id);
            if (sticker != null) {
                sticker.setChangeListener(new CollageEditingChangeListener(this));
                // Controls are hidden on every sticker found, the newest one included.
                // AddTextStickerListener calls this first and then shows only its new sticker's
                // controls. saveCollage calls it so that no controls are captured in the image.
                sticker.setControlItemsHidden(true);
            }
        }
    }

    /**
     * Shows text in the preview with the given gravity, at least width x height.
     */
    void drawText(String text, int mode, int width, int height) {
        // Changes only the preview view. Callers keep textMode and the size fields themselves, as
        // the alignment cases in onClick set textMode before calling this.
        previewText.setText(text);
        previewText.setGravity(mode);
        previewText.setMinWidth(width);
        previewText.setMinHeight(height);
    }

    void updateTextPreview(int color, int shadow, boolean bold, boolean italic) {
        previewText.setTextColor(color);
        // Shadow radius 4 with an offset of 2,2, drawn in the given shadow color.
        previewText.setShadowLayer(4, 2, 2, shadow);
        // The style flags are ORed together: bold and italic give 1 | 2, which is
        // Typeface.BOLD_ITALIC, and neither gives 0, which is NORMAL. A null selectedTypeface
        // falls back to the default family in that style.
        previewText.setTypeface(selectedTypeface, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
    }

    void applyBlur(TextView view, BlurMaskFilter.Blur blur) {
        // A mask filter only draws on a software layer
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The blur radius scales with text size; text of 30 px gets a radius of 3.
        view.getPaint().setMaskFilter(new BlurMaskFilter(view.getTextSize() / 10, blur));
        view.invalidate();
    }

    Bitmap trimBitmap(Bitmap bitmap) {
        return ImageEditingActivity.cropTransparentBorders(bitmap);
    }

    /**
     * Shows the fragment of CollageSelecterActivity.layoutName in the collage area.
     */
    void changeLayout() {
        Fragment fragment = null;
        // layoutName must be set before this runs, because a switch on a null String throws
        // NullPointerException. For example, "three_4" selects CollageFragment34 and "four_6"
        // selects CollageFragment.
        switch (CollageSelecterActivity.layoutName) {
            case "one_1": fragment = new CollageLayout1_1Fragment(); break;
            case "one_2": fragment = new CollageLayout1_2Fragment(); break;
            case "one_3": fragment = new CollageLayout1_3Fragment(); break;
            case "one_4": fragment = new CollageLayout1_4Fragment(); break;
            case "one_5": fragment = new CollageLayout1_5Fragment(); break;
            case "one_6": fragment = new CollageLayout1_6Fragment(); break;
            case "one_7": fragment = new CollageLayout1_7Fragment(); break;
            case "one_8": fragment = new CollageLayout1_8Fragment(); break;
            case "one_9": fragment = new CollageLayout1_9Fragment(); break;
            case "one_10": fragment = new CollageLayout1_10Fragment(); break;
            case "two_1": fragment = new Collage21Fragment(); break;
            case "two_2": fragment = new Collage22Fragment(); break;
            case "two_3": fragment = new Collage23Fragment(); break;
            case "two_4": fragment = new Collage24Fragment(); break;
            case "two_5": fragment = new Collage25Fragment(); break;
            case "three_1": fragment = new Collage3Fragment1(); break;
            case "three_2": fragment = new Collage3Fragment2(); break;
            case "three_3": fragment = new Collage3Fragment3(); break;
            case "three_4": fragment = new CollageFragment34(); break;
            case "three_5": fragment = new CollageFragment35(); break;
            case "three_6": fragment = new CollageFragment36(); break;
            case "three_7": fragment = new Collage3Fragment(); break;
            case "four_1": fragment = new Collage4LayoutOneFragment(); break;
            case "four_2": fragment = new Collage4LayoutTwoFragment(); break;
            case "four_3": fragment = new Collage43Fragment(); break;
            case "four_4": fragment = new Collage44Fragment(); break;
            case "four_5": fragment = new Collage45Fragment(); break;
            case "four_6": fragment = new CollageFragment(); break;
            case "five_1": fragment = new Collage5Fragment1(); break;
            case "five_2": fragment = new Collage5Fragment2(); break;
            case "six_1": fragment = new CollageSixOneFragment(); break;
            case "six_2": fragment = new CollageSixTwoFragment(); break;
        }
        // replace removes whatever fragment fl_Collage holds, so a later call swaps the layout in
        // place. The commit is applied asynchronously, not during this call.
        getFragmentManager().beginTransaction().replace(R.id.fl_Collage, fragment).commit();
        // layoutDialog is still null on the first call from onCreate. After showLayoutDialog has
        // run, it holds the layout grid dialog, which is closed here once the new fragment is
        // committed.
        if (layoutDialog != null) {
            layoutDialog.dismiss();
        }
    }

    /**
     * Grid of the layouts for the same number of pictures.
     */
    private void showLayoutDialog() {
        // Both arrays are indexed by imageCount - 1, so their orders must match. For example,
        // imageCount 3 picks R.array.layouts_three and ThreeCollageItemClickListener. A value
        // outside 1 to 6 throws ArrayIndexOutOfBoundsException.
        int[] thumbArrays = {R.array.layouts_one, R.array.layouts_two, R.array.layouts_three,
                R.array.layouts_four, R.array.layouts_five, R.array.layouts_six};
        AdapterView.OnItemClickListener[] listeners = {new OneLayoutItemClickListener(this),
                new TwoLayoutItemClickListener(this), new ThreeCollageItemClickListener(this),
                new FourCollageItemClickListener(this), new FiveCollageItemClickListener(this),
                new SixCollageItemClickListener(this)};
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new CollageGridAdapter(this, CollageSelecterActivity.layoutThumbs(this, thumbArrays[CollageSelecterActivity.imageCount - 1])));
        grid.setOnItemClickListener(listeners[CollageSelecterActivity.imageCount - 1]);
        // The dialog is kept in layoutDialog so that changeLayout can dismiss it.
        layoutDialog = new Dialog(this);
        layoutDialog.setContentView(grid);
        layoutDialog.show();
    }

    /**
     * Sticker picker; it opens on the first set.
     */
    private void showPickerDialog() {
        // A new dialog is built on each call. Every set button gets its own listener bound to the
        // same grid.
        pickerDialog = new Dialog(this);
        pickerDialog.setContentView(R.layout.dialog_sticker_picker);
        GridView grid = (GridView) pickerDialog.findViewById(R.id.gv_Stickers);
        CollageEditingLoadListener firstSet = new CollageEditingLoadListener(this, grid);
        pickerDialog.findViewById(R.id.bt_Circles).setOnClickListener(firstSet);
        pickerDialog.findViewById(R.id.bt_Squares).setOnClickListener(new CollageEditingReloadListener(this, grid));
        pickerDialog.findViewById(R.id.bt_Triangles).setOnClickListener(new CollageEditingResetListener(this, grid));
        pickerDialog.findViewById(R.id.bt_Diamonds).setOnClickListener(new CollageEditingSortListener(this, grid));
        pickerDialog.findViewById(R.id.bt_Stars).setOnClickListener(new GridRefreshClickListener(this, grid));
        pickerDialog.findViewById(R.id.bt_Close_Picker).setOnClickListener(new CollageEditingDismissListener(this));
        grid.setOnItemClickListener(new CollageEditingPickerItemListener(this, pickerDialog));
        // Calls the first set's listener directly, with the grid as the view argument, so that set
        // is loaded before the dialog is shown.
        firstSet.onClick(grid);
        pickerDialog.show();
    }

    /**
     * A new text dialog each time, so it opens with an empty preview.
     */
    private void showTextDialog() {
        // Rebuilding the dialog repoints previewText, the panels and the buttons at fresh views.
        // The listeners read these fields at tap time, so they act on the dialog that is open.
        textDialog = new Dialog(this);
        textDialog.setContentView(R.layout.dialog_text);
        textDialog.setOnKeyListener(new DialogBackKeyListener(this));
        previewText = (TextView) textDialog.findViewById(R.id.tv_Preview);
        textInput = (EditText) textDialog.findViewById(R.id.et_Text);
        // keyboardAnchor is the confirm button itself, and ConfirmTextListener handles its taps.
        keyboardAnchor = textDialog.findViewById(R.id.bt_Confirm_Text);
        keyboardAnchor.setOnClickListener(new ConfirmTextListener(this));
        addTextPanel = (LinearLayout) textDialog.findViewById(R.id.ll_Add_Text);
        textControls = (LinearLayout) textDialog.findViewById(R.id.ll_Text_Controls);
        colorPanel = (LinearLayout) textDialog.findViewById(R.id.ll_Color_Panel);
        textSizePanel = (LinearLayout) textDialog.findViewById(R.id.ll_Size_Panel);
        patternPanel = (LinearLayout) textDialog.findViewById(R.id.ll_Pattern_Panel);
        stylePanel = (LinearLayout) textDialog.findViewById(R.id.ll_Style_Panel);
        alignmentPanel = (LinearLayout) textDialog.findViewById(R.id.ll_Alignment_Panel);
        addTextButton = (ImageView) textDialog.findViewById(R.id.iv_Add_Text);
        addTextButton.setOnClickListener(new TextToolClickListener(this));
        colorButton = (ImageView) textDialog.findViewById(R.id.iv_Color);
        colorButton.setOnClickListener(new ColorPanelListener(this));
        textSizeButton = (ImageView) textDialog.findViewById(R.id.iv_Text_Size);
        textSizeButton.setOnClickListener(new TextSizePanelToggleListener(this));
        patternButton = (ImageView) textDialog.findViewById(R.id.iv_Pattern);
        patternButton.setOnClickListener(new PatternPanelToggleListener(this));
        styleButton = (ImageView) textDialog.findViewById(R.id.iv_Style);
        styleButton.setOnClickListener(new FontPanelListener(this));
        alignmentButton = (ImageView) textDialog.findViewById(R.id.iv_Alignment);
        alignmentButton.setOnClickListener(new AlignmentPanelToggleListener(this));
        colorGrid = (GridView) textDialog.findViewById(R.id.gv_Colors);
        fontGrid = (GridView) textDialog.findViewById(R.id.gv_Fonts);
        patternList = (GridView) textDialog.findViewById(R.id.gv_Patterns);
        ((SeekBar) textDialog.findViewById(R.id.sb_Text_Size)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        ((RadioGroup) textDialog.findViewById(R.id.rg_Blur)).setOnCheckedChangeListener(new BlurModeCheckListener(this));
        // The three alignment buttons come back to this activity's onClick, which sets textMode
        // and redraws the preview.
        textDialog.findViewById(R.id.bt_Align_Left).setOnClickListener(this);
        textDialog.findViewById(R.id.bt_Align_Center).setOnClickListener(this);
        textDialog.findViewById(R.id.bt_Align_Right).setOnClickListener(this);
        textDialog.findViewById(R.id.bt_Hide_Color).setOnClickListener(new HideColorPanelListener(this));
        textDialog.findViewById(R.id.bt_Hide_Size).setOnClickListener(new HideTextSizePanelListener(this));
        textDialog.findViewById(R.id.bt_Hide_Pattern).setOnClickListener(new HidePatternPanelListener(this));
        textDialog.findViewById(R.id.bt_Hide_Style).setOnClickListener(new HideStylePanelListener(this));
        textDialog.findViewById(R.id.bt_Hide_Alignment).setOnClickListener(new HideAlignmentPanelListener(this));
        textDialog.findViewById(R.id.bt_Close_Text).setOnClickListener(new DialogDismissListener(this, textDialog));
        // The Done button runs AddTextStickerListener, which turns previewText into a sticker and
        // dismisses textDialog.
        textDialog.findViewById(R.id.bt_Done_Text).setOnClickListener(new AddTextStickerListener(this));
        textDialog.show();
    }

    /**
     * Writes the collage area, stickers and text included, as a JPEG and opens ShareActivity.
     */
    private void saveCollage() {
        //Hide Sticker Controls Before Capture
        updateStickers();
        // The whole collageArea is rendered at its laid-out size, after updateStickers has hidden
        // the sticker controls.
        Bitmap bitmap = viewToBitmap(collageArea);
        File folder = new File(Environment.getExternalStorageDirectory(), AppInfo.folderName);
        // The result of mkdirs is not checked. If the folder is missing, the FileOutputStream
        // below throws and the catch shows the toast.
        folder.mkdirs();
        // The file is named after System.currentTimeMillis, so saves made in different
        // milliseconds get different files.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so transparent
            // pixels are not kept in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            // On any failure the method returns before touching finalBitmap and savedImagePath,
            // and ShareActivity is not opened.
            Toast.makeText(this, "Collage could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both statics are set before startActivity, so they hold this save's results when
        // ShareActivity starts.
        finalBitmap = bitmap;
        savedImagePath = file.getAbsolutePath();
        startActivity(new Intent(this, ShareActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The toolbar buttons and the text dialog's alignment buttons share this switch, since
        // both register this activity as their listener.
        switch (v.getId()) {
            case R.id.bt_Layout:
                showLayoutDialog();
                break;
            case R.id.bt_Sticker:
                showPickerDialog();
                break;
            case R.id.bt_Text:
                showTextDialog();
                break;
            case R.id.bt_Save:
                saveCollage();
                break;
            case R.id.bt_Align_Left:
                // Each alignment case stores its gravity in textMode and then redraws currentText
                // with the stored minimum width and height.
                textMode = Gravity.LEFT;
                drawText(currentText, textMode, textWidth, textHeight);
                break;
            case R.id.bt_Align_Center:
                textMode = Gravity.CENTER;
                drawText(currentText, textMode, textWidth, textHeight);
                break;
            case R.id.bt_Align_Right:
                textMode = Gravity.RIGHT;
                drawText(currentText, textMode, textWidth, textHeight);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editing);
        // getActionBar returns null when the theme has no action bar, so this line needs a theme
        // that has one.
        getActionBar().hide();
        context = this;
        // Created before any sticker exists, because AddTextStickerListener passes this callback
        // to every new StickerView.
        stickerCallback = new EditorRefreshCallback(this);
        collageArea = (FrameLayout) findViewById(R.id.fl_Collage_Area);
        stickerContainer = (FrameLayout) findViewById(R.id.fl_Sticker);
        toolbarView = findViewById(R.id.ll_Menu);
        View menuButton = findViewById(R.id.bt_Menu);
        menuButton.setOnClickListener(new CollageEditingToolbarToggleListener(this));
        // A double tap on the menu button toggles the menu once, not open and closed again
        menuButton.setOnTouchListener(new GestureTouchListener(this, new GestureDetector(this, new DoubleTapIgnoreListener(this))));
        findViewById(R.id.bt_Layout).setOnClickListener(this);
        findViewById(R.id.bt_Sticker).setOnClickListener(this);
        findViewById(R.id.bt_Text).setOnClickListener(this);
        findViewById(R.id.bt_Save).setOnClickListener(this);
        // changeLayout runs last, after the views are found, and shows the first layout.
        // layoutDialog is still null at this point.
        changeLayout();
    }
}
