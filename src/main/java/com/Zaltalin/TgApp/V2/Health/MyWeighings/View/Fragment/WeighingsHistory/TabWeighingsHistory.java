/*
 * WeighingsHistoryPresenterImpl drives the list, and this fragment only draws what it is told.
 * attachView hands the presenter the load-more button, which can be wired back through
 * setLoadMoreClickListener. Row taps and that button both reach onItemAction, told apart by view
 * id and position. Every new list replaces the adapter, and the progress bar and empty message are
 * toggled on the presenter's request.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter.WeighingsHistoryAdapter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerWeighingsHistory;
import com.Zaltalin.TgApp.WeighingsHistoryPresenter;
import com.Zaltalin.TgApp.WeighingsHistoryPresenterImpl;
import com.Zaltalin.TgApp.WeighingsListView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * History tab of the weighings screen: the member's weighings, newest first, ten at a time with a
 * button for the next ten; a tapped weighing opens in its own screen.
 */
public class TabWeighingsHistory extends Fragment implements WeighingsListView, ItemClickListener {

    private WeighingsHistoryPresenter presenter;
    private RecyclerView rv_weighings;
    private View pb_sync;
    private TextView tv_noData;
    private View btn_load_more;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weighings_history_v2, container, false);
        rv_weighings = (RecyclerView) rootView.findViewById(R.id.rv_weighings);
        rv_weighings.setLayoutManager(new LinearLayoutManager(getActivity()));
        pb_sync = rootView.findViewById(R.id.pb_sync);
        tv_noData = (TextView) rootView.findViewById(R.id.tv_noData);
        // The empty-state text is set once here to R.string.txt_sin_internet, and nothing in this
        // class changes it.
        tv_noData.setText(R.string.txt_sin_internet);
        btn_load_more = rootView.findViewById(R.id.btn_load_more);
        presenter = new WeighingsHistoryPresenterImpl(this);
        presenter.attachView(btn_load_more);
        return rootView;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Unlike the weighings tab, the row position is passed on, so the presenter can find the
        // weighing at that row.
        presenter.onItemAction(view.getId(), pos);
    }

    @Override
    public void setLoadMoreClickListener(View footer) {
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is not a list row, so the position is -1 and the id
                // R.id.btn_load_more identifies it instead.
                presenter.onItemAction(R.id.btn_load_more, -1);
            }
        });
    }

    @Override
    public void showNoData() {
        tv_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        tv_noData.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void showWeighingList(ArrayList<Weighings> list) {
        // A new adapter is set for every list, which starts the RecyclerView at the top again;
        // scrollToPosition exists to restore a position afterwards.
        rv_weighings.setAdapter(new WeighingsHistoryAdapter(getActivity(), list, this));
        if (list.isEmpty()) showNoData(); else hideNoData();
    }

    @Override
    public void scrollToPosition(int position) {
        rv_weighings.scrollToPosition(position);
    }

    /** More pages remain: the load-more button shows. */
    @Override
    public void showLoadMoreButton() {
        btn_load_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMoreButton() {
        btn_load_more.setVisibility(View.GONE);
    }

    @Override
    public void openWeighing(Weighings weighing) {
        Intent intent = new Intent(getActivity(), ContainerWeighingsHistory.class);
        intent.putExtra("WEIGHINGS", weighing);
        // Uses the same keys TabMyWeighingsFragment reads from its arguments; the
        // "HISTORIAL_ACCESS" value is simply the key's own name.
        intent.putExtra("HISTORIAL_ACCESS", "HISTORIAL_ACCESS");
        startActivity(intent);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the view hierarchy is torn down.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
