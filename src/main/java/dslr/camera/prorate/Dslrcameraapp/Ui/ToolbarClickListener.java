/*
 * Click handler for the outline panel. The outline button clears the sticker selection, hides the
 * other panels and shows the outline layout, and the done button hides that layout again.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    final DslrEffcetActivity activity;

    ToolbarClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity, so only these two buttons have any effect.
        if (view == this.activity.outlineButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(this.activity.outlineLayout);
            this.activity.showView(this.activity.outlineLayout);
        } else if (view == this.activity.outlineDoneButton && this.activity.outlineLayout.getVisibility() == View.VISIBLE) {
            // Reached only when the panel is VISIBLE, so done does nothing on a hidden panel.
            this.activity.hideView(this.activity.outlineLayout);
        }
    }
}
