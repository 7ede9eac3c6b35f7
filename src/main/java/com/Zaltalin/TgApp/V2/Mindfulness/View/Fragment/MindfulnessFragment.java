/*
 * Shows mindfulness categories in a RecyclerView and opens a details screen, with a
 * MindfulnessCategoriesViewPresenter holding the logic and this fragment acting as its view.
 * onCreateView creates the presenter and hands it the inflated root through onViewReady. bindViews
 * is the interface hook that attaches the ButterKnife fields to a given view. Row clicks reach the
 * presenter only as positions, and showItems, showDetails and the progress methods are the
 * interface calls it can make back. onDestroyView tells the presenter first, then releases the
 * bindings.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Mindfulness.Adapter.MindfulnessAdapter;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessDetailsActivity;
import com.Zaltalin.TgApp.CategoryItem;
import com.Zaltalin.TgApp.CategoriesView;
import com.Zaltalin.TgApp.MindfulnessCategoriesViewPresenter;
import com.Zaltalin.TgApp.MindfulnessListView2;
import com.Zaltalin.TgApp.ListDividerDecoration2;
import com.Zaltalin.TgApp.ItemClickListener;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MindfulnessFragment extends Fragment implements MindfulnessListView2 {

    /**
     * Both fields stay null until bindViews succeeds, so every show or progress call depends on
     * binding having run first.
     */
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.pg_sync) ProgressBar pg_sync;

    private Unbinder unbinder;

    private CategoriesView presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mindfulness, container, false);
        // A new presenter is built for every inflated view and is given this fragment as its view.
        presenter = new MindfulnessCategoriesViewPresenter(this);
        presenter.onViewReady(view);
        return view;
    }

    @Override
    public void bindViews(View itemView) {
        try {
            // A failure is only logged, which leaves unbinder and both bound fields null.
            unbinder = ButterKnife.bind(this, itemView);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showItems(ArrayList<CategoryItem> mIndicationsList) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        MindfulnessAdapter adapter = new MindfulnessAdapter(getActivity(), mIndicationsList, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only the adapter position reaches the presenter, which maps it back to a
                // category.
                presenter.onCategoryClick(pos);
            }
        });
        recycler_view.setAdapter(adapter);
        ListDividerDecoration2 itemDecoration = new ListDividerDecoration2(recycler_view.getContext());
        recycler_view.addItemDecoration(itemDecoration);
    }

    @Override
    public void showDetails(ArrayList<MindfulnessDetails> mIndicationsDt) {
        MindfulnessDetailsActivity.start(getActivity(), mIndicationsDt);
        // This is called right after the activity start so that the slide animations apply to that
        // transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showProgress() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroyView();
        // unbinder is set only in bindViews; if that never ran it is null here, and a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // After the normal detach, the support Fragment's private mChildFragmentManager is set to
        // null by reflection. If the field is missing or cannot be accessed, the checked exception
        // is rethrown as a RuntimeException, which ends the detach with a crash.
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
