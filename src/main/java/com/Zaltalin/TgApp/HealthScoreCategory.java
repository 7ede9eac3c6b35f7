/*
 * Persists one health-score category through Realm and converts its icon between three forms: an
 * icon name string, a small int code stored in the icon field, and an Android drawable resource.
 * parseIcon turns a name into an IconId code, which is what gets stored. getIconResource turns
 * that code into a drawable when the category is drawn. Any unknown name or code ends up as
 * NULL_ICON and then the transparent drawable. Each category owns lists of its types and of its
 * pending and answered questionnaires, and the *_FIELD constants spell out the persisted field
 * names.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

import com.proyecto.mygofit.R;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Realm persists the public fields, and the realmGet$/realmSet$ pairs at the bottom satisfy the
 * proxy interface with one pair for each of the eight persisted fields.
 */
public class HealthScoreCategory extends RealmObject implements io.realm.HealthScoreCategoryRealmProxyInterface {
    /**
     * Each constant is the exact name of a field below, so renaming a field means changing its
     * constant too; a field name used in a query matches only while the two agree.
     */
    public static final String ID_FIELD = "id";
    public static final String NAME_FIELD = "name";
    public static final String ICON_FIELD = "icon";
    public static final String PROGRESS_FIELD = "progress";
    public static final String MAX_SCORE_FIELD = "maxScore";
    public static final String TYPES_FIELD = "types";
    public static final String PENDING_FORMS_FIELD = "pendingForms";
    public static final String ANSWERED_FORMS_FIELD = "answeredForms";

    /**
     * Default id for a category that has not been given a real one; id is the primary key, so
     * stored categories need distinct ids and two defaults cannot be stored as separate rows.
     */
    public static final int NULL_CATEGORY_ID = -1;

    @PrimaryKey
    public int id;
    public String name;
    /**
     * Holds an IconId code, such as 23 for the moon, not a drawable resource id; getIconResource
     * converts it when drawing.
     */
    public int icon;
    public int progress;
    public int maxScore;
    /**
     * Starts as an empty unmanaged list in the constructor, so callers can add items without a
     * null check; the same holds for both questionnaire lists.
     */
    public RealmList<HealthScoreType> types;
    public RealmList<HealthScoreQuestionnaire> pendingForms;
    public RealmList<HealthScoreQuestionnaire> answeredForms;

    /**
     * Sets every field to a neutral default: id -1, empty name, NULL_ICON, zero scores and three
     * empty lists, so a freshly built category draws the transparent icon and holds no items.
     */
    public HealthScoreCategory() {
        this.id = NULL_CATEGORY_ID;
        this.name = "";
        this.icon = IconId.NULL_ICON;
        this.progress = 0;
        this.maxScore = 0;
        this.types = new RealmList<>();
        this.pendingForms = new RealmList<>();
        this.answeredForms = new RealmList<>();
    }

