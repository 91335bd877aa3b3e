/*
 * Shows the user's saved photos in a three-column grid and opens a full-screen pager dialog for a
 * tapped photo, with share, delete and wallpaper actions. onCreate sets up the toolbar, fetches
 * the shared image loader and then builds the grid, which starts loading. loadPhotos shows a
 * progress view and posts a GalleryRefreshTask to the handler, and setupAdapter binds photoPaths
 * to a new GalleryAdapter. photoPaths is the list that the grid, the pager and the dialog image
 * all index by position.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.R;
import dslr.camera.prorate.android.progressview.ProgressView;

import java.io.IOException;
import java.util.ArrayList;

import photo.editor.core.data.util.FileHelper;
import photo.editor.core.ui.adapter.FullscreenPagerAdapter;
import photo.editor.core.ui.adapter.GalleryAdapter;

public class MyGallaryActivity extends PermissionActivity {
    Activity activity;
    GalleryAdapter adapter;
    ImageLoader imageLoader;
    private String logTag = MyGallaryActivity.class.getSimpleName();
    ProgressView progressView;
    ArrayList<String> photoPaths = new ArrayList<>();
    private RecyclerView recyclerView;
    private FileHelper fileHelper = new FileHelper();

    /**
     * A fresh adapter is built over the current photoPaths on every call, and item clicks go to
     * GalleryItemClickListener.
     */
    final void setupAdapter() {
        this.adapter = new GalleryAdapter(this.activity, this.photoPaths);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new GalleryItemClickListener(this));
    }

    /**
     * A single ProgressView is created on first show and reused after that, and hiding it before
     * it was ever shown does nothing. An exception is logged rather than thrown, with a second
     * logging attempt if the first log call throws.
     */
    void showProgress(boolean display) {
        try {
            if (display) {
                if (this.progressView == null) {
                    this.progressView = new ProgressView(asActivity());
                }
                int color = Color.parseColor("#D32F2F");
                this.progressView.setColor(color);
                this.progressView.run();
                return;
            }
            if (this.progressView != null) {
                this.progressView.dismiss();
            }
        } catch (Exception e) {
            try {
                ErrorLogger.logException(asActivity(), this.logTag, e);
            } catch (Exception e2) {
                ErrorLogger.logException(asActivity(), this.logTag, e2);
            }
        }
    }

    /**
     * Decodes the file at full resolution in ARGB_8888, sets it as the wallpaper, then suggests
     * half the screen size as the desired dimensions, so a 1080 by 1920 screen gives 540 by 960.
     * An IOException is only printed, and no toast is shown.
     */
    void setWallpaper(String imagePath) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this.activity);
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            myWallpaperManager.setBitmap(BitmapFactory.decodeFile(imagePath, opts));
            myWallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this.activity, "Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * position must be a valid index into photoPaths, because it selects both the pager's starting
     * page and the image shown in imgDisplay.
     */
    final void showFullscreenDialog(int position) {
        Dialog dialog = new Dialog(this.activity);
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        dialog.setContentView(R.layout.item_album_fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        ViewPager viewPager = (ViewPager) dialog.findViewById(R.id.viewPager);
        viewPager.setAdapter(new FullscreenPagerAdapter(this.activity, this.photoPaths));
        viewPager.setCurrentItem(position);
        LinearLayout llDelete = (LinearLayout) dialog.findViewById(R.id.llDelete);
        LinearLayout llShare = (LinearLayout) dialog.findViewById(R.id.llShare);
        LinearLayout llSetWallpaper = (LinearLayout) dialog.findViewById(R.id.llSetWallpaper);
        ((ImageView) dialog.findViewById(R.id.imgDisplay)).setImageURI(Uri.parse(this.photoPaths.get(position)));
        llShare.setOnClickListener(new ShareClickListener(this, viewPager, dialog));
        llSetWallpaper.setOnClickListener(new DeleteButtonClickListener(this, viewPager, dialog));
        llDelete.setOnClickListener(new DeleteDialogClickListener(this, viewPager, dialog));
        dialog.show();
    }

    /**
     * This only fetches the singleton, whose configuration comes from the application's
     * initImageLoader.
     */
    private void initImageLoader() {
        try {
            this.imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    private void initRecyclerView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewGalleryPhoto);
        // Gives a three-column grid; loadPhotos runs only after the layout manager and animator
        // are set.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadPhotos();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_gallery);
        // activity refers to this same instance and serves as the context for adapters, dialogs
        // and the wallpaper manager.
        this.activity = this;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle((CharSequence) "");
        ((TextView) mToolbar.findViewById(R.id.txtTitle)).setText("My Album");
        mToolbar.setNavigationIcon((int) R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new BackButtonClickListener(this));
        // The loader is fetched before the grid is built, because building the grid starts loading
        // photos.
        initImageLoader();
        initRecyclerView();
    }

    /**
     * The refresh task runs when the handler processes it, after this call returns, and the
     * progress shown here stays visible until showProgress(false) is called.
     */
    public void loadPhotos() {
        showProgress(true);
        this.handler.post(new GalleryRefreshTask(this));
    }
}
