/*
 * Shows a single text-entry dialog over a transparent, full-screen window with the action bar
 * hidden. onCreate reads the starting text from the "edit_text" extra and calls showTextDialog,
 * which builds an AlertDialog around an EditText. OK passes the field to SaveTextListener, cancel
 * goes to DismissSafeListener, and any dismissal reaches FinishOnDismissListener.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.widget.EditText;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;
import dslr.camera.prorate.R;

public class EditTextDialogActivity extends PermissionActivity {

    /**
     * The one open dialog; dismissDialog clears it before a new one is built.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    /**
     * Stays empty unless the launching intent carried an "edit_text" extra.
     */
    String initialText = "";

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference. Any failure is
     * logged as a warning only, so it never stops a new dialog from being built.
     */
    private void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("edit_text")) {
            initialText = getIntent().getExtras().getString("edit_text");
        }
        showTextDialog();

    }

    public void showTextDialog() {
        try {
            dismissDialog();

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(GalleryImages.getThemedContext(asActivity()));
            builder.setTitle(R.string.enter_text);
            // Not cancelable, so back presses and outside taps cannot close it; only the two
            // buttons can.
            builder.setCancelable(false);

            final EditText editText = new EditText(asActivity());
            editText.setHint(R.string.enter_your_text);
            editText.setText(initialText);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);

            builder.setView(editText);

            builder.setPositiveButton(R.string.btn_ok, new SaveTextListener(this, editText));
            builder.setNegativeButton(R.string.btn_cancel, new DismissSafeListener(this));

            builder.setOnDismissListener(new FinishOnDismissListener(this));

            dialog = builder.create();
            dialog.show();

            // Button colours are set after show because the dialog's buttons are looked up only
            // once it has been shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));

        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }
}
