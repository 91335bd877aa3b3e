package photo.editor.common.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Border thumbnails (asset paths) in a row.
 */
public class OutlineAdapter extends PatternAdapter {

    public OutlineAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }
}
