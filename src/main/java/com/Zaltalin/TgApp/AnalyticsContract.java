/*
 * Collects the string constants used as analytics event names and parameter keys, plus a small
 * mutable wrapper that fills an Android Bundle with parameters. The constants are fields of two
 * source-retention annotation types, so they are compile-time constants that the compiler copies
 * into each class that uses them, and the annotations themselves leave nothing in the class files.
 * BundleParams keeps one Bundle for its whole life, and its builder writes straight into that
 * Bundle, so the object that build returns is the one every with call has already changed. Nothing
 * in the file sends events or reads the constants itself.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace for the nested types and declares no fields or methods of its own.
 */
public class AnalyticsContract {

    /**
     * Retention SOURCE drops the annotation type after compilation, but its fields are implicitly
     * public static final compile-time constants, so referring code gets the string inlined.
     * Changing a value here therefore needs every referencing class recompiled, while renaming a
     * constant changes only Java source and leaves the stored text unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtraKeys {
        /**
         * Unlike the remaining keys, these first three values are Spanish snake_case phrases
         * rather than single English words; a Bundle stores the string value, never the constant
         * name.
         */
        String CLASS_ID_KEY = "identificador_de_clase";
        String PRIZE_NAME_KEY = "nombre_del_premio";
        String POINTS_VALUE_KEY = "puntos_que_vale";
        String ACTIVITY_KEY = "activity";
        /**
         * SIZE_KEY and SIZE_PERCENTAGE_KEY are distinct strings, so putting both keeps two
         * entries, while putting SIZE_KEY twice keeps only the last value.
         */
        String SIZE_KEY = "size";
        String SIZE_PERCENTAGE_KEY = "size_percentage";
        String WARNING_KEY = "warning";
    }

    /**
     * Same source-retention pattern as ExtraKeys, with each field an inlined String constant.
     * Values fall into families by prefix, View_, Evnt_Btn_, Evnt_Tab_, Evnt_Btn_Flot_, plus
     * lowercase snake_case without a prefix, and each must be matched exactly as spelled because
     * string comparison is case-sensitive.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventNames {
        /**
         * These first names use View_FirstFlowScreen_, while the group that follows uses
         * View_FirstLoginFlowScreen_; the two prefixes differ by the word Login, so neither prefix
         * matches the other group.
         */
        String VIEW_FIRST_FLOW_SCREEN_HEALTH = "View_FirstFlowScreen_Health";
        String VIEW_FIRST_FLOW_SCREEN_IMPORTAN = "View_FirstFlowScreen_Importan";
        String VIEW_FIRST_FLOW_SCREEN_TRAINING = "View_FirstFlowScreen_Training";
        String VIEW_FIRST_FLOW_SCREEN_ACTIVITIES = "View_FirstFlowScreen_Activities";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_BOOKING = "View_FirstLoginFlowScreen_Booking";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_DIET = "View_FirstLoginFlowScreen_Diet";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_AWARD = "View_FirstLoginFlowScreen_Award";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_TAREAS = "View_FirstLoginFlowScreen_Tareas";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_CHECK_IN = "View_FirstLoginFlowScreen_CheckIn";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_AFOROS = "View_FirstLoginFlowScreen_Aforos";
        String VIEW_FIRST_LOGIN_FLOW_SCREEN_ASISTENCIA = "View_FirstLoginFlowScreen_Asistencia";

        // -----------------------------------------------------
        // VISTAS PANTALLAS
        // -----------------------------------------------------

        String VIEW_HOME_SCREEN = "View_HomeScreen";
        /**
         * Most names below extend the base View_Health value with an underscore and a suffix, for
         * example View_Health_Parq; the base value itself has no trailing underscore.
         */
        String VIEW_HEALTH = "View_Health";
        String VIEW_HEALTH_ANALISIS_CORPORAL = "View_Health_AnalisisCorporal";
        String VIEW_HEALTH_PARQ = "View_Health_Parq";
        String VIEW_HEALTH_SEGUIMIENTO = "View_Health_Seguimiento";
        String VIEW_HEALTH_MEDICIONES = "View_Health_Mediciones";
        String VIEW_HEALTH_TEST_COOPER = "View_Health_TestCooper";
        String VIEW_HEALTH_ANALISIS_NUTRICIONAL = "View_Health_AnalisisNutricional";
        String VIEW_HEALTH_TEST_VO2 = "View_Health_TestVO2";
        String VIEW_HEALTH_HEALTH_SCORE = "View_Health_HealthScore";
        String VIEW_HEALTH_FUERZA = "View_Health_Fuerza";
        String VIEW_HEALTH_TENSION_ARTERIAL = "View Health_TensionArterial";
        String VIEW_HEALTH_FLEXIBILIDAD = "View_Health_Flexibilidad";
        String VIEW_HEALTH_ROCK_PORT = "View_Health_RockPort";
        String VIEW_HEALTH_MICROFIT = "View_Health_Microfit";
        String VIEW_HEALTH_FIT_QUEST = "View_Health_FitQuest";
        /**
         * Training names build on View_Training, with the Libre ones nested one level deeper under
         * View_Training_Libre, for example View_Training_Libre_Workout.
         */
        String VIEW_TRAINING = "View_Training";
        String VIEW_TRAINING_DETALLE_EJERCICIO = "View_Training_Detalle_Ejercicio";
        String VIEW_TRAINING_DETALLE_ESTADISTICA = "View_Training_Detalle_Estadistica";
        String VIEW_TRAINING_DETALLE_MUSCULOS = "View_Training_detalle_Musculos";
        String VIEW_TRAINING_LIBRE = "View_Training_Libre";
        String VIEW_TRAINING_LIBRE_WORKOUT = "View_Training_Libre_Workout";
        /**
         * LOGIN is all lowercase and has no View_ prefix, so it sits outside the View_ family
         * despite its position in this run.
         */
        String LOGIN = "login";

        /**
         * The loyalty history names share View_Loyalty_Historial_, while the induction names join
         * their words in CamelCase straight after View_Induction with no underscore.
         */
        String VIEW_LOYALTY_HISTORIAL_PUNTOS = "View_Loyalty_Historial_Puntos";
        String VIEW_LOYALTY_HISTORIAL_RECOMPENSAS = "View_Loyalty_Historial_Recompensas";
        String VIEW_INDUCTION_SURVEY = "View_InductionSurvey";
        String VIEW_INDUCTION_TASK_LIST = "View_InductionTaskList";
        String VIEW_INDUCTION_TASK_SCHEDULE = "View_InductionTaskSchedule";
        String VIEW_AD_BLOQUEANTE = "View_Ad_Bloqueante";
        /**
         * The three Virtuales names differ only in their last word, so View_Virtuales_Items and
         * View_Virtuales_Item are separate events even though one is a prefix of the other.
         */
        String VIEW_VIRTUALES_CATEGORIES = "View_Virtuales_Categories";
        String VIEW_VIRTUALES_ITEMS = "View_Virtuales_Items";
        String VIEW_VIRTUALES_ITEM = "View_Virtuales_Item";

        /**
         * Every staff screen value starts with View_Staff_ and ends with the word Screen.
         */
        String VIEW_STAFF_TASK_SCREEN = "View_Staff_TaskScreen";
        String VIEW_STAFF_CAPACITY_SCREEN = "View_Staff_CapacityScreen";
        String VIEW_STAFF_ASSISTANCE_SCREEN = "View_Staff_AssistanceScreen";
        String VIEW_STAFF_CHECK_IN_SCREEN = "View_Staff_CheckInScreen";
        String VIEW_STAFF_POINT_SCREEN = "View_Staff_PointScreen";

        // -----------------------------------------------------
        // VISTAS PUSH-VIEW
        // -----------------------------------------------------

        String VIEW_TRAINING_WORKOUT02 = "View_Training_Workout02";
        /**
         * View_Training_Libre_AADD and View_Training_AADD_Detalles sit at different depths: the
         * first under View_Training_Libre, the second directly under View_Training.
         */
        String VIEW_TRAINING_LIBRE_AADD = "View_Training_Libre_AADD";
        String VIEW_TRAINING_AADD_DETALLES = "View_Training_AADD_Detalles";
        String VIEW_TRAINING_LIBRE_CARRERA = "View_Training_Libre_Carrera";
        String VIEW_TRAINING_LIBRE_DEPORTES = "View_Training_Libre_Deportes";
        String VIEW_TRAINING_LIBRE_SINCRONIZAR_APPS = "View_Training_Libre_SincronizarApps";
        String VIEW_CALENDARIO = "View_Calendario";
        String VIEW_CALENDARIO_ENTRENO_SEMANAL = "View_Calendario_EntrenoSemanal";
        /**
         * View_Logros is a complete value and also the start of the five View_Logros_ names after
         * it, so a prefix match on it catches six events.
         */
        String VIEW_LOGROS = "View_Logros";
        String VIEW_LOGROS_PREMIOS_POR_LOGROS = "View_Logros_PremiosPorLogros";
        String VIEW_LOGROS_PREMIOS_POR_RANKING = "View_Logros_PremiosPorRanking";
        String VIEW_LOGROS_PREMIOS_POR_CONCURSOS = "View_Logros_PremiosPorConcursos";
        String VIEW_LOGROS_RECOMPENSAS = "View_Logros_Recompensas";
        String VIEW_LOGROS_LISTAS = "View_Logros_Listas";
        String VIEW_NOTIFICACIONES_LISTA = "View_Notificaciones_Lista";
        String VIEW_NOTIFICACIONES_CHAT = "View_Notificaciones_Chat";
        /**
         * Diet, booking and loyalty names continue the View_ family; View_BookingDetails joins its
         * words without an underscore while View_Booking_Filters keeps one, so the two do not
         * share the View_Booking_ prefix.
         */
        String VIEW_DIET_HOME_SCREEN = "View_Diet_HomeScreen";
        String VIEW_DIET_DETAILS = "View_Diet_Details";
        String VIEW_DIET_VER_DETALLE_DIA_DESCANDO = "View_Diet_VerDetalle_DiaDescando";
        String VIEW_BOOKING = "View_Booking";
        String VIEW_BOOKING_DETAILS = "View_BookingDetails";
        String VIEW_BOOKING_FILTERS = "View_Booking_Filters";
        /**
         * These start with View_Loyalty_ like the history names higher up, so that prefix covers
         * both loyalty groups.
         */
        String VIEW_LOYALTY_PUNTOS = "View_Loyalty_Puntos";
        String VIEW_LOYALTY_REG_ACCESO_MANUAL = "View_Loyalty_RegAccesoManual";
        String VIEW_LOYALTY_PREMIOS = "View_Loyalty_Premios";
        String VIEW_LOYALTY_RECOMPENSAS = "View_Loyalty_Recompensas";

        // -----------------------------------------------------
        // EVENTOS BOTONES
        // -----------------------------------------------------

        String TAP_EN_MENU_LATERAL_DERECHO = "tap_en_menu_lateral_derecho";
        /**
         * These two lowercase values are different strings from EVNT_BTN_MENU_LATERAL_DERECHO
         * further down, so they count as separate events.
         */
        String TAP_EN_MENU_LATERAL_IZQUIERDO = "tap_en_menu_lateral_izquierdo";
        /**
         * The close-first-visit values share Evnt_Btn_Close_FirstVisit_, and several end with the
         * same word as a first-flow screen name above, for example Training and Activities.
         */
        String EVNT_BTN_CLOSE_FIRST_VISIT_DIET = "Evnt_Btn_Close_FirstVisit_Diet";
        String EVNT_BTN_CLOSE_FIRST_VISIT_AWARD = "Evnt_Btn_Close_FirstVisit_Award";
        String EVNT_BTN_CLOSE_FIRST_VISIT_ACTIVITIES = "Evnt_Btn_Close_FirstVisit_Activities";
        String EVNT_BTN_CLOSE_FIRST_VISIT_TRAINING = "Evnt_Btn_Close_FirstVisit_Training";
        String EVNT_BTN_CLOSE_FIRST_VISIT_HELATH = "Evnt_Btn_Close_FirstVisit_Helath";
        String EVNT_BTN_CLOSE_FIRST_VISIT_IMPORTANT = "Evnt_Btn_Close_FirstVisit_Important";

        /**
         * Member and staff logins get separate values, both under Evnt_Btn_Login_.
         */
        String EVNT_BTN_LOGIN_MEMBER = "Evnt_Btn_Login_Member";
        String EVNT_BTN_LOGIN_STAFF = "Evnt_Btn_Login_Staff";
        String EVNT_BTN_RECOVER_PASSWORD = "Evnt_Btn_Recover_Password";

        /**
         * This is the only entry in the run spelled LateralDerecho; the entries that follow use
         * the shorter LatDer form.
         */
        String EVNT_BTN_MENU_LATERAL_DERECHO = "Evnt_Btn_Menu_LateralDerecho";
        String EVNT_BTN_MENU_LAT_DER_SALIR = "Evnt_Btn_Menu_LatDer_Salir";
        String EVNT_BTN_MENU_LAT_DER_HOME = "Evnt_Btn_Menu_LatDer_Home";
        String EVNT_BTN_MENU_LAT_DER_SALUD = "Evnt_Btn_Menu_LatDer_Salud";
        String EVNT_BTN_MENU_LAT_DER_ENTRENAMIENTO = "Evnt_Btn_Menu_LatDer_Entrenamiento";
        String EVNT_BTN_MENU_LAT_DER_CALENDARIO = "Evnt_Btn_Menu_LatDer_Calendario";
        String EVNT_BTN_MENU_LAT_DER_ACTIVIDADES = "Evnt_Btn_Menu_LatDer_Actividades";
        String EVNT_BTN_MENU_LAT_DER_LOGROS = "Evnt_Btn_Menu_LatDer_Logros";
        String EVNT_BTN_MENU_LAT_DER_NOTIFICACIONES = "Evnt_Btn_Menu_LatDer_Notificaciones";
        String EVNT_BTN_MENU_LAT_DER_NUTRICION = "Evnt_Btn_Menu_LatDer_Nutricion";
        String EVNT_BTN_MENU_LAT_DER_RESERVAS = "Evnt_Btn_Menu_LatDer_Reservas";
        String EVNT_BTN_MENU_LAT_DER_PREMIOS = "Evnt_Btn_Menu_LatDer_Premios";
        String EVNT_BTN_MENU_LAT_DER_MIS_CUESTIONARIOS = "Evnt_Btn_Menu_LatDer_MisCuestionarios";
        /**
         * Its value equals the leading part shared by the Evnt_Btn_Menu_LatDer_ entries, so
         * appending a suffix rebuilds one of them: the prefix plus Home gives exactly
         * EVNT_BTN_MENU_LAT_DER_HOME.
         */
        String EVNT_BTN_MENU_LAT_DER_PREFIX = "Evnt_Btn_Menu_LatDer_";
        /**
         * The two SynAppsScreen values do not start with EVNT_BTN_MENU_LAT_DER_PREFIX, so a match
         * on that prefix skips them, while the LatDer entries after them, from Reservas_Externas
         * to StaffSalir, do match.
         */
        String EVNT_BTN_SYN_APPS_SCREEN_ADD_FUENTES_DATOS = "Evnt_Btn_SynAppsScreen_AddFuentesDatos";
        String EVNT_BTN_SYN_APPS_SCREEN_SELECT_FUENTES_DATA = "Evnt_Btn_SynAppsScreen_SelectFuentesData";
        String EVNT_BTN_MENU_LAT_DER_RESERVAS_EXTERNAS = "Evnt_Btn_Menu_LatDer_Reservas_Externas";
        String EVNT_BTN_MENU_LAT_DER_TAREAS = "Evnt_Btn_Menu_LatDer_Tareas";
        String EVNT_BTN_MENU_LAT_DER_ASISTENCIA = "Evnt_Btn_Menu_LatDer_Asistencia";
        String EVNT_BTN_MENU_LAT_DER_CHECK_IN = "Evnt_Btn_Menu_LatDer_CheckIn";
        String EVNT_BTN_MENU_LAT_DER_STAFF_PREMIOS = "Evnt_Btn_Menu_LatDer_StaffPremios";
        String EVNT_BTN_MENU_LAT_DER_STAFF_SALIR = "Evnt_Btn_Menu_LatDer_StaffSalir";


        /**
         * Home screen button values share Evnt_Btn_HomeScreen_.
         */
        String EVNT_BTN_HOME_SCREEN_EMPEZAR_YA = "Evnt_Btn_HomeScreen_EmpezarYa";
        String EVNT_BTN_HOME_SCREEN_RESERVAS = "Evnt_Btn_HomeScreen_Reservas";
        String EVNT_BTN_HOME_SCREEN_PREMIOS = "Evnt_Btn_HomeScreen_Premios";
        String EVNT_BTN_HOME_SCREEN_SALUD = "Evnt_Btn_HomeScreen_Salud";
        String EVNT_BTN_HOME_SCREEN_CALENDARIO = "Evnt_Btn_HomeScreen_Calendario";
        String EVNT_BTN_HOME_SCREEN_LOGROS = "Evnt_Btn_HomeScreen_Logros";
        String EVNT_BTN_HOME_SCREEN_NUTRICION = "Evnt_Btn_HomeScreen_Nutricion";
        String EVNT_BTN_HOME_SCREEN_ACTIVIDADES = "Evnt_Btn_HomeScreen_Actividades";
        String EVNT_BTN_HOME_SCREEN_ENTRENO_LIBRE = "Evnt_Btn_HomeScreen_EntrenoLibre";
        /**
         * The three Menu_Inferior values end in lowercase words and share Evnt_Btn_Menu_Inferior_,
         * which does not overlap the LatDer prefix.
         */
        String EVNT_BTN_MENU_INFERIOR_AJUSTES = "Evnt_Btn_Menu_Inferior_ajustes";
        String EVNT_BTN_MENU_INFERIOR_ESTADISTICAS = "Evnt_Btn_Menu_Inferior_estadisticas";
        String EVNT_BTN_MENU_INFERIOR_USUARIO = "Evnt_Btn_Menu_Inferior_usuario";

        /**
         * Most health button values share Evnt_Btn_HealthScreen_ and end in English words, whereas
         * the matching View_Health_ screen names use Spanish, for example CooperTest against
         * TestCooper.
         */
        String EVNT_BTN_HEALTH_SCREEN_ANALISIS_CORPORA = "Evnt_Btn_HealthScreen_AnalisisCorpora";
        String EVNT_BTN_HEALTH_SCREEN_PARQ = "Evnt_Btn_HealthScreen_Parq";
        String EVNT_BTN_HEALTH_SREEN_MONITORING = "Evnt_Btn_HealthSreen_Monitoring";
        String EVNT_BTN_HEALTH_SCREEN_MEASUREMENT = "Evnt_Btn_HealthScreen_measurement";
        String EVNT_BTN_HEALTH_SCREEN_COOPER_TEST = "Evnt_Btn_HealthScreen_CooperTest";
        String EVNT_BTN_HEALTH_SCREEN_NUTRITION_ANALYSIS = "Evnt_Btn_HealthScreen_NutritionAnalysis";
        String EVNT_BTN_HEALTH_SCREEN_TEST_VO2 = "Evnt_Btn_HealthScreen_TestVO2";
        String EVNT_BTN_HEALTH_SCREEN_STRENGTH = "Evnt_Btn_HealthScreen_Strength";
        String EVNT_BTN_HEALTH_SCREEN_BOOD_PRESSURE = "Evnt_Btn_HealthScreen_BoodPressure";
        String EVNT_BTN_HEALTH_SCREEN_FLEXIBILITY = "Evnt_Btn_HealthScreen_Flexibility";
        String EVNT_BTN_HEALTH_SCREEN_ROCK_PORT = "Evnt_Btn_HealthScreen_RockPort";
        String EVNT_BTN_HEALTH_SCREEN_MICROFIT = "Evnt_Btn_HealthScreen_Microfit";
        String EVNT_BTN_HEALTH_SCREEN_FIT_QUEST_SCORE = "Evnt_Btn_HealthScreen_FitQuestScore";

        String EVNT_BTN_TRANING_SCREEN_ANADIR_ENTRENO = "Evnt_Btn_TraningScreen_AnadirEntreno";
        String EVNT_BTN_TRANING_SCREEN_CALENTAMIENTO = "Evnt_Btn_TraningScreen_Calentamiento";
        String EVNT_BTN_TRANING_SCREEN_PRINCIPAL = "Evnt_Btn_TraningScreen_Principal";
        String EVNT_BTN_TRANING_SCREEN_VUELTA_CALMA = "Evnt_Btn_TraningScreen_VueltaCalma";
        /**
         * Floating-button variants insert Flot_ after Evnt_Btn_, so Evnt_Btn_Flot_ is a common
         * prefix of every floating entry in this type.
         */
        String EVNT_BTN_FLOT_TRANING_SCREEN_ANADIR = "Evnt_Btn_Flot_TraningScreen_Anadir";
        String EVNT_BTN_FLOT_TRAINING_SCREEN_ELIMINAR = "Evnt_Btn_Flot_TrainingScreen_Eliminar";
        String EVNT_BTN_FLOT_TRAINING_SCREEN_REEMPLAZAR = "Evnt_Btn_Flot_TrainingScreen_Reemplazar";
        String EVNT_BTN_FLOT_TRAINING_SCREEN_FIN_ENTRENO = "Evnt_Btn_Flot_TrainingScreen_FinEntreno";
        /**
         * Tab events use the Evnt_Tab_ family rather than Evnt_Btn_; the only other Evnt_Tab_
         * values are the four LoyaltyScreen tabs further down.
         */
        String EVNT_TAB_ENTRENO_DETALLE_SCREEN_EJERCICIO = "Evnt_Tab_EntrenoDetalleScreen_Ejercicio";
        String EVNT_TAB_ENTRENO_DETALLE_SCREEN_ESTADISTIC = "Evnt_Tab_EntrenoDetalleScreen_Estadistic";
        String EVNT_TAB_ENTRENO_DETALLE_SCREEN_MUSCULOS = "Evnt_Tab_EntrenoDetalleScreen_Musculos";

        /**
         * Four Evnt_Btn_EntrenoDetalleScreen_ values, each ending in an English verb: Play, Pause,
         * Edit and Delete.
         */
        String EVNT_BTN_ENTRENO_DETALLE_SCREEN_PLAY = "Evnt_Btn_EntrenoDetalleScreen_Play";
        String EVNT_BTN_ENTRENO_DETALLE_SCREEN_PAUSE = "Evnt_Btn_EntrenoDetalleScreen_Pause";
        String EVNT_BTN_ENTRENO_DETALLE_SCREEN_EDIT = "Evnt_Btn_EntrenoDetalleScreen_Edit";
        String EVNT_BTN_ENTRENO_DETALLE_SCREEN_DELETE = "Evnt_Btn_EntrenoDetalleScreen_Delete";
        String EVNT_BTN_FLOT_ENTRENO_DETALLE_VER_DETALLE = "Evnt_Btn_Flot_EntrenoDetalle_VerDetalle";
        String EVNT_BTN_FLOT_ENTRENO_DETALLE_VALIDAR_EJER = "Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer";
        String EVNT_BTN_FLOT_ENTRENO_DETALLE_FIN_ENTRENO = "Evnt_Btn_Flot_EntrenoDetalle_FinEntreno";
        /**
         * The EntrenoLibre values end with the same words as the View_Training_Libre_ screen
         * names: Workout, AADD, Carrera and Deportes.
         */
        String EVNT_BTN_ENTRENO_LIBRE_WORKOUT = "Evnt_Btn_EntrenoLibre_Workout";
        String EVNT_BTN_ENTRENO_LIBRE_AADD = "Evnt_Btn_EntrenoLibre_AADD";
        String EVNT_BTN_ENTRENO_LIBRE_CARRERA = "Evnt_Btn_EntrenoLibre_Carrera";
        String EVNT_BTN_ENTRENO_LIBRE_DEPORTES = "Evnt_Btn_EntrenoLibre_Deportes";
        String EVNT_BTN_ENTRENO_LIBRE_SYNC_APPS = "Evnt_Btn_EntrenoLibre_SyncApps";
        String EVNT_BTN_ENTRENO_LIBRE_DEPORTE_DETALLE_ADD = "Evnt_Btn_EntrenoLibre_DeporteDetalle_Add";
        String EVNT_BTN_ENTRENO_LIBRE_CARRERA_DETALLE_ADD = "Evnt_Btn_EntrenoLibre_CarreraDetalle_Add";

        /**
         * The Horario and Calendar values both have SemanaPrevia, SemanaSiguiente and Listado
         * endings, but under different screen words, so each pair is two separate events.
         */
        String EVNT_BTN_HORARIO_SCREEN_SEMANA_PREVIA = "Evnt_Btn_horarioScreen_SemanaPrevia";
        String EVNT_BTN_HORARIO_SCREEN_SEMANA_SIGUIENTE = "Evnt_Btn_horarioScreen_SemanaSiguiente";
        String EVNT_BTN_HORARIO_SCREEN_LISTADO = "Evnt_Btn_HorarioScreen_Listado";
        String EVNT_BTN_CALENDAR_SCREEN_SEMANA_PREVIA = "Evnt_Btn_CalendarScreen_SemanaPrevia";
        String EVNT_BTN_CALENDAR_SCREEN_SEMANA_SIGUIENTE = "Evnt_Btn_CalendarScreen_SemanaSiguiente";
        String EVNT_BTN_CALENDAR_SCREEN_LISTADO = "Evnt_Btn_CalendarScreen_Listado";
        String EVNT_BTN_CALENDAR_SCREEN_VISTA_CALENDARIO = "Evnt_Btn_CalendarScreen_VistaCalendario";
        String EVNT_BTN_CALENDAR_SCREEN_VISTA_SEMANA = "Evnt_Btn_CalendarScreen_VistaSemana";
        String EVNT_BTN_CALENDAR_SCREEN_VISTA_SEMANA_LIST = "Evnt_Btn_CalendarScreen_VistaSemana_List";
        /**
         * Logro screen values share Evnt_Btn_LogroScreen_, and their endings, such as PorLogros
         * and Ranking, echo the View_Logros_PremiosPor names.
         */
        String EVNT_BTN_LOGRO_SCREEN_RECOMPENSA = "Evnt_Btn_LogroScreen_Recompensa";
        String EVNT_BTN_LOGRO_SCREEN_POR_LOGROS = "Evnt_Btn_LogroScreen_PorLogros";
        String EVNT_BTN_LOGRO_SCREEN_RANKING = "Evnt_Btn_LogroScreen_Ranking";
        String EVNT_BTN_LOGRO_SCREEN_POR_CONCURSO = "Evnt_Btn_LogroScreen_PorConcurso";
        /**
         * Evnt_Btn_Nutricion_Ver is itself a complete value and also the start of the two longer
         * ones, so a prefix match on it catches all three.
         */
        String EVNT_BTN_NUTRICION_VER = "Evnt_Btn_Nutricion_Ver";
        String EVNT_BTN_NUTRICION_VER_DIA_DESCANDO = "Evnt_Btn_Nutricion_Ver_DiaDescando";
        String EVNT_BTN_NUTRICION_VER_DIA_ENTRENAMIENTO = "Evnt_Btn_Nutricion_VerDiaEntrenamiento";
        String EVNT_BTN_RESERVA_SCREEN_LISTADO = "Evnt_Btn_ReservaScreen_Listado";
        String EVNT_BTN_RESERVA_DETALLE_CONF_RESERVA = "Evnt_Btn_ReservaDetalle_ConfReserva";
        String EVNT_BTN_ANADIR_RESERVA_CALENDARIO_SI = "Evnt_Btn_AnadirReservaCalendario_Si";
        String EVNT_BTN_ANDIR_RESERVA_CALENDARIO_NO = "Evnt_Btn_AndirReservaCalendario_No";
        /**
         * The four loyalty tabs share Evnt_Tab_LoyaltyScreen_, while the three loyalty buttons
         * after them share Evnt_Btn_LoyaltyScreen_.
         */
        String EVNT_TAB_LOYALTY_SCREEN_PUNTOS = "Evnt_Tab_LoyaltyScreen_Puntos";
        String EVNT_TAB_LOYALTY_SCREEN_HISTORIAL_PUNTOS = "Evnt_Tab_LoyaltyScreen_HistorialPuntos";
        String EVNT_TAB_LOYALTY_SCREEN_RECOMPENSAS = "Evnt_Tab_LoyaltyScreen_Recompensas";
        String EVNT_TAB_LOYALTY_SCREEN_INVITA = "Evnt_Tab_LoyaltyScreen_Invita";
        String EVNT_BTN_LOYALTY_SCREEN_CANJEAR_PUNTOS = "Evnt_Btn_LoyaltyScreen_CanjearPuntos";
        String EVNT_BTN_LOYALTY_SCREEN_CONSEGUR_PUNTOS = "Evnt_Btn_LoyaltyScreen_ConsegurPuntos";
        String EVNT_BTN_LOYALTY_SCREEN_REG_ACCESO_MANUAL = "Evnt_Btn_LoyaltyScreen_RegAccesoManual";

        /**
         * Induction survey values share Evnt_Btn_InductionSurvey_; EVNT_BTN_SCHEDULE_MEETING sits
         * with them but carries no screen word.
         */
        String EVNT_BTN_INDUCTION_SURVEY_CREAR_ASISTENTE = "Evnt_Btn_InductionSurvey_CrearAsistente";
        String EVNT_BTN_INDUCTION_SURVEY_CANCELAR_ASIS = "Evnt_Btn_InductionSurvey_CancelarAsis";
        String EVNT_BTN_INDUCTION_SURVEY_BACK = "Evnt_Btn_InductionSurvey_Back";
        String EVNT_BTN_SCHEDULE_MEETING = "Evnt_Btn_ScheduleMeeting";
        /**
         * The three Ad_Bloqueante values differ by the word before Ad_Bloqueante, Close, Link or
         * Image, and the image one belongs to Evnt_Image_ rather than Evnt_Btn_.
         */
        String EVNT_BTN_CLOSE_AD_BLOQUEANTE = "Evnt_Btn_Close_Ad_Bloqueante";
        String EVNT_BTN_LINK_AD_BLOQUEANTE = "Evnt_Btn_Link_Ad_Bloqueante";
        String EVNT_IMAGE_AD_BLOQUEANTE = "Evnt_Image_Ad_Bloqueante";
        /**
         * The Evnt_Btn_Close_FirstLogin_ values end with the same words as the
         * View_FirstLoginFlowScreen_ names: Tareas, CheckIn, Aforos, Asistencia and Booking.
         */
        String EVNT_BTN_CLOSE_FIRST_LOGIN_TAREAS = "Evnt_Btn_Close_FirstLogin_Tareas";
        String EVNT_BTN_CLOSE_FIRST_LOGIN_CHECK_IN = "Evnt_Btn_Close_FirstLogin_CheckIn";
        String EVNT_BTN_CLOSE_FIRST_LOGIN_AFOROS = "Evnt_Btn_Close_FirstLogin_Aforos";
        String EVNT_BTN_CLOSE_FIRST_LOGIN_ASISTENCIA = "Evnt_Btn_Close_FirstLogin_Asistencia";

        String EVNT_BTN_CLOSE_FIRST_LOGIN_BOOKING = "Evnt_Btn_Close_FirstLogin_Booking";

        /**
         * User screen button values share Evnt_Btn_UserScreen_.
         */
        String EVNT_BTN_USER_SCREEN_SOURCE_DATA = "Evnt_Btn_UserScreen_SourceData";
        String EVNT_BTN_USER_SCREEN_SYN_DEVICES= "Evnt_Btn_UserScreen_SynDevices";
        String EVNT_BTN_USER_SCREEN_CHANGE_MY_DATA = "Evnt_Btn_UserScreen_ChangeMyData";
        String EVNT_BTN_USER_SCREEN_DOWNLOAD_MY_DATA = "Evnt_Btn_UserScreen_DownloadMyData";
        String EVNT_BTN_USER_SCREEN_PRIVACY_POLICY = "Evnt_Btn_UserScreen_PrivacyPolicy";
        String EVNT_BTN_USER_SCREEN_CANCEL_ACCOUNT = "Evnt_Btn_UserScreen_CancelAccount";
        String EVNT_BTN_USER_SCREEN_RIGHT_BE_FORGOTTEN = "Evnt_Btn_UserScreen_RightBeForgotten";

        /**
         * From here to the end, values are lowercase snake_case with no family prefix, and the
         * conocenos_ entries extend the plain conocenos value.
         */
        String MY_GO_FIT ="my_go_fit";
        String CERRAR_SESION = "cerrar_sesion";
        String CONOCENOS = "conocenos";
        String CONOCENOS_INSTALACION = "conocenos_instalacion";
        String CONOCENOS_CLUB = "conocenos_club";
        String CONOCENOS_EQUIPO = "conocenos_equipo";
        String CONOCENOS_SERVICIOS = "conocenos_servicios";
        String CONOCENOS_VENTAJAS = "conocenos_ventajas";
        String DESTACADOS = "destacados";
        String CENTROS = "centros";
        String CONTACTO = "contacto";

        // -----------------------------------------------------
        // EVENTOS VISUALIZACIÓN PREMIUM
        // -----------------------------------------------------
        String VISUALIZACION_PREMIUM_HOME ="visualizacion_premium_home";

        // -----------------------------------------------------
        // EVENTOS NOTIFICACIONES PUSH
        // -----------------------------------------------------
        String ACTIVITY_INTENT = "activity_intent";
        /**
         * The premios_ values share that prefix, so a match on it catches all seven.
         */
        String CLASE_RESERVADA ="clase_reservada";
        String RESERVA_CANCELADA ="reserva_cancelada";
        String ENTRENO_FINALIZA_EL_ENTRENAMIENTO ="entreno_finaliza_el_entrenamiento";
        String CALENDARIO_VISION_GENERAL ="calendario_vision_general";
        String CALENDARIO_PLANIFICACION ="calendario_planificacion";
        String PREMIOS_INVITA_A_UN_AMIGO ="premios_invita_a_un_amigo";
        String PREMIOS_ENVIAR_INVITACION ="premios_enviar_invitacion";
        String PREMIOS_ASISTE_AL_CLUB ="premios_asiste_al_club";
        String PREMIOS_VER_PROGRESO ="premios_ver_progreso";
        String SUBIR_DE_NIVEL ="subir_de_nivel";
        String PREMIOS_VER_NIVEL ="premios_ver_nivel";
        String PREMIOS_COMPRA ="premios_compra";
        String PREMIOS_DEVOLUCION = "premios_devolucion";



    }

    /**
     * Mutable holder for one Bundle of parameters. Each put overwrites any earlier value under the
     * same key whatever its type, because a Bundle keeps one entry per key: putInt(SIZE_KEY, 3)
     * then putString(SIZE_KEY, "3") leaves only the string.
     */
    public static class BundleParams {
        /**
         * Created once per instance and never replaced, so getBundle returns this same object
         * every time and later puts show up in it.
         */
        private final Bundle bundle = new Bundle();

        public void putString(String key, @NonNull String value) {
            bundle.putString(key, value);
        }

        public void putInt(String key, int value) {
            bundle.putInt(key, value);
        }

        public void putBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
        }

        /**
         * Removing a key that is absent leaves the Bundle unchanged.
         */
        public void remove(String key) {
            bundle.remove(key);
        }

        /**
         * Returns the live field, not a copy, so changes made through the returned Bundle and
         * later put calls are seen by both sides.
         */
        public Bundle getBundle() {
            return bundle;
        }

        /**
         * Each call starts a fresh BundleParams, so separate builders never share a Bundle.
         */
        public static BundleParamsBuilder builder() {
            return new BundleParamsBuilder();
        }

        public static class BundleParamsBuilder {
            /**
             * Owns exactly one BundleParams from construction; the with methods and remove write
             * into it at once in call order, so a later with for the same key wins and a remove
             * after a with deletes it.
             */
            private final BundleParams params = new BundleParams();

            public BundleParamsBuilder withString(String key, @NonNull String value) {
                params.putString(key, value);
                return this;
            }

            public BundleParamsBuilder withInt(String key, int value) {
                params.putInt(key, value);
                return this;
            }

            public BundleParamsBuilder withBoolean(String key, boolean value) {
                params.putBoolean(key, value);
                return this;
            }

            public BundleParamsBuilder remove(String key) {
                params.remove(key);
                return this;
            }

            /**
             * Returns that same instance rather than a copy, so calling build twice gives the same
             * object, and any with call after build still changes it.
             */
            public BundleParams build() {
                return params;
            }
        }

        /**
         * Writes each entry as [key/value] with no separator, in whatever order keySet yields:
         * with size=3 and warning=true the result is [size/3][warning/true] or the reverse, and an
         * empty Bundle gives an empty string.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            for (String key : bundle.keySet()) {
                builder.append("[");
                builder.append(key);
                builder.append("/");
                // StringBuilder.append(Object) uses String.valueOf, so a null value appears as the
                // text null.
                builder.append(bundle.get(key));
                builder.append("]");
            }

            return builder.toString();
        }
    }
}
