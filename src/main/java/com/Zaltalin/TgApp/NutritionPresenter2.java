/*
 * Presenter for the nutrition screen: it takes NutritionEvents from the screen and forwards them
 * to a NutritionProgressPresenter model built with itself as listener. It turns the model's
 * NutritionViewListener callbacks into NutritionView2 calls. Every date, nutrition, ingestion and
 * diet-progress value it shows is read back from the model at callback time. Eight water-glass
 * checkboxes form a chain: each tick unlocks the next control and an untick locks later ones.
 * Every toggle on an allowed date is saved as an ingestion with calories "0" and a label from the
 * glass number. release() cancels the progress request, clears the cache and nulls both fields.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

public class NutritionPresenter2 implements NutritionView.NutritionViewListener, NutritionEvents {
    private NutritionView2 view;
    /**
     * Model built in the constructor; the callbacks below read the current date, nutrition,
     * ingestion lists and progress diets from it rather than keeping their own.
     */
    private NutritionView model;

    public NutritionPresenter2(NutritionView2 nutritionView2) {
        view = nutritionView2;
        // Passing this registers the presenter as the model's NutritionViewListener, so the
        // listener methods below are the model's way back.
        model = new NutritionProgressPresenter(this);
    }

    @Override
    public void showNutrition(
            InfoNutrition infoNutrition
            , ArrayList<Ingestion> ingestions
            , ArrayList<Ingestion> ingestions2
            , Date date
            , ArrayList<IngestionProgressDiet> dietProgressItems) {
        if (model != null) {
            // Hands the already loaded nutrition, both ingestion lists, the date and diet progress
            // to the model; the view is not touched here.
            model.showNutrition(infoNutrition, ingestions, ingestions2, date, dietProgressItems);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            // The progress request is cancelled and its cache cleared before the reference is
            // dropped.
            model.cancelProgressRequest();
            model.clearProgressCache();

            model = null;
        }
    }
    //aqui es donde se manda cuando se selecciona para tomar cada vaso de agua
    @Override
    public void onGlassOfWaterChecked(int id
            , boolean boolA
            , boolean boolB
            , boolean boolC
            , boolean boolD
            , boolean boolE
            , boolean boolF
            , boolean boolG
            , boolean boolH
            , boolean boolProg
            , Date date) {
        // Only the flag matching the clicked id is read; for example, check_glassOfWater3 reads
        // boolC. Unknown ids and a detached view change nothing.
        if (view != null) {
            if (id == R.id.check_glassOfWater1) {
                // Each glass acts only when AppUtils.isOnOrBefore(current date, date) holds;
                // otherwise the click enables, shows and saves nothing.
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolA) {
                        // Ticking the first glass unlocks only the second, so glasses must be
                        // ticked in order.
                        view.setSecondGlassEnabled(true);
                        // Glass 1 is the only one whose label follows its state:
                        // getWaterLabel(ToggleValues.ON), that is 1, when ticked, and OFF, that is
                        // 0, when unticked.
                        view.showWaterText(model.getWaterLabel(ToggleValues.ON));

                        if (model != null) {
                            // Water is stored as an ingestion with id 0, calories "0" and intake
                            // 0, keyed by the model's day index and its date as formatted by
                            // formatDateSlashYmd. The boolean is the glass's new state and the
                            // label carries the count. The date parameter only gates the click and
                            // is not the date that gets saved.
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolA
                                    , model.getWaterLabel(ToggleValues.ON));
                        }
                    } else {
                        // Unticking glass 1 locks every later control (the second glass through
                        // setVisible, the seventh, the eighth and setOptionC), resetting the whole
                        // chain.
                        view.setSecondGlassEnabled(false);
                        view.setThirdGlassEnabled(false);
                        view.setFourthGlassEnabled(false);
                        view.setFifthGlassEnabled(false);
                        view.setVisible(false);
                        view.setSeventhGlassEnabled(false);
                        view.setEighthGlassEnabled(false);
                        view.setOptionC(false);
                        view.showWaterText(model.getWaterLabel(ToggleValues.OFF));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolA
                                    , model.getWaterLabel(ToggleValues.OFF));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater2) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolB) {

                        // Each tick re-enables every control up to the next glass: ticking glass n
                        // enables the second through the (n+1)th. For example, glass 2 enables the
                        // second and third.
                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.showWaterText(model.getWaterLabel(2));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolB
                                    , model.getWaterLabel(2));
                        }
                    } else {
                        // From glass 2 on, an untick locks controls from n+2 onward and leaves
                        // glass n+1 as it was. For example, unticking glass 2 locks the fourth
                        // control through setOptionC, but not the third.
                        view.setFourthGlassEnabled(false);
                        view.setFifthGlassEnabled(false);
                        view.setVisible(false);
                        view.setSeventhGlassEnabled(false);
                        view.setEighthGlassEnabled(false);
                        view.setOptionC(false);
                        // For glasses 2 to 8 the label is the glass number in both branches, so a
                        // tick and an untick send the same label and differ only in the boolean.
                        view.showWaterText(model.getWaterLabel(2));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolB
                                    , model.getWaterLabel(2));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater3) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolC) {

                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.setFourthGlassEnabled(true);
                        view.showWaterText(model.getWaterLabel(3));


                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolC
                                    , model.getWaterLabel(3));
                        }
                    } else {
                        // Unticking glass 3 locks from the fifth control onward.
                        view.setFifthGlassEnabled(false);
                        view.setVisible(false);
                        view.setSeventhGlassEnabled(false);
                        view.setEighthGlassEnabled(false);
                        view.setOptionC(false);
                        view.showWaterText(model.getWaterLabel(3));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolC
                                    , model.getWaterLabel(3));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater4) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolD) {

                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.setFourthGlassEnabled(true);
                        view.setFifthGlassEnabled(true);
                        view.showWaterText(model.getWaterLabel(4));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolD
                                    , model.getWaterLabel(4));
                        }
                    } else {
                        // Unticking glass 4 locks from setVisible onward, which occupies the sixth
                        // place in the chain.
                        view.setVisible(false);
                        view.setSeventhGlassEnabled(false);
                        view.setEighthGlassEnabled(false);
                        view.setOptionC(false);
                        view.showWaterText(model.getWaterLabel(4));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolD
                                    , model.getWaterLabel(4));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater5) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolE) {

                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.setFourthGlassEnabled(true);
                        view.setFifthGlassEnabled(true);
                        // setVisible(true) is first reached at glass 5, as the sixth control in
                        // the chain; unticking any of glasses 1 to 4 sets it false again.
                        view.setVisible(true);
                        view.showWaterText(model.getWaterLabel(5));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolE
                                    , model.getWaterLabel(5));
                        }
                    } else {
                        // Unticking glass 5 locks the seventh and eighth glasses and setOptionC.
                        view.setSeventhGlassEnabled(false);
                        view.setEighthGlassEnabled(false);
                        view.setOptionC(false);
                        view.showWaterText(model.getWaterLabel(5));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolE
                                    , model.getWaterLabel(5));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater6) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolF) {

                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.setFourthGlassEnabled(true);
                        view.setFifthGlassEnabled(true);
                        view.setVisible(true);
                        view.setSeventhGlassEnabled(true);
                        view.showWaterText(model.getWaterLabel(6));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolF
                                    , model.getWaterLabel(6));
                        }
                    } else {
                        // Unticking glass 6 locks the eighth glass and setOptionC.
                        view.setEighthGlassEnabled(false);
                        view.setOptionC(false);
                        view.showWaterText(model.getWaterLabel(6));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolF
                                    , model.getWaterLabel(6));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater7) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolG) {

                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.setFourthGlassEnabled(true);
                        view.setFifthGlassEnabled(true);
                        view.setVisible(true);
                        view.setSeventhGlassEnabled(true);
                        view.setEighthGlassEnabled(true);
                        view.showWaterText(model.getWaterLabel(7));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolG
                                    , model.getWaterLabel(7));
                        }
                    } else {
                        // Unticking glass 7 only turns setOptionC off.
                        view.setOptionC(false);
                        view.showWaterText(model.getWaterLabel(7));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolG
                                    , model.getWaterLabel(7));
                        }
                    }
                }
            } else if (id == R.id.check_glassOfWater8) {
                if (AppUtils.isOnOrBefore(AppUtils.getCurrentDate(), date)) {
                    if (boolH) {

                        view.setSecondGlassEnabled(true);
                        view.setThirdGlassEnabled(true);
                        view.setFourthGlassEnabled(true);
                        view.setFifthGlassEnabled(true);
                        view.setVisible(true);
                        view.setSeventhGlassEnabled(true);
                        view.setEighthGlassEnabled(true);
                        // setOptionC(true), the ninth step in the chain, is reached only by
                        // ticking glass 8.
                        view.setOptionC(true);
                        view.showWaterText(model.getWaterLabel(8));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolH
                                    , model.getWaterLabel(8));
                        }
                    } else {
                        // Glass 8 ends the chain, so unticking it locks nothing; only the text and
                        // the saved ingestion change.
                        view.showWaterText(model.getWaterLabel(8));

                        if (model != null) {
                            model.addIngestion(model.getDayIndex(model.getDate())
                                    , 0
                                    , "0"
                                    , AppUtils.formatDateSlashYmd(model.getDate())
                                    , 0
                                    , boolH
                                    , model.getWaterLabel(8));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showMenu(Menu menu) {
        if (view != null) {
            // Menus go straight to the view; the model is not involved.
            view.showMenu(menu);
        }
    }

    @Override
    public void onDateChanged(Date date) {
        // Shows and stores the date on the view, then calls model.setDate with false;
        // onDietToggled makes the same call with true. The model hears of no date change while no
        // view is attached.
        if (view != null) {
            view.showDate(date);
            view.setDate(date);

            if (model != null) {
                model.setDate(date, false);
            }
        }
    }

    /**
     * showProgress() is called before every save; addIngestion gets the menu's own index, position,
     * id, date and type, with the kcal the screen set on it (0 once unticked).
     */
    @Override
    public void onMenuSaved(Menu menu, boolean checked, String ingestionName) {
        // A missing view or model drops the save entirely, and no progress indicator is shown.
        if (view != null && model != null) {
            view.showProgress();
            model.addIngestion(menu.getDiaSelect()
                    , menu.getIdIngesta()
                    , String.valueOf(menu.getCalorias())
                    , menu.getFecha()
                    , menu.getIdIntake()
                    , checked, ingestionName);
        }
    }

    /**
     * Option D is switched off when a menu is chosen; onError and onMenuChanged switch it back on.
     */
    @Override
    public void onMenuSelected(Menu menu) {
        if (view != null && model != null) {
            view.setListEnabled(false);
            view.showProgress();
            model.setMenu(menu);
        }
    }

    @Override
    public void onDietToggled(int id, boolean sportDay) {
        // Only check_changeDiet is handled; the analytics event depends on sportDay and is logged
        // even after release().
        if (id == R.id.check_changeDiet) {
            if (sportDay) {
                ClassApplication.getInstance().logEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null);
            } else {
                ClassApplication.getInstance().logEvent("Evnt_Btn_Nutricion_Ver_DiaDescando", null);
            }

            if (model != null) {
                // The sport flag is set on the model's own nutrition object, then setDate
                // re-applies the unchanged current date with true.
                model.getNutrition().setDeportiva(sportDay);
                model.setDate(model.getDate(), true);
            }
        }
    }

    @Override
    public void onError(String tag, String message) {
        if (view != null) {
            // tag goes to showMessage as the summary, and message as the description.
            view.setListEnabled(true);
            view.showMessage(tag, message);
        }
    }

    @Override
    public void onNutritionReady() {
        if (view != null && model != null) {
            // Date, nutrition and summary panels are redrawn from model state before
            // model.showSummary runs. It gets the sport flag, first ingestions, ingestions,
            // progress diets, date and nutrition, in that order.
            view.showDate(model.getDate());
            view.setDate(model.getDate());

            view.showNutrition(model.getNutrition());
            view.showNutritionSummary(model.getNutrition());
            model.showSummary(model.getNutrition().isDeportiva()
                    , model.getFirstIngestions()
                    , model.getIngestions()
                    , model.getProgressDiets()
                    , model.getDate()
                    , model.getNutrition());
        }
    }

    @Override
    public void onProgressReady(ArrayList<RequestStatus> items) {
        if (view != null) {
            // The items passed in go to showItems; onMenuChanged uses showList instead.
            view.showNutrition(model.getNutrition());
            view.showNutritionSummary(model.getNutrition());
            view.showItems(items);
        }
    }

    @Override
    public void onIngestionsUpdated() {
        // The view redraw and model.showSummary are guarded separately, so the summary still runs
        // when no view is attached.
        if (view != null) {
            view.showNutrition(model.getNutrition());
        }

        if (model != null) {
            model.showSummary(model.getNutrition().isDeportiva()
                    , model.getFirstIngestions()
                    , model.getIngestions()
                    , model.getProgressDiets()
                    , model.getDate()
                    , model.getNutrition());
        }
    }

    @Override
    public void onSaveSuccess() {
        if (view != null) {
            // Refreshes the list before redrawing nutrition; the list's items are not replaced
            // here.
            view.refreshList();
            view.showNutrition(model.getNutrition());
        }
    }

    @Override
    public void onMenuChanged(ArrayList<RequestStatus> items) {
        if (view != null) {
            // The new items reach showList only after refreshList has run on the old contents.
            view.setListEnabled(true);
            view.refreshList();
            view.showList(items);
        }
    }
}
