/*
 * Shows a list of Language items in a RecyclerView and lets the user pick one. Rows are inflated
 * from item_change_language and bound by ChangeLanguageViewHolder. A tap rewrites the selected
 * flag on every item in the shared list, passes the tapped item to the listener, and then redraws
 * all rows.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter.ChangeLanguageViewHolder;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<ChangeLanguageViewHolder> {

    private OnLanguageSelectedListener listener;
    private ArrayList<Language> items;

    public LanguageAdapter(ArrayList<Language> items, OnLanguageSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChangeLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_language,parent,false);
        return new ChangeLanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChangeLanguageViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position, which is the same index that
        // onItemClicked later compares against.
        holder.bindLanguage(items.get(holder.getAdapterPosition()));
        holder.setTapListener(view -> onItemClicked(holder, view));
    }

    // Marks only the tapped language as selected and reports it to the listener
    private void onItemClicked(@NonNull ChangeLanguageViewHolder holder, View view) {
        // After the loop only the tapped index is selected. If the holder has no adapter position,
        // no index matches, so every item is cleared and the listener is not called.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == holder.getAdapterPosition());
            if (i == holder.getAdapterPosition())
                listener.onLanguageSelected(items.get(i));
        }

        // A full refresh is needed so that the row selected before also redraws as unselected.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(Language language);
    }

}
