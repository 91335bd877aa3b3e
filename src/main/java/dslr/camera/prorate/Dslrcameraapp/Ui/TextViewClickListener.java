package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class TextViewClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextViewClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    /**
     * Tapping the text opens the text editor again with the current text.
     */
    @Override
    public void onClick(View view) {
        this.activity.openTextEditor();
    }
}
