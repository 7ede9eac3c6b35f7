/*
 * Shows a header image, title, points value and subtitle, driven by a refresh-style presenter that
 * receives this fragment as its view. It inflates the same layout as Option2, so it binds the same
 * four view ids. onCreateView binds the views, applies fonts, creates the presenter and triggers
 * onRefresh. showInfo fills the texts at once and the image when Volley delivers it. onDestroy
 * calls onRefreshDone.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.RefreshCallback;
import com.Zaltalin.TgApp.InfoFrameworkDetailView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InfoFrameworkPresenter3;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class ContainerTabInfoInviteFriendsOption3 extends Fragment implements InfoFrameworkDetailView {

    // Labels
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    // Images
    @BindView(R.id.iv_header)
    ImageView iv_header;
    // Objects
    private RefreshCallback presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        ButterKnife.bind(this, v);
        applyFonts();
        presenter = new InfoFrameworkPresenter3(this);
        // Started after binding and fonts, so a showInfo callback finds the views bound.
        presenter.onRefresh();
        return v;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_valuePoints);
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }

    @Override
    public void showInfo(DataInfoFrameworkType1 data) {
        // The surrounding catch logs any failure, such as null data, and leaves the views
        // unchanged.
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(data.getUrlImgActivity(), new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    try {
                        // Volley may first answer with a null bitmap, before the image is cached.
                        // Only a real bitmap is applied.
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });
            tv_title.setText(data.getTitle());
            tv_valuePoints.setText(data.getValue());
            tv_subtitle.setText(data.getSubtitule());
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
        try {
            // Any exception, including a null presenter, is ignored so super.onDestroy still runs.
            presenter.onRefreshDone();
        } catch (Exception e) {
            // ignore
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }
}
