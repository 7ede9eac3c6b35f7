/*
 * Presenter for the virtual classes screen. It binds the view, starts a category load in
 * VirtualClassesRepository, and gets the result back as that repository's callback, showing either
 * the categories or a no-content message. A clicked position is turned into that category's video
 * list. After release both references are null and late callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class VirtualClassesPresenterImpl implements VirtualClassesModel.VirtualClassesCallback, VirtualClassesPresenter {
    private VirtualClassesView view;
    private VirtualClassesModel model;

    public VirtualClassesPresenterImpl(VirtualClassesView view) {
        this.view = view;
        this.model = new VirtualClassesRepository(this);
    }

    @Override
    public void onViewCreated(View view) {
        // The parameter shadows the field, so the field is reached through this.view.
        if (this.view != null && model != null) {
            this.view.bindView(view);
            this.view.showLoading();
            model.loadCategories();
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            // The pending fetch is cancelled before the model is dropped, so the repository gets
            // no late response.
            model.cancelLoad();
            model = null;
        }
    }

    @Override
    public void onClassClicked(int position) {
        if (view != null && model != null) {
            // The position indexes the category list from the last successful load.
            view.showVideos(model.getVideosForClass(position));
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList<MediaItem> categories) {
        if (view != null) {
            view.hideLoading();
            // An empty result shows the same message as a load error.
            if (categories.isEmpty()) {
                String message = ClassApplication.getAppContext()
                        .getString(R.string.txt_virtual_classes_without_content);
                view.showMessage(message);
            } else {
                view.showClasses(categories);
            }
        }
    }

    @Override
    public void onLoadError() {
        if (view != null) {
            view.hideLoading();
            String message = ClassApplication.getAppContext()
                    .getString(R.string.txt_virtual_classes_without_content);
            view.showMessage(message);
        }
    }
}
