/*
 * Lists the member's menu options and opens the screen each one leads to. loadOptions sends one
 * request tagged requestTag, with the member's id, token and centre taken from the login
 * preferences. VolleyApiClient answers through the ResponseCallback2 methods: onObjectResult maps
 * "menuList" with Gson into MenuOptions for the list, and a string answer or a parse failure shows
 * a toast. onItemClick acts on the option's type, and onDestroy cancels the request by its tag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;


import com.Zaltalin.TgApp.ResponseCallback2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity.ContainerInviteFriendsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity.ContainerAttendClubActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Adapter.MenuOptionsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;
import com.Zaltalin.TgApp.VolleyApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Tab with the member's ways to earn and spend points: the "menuList" of the member points
 * service, one row per option; a selected option opens its screen.
 */
public class TabMenuOptionsFragment extends Fragment implements AdapterView.OnItemClickListener, ResponseCallback2 {

    /** Option type that opens the rewards exchange (the rewards tab of this screen). */
    private static final int TYPE_REWARDS = 2;
    /**
     * Page index of the rewards tab in MemberPointsFragment.viewPager. It has the same value as
     * TYPE_REWARDS but a different meaning, so each can change alone.
     */
    private static final int TAB_REWARDS = 2;
    /** Option type that opens the invitations (as in the staff MenuOptionsPresenter). */
    private static final int TYPE_INVITATIONS = 1;
    /** Option type that opens the ways to earn points by coming to the club. */
    private static final int TYPE_ATTEND_CLUB = 3;

    ListView lv_menu_options;

    private final String requestTag = "getMemberMenuOptions";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_menu_options_royalti, container, false);
        lv_menu_options = view.findViewById(R.id.lv_menu_options);
        lv_menu_options.setOnItemClickListener(this);
        // Every new view loads again, so coming back to the tab after its view was destroyed
        // fetches a fresh list.
        loadOptions();
        return view;
    }

    private void loadOptions() {
        try {
            // Missing values are not checked: the id and token become empty strings, the centre
            // becomes -1, and the request is still sent.
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty)
                    + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, prefs.getString("idSocio", ""));
            JSONObject params = new JSONObject();
            params.put("accessToken", prefs.getString("accessToken", ""));
            params.put("idCentro", prefs.getInt("idCentro", -1));
            // 0 is the GET method, as the summary and rewards tabs read the same service.
            new VolleyApiClient(this).requestJsonObjectWithVerb(url, params, requestTag, 0,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject result, String method) {
        try {
            // getJSONArray throws when "menuList" is missing or is not an array; the catch then
            // shows the toast.
            JSONArray optionsArray = result.getJSONArray("menuList");
            List<MenuOptions> options = new Gson().fromJson(optionsArray.toString(), new TypeToken<List<MenuOptions>>() {
            }.getType());
            // The answer can arrive after the fragment has left its activity; the list is then
            // left as it is.
            if (getActivity() != null) {
                lv_menu_options.setAdapter(new MenuOptionsAdapter(getActivity(), options));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            showError();
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String method) {
    }

    @Override
    public void onStringResult(String result, String method) {
        showError();
    }

    private void showError() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click can only come after onObjectResult has set the adapter, whose items are
        // MenuOptions.
        MenuOptions option = (MenuOptions) lv_menu_options.getAdapter().getItem(position);
        // These are separate ifs, not else-if, and a type other than 1, 2 or 3 does nothing.
        // Example: type 2 only moves the pager to tab 2.
        if (option.getType() == TYPE_REWARDS) {
            // false switches without the scroll animation. viewPager is a static field of
            // MemberPointsFragment, so that fragment must have set it.
            MemberPointsFragment.viewPager.setCurrentItem(TAB_REWARDS, false);
        }
        if (option.getType() == TYPE_INVITATIONS) {
            startActivity(new Intent(getActivity(), ContainerInviteFriendsActivity.class));
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        if (option.getType() == TYPE_ATTEND_CLUB) {
            startActivity(new Intent(getActivity(), ContainerAttendClubActivity.class));
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Drops a request still in flight so its answer does not reach a destroyed fragment; a
            // failure is only logged, so super.onDestroy still runs.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onDestroy();
    }
}
