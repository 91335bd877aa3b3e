/*
 * Switches the text between a two-color gradient and a single color when the checkbox is clicked.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;
import android.widget.CheckBox;

import dslr.camera.prorate.R;

class TextColorToggleListener implements View.OnClickListener {
    final TextActivity activity;

    TextColorToggleListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        // When checked, a gradient runs from firstColor to secondColor. When unchecked, the style
        // resets to a single color, the color buttons switch to their single-color images, and a
        // gradient from firstColor to itself renders one flat color.
        if (((CheckBox) view).isChecked()) {
            this.activity.isDefaultStyle = false;
            this.activity.applyGradient(this.activity.firstColor, this.activity.secondColor);
            return;
        }
        this.activity.isSingleColor = true;
        this.activity.singleColorButton.setImageResource(R.drawable.btn_color1_hover);
        this.activity.multiColorButton.setImageResource(R.drawable.btn_color2);
        this.activity.isDefaultStyle = true;
        this.activity.applyGradient(this.activity.firstColor, this.activity.firstColor);
    }
}
