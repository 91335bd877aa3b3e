package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Passes the HTTP method and the URL straight to StringRequest.
 */
class AppListRequest extends StringRequest {
    final SavedActivity activity;

    AppListRequest(SavedActivity savedActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = savedActivity;
    }
}
