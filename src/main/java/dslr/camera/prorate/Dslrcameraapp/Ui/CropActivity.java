package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import dslr.camera.prorate.R;
import photo.blur.editor.tools.ImageData;

/**
 * Shows the picked picture (MyApplication.bitmap). Back closes the screen; done fits the picture
 * within the screen as the blur editor fits it (small pictures scaled up), hands it and its size
 * to the editor through ImageData and opens it.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        bitmap = ((MyApplication) getApplication()).bitmap;
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(bitmap);
        findViewById(R.id.crop_back).setOnClickListener(new FinishOnClickListener(this));
        findViewById(R.id.crop_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float scale = Math.min(metrics.widthPixels / (float) bitmap.getWidth(), metrics.heightPixels / (float) bitmap.getHeight());
        ImageData.bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(scale * bitmap.getWidth()), Math.round(scale * bitmap.getHeight()), true);
        ImageData.width = ImageData.bitmap.getWidth();
        ImageData.height = ImageData.bitmap.getHeight();
        startActivity(new Intent(this, DslrActivity.class));
    }
}
