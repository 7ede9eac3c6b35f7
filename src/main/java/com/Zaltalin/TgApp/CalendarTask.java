/*
 * Holds one calendar task's start time, duration, labels, colour and raw date text, built directly
 * or through the nested Builder. Besides plain accessors it pads the hour and minute to two
 * digits. It derives formatted start and end times by parsing the date text with AppUtils and
 * adding the duration in minutes.
 */
package com.Zaltalin.TgApp;

import java.util.Date;

public class CalendarTask {
    private String title;
    private String memberName;
    private String trainerName;
    private String color;
    /**
     * Raw date-time text; getFormattedDate and getFormattedEndDate parse it with
     * AppUtils.parseDateTime.
     */
    private String date;
    /**
     * Set apart from date: the padded getters read hour and minute, the formatted getters read
     * date.
     */
    private int hour;
    private int minute;
    /**
     * Length in minutes, returned by getDuration and added to the parsed date for the end time.
     */
    private int durationMinutes;

    public CalendarTask(int hour, int minute, int durationMinutes, String title, String memberName, String trainerName, String color, String date) {
        this.hour = hour;
        this.minute = minute;
        this.durationMinutes = durationMinutes;
        this.title = title;
        this.memberName = memberName;
        this.trainerName = trainerName;
        this.color = color;
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public int getDuration() {
        return durationMinutes;
    }

    public void setDuration(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Pads only single digits: 7 gives "07", while 12 stays "12".
     */
    public String getHourPadded() {
        String str = String.valueOf(hour);
        if (hour < 10) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Same rule as the hour: 5 gives "05", 30 stays "30".
     */
    public String getMinutePadded() {
        String str = String.valueOf(minute);
        if (minute < 10) {
            str = "0" + str;
        }
        return str;
    }

    public String getFormattedDate(){
        Date dateParsed = AppUtils.parseDateTime(this.date);
        return AppUtils.formatTime(dateParsed);
    }

    /**
     * End time is the parsed start plus durationMinutes; e.g. a 10:15 start with 50 minutes gives
     * 11:05, in the format AppUtils.formatTime produces.
     */
    public String getFormattedEndDate(){
        Date dateParsed = AppUtils.parseDateTime(this.date);
        Date sessionEndDate = AppUtils.addMinutes(this.durationMinutes, dateParsed);
        return AppUtils.formatTime(sessionEndDate);
    }

    /**
     * Fields left unset stay 0 for numbers and null for text; build passes them in constructor
     * order.
     */
    public static final class Builder {
        private String title;
        private String memberName;
        private String trainerName;
        private String color;
        private String date;
        private int hour;
        private int minute;
        private int durationMinutes;

        public Builder() {
        }

        public Builder withHour(int val) {
            hour = val;
            return this;
        }

        public Builder withMinute(int val) {
            minute = val;
            return this;
        }

        public Builder withDuration(int val) {
            durationMinutes = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withMemberName(String val) {
            memberName = val;
            return this;
        }

        public Builder withTrainerName(String val) {
            trainerName = val;
            return this;
        }

        public Builder withColor(String val) {
            color = val;
            return this;
        }

        public Builder withDate(String val) {
            date = val;
            return this;
        }

        /**
         * Each call creates a new CalendarTask, so one builder can produce several tasks.
         */
        public CalendarTask build() {
            return new CalendarTask(hour, minute, durationMinutes, title, memberName, trainerName, color, date);
        }
    }

}
