/*
 * Feeds a ViewPager one page per path in the list, inflating a page layout and having the shared
 * ImageLoader draw the file into its image view; each page view is added when created, removed
 * when destroyed, and serves as its own key.
 */
package photo.editor.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import dslr.camera.prorate.R;

import java.util.ArrayList;

/**
 * One full-screen page per saved photo path.
 */
public class FullscreenPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> photoPaths;

    public FullscreenPagerAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public int getCount() {
        return this.photoPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison matches a page
        // to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(this.context).inflate(R.layout.item_album_page, container, false);
        ImageLoader.getInstance().displayImage("file://" + this.photoPaths.get(position), (ImageView) page.findViewById(R.id.imgPage));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned.
        container.removeView((View) object);
    }
}
