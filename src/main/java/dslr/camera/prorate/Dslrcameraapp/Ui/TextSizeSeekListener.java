/*
 * Seek bar listener that sets the point size of the blur canvas to progress plus 30, so progress 0
 * gives 30 and progress 70 gives 100.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final DslrActivity activity;

    TextSizeSeekListener(DslrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.blurCanvasView.setPOINTSIZE(progress + 30);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
