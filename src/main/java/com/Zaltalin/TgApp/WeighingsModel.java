/*
 * Loads recent weighings through a ServiceClient and passes them to a WeighingsListener.
 * loadWeighings issues the history request under a fixed tag, which cancel uses to drop it. The
 * reply arrives at onResponse, where the aaData of a WeighingHistory is converted into Weighings
 * objects with Gson. Parse failures and network errors both reach the listener as the
 * txt_sin_internet text.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeighingsModel implements WeighingsContract, HistoryRequestListener {

    private WeighingsListener listener;
    private Gson gson;
    private ArrayList<Weighings> weighings;
    private String requestTag = "get_grap_weighings";
    private ServiceClient client;

    public WeighingsModel(WeighingsListener listener) {
        this.listener = listener;
        this.gson = new Gson();
        this.client = new ServiceClient();
        this.weighings = new ArrayList<>();
    }

    @Override
    public void loadWeighings(boolean isLoadingBool) {
        if(client != null) {
            // The model passes itself as the HistoryRequestListener, so the reply comes back to
            // onResponse or onError below.
            client.loadHistory(this, requestTag, isLoadingBool,
                    "desc", "0", "4");
        }
    }

    @Override
    public void cancel() {

        if(client != null) {
            client.cancelRequests(requestTag);
        }
    }

    @Override
    public String getUnitLabel() {
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        // Returns "Kg" until a UnidadKg value has been saved in UnidadesMedida.
        return sharedPreferences.getString("UnidadKg", "Kg");
    }

    @Override
    public void onResponse(JSONObject response) {
        parseWeighings(response);
    }

    private void parseWeighings(JSONObject response) {
        try {
            WeighingHistory history = new WeighingHistory(response);
            JSONArray array = new JSONArray(history.getAaData());
            Type weighingType = new TypeToken<ArrayList<Weighings>>() {}.getType();
            // Each response replaces the weighings field with the new list from Gson instead of
            // appending to it.
            weighings = gson.fromJson(array.toString(), weighingType);

            if(listener != null) {
                listener.onWeighings(weighings);
            }
        }
        catch(Exception ex) {
            // Any failure while building the history, the array or the objects ends here.
            Log.e("tg-android", "Generic exception", ex);
            if(listener != null) {
                listener.onError(ClassApplication.getAppContext().getResources().getString(R.string.txt_sin_internet));
            }
        }
    }

    @Override
    public void onError() {
        if(listener != null) {
            listener.onError(ClassApplication.getAppContext().getResources().getString(R.string.txt_sin_internet));
        }
    }
}
