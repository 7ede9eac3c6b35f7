/*
 * Holds one account record of identifiers, text settings, numeric counters and on/off flags, and
 * carries it between Android components as a Parcelable. An instance comes from fixed defaults,
 * from a JSON object whose keys mostly match the field names, from an explicit value for nearly
 * every field, or from a Parcel that writeToParcel filled earlier. The Parcel constructor and
 * writeToParcel must handle the fields in the same order and with the same types, because a Parcel
 * stores only values and no field names. After construction, callers change state either through
 * the public fields or through the getters and setters, and both reach the same storage without
 * checks.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Some fields are public and others private, yet each has a getter and setter as well, so a public
 * field such as nombre can be changed directly or through its setter with the same effect.
 */
public class Usuario implements Parcelable {

    public int idCentro;
    public String nombre;
    public String accessToken;
    public String nombreWEB;
    public String idioma;
    public boolean propia;
    public int idUnidad;
    /**
     * conEmail is an int and is the one field the no-argument constructor never assigns, so there
     * it keeps Java's default of 0; the boolean NEmail further down is a separate field.
     */
    public int conEmail;
    public boolean horarioVisible;
    public String customCss;
    private String tgBand;
    private String nombreTgband;
    public String premios;
    /**
     * reservas has its own accessors and its own Parcel slot, but the JSON constructor fills it
     * from the "tipoReserva" key, so right after JSON parsing it holds the same string as
     * tipoReserva.
     */
    private String reservas;
    public String lopd;
    public String chat;
    public String integracionDieta;
    public boolean perfilApp;
    private String lopdDieta;
    private String idSocio;
    private String loyaltyPermission;
    private boolean isQrActive;
    private boolean forzarLoginTG;
    /**
     * This flag, isModuleHealthActive, isActiveOnboarding and isAnsweredOnboarding are the
     * booleans that default to true rather than false, both in the no-argument constructor and in
     * the JSON fallback.
     */
    private boolean activateMenuTrainingym;
    private boolean isHideCapacityAndAvailabilityMobile;
    private String tipoReserva;
    private String tipoReservaSecundaria;
    private boolean isActivateMenuOnlyLoyalty;
    private boolean isActiveHealthScore;
    private boolean isActiveQuestionnaires;
    private boolean isTemporalPassword;
    private boolean NEmail;
    private String email;
    private boolean aceptada_lopd;
    /**
     * primerDia defaults to 1 and bookingVersion to 2 wherever no other value is supplied, in the
     * no-argument constructor and in the JSON fallback alike.
     */
    private int primerDia;
    private boolean isModuleHealthActive;
    private boolean isActiveFitQuest;
    private boolean isMindfulnessActive;
    private boolean isActiveNagi;
    private boolean isActiveBtScale;
    private boolean isActiveGoFitPlus;
    private int bookingVersion;
    private boolean isVirtualSectionActive;
    private String jsonVirtualSection;
    /**
     * Parsed from the JSON key "isActiveOnBoarding" with a capital B; getOnboardingEnabled and
     * setOnboardingEnabled read and write this same field.
     */
    private boolean isActiveOnboarding;
    private boolean isAnsweredOnboarding;
    private int totalTasks;
    private int totalCompletedTasks;
    /**
     * Stored exactly as received, like totalTasks and totalCompletedTasks; nothing here computes
     * it from the two totals, so with 4 of 10 tasks done it holds whatever number was supplied,
     * not necessarily 40.
     */
    private int percentageTasks;
    private String streamingChannel;
    /**
     * Filled from the JSON key "uriPublicCapacity", whose name differs from the field name.
     */
    private String urlControlCapacity;

