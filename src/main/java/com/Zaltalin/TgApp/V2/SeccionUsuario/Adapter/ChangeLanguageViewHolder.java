/*
 * Binds one language row: the CheckedTextView is looked up once per holder, and each bind sets
 * only its text and check state. The click listener is set on its own by the caller.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.proyecto.mygofit.R;

/**
 * One row of the language picker: the language name, checked when it is the selected one.
 */
public class ChangeLanguageViewHolder extends RecyclerView.ViewHolder {
    private final CheckedTextView tvLanguage;

    public ChangeLanguageViewHolder(View itemView) {
        super(itemView);
        tvLanguage = itemView.findViewById(R.id.tv_language);
    }

    public void bindLanguage(Language language) {
        tvLanguage.setText(language.getName());
        // The check state comes straight from the Language, so a recycled row shows the state of
        // the language it is bound to now.
        tvLanguage.setChecked(language.isSelected());
    }

    /**
     * The listener goes on the whole row view, so a tap anywhere on the row counts.
     */
    public void setTapListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
