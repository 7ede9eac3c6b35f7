/*
 * Declares the calls the Health Score screen makes on its presenter; the interface itself fixes no
 * order or behaviour.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter of the Health Score screen: loads the stored evaluation, selects a category and opens
 * its forms.
 */
public interface HealthScorePresenter {
    void start();
    void destroy();
    void back();
    void dispose();
    void close();
    void showEmpty();
    void selectItem(int position);
    void openFormAt(int position);
}
