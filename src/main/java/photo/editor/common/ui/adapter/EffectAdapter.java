package photo.editor.common.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Lookup effect thumbnails (asset paths) in a row.
 */
public class EffectAdapter extends PatternAdapter {

    public EffectAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }
}
