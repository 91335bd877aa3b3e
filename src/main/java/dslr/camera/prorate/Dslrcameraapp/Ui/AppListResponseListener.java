/*
 * Volley success callback that parses the app-list JSON. It appends one AppItem per entry of the
 * "Sky" array to the activity's items list, then asks the activity to populate its list.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import core.app.lib.model.AppItem;

class AppListResponseListener implements Response.Listener<String> {
    final SavedActivity activity;

    AppListResponseListener(SavedActivity savedActivity) {
        activity = savedActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            System.out.println("response -->  " + response);
            // If "Sky" is absent, optJSONArray gives null and the length() call throws, so the
            // catch below prints the message. Entries are appended to items without clearing it
            // first.
            JSONArray jsonArray = new JSONObject(response).optJSONArray("Sky");
            System.out.println("jsonArray -->  " + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.activity.items.add(new AppItem(jsonObject.optString("IMG_URL"), jsonObject.optString("App_Package")));
            }
            this.activity.populateList();
        } catch (Exception exception) {
            System.out.println("response --> " + exception.getMessage());
        }
    }
}
