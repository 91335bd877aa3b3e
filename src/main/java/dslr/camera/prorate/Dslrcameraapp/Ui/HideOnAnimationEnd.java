/*
 * Animator callback that sets the given view to GONE when the animation ends, so it no longer
 * takes layout space. It does not use the activity reference.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEnd extends AnimatorListenerAdapter {
    final PermissionActivity activity;
    final View view;

    HideOnAnimationEnd(PermissionActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.GONE);
    }
}
