package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

/**
 * InfoPagerPresenter class.
 * <br>Esta clase es el intermediario que media entre la vista y el servicio, maneja el callback cuando se carga el info pager o hay error.
 */

public class InfoPagerPresenter implements InfoPagerSource.InfoPagerCallback, InfoPagerPresenterContract {
    private InfoPagerView2 view;
    private InfoPagerSource infoSource;


    /**
     * Constructor
     *
     * @param view - the InfoPagerView
     */
    public InfoPagerPresenter(InfoPagerView2 view) {
        this.view = view;
        // The loader reads the static FeedbackRepository.feedbacks, so the feedback load must
        // finish before start.
        infoSource = new InfoPagerLoader();
    }

    /**
     * Método que publica el start del presentador
     */
    @Override
    public void start() {
        if (infoSource != null) {
            // The loader delivers synchronously and never calls onError, so showError is not
            // reached from here.
            infoSource.loadInfo(this);
        }
    }


    /**
     * Método en destroy para limpiar referencias, para evitar leaks de memoria.
     */
    @Override
    public void destroy() {
        // Once the view is null, any later callback is ignored.
        if (view != null) {
            view = null;
        }
        if (infoSource != null) {
            infoSource = null;
        }
    }

    /**
     * Método que se llama cuando sucede un error en la carga.
     */
    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    /**
     * Método que se llama cuando la información ha sido cargada
     *
     * @param items información a mostrar
     */
    @Override
    public void onInfoLoaded(InfoDataViewPagerType2 items) {
        if (view != null) {
            view.showInfo(items);
        }
    }


}
