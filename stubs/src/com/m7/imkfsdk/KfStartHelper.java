// Stand-in for the 7moor customer-service SDK's KfStartHelper (not served by the registry): no chat service here; each chat request is recorded and the user is told.
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KfStartHelper {

    private static final List<String[]> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        REQUESTS.add(new String[]{accessId, userName, userId});
        Log.i("KfStartHelper", "chat request " + accessId + " " + userName + " " + userId + ": no chat service");
        activity.runOnUiThread(() -> Toast.makeText(activity, "暂无在线客服", Toast.LENGTH_SHORT).show());
    }

    public static List<String[]> getRequests() {
        return new ArrayList<>(REQUESTS);
    }
}
