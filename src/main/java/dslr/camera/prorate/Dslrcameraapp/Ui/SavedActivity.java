/*
 * Shows a saved image and lets the user share it or leave the screen. onCreate reads the image
 * string from the starting intent. It then queues a Volley request for a list of other apps, but
 * only when the device is online, and binds the views. The request and its listeners receive this
 * activity, and populateList shows the items list in a horizontal RecyclerView. Every tap goes to
 * onClick, which sends the image to one fixed app or to the system chooser, goes back, or returns
 * to the Dashboard.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import core.app.lib.model.AppItem;
import core.app.lib.view.adapter.MoreAppsAdapter;

import dslr.camera.prorate.CommonDataUtils.NetworkUtils;
import dslr.camera.prorate.R;

import java.util.ArrayList;

public class SavedActivity extends AppCompatActivity implements View.OnClickListener{
    private Activity activity;
    private String imageUri;
    private ImageView shareImageView,homeImage,backImage,shareMoreImage;
    private ImageView facebookImage,instagramImage,whatsappImage;

    RecyclerView recyclerView;
    /**
     * Created empty by loadMoreApps just before the request is queued. It stays null when the
     * device was offline.
     */
    ArrayList<AppItem> items;
    LinearLayout whatsappLayout,facebookLayout,instagramLayout,moreLayout;

    /**
     * Builds a GET request for the app list and queues it on a new Volley queue. The retry policy
     * gives a 60000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also waits
     * 60000 ms, about two minutes in all before the error listener runs.
     */
    private void loadMoreApps() {
        items = new ArrayList<>();
        AppListRequest appListRequest = new AppListRequest(this,Request.Method.GET,"http://moreapps.example/AppStudio/More_Apps/apps_json.php?dirpath=indianmxplayermore",new AppListResponseListener(this), new AppListErrorListener(this));
        appListRequest.setRetryPolicy(new DefaultRetryPolicy(60000,1,1.0f));
        Volley.newRequestQueue(activity).add(appListRequest);
    }
    /**
     * Must run after imageUri is set, because the preview is loaded from it here. Each share
     * target has both a layout and an icon, and onClick maps each pair to the same case.
     */
    private void initViews(){

        //Social Media
        whatsappLayout = (LinearLayout) findViewById(R.id.llWhatsapp);
        facebookLayout = (LinearLayout) findViewById(R.id.llFacbook);
        instagramLayout = (LinearLayout) findViewById(R.id.llInstagram);
        moreLayout = (LinearLayout) findViewById(R.id.llMore);

        whatsappLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        instagramLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        //Tool Bar
        backImage = (ImageView) findViewById(R.id.imgBack);
        backImage.setOnClickListener(this);
        shareImageView = (ImageView) findViewById(R.id.shareimageview);
        com.bumptech.glide.Glide.with(this).load(imageUri).into(shareImageView);
        homeImage = (ImageView) findViewById(R.id.imgHome);
        homeImage.setOnClickListener(this);

        //Social Media Images
        whatsappImage = (ImageView) findViewById(R.id.iv_whatsapp);
        whatsappImage.setOnClickListener(this);
        instagramImage = (ImageView) findViewById(R.id.iv_instagram);
        instagramImage.setOnClickListener(this);
        facebookImage = (ImageView) findViewById(R.id.iv_facebook);
        facebookImage.setOnClickListener(this);
        shareMoreImage = (ImageView) findViewById(R.id.iv_Share_More);
        shareMoreImage.setOnClickListener(this);

    }

    /**
     * Puts a new MoreAppsAdapter over items on recyclerView, so it relies on onCreate having set
     * up recyclerView. Taps on an entry go to AppItemClickListener.
     */
    final void populateList(){
        MoreAppsAdapter adapter = new MoreAppsAdapter(activity,items);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AppItemClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        activity = this;
        // The starting intent must carry extras with a "URI" string, which is used both for the
        // preview and for every share.
        imageUri = getIntent().getExtras().getString("URI");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // When offline, the user gets a toast and the list stays empty. initViews runs in both
        // cases.
        if (NetworkUtils.isConnected(activity)) {
            loadMoreApps();
        } else {
            Toast.makeText(activity, "Please cheked your internet connection!!", Toast.LENGTH_SHORT).show();
        }
        initViews();
    }

    @Override
    public void onClick(View view) {
        // The share intent is built on every click, even for back and home. It carries the image
        // as EXTRA_STREAM and a line of text made of the app name and a store link built from the
        // package name.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id="+getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        switch (view.getId()){
            case R.id.llWhatsapp:
            case R.id.iv_whatsapp:
                // setPackage limits the intent to one app. If that app is absent, startActivity
                // throws, and the catch shows a toast instead. The next two cases work the same
                // way.
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llInstagram:
            case R.id.iv_instagram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llFacbook:
            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llMore:
            case R.id.iv_Share_More:
                // Builds a separate intent with the same type, stream and text and wraps it in a
                // chooser, so the user can pick any app that accepts images.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;

            case R.id.imgBack:
                finish();
                break;

            case R.id.imgHome:
                Intent intentHome = new Intent(this,Dashboard.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task and starts the
                // Dashboard as its root, with "ToHome" set to true.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentHome.putExtra("ToHome",true);
                startActivity(intentHome);
                finish();
                break;
        }
    }
}
