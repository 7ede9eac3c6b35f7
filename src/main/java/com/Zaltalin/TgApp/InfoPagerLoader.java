package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

/**
 * InfoPagerLoader class
 * <br>La clase define el primer ítem a mostrar en la vista del viewpager
 */

public class InfoPagerLoader implements InfoPagerSource {
    /**
     * Método que rellena el ítem del viewpager con el primer feedback y lo entrega al callback
     *
     * @param callback callback que recibe la información
     */
    @Override
    public void loadInfo(InfoPagerCallback callback) {
        // The empty item is still delivered if the read below fails, for example when the feedback
        // list is empty.
        InfoDataViewPagerType2 items = new InfoDataViewPagerType2();
        try {
            //0 es para que me cargue el primer item del feedback
            items.setUrlImgItem1(FeedbackRepository.feedbacks.get(0).getIcon());
            items.setTitleItem1(FeedbackRepository.feedbacks.get(0).getTitle().toUpperCase());
            items.setValueItem1(FeedbackRepository.feedbacks.get(0).getPoints().toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        callback.onInfoLoaded(items);
    }
}
