/*
 * Parses a tasks reply. The result code sits in an inner "d" object, and when it is "0" a JSON
 * string under that object's own "d" key is parsed again to reach the "Tareas" array. Each array
 * row becomes a CalendarTask, with the trainer name optional and empty by default. getTasks sorts
 * the list by parsed date before returning it.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TasksResponse {

    private String result;
    private List<CalendarTask> tasks;

    public TasksResponse(JSONObject objRespuesta) {


        // On a parse error, result and tasks are left null and the exception is only logged.
        try {
            //de esta manera, leo correctamente el json de la respuesta:
            JSONObject json = objRespuesta.getJSONObject("d");

            result = json.getString("Result");
            // With any other code, tasks stays null.
            if (result.equals("0")) {
                // The nested payload arrives as a string, not an object, so it needs its own
                // JSONObject parse.
                String childObject = json.getString("d");
                JSONObject result = new JSONObject(childObject);
                JSONArray arrayJson = result.getJSONArray("Tareas");
                parseTasks(arrayJson);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            result = null;
            tasks = null;
        }
    }

    /**
     * Every key read here except NombreMonitor is required; one missing or wrongly typed value
     * throws, and the constructor's catch then sets tasks to null.
     */
    private void parseTasks(JSONArray arrayTasks) throws JSONException {
        tasks = new ArrayList<>();
        JSONObject rowItem;
        for (int i = 0; i < arrayTasks.length(); i++) {
            rowItem = arrayTasks.getJSONObject(i);
            String trainerName = "";
            if (rowItem.has("NombreMonitor")) {
                trainerName = rowItem.getString("NombreMonitor");
            }
            CalendarTask task = new CalendarTask.Builder()
                    .withHour(rowItem.getInt("h"))
                    .withMinute(rowItem.getInt("mm"))
                    .withDuration(rowItem.getInt("Duracion"))
                    .withTitle(rowItem.getString("Nombre"))
                    .withMemberName(rowItem.getString("Socio"))
                    .withTrainerName(trainerName)
                    .withColor(rowItem.getString("Color"))
                    .withDate(rowItem.getString("Fecha"))
                    .build();


            tasks.add(task);
        }
    }

    public String getResult(){
        return result;
    }

    public List<CalendarTask> getTasks(){
        // Sorts the stored list in place on each call, so the new order persists; equal dates keep
        // their order because Collections.sort is stable.
        Collections.sort(tasks, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareByDate((CalendarTask) o1, (CalendarTask) o2);
            }

            public int compareByDate(CalendarTask calendarTask, CalendarTask calendarTask2) {
                Date date = AppUtils.parseDateTime(calendarTask.getDate());
                Date date2 = AppUtils.parseDateTime(calendarTask2.getDate());
                // Compares full parsed date-times, so tasks on the same day are ordered by time.
                return date.compareTo(date2);
            }

        });
        return tasks;
    }
}
