/*
 * Holds one exercise result as twenty-four mutable fields, all set together by the constructor,
 * each with a plain getter and setter. The first six fields describe the record itself. The
 * eighteen fields from imageUrl through order double as nine exercise/result pairs, read through
 * getExercise1..9 and getResult1..9. So a setter such as setCalories also changes getResult1, and
 * setLabel changes getExercise9.
 */
package com.Zaltalin.TgApp;

public class ExerciseRecord {
    private String name;
    private String subtitle;
    private String date;
    private String time;
    private int duration;
    private String place;
    /**
     * Also returned by getExercise1 as the first exercise name.
     */
    private String imageUrl;
    /**
     * Also returned by getResult1 as the first result.
     */
    private int calories;
    private String notes;
    private int sets;
    private String reps;
    private int weight;
    private String unit;
    private int restSeconds;
    private String tempo;
    private int distance;
    private String pace;
    private int heartRate;
    private String zone;
    private int steps;
    private String device;
    private int points;
    private String label;
    private int order;

    /**
     * Arguments are taken in field order, so arguments 7 to 24 fill the nine pairs in turn. For
     * example, argument 7 becomes getExercise1 and argument 8 becomes getResult1, while argument
     * 23 becomes getExercise9 and argument 24 becomes getResult9.
     */
    public ExerciseRecord(String name, String subtitle, String date, String time, int duration, String place, String imageUrl, int calories,
                          String notes, int sets, String reps, int weight, String unit, int restSeconds, String tempo,
                          int distance, String pace, int heartRate, String zone, int steps, String device,
                          int points, String label, int order) {
        this.name = name;
        this.subtitle = subtitle;
        this.date = date;
        this.time = time;
        this.duration = duration;
        this.place = place;
        this.imageUrl = imageUrl;
        this.calories = calories;
        this.notes = notes;
        this.sets = sets;
        this.reps = reps;
        this.weight = weight;
        this.unit = unit;
        this.restSeconds = restSeconds;
        this.tempo = tempo;
        this.distance = distance;
        this.pace = pace;
        this.heartRate = heartRate;
        this.zone = zone;
        this.steps = steps;
        this.device = device;
        this.points = points;
        this.label = label;
        this.order = order;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSubtitle() { return subtitle; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }

    public String getPlace() { return place; }

    public void setPlace(String place) { this.place = place; }

    public String getImageUrl() { return imageUrl; }

    /**
     * Changing the image URL also changes getExercise1.
     */
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public int getCalories() { return calories; }

    public void setCalories(int calories) { this.calories = calories; }

    public String getNotes() { return notes; }

    public void setNotes(String notes) { this.notes = notes; }

    public int getSets() { return sets; }

    public void setSets(int sets) { this.sets = sets; }

    public String getReps() { return reps; }

    public void setReps(String reps) { this.reps = reps; }

    public int getWeight() { return weight; }

    public void setWeight(int weight) { this.weight = weight; }

    public String getUnit() { return unit; }

    public void setUnit(String unit) { this.unit = unit; }

    public int getRestSeconds() { return restSeconds; }

    public void setRestSeconds(int restSeconds) { this.restSeconds = restSeconds; }

    public String getTempo() { return tempo; }

    public void setTempo(String tempo) { this.tempo = tempo; }

    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }

    public String getPace() { return pace; }

    public void setPace(String pace) { this.pace = pace; }

    public int getHeartRate() { return heartRate; }

    public void setHeartRate(int heartRate) { this.heartRate = heartRate; }

    public String getZone() { return zone; }

    public void setZone(String zone) { this.zone = zone; }

    public int getSteps() { return steps; }

    public void setSteps(int steps) { this.steps = steps; }

    public String getDevice() { return device; }

    public void setDevice(String device) { this.device = device; }

    public int getPoints() { return points; }

    public void setPoints(int points) { this.points = points; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public int getOrder() { return order; }

    public void setOrder(int order) { this.order = order; }

    // A FitQuest record holds nine exercise/result pairs, stored in these field pairs in order
    public String getExercise1() { return imageUrl; }
    /**
     * Calories and result 1 share one field, so setCalories(300) makes getResult1 return 300.
     */
    public int getResult1() { return calories; }
    /**
     * Pair 2 reads notes as its exercise and sets as its result.
     */
    public String getExercise2() { return notes; }
    public int getResult2() { return sets; }
    /**
     * Pair 3 reads reps as its exercise and weight as its result.
     */
    public String getExercise3() { return reps; }
    public int getResult3() { return weight; }
    /**
     * Pair 4 reads unit as its exercise and restSeconds as its result.
     */
    public String getExercise4() { return unit; }
    public int getResult4() { return restSeconds; }
    /**
     * Pair 5 reads tempo as its exercise and distance as its result.
     */
    public String getExercise5() { return tempo; }
    public int getResult5() { return distance; }
    /**
     * Pair 6 reads pace as its exercise and heartRate as its result.
     */
    public String getExercise6() { return pace; }
    public int getResult6() { return heartRate; }
    /**
     * Pair 7 reads zone as its exercise and steps as its result.
     */
    public String getExercise7() { return zone; }
    public int getResult7() { return steps; }
    /**
     * Pair 8 reads device as its exercise and points as its result.
     */
    public String getExercise8() { return device; }
    public int getResult8() { return points; }
    public String getExercise9() { return label; }
    /**
     * Result 9 shares the order field, so getOrder and getResult9 return the same value.
     */
    public int getResult9() { return order; }
}
