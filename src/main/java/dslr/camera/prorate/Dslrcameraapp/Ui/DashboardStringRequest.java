/*
 * A Volley StringRequest that also keeps a reference to the dashboard. Responses and errors are
 * delivered to the two listeners given to the constructor.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Passes the method, url and both listeners straight to StringRequest.
 */
class DashboardStringRequest extends StringRequest {
    final Dashboard dashboard;

    DashboardStringRequest(Dashboard dashboard, int method, String url, Response.Listener jsonResponseListener, Response.ErrorListener errorLogListener) {
        super(method, url, jsonResponseListener, errorLogListener);
        this.dashboard = dashboard;
    }
}
