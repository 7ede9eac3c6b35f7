/*
 * Fragment showing a checkable, expandable list of activity groups used as a filter, serving as
 * the MultiCheckView that FilterPresenterImpl drives. onCreateView creates the presenter, passes
 * it the inflated layout, then sets up the RecyclerView. The presenter then calls back into the
 * show and hide methods. showChildren builds the adapter, and each child check goes back to
 * presenter.onChildChecked. Selection and expansion updates arrive as Otto bus events between
 * onStart and onStop. Chosen groups leave through the bus after the container's pager moves to its
 * first page. The adapter field stays null until showChildren runs, so the methods that touch it
 * check it first.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.BusProvider;
import com.Zaltalin.TgApp.ExpandableGroupAdapter;
import com.Zaltalin.TgApp.FilterPresenter;
import com.Zaltalin.TgApp.FilterPresenterImpl;
import com.Zaltalin.TgApp.MultiCheckView;
import com.Zaltalin.TgApp.SelectionStates;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;
import com.squareup.otto.Subscribe;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.List;

public class FilterActivitiesTabFragment extends Fragment implements View.OnClickListener, MultiCheckView {

    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------

    private ExpandableGroupAdapter adapter;

    /**
     * These fields are filled by ButterKnife.bind in onViewClick, the only bind call in this
     * class, and are null until it runs.
     */
    @BindView(R.id.view)
    CoordinatorLayout view;

    @BindView(R.id.container_recycler)
    RelativeLayout container_recycler;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    @BindView(R.id.btn_filter)
    Button btn_filter;

    @BindView(R.id.tv_header)
    TextView tv_header;

    @BindView(R.id.container_button)
    RelativeLayout container_button;

    @BindView(R.id.container_not_data)
    FrameLayout container_not_data;

    @BindView(R.id.container_header)
    RelativeLayout container_header;

    //--------------------------------------------------------------------------------------------
    // Presenter
    //--------------------------------------------------------------------------------------------

    private FilterPresenter presenter;

    // ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves attaching to the fragment manager, which adds the returned
        // view to the container itself.
        View UI_View = inflater.inflate(R.layout.fragment_filter_tab_activities_v2, container, false);

        presenter = new FilterPresenterImpl(this);
        // recycler_view is dereferenced on the next lines, so the binding done through onViewClick
        // has to have happened during this call.
        presenter.bindView(UI_View);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);

        // The divider follows the layout manager's orientation, vertical for a default
        // LinearLayoutManager, and its drawable is replaced with the white divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recycler_view.getContext(), ((LinearLayoutManager) recycler_view.getLayoutManager()).getOrientation());
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.white_divider_recyclerview));

        recycler_view.addItemDecoration(itemDecoration);

        return UI_View;
    }

    /**
     * Runs the ButterKnife binding against the given root; calling it again rebinds every field to
     * the new root.
     */
    @Override public void onViewClick(View view) { ButterKnife.bind(this, view); }

    /**
     * Hides the soft keyboard and applies ViewStyler's style to the root CoordinatorLayout; the
     * progress bar is not touched here.
     */
    @Override public void showLoading() { ActivityUtils.hideKeyboard(getActivity()); ViewStyler.applyStyle(view); }

    /**
     * Sets this fragment as btn_filter's click listener, so button clicks reach
     * presenter.onButtonClick only after this has run.
     */
    @Override public void hideLoading() { btn_filter.setOnClickListener(this); }

    @Override public void showMessage(String message) { Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show(); }

    /**
     * The progress bar switches between VISIBLE here and INVISIBLE in hideError, so its space in
     * the layout is kept either way.
     */
    @Override public void showError() { pb_sync.setVisibility(View.VISIBLE); }

    @Override public void hideError() { pb_sync.setVisibility(View.INVISIBLE); }

    /**
     * Each call builds a new adapter over groupList. A check on any child is forwarded with its
     * group and index to presenter.onChildChecked.
     */
    @Override public void showChildren(List<MultiCheckActivity> groupList) {
        adapter = new ExpandableGroupAdapter(getActivity(), groupList);
        recycler_view.setAdapter(adapter);

        adapter.setChildClickListener(new OnCheckChildClickListener() {
            @Override public void onCheckChildCLick(View v, boolean isChecked, CheckedExpandableGroup group, int childIndex) {
                presenter.onChildChecked(isChecked, group, childIndex);
            }
        });
    }

    /**
     * Only container_button changes here. INVISIBLE in hideEmpty keeps its layout space, unlike
     * the GONE used in showEnabledState.
     */
    @Override public void showEmpty() {
        container_button.setVisibility(View.VISIBLE);
    }

    @Override public void hideEmpty() {
        container_button.setVisibility(View.INVISIBLE);
    }

    @Override public void showGroups(List<GroupDbo> groupList) {
        // Moves the parent's static ViewPager to page 0 before posting, so the first tab is shown
        // while subscribers receive the GroupList event.
        ActivitiesContainerV2Fragment.viewPager.setCurrentItem(0);

        SelectionStates.GroupList groups = new SelectionStates.GroupList(groupList);
        BusProvider.getBus().post(groups);
    }

    /**
     * Otto delivers ExpandedFlag events here only while the fragment is registered; the flag is
     * passed unchanged to presenter.onAllToggled.
     */
    @Subscribe @Override public void showExpandedState(SelectionStates.ExpandedFlag flag) { presenter.onAllToggled(flag.getExpanded()); }

    @Subscribe @Override public void showSelectedIds(SelectionStates.SelectedIds selection) {
        // With an adapter present, onAllToggled(true) runs before the ids are applied. Without an
        // adapter, only setCheckedIds runs.
        if (adapter != null) { presenter.onAllToggled(true); }
        presenter.setCheckedIds(selection.getSelectedIds());
    }

    /**
     * When enabled, the header and list are shown and the no-data panel is hidden, leaving
     * container_button as showEmpty or hideEmpty last set it. When disabled, the button, header
     * and list become GONE so they take no space, and only the no-data panel shows.
     */
    @Subscribe @Override public void showEnabledState(SelectionStates.EnabledFlag version) {
        if (version.getEnabled()) {
            container_header.setVisibility(View.VISIBLE);
            container_recycler.setVisibility(View.VISIBLE);
            container_not_data.setVisibility(View.GONE);
        } else {
            container_button.setVisibility(View.GONE);
            container_header.setVisibility(View.GONE);
            container_recycler.setVisibility(View.GONE);
            container_not_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers calls made before showChildren has created the adapter.
     */
    @Override public void clearList() { if (adapter != null) adapter.clearChoices(); }

    /**
     * Passes the clicked view's id to the presenter, which decides what the click means.
     */
    @Override public void onClick(View v) { presenter.onButtonClick(v.getId()); }

    //--------------------------------------------------------------------------------------------
    // onStart / onStop / onDestroyView
    //--------------------------------------------------------------------------------------------

    @Override public void onStart() {
        super.onStart();
        // Registering in onStart limits @Subscribe delivery to the started period; a failure is
        // logged rather than rethrown.
        try { BusProvider.getBus().register(this); }
        catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
    }

    @Override public void onStop() {
        super.onStop();
        // Otto throws when asked to unregister an object that is not registered, so the call is
        // wrapped and any exception only logged.
        try { BusProvider.getBus().unregister(this); }
        catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
    }

    @Override public void onDestroyView() {
        // onDestroyView runs after onStop, which has already unregistered, so the exception from
        // this second unregister is caught and logged.
        try { BusProvider.getBus().unregister(this); }
        catch (Exception e) { Log.e("tg-android", "Generic exception", e); }

        // The presenter is released along with the view; onCreateView creates a new one if the
        // view is rebuilt.
        presenter.release();
        super.onDestroyView();
    }
}
