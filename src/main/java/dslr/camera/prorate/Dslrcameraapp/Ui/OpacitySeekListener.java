/*
 * Seek bar listener that rebuilds the pixelate bitmap on every progress change and shows it in
 * pixelateOriginalView.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    final DslrActivity activity;

    OpacitySeekListener(DslrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value passed is |progress - 100| + 20, so progress 0 gives 120 and progress 100
        // gives 20.
        activity.buildPixelateBitmap(Math.abs(progress - 100) + 20);
        this.activity.pixelateOriginalView.setImageBitmap(this.activity.pixelateScaledBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
