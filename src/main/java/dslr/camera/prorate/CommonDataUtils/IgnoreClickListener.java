/*
 * Dialog click listener that ignores both the dialog and the pressed button.
 */
package dslr.camera.prorate.CommonDataUtils;

import android.content.DialogInterface;

final class IgnoreClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Do nothing.
    }
}
