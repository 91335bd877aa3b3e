package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Typeface;
import android.view.View;

import core.app.lib.view.text.font.OnFontClickListener;

class TextTypefaceListener implements OnFontClickListener {
    final TextActivity activity;

    TextTypefaceListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    /**
     * Loads the font at the tapped position from assets on every click and applies it to the
     * preview. position must be a valid index into fontFamilies.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.activity.typeface = Typeface.createFromAsset(this.activity.asActivity().getAssets(), this.activity.fontFamilies.get(position));
        this.activity.textView.setTypeface(this.activity.typeface);
    }
}
