package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * HistoryPresenter class
 * <br>Es el intermediario que media entre la vista y el servicio, maneja el callback cuando se carga el historial o hay error.
 */

public class HistoryPresenter3 implements HistoryService.HistoryCallback, HistoryPresenterContract2 {
    private HistoryView2 view;
    private HistoryService service;

    /**
     * Inicializa la vista y el servicio asociado.
     *
     * @param view the HistoryView
     */
    public HistoryPresenter3(HistoryView2 view) {
        this.view = view;
        this.service = new HistoryRepository2();
    }

    /**
     * Método que carga el historial en la vista.
     */
    @Override
    public void loadHistory(int key) {
        // Loading is hidden in onHistoryLoaded or onError. If the terms are not accepted, neither
        // is called.
        if (view != null) {
            view.showProgress();
        }
        if (service != null) {
            service.loadHistory(this, key);
        }
    }

    /**
     * Método que se llama en destroy para limpiar referencias, para evitar leaks de memoria.
     */
    @Override
    public void destroy() {
        // Both tags are cancelled so neither the first page nor a later page reaches a destroyed
        // view.
        if (service != null) {
            service.cancelHistory();
            service.cancelMore();
        }
        if (view != null) {
            view = null;
        }
        if (service != null) {
            service = null;
        }
    }

    @Override
    public void onRadioChecked(int id) {
        if (service != null) {
            // Any id other than these two radio buttons is ignored.
            if (id == R.id.radiobtn_points) {
                service.showPoints();
            } else if (id == R.id.radiobtn_rewards) {
                service.showRewards();
            }
        }
    }

    @Override
    public void clearCache() {
        if (service != null) {
            // Only the first-page cache is cleared here. loadMore clears both itself.
            service.clearHistoryCache();
        }
    }

    @Override
    public void loadMore() {
        if (service != null) {
            service.loadMore();
        }
    }

    /**
     * Método que se llama cuando sucede un error en la carga del historial.
     */
    @Override
    public void onError() {
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
    }

    /**
     * Método que se llama cuando las recompensas han sido cargadas
     *
     * @param items historial de recompensas
     */
    @Override
    public void onRewardsLoaded(List<HistoryStaff> items) {
        if (view != null) {
            view.showRewardsHistory(items);
        }
    }

    /**
     * Método que se llama cuando los puntos han sido cargados desde el botón
     *
     * @param nextItem   próximo ítem de la paginación
     * @param isNextPage si hay una próxima página
     * @param items      historial de puntos
     */
    @Override
    public void onPointsLoaded(String nextItem, int isNextPage, List<HistoryStaff> items) {
        if (view != null) {
            view.showPointsHistory(nextItem, isNextPage, items);
        }
    }

    /**
     * Método que se llama cuando el historial ha sido cargado
     *
     * @param nextItem   próximo ítem de la paginación
     * @param isNextPage si hay una próxima página
     * @param items      historial de puntos
     * @param rewardList historial de recompensas
     */
    @Override
    public void onHistoryLoaded(String nextItem, int isNextPage, List<HistoryStaff> items, List<HistoryStaff> rewardList) {
        if (view != null) {
            view.hideProgress();
            // Only the points are shown at first. The rewards appear when the rewards radio button
            // is checked.
            view.showPointsHistory(nextItem, isNextPage, items);
        }
    }

    /**
     * Método que se llama cuando se han cargado más ítems del historial al hacer scroll
     *
     * @param items ítems adicionales
     */
    @Override
    public void onMoreLoaded(List<HistoryStaff> items) {
        if (view != null) {
            // Receives only the new page, so the view must append it and not replace its list.
            view.appendPointsHistory(items);
        }
    }

    /**
     * Método que se llama cuando ya no hay más páginas de historial para cargar
     */
    @Override
    public void onNoMorePages() {
        if (view != null) {
            view.hideLoadingView();
        }
    }
}
