/*
 * Binds a search field layout by looking up its delete button and text input under an inflated
 * root. Both are required, and bind fails with the resource name of the missing one.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class CustomSearchViewBinding implements LayoutBinding {
    /**
     * Search view root
     */
    public final View root;

    /**
     * Delete search text button
     */
    public final AppCompatImageView deleteButton;

    /**
     * Search text input
     */
    public final AppCompatEditText searchText;

    /**
     * No checks here; use bind to get a binding with both children known to be present.
     */
    public CustomSearchViewBinding(View rootView, AppCompatImageView deleteButton,
            AppCompatEditText searchText) {
        this.root = rootView;
        this.deleteButton = deleteButton;
        this.searchText = searchText;
    }

    public static CustomSearchViewBinding bind(View rootView) {
        // Tracks which of the two lookups is running, so when both children are absent the failure
        // reports delete_button, which is looked up first.
        int id;
        missingId:
        {
            id = R.id.delete_button;
            AppCompatImageView deleteButton = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton != null) {
                id = R.id.search_text;
                AppCompatEditText searchText = (AppCompatEditText) ViewLookup.findChildViewById(rootView, R.id.search_text);
                if (searchText != null) {
                    return new CustomSearchViewBinding(rootView, deleteButton, searchText);
                }
            }
        }
        // Reached only when one of the two lookups returns null; the resource name comes from the
        // ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
