/*
 * Lifecycle calls for a presenter: start loads the item, destroy releases references.
 */
package com.Zaltalin.TgApp;

public interface InfoPagerPresenterContract {
   void start();

    void destroy();
}