    /**
     * Every String field starts as an empty string rather than null, so a freshly built instance
     * returns "" from each String getter; the non-empty starting values are the true flags,
     * primerDia of 1 and bookingVersion of 2.
     */
    public Usuario() {
        this.idCentro = 0;
        this.nombre = "";
        this.accessToken = "";
        this.nombreWEB = "";
        this.idioma = "";
        this.propia = false;
        this.idUnidad = 0;
        this.horarioVisible = false;
        this.customCss = "";
        this.perfilApp = false;
        this.integracionDieta = "";
        this.chat = "";
        this.lopd = "";
        this.premios = "";
        this.tipoReserva = "";
        this.reservas = "";
        this.lopdDieta = "";
        this.tgBand = "";
        this.nombreTgband = "";
        this.idSocio = "";
        this.loyaltyPermission = "";
        this.isQrActive = false;
        this.forzarLoginTG = false;
        this.activateMenuTrainingym = true;
        this.isHideCapacityAndAvailabilityMobile = false;
        this.tipoReservaSecundaria = "";
        this.isActivateMenuOnlyLoyalty = false;
        this.isActiveHealthScore = false;
        this.isActiveQuestionnaires = false;
        this.isTemporalPassword = false;
        this.NEmail = false;
        this.email = "";
        this.aceptada_lopd = false;
        this.primerDia = 1;
        this.isModuleHealthActive = true;
        this.isActiveFitQuest = false;
        this.isMindfulnessActive = false;
        this.isActiveNagi = false;
        this.isActiveBtScale = false;
        this.isActiveGoFitPlus = false;
        this.bookingVersion = 2;
        this.isVirtualSectionActive = false;
        this.jsonVirtualSection = "";
        this.isActiveOnboarding = true;
        this.isAnsweredOnboarding = true;
        this.totalTasks = 0;
        this.totalCompletedTasks = 0;
        this.percentageTasks = 0;
        this.streamingChannel = "";
        this.urlControlCapacity = "";
    }