    /**
     * Maps an icon name to its IconId code: "ic_moon" gives 23, while any unlisted name falls to
     * the default and gives NULL_ICON (-1). Matching is exact and case-sensitive, so "IC_MOON"
     * also gives -1. A null name throws NullPointerException, as any switch on a null String does.
     */
    public static int parseIcon(String iconName) {
        int iconId;
        switch (iconName) {
            case "ic_bed":
                iconId = IconId.ICON_BED;
                break;
            case "ic_biceps":
                iconId = IconId.ICON_BICEPS;
                break;
            case "ic_bottle":
                iconId = IconId.ICON_BOTTLE;
                break;
            case "ic_brain":
                iconId = IconId.ICON_BRAIN;
                break;
            case "ic_brain_fill":
                iconId = IconId.ICON_BRAIN_FILL;
                break;
            case "ic_carrot":
                iconId = IconId.ICON_CARROT;
                break;
            case "ic_consulting":
                iconId = IconId.ICON_CONSULTING;
                break;
            case "ic_cutlery":
                iconId = IconId.ICON_CUTLERY;
                break;
            case "ic_guru":
                iconId = IconId.ICON_GURU;
                break;
            case "ic_healthy_examine":
                iconId = IconId.ICON_HEALTH_EXAMINE;
                break;
            case "ic_healthy_food":
                iconId = IconId.ICON_HEALTHY_FOOD;
                break;
            case "ic_heart":
                iconId = IconId.ICON_HEART;
                break;
            case "ic_ingredients":
                iconId = IconId.ICON_INGREDIENTS;
                break;
            case "ic_moon":
                iconId = IconId.ICON_MOON;
                break;
            case "ic_pencil":
                iconId = IconId.ICON_PENCIL;
                break;
            case "ic_pill":
                iconId = IconId.ICON_PILL;
                break;
            case "ic_scale":
                iconId = IconId.ICON_SCALE;
                break;
            case "ic_shoes":
                iconId = IconId.ICON_SHOES;
                break;
            case "ic_syringe":
                iconId = IconId.ICON_SYRINGE;
                break;
            case "ic_tape_measure":
                iconId = IconId.ICON_TAPE_MEASURE;
                break;
            case "ic_test":
                iconId = IconId.ICON_TEST;
                break;
            case "ic_thunder":
                iconId = IconId.ICON_THUNDER;
                break;
            case "ic_vegan_food":
                iconId = IconId.ICON_VEGAN_FOOD;
                break;
            case "ic_watch":
                iconId = IconId.ICON_WATCH;
                break;
            // Any name not listed, including the empty string, lands here. A new icon needs a case
            // here, a constant in IconId and a case in getIconResource, or it will draw as
            // transparent.
            default:
                iconId = IconId.NULL_ICON;
                break;
        }
        return iconId;
    }

