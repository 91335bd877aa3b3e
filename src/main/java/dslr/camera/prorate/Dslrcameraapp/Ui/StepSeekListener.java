/*
 * Seek bar listener that applies a blur radius of blurRadiusBar's progress plus one on each
 * change, so progress 0 maps to radius 1.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.widget.SeekBar;

class StepSeekListener implements SeekBar.OnSeekBarChangeListener {

    final DslrActivity activity;

    StepSeekListener(DslrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This reads blurRadiusBar rather than the callback's progress argument, so the listener
        // only works correctly when it is attached to that bar.
        this.activity.applyBlurRadius(this.activity.blurRadiusBar.getProgress() + 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
