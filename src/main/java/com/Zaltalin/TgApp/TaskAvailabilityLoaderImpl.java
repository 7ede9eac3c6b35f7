/*
 * Fetches bookable slots, books a slot and loads an existing booking through three request
 * objects, with this class as the callback for all of them. An availability response is flattened
 * into one AvailableTimes per offered time, a booked slot becomes SendCalendarData for the view,
 * and a loaded booking becomes a one-element slot list. The class keeps state between calls:
 * bookAvailability stores the slot and task that onTaskScheduled reads, and loadSchedule stores
 * the task whose duration onScheduleTaskLoaded uses. Each response therefore expects its request
 * method to have run first.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Data.TaskAvailability;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskAvailabilityLoaderImpl
        implements TaskAvailabilityLoader, ScheduleTaskCallback, GetScheduleTaskCallback,
        TaskAvailabilityCallback
{
    private TaskAvailabilityApi dataSource;
    private ScheduleTaskApi bookingSubmitter;
    private GetScheduleTaskApi scheduleRequester;
    private CancelTaskBookingApi timeFormatter;
    private TaskAvailabilityView view;
    private Gson gson;
    /**
     * Set by each loadAvailability call and passed to the view as isAppend with the next
     * availability result.
     */
    private boolean appendResults;
    private ArrayList<TaskAvailability> availabilities;
    /**
     * One list instance is reused for every result and handed to the view directly, so each new
     * response clears and refills the list the view received.
     */
    private ArrayList<AvailableTimes> availableTimes;
    private Task selectedTask;
    private AvailableTimes selectedTimes;
    private ScheduleTask scheduleTask;
    private String[] timeParts;


    public TaskAvailabilityLoaderImpl(TaskAvailabilityView view)
    {
        this.view = view;
        dataSource = new GetTaskAvailabilityRequest();
        bookingSubmitter = new ScheduleTaskRequest();
        scheduleRequester = new GetScheduleTaskRequest();
        timeFormatter = new CancelTaskBookingRequest();
        gson = new Gson();
        availabilities = new ArrayList<>();
        availableTimes = new ArrayList<>();
    }

    /**
     * The showLoader argument is stored as the append flag; no loader is shown here.
     */
    @Override
    public void loadAvailability(int taskId, String startTime, boolean showLoader)
    {
        appendResults = showLoader;

        if (dataSource != null)
        {
            dataSource.fetchTaskAvailability(this, taskId, startTime);
        }
    }

    @Override
    public void cancelRequests()
    {
        if (dataSource != null)
        {
            dataSource.cancelPendingRequests();
        }
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        try
        {
            // Cleared first so a response replaces, rather than extends, the previous parse.
            availabilities.clear();

            // The slot array sits under the key "[]" of the response object; a missing key throws
            // JSONException, which is logged, and the view is not notified.
            JSONArray results = response.getJSONArray("[]");

            for (int i = 0; i < results.length(); i++)
            {
                JSONObject item = (JSONObject) results.get(i);
                TaskAvailability availability = gson.fromJson(item.toString(), TaskAvailability.class);
                availabilities.add(availability);
            }

            availableTimes.clear();

            for (int i = 0; i < availabilities.size(); i++)
            {
                TaskAvailability taskAvailabilities = availabilities.get(i);

                // Produces one slot per entry in getAvailableTimes, so availabilities offering 3
                // and 2 times yield 5 slots.
                for (int j = 0; j < taskAvailabilities.getAvailableTimes().length; j++)
                {
                    // Only the first room is kept; when there are no rooms, the slot carries a
                    // null room.
                    if (taskAvailabilities.getRooms().size() != 0)
                    {
                        AvailableTimes availableTimes1 = new AvailableTimes(
                                taskAvailabilities.getDuration(), taskAvailabilities.getAvailableTimes()[j],
                                taskAvailabilities.getStaff().getId(), taskAvailabilities.getStaff().getName(),
                                taskAvailabilities.getStaff().getLastName(), taskAvailabilities.getRooms().get(0),
                                taskAvailabilities.getDate());
                        availableTimes.add(availableTimes1);
                    }
                    else
                    {
                        AvailableTimes availableTimes1 = new AvailableTimes(
                                taskAvailabilities.getDuration(), taskAvailabilities.getAvailableTimes()[j],
                                taskAvailabilities.getStaff().getId(), taskAvailabilities.getStaff().getName(),
                                taskAvailabilities.getStaff().getLastName(), null, taskAvailabilities.getDate());
                        availableTimes.add(availableTimes1);
                    }
                }
            }

            if (view != null)
            {
                view.showAvailableTimes(availableTimes, appendResults);
            }
        }
        catch (JSONException ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * On a failed fetch the view only stops its loading indicator; no error message is passed.
     */
    @Override
    public void onFailure()
    {
        if (view != null)
        {
            view.onLoadingFinished();
        }
    }

    /**
     * The slot and task are kept so that onTaskScheduled can read them when the booking succeeds.
     */
    @Override
    public void bookAvailability(AvailableTimes slot, Task task)
    {
        selectedTimes = slot;
        selectedTask = task;

        if (bookingSubmitter != null)
        {
            bookingSubmitter.scheduleTask(this, selectedTimes.getHour(), slot, task);
        }
    }

    @Override
    public void cancelBookingRequest()
    {
        if (bookingSubmitter != null)
        {
            bookingSubmitter.cancelPendingRequests();
        }
    }

    /**
     * The task is stored before fetching because onScheduleTaskLoaded takes the duration from it.
     */
    @Override
    public void loadSchedule(Task task)
    {
        if (scheduleRequester != null)
        {
            selectedTask = task;
            scheduleRequester.fetchScheduleTask(this, task);
        }
    }

    @Override
    public void cancelScheduleRequest()
    {
        if (scheduleRequester != null)
        {
            scheduleRequester.cancelPendingRequests();
        }
    }

    /**
     * Returns null until onScheduleTaskLoaded has parsed a booking.
     */
    @Override
    public ScheduleTask getScheduleTask()
    {
        if (scheduleTask != null)
        {
            return scheduleTask;
        }

        return null;
    }

    /**
     * The response body is not read; the event is built from the stored slot and task.
     */
    @Override
    public void onTaskScheduled(JSONObject response)
    {
        if (view != null)
        {
            try
            {
                SendCalendarData calendarData = new SendCalendarData();

                calendarData.setTitle(selectedTask.getName().toUpperCase());

                // The slot's ISO date-time is parsed and formatted by formatDateInDefaultZone, and
                // the text is split on "/" with its first three pieces read as day, month and
                // year.
                String currentDate = AppUtils.formatDateInDefaultZone(AppUtils.parseIsoDateTime(selectedTimes.getHour()));

                String[] dateParts = new String[4];
                StringTokenizer tokenizer = new StringTokenizer(currentDate, "/");

                dateParts[0] = tokenizer.nextToken();
                dateParts[1] = tokenizer.nextToken();
                dateParts[2] = tokenizer.nextToken();

                calendarData.setDay(Integer.parseInt(dateParts[0]));
                calendarData.setMonth(Integer.parseInt(dateParts[1]));
                calendarData.setYear(Integer.parseInt(dateParts[2]));


                // The start time is converted separately with convertDateFormatUtc and split on
                // ":" into hour and minute, so the date and the start time are derived
                // independently.
                String hourInit = AppUtils.convertDateFormatUtc(selectedTimes.getHour(), AppUtils.isoDateTimeFormat, AppUtils.timeFormat);
                String[] hourParts = new String[4];
                StringTokenizer tokenizer1 = new StringTokenizer(hourInit, ":");

                hourParts[0] = tokenizer1.nextToken();
                hourParts[1] = tokenizer1.nextToken();

                calendarData.setHourInit(Integer.parseInt(hourParts[0]));
                calendarData.setMinuteInit(Integer.parseInt(hourParts[1]));


                // The Calendar holds today's date with the start hour and minute and zeroed
                // seconds; only the end hour and minute are read back, so the date part of this
                // calculation is not used.
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourParts[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(hourParts[1]));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Date hourInitParsed = calendar.getTime();
                // The end time is whatever Date addMinutes returns for the slot duration and this
                // start.
                Date fineHour = AppUtils.addMinutes(selectedTimes.getDuration(), hourInitParsed);

                Calendar endCalendar = Calendar.getInstance();

                endCalendar.setTime(fineHour);
                int hours = endCalendar.get(Calendar.HOUR_OF_DAY);

                calendarData.setHourEnd(hours);

                int minutes = endCalendar.get(Calendar.MINUTE);

                calendarData.setMinuteEnd(minutes);

                view.showCalendarEvent(calendarData);
            }
            catch (Exception ex)
            {
                // Any parse or format failure is logged, and no calendar event reaches the view.
                Log.e("tg-android", "Generic exception", ex);
            }
        }
    }

    @Override
    public void onScheduleTaskError(String code, String message)
    {
        if (view != null)
        {
            view.showError(code, message);
        }
    }

    /**
     * Replaces the slot list with a single entry for the existing booking. The booking date-time
     * serves as both the time and the date, the duration comes from the stored task, and the view
     * receives the list with isAppend false.
     */
    @Override
    public void onScheduleTaskLoaded(JSONObject response)
    {
        // Kept for getScheduleTask, which bookTimeSlot uses for tasks that are already booked.
        scheduleTask = gson.fromJson(response.toString(), ScheduleTask.class);
        availableTimes.clear();

        AvailableTimes availableTimes1 = new AvailableTimes(selectedTask.getDuration(), scheduleTask.getDateTime(),
                                                            scheduleTask.getStaff().getId(), scheduleTask.getStaff().getName(),
                                                            scheduleTask.getStaff().getLastName(), null, scheduleTask.getDateTime());
        availableTimes.add(availableTimes1);

        if (view != null)
        {
            view.showAvailableTimes(availableTimes, false);
        }
    }

    @Override
    public void onScheduleTaskLoadError(String code, String message)
    {
        if (view != null)
        {
            view.showError(code, message);
        }
    }
}
