package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Passes the method, url and both listeners straight to StringRequest. The parameter named get
 * accepts any method value.
 */
class DashboardStringRequest extends StringRequest {
    final Dashboard dashboard;

    DashboardStringRequest(Dashboard dashboard, int get, String url, Response.Listener jsonResponseListener, Response.ErrorListener errorLogListener) {
        super(get, url, jsonResponseListener, errorLogListener);
        this.dashboard = dashboard;
    }
}
