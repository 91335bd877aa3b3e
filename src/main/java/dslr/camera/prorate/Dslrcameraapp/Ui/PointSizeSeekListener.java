/*
 * Seek bar listener that sets the point size of the pixelate canvas to progress plus 30, so
 * progress 0 gives 30 and progress 50 gives 80. Only progress changes are handled.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.widget.SeekBar;

class PointSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final DslrActivity activity;

    PointSizeSeekListener(DslrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.pixelateCanvasView.setPOINTSIZE(progress + 30);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