    /**
     * Turns a stored IconId code into its drawable: ICON_MOON (23) gives
     * R.drawable.ic_health_score_category_moon. NULL_ICON (-1) and any int outside 10–33 hit the
     * default and give R.drawable.transparent, so a category with a bad icon draws nothing instead
     * of failing.
     */
    @DrawableRes
    public static int getIconResource(@IconId int iconId) {
        int iconResource;
        switch (iconId) {
            case IconId.ICON_BED:
                iconResource = R.drawable.ic_health_score_category_bed;
                break;
            case IconId.ICON_BICEPS:
                iconResource = R.drawable.ic_health_score_category_biceps;
                break;
            case IconId.ICON_BOTTLE:
                iconResource = R.drawable.ic_health_score_category_bottle;
                break;
            case IconId.ICON_BRAIN:
                iconResource = R.drawable.ic_health_score_category_brain;
                break;
            case IconId.ICON_BRAIN_FILL:
                iconResource = R.drawable.ic_health_score_category_brain_fill;
                break;
            case IconId.ICON_CARROT:
                iconResource = R.drawable.ic_health_score_category_carrot;
                break;
            case IconId.ICON_CONSULTING:
                iconResource = R.drawable.ic_health_score_category_consulting;
                break;
            case IconId.ICON_CUTLERY:
                iconResource = R.drawable.ic_health_score_category_cutlery;
                break;
            case IconId.ICON_GURU:
                iconResource = R.drawable.ic_health_score_category_guru;
                break;
            case IconId.ICON_HEALTH_EXAMINE:
                iconResource = R.drawable.ic_health_score_category_health_examine;
                break;
            case IconId.ICON_HEALTHY_FOOD:
                iconResource = R.drawable.ic_health_score_category_healthy_food;
                break;
            case IconId.ICON_HEART:
                iconResource = R.drawable.ic_health_score_category_heart;
                break;
            case IconId.ICON_INGREDIENTS:
                iconResource = R.drawable.ic_health_score_category_ingredients;
                break;
            case IconId.ICON_MOON:
                iconResource = R.drawable.ic_health_score_category_moon;
                break;
            case IconId.ICON_PENCIL:
                iconResource = R.drawable.ic_health_score_category_pencil;
                break;
            case IconId.ICON_PILL:
                iconResource = R.drawable.ic_health_score_category_pill;
                break;
            case IconId.ICON_SCALE:
                iconResource = R.drawable.ic_health_score_category_scale;
                break;
            case IconId.ICON_SHOES:
                iconResource = R.drawable.ic_health_score_category_shoes;
                break;
            case IconId.ICON_SYRINGE:
                iconResource = R.drawable.ic_health_score_category_syringe;
                break;
            case IconId.ICON_TAPE_MEASURE:
                iconResource = R.drawable.ic_health_score_category_tape_measure;
                break;
            case IconId.ICON_TEST:
                iconResource = R.drawable.ic_health_score_category_test;
                break;
            case IconId.ICON_THUNDER:
                iconResource = R.drawable.ic_health_score_category_thunder;
                break;
            case IconId.ICON_VEGAN_FOOD:
                iconResource = R.drawable.ic_health_score_category_vegan_food;
                break;
            case IconId.ICON_WATCH:
                iconResource = R.drawable.ic_health_score_category_watch;
                break;
            default:
                iconResource = R.drawable.transparent;
                break;
        }
        return iconResource;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({IconId.NULL_ICON, IconId.ICON_BED, IconId.ICON_BICEPS, IconId.ICON_BOTTLE, IconId.ICON_BRAIN,
            IconId.ICON_BRAIN_FILL, IconId.ICON_CARROT, IconId.ICON_CONSULTING, IconId.ICON_CUTLERY,
            IconId.ICON_GURU, IconId.ICON_HEALTH_EXAMINE, IconId.ICON_HEALTHY_FOOD, IconId.ICON_HEART,
            IconId.ICON_INGREDIENTS, IconId.ICON_MOON, IconId.ICON_PENCIL, IconId.ICON_PILL, IconId.ICON_SCALE,
            IconId.ICON_SHOES, IconId.ICON_SYRINGE, IconId.ICON_TAPE_MEASURE, IconId.ICON_TEST, IconId.ICON_THUNDER,
            IconId.ICON_VEGAN_FOOD, IconId.ICON_WATCH})
    public @interface IconId {
        // These codes are persisted in the icon field, so changing a value would make already
        // stored categories map to a different icon or to the transparent one. The 24 icons use
        // the consecutive codes 10–33, with -1 meaning none.
        int NULL_ICON = -1;
        int ICON_BED = 10;
        int ICON_BICEPS = 11;
        int ICON_BOTTLE = 12;
        int ICON_BRAIN = 13;
        int ICON_BRAIN_FILL = 14;
        int ICON_CARROT = 15;
        int ICON_CONSULTING = 16;
        int ICON_CUTLERY = 17;
        int ICON_GURU = 18;
        int ICON_HEALTH_EXAMINE = 19;
        int ICON_HEALTHY_FOOD = 20;
        int ICON_HEART = 21;
        int ICON_INGREDIENTS = 22;
        int ICON_MOON = 23;
        int ICON_PENCIL = 24;
        int ICON_PILL = 25;
        int ICON_SCALE = 26;
        int ICON_SHOES = 27;
        int ICON_SYRINGE = 28;
        int ICON_TAPE_MEASURE = 29;
        int ICON_TEST = 30;
        int ICON_THUNDER = 31;
        int ICON_VEGAN_FOOD = 32;
        int ICON_WATCH = 33;
    }

    // Accessors Realm generated at build time for its proxies
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$progress() { return progress; }
    public void realmSet$progress(int value) { this.progress = value; }
    public int realmGet$maxScore() { return maxScore; }
    public void realmSet$maxScore(int value) { this.maxScore = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public int realmGet$icon() { return icon; }
    public void realmSet$icon(int value) { this.icon = value; }
    /**
     * The list setters replace the list reference itself rather than adding items into the current
     * list.
     */
    public RealmList<HealthScoreType> realmGet$types() { return types; }
    public void realmSet$types(RealmList<HealthScoreType> value) { this.types = value; }
    public RealmList<HealthScoreQuestionnaire> realmGet$pendingForms() { return pendingForms; }
    public void realmSet$pendingForms(RealmList<HealthScoreQuestionnaire> value) { this.pendingForms = value; }
    public RealmList<HealthScoreQuestionnaire> realmGet$answeredForms() { return answeredForms; }
    public void realmSet$answeredForms(RealmList<HealthScoreQuestionnaire> value) { this.answeredForms = value; }
}
