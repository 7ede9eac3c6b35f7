/*
 * Static helpers that write server login data into several SharedPreferences files and read single
 * values back for the screens. Writers take JSON objects or a Training and store each field under
 * its own key with a synchronous commit. Readers open the same file and key and return a fixed
 * default when nothing was stored: false, an empty string, or a resource text. The files are
 * TactilEntrenoSocio, InfoUsuario, PREF_TRAINING_INFORMATION_USER_TAB, PreferenciaLogin and
 * InfoMenu, plus InfoLopd, which is only read here.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionPreferences
{
    // ---------------------------------------------------- PUBLIC METHODS ----------------------------------------------------
    public static void saveTrainingPermissions(boolean canAccessTrainer, boolean canAssignWorkout){
        // Both flags go to TactilEntrenoSocio and are read back by isTactilTrainingEnabled and
        // canMemberAssignWorkout, each of which defaults to false.
        SharedPreferences prefs =
                ClassApplication.getAppContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        // canAccessTrainer is stored under the key tactilEntrenoSocio, which is the same string as
        // the file name.
        edit.putBoolean("tactilEntrenoSocio", canAccessTrainer);
        edit.putBoolean("canMemberAssignWorkout", canAssignWorkout);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        edit.commit();
    }

    public static void saveUserInfo(JSONObject user, JSONObject chatPermissions) {
        // Se guardan los datos del usuario en las preferencias
        try {
            SharedPreferences preferences =
                    ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            // Every getString throws JSONException on a missing key before commit runs, so a reply
            // missing any of these eight fields saves none of them.
            editor.putString("nombre", user.getString("nombre"));
            editor.putString("apellidos", user.getString("apellidos"));
            editor.putString("sexo", user.getString("sexo"));
            editor.putString("altura", user.getString("altura"));
            editor.putString("facebook", user.getString("facebook"));
            editor.putString("idioma", user.getString("idioma"));
            editor.putString("publicarFB", user.getString("publicarFB"));
            editor.putString("fotoURL", user.getString("fotoURL"));
            editor.commit();

            // This runs only after InfoUsuario was committed, so a missing booking key leaves the
            // user data saved but the booking and chat settings untouched.
            MenuPrefs.saveUserBooking(user.getString("tipoReserva"),
                                               user.getString("URLReserva"));

            MenuPrefs.saveUserSecondaryBooking(user.getString("tipoReservaSecundaria"),
                                                        user.getString("URLReservaSecundaria"));

            // Session de aceptación de los permisos del CHAT
            ChatPermissionPrefs.setChatSocios(chatPermissions.getBoolean("chatSocios"));
            // If chatEmpleadosSocios is missing, setChatSocios has already run with its new value.
            ChatPermissionPrefs.setChatEmpleadosSocios(chatPermissions.getBoolean("chatEmpleadosSocios"));
        } catch (JSONException e) {
            // Only JSONException is caught, so a null user or chatPermissions throws a
            // NullPointerException to the caller.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static void saveTrainingInformation(Training mTraining){
        // Any exception is caught here, including one from a null mTraining. Because commit comes
        // last, a failure writes none of the four fields.
        try {
            SharedPreferences trainingInformationPreferences = ClassApplication.getAppContext()
                    .getSharedPreferences("PREF_TRAINING_INFORMATION_USER_TAB", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = trainingInformationPreferences.edit();

            editor.putString("PREF_CALORIES_TRAINING", mTraining.getCaloriesTraining());
            editor.putString("PREF_OBJETIVE", mTraining.getObjetive());
            editor.putString("PREF_IMG_OBJECTIVE_URL", mTraining.getImgObjectiveURL());
            editor.putString("PREF_ID_OBJETIVE", mTraining.getIdObjective());

            editor.commit();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static String getTrainingObjective()
    {
        // Returns an empty string until saveTrainingInformation has stored an objective.
        return ClassApplication.getAppContext()
                .getSharedPreferences("PREF_TRAINING_INFORMATION_USER_TAB", Context.MODE_PRIVATE)
                .getString("PREF_OBJETIVE", "");
    }

    public static void saveHealthScore(JSONObject dataUser){

        // Writes into PreferenciaLogin, the same file that holds the token and ids read by the
        // task classes.
        SharedPreferences preferencesLogin =
                ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editLogin = preferencesLogin.edit();

        // Unlike the other writers, commit sits outside the try, so fields put before a missing
        // key are still saved. For example, if totalTasks is absent, the five flags and the
        // questionnaire count are committed, while the three task numbers keep their old values.
        try{
            editLogin.putBoolean("isActiveHealthScore", dataUser.getBoolean("isActiveHealthScore"));
            editLogin.putBoolean("isActiveQuestionnaires", dataUser.getBoolean("isActiveQuestionnaires"));
            editLogin.putInt("numberActiveQuestionnaires", dataUser.getInt("numberActiveQuestionnaires"));
            // The JSON key isActiveOnBoarding is stored as isActiveOnboarding, so readers must use
            // the stored spelling.
            editLogin.putBoolean("isActiveOnboarding", dataUser.getBoolean("isActiveOnBoarding"));
            editLogin.putBoolean("isAnsweredOnboarding", dataUser.getBoolean("isAnsweredOnboarding"));

            editLogin.putInt("totalTasks", dataUser.getInt("totalTasks"));
            editLogin.putInt("totalCompletedTasks", dataUser.getInt("totalCompletedTasks"));
            editLogin.putInt("percentageTasks", dataUser.getInt("percentageTasks"));

        }catch (JSONException e){
            Log.e("tg-android", "Generic exception", e);
        }

        editLogin.commit();
    }

    public static void saveMenuInfo(JSONObject infoCenter, JSONObject flagsUsuario) {
        // Se guardan los datos del menu en las preferencias
        try {

            SharedPreferences preferences =
                    ClassApplication.getAppContext().getSharedPreferences("InfoMenu", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            // Values come from both objects, such as tipoReserva from flagsUsuario next to keys
            // taken from infoCenter. Any missing key aborts before commit, and then nothing is
            // saved.
            editor.putString("integracionDieta", infoCenter.getString("integracionDieta"));
            editor.putString("chat", infoCenter.getString("chat"));
            editor.putString("premios", infoCenter.getString("premios"));
            editor.putString("tipoReserva", flagsUsuario.getString("tipoReserva"));
            editor.putString("lopdDieta", infoCenter.getString("lopdDieta"));

            editor.putBoolean("isQrActive", flagsUsuario.getBoolean("isQrActive"));
            editor.putString("tipoReservaSecundaria", flagsUsuario.getString("tipoReservaSecundaria"));
            editor.putBoolean("isModuleHealthActive", flagsUsuario.getBoolean("isModuleHealthActive"));
            editor.putBoolean("isActiveFitQuest", flagsUsuario.getBoolean("isActiveFitQuest"));
            editor.putBoolean("isMindfulnessActive", flagsUsuario.getBoolean("isMindfulnessActive"));
            editor.putBoolean("isActiveNagi", flagsUsuario.getBoolean("isActiveNagi"));
            editor.putBoolean("isActiveBtScale", flagsUsuario.getBoolean("isActiveBtScale"));
            editor.putBoolean("isActiveGoFitPlus", flagsUsuario.getBoolean("isActiveGoFitPlus"));
            editor.putInt("bookingVersion", infoCenter.getInt("bookingVersion"));
            editor.putBoolean("isVirtualSectionActive", flagsUsuario.getBoolean("isVirtualSectionActive"));
            editor.putString("jsonVirtualSection", flagsUsuario.getString("jsonVirtualSection"));

            editor.putString("streamingChannel", infoCenter.getString("streamingChannel"));
            editor.putString("analysisTitle", infoCenter.getString("analysisTitle"));

            editor.commit();

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static boolean isHealthModuleActive(){
        // Defaults to false when saveMenuInfo has never run.
        return ClassApplication.getAppContext()
                .getSharedPreferences("InfoMenu", Context.MODE_PRIVATE)
                .getBoolean("isModuleHealthActive", false);
    }

    public static boolean isBtScaleActive(){
        return ClassApplication.getAppContext()
                .getSharedPreferences("InfoMenu", Context.MODE_PRIVATE)
                .getBoolean("isActiveBtScale", false);
    }

    public static boolean isLopdAccepted() {
        // The flag is set to true by acceptLopd, and nothing in this class resets it.
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getBoolean("aceptada_lopd", false);
    }

    public static void acceptLopd() {
        SharedPreferences prefs =
                ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("aceptada_lopd", true);
        edit.commit();
    }

    public static String getLopdText() {
        // InfoLopd is never written in this class, so an empty string comes back unless other code
        // has stored the text.
        return ClassApplication.getAppContext()
                .getSharedPreferences("InfoLopd", Context.MODE_PRIVATE)
                .getString("lopd", "");
    }

    public static String getAnalysisTitle() {
        // When no analysisTitle was saved, this returns the txt_my_weighings text upper-cased with
        // the default locale. That default is built on every call, even when a stored value
        // exists.
        return ClassApplication.getAppContext()
                .getSharedPreferences("InfoMenu", Context.MODE_PRIVATE)
                .getString("analysisTitle", ClassApplication.getAppContext().getResources().getString(R.string.txt_my_weighings).toUpperCase());
    }

    public static ImageCard getUserSummary() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);

        // Name and surnames are joined with one space, so missing values leave a stray space. With
        // no surname the result ends in a space, and with neither value it is a single space.
        StringBuilder name = new StringBuilder();
        name.append(preferences.getString("nombre", ""));
        name.append(" ");
        name.append(preferences.getString("apellidos", ""));

        // The card's second text is the login nombreWEB value, which is empty if absent.
        String tittle = getWebName();
        String imgUrl = preferences.getString("fotoURL", "");

        ImageCard mUser = new ImageCard(name.toString(), tittle, imgUrl);

        return mUser;
    }

    public static String getWebName() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getString("nombreWEB", "");
    }

    public static boolean isTactilTrainingEnabled(){
        return ClassApplication.getAppContext()
                .getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE)
                .getBoolean("tactilEntrenoSocio", false);
    }

    public static boolean canMemberAssignWorkout(){
        return ClassApplication.getAppContext()
                .getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE)
                .getBoolean("canMemberAssignWorkout", false);
    }

    /*
    Getter para obtener el idioma del socio
    */
    public static String getLanguage() {

        // SharedPreferences
        final SharedPreferences sesionesApp = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);

        // Obtenemos el idioma
        return sesionesApp.getString("idioma", "");
    }
}
