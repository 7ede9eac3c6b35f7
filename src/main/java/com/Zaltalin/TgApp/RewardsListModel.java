/*
 * Model contract for the reward list. Results reach a RewardsListListener through onRewardsLoaded,
 * and failures through onError.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.List;

import org.json.JSONObject;

public interface RewardsListModel {
	interface RewardsListListener {
		void onRewardsLoaded(List<Rewards> rewards);
		void onError();
	}

	void loadRewards(RewardsListListener listener);
	void parseRewards(JSONObject response);
	void cancelRequests();
	int getPermission();
	void clearState();
}
