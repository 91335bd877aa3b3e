/*
 * Builds a blur request step by step. with returns a fresh Composer; radius and from store their
 * values and return the same Composer for chaining. into runs a Gaussian blur at scale 1 on the
 * calling thread and sets the result on the view.
 */
package photo.blur.editor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import photo.blur.editor.tools.filters.gaussian.GaussianBlur;

/**
 * Blurs a bitmap into an ImageView: BlurLoader.with(context).radius(r).from(bitmap).into(view).
 */
public class BlurLoader {

    public static Composer with(Context context) {
        return new Composer();
    }

    public static class Composer {
        private int radius;
        private Bitmap source;

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer from(Bitmap source) {
            this.source = source;
            return this;
        }

        public void into(ImageView view) {
            view.setImageBitmap(GaussianBlur.apply(source, 1.0f, radius));
        }
    }
}
