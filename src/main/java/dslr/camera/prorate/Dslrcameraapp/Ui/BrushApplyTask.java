/*
 * Runnable that applies the brush chosen at a list position. It loads that position's brush map
 * from the activity's helper into the overlay, then clears the static brushPending flag.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import dslr.camera.prorate.Dslrcameraapp.Magicbursh.OverlayBrushView;

class BrushApplyTask implements Runnable {

    final BrushItemClickListener outer;
    final int position;

    BrushApplyTask(BrushItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void run() {
        this.outer.activity.overlay.setBrushResFoundMap(this.outer.activity.brushHelper.getBrushMap(this.position));
        OverlayBrushView.brushPending = false;
    }
}
