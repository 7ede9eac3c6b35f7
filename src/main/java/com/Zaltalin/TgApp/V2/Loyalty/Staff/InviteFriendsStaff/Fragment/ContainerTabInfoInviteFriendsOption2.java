/*
 * Shows a single header image with a title, a points value and a subtitle, filled by a presenter
 * that gets this fragment as its view. onCreateView binds the views, applies fonts, then creates
 * the presenter and asks it to load. showInfo sets the three texts at once and loads the header
 * picture through the shared Volley ImageLoader. onDestroy asks the presenter to release.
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
import com.Zaltalin.TgApp.ViewCallback;
import com.Zaltalin.TgApp.InfoFrameworkView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InfoFrameworkType1Presenter;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class ContainerTabInfoInviteFriendsOption2 extends Fragment implements InfoFrameworkView {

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
    private ViewCallback presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        ButterKnife.bind(this, v);
        // The presenter is started right after and may call showInfo before the view is returned.
        applyFonts();
        presenter = new InfoFrameworkType1Presenter(this);
        presenter.loadInfo();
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
        // If anything fails, for example a null data object, the exception is logged and the views
        // stay as they were.
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(data.getUrlImgActivity(), new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    try {
                        // Volley may first answer with a null bitmap, before the image is loaded
                        // or cached, so only a real bitmap replaces the header.
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });
            // The texts do not wait for the image, so they can appear before the header picture.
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
            // Exceptions, including a null presenter, are ignored so the fragment's own destroy
            // step still runs.
            presenter.release();
        } catch (Exception e) {
            // ignore
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }
}
