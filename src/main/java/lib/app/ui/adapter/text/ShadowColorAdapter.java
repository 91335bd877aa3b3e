package lib.app.ui.adapter.text;

import android.content.Context;

import java.util.ArrayList;

import core.app.lib.view.text.shadow.OnShadowColorClickListener;

/**
 * Shadow colour swatches of the text screen, one per "#RRGGBB" string; taps go to an
 * OnShadowColorClickListener.
 */
public class ShadowColorAdapter extends ColorAdapter {

    public ShadowColorAdapter(Context context, ArrayList<String> colors) {
        super(context, colors);
    }

    public void setItemClickListener(OnShadowColorClickListener listener) {
        super.setItemClickListener(listener::onItemClick);
    }
}
