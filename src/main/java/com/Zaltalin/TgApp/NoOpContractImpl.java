/*
 * Marker implementation with no members; BasePresenter uses it as its initial marker.
 */
package com.Zaltalin.TgApp;

public class NoOpContractImpl implements Marker {
}
