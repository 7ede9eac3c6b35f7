/*
 * Contract for loading the member's rewards list, where a load answers through its listener as
 * terms required, a load error or the parsed list.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

import java.util.List;

import org.json.JSONObject;

public interface PointsRewardsModel {

    public interface PointsRewardsListener {
        void onTermsRequired();
        void onLoadError();
        void onRewardsLoaded(List<Rewards> rewardsList);
    }

    void loadRewards(PointsRewardsListener listener);
    void handleRewardsResponse(JSONObject jsonResponse);
    void cancelRewardsRequest();
    int hasAgreedTerms();
    void notifyTermsRequired();
}
