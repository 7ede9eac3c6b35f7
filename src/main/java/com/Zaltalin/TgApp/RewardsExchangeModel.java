/*
 * Contract for one reward's exchange screen: loading points and levels from cache, sending
 * exchange and cancel requests, and handling their JSON replies. It also covers clearing cached
 * responses and cancelling queued requests.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;

import java.util.List;

import org.json.JSONObject;

public interface RewardsExchangeModel {

    public interface RewardsExchangeListener {
        void onRequestFailed();
        void onPointsAndLevels(int points, List<RewardsLevel> levels, Rewards reward);
        /**
         * On success errors is 0 and the message is empty.
         */
        void onExchangeResult(String message, int errors);
        /**
         * Reports a cancel reply the way onExchangeResult reports an exchange, with errors 0 and
         * an empty message on success.
         */
        void onCancelError(String message, int errors);

    }

    /**
     * The cache string must hold a JSON array of level objects.
     */
    void loadRewardLevels(RewardsExchangeListener listener, Rewards reward, String pointsRewardsCache);
    void exchangeReward(RewardsExchangeListener listener);
    void handleExchangeResponse(JSONObject result);
    void clearExchangeCache();
    void cancelReward(RewardsExchangeListener listener);
    void handleCancelResponse(JSONObject result);
    void clearCancelCache();
    void cancelExchangeRequests();
    void cancelCancelRequests();
    void clearHistoryCache();
    void clearPointsCache();

}
