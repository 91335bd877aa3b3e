/*
 * Parses the Volley string response as a JSON object and appends one AppItem per element of its
 * "Sky" array to the dashboard's items. The dashboard then sets up its apps adapter.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;

import core.app.lib.model.AppItem;
import org.json.JSONArray;
import org.json.JSONObject;

class JsonResponseListener implements Response.Listener<String> {
    final Dashboard dashboard;

    JsonResponseListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onResponse(String response) {
        try {
            System.out.println("response -->  " + response);
            JSONArray jsonArray = new JSONObject(response).optJSONArray("Sky");
            System.out.println("jsonArray -->  " + jsonArray);
            // Without a "Sky" array, jsonArray is null and length() throws. The catch prints the
            // message, and the adapter is not set up. Items added before a bad element stay in the
            // list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                this.dashboard.items.add(new AppItem(object.optString("IMG_URL"), object.optString("App_Package")));
            }
            this.dashboard.setupAppsAdapter();
        } catch (Exception e) {
            System.out.println("response --> " + e.getMessage());
        }
    }
}
