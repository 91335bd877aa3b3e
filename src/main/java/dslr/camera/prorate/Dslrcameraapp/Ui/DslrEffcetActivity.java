/*
 * Runs a photo editing screen for the image path passed in the "image_uri" extra. A scaled copy of
 * that photo is written to two internal files, one for the foreground and one for the background,
 * and both are reloaded through the image loader. The background is shown blurred behind the
 * foreground, and the foreground can be given lookup-filter effects. Stickers come from a picker
 * dialog or from other screens' results, and tool panels fade in and out. The composed frame is
 * saved as a file. The helper listener and task classes all receive this activity and share its
 * state: originalBitmap and effectBitmap for the foreground, hasEdits for the save prompt, and
 * selectedSticker for sticker editing. onCreate fixes the setup order: bind the image loader, then
 * the views, then the GPU objects, then start the asynchronous loads.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dslr.camera.prorate.CommonDataUtils.BitmapLoader;
import dslr.camera.prorate.CommonDataUtils.DefaultValues;
import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;
import dslr.camera.prorate.CommonDataUtils.SpacingItemDecoration;
import dslr.camera.prorate.Dslrcameraapp.Magicbursh.BrushHelper;
import dslr.camera.prorate.Dslrcameraapp.Magicbursh.OverlayBrushView;
import dslr.camera.prorate.R;
import dslr.camera.prorate.android.multitouch.MultiTouchHandler;
import dslr.camera.prorate.android.multitouch.MultiTouchListener;
import dslr.camera.prorate.android.progressview.ProgressView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import photo.editor.common.data.model.StickerItem;
import photo.editor.common.ui.adapter.BrushAdapter;
import photo.editor.common.ui.adapter.EffectAdapter;
import photo.editor.common.ui.adapter.OutlineAdapter;
import photo.editor.common.ui.adapter.PatternAdapter;
import photo.editor.common.ui.sticker.StickerView;
import photo.editor.core.ui.adapter.StickerAdapter;
import photo.editor.common.util.ImageFilterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Every click, seek and touch listener field below is built during instance initialization with
 * this activity as its argument. That happens before onCreate, so the views are bound to those
 * listeners only later, in initViews and onCreate.
 */
