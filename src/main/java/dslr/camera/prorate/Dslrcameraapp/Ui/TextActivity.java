/*
 * Lets the user enter one line of text, style it, and return an image of it. onCreate fills the
 * font and color lists from resources, binds each to a horizontal RecyclerView and opens the text
 * editor at once. The text comes back through onActivityResult under request code 555. Gradient
 * and texture are set as the shader on the TextView's paint, so whichever is set last wins. Option
 * panels open one at a time through hideAllViews and then showView. Saving writes the frame around
 * the text to a PNG and returns its path as "text_path".
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.ui.adapter.text.ColorAdapter;
import lib.app.ui.adapter.text.FontAdapter;
import lib.app.ui.adapter.text.PatternAdapter;
import lib.app.ui.adapter.text.ShadowColorAdapter;

import dslr.camera.prorate.CommonDataUtils.DefaultValues;
import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;
import dslr.camera.prorate.R;
import dslr.camera.prorate.android.progressview.ProgressView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class TextActivity extends PermissionActivity implements View.OnClickListener {
    ProgressView progressView = null;
    FrameLayout textViewLayout;
    TextView textView;
    LinearLayout fontLayout, colorMultiLayout, textStyleLayout, normalBoldLayout, textColorPanel, textBoldNormalLayout;
    LinearLayout addTextLayout, fontButton, textColorButton, shadowColorButton, textColorOptionLayout;
    ImageView singleColorButton, multiColorButton;
    SeekBar textSizeSeekBar,textOpacitySeekBar, shadowXYSeekBar, shadowRadiusSeekBar;
    CheckBox colorCheckBox;
    TextView normalStyleText, boldStyleText, italicStyleText, boldItalicStyleText;
    private RecyclerView fontRecyclerView, colorRecyclerView, shadowColorRecyclerView, patternRecyclerView;
    private Activity activity;
    private ImageView saveButton;

    /**
     * Set by the text size bar. The gradient runs from y = textSize to y = 2 × textSize: with the
     * starting 30 that is 30 to 60 px, and CLAMP holds the end colors above and below that band.
     */
    int textSize = 30;
    /**
     * onCreate sets the default gradient ends and the shadow color from colors at indices 11, 12
     * and 20, so colorArray needs at least 21 entries.
     */
    String firstColor, secondColor, shadowColor;
    Typeface typeface;
    int shadowOffset = 0, shadowRadius = 0;
    /**
     * isSingleColor changes only through the single and multi color buttons, and only while
     * colorCheckBox is checked.
     */
    boolean isSingleColor = true, isDefaultStyle = true;
    /**
     * Assigned only in the save branch of onClick, just before saveTextImage writes to it.
     */
    File outputFile;
    ArrayList<String> fontFamilies = new ArrayList<>();
    ArrayList<String> colors = new ArrayList<>();
    ArrayList<String> textureList = new ArrayList<>();

    /**
     * Set only after loadTextures returns without throwing. A start that throws is tried again on
     * the next tap of the texture option, and a successful one happens once per activity instance.
     */
    private boolean hasLoadedTextures = false;

    private void loadTextures() {
        new AssetTextureLoadTask(this).execute();
    }

    /**
     * A null bitmap leaves the current shader in place. REPEAT on both axes tiles the bitmap
     * across the glyphs, and it replaces any gradient from applyGradient. invalidate makes the
     * change draw.
     */
    void applyBitmapShader(Bitmap bitmap) {
        if (bitmap == null) return;
        try {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            textView.getPaint().setShader(shader);
            textView.invalidate();
        } catch (Exception e) { e.printStackTrace(); }
    }

    View.OnClickListener colorCheckBoxListener = new TextColorToggleListener(this);

    /**
     * onCreate registers this one listener object on all four seek bars.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new TextSeekBarListener(this);

    /**
     * The ProgressView is created on the first show and reused afterwards, with its color set
     * again on each show. A hide before any show does nothing. Any exception goes to ErrorLogger,
     * and if reporting it throws, that second error is reported as well.
     */
    void showProgress(boolean show) {
        try {
            if (show) {
                if (progressView == null) {
                    progressView = new ProgressView(asActivity());
                }
                progressView.setColor(Color.parseColor("#D32F2F"));
                progressView.run();
            } else {
                if (progressView != null) {
                    progressView.dismiss();
                }
            }
        } catch (Exception e) {
            try {
                ErrorLogger.reportError(e);
            } catch (Exception e2) {
                ErrorLogger.reportError(e2);
            }
        }
    }

    /**
     * Forces a layout at the measured size so the drawing cache matches the current frame. It then
     * writes the frame as a PNG to outputFile, which the caller must have set. A write failure is
     * only reported: the file is still added to the gallery and its path is still returned. Every
     * save uses the same file name, so it replaces the previous one.
     */
    private String saveTextImage() {
        textViewLayout.setDrawingCacheEnabled(true);
        textViewLayout.layout(0, 0, textViewLayout.getMeasuredWidth(), textViewLayout.getMeasuredHeight());
        Bitmap bitmap = textViewLayout.getDrawingCache(true);
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ErrorLogger.reportError(e);
        }
        GalleryImages.addToGallery(asActivity(), outputFile);
        System.out.println("Robintext_path:" + outputFile.getAbsolutePath());
        return outputFile.getAbsolutePath();
    }

    /**
     * Binds a PatternAdapter over textureList to the pattern RecyclerView set up in onCreate.
     * Selecting an entry goes to FontItemClickListener.
     */
    final void populateList() {
        PatternAdapter patternAdapter = new PatternAdapter(activity, textureList);
        patternRecyclerView.setAdapter(patternAdapter);
        patternAdapter.setItemClickListener(new FontItemClickListener(this));
    }

    /**
     * Makes a vertical gradient: x is 0 at both ends, so the color changes only with y, from
     * firstColor at y = textSize to secondColor at y = 2 × textSize. If Color.parseColor rejects a
     * string, it throws, the catch prints the error, and the previous shader stays. Stroke width 5
     * matters only when the paint style draws a stroke.
     */
    public void applyGradient(String firstColor, String secondColor) {
        try {
            textView.getPaint().setShader(
                    new LinearGradient(0, textSize, 0, textSize * 2,
                            new int[]{
                                    Color.parseColor(firstColor),
                                    Color.parseColor(secondColor)
                            },
                            new float[]{0.0f, 1.0f},
                            Shader.TileMode.CLAMP));
            textView.getPaint().setStrokeWidth(5);
            textView.invalidate();
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Fades out each of the five option panels that is visible. With a keepView, that panel is
     * skipped, so showView can bring it in without first fading it out. With null, every visible
     * panel is hidden, as openTextEditor does. Panels that are not visible are left alone, so no
     * hide animation restarts on them.
     */
    public void hideAllViews(View keepView) {
        if (keepView != null) {
            if (colorMultiLayout != keepView && colorMultiLayout.getVisibility() == View.VISIBLE) {
                hideView(colorMultiLayout);
            }
            if (fontLayout != keepView && fontLayout.getVisibility() == View.VISIBLE) {
                hideView(fontLayout);
            }
            if (textStyleLayout != keepView && textStyleLayout.getVisibility() == View.VISIBLE) {
                hideView(textStyleLayout);
            }
            if (normalBoldLayout != keepView && normalBoldLayout.getVisibility() == View.VISIBLE) {
                hideView(normalBoldLayout);
            }
            if (textColorPanel != keepView && textColorPanel.getVisibility() == View.VISIBLE) {
                hideView(textColorPanel);
            }
        } else {
            if (colorMultiLayout.getVisibility() == View.VISIBLE) {
                hideView(colorMultiLayout);
            }
            if (fontLayout.getVisibility() == View.VISIBLE) {
                hideView(fontLayout);
            }
            if (textStyleLayout.getVisibility() == View.VISIBLE) {
                hideView(textStyleLayout);
            }
            if (normalBoldLayout.getVisibility() == View.VISIBLE) {
                hideView(normalBoldLayout);
            }
            if (textColorPanel.getVisibility() == View.VISIBLE) {
                hideView(textColorPanel);
            }
        }
    }

    /**
     * On API 16 and above the view fades to alpha 1 over 100 ms, and ShowOnAnimationEnd
     * receives the view. Below 16 the visibility is set directly with no animation.
     */
    public void showView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(1.0f).setDuration(100L).setListener(new ShowOnAnimationEnd(this, view));
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like showView in reverse: on API 16 and above it fades to alpha 0 over 100 ms and
     * hands the view to HideOnAnimationEnd, and below 16 it sets GONE at once.
     */
    public void hideView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(0.0f).setDuration(100L).setListener(new HideOnAnimationEnd(this, view));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * For any result, the progress view is dismissed and AdClosedCallback is reset first, and
     * failures there are logged only as warnings. Only request 555 with RESULT_OK and an
     * "edttext_path" extra changes the screen: the returned string becomes the displayed text, and
     * a null or empty string keeps the old text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            showProgress(false);
            AdClosedCallback.reset();
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
        if (requestCode == 555 && resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("edttext_path")) {
            String filePath = data.getStringExtra("edttext_path");
            if (filePath != null && filePath.length() != 0) {
                try {
                    textView.setText(filePath);
                } catch (Exception e) {
                    ErrorLogger.reportError(e);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as canceled, so a caller that leaves by back gets no "text_path".
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Every tap first checks storage permission. When it is missing, a request is made and the tap
     * is dropped, so the user must tap again after granting.
     */
    @Override
    public void onClick(View view) {
        boolean needsPermission = !hasStoragePermission();
        if (needsPermission) {
            requestStoragePermission(DefaultValues.storagePermissions);
        }

        if (needsPermission) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_multiColor:
                // Both color buttons do nothing unless colorCheckBox is checked. Each swaps the
                // two button images to show which mode is chosen.
                if (colorCheckBox.isChecked()) {
                    isSingleColor = false;
                    singleColorButton.setImageResource(R.drawable.btn_color1);
                    multiColorButton.setImageResource(R.drawable.btn_color2_hover);
                }
                break;
            case R.id.btn_singleColor:
                if (colorCheckBox.isChecked()) {
                    isSingleColor = true;
                    singleColorButton.setImageResource(R.drawable.btn_color1_hover);
                    multiColorButton.setImageResource(R.drawable.btn_color2);
                }
                break;
            case R.id.btn_textColor:
                hideAllViews(colorMultiLayout);
                showView(colorMultiLayout);

                break;
            case R.id.llTextBoldNormal:
                hideAllViews(normalBoldLayout);
                showView(normalBoldLayout);
                break;
            // Normal goes back to the stored typeface field, while bold, italic and bold-italic
            // apply their style to whatever typeface the view has now.
            case R.id.tvNormal:
                textView.setTypeface(typeface, Typeface.NORMAL);
                textView.invalidate();
                break;
            case R.id.tvBold:
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.invalidate();
                break;
            case R.id.tvItalic:
                textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                textView.invalidate();
                break;
            case R.id.tvBItalic:
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
                textView.invalidate();
                break;
            case R.id.llAddText:
                openTextEditor();
                break;
            case R.id.imgSave:
                // outputFile must be set before saveTextImage runs. The returned path goes back to
                // the caller as "text_path", and finish closes the screen.
                outputFile = new File(getFilesDir(), "Text_1.png");
                Intent textIntent = new Intent();
                textIntent.putExtra("text_path", saveTextImage());
                setResult(RESULT_OK, textIntent);
                finish();
                break;
            case R.id.llFont:
                hideAllViews(fontLayout);
                showView(fontLayout);

                break;
            case R.id.llShadowColor:
                hideAllViews(textStyleLayout);
                showView(textStyleLayout);
                break;
            case R.id.llTextColor:
                // Textures load on the first tap of this option only, and the panel opens whether
                // or not loading started.
                try {
                    if (!hasLoadedTextures) {
                        loadTextures();
                        hasLoadedTextures = true;
                    }
                } catch (Exception e) {
                    ErrorLogger.reportError(e);
                }

                hideAllViews(textColorPanel);
                showView(textColorPanel);


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT for width and height, with the transparent background, makes the window
        // fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        activity = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title keeps the action bar title blank, so the toolbar's own txtTitle shows
        // "ADD TEXT".
        setTitle("");

        TextView titleText = (TextView) toolbar.findViewById(R.id.txtTitle);
        titleText.setText("ADD TEXT");

        saveButton = (ImageView) toolbar.findViewById(R.id.imgSave);
        saveButton.setBackgroundResource(R.drawable.ic_done24dp);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new BackButtonClickListener(this));

        textViewLayout = (FrameLayout) findViewById(R.id.textviewLayout);
        textView = (TextView) findViewById(R.id.textView);
        textView.setOnClickListener(new TextViewClickListener(this));

        addTextLayout = (LinearLayout) findViewById(R.id.llAddText);
        fontButton = (LinearLayout) findViewById(R.id.llFont);
        textColorButton = (LinearLayout) findViewById(R.id.btn_textColor);
        shadowColorButton = (LinearLayout) findViewById(R.id.llShadowColor);
        textColorOptionLayout = (LinearLayout) findViewById(R.id.llTextColor);
        fontLayout = (LinearLayout) findViewById(R.id.llFontLayout);
        colorMultiLayout = (LinearLayout) findViewById(R.id.llColorMultiLayout);
        textStyleLayout = (LinearLayout) findViewById(R.id.textStyleLayout);
        normalBoldLayout = (LinearLayout) findViewById(R.id.llNormalBoldLayout);
        textColorPanel = (LinearLayout) findViewById(R.id.llTextColorLayout);
        textBoldNormalLayout = (LinearLayout) findViewById(R.id.llTextBoldNormal);

        singleColorButton = (ImageView) findViewById(R.id.btn_singleColor);
        multiColorButton = (ImageView) findViewById(R.id.btn_multiColor);

        addTextLayout.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        shadowColorButton.setOnClickListener(this);
        textColorOptionLayout.setOnClickListener(this);
        textBoldNormalLayout.setOnClickListener(this);
        singleColorButton.setOnClickListener(this);
        multiColorButton.setOnClickListener(this);

        fontFamilies.clear();
        String[] fonts = getResources().getStringArray(R.array.FontFamily);
        Collections.addAll(fontFamilies, fonts);

        colors.clear();
        String[] colorArr = getResources().getStringArray(R.array.colorArray);
        Collections.addAll(colors, colorArr);

        fontRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewFont);
        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(this);
        fontLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fontRecyclerView.setLayoutManager(fontLayoutManager);
        fontRecyclerView.setItemAnimator(new DefaultItemAnimator());
        FontAdapter fontAdapter = new FontAdapter(activity, fontFamilies);
        fontRecyclerView.setAdapter(fontAdapter);
        fontAdapter.setItemClickListener(new TextTypefaceListener(this));

        colorRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewColorGallery);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this);
        colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecyclerView.setLayoutManager(colorLayoutManager);
        colorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ColorAdapter colorAdapter = new ColorAdapter(activity, colors);
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.setItemClickListener(new TextItemSelectListener(this));
        firstColor = colors.get(11);
        secondColor = colors.get(12);

        shadowColorRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewShadowcolorGallery);
        LinearLayoutManager shadowColorLayoutManager = new LinearLayoutManager(this);
        shadowColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shadowColorRecyclerView.setLayoutManager(shadowColorLayoutManager);
        shadowColorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ShadowColorAdapter shadowColorAdapter = new ShadowColorAdapter(activity, colors);
        shadowColorRecyclerView.setAdapter(shadowColorAdapter);
        shadowColorAdapter.setItemClickListener(new TextShadowColorListener(this));
        shadowColor = colors.get(20);

        patternRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewTexturnPattern);
        LinearLayoutManager patternLayoutManager = new LinearLayoutManager(this);
        patternLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        patternRecyclerView.setLayoutManager(patternLayoutManager);
        patternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        textSizeSeekBar = (SeekBar) findViewById(R.id.seekBarTextSize);
        textSizeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        textOpacitySeekBar = (SeekBar) findViewById(R.id.textOpacitySeekBar);
        textOpacitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        shadowXYSeekBar = (SeekBar) findViewById(R.id.shadwoXYSeekBar);
        shadowXYSeekBar.setOnSeekBarChangeListener(seekBarListener);
        shadowRadiusSeekBar = (SeekBar) findViewById(R.id.shadowRadiosSeekBar);
        shadowRadiusSeekBar.setOnSeekBarChangeListener(seekBarListener);

        colorCheckBox = (CheckBox) findViewById(R.id.colorCheckBox);
        colorCheckBox.setOnClickListener(colorCheckBoxListener);

        // The editor is started during onCreate, so it opens over this screen right away. Its
        // result arrives later through onActivityResult.
        openTextEditor();

        normalStyleText = (TextView) findViewById(R.id.tvNormal);
        normalStyleText.setOnClickListener(this);
        boldStyleText = (TextView) findViewById(R.id.tvBold);
        boldStyleText.setOnClickListener(this);
        italicStyleText = (TextView) findViewById(R.id.tvItalic);
        italicStyleText.setOnClickListener(this);
        boldItalicStyleText = (TextView) findViewById(R.id.tvBItalic);
        boldItalicStyleText.setOnClickListener(this);
    }

    /**
     * Closes all panels and sends the current text as "edit_text" so the editor starts from it. It
     * uses request code 555, the only code onActivityResult acts on.
     */
    public void openTextEditor() {
        hideAllViews(null);
        Intent intent = new Intent(asActivity(), EditTextDialogActivity.class);
        intent.putExtra("edit_text", textView.getText().toString());
        startActivityForResult(intent, 555);
    }
}
