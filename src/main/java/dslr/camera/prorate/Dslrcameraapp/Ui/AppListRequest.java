package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Passes i as the HTTP method and str as the URL straight to StringRequest.
 */
class AppListRequest extends StringRequest {
    final SavedActivity activity;

    AppListRequest(SavedActivity savedActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        activity = savedActivity;
    }
}
