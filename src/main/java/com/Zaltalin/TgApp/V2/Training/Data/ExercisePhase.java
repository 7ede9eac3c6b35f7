/*
 * Holds one exercise entry of a training plan as a flat, mutable set of numbers, strings and
 * flags, with a getter and setter for each field. Instances come from three places: the
 * no-argument constructor fills every field with an empty default, the all-argument constructor
 * copies given values, and the JSON constructor reads one key per field and takes the list
 * position from its caller. The Parcelable part lets Android pass instances between components:
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order. The
 * RequestStatus part always reports no pending request.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.Zaltalin.TgApp.RequestStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both interfaces are implemented here: Parcelable through writeToParcel, describeContents and
 * CREATOR, and RequestStatus through isRequestPending. No field is final, so any holder of an
 * instance can change it through the setters.
 */
public class ExercisePhase implements Parcelable , RequestStatus{


    /**
     * weight and weightKg are read from separate JSON keys and stored side by side, and no code
     * here converts one into the other, so each must be set on its own.
     */
    private int weight;
    private int weightKg;
    /**
     * This numeric duration is independent of timeDurationFormat. Nothing in this class keeps the
     * number and its text form in step, so a setter call on one leaves the other unchanged.
     */
    private int timeDuration;
    /**
     * Pairs with timeRestFormat in the same loose way: both come from their own JSON keys and
     * neither is derived from the other.
     */
    private int timeRestSeconds;
    private String exercise;
    private String scaleBorg;
    private int idExecutionExercise;
    private String colorExecution;
    private String observations;
    private String execution;
    private String timeRestFormat;
    /**
     * The numeric idScaleBorg and the text scaleBorg are filled from different keys and are not
     * checked against each other.
     */
    private int idScaleBorg;
    private int distance;
    private String urlExerciseVideo;
    private String groupMuscle;
    private int caloriesConsumption;
    private int order;
    private int idWorkoutHeader;
    private int circuitLaps;
    private int numberSerie;
    private int idPartWorkout;
    private String rhythm;
    private String exerciseDescription;
    private int idTypeWorkout;
    private String groupMuscleSet;
    private String urlExercise;
    /**
     * Stored as a boolean but written to a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isCompleted;

    private int platform;
    /**
     * Kept as a String, not an int, and read with getString. The org.json getString coerces a JSON
     * number to its text, so a numeric value such as 12 becomes "12".
     */
    private String numberRepetition;
    private int idGroupMuscle;
    private String timeDurationFormat;
    private int numberWeek;
    /**
     * Although named as an id, this is a String and is read with getString. Code that compares it
     * to the int ids must convert it first.
     */
    private String idExerciseDetail;
    private int frecuencyObjetive;
    private int idExercise;
    private boolean isCircuit;
    private int numberDay;
    private int idActivity;
    private String roomMachineInfo;
    private int idGroupMuscleSet;
    private String typeWorkout;
    /**
     * Never read from JSON: the JSON constructor sets it to false. Only the setter, the
     * all-argument constructor and the Parcel path give it another value.
     */
    private boolean isSelect;
    /**
     * Supplied by the caller of the JSON constructor rather than read from the JSON, so it
     * reflects where the item sits in the caller's list.
     */
    private int position;
    private String weightTestStrength;
    private int heartRate;
    private int idSport;
    /**
     * These three values are doubles and travel through the Parcel with writeDouble and
     * readDouble. All other numeric fields are ints.
     */
    private double maxSpeed;
    private double averageSpeed;
    private double distanceClimbed;
    private int mets;
    private int vatios;
    private int caloriesPerHour;

    /**
     * Every String starts as "", every number as 0 and every flag as false. Strings from an
     * instance built here are therefore non-null until a setter stores null.
     */
    public ExercisePhase(){
        weight = 0;
        weightKg = 0;
        timeDuration = 0;
        timeRestSeconds = 0;
        exercise = "";
        scaleBorg = "";
        idExecutionExercise = 0;
        colorExecution ="";
        observations = "";
        execution = "";
        timeRestFormat = "";
        idScaleBorg = 0;
        distance = 0;
        urlExerciseVideo = "";
        groupMuscle = "";
        caloriesConsumption = 0;
        order = 0;
        idWorkoutHeader = 0;
        circuitLaps = 0;
        numberSerie = 0;
        idPartWorkout = 0;
        rhythm = "";
        exerciseDescription = "";
        idTypeWorkout = 0;
        groupMuscleSet = "";
        urlExercise = "";
        isCompleted = false;
        platform = 0;
        numberRepetition = "";
        idGroupMuscle = 0;
        timeDurationFormat = "";
        numberWeek = 0;
        idExerciseDetail = "";
        frecuencyObjetive = 0;
        idExercise = 0;
        isCircuit = false;
        numberDay = 0;
        idActivity = 0;
        roomMachineInfo = "";
        idGroupMuscleSet = 0;
        typeWorkout = "";
        position = 0;
        isSelect = false;
        weightTestStrength = "";
        heartRate = 0;
        idSport = 0;
        maxSpeed = 0;
        averageSpeed = 0;
        distanceClimbed = 0;
        mets = 0;
        vatios = 0;
        caloriesPerHour = 0;
    }


