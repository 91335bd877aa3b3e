/*
 * Seek bar listener that sets the filter strength on the effect screen. While the bar is being
 * dragged it only tints the bar. On release it runs ImageFilterUtils.applyFilter on the base
 * bitmap with that strength and shows the result in backView.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.Toast;

import photo.editor.common.util.ImageFilterUtils;

import dslr.camera.prorate.R;

class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    final DslrEffcetActivity activity;

    ColorSeekListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is clamped to at least 1, so a strength of 0 never reaches the filter.
        if (progress <= 1) {
            progress = 1;
        }
        this.activity.filterStrength = progress;
        // Lower half fades from green towards yellow, upper half from yellow towards red
        if (this.activity.filterStrength <= 50) {
            // For example, strength 20 gives red 255 - (100 - 40) * 2 = 135, so rgb(135, 255, 0).
            // Strength 50 gives rgb(255, 255, 0).
            this.activity.setSeekBarColor(this.activity.blurSeekBar, Color.rgb(255 - ((100 - (this.activity.filterStrength * 2)) * 2), 255, 0));
            return;
        }
        // For example, strength 75 gives green 255 - 25 * 2 * 2 = 155, so rgb(255, 155, 0).
        this.activity.setSeekBarColor(this.activity.blurSeekBar, Color.rgb(255, 255 - (((this.activity.filterStrength - 50) * 2) * 2), 0));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            this.activity.filteredBitmap = ImageFilterUtils.applyFilter(this.activity.asActivity(), this.activity.baseBitmap, this.activity.filterStrength);
            this.activity.backView.setImageBitmap(this.activity.filteredBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.asActivity(), R.string.cant_get_image, Toast.LENGTH_SHORT).show();
        }
    }
}
