package photo.editor.common.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

import common.app.kit.ui.adapter.brush.BrushClickCallback;

/**
 * Magic brush thumbnails (asset paths) in a row; taps go to a BrushClickCallback.
 */
public class BrushAdapter extends PatternAdapter {

    public BrushAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    public void setOnItemClickListener(BrushClickCallback listener) {
        super.setOnItemClickListener(listener::onBrushClick);
    }
}