    /**
     * Copies each argument unchanged, with no range or null checks. The parameter order follows
     * the field order except near the end, where position comes before isSelect, so positional
     * callers must match this signature and not the field list.
     */
    public ExercisePhase(int weight, int weightKg, int timeDuration,
                         int timeRestSeconds, String exercise, String scaleBorg,
                         int idExecutionExercise, String colorExecution, String observations,
                         String execution, String timeRestFormat, int idScaleBorg,
                         int distance, String urlExerciseVideo, String groupMuscle,
                         int caloriesConsumption, int order, int idWorkoutHeader,
                         int circuitLaps, int numberSerie, int idPartWorkout,
                         String rhythm, String exerciseDescription, int idTypeWorkout,
                         String groupMuscleSet, String urlExercise, boolean isCompleted,
                         int platform, String numberRepetition, int idGroupMuscle,
                         String timeDurationFormat, int numberWeek, String idExerciseDetail,
                         int frecuencyObjetive, int idExercise, boolean isCircuit,
                         int numberDay, int idActivity, String roomMachineInfo,
                         int idGroupMuscleSet, String typeWorkout, int position,
                         boolean isSelect, String weightTestStrength, int heartRate,
                         int idSport, double maxSpeed, double averageSpeed,
                         double distanceClimbed, int mets, int vatios, int caloriesPerHour) {
        this.weight = weight;
        this.weightKg = weightKg;
        this.timeDuration = timeDuration;
        this.timeRestSeconds = timeRestSeconds;
        this.exercise = exercise;
        this.scaleBorg = scaleBorg;
        this.idExecutionExercise = idExecutionExercise;
        this.colorExecution = colorExecution;
        this.observations = observations;
        this.execution = execution;
        this.timeRestFormat = timeRestFormat;
        this.idScaleBorg = idScaleBorg;
        this.distance = distance;
        this.urlExerciseVideo = urlExerciseVideo;
        this.groupMuscle = groupMuscle;
        this.caloriesConsumption = caloriesConsumption;
        this.order = order;
        this.idWorkoutHeader = idWorkoutHeader;
        this.circuitLaps = circuitLaps;
        this.numberSerie = numberSerie;
        this.idPartWorkout = idPartWorkout;
        this.rhythm = rhythm;
        this.exerciseDescription = exerciseDescription;
        this.idTypeWorkout = idTypeWorkout;
        this.groupMuscleSet = groupMuscleSet;
        this.urlExercise = urlExercise;
        this.isCompleted = isCompleted;
        this.platform = platform;
        this.numberRepetition = numberRepetition;
        this.idGroupMuscle = idGroupMuscle;
        this.timeDurationFormat = timeDurationFormat;
        this.numberWeek = numberWeek;
        this.idExerciseDetail = idExerciseDetail;
        this.frecuencyObjetive = frecuencyObjetive;
        this.idExercise = idExercise;
        this.isCircuit = isCircuit;
        this.numberDay = numberDay;
        this.idActivity = idActivity;
        this.roomMachineInfo = roomMachineInfo;
        this.idGroupMuscleSet = idGroupMuscleSet;
        this.typeWorkout = typeWorkout;
        this.position = position;
        this.isSelect = isSelect;
        this.weightTestStrength = weightTestStrength;
        this.heartRate = heartRate;
        this.idSport = idSport;
        this.maxSpeed = maxSpeed;
        this.averageSpeed = averageSpeed;
        this.distanceClimbed = distanceClimbed;
        this.mets = mets;
        this.vatios = vatios;
        this.caloriesPerHour = caloriesPerHour;
    }

