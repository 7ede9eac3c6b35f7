/*
 * Drives the scale weighing screen by building an ordered list of display items (a header row, a
 * title row and one WeighingType per body metric) and passing it to the ScaleListener. The rows
 * come either from a stored Weighings record or from a fresh MeasureResult. showMeasure turns a
 * measurement into currentWeighings, converts weight and muscle to pounds when the device unit is
 * "LB", and rejects readings whose muscle or fat values are placeholders. showResult applies its
 * own unit-dependent checks and otherwise hands the record to WeighingUploader, whose outcome
 * comes back through onSuccess or onError. displayItems is one shared list: startMeasure clears it
 * and every builder appends to it, so the order of calls decides what is shown.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds one session's state: the last MeasureResult, the Weighings built from it, and the rows
 * shown by the view.
 */
public class WeighingPresenter
		implements ScaleContract, MeasureListener {

    private ScaleListener view;
    private ServiceClient client;
    private WeighingUploader uploader;
    private MeasureResult measureResult;
    private Weighings currentWeighings;

    /**
     * Mixed list of MeasurementValue and WeighingType rows; the view shows the rows in this order.
     */
    private ArrayList<Object> displayItems;
    private ArrayList<Weighings> weighingItems;
    private ArrayList<Model_ArrayAnalisis_WS> analysisItems;

    private Gson gson;
    private Type listType;

    /**
     * dateTimeFormat parses the scale's measure time, and dateFormat writes the day-first date
     * stored on the record and shown in the header.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Unit labels for the BMR row and for the percentage rows (fat, water, protein).
     */
    private String energyUnit = "Kcal";
    private String percentUnit = "%";




    /**
     * The listener receives the finished row list and any error text; connect, showMeasure and
     * onError call it without a null check, so it must not be null.
     */
    public WeighingPresenter(ScaleListener listener) {
        view = listener;
                client = new ServiceClient();
        uploader = new WeighingUploader();
        analysisItems = new ArrayList<>();
        weighingItems = new ArrayList<>();
                displayItems = new ArrayList<>();
                gson = new Gson();
    }

    @Override
    public void startMeasure() {
        // Must run before a screen is rebuilt, because every other builder appends to the same
        // list.
        displayItems.clear();
    }

    @Override
    public void saveWeighing(double value, String unit, String label) {
        // Adds the header row with a value, unit and label; connect and showMeasure add it first.
        displayItems.add(new MeasurementValue(value, unit, label));
    }

    @Override
    public void showMessage(String title, String subtitle) {
        // Adds the title row with a subtitle, placed right after the header.
        displayItems.add(new MeasurementValue(title, subtitle));
    }

    /**
     * Adds seven metric rows from a stored record, with no BMI or protein row, and expects every
     * field to be present. Weight and muscle use the "UnidadesMedida" unit from getWeightUnit.
     */
    @Override
    public void showWeighing(Weighings weighings) {
        displayItems.add(weightItem(
                NumberFormatter.toDouble(weighings.getWeight()),
                getWeightUnit()));

        displayItems.add(bodyFatItem(
                NumberFormatter.toDouble(weighings.getMassFat()),
                percentUnit));

        displayItems.add(muscleMassItem(
                NumberFormatter.toDouble(weighings.getMassMuscle()),
                getWeightUnit()));

        displayItems.add(visceralFatItem(
                NumberFormatter.toDouble(weighings.getAdiposity()),
                ""));

        displayItems.add(bmrItem(
                NumberFormatter.toDouble(weighings.getTmd()),
                energyUnit));

        displayItems.add(boneMassItem(
                NumberFormatter.toDouble(weighings.getMassBone()),
                ""));

        displayItems.add(waterItem(
                NumberFormatter.toDouble(weighings.getWater()),
                percentUnit));
    }

    @Override
    public void deleteWeighing(Weighings weighings) {
        // Adds nine metric rows, one per metric, and a null field becomes a 0 row. Present weight
        // and muscle take their unit from "InfoUnidades" through getDevice, while the zero
        // fallbacks take it from "UnidadesMedida" through getWeightUnit.
        if (weighings.getWeight() != null) {
            // Present values are parsed with NumberFormatter.toDouble, so a comma decimal such as
            // "72,5" is accepted here.
            displayItems.add(weightItem(NumberFormatter.toDouble(weighings.getWeight()),
                    getDevice().getWeightUnit()));
        } else {
            // For example, a record with no weight and no stored "UnidadKg" in "UnidadesMedida"
            // shows a 0 row labelled "Kg".
            displayItems.add(weightItem(0,
            getWeightUnit()));
        }

        if (weighings.getMassFat() != null) {
            displayItems.add(bodyFatItem(NumberFormatter.toDouble(weighings.getMassFat()),
                    percentUnit));
        } else {
            displayItems.add(bodyFatItem(0,
            percentUnit));
        }

        if (weighings.getMassMuscle() != null) {
            displayItems.add(muscleMassItem(NumberFormatter.toDouble(weighings.getMassMuscle()),
                    getDevice().getWeightUnit()));
        } else {
            displayItems.add(muscleMassItem(0,
            getWeightUnit()));
        }

        if (weighings.getImc() != null) {
            displayItems.add(bmiItem(NumberFormatter.toDouble(weighings.getImc()),
                    ""));
        } else {
            displayItems.add(bmiItem(0,""));
        }


        if (weighings.getAdiposity() != null) {
            displayItems.add(visceralFatItem(NumberFormatter.toDouble(weighings.getAdiposity()),
                    ""));
        } else {
            displayItems.add(visceralFatItem(0,
            ""));
        }

        if (weighings.getTmd() != null) {
            displayItems.add(bmrItem(NumberFormatter.toDouble(weighings.getTmd()), energyUnit));
        } else {
            displayItems.add(bmrItem(0,
            energyUnit));
        }

        if (weighings.getMassBone() != null) {
            displayItems.add(boneMassItem(NumberFormatter.toDouble(weighings.getMassBone()),
                    ""));
        } else {
            displayItems.add(boneMassItem(0,""));
        }

        if (weighings.getWater() != null) {
            displayItems.add(waterItem(NumberFormatter.toDouble(weighings.getWater()),
                    percentUnit));
        } else {
            displayItems.add(waterItem(0,
            percentUnit));
        }

        if (weighings.getScaleJSON() != null) {
            // The text that NumberParser.formatProtein returns must parse as a plain dot-decimal
            // double; otherwise Double.parseDouble throws to the caller.
            displayItems.add(proteinItem(Double.parseDouble(NumberParser.formatProtein(weighings.getScaleJSON())), percentUnit));
        } else {
            displayItems.add(proteinItem(0, percentUnit));
        }
    }

    @Override
    public ArrayList<Object> getWeighings() {
        // Returns the live list, not a copy, so later builder calls change what the caller holds.
        if (displayItems != null){
            return displayItems;
        }else {
            return null;
        }

    }

    @Override
    public ScaleUser getScaleUser() {
        // Fills the ScaleUser returned by ScaleUser.getUser with stored profile values; a stored
        // age or height that does not parse as a number makes this method throw.
        ScaleUser scaleUser = ScaleUser.getUser();
        scaleUser.setUid(1);
        scaleUser.setBtId(ScaleUser.toBtId("00001"));
        scaleUser.setAge(Integer.parseInt(getAge()));
        // Sex code 0 for a female profile and 1 for any other.
        scaleUser.setSex(isFemale() ? 0 : 1);
        scaleUser.setImpedance(244);
        // Comma decimals become dots first, so a stored "5,9" is read as 5.9.
        String heightStr = getHeight().replace(",", ".");
        if ("ft".equals(getDevice().getLengthUnit())) {
            // Rounds to one decimal with a dot separator so Double.parseDouble accepts it on the
            // next line.
            String heightConvert =String.format(Locale.US,"%.1f",Double.parseDouble(heightStr));
            // For a stored "5,94" the steps give "5.94", then "5.9", and the result of
            // feetToCentimeters is rounded to the nearest whole centimetre.
            heightStr = NumberFormatter.feetToCentimeters(Double.parseDouble(heightConvert));
            scaleUser.setHeight((int)Math.round( Double.parseDouble(heightStr)));
        }
        else{
            // In metric mode a decimal height such as "172.6" rounds to 173, and a whole number
            // such as "172" is parsed directly.
            if(heightStr.contains(".")){
                scaleUser.setHeight(Math.round(Float.parseFloat(heightStr)));
            }else{
                scaleUser.setHeight(Integer.parseInt(heightStr));
            }
        }
        // Role type 0 for a non-athlete profile and 1 for an athlete profile.
        scaleUser.setRoleType(isNotAthlete() ? 0 : 1);

        return scaleUser;
    }

    @Override
    public boolean isConnected() {
        // Answers from UserProfilePrefs.isSynchronized, not from the state of the scale link.
        return UserProfilePrefs.isSynchronized();
    }

    public boolean hasStoredSettings() {
        return UserProfilePrefs.isFormRecorded();
    }

    @Override
    public boolean isBluetoothEnabled() {
        return MenuPrefs.isActiveBtScale();
    }

    @Override
    public void connect() {
        // Builds a placeholder screen before any reading arrives: a -1 header in the weight unit,
        // the new-weighing title, and all nine metric rows at -1 with empty units.
        startMeasure();
        saveWeighing(-1.0f, getWeightUnit(), "");
        showMessage(ClassApplication.getAppContext().getString(R.string.txt_new_weighings) , "");
        displayItems.add(weightItem(-1.0d, ""));
        displayItems.add(bodyFatItem(-1.0d, ""));
        displayItems.add(muscleMassItem(-1.0d, ""));
        displayItems.add(bmiItem(-1.0d, ""));
        displayItems.add(visceralFatItem(-1.0d, ""));
        displayItems.add(bmrItem(-1.0d, ""));
        displayItems.add(boneMassItem(-1.0d, ""));
        displayItems.add(waterItem(-1.0d, ""));
        displayItems.add(proteinItem(-1.0d, ""));
        // Hands over the shared list itself, so a later startMeasure also clears what the view
        // received.
        view.onData(displayItems);
    }

    @Override
    public void showMeasure(MeasureResult measurement) {
        try {
            // Stored before any parsing, so getMeasureResult returns this measurement even if the
            // reading is later rejected or an exception occurs.
            measureResult = measurement;
            currentWeighings = new Weighings();
            currentWeighings.setWeighingType(5);
            currentWeighings.setId(currentWeighings.getId());
            Date dateScale = null;
            // A measure time not in yyyy-MM-dd HH:mm:ss form is only logged; the record then gets
            // no date from this step.
            try {
                dateScale = dateTimeFormat.parse(measurement.getMeasureTime());
            } catch (ParseException e) {
                Log.e("tg-android", "Generic exception", e);
            }
            if (dateScale != null) {
                currentWeighings.setDateScale(dateFormat.format(dateScale));
            }

            // Only weight and muscle are converted to pounds; fat, bone, water, BMR, visceral fat,
            // BMI and protein keep the values the scale reported.
            if( getDevice().getWeightUnit().equals("LB")){
                currentWeighings.setWeight(NumberFormatter.format((float) NumberFormatter.toPounds(measurement.getWeight())));
                currentWeighings.setMassMuscle(NumberFormatter.format((float) NumberFormatter.toPounds(measurement.getMuscleVolume())));
            }else{
                currentWeighings.setWeight(NumberFormatter.format(measurement.getWeight()));
                currentWeighings.setMassMuscle(NumberFormatter.format(measurement.getMuscleVolume()));
            }
            currentWeighings.setMassFat(NumberFormatter.format(measurement.getFat()));
            currentWeighings.setMassBone(NumberFormatter.format(measurement.getBoneVolume()));
            currentWeighings.setWater(NumberFormatter.format(measurement.getWaterRate()));
            currentWeighings.setTmd(NumberFormatter.format(measurement.getBmr()));
            currentWeighings.setAdiposity(NumberFormatter.format(measurement.getVisceralFat()));
            currentWeighings.setImc(NumberFormatter.format(measurement.getBmi()));
            currentWeighings.setProtein(NumberFormatter.format(measurement.getProtein()));

            // A weighing with placeholder muscle or fat values is reported as defective
            if (measurement.getMuscleVolume() == -1 || measurement.getFat() == -1 || measurement.getFat() == 0) {
                // The check reads the raw measurement, not the converted strings, so a muscle
                // volume of -1 is caught in either unit; a fat value of exactly 0 is also
                // rejected.
                view.onError(ClassApplication.getAppContext().getResources().getString(R.string.msg_defective_weighing));
            }else{
                // The screen is rebuilt only for an accepted reading; a rejected reading leaves
                // the previous rows in place.
                startMeasure();

                // The header uses the stored weight, which is converted in pounds
                // mode.
                saveWeighing(NumberFormatter.toDouble(currentWeighings.getWeight()), getDevice().getWeightUnit(), currentWeighings.getDateScale());

                showMessage(ClassApplication.getAppContext().getString(R.string.txt_new_weighings), currentWeighings.getDateScale());

                // The nine metric rows follow the same order as in deleteWeighing, with weight and
                // muscle labelled in the device unit.
                displayItems.add(weightItem(
                        NumberFormatter.toDouble(currentWeighings.getWeight()),
                        getDevice().getWeightUnit()));
                displayItems.add(bodyFatItem(
                        NumberFormatter.toDouble(currentWeighings.getMassFat()),
                        percentUnit));

                displayItems.add(muscleMassItem(
                        NumberFormatter.toDouble(currentWeighings.getMassMuscle()),
                        getDevice().getWeightUnit()));

                displayItems.add(bmiItem(
                        NumberFormatter.toDouble(currentWeighings.getImc()),
                        ""));

                displayItems.add(visceralFatItem(
                        NumberFormatter.toDouble(currentWeighings.getAdiposity()),
                        ""));
                displayItems.add(bmrItem(
                        NumberFormatter.toDouble(currentWeighings.getTmd()),
                        energyUnit));

                displayItems.add(boneMassItem(
                        NumberFormatter.toDouble(currentWeighings.getMassBone()),
                        ""));

                displayItems.add(waterItem(
                        NumberFormatter.toDouble(currentWeighings.getWater()),
                        percentUnit));

                displayItems.add(proteinItem(
                        NumberFormatter.toDouble(currentWeighings.getProtein()), percentUnit));
                view.onData(displayItems);
            }
        } catch (Exception e) {
            // Any other failure, such as a null measure time, which makes parse throw something
            // other than ParseException, is logged and reported as a scale error instead of
            // propagating.
            Log.e("tg-android", "Generic exception", e);
            view.onError(ClassApplication.getAppContext().getResources().getString(R.string.msg_weighing_machine_error));
        }

    }

    @Override
    public String getWeightUnit() {
        // Reads the "UnidadesMedida" file, which is separate from the "InfoUnidades" file that
        // getDevice reads, so the two weight units can differ.
        SharedPreferences preferencesUnits = ClassApplication.getAppContext().getSharedPreferences("UnidadesMedida",Context.MODE_PRIVATE);
        return preferencesUnits.getString("UnidadKg", "Kg");
    }

    @Override
    public MembershipInfo getDevice() {
        // Each unit falls back to its own default when its key is missing.
        SharedPreferences preferencesUnits = ClassApplication.getAppContext().getSharedPreferences("InfoUnidades",Context.MODE_PRIVATE);
        MembershipInfo unitInfo = new MembershipInfo(
                preferencesUnits.getString("UnidadM","m"),
                preferencesUnits.getString("UnidadKh","m/Km"),
                preferencesUnits.getString("UnidadKg","Kg"));
        return unitInfo;
    }

    @Override
    public void showResult(Weighings weighings, MeasureResult measureResult) {
        // The rejection markers depend on the unit: "-2.2" muscle or "0.0" fat for pounds, "-1.0"
        // for either field otherwise; only accepted weighings are uploaded.
        if( measureResult.getWeightUnit().equals("LB")) {
            // The unit is taken from the MeasureResult, not from the stored device settings, and
            // the marker checks are exact string matches.
            if (weighings.getMassMuscle().equals("-2.2") || weighings.getMassFat().equals("0.0")) {
                if (view != null) {
                    view.onError(ClassApplication.getAppContext().getResources().getString(R.string.msg_error_weighing));
                }
            }else {

                if (uploader != null) {
                    // The upload result comes back to this presenter through onSuccess or onError.
                    uploader.uploadWeighing(this, weighings, measureResult);
                }
            }
        }else {
            if (weighings.getMassMuscle().equals("-1.0") || weighings.getMassFat().equals("-1.0")) {
                if (view != null) {
                    view.onError(ClassApplication.getAppContext().getResources().getString(R.string.msg_error_weighing));
                }
            }else {

                if (uploader != null) {
                    uploader.uploadWeighing(this, weighings, measureResult);
                }
            }
        }
    }

    @Override
    public void disconnect() {
        if (uploader != null) {
            // Cancels only the uploader's pending requests; the row list and the current record
            // are kept.
            uploader.cancelRequests();
        }
    }

        @Override
        public void onSuccess(JSONObject response) {
            if (view != null) {
                // Scanning is turned off before the view is told that the upload finished.
                disableScanning();

                view.onDone();
            }
        }


    /**
     * Clears the ScanMode flag after a successful upload.
     */
    private void disableScanning() {
        ScanMode.setEnabled(false);
    }

    @Override
    public void onError(String error) {
        // Unlike onSuccess, this method has no null check, so it needs a view that is still set.
        view.onError(error);
    }

@Override
public Weighings getCurrentWeighing() {
    // Null until showMeasure has run at least once.
    if(currentWeighings != null) {
        return currentWeighings;
    }
    return null;
}

    @Override
    public MeasureResult getMeasureResult() {
        if(measureResult != null){
            return measureResult;
        }

        return null;
    }

    public String getAge() {
        return UserProfilePrefs.getAge();
    }

    public String getHeight() {
        return UserProfilePrefs.getHeight();
    }

    public boolean isFemale() {
        return UserProfilePrefs.isWoman();
    }

    public boolean isAthlete() {
        return UserProfilePrefs.isSportActivity();
    }

    public boolean isNotAthlete() {
        return UserProfilePrefs.isNormalActivity();
    }

    /**
     * Returns the same value as isFemale.
     */
    public boolean isFemaleFlag() {
        return UserProfilePrefs.isWoman();
    }

    /**
     * Each item builder uses its type id as the index into WeighingType.weighingIcons, so an id
     * and its icon slot must change together.
     */
    private WeighingType bmrItem(double value, String unit) {
    int idValue = 5; /*Bmr Item type: 5*/
        return new WeighingType(
                idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_metabolismo_basal_tab_datos_analisis).toUpperCase(),
                WeighingType.weighingIcons[5],
                value, unit);
    }

    private WeighingType bmiItem(double value, String unit) {
    int idValue = 3;/*IMC Item type: 3*/
        return new WeighingType(idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_imc).toUpperCase(),
                WeighingType.weighingIcons[3],
                value, unit);
    }

    private WeighingType proteinItem(double value, String unit) {
    int idValue = 8;/*Protein Item type: 8*/
        return new WeighingType(idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_titulo_proteinas_vista_detalle).toUpperCase(),/* Proteinas */
                WeighingType.weighingIcons[8],
                value, unit);
    }

    private WeighingType bodyFatItem(double value, String unit) {
    int idValue = 1; /*Grasa corporal Item type: 1*/
        return new WeighingType(idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_grasa_corporal_tab_datos_analisis).toUpperCase(),/* Grasa corporal */
                WeighingType.weighingIcons[1],
                value, unit);
    }

    private WeighingType weightItem(double value, String unit) {
    int idValue = 0;/*Peso Item type: 0*/
        return new WeighingType(idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_peso_tab_analisis).toUpperCase(),/* Peso */
                WeighingType.weighingIcons[0],
                value, unit);
    }

    private WeighingType muscleMassItem(double value, String unit) {
    int idValue = 2;/*Masa muscular Item type: 2*/
        return new WeighingType(idValue,
                "" + ClassApplication.getAppContext().getResources().getString(R.string.txt_masa_muscular_tab_datos_analisis).toUpperCase(),/* Masa muscular */
                WeighingType.weighingIcons[2],
                value, unit);
    }

    private WeighingType waterItem(double value, String unit) {
    int idValue = 7; /*Agua Item type: 7*/
        return new WeighingType(idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_water_percentage).toUpperCase(),/* Agua */
                WeighingType.weighingIcons[7],
                value, unit);
    }

    private WeighingType visceralFatItem(double value, String unit) {
    int idValue = 4;/*Grasa visceral Item type: 4*/
        return new WeighingType(idValue,
                ClassApplication.getAppContext().getResources().getString(R.string.txt_visceral_fat).toUpperCase(),
                WeighingType.weighingIcons[4],
                value, unit);
    }

    private WeighingType boneMassItem(double value, String unit) {
    int idValue = 6;/*Masa osea Item type: 6*/
        return new WeighingType(idValue,
                "" + ClassApplication.getAppContext().getResources().getString(R.string.txt_masa_osea_tab_datos_analisis).toUpperCase(),
                WeighingType.weighingIcons[6],
                value, unit);
    }

}
