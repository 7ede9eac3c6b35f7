/*
 * Shows a prompt to synchronize with a health data source and hands the sync button to
 * NoSourcePresenter, which answers through this view's startSync or requestFitPermissions. The
 * listener comes from newInstance or, failing that, from the parent fragment or host context in
 * onAttach. onCreateView has to run before any click or permission result, because it creates the
 * presenter and FitnessPermissions helper that those handlers use. When every requested permission
 * comes back granted, the presenter is told so it can carry on.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.NoSourcePresenter;
import com.Zaltalin.TgApp.NoSourceView;
import com.Zaltalin.TgApp.FitnessPermissions;
import com.proyecto.mygofit.R;

/**
 * Screen shown when no activity source is connected; the presenter decides whether to call startSync
 * (start sync) or requestFitPermissions (ask for permissions).
 */
public class MyActivityNoSourceV2Fragment extends Fragment implements NoSourceView {

    @BindView(R.id.tv_message_sync) TextView tv_message_sync;

    private SyncListener listener;
    private NoSourcePresenter presenter;
    private FitnessPermissions permissionHelper;

    /**
     * The listener is held only in a field, not in the arguments Bundle, so a fragment recreated
     * by the system looks it up again from its host in onAttach.
     */
    public static MyActivityNoSourceV2Fragment newInstance(SyncListener listener) {
        MyActivityNoSourceV2Fragment fragment = new MyActivityNoSourceV2Fragment();
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills a listener that newInstance did not set. The parent fragment is checked
        // before the activity, so a nested fragment reports to its parent even when the host also
        // implements SyncListener.
        if (listener == null) {
            if (getParentFragment() instanceof SyncListener) {
                listener = (SyncListener) getParentFragment();
            } else if (context instanceof SyncListener) {
                listener = (SyncListener) context;
            }
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_activity_no_source_v2, container, false);
        ButterKnife.bind(this, view);

        tv_message_sync.setText(getString(R.string.txt_msg_synchronize_with_health).toUpperCase());
        // Presenter and permission helper are built here, so each new view gets fresh instances.
        // onClickSynchronize and onRequestPermissionsResult dereference them.
        presenter = new NoSourcePresenter(this);
        permissionHelper = new FitnessPermissions(presenter, this);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode is not checked, so the result of any permission request from this fragment
        // is handled the same way.
        if (allGranted(grantResults)) {
            presenter.onPermissionsGranted();
        }
    }

    /**
     * Returns false at the first entry that is not granted, e.g. {GRANTED, DENIED} returns false
     * at index 1. An empty array returns true, since the loop has nothing to reject.
     */
    private boolean allGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @OnClick(R.id.btn_synchronize_google_fit)
    public void onClickSynchronize() {
        presenter.onSynchronizeClicked();
    }

    @Override public void startSync() {
        // With no listener from newInstance or onAttach, the sync request is dropped silently.
        if (listener != null) {
            listener.onSync();
        }
    }

    @Override public void requestFitPermissions() {
        permissionHelper.requestPermissions();
    }

    public interface SyncListener {
        void onSync();
    }
}
