package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image-loading callbacks for DslrEffcetActivity. Start, failure and cancel each call access$2700,
 * with true on start and false otherwise, so every start is followed by a call with false.
 */
class EffectImageListener implements b.c.a.b.f.a_2 {
    final DslrEffcetActivity activity;
    EffectImageListener(DslrEffcetActivity dslreffectactivity)
    {
        activity = dslreffectactivity;
    }

    @Override
    public void a(String s, View view)
    {
        System.out.println("RobinonLoadingStarted");
        DslrEffcetActivity.access$2700(activity, true);
    }

    /**
     * Only the success path passes the bitmap on, through access$3100.
     */
    @Override
    public void a(String s, View view, Bitmap bitmap)
    {
        System.out.println("RobinImage Loaded");
        DslrEffcetActivity.access$2700(activity, false);
        DslrEffcetActivity.access$3100(activity, bitmap);
    }

    @Override
    public void a(String s, View view, b.c.a.b.a.b_2 failreason)
    {
        System.out.println("RobinonLoadingFailed");
        DslrEffcetActivity.access$2700(activity, false);
    }

    @Override
    public void b(String s, View view)
    {
        System.out.println("RobinonLoadingCancelled");
        DslrEffcetActivity.access$2700(activity, false);
    }
}
