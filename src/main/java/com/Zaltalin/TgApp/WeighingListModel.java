/*
 * Loads exercise records with a WeighingFetcher and passes the parsed list to a ListListener.
 * start sends the request and stop cancels it by tag. onResponse parses the JSON array under the
 * key "[]" into ExerciseRecord objects with Gson. Both parse failures and network errors reach the
 * listener as the txt_sin_internet text.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeighingListModel implements ListContract, ResponseListener {

    private ListListener listener;
    private WeighingFetcher store;
    private ArrayList<ExerciseRecord> items;
    private Type listType;

    public WeighingListModel(ListListener listener) {
        this.listener = listener;
        this.store = new WeighingFetcher();
        this.items = new ArrayList<>();
    }

    @Override
    public void start() {
        if(store != null) {
            store.fetch(this);
        }
    }

    @Override
    public void stop() {
        if(store != null) {
            store.cancel();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            items.clear();
            JSONArray array = response.getJSONArray("[]");
            listType = new TypeToken<List<ExerciseRecord>>() {}.getType();
            items = new Gson().fromJson(array.toString(), listType);
            // An exception thrown inside the listener's onItems is caught too, so onError can
            // follow an onItems that already ran.
            listener.onItems(items);
        }
        catch(Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            listener.onError((ClassApplication.getAppContext().getResources().getString(R.string.txt_sin_internet)));
        }
    }

    @Override
    public void onError() {
        listener.onError((ClassApplication.getAppContext().getResources().getString(R.string.txt_sin_internet)));
    }
}
