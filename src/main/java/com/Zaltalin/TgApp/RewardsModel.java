/*
 * Model contract for one selected reward. Exchange and cancel calls report through RewardsCallback
 * with a message and an error count, and other methods clear cached replies or cancel pending
 * requests.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import org.json.JSONObject;

public interface RewardsModel {
	interface RewardsCallback {
		void onPointsFetched(int points, Rewards rewards);
		void onExchangeResult(String message, int errors);
		void onCancelResult(String message, int errors);
		void onError();
	}

	void fetchPointsForReward(RewardsCallback listener, Rewards rewards);
	void exchangeReward(RewardsCallback listener);
	void parseExchangeResponse(JSONObject response);
	void cancelReward(RewardsCallback listener);
	void parseCancelResponse(JSONObject response);

	void clearPointsCache();
	void clearExchangeCache();
	void clearCancelCache();

	void cancelExchangeRequest();
	void cancelCancelRequest();
	void cancelHistoryRequest();
}
