/*
 * Calls the referrals screen makes on its presenter: start, button clicks by id, stop and destroy.
 */
package com.Zaltalin.TgApp;

public interface ReferralsView2 {
    void start();

    void onButtonClick(int id);

    void stop();

    void destroy();
}
