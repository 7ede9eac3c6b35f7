package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * InfoFrameworkPresenter class
 * <br>Esta clase es el intermediario que media entre la vista y el servicio, maneja el callback cuando se carga el info framework.
 */

public class InfoFrameworkPresenter2 implements InfoFrameworkSource.InfoFrameworkCallback, InfoFrameworkPresenterContract {
    private InfoFrameworkView3 view;
    private InfoFrameworkSource infoSource;


    /**
     * Constructor
     *
     * @param view -  InfoFrameworkView
     */
    public InfoFrameworkPresenter2(InfoFrameworkView3 view) {
        this.view = view;
        // The loader reads FeedbackRepository.feedbacks, so this needs a feedback response parsed
        // beforehand.
        infoSource = new InfoFrameworkLoader();
    }

    /**
     * Método que publica el start del presentador
     */
    @Override
    public void start() {
        if (infoSource != null) {
            // The callback fires synchronously, inside this call.
            infoSource.loadInfoFramework(this);
        }
    }


    /**
     * Método en destroy para limpiar referencias, para evitar leaks de memoria.
     */
    @Override
    public void destroy() {
        if (view != null) {
            view = null;
        }
        if (infoSource != null) {
            infoSource = null;
        }
    }


    /**
     * The item is always delivered, and may be empty or partly filled if the feedback list had no
     * usable first entry.
     */
    @Override
    public void onInfoLoaded(DataInfoFrameworkType1 items) {
        if (view != null) {
            view.showInfo(items);
        }
    }


}
