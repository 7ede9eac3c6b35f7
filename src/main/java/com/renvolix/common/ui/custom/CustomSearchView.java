/*
 * Search bar view that inflates custom_search_view into itself, binds it, and wires the text field
 * and the delete button to helper listener objects built from the binding and this view. Text
 * edits pass through a TextWatcherAdapter wrapping a SearchTextChangedListener.
 * onTextChangeListener starts as DefaultTextChangeHandler.INSTANCE and callers replace it through
 * the setter. clearText resets the field and hides the whole view.
 */
package com.renvolix.common.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.databinding.CustomSearchViewBinding;
import com.proyecto.mygofit.R;

import unnamed.ClearSearchClickListener;
import unnamed.DefaultTextChangeHandler;
import unnamed.OneArgCallback;
import unnamed.SearchTextChangedListener;
import unnamed.TextWatcherAdapter;
import unnamed.Unit;
import unnamed.ViewExtensions;

public final class CustomSearchView extends ConstraintLayout {
    public static final int DEFAULT_STYLE_FLAGS = 0;

    public CustomSearchViewBinding binding;
    public OneArgCallback<? super String, Unit> onTextChangeListener;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE_FLAGS);

        // Inflation must come before bind, because bind looks up the child views that inflate has
        // just attached to this layout.
        LayoutInflater.from(context).inflate(R.layout.custom_search_view, this);

        binding = CustomSearchViewBinding.bind(this);
        // Assigned a default here so the field already holds a callback before any caller uses
        // setOnTextChangeListener.
        onTextChangeListener = DefaultTextChangeHandler.INSTANCE;

        TextView searchText = binding.searchText;

        SearchTextChangedListener afterTextChanged = new SearchTextChangedListener(binding, this);

        searchText.addTextChangedListener(new TextWatcherAdapter(afterTextChanged));

        binding.deleteButton.setOnClickListener(new ClearSearchClickListener(this));
    }

    public final CustomSearchViewBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(CustomSearchViewBinding binding) {
        this.binding = binding;
    }

    public final OneArgCallback<String, Unit> getOnTextChangeListener() {
        // The field accepts any callback taking a supertype of String. The cast narrows it back
        // for callers, which is sound because such a callback accepts every String.
        return (OneArgCallback<String, Unit>) this.onTextChangeListener;
    }

    public final void setOnTextChangeListener(OneArgCallback<? super String, Unit> listener) {
        this.onTextChangeListener = listener;
    }

    public final void clearText() {
        CustomSearchViewBinding currentBinding = this.binding;
        AppCompatImageView deleteButton = currentBinding.deleteButton;

        // The steps run in this order: show the delete button, empty the text, drop focus, then
        // hide this whole view. If getText returns null, only the clearing step is skipped.
        ViewExtensions.show(deleteButton);
        Editable text = currentBinding.searchText.getText();
        if (text != null) {
            text.clear();
        }

        currentBinding.searchText.clearFocus();
        ViewExtensions.hide(this);
    }
}
