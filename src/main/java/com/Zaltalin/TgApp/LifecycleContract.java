/*
 * Start and stop hooks, plus two navigation actions: to assignment and to generation.
 */
package com.Zaltalin.TgApp;

public interface LifecycleContract {
	void start();
	void stop();

	void openAssignment();
	void openGeneration();
}
