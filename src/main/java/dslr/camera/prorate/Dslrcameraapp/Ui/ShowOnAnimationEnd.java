/*
 * Animator callback that makes the given view VISIBLE when the animation ends. It does not use the
 * activity reference.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowOnAnimationEnd extends AnimatorListenerAdapter {
    final PermissionActivity activity;
    final View view;

    ShowOnAnimationEnd(PermissionActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.VISIBLE);
    }
}
