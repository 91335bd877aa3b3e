/*
 * Error callback for the app-list Volley request. It only prints the error message to standard
 * output and leaves the activity untouched.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppListErrorListener implements Response.ErrorListener {
    final SavedActivity activity;

    AppListErrorListener(SavedActivity savedActivity) {
        activity = savedActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response --> " + error.getMessage());
    }
}
