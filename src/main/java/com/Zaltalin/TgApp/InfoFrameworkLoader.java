package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * InfoFrameworkLoader class
 * <br> La clase define el primer ítem a mostrar en la vista del framework
 */

public class InfoFrameworkLoader implements InfoFrameworkSource {
    /**
     * Método que llama al callback para definir los ítems a mostrar.
     *
     * @param callback callback que recibe la información
     */
    @Override
    public void loadInfoFramework(InfoFrameworkCallback callback) {
        // On an empty list or a null field, the setters stop at the first failure and the partly
        // filled item is still delivered.
        DataInfoFrameworkType1 item = new DataInfoFrameworkType1();
        try {
            // It depends on FeedbackRepository.feedbacks having been parsed first. A repository
            // constructed later resets it to empty.
            item.setUrlImgActivity(FeedbackRepository.feedbacks.get(0).getIcon());
            item.setTitle(FeedbackRepository.feedbacks.get(0).getSubtitle().toUpperCase());
            item.setSubtitule(FeedbackRepository.feedbacks.get(0).getPageDescription().toUpperCase());
            item.setValue(FeedbackRepository.feedbacks.get(0).getPoints().toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        callback.onInfoLoaded(item);
    }
}
