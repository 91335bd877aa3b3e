/*
 * Applies a tapped palette colour to the text preview. isSingleColor picks which gradient end,
 * firstColor or secondColor, takes the colour, and isDefaultStyle forces a solid fill by passing
 * firstColor twice.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import lib.app.ui.adapter.text.ColorAdapter;

class TextItemSelectListener implements ColorAdapter.OnColorClickListener {
    final TextActivity activity;

    TextItemSelectListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.activity.isSingleColor) {
            this.activity.firstColor = this.activity.colors.get(position);
        } else {
            this.activity.secondColor = this.activity.colors.get(position);
        }
        // For example, with isSingleColor false and isDefaultStyle true, a tap updates secondColor
        // but the preview still shows firstColor alone.
        if (this.activity.isDefaultStyle) {
            this.activity.applyGradient(this.activity.firstColor, this.activity.firstColor);
        } else {
            this.activity.applyGradient(this.activity.firstColor, this.activity.secondColor);
        }
    }
}
