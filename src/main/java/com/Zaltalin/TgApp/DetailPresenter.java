/*
 * Connects a DetailView to a NutritionPresenter model that it builds with itself as listener. Date
 * changes and resets show the loading dialog and ask the model for progress. The model's listener
 * calls (onLoading, onNutritionLoaded, onListEmpty, onNeedRefresh, onMessage, onError) become view
 * updates such as showSummary or the no-data layout. Diet loading picks a normal or sport diet id
 * from the nutrition's sport flag. release() cancels the model's requests and nulls both fields,
 * after which most methods do nothing.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.proyecto.mygofit.R;

import java.util.Date;

public class DetailPresenter implements NutritionPresenter.NutritionPresenterListener, DetailController {
    private DetailView view;
    private NutritionPresenter model;

    public DetailPresenter(DetailView detailView) {
        view = detailView;
        // Passing this makes the presenter the model's NutritionPresenterListener; the listener
        // methods below are how results return.
        model = new NutritionPresenterImpl(this);
    }

    /**
     * isTransform only loads the last intervention; any other call loads data and shows a summary
     * with no null checks, so it throws after release().
     */
    @Override
    public void onLoading(boolean isTransform) {
        if (isTransform) {
            if (model != null) {
                model.loadLastIntervention();
            }
        } else {
            view.dismissLoadingDialog();
            view.showDataLayout();

            model.loadNutrition();

            view.showSummary(model.getNutrition()
                    , model.getProgressPercent(model.getNutrition())
                    , model.getProgressCalories(model.getNutrition()));
        }
    }

    @Override
    public void onNutritionLoaded(InfoNutrition infoNutrition) {
        if (model != null) {
            // The stored nutrition's sport flag picks the id from the loaded info: a sport day
            // loads getIdSportDieta with true, otherwise getIdNormalDiet with false.
            if (model.getNutrition().isDeportiva()) {
                model.loadDietComplete(infoNutrition.getIdSportDieta()
                        , model.getNutrition().isDeportiva());
            } else {
                model.loadDietComplete(infoNutrition.getIdNormalDiet()
                        , model.getNutrition().isDeportiva());
            }
        }
    }

    @Override
    public void onNeedRefresh() {
        // Redraws the summary from the nutrition the model already holds, without starting a
        // request.
        if (model != null && view != null) {
            view.dismissLoadingDialog();
            view.showDataLayout();

            view.showSummary(model.getNutrition()
                    , model.getProgressPercent(model.getNutrition())
                    , model.getProgressCalories(model.getNutrition()));
        }
    }

    @Override
    public void onMessage(String message) {
        if (view != null) {
            view.dismissLoadingDialog();
            view.showNoDataLayout();
            view.showText(message);
        }
    }

    @Override
    public void onError(String tag, String message) {
        if (view != null) {
            view.showMessage(tag, message);
        }
    }

    @Override
    public void onDetailClicked(int id) {
        if (id == R.id.btn_ver_detalles) {
            // The analytics event is logged for this button even after release; any other id is
            // ignored.
            ClassApplication.getInstance().logEvent("Evnt_Btn_Nutricion_Ver", null);

            if (view != null && model != null) {
                view.showDetails(model.getNutrition()
                        , model.getSecondIngestions()
                        , model.getFirstIngestions()
                        , model.getProgressDiets());
            }
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            // All three outstanding model requests are cancelled before the reference is dropped.
            model.cancelProgressRequest();
            model.cancelLastInterventionRequest();
            model.cancelDietCompleteRequest();

            model = null;
        }
    }

    @Override
    public void onListEmpty(boolean needSportDiet) {
        if (model != null) {
            // Falls back to the other diet using ids from the stored nutrition: needSportDiet true
            // requests getIdNormalDiet with false, and false requests getIdSportDieta with true.
            if (needSportDiet) {
                model.loadDietComplete(model.getNutrition().getIdNormalDiet(), false);
            } else {
                model.loadDietComplete(model.getNutrition().getIdSportDieta(), true);
            }
        }
    }

    /**
     * A first day of week of 7 starts the week calendar on Sunday; any other value on Monday. The
     * date controls are set up either way.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (view != null && model != null) {
            if (model.getFirstDayOfWeek() == 7) {
                view.startWeekOnSunday();
            } else {
                view.startWeekOnMonday();
            }

            view.setUpDateControls(savedInstanceState);
        }
    }

    /**
     * The loading dialog is shown before progress loads, and progress loads only while a view is
     * attached.
     */
    @Override
    public void onDateChanged(Date date) {
        if (view != null) {
            view.setDateSelectorDate(date);
            view.setCalendarWeekDate(date);
            view.showLoadingDialog();

            if (model != null) {
                model.loadProgress(date);
            }
        }
    }

    @Override
    public void onDateReset(Date date) {
        // Unlike onDateChanged, the date selector and week calendar are left alone, and progress
        // reloads even when no view is attached.
        if (view != null) {
            view.showLoadingDialog();
        }

        if (model != null) {
            model.loadProgress(date);
        }
    }
}
