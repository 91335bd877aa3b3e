/*
 * Volley error callback that only prints the error message to standard output. The request is not
 * retried and the dashboard is left untouched.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorLogListener implements Response.ErrorListener {
    final Dashboard dashboard;

    ErrorLogListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onErrorResponse(VolleyError error) {
        System.out.println("response --> " + error.getMessage());
    }
}
