/*
 * Empty implementation of QueriesModel, created by QueriesPresenter's constructor.
 */
package com.Zaltalin.TgApp;

public class QueriesModelImpl implements QueriesModel
{
}
