/*
 * Error-reporting hooks with no output of their own. logEvent, reportError and reportWarning have
 * empty bodies, and logException renders the stack trace to a string only when the context is
 * non-null and GalleryImages reports logging enabled for it.
 */
package dslr.camera.prorate.CommonDataUtils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorLogger {
    public static void logEvent(String event, String message) {
    }

    public static void logException(Context context, String message, Exception e) {
        if (context != null) {
            if (GalleryImages.isLoggingEnabled(context)) {
                // The stack trace is rendered into a string but not used further.
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                printWriter.close();
            }
        }
    }

    public static void reportError(Exception e) {
    }

    public static void reportWarning(Exception e) {
    }
}
