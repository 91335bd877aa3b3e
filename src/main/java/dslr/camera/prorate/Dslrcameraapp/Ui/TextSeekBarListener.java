/*
 * Maps each text-style seek bar to a property of the text activity's preview TextView, choosing
 * the property by the bar's id and storing the chosen values on the activity.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Color;
import android.widget.SeekBar;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.R;

class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TextActivity activity;

    TextSeekBarListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBarTextSize:
                this.activity.textSize = progress;
                this.activity.textView.setTextSize(this.activity.textSize);
                return;
            case R.id.shadowRadiosSeekBar:
                // Integer division moves the radius in steps of five units, so progress 0 to 4
                // gives 0 and 23 gives 4; the stored offset and color are reused so both shadow
                // bars combine.
                this.activity.shadowRadius = progress / 5;
                this.activity.textView.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffset, this.activity.shadowOffset, Color.parseColor(this.activity.shadowColor));
                this.activity.textView.invalidate();
                return;
            case R.id.shadwoXYSeekBar:
                // The offset is shifted down by 10, so 50 gives 0, 0 gives -10 and 23 gives -6
                // (23/5 = 4, minus 10); the same value is used for x and y, so the shadow moves
                // diagonally.
                this.activity.shadowOffset = (progress / 5) - 10;
                this.activity.textView.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffset, this.activity.shadowOffset, Color.parseColor(this.activity.shadowColor));
                this.activity.textView.invalidate();
                return;
            case R.id.textOpacitySeekBar:
                try {
                    // Progress is divided by 100, so 40 gives an alpha of 0.4.
                    this.activity.textView.setAlpha(progress / 100.0f);
                    return;
                } catch (Exception e) {
                    ErrorLogger.reportError(e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
