package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image-loading callbacks for DslrEffcetActivity. Start, failure and cancel each call
 * setProgressVisible, with true on start and false otherwise, so every start is followed by a call
 * with false.
 */
class EffectImageListener implements ImageLoadingListener {
    final DslrEffcetActivity activity;
    EffectImageListener(DslrEffcetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        System.out.println("RobinonLoadingStarted");
        activity.setProgressVisible(true);
    }

    /**
     * Only the success path passes the bitmap on, to setForegroundBitmap.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        System.out.println("RobinImage Loaded");
        activity.setProgressVisible(false);
        activity.setForegroundBitmap(bitmap);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        System.out.println("RobinonLoadingFailed");
        activity.setProgressVisible(false);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        System.out.println("RobinonLoadingCancelled");
        activity.setProgressVisible(false);
    }
}