    /**
     * Reads the keys one by one in the order written. The first missing key or unconvertible value
     * throws, and every later field keeps its Java default: 0, false or null, not the "" used by
     * the no-argument constructor. For example, if "scaleBorg" is absent, weight through exercise
     * are filled, scaleBorg and all later strings stay null, and position stays 0. The constructor
     * does not rethrow, so the caller always gets an instance.
     */
    public ExercisePhase(JSONObject jsonObject, int position) {

        try {

            this.weight = jsonObject.getInt("weight");
            this.weightKg = jsonObject.getInt("weightKg");
            this.timeDuration = jsonObject.getInt("timeDuration");
            this.timeRestSeconds = jsonObject.getInt("timeRestSeconds");
            this.exercise = jsonObject.getString("exercise");
            this.scaleBorg = jsonObject.getString("scaleBorg");
            this.idExecutionExercise = jsonObject.getInt("idExecutionExercise");
            this.colorExecution = jsonObject.getString("colorExecution");
            this.observations = jsonObject.getString("observations");
            this.execution = jsonObject.getString("execution");
            this.timeRestFormat = jsonObject.getString("timeRestFormat");
            this.idScaleBorg = jsonObject.getInt("idScaleBorg");
            this.distance = jsonObject.getInt("distance");
            this.urlExerciseVideo = jsonObject.getString("urlExerciseVideo");
            this.groupMuscle = jsonObject.getString("groupMuscle");
            this.caloriesConsumption = jsonObject.getInt("caloriesConsumption");
            this.order = jsonObject.getInt("order");
            this.idWorkoutHeader = jsonObject.getInt("idWorkoutHeader");
            this.circuitLaps = jsonObject.getInt("circuitLaps");
            this.numberSerie = jsonObject.getInt("numberSerie");
            this.idPartWorkout = jsonObject.getInt("idPartWorkout");
            this.rhythm = jsonObject.getString("rhythm");
            this.exerciseDescription = jsonObject.getString("exerciseDescription");
            this.idTypeWorkout = jsonObject.getInt("idTypeWorkout");
            this.groupMuscleSet = jsonObject.getString("groupMuscleSet");
            this.urlExercise = jsonObject.getString("urlExercise");
            this.isCompleted = jsonObject.getBoolean("isCompleted");
            this.platform = jsonObject.getInt("platform");
            this.numberRepetition = jsonObject.getString("numberRepetition");
            this.idGroupMuscle = jsonObject.getInt("idGroupMuscle");
            this.timeDurationFormat = jsonObject.getString("timeDurationFormat");
            this.numberWeek = jsonObject.getInt("numberWeek");
            this.idExerciseDetail = jsonObject.getString("idExerciseDetail");
            this.frecuencyObjetive = jsonObject.getInt("frecuencyObjetive");
            this.idExercise = jsonObject.getInt("idExercise");
            this.isCircuit = jsonObject.getBoolean("isCircuit");
            this.numberDay = jsonObject.getInt("numberDay");
            this.idActivity = jsonObject.getInt("idActivity");
            this.roomMachineInfo = jsonObject.getString("roomMachineInfo");
            this.idGroupMuscleSet = jsonObject.getInt("idGroupMuscleSet");
            this.typeWorkout = jsonObject.getString("typeWorkout");
            // Taken from the argument and set only when every read above has succeeded. An earlier
            // failure leaves position at 0 even though the caller passed a value.
            this.position = position;
            // Any selection state from a previous instance is discarded. Items built from JSON
            // always start unselected.
            this.isSelect = false;
            this.weightTestStrength = jsonObject.getString("weightTestStrength");
            this.heartRate = jsonObject.getInt("heartRate");
            this.idSport = jsonObject.getInt("idSport");
            this.maxSpeed = jsonObject.getDouble("maxSpeed");
            this.averageSpeed = jsonObject.getDouble("averageSpeed");
            this.distanceClimbed = jsonObject.getDouble("distanceClimbed");
            this.mets = jsonObject.getInt("mets");
            this.vatios = jsonObject.getInt("vatios");
            this.caloriesPerHour = jsonObject.getInt("caloriesPerHour");

        } catch (JSONException e) {
            // The error is only logged, so a partly filled object reaches the caller with no
            // signal besides this log entry.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            // Catches anything else thrown during the reads, for example a NullPointerException
            // when jsonObject is null. Every field then keeps its Java default.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Rebuilds an instance from the exact sequence written by writeToParcel. Every read must match
     * the type and position of its write. Inserting or reordering a field on only one side shifts
     * every later value; for instance, a string read where an int was written corrupts everything
     * after it.
     */
    protected ExercisePhase(Parcel in) {

        weight = in.readInt();
        weightKg = in.readInt();
        timeDuration = in.readInt();
        timeRestSeconds = in.readInt();
        exercise = in.readString();
        scaleBorg = in.readString();
        idExecutionExercise = in.readInt();
        colorExecution = in.readString();
        observations = in.readString();
        execution = in.readString();
        timeRestFormat = in.readString();
        idScaleBorg = in.readInt();
        distance = in.readInt();
        urlExerciseVideo = in.readString();
        groupMuscle = in.readString();
        caloriesConsumption = in.readInt();
        order = in.readInt();
        idWorkoutHeader = in.readInt();
        circuitLaps = in.readInt();
        numberSerie = in.readInt();
        idPartWorkout = in.readInt();
        rhythm = in.readString();
        exerciseDescription = in.readString();
        idTypeWorkout = in.readInt();
        groupMuscleSet = in.readString();
        urlExercise = in.readString();
        // A boolean is restored from the byte written for it: any non-zero byte counts as true.
        isCompleted = in.readByte() != 0;
        platform = in.readInt();
        numberRepetition = in.readString();
        idGroupMuscle = in.readInt();
        timeDurationFormat = in.readString();
        numberWeek = in.readInt();
        idExerciseDetail = in.readString();
        frecuencyObjetive = in.readInt();
        idExercise = in.readInt();
        isCircuit = in.readByte() != 0;
        numberDay = in.readInt();
        idActivity = in.readInt();
        roomMachineInfo = in.readString();
        idGroupMuscleSet = in.readInt();
        typeWorkout = in.readString();
        // position and isSelect come back from the Parcel in that order, matching the writes.
        // Unlike the JSON path, the Parcel keeps both values.
        position = in.readInt();
        isSelect = in.readByte() !=0 ;
        weightTestStrength = in.readString();
        heartRate = in.readInt();
        idSport = in.readInt();
        maxSpeed = in.readDouble();
        averageSpeed = in.readDouble();
        distanceClimbed = in.readDouble();
        mets = in.readInt();
        vatios = in.readInt();
        caloriesPerHour = in.readInt();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. The flags argument is not
     * used, so writing in a return-value context behaves the same as any other write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weight);
        dest.writeInt(weightKg);
        dest.writeInt(timeDuration);
        dest.writeInt(timeRestSeconds);
        dest.writeString(exercise);
        dest.writeString(scaleBorg);
        dest.writeInt(idExecutionExercise);
        dest.writeString(colorExecution);
        dest.writeString(observations);
        dest.writeString(execution);
        dest.writeString(timeRestFormat);
        dest.writeInt(idScaleBorg);
        dest.writeInt(distance);
        dest.writeString(urlExerciseVideo);
        dest.writeString(groupMuscle);
        dest.writeInt(caloriesConsumption);
        dest.writeInt(order);
        dest.writeInt(idWorkoutHeader);
        dest.writeInt(circuitLaps);
        dest.writeInt(numberSerie);
        dest.writeInt(idPartWorkout);
        dest.writeString(rhythm);
        dest.writeString(exerciseDescription);
        dest.writeInt(idTypeWorkout);
        dest.writeString(groupMuscleSet);
        dest.writeString(urlExercise);
        // A boolean is encoded as one byte, 1 for true and 0 for false, because the byte is what
        // the reader compares with zero.
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeInt(platform);
        dest.writeString(numberRepetition);
        dest.writeInt(idGroupMuscle);
        dest.writeString(timeDurationFormat);
        dest.writeInt(numberWeek);
        dest.writeString(idExerciseDetail);
        dest.writeInt(frecuencyObjetive);
        dest.writeInt(idExercise);
        dest.writeByte((byte) (isCircuit ? 1 : 0));
        dest.writeInt(numberDay);
        dest.writeInt(idActivity);
        dest.writeString(roomMachineInfo);
        dest.writeInt(idGroupMuscleSet);
        dest.writeString(typeWorkout);
        // Written before isSelect to match the read order. This order differs from the
        // all-argument constructor's parameter order, which lists position first among the later
        // fields as well.
        dest.writeInt(position);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(weightTestStrength);
        dest.writeInt(heartRate);
        dest.writeInt(idSport);
        // The three speed and climb values use writeDouble, so they must be read with readDouble
        // in the same order, or the following ints shift.
        dest.writeDouble(maxSpeed);
        dest.writeDouble(averageSpeed);
        dest.writeDouble(distanceClimbed);
        dest.writeInt(mets);
        dest.writeInt(vatios);
        dest.writeInt(caloriesPerHour);
    }

    /**
     * Returns 0 because the written content holds only primitives and strings and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls for the
     * framework to fill.
     */
    public static final Creator<ExercisePhase> CREATOR = new Creator<ExercisePhase>() {
        @Override
        public ExercisePhase createFromParcel(Parcel in) {
            return new ExercisePhase(in);
        }

        @Override
        public ExercisePhase[] newArray(int size) {
            return new ExercisePhase[size];
        }
    };

    /**
     * A constant false: this object holds no request state of its own, so code that waits on
     * RequestStatus never waits on it.
     */
    @Override
    public boolean isRequestPending() {
        return false;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Stores the value as given, with no unit conversion and no update to weightKg.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    /**
     * Changes only the number. timeDurationFormat keeps its old text until it is set separately.
     */
    public void setTimeDuration(int timeDuration) {
        this.timeDuration = timeDuration;
    }

    public int getTimeRestSeconds() {
        return timeRestSeconds;
    }

    /**
     * Changes only the seconds value. timeRestFormat is not recomputed.
     */
    public void setTimeRestSeconds(int timeRestSeconds) {
        this.timeRestSeconds = timeRestSeconds;
    }

    public String getExercise() {
        return exercise;
    }

    /**
     * Accepts null, which replaces the "" default set by the no-argument constructor.
     */
    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public String getScaleBorg() {
        return scaleBorg;
    }

    public void setScaleBorg(String scaleBorg) {
        this.scaleBorg = scaleBorg;
    }

    public int getIdExecutionExercise() {
        return idExecutionExercise;
    }

    public void setIdExecutionExercise(int idExecutionExercise) {
        this.idExecutionExercise = idExecutionExercise;
    }

    public String getColorExecution() {
        return colorExecution;
    }

    public void setColorExecution(String colorExecution) {
        this.colorExecution = colorExecution;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getExecution() {
        return execution;
    }

    public void setExecution(String execution) {
        this.execution = execution;
    }

    public String getTimeRestFormat() {
        return timeRestFormat;
    }

    public void setTimeRestFormat(String timeRestFormat) {
        this.timeRestFormat = timeRestFormat;
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    /**
     * Updates the id without touching the scaleBorg text, so the two can disagree after this call.
     */
    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getUrlExerciseVideo() {
        return urlExerciseVideo;
    }

    public void setUrlExerciseVideo(String urlExerciseVideo) {
        this.urlExerciseVideo = urlExerciseVideo;
    }

    public String getGroupMuscle() {
        return groupMuscle;
    }

    public void setGroupMuscle(String groupMuscle) {
        this.groupMuscle = groupMuscle;
    }

    public int getCaloriesConsumption() {
        return caloriesConsumption;
    }

    public void setCaloriesConsumption(int caloriesConsumption) {
        this.caloriesConsumption = caloriesConsumption;
    }

    public int getOrder() {
        return order;
    }

    /**
     * order is a separate field from position. Setting one has no effect on the other.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public int getCircuitLaps() {
        return circuitLaps;
    }

    /**
     * Stored as given. Nothing here ties this value to isCircuit.
     */
    public void setCircuitLaps(int circuitLaps) {
        this.circuitLaps = circuitLaps;
    }

    public int getNumberSerie() {
        return numberSerie;
    }

    public void setNumberSerie(int numberSerie) {
        this.numberSerie = numberSerie;
    }

    public int getIdPartWorkout() {
        return idPartWorkout;
    }

    public void setIdPartWorkout(int idPartWorkout) {
        this.idPartWorkout = idPartWorkout;
    }

    public String getRhythm() {
        return rhythm;
    }

    public void setRhythm(String rhythm) {
        this.rhythm = rhythm;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public int getIdTypeWorkout() {
        return idTypeWorkout;
    }

    public void setIdTypeWorkout(int idTypeWorkout) {
        this.idTypeWorkout = idTypeWorkout;
    }

    public String getGroupMuscleSet() {
        return groupMuscleSet;
    }

    public void setGroupMuscleSet(String groupMuscleSet) {
        this.groupMuscleSet = groupMuscleSet;
    }

    public String getUrlExercise() {
        return urlExercise;
    }

    public void setUrlExercise(String urlExercise) {
        this.urlExercise = urlExercise;
    }

    /**
     * The boolean getters use the is-prefix form, so the field isSelect is read through isSelect()
     * and written through setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Selection changes only here, in the all-argument constructor or through a Parcel. The JSON
     * constructor always resets it to false.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getNumberRepetition() {
        return numberRepetition;
    }

    /**
     * Takes a String, so callers holding an int must convert it, and null is accepted.
     */
    public void setNumberRepetition(String numberRepetition) {
        this.numberRepetition = numberRepetition;
    }

    public int getIdGroupMuscle() {
        return idGroupMuscle;
    }

    public void setIdGroupMuscle(int idGroupMuscle) {
        this.idGroupMuscle = idGroupMuscle;
    }

    public String getTimeDurationFormat() {
        return timeDurationFormat;
    }

    public void setTimeDurationFormat(String timeDurationFormat) {
        this.timeDurationFormat = timeDurationFormat;
    }

    public int getNumberWeek() {
        return numberWeek;
    }

    public void setNumberWeek(int numberWeek) {
        this.numberWeek = numberWeek;
    }

    public String getIdExerciseDetail() {
        return idExerciseDetail;
    }

    /**
     * Stores the id as text, matching its JSON read with getString.
     */
    public void setIdExerciseDetail(String idExerciseDetail) {
        this.idExerciseDetail = idExerciseDetail;
    }

    public int getFrecuencyObjetive() {
        return frecuencyObjetive;
    }

    public void setFrecuencyObjetive(int frecuencyObjetive) {
        this.frecuencyObjetive = frecuencyObjetive;
    }

    public int getIdExercise() {
        return idExercise;
    }

    public void setIdExercise(int idExercise) {
        this.idExercise = idExercise;
    }

    public boolean isCircuit() {
        return isCircuit;
    }

    /**
     * Flips only the flag. circuitLaps keeps its own value.
     */
    public void setCircuit(boolean circuit) {
        isCircuit = circuit;
    }

    public int getNumberDay() {
        return numberDay;
    }

    public void setNumberDay(int numberDay) {
        this.numberDay = numberDay;
    }

    public int getIdActivity() {
        return idActivity;
    }

    public void setIdActivity(int idActivity) {
        this.idActivity = idActivity;
    }

    public String getRoomMachineInfo() {
        return roomMachineInfo;
    }

    public void setRoomMachineInfo(String roomMachineInfo) {
        this.roomMachineInfo = roomMachineInfo;
    }

    public int getIdGroupMuscleSet() {
        return idGroupMuscleSet;
    }

    public void setIdGroupMuscleSet(int idGroupMuscleSet) {
        this.idGroupMuscleSet = idGroupMuscleSet;
    }

    public String getTypeWorkout() {
        return typeWorkout;
    }

    public void setTypeWorkout(String typeWorkout) {
        this.typeWorkout = typeWorkout;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Overwrites the position given at construction, for example after the caller's list is
     * reordered.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * Stored as a boolean and carried through a Parcel as one byte.
     */
    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public String getWeightTestStrength() {
        return weightTestStrength;
    }

    public void setWeightTestStrength(String weightTestStrength) {
        this.weightTestStrength = weightTestStrength;
    }

    public int getHeartRate() {
        return heartRate;
    }

    /**
     * Stored as given, with no range check, so zero or negative values pass through unchanged.
     */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getIdSport() {
        return idSport;
    }

    public void setIdSport(int idSport) {
        this.idSport = idSport;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * maxSpeed, averageSpeed and distanceClimbed hold fractional values, unlike the int distance
     * field.
     */
    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public double getDistanceClimbed() {
        return distanceClimbed;
    }

    public void setDistanceClimbed(double distanceClimbed) {
        this.distanceClimbed = distanceClimbed;
    }

    public int getMets() {
        return mets;
    }

    /**
     * Stored as an int, so a fractional value must be rounded or cut by the caller.
     */
    public void setMets(int mets) {
        this.mets = mets;
    }

    public int getVatios() {
        return vatios;
    }

    public void setVatios(int vatios) {
        this.vatios = vatios;
    }

    /**
     * caloriesPerHour and caloriesConsumption are separate fields read from different keys.
     * Nothing here computes one from the other.
     */
    public int getCaloriesPerHour() {
        return caloriesPerHour;
    }

    /**
     * The last setter, like all the others, only assigns. Code that derives values from this
     * object must set every related field itself.
     */
    public void setCaloriesPerHour(int caloriesPerHour) {
        this.caloriesPerHour = caloriesPerHour;
    }
}
