package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import photo.editor.core.ui.adapter.StickerAdapter;

class EffectItemClickListener implements StickerAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    EffectItemClickListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.loadInterstitialAd();
        // selectedIndex chooses which category list position refers to, so it must match the
        // list the category listeners last gave the adapter. For any value outside 1 to 5,
        // imageUri keeps its previous value and that image loads again.
        if (this.activity.selectedIndex == 1) {
            this.activity.imageUri = Uri.parse("file:///android_asset/" + this.activity.stickerItems.get(position).path);
        } else if (this.activity.selectedIndex == 2) {
            this.activity.imageUri = Uri.parse("file:///android_asset/" + this.activity.textItems.get(position).path);
        } else if (this.activity.selectedIndex == 3) {
            this.activity.imageUri = Uri.parse("file:///android_asset/" + this.activity.outlineItems.get(position).path);
        } else if (this.activity.selectedIndex == 4) {
            this.activity.imageUri = Uri.parse("file:///android_asset/" + this.activity.colorItems.get(position).path);
        } else if (this.activity.selectedIndex == 5) {
            this.activity.imageUri = Uri.parse("file:///android_asset/" + this.activity.patternItems.get(position).path);
        }
        // The result goes to EffectPreviewTarget, which adds the sticker and dismisses the dialog.
        Glide.with(this.activity.getApplicationContext()).load(this.activity.imageUri).asBitmap().into(new EffectPreviewTarget(this));
    }
}
