/*
 * Shows the staff menu options as a list and acts as the view side of a presenter. onCreateView
 * binds the ListView, registers itself for item clicks, creates MenuOptionsPresenter with itself
 * and asks it to load options; the list arrives through showMenuOptions, which installs a new
 * adapter. Clicks hand the chosen MenuOptions to presenter.onOptionSelected. openInvitations and
 * openRewards are the MenuOptionsView callbacks that start other screens with a slide animation,
 * and the presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity.ContainerInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.ContainerInviteFriendsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Adapter.MenuOptionsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;
import com.Zaltalin.TgApp.MenuOptionsActions;
import com.Zaltalin.TgApp.MenuOptionsPresenter;
import com.Zaltalin.TgApp.MenuOptionsView;
import com.proyecto.mygofit.R;

import java.util.List;

public class TabMenuOptionsFragment extends Fragment
        implements AdapterView.OnItemClickListener, MenuOptionsView {

    @BindView(R.id.lv_menu_options)
    ListView lv_menu_options;

    private MenuOptionsActions presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_menu_options_royalti, container, false);
        // Binding must come first: lv_menu_options stays null until ButterKnife fills it.
        ButterKnife.bind(this, view);

        lv_menu_options.setOnItemClickListener(this);

        // The presenter is created before loading and before any click can arrive, since
        // onItemClick calls it directly.
        presenter = new MenuOptionsPresenter(this);
        presenter.loadOptions();

        return view;
    }

    @Override
    public void showMenuOptions(List<MenuOptions> menuOptionsList) {
        // Every call builds a fresh adapter and replaces the previous one, so a reload shows
        // exactly the new list.
        MenuOptionsAdapter menuOptionsAdapter = new MenuOptionsAdapter(getActivity(), menuOptionsList);
        lv_menu_options.setAdapter(menuOptionsAdapter);
    }

    @Override
    public void openInvitations() {
        try {
            // Any failure starting the activity, including a fragment no longer attached to an
            // activity, is logged rather than thrown.
            Intent intent = new Intent(getActivity(), ContainerInviteFriendsActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openRewards() {
        try {
            Intent intent = new Intent(getActivity(), ContainerInteractionClub.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Errors here are swallowed, including a null presenter when onCreateView never ran, so
        // super.onDestroy() always runs.
        try {
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter currently set on the list, so it matches the row that
        // was clicked even after showMenuOptions swapped adapters.
        MenuOptions menuOption = (MenuOptions) lv_menu_options.getAdapter().getItem(position);
        presenter.onOptionSelected(menuOption);
    }
}
