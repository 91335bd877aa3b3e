/*
 * Runs a photo editor with four tabs that blur or pixelate the picture held in ImageData: a
 * brush-painted blur, a radial or linear focus mask laid over a filtered copy, and a brush-painted
 * pixelation. onCreate first reads the screen size and then builds the blur, pixelate and radial
 * views in that order, so ImageData.bitmap and the static screen sizes must be ready before the
 * builders run. The radial and linear tabs share one overlay. A FilterTask computes filtered
 * copies of inputBitmap on a worker thread, and drawBlurMask cuts a soft circle or band out of the
 * chosen copy at the last touch point, so the picture beneath shows through. Saving hides the tool
 * panels, captures the active tab's layout into ImageData.savedBitmap, inserts it into the gallery
 * and opens DslrEffcetActivity with its file path.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import dslr.camera.prorate.CommonDataUtils.FilterAdjuster;
import dslr.camera.prorate.R;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import photo.blur.editor.tools.BlurLoader;
import photo.blur.editor.tools.BrushCanvasView;
import photo.blur.editor.tools.ImageData;
import photo.blur.editor.tools.filters.gaussian.GaussianBlur;
import photo.blur.editor.tools.filters.motion.MotionBlur;

public class DslrActivity extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Full display size in pixels, written by loadScreenMetrics. All three fitting calculations
     * use it as the bounding box, and drawBlurMask derives its feather width from the width. Being
     * static, it is shared by every instance of this screen.
     */
    static float screenHeight;
    static float screenWidth;
    /**
     * Static holder of the radial and linear tab layout; the save click captures it when
     * selectedTab is 1 or 2.
     */
    static RelativeLayout radialCompleteLayout;
    static Bitmap currentBitmap;
    static Bitmap defaultBitmap;
    /**
     * Screen-fitted copy of the picture, written by scaleToScreen. Every overlay is rescaled to
     * this size, so mask coordinates from touches line up with the overlay pixels.
     */
    public static Bitmap sourceBitmap;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private RelativeLayout mainContainer;
    private ImageView backImage, savedImage;
    private LinearLayout blurTab, radialTab, linearTab, pixelateTab;
    private ImageView blurTabIcon, radialTabIcon, linearTabIcon, pixelateTabIcon;
    private TextView blurTabText, radialTabText, linearTabText, pixelateTabText;
    private RelativeLayout dslrView, radialView, pixelateView;
    boolean filtersLoaded = false;
    /**
     * Reused for two things: computeBlurRadius stores the shorter side divided by ratioDivisor
     * here, and drawBlurMask later overwrites it with screenWidth / 10 as the BlurMaskFilter
     * radius.
     */
    float blurRadius = 60;
    /**
     * initRadialView replaces this with transparencyOffset + 1, which is 2.
     */
    int ratioDivisor = 4;
    /**
     * Last mask centre in overlay pixels. It stays 0 until a touch arrives or the first FilterTask
     * result moves it to the overlay centre.
     */
    float touchX = 0;
    float touchY = 0;
    /**
     * True until the first FilterTask result sets up the radius bar, the centre point and the
     * option thumbnails.
     */
    boolean firstLoad = true;
    /**
     * Once processImage has built all five filtered copies, this turns false and later runs
     * recompute only the selected filter.
     */
    boolean filtersNeedCompute = true;
    int sourceHeight = 0;
    /**
     * Added to the transparency bar's progress: with a maximum of 254 the overlay alpha spans 1 to
     * 255, so the overlay never reaches alpha 0.
     */
    int transparencyOffset = 1;
    int overlayAlpha = 0;
    /**
     * Circle radius in overlay pixels. For the linear mask, drawBlurMask also derives the band
     * half-height from it.
     */
    int radius = 250;
    /**
     * Guard that keeps one FilterTask running at a time: callers clear it when they start a task,
     * and displayResult sets it back.
     */
    boolean canStartTask = true;
    int sourceWidth = 0;
    Boolean touched = false;
    private Bitmap blurSourceBitmap, blurOriginalBitmap, pixelateSourceBitmap;
    Bitmap pixelateScaledBitmap;
    private ImageView blurOriginalView, blurCompareView, pixelateCompareView;
    ImageView pixelateOriginalView;
    private RelativeLayout blurMainLayout;
    private FrameLayout pixelateSavedFrame;
    private FrameLayout blurPanel, pixelatePanel;
    private LinearLayout blurBrushPanel, blurImagePanel, pixelateBrushPanel,
            pixelPanel;
    private LinearLayout blurFooter, pixelateFooter;
    private SeekBar blurBrushSizeBar, pixelateBrushSizeBar,
            pixelSizeBar;
    SeekBar blurRadiusBar;
    private LinearLayout blurBrushButton, blurButton, blurResetButton,
            pixelateBrushButton, pixelateButton, pixelateResetButton;
    private ImageView blurBrushIcon, pixelateBrushIcon, blurIcon, pixelateIcon,
            blurResetIcon, pixelateResetIcon;
    private TextView blurBrushLabel, pixelateBrushLabel, blurLabel,
            pixelateLabel, blurResetLabel, pixelateResetLabel;
    Bitmap inputBitmap;
    BrushCanvasView blurCanvasView;
    private Activity hostActivity;
    BrushCanvasView pixelateCanvasView;
    /**
     * Active tab: 0 blur, 1 radial, 2 linear, 3 pixelate. The save click uses it to choose which
     * layout to capture.
     */
    private int selectedTab = 0;
    /**
     * Radius handed to BlurLoader when the blur tab is built; the reset click passes the same
     * value, 15, directly.
     */
    private int blurDefaultRadius = 15;
    /**
     * Side length of the coarse grid that buildPixelateBitmap downsamples to when the tab is
     * built.
     */
    private int pixelateDefaultSize = 50;
    /**
     * Selected filtered copy scaled to sourceBitmap's size. drawBlurMask reads it unchanged each
     * time and shows only a masked copy, so the next redraw starts from the full overlay again.
     */
    Bitmap overlayBitmap;
    Bitmap rawBitmap;
    ImageView overlayImage;
    /**
     * The five filtered copies of inputBitmap filled by processImage. They serve as overlays when
     * an option tile is tapped and as the tile thumbnails after the first load.
     */
    Bitmap lineBitmap;
    Bitmap glassBitmap;
    Bitmap boxBitmap;
    Bitmap simpleBitmap;
    Bitmap pixelBitmap;
    /**
     * The selected radial filter is stored under the keys simple, line, glass, box and pixl, each
     * holding yes or no. onTouch and processImage read these keys to decide what to redraw or
     * recompute.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    SeekBar overlayTransparencyBar;
    ImageView radialImage, gaussianIcon, motionIcon, lineIcon, boxIcon,
            pixelIcon;
    LinearLayout radialFooter;
    LinearLayout radialSeekPanel;
    SeekBar radialSeekBar;
    /**
     * The five filter option tiles. highlightRadialOption finds the active one by comparing view
     * ids.
     */
    private View[] radialOptionViews = new View[5];
    private TextView[] radialOptionLabels = new TextView[5];
    private ImageView radialTypeIcon;
    /**
     * Either circle or linear. drawBlurMask only tests for linear, so any other value draws a
     * circle.
     */
    private String radialType = "circle";
    /**
     * Dashed guide just outside the mask edge. hideAllPanels makes it transparent before a
     * capture, and restoreLayout turns it white again.
     */
    private Paint dashedPaint;
    /**
     * Width of the display in pixels; the linear band and its guide lines span from x = 0 to this
     * width.
     */
    private int screenWidthPixels;
    private ImageView radialCompareView;
    private Paint solidPaint;

    /**
     * Renders inputBitmap through a GPUImage Gaussian blur filter, adjusted with 100 through
     * FilterAdjuster, and returns the filtered copy. processImage stores the result as
     * glassBitmap. It runs synchronously, so it is only called from the FilterTask's background
     * method.
     */
    private Bitmap applyGpuFilterHigh() {
        GPUImage gpuImage = new GPUImage(this);
        GPUImageGaussianBlurFilter filter = new GPUImageGaussianBlurFilter();

        gpuImage.setFilter(filter);
        new FilterAdjuster(filter).adjust(100);
        gpuImage.requestRender();

        return gpuImage.getBitmapWithFilterApplied(inputBitmap);
    }

    /**
     * Same GPUImage pass with a pixelation filter adjusted with 10; processImage stores the result
     * as pixelBitmap.
     */
    private Bitmap applyGpuFilterLow() {
        GPUImage gpuImage = new GPUImage(this);
        GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
        gpuImage.setFilter(filter);
        new FilterAdjuster(filter).adjust(10);
        gpuImage.requestRender();

        return gpuImage.getBitmapWithFilterApplied(inputBitmap);
    }

    /**
     * Finds the shared header and tab views, then builds the three tab bodies. The blur tab is
     * left visible and highlighted as the starting tab; restoreLayout in onResume later hides the
     * other two tab bodies.
     */
    private void initMainViews() {

        backImage = (ImageView) this.findViewById(R.id.imgBack);
        backImage.setOnClickListener(this);

        savedImage = (ImageView) this.findViewById(R.id.imgSaved);
        savedImage.setOnClickListener(this);

        // Tab buttons
        blurTab = (LinearLayout) this.findViewById(R.id.llBlur);
        blurTab.setOnClickListener(this);
        radialTab = (LinearLayout) this.findViewById(R.id.llRadial);
        radialTab.setOnClickListener(this);
        linearTab = (LinearLayout) this.findViewById(R.id.llLinear);
        linearTab.setOnClickListener(this);
        pixelateTab = (LinearLayout) this.findViewById(R.id.llPixelate);
        pixelateTab.setOnClickListener(this);

        blurTabIcon = (ImageView) this.findViewById(R.id.imgBlur);
        radialTabIcon = (ImageView) this.findViewById(R.id.imgRadial);
        linearTabIcon = (ImageView) this.findViewById(R.id.imgLinear);
        pixelateTabIcon = (ImageView) this.findViewById(R.id.imgPixelate);

        blurTabText = (TextView) this.findViewById(R.id.tvBlur);
        radialTabText = (TextView) this.findViewById(R.id.tvRadial);
        linearTabText = (TextView) this.findViewById(R.id.tvLinear);
        pixelateTabText = (TextView) this.findViewById(R.id.tvPixelate);

        mainContainer = (RelativeLayout) this.findViewById(R.id.rlContainer);

        // initRadialView must run before anything touches solidPaint, dashedPaint or the radial
        // panels, because restoreLayout and hideAllPanels use all of them.
        initBlurView();
        initPixelateView();
        initRadialView();

        dslrView.setVisibility(View.VISIBLE);
        resetTabColors();
        // resetTabColors blackens every tab first, so only the blur tab ends up white.
        blurTabIcon.setColorFilter(getResources().getColor(
                R.color.white));
        blurTabText.setTextColor(getResources().getColor(
                R.color.white));
    }

    /**
     * Hides only the three tab bodies; each caller then shows the single body it wants.
     */
    private void hidePanels() {
        dslrView.setVisibility(View.GONE);
        radialView.setVisibility(View.GONE);
        pixelateView.setVisibility(View.GONE);
    }

    /**
     * Puts every tab icon and label back to black; callers then whiten the selected tab.
     */
    private void resetTabColors() {
        blurTabIcon.setColorFilter(getResources().getColor(
                R.color.black));
        radialTabIcon.setColorFilter(getResources().getColor(
                R.color.black));
        linearTabIcon.setColorFilter(getResources().getColor(
                R.color.black));
        pixelateTabIcon.setColorFilter(getResources().getColor(
                R.color.black));

        blurTabText.setTextColor(getResources().getColor(
                R.color.black));
        radialTabText.setTextColor(getResources().getColor(
                R.color.black));
        linearTabText.setTextColor(getResources().getColor(
                R.color.black));
        pixelateTabText.setTextColor(getResources().getColor(
                R.color.black));
    }

    /**
     * Runs on every onResume, including the one right after onCreate. It returns to the blur tab,
     * re-shows the tool panels and footers that hideAllPanels hid during a save, and turns the
     * guide paints white again, so coming back from the effect screen leaves an editable state.
     */
    private void restoreLayout() {
        selectedTab = 0;
        dslrView.setVisibility(View.VISIBLE);
        blurPanel.setVisibility(View.VISIBLE);
        blurBrushPanel.setVisibility(View.INVISIBLE);
        blurFooter.setVisibility(View.VISIBLE);

        pixelateView.setVisibility(View.GONE);
        pixelatePanel.setVisibility(View.VISIBLE);
        pixelateBrushPanel.setVisibility(View.INVISIBLE);
        pixelateFooter.setVisibility(View.VISIBLE);

        radialView.setVisibility(View.GONE);
        radialSeekPanel.setVisibility(View.VISIBLE);
        radialFooter.setVisibility(View.VISIBLE);
        solidPaint.setColor(Color.WHITE);
        dashedPaint.setColor(Color.WHITE);
        resetTabColors();
        blurTabIcon.setColorFilter(getResources().getColor(
                R.color.white));
        blurTabText.setTextColor(getResources().getColor(
                R.color.white));
    }

    /**
     * Builds the two guide paints: a solid 10-pixel stroke and a 7-pixel stroke dashed as 20
     * pixels drawn and 25 pixels skipped.
     */
    private void initPaints() {
        solidPaint = new Paint();
        solidPaint.setStrokeWidth(10);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setColor(Color.WHITE);

        dashedPaint = new Paint();
        dashedPaint.setStrokeWidth(7);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(Color.WHITE);
        PathEffect effects = new DashPathEffect(new float[]{20, 25}, 0);
        dashedPaint.setPathEffect(effects);
    }

    /**
     * Returns the shorter side of sourceBitmap divided by ratioDivisor, using integer division
     * before the float store. Example: a 1080 x 720 source with ratioDivisor 2 gives 720 / 2 =
     * 360. Square sources use the width. If sourceBitmap is null it falls back to the last stored
     * sourceHeight, which is 0 before any bitmap was measured, so the result is 0.
     */
    private float computeBlurRadius() {

        if (sourceBitmap != null) {
            sourceWidth = sourceBitmap.getWidth();
            sourceHeight = sourceBitmap.getHeight();

            if (sourceWidth > sourceHeight) {
                blurRadius = sourceHeight / ratioDivisor;
            } else if (sourceHeight > sourceWidth || sourceHeight == sourceWidth) {
                blurRadius = sourceWidth / ratioDivisor;
            }

        } else {
            blurRadius = sourceHeight / ratioDivisor;
        }

        return blurRadius;
    }

    /**
     * Builds the pixelate tab from ImageData.bitmap. The pixelated copy goes into one image view
     * and the untouched picture into the compare view, and a BrushCanvasView sized to fit the
     * screen is added on top inside the saved frame.
     */
    private void initPixelateView() {

        pixelateView = (RelativeLayout) this
                .findViewById(R.id.llPixelateView);

        pixelateSourceBitmap = ImageData.bitmap;

        // The pixelated copy has to exist before pixelateOriginalView is given it further down.
        buildPixelateBitmap(pixelateDefaultSize);

        // Fits the picture to the screen while keeping its aspect ratio. Landscape and square
        // pictures fill the screen width. Portrait pictures fill the screen height and are then
        // clamped to the width. Example: a 1000 x 1200 picture on a 1080 x 1920 screen first gets
        // 1600 x 1920, and because 1600 is wider than 1080 it becomes 1080 x 1296.
        float ratio1 = (float) pixelateSourceBitmap.getWidth()
                / (float) pixelateSourceBitmap.getHeight();
        float ratio2 = (float) pixelateSourceBitmap.getHeight()
                / (float) pixelateSourceBitmap.getWidth();
        float saveWidth, saveHeight;

        Log.e("Original Width  " + (float) pixelateSourceBitmap.getWidth(),
                "Original Height " + (float) pixelateSourceBitmap.getHeight());
        Log.e("Original Screen Width  " + screenWidth, "Original Screen Height " + screenHeight);

        Log.e(" Original ratio1  " + ratio1, " Originalratio2" + ratio2);

        if (pixelateSourceBitmap.getWidth() > pixelateSourceBitmap
                .getHeight()) {
            saveWidth = screenWidth;
            saveHeight = ratio2 * saveWidth;
            Log.e("ratio1  " + ratio1, "ratio2 " + ratio2);

        } else if (pixelateSourceBitmap.getHeight() > pixelateSourceBitmap
                .getWidth()) {
            saveHeight = screenHeight;
            saveWidth = saveHeight * ratio1;

            if (saveWidth > screenWidth) {
                saveWidth = screenWidth;
                saveHeight = ratio2 * saveWidth;

            }
            Log.e("ratio1  " + ratio1, "ratio2 " + ratio2);
        } else {
            saveWidth = screenWidth;
            saveHeight = ratio2 * saveWidth;
            Log.e("ratio1  " + ratio1, "ratio2 " + ratio2);
        }

        // BrushCanvasView takes the height before the width, so the argument order here matters.
        pixelateCanvasView = new BrushCanvasView(this,
                pixelateSourceBitmap,
                (int) saveHeight,
                (int) saveWidth);

        pixelateSavedFrame = (FrameLayout) this
                .findViewById(R.id.frameLayoutPixelateSaved);
        // The frame takes ImageData's size; the crop screen hands the picture over at the fitted size.
        pixelateSavedFrame.setLayoutParams(new FrameLayout.LayoutParams(
                ImageData.width, ImageData.height, Gravity.CENTER));
        pixelateSavedFrame.addView(pixelateCanvasView);

        pixelateOriginalView = (ImageView) this
                .findViewById(R.id.pixelate_iv_Original_Image);
        pixelateOriginalView.setImageBitmap(pixelateScaledBitmap);

        pixelateOriginalView.setOnClickListener(this);

        pixelateCompareView = (ImageView) this
                .findViewById(R.id.pixelate_iv_CompareImage);
        // The compare view gets the untouched picture, while pixelateOriginalView holds the
        // pixelated copy.
        pixelateCompareView.setImageBitmap(ImageData.bitmap);

        pixelatePanel = (FrameLayout) this
                .findViewById(R.id.pixelate_fl_ListPanel);
        pixelateBrushPanel = (LinearLayout) this
                .findViewById(R.id.pixelate_ll_Brush_Size_Panel);
        pixelPanel = (LinearLayout) this
                .findViewById(R.id.pixelate_ll_Pixel_Panel);

        pixelateBrushSizeBar = (SeekBar) this
                .findViewById(R.id.pixelate_seek_Brush_Size);
        pixelateBrushSizeBar.setMax(100);
        pixelateBrushSizeBar.setProgress(20);
        pixelateBrushSizeBar.setOnSeekBarChangeListener(new PointSizeSeekListener(
                this));

        pixelSizeBar = (SeekBar) this
                .findViewById(R.id.pixelate_seek_Pixel_Size);
        pixelSizeBar.setMax(100);
        pixelSizeBar.setProgress(50);
        // The starting progress of 50 matches pixelateDefaultSize, the grid size used above.
        pixelSizeBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        pixelateFooter = (LinearLayout) this
                .findViewById(R.id.pixelate_ll_Footer);
        pixelateBrushButton = (LinearLayout) this
                .findViewById(R.id.pixelate_iiv_Brush);
        pixelateBrushButton.setOnClickListener(this);
        pixelateButton = (LinearLayout) this
                .findViewById(R.id.pixelate_iiv_Pixelate);
        pixelateButton.setOnClickListener(this);
        pixelateResetButton = (LinearLayout) this
                .findViewById(R.id.pixelate_iiv_Reset);
        pixelateResetButton.setOnClickListener(this);
        pixelateBrushIcon = (ImageView) this
                .findViewById(R.id.pixelate_iv_Brush);
        pixelateIcon = (ImageView) this.findViewById(R.id.pixelate_iv_Pixelate);
        pixelateResetIcon = (ImageView) this
                .findViewById(R.id.pixelate_iv_Reset);
        pixelateBrushLabel = (TextView) this.findViewById(R.id.pixelate_tv_Brush);
        pixelateLabel = (TextView) this.findViewById(R.id.pixelate_tv_Pixelate);
        pixelateResetLabel = (TextView) this
                .findViewById(R.id.pixelate_tv_Reset);
    }

    /**
     * Builds the brush-blur tab exactly as initPixelateView builds its tab: the same screen fit, a
     * BrushCanvasView added to blurMainLayout, and the untouched picture in the compare view.
     */
    private void initBlurView() {

        dslrView = (RelativeLayout) this.findViewById(R.id.llDslrView);

        blurSourceBitmap = ImageData.bitmap;

        // Same fit as in the pixelate tab. Example: a 1200 x 800 landscape picture on a
        // 1080-pixel-wide screen becomes 1080 x 720.
        float width_ratio = (float) blurSourceBitmap.getWidth()
                / (float) blurSourceBitmap.getHeight();
        float height_ratio = (float) blurSourceBitmap.getHeight()
                / (float) blurSourceBitmap.getWidth();
        float saveWidth, saveHeight;

        Log.e("Original Width  " + (float) blurSourceBitmap.getWidth(),
                "Original Height " + (float) blurSourceBitmap.getHeight());
        Log.e("Original Screen Width  " + screenWidth, "Original Screen Height " + screenHeight);

        Log.e(" Original ratio1  " + width_ratio, " Originalratio2" + height_ratio);

        if (blurSourceBitmap.getWidth() > blurSourceBitmap
                .getHeight()) {
            saveWidth = screenWidth;
            saveHeight = height_ratio * saveWidth;

            Log.e("ratio1  " + width_ratio, "ratio2 " + height_ratio);

        } else if (blurSourceBitmap.getHeight() > blurSourceBitmap
                .getWidth()) {
            saveHeight = screenHeight;
            saveWidth = saveHeight * width_ratio;

            if (saveWidth > screenWidth) {
                saveWidth = screenWidth;
                saveHeight = height_ratio * saveWidth;
            }
            Log.e("ratio1  " + width_ratio, "ratio2 " + height_ratio);
        } else {
            saveWidth = screenWidth;
            saveHeight = height_ratio * saveWidth;
            Log.e("ratio1  " + width_ratio, "ratio2 " + height_ratio);
        }

        // Height comes before width in BrushCanvasView's arguments.
        blurCanvasView = new BrushCanvasView(
                this,
                blurSourceBitmap,
                (int) saveHeight,
                (int) saveWidth
        );

        blurMainLayout = (RelativeLayout) this
                .findViewById(R.id.framelayoutBlurMain);
        // Like the pixelate frame, this is sized from ImageData.
        blurMainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ImageData.width, ImageData.height, Gravity.CENTER));
        blurMainLayout.addView(blurCanvasView);

        blurOriginalView = (ImageView) this
                .findViewById(R.id.blur_iv_Original_Image);
        blurOriginalView.setImageBitmap(blurOriginalBitmap);

        blurOriginalView.setOnClickListener(this);

        blurCompareView = (ImageView) this
                .findViewById(R.id.blur_iv_CompareImage);
        blurCompareView.setImageBitmap(ImageData.bitmap);

        blurPanel = (FrameLayout) this.findViewById(R.id.blur_fl_ListPanel);
        blurBrushPanel = (LinearLayout) this
                .findViewById(R.id.blur_ll_Brush_Size_Panel);
        blurImagePanel = (LinearLayout) this
                .findViewById(R.id.blur_ll_Blur_Image_Panel);

        blurBrushSizeBar = (SeekBar) this
                .findViewById(R.id.blur_seek_Brush_Size);
        blurBrushSizeBar.setMax(100);
        blurBrushSizeBar.setProgress(20);
        blurBrushSizeBar.setOnSeekBarChangeListener(new TextSizeSeekListener(
                this));

        blurRadiusBar = (SeekBar) this
                .findViewById(R.id.blur_seek_Blur_Radious);
        // The blur radius bar spans 0 to 25 and starts at 14; the reset click sets it back to 14.
        blurRadiusBar.setMax(25);
        blurRadiusBar.setProgress(14);
        blurRadiusBar.setOnSeekBarChangeListener(new StepSeekListener(this));
        blurFooter = (LinearLayout) this.findViewById(R.id.rlBlurFooter);
        blurBrushButton = (LinearLayout) this
                .findViewById(R.id.blur_iiv_Brush);
        blurBrushButton.setOnClickListener(this);
        blurButton = (LinearLayout) this.findViewById(R.id.blur_iiv_Blur);
        blurButton.setOnClickListener(this);
        blurResetButton = (LinearLayout) this.findViewById(R.id.blur_iiv_Reset);
        blurResetButton.setOnClickListener(this);
        blurBrushIcon = (ImageView) this.findViewById(R.id.blur_iv_Brush);
        blurIcon = (ImageView) this.findViewById(R.id.blur_iv_Blur);
        blurResetIcon = (ImageView) this.findViewById(R.id.blur_iv_Reset);
        blurBrushLabel = (TextView) this.findViewById(R.id.blur_tv_Brush);
        blurLabel = (TextView) this.findViewById(R.id.blur_tv_Blur);
        blurResetLabel = (TextView) this.findViewById(R.id.blur_tv_Reset);
        // Runs last because it targets blurOriginalView, which must already have been looked up.
        applyBlurRadius(blurDefaultRadius);
    }

    /**
     * Unlike hidePanels, this hides the tool panels inside each tab and, once the radial tab has
     * built its overlay, redraws the mask with transparent guides, ready for a capture.
     */
    private void hideAllPanels() {
        blurPanel.setVisibility(View.GONE);
        blurPanel.setBackgroundColor(Color.TRANSPARENT);
        blurBrushPanel.setVisibility(View.GONE);
        blurImagePanel.setVisibility(View.GONE);
        blurFooter.setVisibility(View.GONE);
        pixelateFooter.setVisibility(View.GONE);
        pixelatePanel.setVisibility(View.GONE);
        pixelatePanel.setBackgroundColor(Color.TRANSPARENT);
        pixelateBrushPanel.setVisibility(View.GONE);
        pixelPanel.setVisibility(View.GONE);

        radialSeekPanel.setVisibility(View.GONE);
        radialFooter.setVisibility(View.GONE);
        solidPaint.setColor(Color.TRANSPARENT);
        dashedPaint.setColor(Color.TRANSPARENT);
        // drawBlurMask reads overlayBitmap's size, and that bitmap stays null until the first
        // FilterTask result, so the redraw is skipped until then.
        if (overlayBitmap != null) drawBlurMask(radius, touchX, touchY);
    }

    private void resetPixelateColors() {
        pixelateBrushIcon.setColorFilter(getResources().getColor(R.color.black));
        pixelateIcon.setColorFilter(getResources().getColor(R.color.black));
        pixelateResetIcon.setColorFilter(getResources().getColor(
                R.color.black));
        pixelateBrushLabel.setTextColor(getResources().getColor(R.color.black));
        pixelateLabel.setTextColor(getResources().getColor(R.color.black));
        pixelateResetLabel.setTextColor(getResources().getColor(
                R.color.black));
    }

    private void resetBlurColors() {
        blurBrushIcon.setColorFilter(getResources().getColor(R.color.black));
        blurIcon.setColorFilter(getResources().getColor(R.color.black));
        blurResetIcon.setColorFilter(getResources().getColor(R.color.black));
        blurBrushLabel.setTextColor(getResources().getColor(R.color.black));
        blurLabel.setTextColor(getResources().getColor(R.color.black));
        blurResetLabel.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Composes the visible overlay. It builds a fresh ARGB bitmap the size of overlayBitmap,
     * paints a feathered circle or horizontal band into it, draws the overlay over that with
     * SRC_OUT so the filtered pixels survive only outside the shape, adds the guide lines, and
     * shows the result in overlayImage. It also stores progress in radius. It returns the unmasked
     * overlayBitmap, and none of the callers in this class use the return value.
     */
    private Bitmap drawBlurMask(int progress, float x, float y) {
        radius = progress;
        // Half-height of the linear band. Example: progress 250 gives 250 / 2 + 30 = 155, so the
        // clear strip spans y - 155 to y + 155, with solid guides at y ± 140 and dashed guides at
        // y ± 185.
        int band = (progress / 2) + 30;

        // Make that mask smoother with BlurMaskFilter
        blurRadius = screenWidth / 10;

        // With the feather width set just above, a 1080-pixel-wide screen gives a 108-pixel soft
        // edge. The scratch bitmap matches the overlay's size, so the overlay maps onto it pixel
        // for pixel.
        Bitmap tempBitmap = Bitmap.createBitmap(overlayBitmap.getWidth(),
                overlayBitmap.getHeight(), Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        Paint paint = new Paint();
        // Set the style of the fill.
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius,
                BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);

        // Add a rectangle or a circle to the path.
        Path maskPath = new Path();

        if (radialType.equals("linear")) {
            maskPath.addRect(0, y - band, screenWidthPixels, y + band, Path.Direction.CW);
        } else {
            maskPath.addCircle(x, y, radius, Path.Direction.CW);
        }

        // Draw the masked bitmap.
        tempCanvas.drawPath(maskPath, paint);
        // SRC_OUT keeps overlay pixels only where the painted shape is transparent, in proportion
        // to one minus the shape's alpha. The inside of the circle or band therefore clears, and
        // the feathered edge fades in. The mask filter is dropped so the overlay itself is drawn
        // without blur.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setMaskFilter(null);
        tempCanvas.drawBitmap(overlayBitmap, 0, 0, paint);

        if (radialType.equals("linear")) {
            tempCanvas.drawLine(0, y - band + 15, screenWidthPixels, y - band + 15, solidPaint);
            tempCanvas.drawLine(0, y + band - 15, screenWidthPixels, y + band - 15, solidPaint);
            tempCanvas.drawLine(0, y - band - 30, screenWidthPixels, y - band - 30, dashedPaint);
            tempCanvas.drawLine(0, y + band + 30, screenWidthPixels, y + band + 30, dashedPaint);
        } else {
            // Circle guides sit 30 pixels inside and outside the mask edge: radius 250 gives a
            // solid ring at 220 and a dashed ring at 280.
            tempCanvas.drawCircle(x, y, radius - 30, solidPaint);
            tempCanvas.drawCircle(x, y, radius + 30, dashedPaint);
        }
        overlayImage.setImageBitmap(tempBitmap);

        return overlayBitmap;

    }

    /**
     * Draws the view's background and then the view itself into a new ARGB bitmap at the view's
     * current size. The view must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of zero.
     */
    public static Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Looks up the MediaStore DATA column for the given content URI and returns the first row's
     * value. The cursor is closed in the finally block, so it is released even when the lookup
     * throws.
     */
    public static String getPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Switches the radial overlay to one of the precomputed filtered copies. It scales the copy to
     * sourceBitmap's size without filtering, then redraws the mask at the current radius and touch
     * point, which keeps the circle or band where the user left it. sourceBitmap must already have
     * been set by scaleToScreen.
     */
    private void setOverlayBitmap(Bitmap bmp) {
        overlayBitmap = bmp;
        rawBitmap = bmp;
        currentBitmap = bmp;
        overlayBitmap = Bitmap.createScaledBitmap(bmp, sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), false);
        overlayImage.setImageBitmap(overlayBitmap);
        drawBlurMask(radius, touchX, touchY);

    }

    /**
     * Fits srcBitmap to the screen with the same rules as the tab builders, then draws it through
     * a scale matrix with bitmap filtering into a new ARGB bitmap. The result is stored in the
     * static sourceBitmap, which every overlay is scaled to. Example: 1200 x 800 on a
     * 1080-pixel-wide screen gives 1080 x 720, a scale of 0.9 on both axes.
     */
    private Bitmap scaleToScreen(Bitmap srcBitmap) {
        float ratio1 = (float) srcBitmap.getWidth()
                / (float) srcBitmap.getHeight();
        float ratio2 = (float) srcBitmap.getHeight()
                / (float) srcBitmap.getWidth();
        float saveWidth, saveHeight;

        Log.e("Original Width  " + (float) srcBitmap.getWidth(),
                "Original Height " + (float) srcBitmap.getHeight());
        Log.e("Original Screen Width  " + screenWidth, "Original Screen Height " + screenHeight);

        Log.e(" Original ratio1  " + ratio1, " Originalratio2" + ratio2);

        if (srcBitmap.getWidth() > srcBitmap
                .getHeight()) {
            saveWidth = screenWidth;
            saveHeight = ratio2 * saveWidth;

            Log.e("ratio1  " + ratio1, "ratio2 " + ratio2);

        } else if (srcBitmap.getHeight() > srcBitmap
                .getWidth()) {
            saveHeight = screenHeight;
            saveWidth = saveHeight * ratio1;

            if (saveWidth > screenWidth) {
                saveWidth = screenWidth;
                saveHeight = ratio2 * saveWidth;
            }
            Log.e("ratio1  " + ratio1, "ratio2 " + ratio2);
        } else {
            saveWidth = screenWidth;
            saveHeight = ratio2 * saveWidth;
            Log.e("ratio1  " + ratio1, "ratio2 " + ratio2);
        }
        Bitmap resizedBitmap = Bitmap.createBitmap(
                (int) saveWidth, (int) saveHeight, Config.ARGB_8888);

        float scaleX = saveWidth / srcBitmap.getWidth();
        float scaleY = saveHeight
                / srcBitmap.getHeight();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, 0, 0);

        Canvas canvas = new Canvas(resizedBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(srcBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        sourceBitmap = resizedBitmap;
        return sourceBitmap;
    }

    /**
     * Pixelates by shrinking the source to a value x value grid and stretching it back to full
     * size with filtering off, so each grid cell becomes one flat block. Example: a 1000 x 800
     * source with value 50 gives blocks of 20 x 16 pixels. The grid is square whatever the aspect
     * ratio. A value of 0 makes createScaledBitmap throw IllegalArgumentException.
     */
    final void buildPixelateBitmap(int value) {
        pixelateScaledBitmap = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(
                pixelateSourceBitmap, value, value, false),
                pixelateSourceBitmap.getWidth(), pixelateSourceBitmap.getHeight(),
                false);
    }

    /**
     * Hands the radius, the blur source bitmap and blurOriginalView to a BlurLoader composer, in
     * that order.
     */
    final void applyBlurRadius(int radius) {
        BlurLoader.Composer composer = BlurLoader.with(this);
        composer.radius(radius);
        composer.from(blurSourceBitmap).into(blurOriginalView);
    }

    /**
     * Builds the shared radial and linear view. The order of steps matters: the paints must exist
     * before any mask is drawn, and scaleToScreen must set sourceBitmap before a FilterTask or
     * setOverlayBitmap scales an overlay to it. The overlay stays empty here; it is filled only
     * when a radial or linear tab first starts a FilterTask.
     */
    private void initRadialView() {
        radialView = (RelativeLayout) this.findViewById(R.id.llRadialView);

        screenWidthPixels = getResources().getDisplayMetrics().widthPixels;

        initPaints();

        radialImage = (ImageView) this.findViewById(R.id.radial_imageView);
        radialCompleteLayout = (RelativeLayout) this.findViewById(R.id.rlRadial_complete_image);
        radialCompleteLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ImageData.width, ImageData.height, Gravity.CENTER));
        overlayImage = (ImageView) this
                .findViewById(R.id.radial_overlay_image);


        radialSeekPanel = (LinearLayout) this.findViewById(R.id.radial_Seek_Panel);
        radialTypeIcon = (ImageView) this.findViewById(R.id.radial_img_Radial_Type);
        if (radialType.equals("linear"))
            radialTypeIcon.setImageResource(R.drawable.blur_linear);
        else
            radialTypeIcon.setImageResource(R.drawable.blur_radial);
        radialSeekBar = (SeekBar) findViewById(R.id.radial_seekbar);

        radialFooter = (LinearLayout) this
                .findViewById(R.id.radial_footer);
        gaussianIcon = (ImageView) this.findViewById(R.id.img1Gaussian);
        motionIcon = (ImageView) this.findViewById(R.id.img2Motion);
        lineIcon = (ImageView) this.findViewById(R.id.img3Line);
        boxIcon = (ImageView) this.findViewById(R.id.img4Box);
        pixelIcon = (ImageView) this.findViewById(R.id.img5Pixel);

        radialOptionViews[0] = findViewById(R.id.imag_blur_line);
        radialOptionViews[1] = findViewById(R.id.imag_blur_simple);
        radialOptionViews[2] = findViewById(R.id.imag_blur_glassrine);
        radialOptionViews[3] = findViewById(R.id.imag_blur_box);
        radialOptionViews[4] = findViewById(R.id.imag_blur_pixl);

        radialOptionLabels[0] = (TextView) findViewById(R.id.txtx2);
        radialOptionLabels[1] = (TextView) findViewById(R.id.txtx1);
        radialOptionLabels[2] = (TextView) findViewById(R.id.txtx3);
        radialOptionLabels[3] = (TextView) findViewById(R.id.txtx4);
        radialOptionLabels[4] = (TextView) findViewById(R.id.txtx5);

        radialOptionViews[0].setOnClickListener(this);
        radialOptionViews[1].setOnClickListener(this);
        radialOptionViews[2].setOnClickListener(this);
        radialOptionViews[3].setOnClickListener(this);
        radialOptionViews[4].setOnClickListener(this);

        loadScreenMetrics();
        overlayTransparencyBar = (SeekBar) this
                .findViewById(R.id.radial_overlay_transparency);

        // Progress 0 to 254 plus transparencyOffset gives alpha 1 to 255. The starting progress of
        // 170 gives 171, the alpha set on the overlay just below.
        overlayTransparencyBar.setMax(254);
        overlayTransparencyBar.setProgress(170);

        defaultBitmap = ImageData.bitmap;

        // With transparencyOffset at 1, the divisor becomes 2, so computeBlurRadius halves the
        // shorter side.
        ratioDivisor = transparencyOffset + 1;
        blurRadius = computeBlurRadius();

        overlayTransparencyBar.setOnSeekBarChangeListener(this);
        overlayImage.setAlpha(171);
        scaleToScreen(defaultBitmap);
        inputBitmap = ImageData.bitmap;

        prefsEditor = this.getSharedPreferences("MY_PREFS_NAME",
                MODE_PRIVATE).edit();
        prefsEditor.putString("simple", "yes");
        prefsEditor.putString("line", "no");
        prefsEditor.putString("glass", "no");
        prefsEditor.putString("box", "no");
        prefsEditor.putString("pixl", "no");

        prefs = this.getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        prefs.getString("line", null);
        prefs.getString("simple", null);
        prefs.getString("glass", null);
        prefs.getString("box", null);
        prefs.getString("pixl", null);

        // The simple tile is highlighted to match the default filter choice written just above.
        highlightRadialOption(R.id.imag_blur_simple);
        // Touches on the overlay move the mask; see onTouch.
        overlayImage.setOnTouchListener(this);
        radialCompareView = (ImageView) findViewById(R.id.radial_iv_CompareImage);
        radialCompareView.setImageBitmap(ImageData.bitmap);
    }

    /**
     * GPUImage box blur adjusted with 100 through FilterAdjuster; processImage stores the result
     * as boxBitmap.
     */
    private Bitmap applyGpuFilterMid() {
        GPUImage gpuImage = new GPUImage(this);

        GPUImageBoxBlurFilter filter = new GPUImageBoxBlurFilter();

        gpuImage.setFilter(filter);
        new FilterAdjuster(filter).adjust(100);

        gpuImage.requestRender();

        return gpuImage.getBitmapWithFilterApplied(inputBitmap);
    }

    /**
     * Inserts the bitmap into the MediaStore images collection under the title "Title" and parses
     * the returned string into a content URI. The save click passes that URI to getPathFromUri to
     * get a file path.
     */
    public Uri saveImageToGallery(Context inContext, Bitmap inImage) {

        return Uri.parse(MediaStore.Images.Media.insertImage(
                inContext.getContentResolver(), inImage, "Title", null));
    }

    /**
     * Gives the rect_shape background to the tile whose id matches and clears the background of
     * every other tile, since a resource id of 0 removes it.
     */
    public void highlightRadialOption(int id) {
        for (int i = 0; i < radialOptionViews.length; i++) {
            if (radialOptionViews[i].getId() == id) {
                radialOptionViews[i].setBackgroundResource(R.drawable.rect_shape);
            } else {
                radialOptionViews[i].setBackgroundResource(0);
            }
        }
    }

    /**
     * Acts only on request code 111 with RESULT_OK: it passes RESULT_OK back to its own caller and
     * closes. Every other code falls through, including the 9824 that the save click uses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

    }

    /**
     * Dispatches every click in this screen by view id. animation1 slides a tool panel up from 200
     * pixels below, and animation2 fades the main container in over 500 ms when the tab changes.
     */
    @Override
    public void onClick(View v) {
        int selectedViewId = v.getId();
        Animation animation1 = new TranslateAnimation(0.0f, 0.0f, 200.0f,
                0.0f);
        Animation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setDuration(500);
        animation2.setFillAfter(true);

        switch (selectedViewId) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.imgSaved:

                // Hides the panels and makes the guides transparent first, so the capture shows
                // only the edited picture.
                hideAllPanels();

                // Each tab keeps its result in its own layout, so selectedTab decides which view
                // is captured.
                if (selectedTab == 0) {
                    ImageData.savedBitmap = captureView(blurMainLayout);
                } else if (selectedTab == 1 || selectedTab == 2) {
                    ImageData.savedBitmap = captureView(radialCompleteLayout);
                } else if (selectedTab == 3) {
                    ImageData.savedBitmap = captureView(pixelateSavedFrame);
                }
                System.out.println("imgSaved...................." + ImageData.savedBitmap);
                Intent intent = new Intent(this, DslrEffcetActivity.class);
                // The capture is inserted into the gallery and resolved to a file path, and the
                // effect screen receives that path under the key image_uri.
                String path = getPathFromUri(this,
                        saveImageToGallery(this, ImageData.savedBitmap));
                showAdmobInterstitial();
                intent.putExtra("image_uri", path);

                startActivityForResult(intent, 9824);
                showAdmobInterstitial();

                break;
            // The blur and brush buttons share the sliding panel and show either the radius
            // controls or the brush size controls. The chosen button is whitened after
            // resetBlurColors blackens all three.
            case R.id.blur_iiv_Blur:
                resetBlurColors();
                blurIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                blurLabel.setTextColor(getResources().getColor(R.color.white));
                blurBrushPanel.setVisibility(View.GONE);
                blurImagePanel.setVisibility(View.VISIBLE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                blurPanel.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurPanel.startAnimation(animation1);
                break;
            case R.id.blur_iiv_Brush:
                resetBlurColors();
                blurBrushIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                blurBrushLabel.setTextColor(getResources().getColor(R.color.white));
                blurBrushPanel.setVisibility(View.VISIBLE);
                blurImagePanel.setVisibility(View.GONE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                blurPanel.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurPanel.startAnimation(animation1);
                break;
            // Reset puts the blurred copy back to radius 15, returns both bars to their starting
            // values and clears the brush strokes on the canvas.
            case R.id.blur_iiv_Reset:
                resetBlurColors();
                blurResetIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                blurResetLabel.setTextColor(getResources().getColor(
                        R.color.white));
                blurPanel.setBackgroundColor(Color.TRANSPARENT);
                blurBrushPanel.setVisibility(View.INVISIBLE);
                blurImagePanel.setVisibility(View.GONE);
                applyBlurRadius(15);
                blurBrushSizeBar.setProgress(20);
                blurRadiusBar.setProgress(14);
                blurCanvasView.resetCanvas();
                showFacebookInterstitial();
                break;
            case R.id.pixelate_iiv_Brush:
                resetPixelateColors();
                pixelateBrushIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                pixelateBrushLabel
                        .setTextColor(getResources().getColor(R.color.white));
                pixelateBrushPanel.setVisibility(View.VISIBLE);
                pixelPanel.setVisibility(View.GONE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                pixelatePanel.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                pixelatePanel.startAnimation(animation1);
                break;
            case R.id.pixelate_iiv_Pixelate:
                resetPixelateColors();
                pixelateIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                pixelateLabel.setTextColor(getResources().getColor(R.color.white));
                pixelateBrushPanel.setVisibility(View.GONE);
                pixelPanel.setVisibility(View.VISIBLE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                pixelatePanel.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                pixelatePanel.startAnimation(animation1);
                break;
            // Reset rebuilds the pixelated copy with a grid of 50 and clears the brush strokes.
            case R.id.pixelate_iiv_Reset:
                resetPixelateColors();
                pixelateResetIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                pixelateResetLabel.setTextColor(getResources().getColor(
                        R.color.white));
                pixelatePanel.setBackgroundColor(Color.TRANSPARENT);
                pixelateBrushPanel.setVisibility(View.INVISIBLE);
                pixelPanel.setVisibility(View.GONE);
                buildPixelateBitmap(50);
                pixelateOriginalView.setImageBitmap(pixelateScaledBitmap);
                pixelateBrushSizeBar.setProgress(20);
                pixelSizeBar.setProgress(70);
                pixelateCanvasView.resetCanvas();
                showAdmobInterstitial();

                break;
            // Switches back to the blur tab; hidePanels hides every tab body before this one is
            // shown.
            case R.id.llBlur:
                selectedTab = 0;
                resetTabColors();
                blurTabIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                blurTabText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                dslrView.setVisibility(View.VISIBLE);
                mainContainer.startAnimation(animation2);
                showFacebookInterstitial();
                break;
            // The first tap starts a FilterTask, and displayResult switches to this tab when the
            // copies are ready. canStartTask stops repeated taps from starting a second task. Once
            // filtersLoaded is set, the tab switches at once and the mask is redrawn as a circle.
            case R.id.llRadial:
                if (!filtersLoaded) {
                    if(canStartTask) {
                        new FilterTask(this, "circle").execute("");
                        canStartTask = false;
                    }
                } else {
                    selectedTab = 1;
                    resetTabColors();
                    radialTabIcon.setColorFilter(getResources().getColor(R.color.white));
                    radialTabText.setTextColor(getResources().getColor(R.color.white));
                    hidePanels();
                    radialView.setVisibility(View.VISIBLE);
                    radialType = "circle";
                    drawBlurMask(radius, touchX, touchY);
                    radialTypeIcon.setImageResource(R.drawable.blur_radial);
                    mainContainer.startAnimation(animation2);
                }
                break;
            // Same flow as the radial tab, but for the band mask; the Facebook interstitial is
            // requested in both branches.
            case R.id.llLinear:
                if (!filtersLoaded) {
                    if(canStartTask) {
                        new FilterTask(this, "linear").execute("");
                        canStartTask = false;
                    }
                } else {
                    selectedTab = 2;
                    resetTabColors();
                    linearTabIcon.setColorFilter(getResources().getColor(R.color.white));
                    linearTabText.setTextColor(getResources().getColor(R.color.white));
                    hidePanels();

                    radialView.setVisibility(View.VISIBLE);
                    radialType = "linear";
                    drawBlurMask(radius, touchX, touchY);
                    radialTypeIcon.setImageResource(R.drawable.blur_linear);
                    mainContainer.startAnimation(animation2);
                }
                showFacebookInterstitial();
                break;
            case R.id.llPixelate:
                selectedTab = 3;
                resetTabColors();
                pixelateTabIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                pixelateTabText.setTextColor(getResources()
                        .getColor(R.color.white));
                hidePanels();
                pixelateView.setVisibility(View.VISIBLE);
                mainContainer.startAnimation(animation2);
                break;
            // Each option tile records its filter in the preferences, using commit so the write
            // finishes before the next touch or task reads it, and then swaps the overlay to the
            // copy already computed by FilterTask.
            case R.id.imag_blur_simple:
                highlightRadialOption(R.id.imag_blur_simple);
                prefsEditor.putString("simple", "yes");
                prefsEditor.putString("line", "no");
                prefsEditor.putString("glass", "no");
                prefsEditor.putString("box", "no");
                prefsEditor.putString("pixl", "no");
                prefsEditor.commit();
                setOverlayBitmap(simpleBitmap);
                break;

            case R.id.imag_blur_line:
                highlightRadialOption(R.id.imag_blur_line);
                prefsEditor.putString("simple", "no");
                prefsEditor.putString("line", "yes");
                prefsEditor.putString("glass", "no");
                prefsEditor.putString("box", "no");
                prefsEditor.putString("pixl", "no");
                prefsEditor.commit();
                setOverlayBitmap(lineBitmap);
                showFacebookInterstitial();
                break;

            case R.id.imag_blur_box:
                highlightRadialOption(R.id.imag_blur_box);
                prefsEditor.putString("simple", "no");
                prefsEditor.putString("line", "no");
                prefsEditor.putString("glass", "no");
                prefsEditor.putString("box", "yes");
                prefsEditor.putString("pixl", "no");
                prefsEditor.commit();
                setOverlayBitmap(boxBitmap);
                showFacebookInterstitial();
                break;
            case R.id.imag_blur_pixl:
                highlightRadialOption(R.id.imag_blur_pixl);
                prefsEditor.putString("simple", "no");
                prefsEditor.putString("line", "no");
                prefsEditor.putString("glass", "no");
                prefsEditor.putString("box", "no");
                prefsEditor.putString("pixl", "yes");
                prefsEditor.commit();
                setOverlayBitmap(pixelBitmap);
                break;

            case R.id.imag_blur_glassrine:
                highlightRadialOption(R.id.imag_blur_glassrine);
                prefsEditor.putString("simple", "no");
                prefsEditor.putString("line", "no");
                prefsEditor.putString("glass", "yes");
                prefsEditor.putString("box", "no");
                prefsEditor.putString("pixl", "no");
                prefsEditor.commit();
                setOverlayBitmap(glassBitmap);
                break;

        }
    }

    /**
     * The layout must be set before any findViewById, and the screen metrics must be read before
     * initMainViews, whose fitting calculations use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dslr);
        hostActivity = this;

        loadScreenMetrics();
        initMainViews();
    }

    /**
     * The radius bar redraws the mask at the new radius. The transparency bar only changes the
     * overlay's alpha and does not recompose it.
     */
    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        switch (seekbar.getId()) {
            case R.id.radial_seekbar:
                radius = progress;
                drawBlurMask(radius, touchX, touchY);
                break;
            case R.id.radial_overlay_transparency:
                overlayAlpha = progress + transparencyOffset;
                overlayImage.setAlpha(overlayAlpha);
                Log.e("overlay_transparency", "" + radius);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        restoreLayout();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Stores the touch point and moves the mask there. When the motion filter is selected, the
     * motion blur depends on the touch point, so a FilterTask of type NO recomputes it. That type
     * leaves the tab unchanged in displayResult. While such a task is running, touches only update
     * the stored point. Returning true consumes the event, so move events keep arriving.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        String simple = prefs.getString("simple", "No name defined");// "No name defined" is the default value.
        String line = prefs.getString("line", "No name defined");// "No name defined" is the default value.
        String glass = prefs.getString("glass", "No name defined");// "No name defined" is the default value.
        String box = prefs.getString("box", "No name defined");// "No name defined" is the default value.

        if (simple.equals("yes")) {
            drawBlurMask(radius, touchX, touchY);
        } else if (line.equals("yes")) {
            if (canStartTask) {
                new FilterTask(this, "NO").execute("");
                canStartTask = false;
            }
        } else if (glass.equals("yes")) {
            drawBlurMask(radius, touchX, touchY);
        } else if (box.equals("yes")) {
            drawBlurMask(radius, touchX, touchY);
        } else {
            drawBlurMask(radius, touchX, touchY);
        }

        touched = true;
        return true;
    }

    /**
     * Runs the filtering on a worker thread. onPreExecute shows a blocking progress dialog,
     * doInBackground calls processImage, and onPostExecute hands the result to displayResult on
     * the main thread, which also dismisses the dialog.
     */
    private class FilterTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Used as the dialog's context and as the radius bar's change listener.
         */
        final DslrActivity activity;
        ProgressDialog progressDialog;
        Bitmap bitmap;
        /**
         * The values circle and linear make displayResult switch to that tab; any other value only
         * refreshes the overlay.
         */
        String filterType;

        private FilterTask(DslrActivity activity, String filterType) {
            this.activity = activity;
            this.filterType = filterType;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            return processImage(params);
        }

        /**
         * Installs the returned copy as the overlay, scaled to sourceBitmap's size. On the first
         * result it sets the radius bar's maximum to half the overlay height and the radius to a
         * quarter of it, centres the touch point and fills the thumbnails. Example: a 1080 x 720
         * overlay gives a maximum of 360, a radius of 180 and a centre at (540, 360).
         */
        protected void displayResult(Bitmap result) {
            overlayBitmap = result;
            rawBitmap = result;
            currentBitmap = result;
            overlayBitmap = Bitmap.createScaledBitmap(result,
                    sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
            overlayImage.setImageBitmap(overlayBitmap);

            if (firstLoad) {
                radialImage.setImageBitmap(sourceBitmap);

                float xh = overlayBitmap.getHeight() / 2;
                float xw = overlayBitmap.getHeight() / 2;

                if (xh > xw) {
                    radialSeekBar.setMax((int) xh);
                    radius = (int) (xh / 2);
                    radialSeekBar.setProgress(radius);
                } else {
                    radialSeekBar.setMax((int) xw);
                    radius = (int) (xw / 2);
                    radialSeekBar.setProgress(radius);
                }
                // The listener is attached only after setProgress, so that call does not trigger
                // onProgressChanged and draw a mask before the touch point is centred.
                radialSeekBar.setOnSeekBarChangeListener(activity);

                touchX = overlayBitmap.getWidth() / 2;
                touchY = overlayBitmap.getHeight() / 2;
                drawBlurMask(radius, touchX, touchY);
                gaussianIcon.setImageBitmap(simpleBitmap);
                motionIcon.setImageBitmap(lineBitmap);
                lineIcon.setImageBitmap(glassBitmap);
                boxIcon.setImageBitmap(boxBitmap);
                pixelIcon.setImageBitmap(pixelBitmap);
                radialFooter.setVisibility(View.VISIBLE);
                firstLoad = false;
            } else {
                drawBlurMask(radius, touchX, touchY);
            }
            // Lets onTouch and the tab clicks start another task.
            canStartTask = true;

            Animation animation1 = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
            Animation animation2 = new AlphaAnimation(0.0f, 1.0f);
            animation2.setDuration(500);
            animation2.setFillAfter(true);

            if (this.filterType.equals("circle")) {
                selectedTab = 1;
                resetTabColors();
                radialTabIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                radialTabText.setTextColor(getResources().getColor(
                        R.color.white));
                hidePanels();
                radialView.setVisibility(View.VISIBLE);
                radialType = "circle";
                drawBlurMask(radius, touchX, touchY);
                radialTypeIcon.setImageResource(R.drawable.blur_radial);

            } else if (this.filterType.equals("linear")) {
                selectedTab = 2;
                resetTabColors();
                linearTabIcon.setColorFilter(getResources().getColor(
                        R.color.white));
                linearTabText.setTextColor(getResources().getColor(
                        R.color.white));
                hidePanels();
                radialView.setVisibility(View.VISIBLE);
                radialType = "linear";
                drawBlurMask(radius, touchX, touchY);
                radialTypeIcon.setImageResource(R.drawable.blur_linear);
            }
            mainContainer.startAnimation(animation2);
            // Later radial and linear taps now switch tabs directly instead of starting a task.
            filtersLoaded = true;
            progressDialog.dismiss();

        }

        /**
         * Picks the selected filter from the preferences, checking pixl, line, glass and box in
         * that order and falling back to simple, recomputes it and returns it. On the first run it
         * also computes the other four copies, so switching tiles later needs no recomputation. It
         * runs on the worker thread and reads touchX and touchY as they are at that moment.
         */
        protected Bitmap processImage(String... params) {

            String simple = prefs.getString("simple", "No name defined");// "No name defined" is the default value.
            String line = prefs.getString("line", "No name defined");// "No name defined" is the default value.
            String glass = prefs.getString("glass", "No name defined");// "No name defined" is the default value.
            String box = prefs.getString("box", "No name defined");// "No name defined" is the default value.
            String pixel = prefs.getString("pixl", "No name defined");

            if (pixel.equals("yes")) {
                pixelBitmap = applyGpuFilterLow();
                bitmap = pixelBitmap;

                if (filtersNeedCompute) {

                    simpleBitmap = GaussianBlur.apply(inputBitmap, 1.0f, 60);
                    lineBitmap = MotionBlur.apply(inputBitmap, touchX, touchY, .02f);

                    glassBitmap = applyGpuFilterHigh();

                    boxBitmap = applyGpuFilterMid();

                    filtersNeedCompute = false;
                }

            } else if (line.equals("yes")) {
                // Centres the motion blur on the touch point, or on the bitmap's centre when
                // either coordinate is still 0.
                lineBitmap = (touchX != 0 && touchY != 0) ? MotionBlur.apply(inputBitmap, touchX, touchY, .02f) : MotionBlur.apply(inputBitmap, inputBitmap.getWidth() / 2, inputBitmap.getHeight() / 2, .02f);
                bitmap = lineBitmap;

                if (filtersNeedCompute) {

                    simpleBitmap = GaussianBlur.apply(inputBitmap, 1.0f, 60);
                    glassBitmap = applyGpuFilterHigh();
                    boxBitmap = applyGpuFilterMid();
                    pixelBitmap = applyGpuFilterLow();

                    filtersNeedCompute = false;
                }
            } else if (glass.equals("yes")) {
                glassBitmap = applyGpuFilterHigh();
                bitmap = glassBitmap;
                if (filtersNeedCompute) {
                    simpleBitmap = GaussianBlur.apply(inputBitmap, 1.0f, 60);
                    lineBitmap = MotionBlur.apply(inputBitmap, touchX, touchY, .02f);
                    boxBitmap = applyGpuFilterMid();
                    pixelBitmap = applyGpuFilterLow();
                    filtersNeedCompute = false;
                }
            } else if (box.equals("yes")) {
                boxBitmap = applyGpuFilterMid();
                bitmap = boxBitmap;
                if (filtersNeedCompute) {
                    simpleBitmap = GaussianBlur.apply(inputBitmap, 1.0f, 60);
                    lineBitmap = MotionBlur.apply(inputBitmap, touchX, touchY, .02f);
                    glassBitmap = applyGpuFilterHigh();
                    pixelBitmap = applyGpuFilterLow();
                    filtersNeedCompute = false;

                }
            } else {
                // Apply Simple Blur
                simpleBitmap = GaussianBlur.apply(inputBitmap, 1.0f, 60);
                bitmap = simpleBitmap;
                if (filtersNeedCompute) {
                    lineBitmap = MotionBlur.apply(inputBitmap, touchX, touchY, .02f);
                    glassBitmap = applyGpuFilterHigh();
                    boxBitmap = applyGpuFilterMid();
                    pixelBitmap = applyGpuFilterLow();
                    filtersNeedCompute = false;
                }
            }
            return bitmap;
        }

        /**
         * Runs on the main thread, where displayResult may safely touch views.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            displayResult(result);
        }

        /**
         * Shows the dialog on the main thread before the background work starts. It cannot be
         * cancelled by the user; displayResult dismisses it.
         */
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
    }


    /**
     * Copies the default display's pixel size into the static fields. It is called from onCreate
     * and again from initRadialView.
     */
    public void loadScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Creates and loads a new Facebook interstitial on each call, using the placement id from
     * resources; InterstitialAdLoadListener receives the ad's events.
     */
    public void showFacebookInterstitial() {
        final InterstitialAd ad = new InterstitialAd(this,
                getResources().getString(R.string.
                        fb_full));
        ad.setAdListener(new InterstitialAdLoadListener(this, ad));
        ad.loadAd();
    }

    /**
     * Creates a new AdMob interstitial on each call, loads it with a default request and attaches
     * AdClosedCallback as its listener.
     */
    public void showAdmobInterstitial() {

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(
                getResources().getString(R.string.admob_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();

        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdClosedCallback(this));
    }

}
