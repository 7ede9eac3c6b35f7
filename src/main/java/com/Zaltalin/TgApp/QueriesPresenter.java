/*
 * Opens the queries screen when the btn_queries id is clicked; other ids, and clicks after stop(),
 * are ignored. start() does nothing, and stop() drops both the view and the model it creates.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

public class QueriesPresenter implements QueriesContract {
    private QueriesModel model;
    private QueriesView view;

    public QueriesPresenter(QueriesView queriesView) {
        view = queriesView;
        model = new QueriesModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(int id) {
        if (view != null) {
            if (id == R.id.btn_queries) {
                view.openQueries();
            }
        }
    }

    @Override
    public void stop() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }
}