public class DslrEffcetActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Set by setForegroundBitmap and addSticker, and cleared only by a save that returns a
     * non-empty path. While it is true, onBackPressed shows the save-changes dialog instead of
     * leaving.
     */
    boolean hasEdits;
    private RecyclerView patternRecycler;
    private String imagePath;
    /**
     * The sticker currently in edit mode. setSelectedSticker takes edit mode off the previous one,
     * so at most one sticker in stickerViews is put into edit mode through that method.
     */
    StickerView selectedSticker;
    ImageView saveButton;
    ImageLoader imageProcessor;
    /**
     * Blurred copy of baseBitmap made by applyBackground; it replaces the unblurred image in
     * backView once the blur succeeds.
     */
    Bitmap filteredBitmap;
    Uri imageUri;
    View colorListView;
    LinearLayout magicBrushButton, textButton, stickerButton, outlineButton, colorDoneButton,
            magicDeleteButton, magicUndoButton, magicDoneButton, outlineDoneButton, patternDoneButton;
    FrameLayout canvasFrame;
    LinearLayout gpuEffectButton;
    LinearLayout blurButton, backgroundButton;
    private Activity activity;
    ImageView backView;
    OverlayBrushView overlay;
    RelativeLayout stickerEditLayout;
    LinearLayout brushEffectsLayout;

    ArrayList<String> outlineNames = new ArrayList<>();
    RecyclerView outlineRecycler;
    View outlineLayout;
    View backgroundListView;
    private RecyclerView backgroundRecycler;
    private boolean pendingFlag = false;
    private ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Reset to false each time the background file is rewritten from the source photo, in
     * initViews and for the crop result.
     */
    private boolean backgroundChanged = false;
    String backgroundPath;
    ArrayList<String> patternPaths = new ArrayList<>();
    ArrayList<String> brushPaths = new ArrayList<>();
    boolean loadingFlag = false;
    View.OnClickListener outlineClickListener = new ToolbarClickListener(this);

    SeekBar.OnSeekBarChangeListener blurChangeListener = new ColorSeekListener(this);

    View.OnClickListener textClickListener = new TextClickListener(this);
    View gpuEffectView;
    private AlertDialog alertDialog;
    SeekBar blurSeekBar;
    Bitmap baseBitmap;
    private AlertDialog saveChangesDialog;
    View.OnClickListener colorDoneListener = new ColorDoneClickListener(this);
    InterstitialAd interstitialAd;
    ProgressView progressView;
    private RecyclerView magicBrushRecycler;

    View.OnClickListener gpuEffectListener = new GpuEffectClickListener(this);

    View.OnClickListener magicBrushListener = new MagicBrushClickListener(this);
    /**
     * originalBitmap is the unfiltered foreground, and every lookup effect starts from it.
     * effectBitmap holds what the last effect produced; it equals originalBitmap when no filter is
     * chosen.
     */
    private Bitmap originalBitmap;
    private Bitmap effectBitmap;
    View.OnClickListener saveClickListener = new EffectViewClickListener(this);
    /**
     * jpegQuality and imageFormat are passed unchanged to GalleryImages.saveBitmap. saveFileName
     * gets a fresh millisecond timestamp each time a save renders a non-null bitmap.
     */
    private int jpegQuality = 100;
    private String imageFormat = "jpg";
    private String saveFileName = "Dslr Camera_" + System.currentTimeMillis();
    Dialog stickerDialog;
    ImageView fontView;
    View.OnClickListener stickerClickListener = new EffectCancelClickListener(this);
    private RecyclerView gpuEffectRecycler;

    ArrayList<StickerItem> stickerItems = new ArrayList<>();
    ArrayList<StickerItem> textItems = new ArrayList<>();
    ArrayList<StickerItem> outlineItems = new ArrayList<>();
    ArrayList<StickerItem> colorItems = new ArrayList<>();
    ArrayList<StickerItem> patternItems = new ArrayList<>();
    ArrayList<StickerItem> emojiItems = new ArrayList<>();
    ArrayList<StickerItem> fontItems = new ArrayList<>();
    ArrayList<View> stickerViews = new ArrayList<>();
    int selectedIndex = 1;
    private GPUImage gpuImage;
    private GPUImageLookupFilter gpuFilter;
    ArrayList<String> gpuEffectNames = new ArrayList<>();
    BrushHelper brushHelper;
    MultiTouchListener touchListener = new TouchListener(this);
    /**
     * Passed as the third argument of ImageFilterUtils.blurBitmap whenever applyBackground runs;
     * it starts at 1.
     */
    int filterStrength = 1;
    /**
     * Lookup images for the effects. ApplyEffectTask reads entry index minus one, so effect
     * position 3 uses gpuFilterPaths.get(2), and position 0 uses no entry at all.
     */
    ArrayList<String> gpuFilterPaths = new ArrayList<>();
    /**
     * Names of files inside getFilesDir(). Each is deleted and rewritten whenever a new source
     * photo or crop arrives, so the same path keeps pointing at new content.
     */
    public String backgroundFileName = "background.jpg";
    public String foregroundFileName = "forground.jpg";

    /**
     * Dismisses the dialog if it is showing, then cancels it and clears the field, so a second
     * call does nothing. Failures are reported as warnings rather than errors.
     */
    private void dismissSaveChangesDialog() {
        try {
            if (saveChangesDialog != null) {
                if (saveChangesDialog.isShowing()) {
                    saveChangesDialog.dismiss();
                }
                saveChangesDialog.cancel();
                saveChangesDialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    /**
     * Same teardown as the save-changes dialog, but for alertDialog, with failures reported as
     * errors; openSavedActivity calls it before leaving the screen.
     */
    private void dismissAlertDialog() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                alertDialog.cancel();
                alertDialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * Takes the image loader singleton. If this throws, imageProcessor stays null and the later
     * load calls fail inside their callers' try blocks.
     */
    private void initImageProcessor() {
        try {
            imageProcessor = ImageLoader.getInstance();
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * Binds every panel and button, hides the panels, and attaches the shared listeners. One
     * listener handles several buttons, for example colorDoneListener serves color done, pattern
     * done, blur and background, so each listener has to tell those buttons apart by view. It then
     * writes the photo into the foreground and background files and loads both.
     */
    private void initViews() {

        // The panels start GONE, so hideAllViews and onBackPressed, which act only on VISIBLE
        // panels, leave them alone until showView is used.
        colorListView = findViewById(R.id.viewColorList);
        colorListView.setVisibility(View.GONE);

        backgroundListView = findViewById(R.id.viewBackgroundList);
        backgroundListView.setVisibility(View.GONE);

        gpuEffectView = findViewById(R.id.viewGpuEffect);
        gpuEffectView.setVisibility(View.GONE);

        colorDoneButton = findViewById(R.id.lycolordone);
        colorDoneButton.setOnClickListener(colorDoneListener);

        patternDoneButton = findViewById(R.id.lypatterndone);
        patternDoneButton.setOnClickListener(colorDoneListener);

        blurButton = findViewById(R.id.llBlurButton);
        blurButton.setOnClickListener(colorDoneListener);

        backgroundButton = findViewById(R.id.llBackgroundButton);
        backgroundButton.setOnClickListener(colorDoneListener);


        patternRecycler = findViewById(R.id.recyclerViewBackgroundPattern);
        LinearLayoutManager patternLayoutManager = new LinearLayoutManager(this);
        patternLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        patternRecycler.setLayoutManager(patternLayoutManager);
        patternRecycler.setItemAnimator(new DefaultItemAnimator());


        backgroundRecycler = findViewById(R.id.recyclerViewBackground);
        LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(this);
        backgroundLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        backgroundRecycler.setLayoutManager(backgroundLayoutManager);
        backgroundRecycler.setItemAnimator(new DefaultItemAnimator());


        magicBrushButton = findViewById(R.id.llMagicBurshButton);
        magicBrushButton.setOnClickListener(magicBrushListener);

        magicDeleteButton = findViewById(R.id.layMagicBrushDelete);
        magicDeleteButton.setOnClickListener(magicBrushListener);

        magicUndoButton = findViewById(R.id.layMagicBrushUndo);
        magicUndoButton.setOnClickListener(magicBrushListener);

        magicDoneButton = findViewById(R.id.layMagicBrushDone);
        magicDoneButton.setOnClickListener(magicBrushListener);

        brushEffectsLayout = findViewById(R.id.brush_effects_hor);
        brushEffectsLayout.setVisibility(View.GONE);

        magicBrushRecycler = findViewById(R.id.recyclerViewMagicBursh);
        LinearLayoutManager brushLayoutManager = new LinearLayoutManager(this);
        brushLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        magicBrushRecycler.setLayoutManager(brushLayoutManager);
        magicBrushRecycler.setItemAnimator(new DefaultItemAnimator());


        stickerButton = findViewById(R.id.llStickerButton);
        stickerButton.setOnClickListener(stickerClickListener);


        textButton = findViewById(R.id.llTextButton);
        textButton.setOnClickListener(textClickListener);


        outlineButton = findViewById(R.id.llOutlineButton);
        outlineButton.setOnClickListener(outlineClickListener);

        outlineDoneButton = findViewById(R.id.lyoutlinedone);
        outlineDoneButton.setOnClickListener(outlineClickListener);

        outlineLayout = findViewById(R.id.textOutlineLayout);

        outlineRecycler = findViewById(R.id.recyclerViewOutline);

        LinearLayoutManager outlineLayoutManager = new LinearLayoutManager(this);
        outlineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        outlineRecycler.setLayoutManager(outlineLayoutManager);
        outlineRecycler.setItemAnimator(new DefaultItemAnimator());
        // Starts the outline load once outlineRecycler has been found and given its horizontal
        // layout manager.
        loadOutlinesAsync();

        stickerEditLayout = findViewById(R.id.img_sticker_edit);


        // The edit layout is emptied and stickerViews cleared together, so the list keeps matching
        // the layout's children.
        stickerEditLayout.removeAllViews();
        stickerViews.clear();

        canvasFrame = (FrameLayout) findViewById(R.id.framelayoutCanvasSticker);

        backView = findViewById(R.id.imgBackView);

        fontView = findViewById(R.id.imgFontView);

        fontView.setOnClickListener(new ToggleClickListener(this));

        brushHelper = BrushHelper.getInstance(asActivity());

        overlay = findViewById(R.id.magicburshOverlay);

        blurSeekBar = findViewById(R.id.blurseekbar);
        blurSeekBar.setOnSeekBarChangeListener(blurChangeListener);


        gpuEffectButton = findViewById(R.id.llGpuEffectButton);
        gpuEffectButton.setOnClickListener(gpuEffectListener);


        try {
            ImageView imgcolordone = findViewById(R.id.imgcolordone);
            ImageView imgoutlinedone = findViewById(R.id.imgoutlinedone);
            ImageView imgpatterndone = findViewById(R.id.imgpatterndone);

            // The tint is applied inside its own try, so a missing view or color lookup only gets
            // reported and does not stop the image loading below.
            imgcolordone.setColorFilter(GalleryImages.getColor(asActivity(), R.color.icons));
            imgpatterndone.setColorFilter(GalleryImages.getColor(asActivity(), R.color.icons));
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }

        try {
            // The old file is deleted before it is rewritten. The same bitmap, scaled by
            // BitmapLoader, feeds both files, so foreground and background start from identical
            // pixels. If loading returns null, neither file is rewritten or loaded; any exception
            // in this block is only printed.
            deleteInternalFile(foregroundFileName);
            Bitmap bitmap = BitmapLoader.getInstance().loadScaledBitmap(
                    asActivity(), imagePath);
            if (bitmap != null) {
                loadForegroundPath("file:///" + saveBitmapToFile(bitmap, foregroundFileName));
            }

            deleteInternalFile(backgroundFileName);
            if (bitmap != null) {
                backgroundPath = "file:///" + saveBitmapToFile(bitmap, backgroundFileName);
                backgroundChanged = false;
                loadBackgroundPath(backgroundPath);
                System.out.println("background_path.............................." + backgroundPath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listed after backgroundPath is set, so the photo itself leads the pattern list.
        loadPatternsAsync();
    }

    /**
     * Starts an EmojiLoadTask for this activity off the UI thread.
     */
    private void loadImageAsync() {
        new EmojiLoadTask(this).execute();
    }

    /**
     * Routes the effect panel's OK button to this activity's onClick and sets up the horizontal
     * effect list. It then loads the original imagePath itself, not the scaled internal copy,
     * through the image loader into EffectImageListener2.
     */
    private void setupGpuEffects() {
        findViewById(R.id.llGpuEffectOK).setOnClickListener(DslrEffcetActivity.this);

        gpuEffectRecycler = findViewById(R.id.recyclerViewGpuEffect);
        LinearLayoutManager effectLayoutManager = new LinearLayoutManager(DslrEffcetActivity.this);
        effectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gpuEffectRecycler.setLayoutManager(effectLayoutManager);
        gpuEffectRecycler.setItemAnimator(new DefaultItemAnimator());


        try {
            loadGpuImagePath("file:///" + imagePath);
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * Starts a LookupFilterLoadTask for this activity.
     */
    private void loadAssetsAsync() {
        new LookupFilterLoadTask(DslrEffcetActivity.this).execute();
    }

    /**
     * Builds a PatternAdapter over patternPaths as it stands at call time and sends item clicks to
     * BackgroundClickListener.
     */
    final void setupPatternAdapter() {
        PatternAdapter adapter = new PatternAdapter(activity, patternPaths);

        patternRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BackgroundClickListener(DslrEffcetActivity.this));

    }

    /**
     * Builds the effect list over gpuEffectNames; clicks go to LookupItemClickListener.
     */
    final void setupGpuEffectAdapter() {
        EffectAdapter effectAdapter = new EffectAdapter(activity, gpuEffectNames);
        gpuEffectRecycler.setAdapter(effectAdapter);
        effectAdapter.setOnItemClickListener(new LookupItemClickListener(this));
    }

    /**
     * Builds the brush list over brushPaths; clicks go to BrushItemClickListener.
     */
    final void setupBrushAdapter() {
        BrushAdapter brushAdapter = new BrushAdapter(activity, brushPaths);
        magicBrushRecycler.setAdapter(brushAdapter);
        brushAdapter.setOnItemClickListener(new BrushItemClickListener(this));

    }

    /**
     * Builds the outline list over outlineNames; clicks go to BorderClickListener.
     */
    final void setupOutlineAdapter() {
        OutlineAdapter outlineAdapter = new OutlineAdapter(activity, outlineNames);

        outlineRecycler.setAdapter(outlineAdapter);
        outlineAdapter.setOnItemClickListener(new BorderClickListener(this));
    }

    private void loadPatternsAsync() {
        new BackgroundLoadTask(DslrEffcetActivity.this).execute();
    }

    final void loadEffectsAsync() {
        new BrushThumbLoadTask(this).execute();
    }

    private void refreshBitmapAsync() {
        new LookupLoadTask(this).execute();
    }

    private void loadOutlinesAsync() {
        new BorderLoadTask(this).execute();
    }

    private String saveBitmapToFile(Bitmap bitmap, String name) {
        // create a file to write bitmap data
        File f = new File(getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        GalleryImages.scanFile(asActivity(), f);


        System.out.println("Nolansave_path:" + f.getAbsolutePath());
        return f.getAbsolutePath();

    }

    /**
     * Takes edit mode off the previous sticker before turning it on for the new one. With a null
     * argument, selectedSticker becomes null first and the resulting exception is caught and
     * reported.
     */
    private void setSelectedSticker(StickerView sticker) {
        try {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
            selectedSticker = sticker;
            sticker.setInEdit(true);
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * Creates the ProgressView lazily on the first show and reuses it afterwards. Hiding before
     * any show does nothing. Each branch returns on success, so only an exception from either
     * branch reaches the shared reporting step at the end.
     */
    void setProgressVisible(boolean visible) {
        Exception error;
        if (visible) {
            try {
                if (progressView == null) {
                    progressView = new ProgressView(asActivity());
                }
                int mColor = Color.parseColor("#D32F2F");
                progressView.setColor(mColor);
                progressView.run();
                return;
            } catch (Exception e) {
                error = e;
            }
        } else {
            try {
                if (progressView != null) {
                    progressView.hide();
                }
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        try {
            ErrorLogger.reportError(error);
        } catch (Exception e2) {
            ErrorLogger.reportError(e2);
        }
    }

    /**
     * Shows the unblurred bitmap first, so backView always has something. The blurred version then
     * replaces it. If blurring throws, the unblurred image stays and a toast tells the user. A
     * null bitmap changes nothing.
     */
    void applyBackground(Bitmap bitmap) {
        if (bitmap != null) {
            baseBitmap = bitmap;
            backView.setImageBitmap(baseBitmap);
            try {
                filteredBitmap = ImageFilterUtils.blurBitmap(asActivity(), baseBitmap, filterStrength);
                backView.setImageBitmap(filteredBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(asActivity(), R.string.cant_get_image, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The path is evicted from the loader's memory and disk caches before loading. The same
     * internal file name is rewritten with new pixels, so a cached entry would otherwise return
     * the previous image. The result goes to BorderImageListener.
     */
    private void loadBackgroundPath(String file_path) {
        System.out.println("Nolanfile_path:" + file_path);
        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(file_path, imageProcessor.getMemoryCache());
        com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(file_path, imageProcessor.getDiskCache());
        imageProcessor.loadImage(file_path, new BorderImageListener(this));

    }


    /**
     * Unlike setEffectBitmap, this marks the screen as edited and attaches a new multi-touch
     * handler, so the foreground can be dragged and scaled. Both originalBitmap and effectBitmap
     * are reset to the new image, which drops any applied filter.
     */
    void setForegroundBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            hasEdits = true;
            this.originalBitmap = bitmap;
            effectBitmap = originalBitmap;
            fontView.setImageBitmap(effectBitmap);
            fontView.setOnTouchListener(new MultiTouchHandler(touchListener));
        }
    }

    /**
     * Same cache eviction as loadBackgroundPath, with the result delivered to
     * EffectImageListener2.
     */
    private void loadGpuImagePath(String file_path) {
        System.out.println("Nolanfile_path:" + file_path);
        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(file_path, imageProcessor.getMemoryCache());
        com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(file_path, imageProcessor.getDiskCache());
        imageProcessor.loadImage(file_path, new EffectImageListener2(this));
    }

    /**
     * Sets the bitmap as the canvas frame's foreground drawable, drawn over its children. A null
     * bitmap is ignored and errors are only printed.
     */
    private void setForegroundDrawable(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                canvasFrame.setForeground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cache eviction as loadBackgroundPath, with the result delivered to EffectImageListener.
     */
    private void loadForegroundPath(String file_path) {
        System.out.println("Nolanfile_path:" + file_path);
        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(file_path, imageProcessor.getMemoryCache());
        com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(file_path, imageProcessor.getDiskCache());
        imageProcessor.loadImage(file_path, new EffectImageListener(this));
    }

    /**
     * Replaces the foreground and its filter base without touching hasEdits or the touch handler,
     * then starts a LookupLoadTask.
     */
    void setEffectBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.originalBitmap = bitmap;
            effectBitmap = originalBitmap;
            fontView.setImageBitmap(effectBitmap);
            refreshBitmapAsync();
        }
    }

    /**
     * The return value of delete is not checked; whether the file existed or not, the caller
     * rewrites it next.
     */
    private void deleteInternalFile(String fileName) {
        try {
            File file = new File(getFilesDir(), fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSavedActivity(Activity activity, String path) {
        dismissAlertDialog();
        loadInterstitialAd();
        Intent intent = new Intent(activity, SavedActivity.class);
        intent.putExtra("URI", "file://" + path);
        startActivity(intent);

    }

    /**
     * Builds and starts loading a new interstitial ad on each call, with the unit id taken from a
     * string resource. EffectAdListener receives its events.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(DslrEffcetActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new EffectAdListener(this));
    }

    /**
     * Replaces any open sticker dialog, so only one exists at a time. The dialog is full-screen
     * with a transparent window background, and touching outside does not close it; the back image
     * dismisses it. The adapter is built over emojiItems, but stickerItems is what appears first.
     * The five category tabs each swap the adapter's items.
     */
    public void showStickerDialog(Context context) {

        if (stickerDialog != null) {
            stickerDialog.dismiss();
            stickerDialog = null;
        }

        stickerDialog = new Dialog(context);
        Window window = this.stickerDialog.getWindow();
        // FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT for both dimensions makes the dialog fill the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerDialog.setCanceledOnTouchOutside(false);

        RecyclerView rvStickerOption = (RecyclerView) window.findViewById(R.id.recyclerViewEmojie);

        // Four columns per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity, 4);
        rvStickerOption.setLayoutManager(mLayoutManager);
        rvStickerOption.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.inline_padding)));
        // Each side gets half the inline padding; for example, a 16 px dimension gives 8 px on the
        // left and right, on top of the spacing decoration.
        rvStickerOption.setPadding(getResources().getDimensionPixelSize(R.dimen.inline_padding) / 2, 0, getResources().getDimensionPixelSize(R.dimen.inline_padding) / 2, 0);

        StickerAdapter stickerAdapter = new StickerAdapter(activity, emojiItems);
        rvStickerOption.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(new EffectItemClickListener(this));

        window.findViewById(R.id.imgBack).setOnClickListener(new DismissDialogClickListener(this));
        RelativeLayout rlEmoji1 = window.findViewById(R.id.rlEmoji1);
        RelativeLayout rlEmoji2 = window.findViewById(R.id.rlEmoji2);
        RelativeLayout rlEmoji3 = window.findViewById(R.id.rlEmoji3);
        RelativeLayout rlEmoji4 = window.findViewById(R.id.rlEmoji4);
        RelativeLayout rlEmoji5 = window.findViewById(R.id.rlEmoji5);

        // Ripple backgrounds exist only from API 21, so older devices keep the layout's own tab
        // backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rlEmoji1.setBackgroundResource(R.drawable.ripple_bg);
            rlEmoji2.setBackgroundResource(R.drawable.ripple_bg);
            rlEmoji3.setBackgroundResource(R.drawable.ripple_bg);
            rlEmoji4.setBackgroundResource(R.drawable.ripple_bg);
            rlEmoji5.setBackgroundResource(R.drawable.ripple_bg);
        }
        // Overrides the list given to the constructor, so the dialog opens on the stickerItems
        // category.
        stickerAdapter.setItems(stickerItems);
        rlEmoji1.setOnClickListener(new CategoryOneClickListener(this, stickerAdapter));
        rlEmoji2.setOnClickListener(new CategoryTwoClickListener(this, stickerAdapter));
        rlEmoji3.setOnClickListener(new CategoryThreeClickListener(this, stickerAdapter));
        rlEmoji4.setOnClickListener(new CategoryFourClickListener(this, stickerAdapter));
        rlEmoji5.setOnClickListener(new CategoryFiveClickListener(this, stickerAdapter));

        stickerDialog.show();
    }

    /**
     * New stickers fill the edit layout, are centered, are tracked
     * in stickerViews and become the selected sticker.
     */
    public void addSticker(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                hasEdits = true;
                StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new StickerActionListener(this, stickerView));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                stickerEditLayout.addView(stickerView, layoutParams);
                stickerViews.add(stickerView);
                setSelectedSticker(stickerView);
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
        }
    }

    /**
     * Expects the progress drawable to be a LayerDrawable whose R.id.progressshape layer is a
     * ClipDrawable; any other drawable throws a ClassCastException or NullPointerException. SRC_IN
     * keeps the layer's shape and replaces its color.
     */
    public void setSeekBarColor(SeekBar seekBar, int color) {
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        ((ClipDrawable) layerDrawable.findDrawableByLayerId(R.id.progressshape)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Turns off brush drawing through the static flag, then fades out every visible panel except
     * the one passed in. Passing null closes them all. Panels that are not VISIBLE are skipped, so
     * they get no new fade animation.
     */
    public void hideAllViews(View view) {
        if (view != null) {
            OverlayBrushView.drawingDisabled = true;

            if (view != colorListView && colorListView.getVisibility() == View.VISIBLE) {
                hideView(colorListView);
            }
            if (view != backgroundListView && backgroundListView.getVisibility() == View.VISIBLE) {
                hideView(backgroundListView);
            }
            if (view != brushEffectsLayout && brushEffectsLayout.getVisibility() == View.VISIBLE) {
                hideView(brushEffectsLayout);
            }
            if (view != outlineLayout && outlineLayout.getVisibility() == View.VISIBLE) {
                hideView(outlineLayout);
            }
            if (view != gpuEffectView && gpuEffectView.getVisibility() == View.VISIBLE) {
                hideView(gpuEffectView);
            }
        } else {
            OverlayBrushView.drawingDisabled = true;
            if (colorListView.getVisibility() == View.VISIBLE) {
                hideView(colorListView);
            }
            if (backgroundListView.getVisibility() == View.VISIBLE) {
                hideView(backgroundListView);
            }
            if (gpuEffectView.getVisibility() == View.VISIBLE) {
                hideView(gpuEffectView);
            }
            if (brushEffectsLayout.getVisibility() == View.VISIBLE) {
                hideView(brushEffectsLayout);
            }
            if (outlineLayout.getVisibility() == View.VISIBLE) {
                hideView(outlineLayout);
            }
        }
    }

    /**
     * From API 16 the view fades to alpha 0 over 100 ms and HideOnAnimationEnd handles the end of
     * the fade. Setting a listener replaces any earlier listener on the view's animator. Older
     * devices set GONE at once.
     */
    public void hideView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(0.0f).setDuration(100).setListener(new HideOnAnimationEnd(this, view));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Progress is hidden for every result before the request code is checked. The text and paint
     * results are both decoded into a new sticker. The effect result applies a lookup filter, and
     * the crop result rebuilds both internal files the way initViews does. Any other code, a
     * non-OK result, or a missing or empty extra leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setProgressVisible(false);
        if (requestCode == 444) {
            try {
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("text_path")) {
                    String text_path = data.getStringExtra("text_path");
                    if (text_path != null && text_path.length() != 0) {
                        // decodeFile returns null for a missing or unreadable file, and then no
                        // sticker is added.
                        Bitmap bitmap = BitmapFactory.decodeFile(text_path);
                        if (bitmap != null) {
                            System.out.println("NolandecodeFile getHeight is " + bitmap.getHeight());
                            System.out.println("NolandecodeFile getHeight is " + bitmap.getWidth());
                            addSticker(bitmap);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
        } else if (requestCode == 777) {
            try {
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("paint_path")) {
                    String paint_path = data.getStringExtra("paint_path");
                    if (paint_path != null && paint_path.length() != 0) {

                        Bitmap bitmap = BitmapFactory.decodeFile(paint_path);
                        if (bitmap != null) {
                            System.out.println("NolandecodeFile getHeight is " + bitmap.getHeight());
                            System.out.println("NolandecodeFile getHeight is " + bitmap.getWidth());
                            addSticker(bitmap);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
        } else if (requestCode == 999) {
            try {
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("effect_position")) {
                    int effect_position = data.getIntExtra("effect_position", 0);
                    System.out.println("Nolaneffect_position is " + effect_position);

                    // Index 0 restores the unfiltered foreground; for example, position 4 uses
                    // gpuFilterPaths.get(3).
                    new ApplyEffectTask(effect_position).execute();

                }
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
        } else if (requestCode == 393) {
            // Unlike the other branches, the extras checks here sit outside the try; only the file
            // work below is guarded.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("cropp_path")) {
                String cropp_path = data.getStringExtra("cropp_path");
                if (cropp_path != null && cropp_path.length() != 0) {
                    System.out.println("Nolancropp_path::" + cropp_path);
                    try {
                        deleteInternalFile(foregroundFileName);
                        Bitmap bitmap = BitmapLoader.getInstance().loadScaledBitmap(
                                asActivity(), cropp_path);
                        if (bitmap != null) {
                            loadForegroundPath("file:///" + saveBitmapToFile(bitmap, foregroundFileName));
                        }
                        deleteInternalFile(backgroundFileName);
                        if (bitmap != null) {
                            backgroundPath = "file:///" + saveBitmapToFile(bitmap, backgroundFileName);
                            System.out.println("background_path.............................." + backgroundPath);
                            backgroundChanged = false;
                            loadBackgroundPath(backgroundPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each press re-attaches the multi-touch handler and then closes at most one panel, checked in
     * a fixed order: brush, background, color, outline, effects. For example, with the color and
     * effects panels both open, the first press hides only the color panel. With no panel open,
     * unsaved edits bring up the save dialog; otherwise the activity leaves normally.
     */
    @Override
    public void onBackPressed() {
        fontView.setOnTouchListener(new MultiTouchHandler(touchListener));
        if (brushEffectsLayout.getVisibility() == View.VISIBLE) {
            hideView(brushEffectsLayout);
            OverlayBrushView.drawingDisabled = true;
        } else if (backgroundListView.getVisibility() == View.VISIBLE) {
            hideView(backgroundListView);
        } else if (colorListView.getVisibility() == View.VISIBLE) {
            hideView(colorListView);
        } else if (outlineLayout.getVisibility() == View.VISIBLE) {
            hideView(outlineLayout);
        } else if (gpuEffectView.getVisibility() == View.VISIBLE) {
            hideView(gpuEffectView);
        } else {
            if (hasEdits) {
                clearStickerSelection();
                showSaveChangesDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Only the effect panel's OK button is routed here, from setupGpuEffects; it hides that panel
     * when it is visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGpuEffectOK:
                if (gpuEffectView.getVisibility() == View.VISIBLE) {
                    hideView(gpuEffectView);
                }
                break;
        }
    }

    /**
     * Without an "image_uri" extra the activity finishes at once and none of the setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dslr_effcet);
        activity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");

        TextView textView = (TextView) toolbar.findViewById(R.id.txtTitle);
        textView.setText(getResources().getString(R.string.app_name));

        saveButton = (ImageView) toolbar.findViewById(R.id.imgSave);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(saveClickListener);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("image_uri")) {
            this.imagePath = getIntent().getExtras().getString("image_uri");
            // initImageProcessor must run before initViews and setupGpuEffects, because both load
            // images through imageProcessor. If ImageLoader.getInstance() threw, those loads fail
            // inside their own try blocks and nothing is shown.
            initImageProcessor();
            initViews();
            // ApplyEffectTask dereferences both of these. They are created before the asynchronous
            // loads start and after the views are bound.
            gpuFilter = new GPUImageLookupFilter();
            gpuImage = new GPUImage(asActivity());
            setupGpuEffects();
            loadImageAsync();
            loadAssetsAsync();
        } else {
            finish();
        }
    }

    /**
     * Only this app's storage request code triggers the permission recheck; other request codes
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == DefaultValues.permissionRequestCode) {
            hasStoragePermission();
        }
    }

    /**
     * From API 16 the view fades to alpha 1 over 100 ms and ShowOnAnimationEnd handles the end of
     * the fade. Older devices set VISIBLE at once.
     */
    public void showView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(1.0f).setDuration(100).setListener(new ShowOnAnimationEnd(this, view));
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses any earlier dialog first, so repeated back presses never stack dialogs. The dialog
     * can be cancelled with back, which keeps the screen open. Save goes to ConfirmClickListener
     * and discard to DiscardClickListener.
     */
    public void showSaveChangesDialog() {
        try {
            dismissSaveChangesDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(GalleryImages.getThemedContext(asActivity()));
            builder.setTitle(R.string.save_changes);
            builder.setMessage(R.string.save_changes_msg);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.save, new ConfirmClickListener(this));
            builder.setNegativeButton(R.string.discard, new DiscardClickListener(this));
            this.saveChangesDialog = builder.create();
            this.saveChangesDialog.show();
            // Buttons are tinted after show() because AlertDialog creates its buttons only when
            // shown, and getButton returns null before that. A stored color string that parseColor cannot read throws and is
            // reported by the catch.
            int iColor = Color.parseColor(GalleryImages.getPreference(asActivity(), "APP_COLOR_THEME", "#D32F2F"));
            this.saveChangesDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(iColor);
            this.saveChangesDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(iColor);
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * The reference is kept, so a later setSelectedSticker still clears this sticker's edit mode.
     */
    public void clearStickerSelection() {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
    }


    /**
     * Applies one lookup effect off the UI thread, showing progress from onPreExecute until
     * onPostExecute. Every run starts from originalBitmap, so effects replace one another instead
     * of stacking: choosing 2 and then 3 leaves only effect 3 on screen. If filtering throws, the
     * previous effectBitmap is returned and shown again.
     */
    class ApplyEffectTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Overwritten by the constructor.
         */
        int filterIndex = 1;

        public ApplyEffectTask(int index) {
            this.filterIndex = index;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                // index 0 means no filter; other indexes map to gpuFilterPaths shifted by one
                if (filterIndex == 0) {
                    effectBitmap = originalBitmap;
                } else {
                    gpuFilter.setBitmap(GalleryImages.loadBitmap(asActivity(), gpuFilterPaths.get(filterIndex - 1)));
                    gpuImage.setImage(originalBitmap);
                    gpuImage.setFilter(gpuFilter);
                    effectBitmap = gpuImage.getBitmapWithFilterApplied();
                }
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
            return effectBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            setProgressVisible(false);
            if (bitmap != null) {
                fontView.setImageBitmap(bitmap);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setProgressVisible(true);
        }
    }

    /**
     * Renders the first FrameLayout argument into a bitmap and saves it with the activity's
     * quality, format and name settings, returning the saved path or null. After a successful
     * save, finishAfterSave wins over openPreview. For example, (true, true) shows a toast and
     * finishes without opening the preview, (true, false) opens SavedActivity, and (false, false)
     * only shows a toast.
     */
    class SaveImageTask extends AsyncTask<FrameLayout, Void, String> {
        final boolean openPreview;
        final boolean finishAfterSave;

        public SaveImageTask(boolean openPreview, boolean finishAfterSave) {
            this.openPreview = openPreview;
            this.finishAfterSave = finishAfterSave;
        }

        @Override
        protected String doInBackground(FrameLayout... frames) {
            String result = null;
            try {
                Bitmap bitmap = GalleryImages.getBitmapFromView(frames[0]);
                if (bitmap != null) {
                    // When rendering gives null, the previous file name is kept and saveBitmap is
                    // still called with the null bitmap.
                    saveFileName = "Dslr Camera_" + System.currentTimeMillis();
                }
                result = GalleryImages.saveBitmap(asActivity(), bitmap, saveFileName, jpegQuality, imageFormat);
            } catch (Exception e) {
                ErrorLogger.logException(asActivity(), "SaveFilesTask", e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            try {
                setProgressVisible(false);
                // A failed save only hides progress: no toast, and hasEdits stays set, so the back
                // prompt still appears.
                if (path == null || path.length() == 0) {
                    return;
                }
                hasEdits = false;
                if (finishAfterSave) {
                    Toast.makeText(asActivity(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                    asActivity().finish();
                } else if (openPreview) {
                    openSavedActivity(asActivity(), path);
                } else {
                    Toast.makeText(asActivity(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(asActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                ErrorLogger.reportError(e);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setProgressVisible(true);
        }
    }

}