    /**
     * Reads the fields one key at a time with the JSONObject getX calls, which throw when a key is
     * absent or its value cannot be converted; every exception in the body reaches a catch below,
     * so construction ends with an instance instead of propagating the error to the caller.
     */
    public Usuario(JSONObject objectJson)throws org.json.JSONException {
        try{
            // The eleven reads from idCentro through perfilApp have no fallback in the outer
            // catch: if a later key fails they keep their parsed values, and if one of them fails
            // it and those after it stay at Java defaults. Example: with "idioma" absent,
            // idCentro, nombre, accessToken and nombreWEB hold parsed values while idioma stays
            // null and idUnidad stays 0.
            this.idCentro = objectJson.getInt("idCentro");
            this.nombre = objectJson.getString("nombre");
            this.accessToken = objectJson.getString("accessToken");
            this.nombreWEB = objectJson.getString("nombreWEB");
            this.idioma = objectJson.getString("idioma");
            this.propia = objectJson.getBoolean("propia");
            this.idUnidad = objectJson.getInt("idUnidad");
            this.conEmail = objectJson.getInt("conEmail");
            this.horarioVisible = objectJson.getBoolean("horarioVisible");
            this.customCss = objectJson.getString("customCss");
            this.perfilApp = objectJson.getBoolean("perfilApp");
            this.integracionDieta = objectJson.getString("integracionDieta");
            this.chat = objectJson.getString("chat");
            this.lopd = objectJson.getString("lopd");
            this.premios = objectJson.getString("premios");
            // tipoReserva and reservas read the same key, so both start out holding the same
            // string after parsing.
            this.tipoReserva = objectJson.getString("tipoReserva");
            this.reservas = objectJson.getString("tipoReserva");
            this.lopdDieta = objectJson.getString("lopdDieta");
            this.tgBand = objectJson.getString("tgBand");
            this.nombreTgband = objectJson.getString("nombreTgband");
            this.idSocio = objectJson.getString("idSocio");
            this.loyaltyPermission = objectJson.getString("loyaltyPermission");
            this.isQrActive = objectJson.getBoolean("isQrActive");
            this.forzarLoginTG = objectJson.getBoolean("forzarLoginTG");
            this.activateMenuTrainingym = objectJson.getBoolean("activateMenuTrainingym");
            this.isHideCapacityAndAvailabilityMobile = objectJson.getBoolean("isHideCapacityAndAvailabilityMobile");
            // From here to percentageTasks, any missing key or wrong type sends control to the
            // outer catch, which discards the values already read in this group.
            this.tipoReservaSecundaria = objectJson.getString("tipoReservaSecundaria");
            this.isActivateMenuOnlyLoyalty = objectJson.getBoolean("isActivateMenuOnlyLoyalty");
            this.isActiveHealthScore = objectJson.getBoolean("isActiveHealthScore");
            this.isActiveQuestionnaires = objectJson.getBoolean("isActiveQuestionnaires");
            this.isTemporalPassword = objectJson.getBoolean("isTemporalPassword");
            this.NEmail = objectJson.getBoolean("NEmail");
            this.email = objectJson.getString("email");
            this.aceptada_lopd = objectJson.getBoolean("aceptada_lopd");
            this.primerDia = objectJson.getInt("primerDia");
            this.isModuleHealthActive = objectJson.getBoolean("isModuleHealthActive");
            this.isActiveFitQuest = objectJson.getBoolean("isActiveFitQuest");
            this.isMindfulnessActive = objectJson.getBoolean("isMindfulnessActive");
            this.isActiveNagi = objectJson.getBoolean("isActiveNagi");
            this.isActiveBtScale = objectJson.getBoolean("isActiveBtScale");
            this.isActiveGoFitPlus = objectJson.getBoolean("isActiveGoFitPlus");
            this.bookingVersion = objectJson.getInt("bookingVersion");
            this.isVirtualSectionActive = objectJson.getBoolean("isVirtualSectionActive");
            this.jsonVirtualSection = objectJson.getString("jsonVirtualSection");
            // The key casing here ("OnBoarding") differs from the next line's
            // "isAnsweredOnboarding"; a payload that spells it the other way fails this read and
            // triggers the full fallback.
            this.isActiveOnboarding = objectJson.getBoolean("isActiveOnBoarding");
            this.isAnsweredOnboarding = objectJson.getBoolean("isAnsweredOnboarding");
            this.totalTasks = objectJson.getInt("totalTasks");
            this.totalCompletedTasks = objectJson.getInt("totalCompletedTasks");
            this.percentageTasks = objectJson.getInt("percentageTasks");
            // These two keys are optional: each read has its own catch, so a missing one is logged
            // and replaced by "" without falling through to the outer catch and resetting the
            // fields parsed above.
            try{
                this.streamingChannel = objectJson.getString("streamingChannel");
            }catch(Exception e){
                Log.e("tg-android", "Generic exception", e);
                this.streamingChannel = "";
            }
            try{
                // The JSON key is "uriPublicCapacity" even though the field is urlControlCapacity.
                this.urlControlCapacity = objectJson.getString("uriPublicCapacity");
            }catch(Exception e){
                Log.e("tg-android", "Generic exception", e);
                this.urlControlCapacity = "";
            }

        }catch(Exception e){
            // Any failure among the required keys lands here, and every field from
            // integracionDieta onward is reset to the no-argument constructor's defaults,
            // including ones already parsed. Example: with "email" missing, tipoReserva was
            // already read but is wiped back to "", while idCentro and nombre keep their parsed
            // values.
            Log.e("tg-android", "Generic exception", e);
            this.integracionDieta = "";
            this.chat = "";
            this.lopd = "";
            this.premios = "";
            this.tipoReserva = "";
            this.reservas = "";
            this.lopdDieta = "";
            this.tgBand = "";
            this.nombreTgband = "";
            this.idSocio = "";
            this.loyaltyPermission = "";
            this.isQrActive = false;
            this.forzarLoginTG = false;
            this.activateMenuTrainingym = true;
            this.isHideCapacityAndAvailabilityMobile = false;
            this.tipoReservaSecundaria = "";
            this.isActivateMenuOnlyLoyalty = false;
            this.isActiveHealthScore = false;
            this.isActiveQuestionnaires = false;
            this.isTemporalPassword = false;
            this.NEmail = false;
            this.email = "";
            this.aceptada_lopd = false;
            this.primerDia = 1;
            this.isModuleHealthActive = true;
            this.isActiveFitQuest = false;
            this.isMindfulnessActive = false;
            this.isActiveNagi = false;
            this.isActiveBtScale = false;
            this.isActiveGoFitPlus = false;
            this.bookingVersion = 2;
            this.isVirtualSectionActive = false;
            this.jsonVirtualSection = "";
            this.isActiveOnboarding = true;
            this.isAnsweredOnboarding = true;
            this.totalTasks = 0;
            this.totalCompletedTasks = 0;
            this.percentageTasks = 0;
            this.streamingChannel = "";
            this.urlControlCapacity = "";
        }
    }

