/*
 * Loads exercise records with a WeighingFetcher and turns them into list rows for a history
 * screen. start sends the request, and the reply reaches onResponse. onResponse parses the JSON
 * array into ExerciseRecord objects with Gson, flattens them with buildRows and passes the rows to
 * the listener. stop cancels by the fetcher's tag. The rows field is reused, so every onItems call
 * receives the same list object.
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

public class HistoryPresenter implements HistoryContract2, ResponseListener {

    private HistoryListener listener;
    private WeighingFetcher store;
    private ArrayList<ExerciseRecord> items;
    private Gson gson;
    private Type listType;
    private ArrayList<ListItem> rows;


    public HistoryPresenter(HistoryListener listener) {
        this.listener = listener;
        // The fetcher reads its credentials from preferences here, at construction, not when start
        // runs.
        this.store = new WeighingFetcher();
        this.items = new ArrayList<>();
        this.gson = new Gson();
        this.rows = new ArrayList<>();
    }


    @Override
    public String getPhotoUrl() {
        return UserInfo.getPhotoUrl();
    }

    @Override
    public String getUserName() {
        return UserInfo.getUserName();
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

    /**
     * Counts parsed records, not rows: three records give 3, while buildRows produces 30 rows for
     * them.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if(items != null) {
            itemCount = items.size();
        }
        return itemCount;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            items.clear();
            // Reads the array stored under the key "[]". If the key is absent, the JSONException
            // goes to the catch, which only logs, so the listener gets no callback.
            JSONArray array = response.getJSONArray("[]");

            listType = new TypeToken<List<ExerciseRecord>>(){}.getType();
            // items is replaced by the list Gson builds; the clear above only empties the previous
            // list object.
            items = gson.fromJson(array.toString(), listType);

            listener.onItems(buildRows(items));
        }
        catch(Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    // Every record takes ten rows: one title row with its date, then nine exercise rows
    private ArrayList<ListItem> buildRows(ArrayList<ExerciseRecord> items) {
        // pos counts exercise rows inside the current record (0 to 8), wod counts title rows
        // emitted so far, and pos_ex holds the index of the latest title row.
        int pos = 0, wod = 0, pos_ex = 0;
        rows.clear();
        try {
            // Two records give 20 iterations: i=0 and i=10 emit titles, while i=1..9 and i=11..19
            // emit exercise rows.
            for (int i = 0; i < items.size() * 10; i++) {
                if (i % 10 == 0 && i >= 0) {
                    ExerciseRecord exe;
                    if(wod == 0){
                        exe = items.get(wod);
                    }else {
                        exe = items.get(wod);
                    }
                    SelectableListItem selectableExercisesItem = new SelectableListItem(i);
                    java.util.Date fecha = AppUtils.parseIsoUtc(exe.getDate());
                    String fechaFormateada = AppUtils.formatDateSlashYmd(fecha);
                    selectableExercisesItem.setTitle(fechaFormateada);

                    rows.add(selectableExercisesItem);

                    //Setteo la posición del último title
                    pos_ex = i;
                    wod++;
                    pos = 0;
                } else {
                    ExerciseRecord exe;
                    if(wod == 0){
                        exe = items.get(wod);
                    }else {
                        // After a title, wod is one past the current record, so wod-1 selects it;
                        // for example, rows 11 to 19 read items.get(1).
                        exe = items.get(wod-1);
                    }
                    SimpleListItem exercisesItem;
                    // Both branches give the index of the record's title row: 0 for the first
                    // record, and pos_ex (10, 20, ...) for the others.
                    if(wod == 1 ) {
                       exercisesItem = new SimpleListItem(0);
                    }else {
                        exercisesItem = new SimpleListItem(pos_ex);
                    }

                    // pos picks the exercise/result pair, from exercise1 at pos 0 to exercise9 at
                    // pos 8, joined as exercise-result.
                    if (pos == 0) {
                        exercisesItem.setTitle(exe.getExercise1()+"-"+exe.getResult1());

                    } else if (pos == 1) {
                        exercisesItem.setTitle(exe.getExercise2()+"-"+exe.getResult2());

                    } else if (pos == 2) {
                        exercisesItem.setTitle(exe.getExercise3()+"-"+exe.getResult3());

                    } else if (pos == 3) {
                        exercisesItem.setTitle(exe.getExercise4()+"-"+exe.getResult4());

                    } else if (pos == 4) {
                        exercisesItem.setTitle(exe.getExercise5()+"-"+exe.getResult5());

                    } else if (pos == 5) {
                        exercisesItem.setTitle(exe.getExercise6()+"-"+exe.getResult6());

                    } else if (pos == 6) {
                        exercisesItem.setTitle(exe.getExercise7()+"-"+exe.getResult7());

                    } else if (pos == 7) {
                        exercisesItem.setTitle(exe.getExercise8()+"-"+exe.getResult8());

                    } else if (pos == 8) {
                        exercisesItem.setTitle(exe.getExercise9()+"-"+exe.getResult9());
                    }

                    rows.add(exercisesItem);

                    pos++;
                }
            }
        }catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            // The listener gets the txt_sin_internet text, yet the partly built rows are still
            // returned and onResponse passes them to onItems.
            listener.onError((ClassApplication.getAppContext().getResources().getString(R.string.txt_sin_internet)));
        }
        // rows is cleared first, so every response replaces the rows of earlier calls.
        return rows;
    }

    @Override
    public void onError() {
        listener.onError((ClassApplication.getAppContext().getResources().getString(R.string.txt_sin_internet)));
    }
}
