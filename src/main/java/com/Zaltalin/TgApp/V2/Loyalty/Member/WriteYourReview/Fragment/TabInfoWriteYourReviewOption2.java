/*
 * Shows a header image, a title, a subtitle and a points value in a tab backed by an
 * InfoFrameworkPresenter2. onCreateView inflates the layout, binds the views and sets fonts, and
 * only then starts the presenter with this fragment as its view. showInfo fills the texts from a
 * DataInfoFrameworkType1 and asks the ClassApplication image loader for the header image.
 * onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InfoFrameworkPresenter2;
import com.Zaltalin.TgApp.InfoFrameworkPresenterContract;
import com.Zaltalin.TgApp.InfoFrameworkView3;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class TabInfoWriteYourReviewOption2 extends Fragment implements InfoFrameworkView3
{
    /**
     * These fields are bound in onCreateView and stay null until then.
     */
    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    /** Presenter **/
    private InfoFrameworkPresenterContract presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding must come before applyFonts, which uses the bound views.
        ButterKnife.bind(this, rootView);

        applyFonts();

        // Presenter
        presenter = new InfoFrameworkPresenter2(this);
        // The presenter starts last, so the views are already bound and styled when it calls back.
        presenter.start();
        return rootView;
    }

    @Override
    public void showError() {

    }

    @Override
    public void applyFonts()
    {
        // Only the three text views get the font, and iv_header is left as it is.
        AppUtils.applyTradeGothic(getActivity(), tv_valuePoints);
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }

    @Override
    public void showInfo(DataInfoFrameworkType1 data)
    {
        try {
            // onResponse can fire first with isImmediate true and no bitmap while loading, then
            // again with the loaded bitmap. Only a non-null bitmap replaces the header.
            ClassApplication.getInstance().getImageLoader().get(data.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if(response.getBitmap() != null)
                        {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {}
            });

            // If any getter or setText throws, the later fields keep their old text, and the outer
            // catch logs and returns.
            tv_title.setText(data.getTitle());
            tv_valuePoints.setText(data.getValue());
            tv_subtitle.setText(data.getSubtitule());
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        try {
            // Errors from destroy, such as a null presenter when onCreateView never ran, are
            // ignored so super.onDestroy is always reached.
            presenter.destroy();
        } catch (Exception ex) {
        }

        super.onDestroy();
    }
}
