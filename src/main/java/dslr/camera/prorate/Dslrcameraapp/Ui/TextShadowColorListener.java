/*
 * Applies a tapped palette colour as the shadow of the preview text, removing any gradient shader
 * and restoring a plain firstColor fill.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Color;
import android.view.View;

import core.app.lib.view.text.shadow.OnShadowColorClickListener;

class TextShadowColorListener implements OnShadowColorClickListener {
    final TextActivity activity;

    TextShadowColorListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // colors entries must be strings that Color.parseColor accepts, such as "#FF0000". A
            // bad entry throws, the error is printed, and the steps before the failure stay
            // applied.
            this.activity.shadowColor = this.activity.colors.get(position);
            this.activity.textView.getPaint().setShader(null);
            // The same shadowOffset is used for x and y, so the shadow shifts equally on both
            // axes.
            this.activity.textView.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffset, this.activity.shadowOffset, Color.parseColor(this.activity.shadowColor));
            this.activity.textView.setTextColor(Color.parseColor(this.activity.firstColor));
            this.activity.textView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
