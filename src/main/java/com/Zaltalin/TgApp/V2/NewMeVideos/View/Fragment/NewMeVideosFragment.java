/*
 * Shows a list of media items in a RecyclerView and passes user actions to a
 * VirtualClassesPresenter that it creates in onCreateView. The fragment is the view side of that
 * pair. bindView, the loading toggles, showClasses, showVideos and showMessage are the
 * presenter-facing callbacks, and row clicks go back to the presenter as positions. Views are
 * bound in bindView, not in onCreateView, so the unbinder used in onDestroyView comes from there.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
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

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.NewMeVideos.Adapter.NewMeVideosAdapter;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.NewMeVideosDetailsActivity;
import com.Zaltalin.TgApp.MediaItem;
import com.Zaltalin.TgApp.VirtualClassesPresenter;
import com.Zaltalin.TgApp.VirtualClassesPresenterImpl;
import com.Zaltalin.TgApp.VirtualClassesView;
import com.Zaltalin.TgApp.ListDividerDecoration2;
import com.Zaltalin.TgApp.ItemClickListener;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewMeVideosFragment extends Fragment implements VirtualClassesView {
    /**
     * Bound by ButterKnife in bindView and used as the Snackbar anchor in showMessage. The local
     * variable of the same name in onCreateView is the inflated root, not this field.
     */
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    private VirtualClassesPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_mindfulness, container, false);
        //Analiticos
        ClassApplication.getInstance().logEvent("View_Virtuales_Categories", null);
        //Constructores
        presenter = new VirtualClassesPresenterImpl(this);
        //Metodos de inicializacion
        presenter.onViewCreated(view);
        return view;
    }

    @Override
    public void bindView(View view) {
        try {
            // Sets the unbinder that onDestroyView uses. If binding throws, the failure is only
            // logged, and the @BindView fields and the unbinder stay unset.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showClasses(final ArrayList<MediaItem> list) {
        // Installs a fresh layout manager and adapter on each call, replacing any list shown
        // before.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(new NewMeVideosAdapter(getActivity(), list, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the adapter position reaches the presenter; the clicked View is not used.
                presenter.onClassClicked(position);
            }
        }));

        // Adds a divider decoration between the rows of the list.
        ListDividerDecoration2 horizontalDecoration = new ListDividerDecoration2(recycler_view.getContext());
        recycler_view.addItemDecoration(horizontalDecoration);
    }

    @Override
    public void showVideos(ArrayList<NewMeVideosDetails> list) {
        // Starts the details screen with the given list. overridePendingTransition must come after
        // the start call so that the slide animation applies to this transition.
        NewMeVideosDetailsActivity.start(getActivity(), list);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showLoading() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter first and then clears the bindings. Both objects must exist, so
        // onCreateView and bindView must have run.
        presenter.release();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Uses reflection to clear the support Fragment's private mChildFragmentManager field
            // after detach. If the field is absent or inaccessible in the library in use, detach
            // fails with a RuntimeException.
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
