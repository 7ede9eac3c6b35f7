/*
 * Shows option two of a club info tab: a header image, a title, a subtitle and a points value,
 * filled through the ClubInfoType1View methods. onCreateView inflates and binds the layout and
 * applies fonts, then builds a ClubInfoType1Presenter around this fragment and starts it;
 * onDestroy stops it. The header image comes from the application's shared Volley ImageLoader,
 * while the texts are set directly from the data.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ClubInfoType1Presenter;
import com.Zaltalin.TgApp.ClubInfoType1PresenterContract;
import com.Zaltalin.TgApp.ClubInfoType1View;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

/**
 * Esta clase representa un control Fragment
 */

public class ContainerTabInteractionClubOption2 extends Fragment implements ClubInfoType1View {

    private ClubInfoType1PresenterContract presenter;

    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;

    public ContainerTabInteractionClubOption2(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before applyFonts, which styles them.
        View view = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        ButterKnife.bind(this, view);

        applyFonts();
        presenter = new ClubInfoType1Presenter(this);
        // Started after binding and fonts, so the views exist before any call back from the
        // presenter.
        presenter.onStart();

        return view;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(),tv_valuePoints);
        AppUtils.applyTradeGothic(getActivity(),tv_title);
        AppUtils.applyTradeGothic(getActivity(),tv_subtitle);
    }

    @Override
    public void showInfo(DataInfoFrameworkType1 data) {
        try {
            ImageLoader mImageLoader = ClassApplication.getInstance().getImageLoader();
            // onResponse can run immediately with a null bitmap when the image is not cached, then
            // later with the loaded one; only a non-null bitmap replaces the header.
            mImageLoader.get(data.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
                @Override
                public void onErrorResponse(VolleyError error) {}
            });

            // The texts are set without waiting for the image, so they appear even if the image
            // never loads.
            tv_title.setText(data.getTitle());
            tv_valuePoints.setText(data.getValue());
            tv_subtitle.setText(data.getSubtitule());
        } catch (Exception e) {
            // A null data object or an unbound view is logged here instead of crashing the screen.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showError() {
        try {
            // getResources throws when the fragment is detached; the catch logs it and no toast
            // appears.
            Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti),Toast.LENGTH_SHORT).show();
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
            // Wrapped because presenter stays null if the view was never created, and
            // super.onDestroy must still run.
            presenter.onStop();
        } catch (Exception e) { }

        super.onDestroy();
    }
}