    /**
     * Takes a value for every field except tipoReserva, which therefore stays null here until
     * setTipoReserva is called. Values are stored as given with no null or range checks, and the
     * parameter order follows the JSON reading order rather than the field declarations, so
     * positional callers must follow this list.
     */
    public Usuario(
            int idCentro,
            String nombre,
            String accessToken,
            String nombreWEB,
            String idioma,
            boolean propia,
            int idUnidad,
            int conEmail,
            boolean horarioVisible,
            String customCss,
            boolean perfilApp,
            String integracionDieta,
            String chat,
            String lopd,
            String premios,
            String reservas,
            String lopdDieta,
            String tgBand,
            String nombreTgband,
            String idSocio,
            String loyaltyPermission,
            boolean isQrActive,
            boolean forzarLoginTG,
            boolean activateMenuTrainingym,
            boolean isHideCapacityAndAvailabilityMobile,
            String tipoReservaSecundaria,
            boolean isActivateMenuOnlyLoyalty,
            boolean isActiveHealthScore,
            boolean isActiveQuestionnaires,
            boolean isTemporalPassword,
            boolean NEmail,
            String email,
            boolean aceptada_lopd,
            int primerDia,
            boolean isModuleHealthActive,
            boolean isActiveFitQuest,
            boolean isMindfulnessActive,
            boolean isActiveNagi,
            boolean isActiveBtScale,
            boolean isActiveGoFitPlus,
            int bookingVersion,
            boolean isVirtualSectionActive,
            String jsonVirtualSection,
            boolean isActiveOnboarding,
            boolean isAnsweredOnboarding,
            int totalTasks,
            int totalCompletedTasks,
            int percentageTasks,
            String streamingChannel,
            String urlControlCapacity
    ) {
        this.idCentro = idCentro;
        this.nombre = nombre;
        this.accessToken = accessToken;
        this.nombreWEB = nombreWEB;
        this.idioma = idioma;
        this.propia = propia;
        this.idUnidad = idUnidad;
        this.conEmail = conEmail;
        this.horarioVisible = horarioVisible;
        this.customCss = customCss;
        this.perfilApp = perfilApp;
        this.integracionDieta = integracionDieta;
        this.chat = chat;
        this.lopd = lopd;
        this.premios = premios;
        this.reservas = reservas;
        this.lopdDieta = lopdDieta;
        this.tgBand = tgBand;
        this.nombreTgband = nombreTgband;
        this.idSocio = idSocio;
        this.loyaltyPermission = loyaltyPermission;
        this.isQrActive = isQrActive;
        this.forzarLoginTG = forzarLoginTG;
        this.activateMenuTrainingym = activateMenuTrainingym;
        this.isHideCapacityAndAvailabilityMobile = isHideCapacityAndAvailabilityMobile;
        this.tipoReservaSecundaria = tipoReservaSecundaria;
        this.isActivateMenuOnlyLoyalty = isActivateMenuOnlyLoyalty;
        this.isActiveHealthScore = isActiveHealthScore;
        this.isActiveQuestionnaires = isActiveQuestionnaires;
        this.isTemporalPassword = isTemporalPassword;
        this.NEmail = NEmail;
        this.email = email;
        this.aceptada_lopd = aceptada_lopd;
        this.primerDia = primerDia;
        this.isModuleHealthActive = isModuleHealthActive;
        this.isActiveFitQuest = isActiveFitQuest;
        this.isMindfulnessActive = isMindfulnessActive;
        this.isActiveNagi = isActiveNagi;
        this.isActiveBtScale = isActiveBtScale;
        this.isActiveGoFitPlus = isActiveGoFitPlus;
        this.bookingVersion = bookingVersion;
        this.isVirtualSectionActive = isVirtualSectionActive;
        this.jsonVirtualSection = jsonVirtualSection;
        this.isActiveOnboarding = isActiveOnboarding;
        this.isAnsweredOnboarding = isAnsweredOnboarding;
        this.totalTasks = totalTasks;
        this.totalCompletedTasks = totalCompletedTasks;
        this.percentageTasks = percentageTasks;
        this.streamingChannel = streamingChannel;
        this.urlControlCapacity = urlControlCapacity;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or moving a
     * value on one side without the same change on the other shifts every later read onto the
     * wrong slot and type.
     */
    protected Usuario(Parcel in) {
        idCentro = in.readInt();
        nombre = in.readString();
        accessToken = in.readString();
        nombreWEB = in.readString();
        idioma = in.readString();
        // Booleans travel as one byte each; any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        propia = in.readByte() != 0;
        idUnidad = in.readInt();
        conEmail = in.readInt();
        horarioVisible = in.readByte() != 0;
        customCss = in.readString();
        perfilApp = in.readByte() != 0;
        integracionDieta = in.readString();
        chat = in.readString();
        lopd = in.readString();
        premios = in.readString();
        // reservas comes before tipoReserva here and in writeToParcel, the reverse of the JSON
        // reading order; both sides must keep this pairing.
        reservas = in.readString();
        tipoReserva = in.readString();
        lopdDieta = in.readString();
        tgBand = in.readString();
        nombreTgband = in.readString();
        idSocio = in.readString();
        loyaltyPermission = in.readString();
        isQrActive = in.readByte() != 0;
        forzarLoginTG = in.readByte() != 0;
        activateMenuTrainingym = in.readByte() != 0;
        isHideCapacityAndAvailabilityMobile = in.readByte() != 0;
        tipoReservaSecundaria = in.readString();
        isActivateMenuOnlyLoyalty = in.readByte() != 0;
        isActiveHealthScore = in.readByte() != 0;
        isActiveQuestionnaires = in.readByte() != 0;
        isTemporalPassword = in.readByte() != 0;
        NEmail = in.readByte() != 0;
        email = in.readString();
        aceptada_lopd = in.readByte() != 0;
        // primerDia, bookingVersion and the three task counters travel as full ints, so any int
        // value survives the round trip unchanged.
        primerDia = in.readInt();
        isModuleHealthActive = in.readByte() != 0;
        isActiveFitQuest = in.readByte() != 0;
        isMindfulnessActive = in.readByte() != 0;
        isActiveNagi = in.readByte() != 0;
        isActiveBtScale = in.readByte() != 0;
        isActiveGoFitPlus = in.readByte() != 0;
        bookingVersion = in.readInt();
        isVirtualSectionActive = in.readByte() != 0;
        jsonVirtualSection = in.readString();
        isActiveOnboarding = in.readByte() != 0;
        isAnsweredOnboarding = in.readByte() != 0;
        totalTasks = in.readInt();
        totalCompletedTasks = in.readInt();
        percentageTasks = in.readInt();
        // Parcel.readString returns null when null was written, so a String that was null before
        // parceling, such as tipoReserva from the all-argument constructor, comes back null.
        streamingChannel = in.readString();
        urlControlCapacity = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework finds this field by the exact name CREATOR to rebuild instances, so
     * it must stay public, static and final under that name.
     */
    public static final Creator<Usuario> CREATOR = new Creator<Usuario>() {
        @Override
        public Usuario createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which holds the read side of the
            // layout that writeToParcel produces.
            return new Usuario(in);
        }

        @Override
        public Usuario[] newArray(int size) {
            // Lets the framework build a typed array when unparceling arrays of this type; the
            // slots start as null until filled.
            return new Usuario[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idCentro);
        parcel.writeString(nombre);
        parcel.writeString(accessToken);
        parcel.writeString(nombreWEB);
        parcel.writeString(idioma);
        // Each boolean becomes the byte 1 for true or 0 for false, which the reader turns back
        // into a boolean with a nonzero test.
        parcel.writeByte((byte) (propia ? 1 : 0));
        parcel.writeInt(idUnidad);
        parcel.writeInt(conEmail);
        parcel.writeByte((byte) (horarioVisible ? 1 : 0));
        parcel.writeString(customCss);
        parcel.writeByte((byte) (perfilApp ? 1 : 0));
        parcel.writeString(integracionDieta);
        parcel.writeString(chat);
        parcel.writeString(lopd);
        parcel.writeString(premios);
        // Written before tipoReserva to match the reading order; swapping these two lines alone
        // would silently swap the two values on the receiving side.
        parcel.writeString(reservas);
        parcel.writeString(tipoReserva);
        parcel.writeString(lopdDieta);
        parcel.writeString(tgBand);
        parcel.writeString(nombreTgband);
        parcel.writeString(idSocio);
        parcel.writeString(loyaltyPermission);
        parcel.writeByte((byte) (isQrActive ? 1 : 0));
        parcel.writeByte((byte) (forzarLoginTG ? 1 : 0));
        parcel.writeByte((byte) (activateMenuTrainingym ? 1 : 0));
        parcel.writeByte((byte) (isHideCapacityAndAvailabilityMobile ? 1 : 0));
        parcel.writeString(tipoReservaSecundaria);
        parcel.writeByte((byte) (isActivateMenuOnlyLoyalty ? 1 : 0));
        parcel.writeByte((byte) (isActiveHealthScore ? 1 : 0));
        parcel.writeByte((byte) (isActiveQuestionnaires ? 1 : 0));
        parcel.writeByte((byte) (isTemporalPassword ? 1 : 0));
        parcel.writeByte((byte) (NEmail ? 1 : 0));
        parcel.writeString(email);
        parcel.writeByte((byte) (aceptada_lopd ? 1 : 0));
        parcel.writeInt(primerDia);
        parcel.writeByte((byte) (isModuleHealthActive ? 1 : 0));
        parcel.writeByte((byte) (isActiveFitQuest ? 1 : 0));
        parcel.writeByte((byte) (isMindfulnessActive ? 1 : 0));
        parcel.writeByte((byte) (isActiveNagi ? 1 : 0));
        parcel.writeByte((byte) (isActiveBtScale ? 1 : 0));
        parcel.writeByte((byte) (isActiveGoFitPlus ? 1 : 0));
        parcel.writeInt(bookingVersion);
        parcel.writeByte((byte) (isVirtualSectionActive ? 1 : 0));
        parcel.writeString(jsonVirtualSection);
        parcel.writeByte((byte) (isActiveOnboarding ? 1 : 0));
        parcel.writeByte((byte) (isAnsweredOnboarding ? 1 : 0));
        parcel.writeInt(totalTasks);
        parcel.writeInt(totalCompletedTasks);
        parcel.writeInt(percentageTasks);
        // A new field needs a write here and a read in the Parcel constructor at the same
        // position, or the layout no longer lines up.
        parcel.writeString(streamingChannel);
        parcel.writeString(urlControlCapacity);
    }

    /*
     *
     * Getter and Setter
     *
     */
    public String getTgBand() {
        return this.tgBand;
    }

    public void setTgBand(String tgBand) { this.tgBand = tgBand; }

    public String getNombreTgband() {
        return this.nombreTgband;
    }

    public void setNombreTgband(String nombreTgband) {
        this.nombreTgband = nombreTgband;
    }

    /**
     * Independent of getTipoReserva: after JSON parsing both return the same string, but calling
     * setReservas leaves tipoReserva unchanged and the other way round.
     */
    public String getReservas() {
        return this.reservas;
    }

    public void setReservas(String reservas) {
        this.reservas = reservas;
    }

    public String getPremios() {
        return this.premios;
    }

    public void setPremios(String premios) {
        this.premios = premios;
    }

    public String getLopd() {
        return this.lopd;
    }

    public void setLopd(String lopd) {
        this.lopd = lopd;
    }

    public String getChat() {
        return this.chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getIntegracionDieta() {
        return this.integracionDieta;
    }

    public void setIntegracionDieta(String integracionDieta) {
        this.integracionDieta = integracionDieta;
    }

    public int getIdCentro() {
        return idCentro;
    }

    public void setIdCentro(int idCentro) { this.idCentro = idCentro; }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) { this.nombre = nombre; }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getNombreWEB() {
        return nombreWEB;
    }

    public void setNombreWEB(String nombreWEB) { this.nombreWEB = nombreWEB; }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) { this.idioma = idioma; }

    /**
     * Boolean getters in this class use the get prefix instead of is, and getPropia returns the
     * same public field that callers can also read directly.
     */
    public boolean getPropia() {
        return propia;
    }

    public void setPropia(boolean propia) { this.propia = propia;}

    public int getIdUnidad() {
        return idUnidad;
    }

    public void setIdUnidad(int idUnidad) { this.idUnidad = idUnidad; }

    /**
     * Returns the int field; getNEmail further down reads a separate boolean, and the two are
     * never synchronized here.
     */
    public int getConEmail() {
        return conEmail;
    }

    public void setConEmail(int conEmail) { this.conEmail = conEmail;}

    public boolean getHorarioVisible() {
        return horarioVisible;
    }

    public void setHorarioVisible(boolean horarioVisible) { this.horarioVisible = horarioVisible; }

    public String getCustomCss() {
        return customCss;
    }

    public void setCustomCss(String customCss) { this.customCss = customCss; }

    public boolean getPerfilApp() {
        return perfilApp;
    }

    public void setPerfilApp(boolean perfilApp) { this.perfilApp = perfilApp; }

    public String getLopdDieta() {
        return this.lopdDieta;
    }

    public void setLopdDieta(String value) { this.lopdDieta = value; }

    public String getIdSocio() {
        return this.idSocio;
    }

    public void setIdSocio(String value) {
        this.idSocio = value;
    }

    public String getLoyaltyPermission() {
        return this.loyaltyPermission;
    }

    /**
     * Returns null on an instance made by the all-argument constructor until setTipoReserva is
     * called, and "" after a failed JSON parse.
     */
    public String getTipoReserva() {
        return this.tipoReserva;
    }

    public void setTipoReserva(String tipoReserva) { this.tipoReserva = tipoReserva; }

    public void setLoyaltyPermission(String value) {
        this.loyaltyPermission = value;
    }

    public boolean getIsQrActive() {
        return this.isQrActive;
    }

    public void setIsQrActive(boolean value) {
        this.isQrActive = value;
    }

    public boolean getForzarLoginTG() { return this.forzarLoginTG; }

    public void setForzarLoginTG(boolean value) { this.forzarLoginTG = value; }

    public boolean getActivateMenuTrainingym() { return this.activateMenuTrainingym; }

    public void setActivateMenuTrainingym(boolean value) { this.activateMenuTrainingym = value; }

    public boolean getIsHideCapacityAndAvailabilityMobile() { return this.isHideCapacityAndAvailabilityMobile; }

    public void setIsHideCapacityAndAvailabilityMobile(boolean value) { this.isHideCapacityAndAvailabilityMobile = value; }

    public String getTipoReservaSecundaria() { return this.tipoReservaSecundaria; }

    /**
     * Despite its parameter name, this writes only tipoReservaSecundaria and leaves tipoReserva
     * untouched.
     */
    public void setTipoReservaSecundaria(String tipoReserva) { this.tipoReservaSecundaria = tipoReserva; }

    public boolean getIsActivateMenuOnlyLoyalty() { return this.isActivateMenuOnlyLoyalty; }

    public void setIsActivateMenuOnlyLoyalty(boolean value) { this.isActivateMenuOnlyLoyalty = value; }

    public boolean getIsTemporalPassword() { return this.isTemporalPassword; }

    public void setIsTemporalPassword(boolean value) { this.isTemporalPassword = value; }

    public boolean getNEmail() { return this.NEmail; }

    public void setNEmail(boolean value) { this.NEmail = value; }

    public String getEmail() { return this.email; }

    public void setEmail(String value) { this.email = value; }

    /**
     * Maps to the field aceptada_lopd; the camel-case name exists only on this accessor pair.
     */
    public boolean getAceptadaLopd() {
        return this.aceptada_lopd;
    }

    public void setAceptadaLopd(boolean aceptada_lopd) {
        this.aceptada_lopd = aceptada_lopd;
    }

    public boolean getIsActiveHealthScore() { return this.isActiveHealthScore; }

    public void setIsActiveHealthScore(boolean value) { this.isActiveHealthScore = value; }

    public boolean getIsActiveQuestionnaires() { return this.isActiveQuestionnaires; }

    public void setIsActiveQuestionnaires(boolean value) { this.isActiveQuestionnaires = value; }

    /**
     * Returns 1 when no other value was supplied, from either the no-argument constructor or the
     * JSON fallback.
     */
    public int getPrimerDia() { return this.primerDia; }

    public void setPrimerDia(int value) { this.primerDia = value; }

    public boolean getIsModuleHealthActive() { return this.isModuleHealthActive; }

    public void setIsModuleHealthActive(boolean value) { this.isModuleHealthActive = value; }

    public boolean getIsActiveFitQuest() { return this.isActiveFitQuest; }

    public void setIsActiveFitQuest(boolean value) { this.isActiveFitQuest = value; }

    public boolean getIsMindfulnessActive() { return this.isMindfulnessActive; }

    public void setIsMindfulnessActive(boolean value) { this.isMindfulnessActive = value; }

    public boolean getIsActiveNagi() { return this.isActiveNagi; }

    public void setIsActiveNagi(boolean value) { this.isActiveNagi = value; }

    public boolean getIsActiveBtScale() { return this.isActiveBtScale; }

    public void setIsActiveBtScale(boolean value) { this.isActiveBtScale = value; }

    public boolean getIsActiveGoFitPlus() { return this.isActiveGoFitPlus; }

    public void setIsActiveGoFitPlus(boolean value) { this.isActiveGoFitPlus = value; }

    /**
     * Returns 2 unless a value came from JSON, the all-argument constructor, a Parcel or this
     * setter.
     */
    public int getBookingVersion() { return this.bookingVersion; }

    public void setBookingVersion(int value) { this.bookingVersion = value; }

    public boolean getIsVirtualSectionActive() { return this.isVirtualSectionActive; }

    public void setIsVirtualSectionActive(boolean value) { this.isVirtualSectionActive = value; }

    /**
     * Returns the raw string as stored; nothing in this class parses it.
     */
    public String getJsonVirtualSection() { return this.jsonVirtualSection; }

    public void setJsonVirtualSection(String value) { this.jsonVirtualSection = value; }

    /**
     * Reads the same field as getOnboardingEnabled below, so setting either accessor pair changes
     * what both return.
     */
    public boolean getIsActiveOnboarding() { return this.isActiveOnboarding; }

    public void setIsActiveOnboarding(boolean value) { this.isActiveOnboarding = value; }

    public boolean getIsAnsweredOnboarding() { return this.isAnsweredOnboarding; }

    public void setIsAnsweredOnboarding(boolean value) { this.isAnsweredOnboarding = value; }

    public int getTotalTasks() { return this.totalTasks; }

    public void setTotalTasks(int value) { this.totalTasks = value; }

    public int getTotalCompletedTasks() { return this.totalCompletedTasks; }

    public void setTotalCompletedTasks(int value) { this.totalCompletedTasks = value; }

    /**
     * Returns the stored value as is; it is not recomputed from getTotalTasks or
     * getTotalCompletedTasks, so it can disagree with them if only one is set.
     */
    public int getPercentageTasks() { return this.percentageTasks; }

    public void setPercentageTasks(int value) { this.percentageTasks = value; }

    /**
     * Alias of getIsActiveOnboarding over the same field.
     */
    public boolean getOnboardingEnabled() { return this.isActiveOnboarding; }

    /**
     * Alias of setIsActiveOnboarding; both write the one isActiveOnboarding field.
     */
    public void setOnboardingEnabled(boolean value) { this.isActiveOnboarding = value; }

    /**
     * Returns "" when the "streamingChannel" key was missing during JSON parsing, because that
     * read has its own catch that substitutes it.
     */
    public String getStreamingChannel() { return this.streamingChannel; }

    public void setStreamingChannel(String value) { this.streamingChannel = value; }

    /**
     * Holds the value of the JSON key "uriPublicCapacity", or "" when that key was missing or the
     * whole JSON parse fell back to defaults.
     */
    public String getUrlControlCapacity() { return  this.urlControlCapacity; }

    public void setUrlControlCapacity( String urlControlCapacity) { this.urlControlCapacity = urlControlCapacity;}

}
