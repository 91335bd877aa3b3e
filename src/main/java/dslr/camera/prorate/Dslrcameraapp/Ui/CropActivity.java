package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import dslr.camera.prorate.R;
import photo.blur.editor.tools.ImageData;

/**
 * Shows the picked picture (MyApplication.bitmap). Back closes the screen; done hands the picture
 * and its size to the blur editor through ImageData and opens it.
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
        ImageData.bitmap = bitmap;
        ImageData.width = bitmap.getWidth();
        ImageData.height = bitmap.getHeight();
        startActivity(new Intent(this, DslrActivity.class));
    }
}
