/*
 * Shows a header image, a points value, a title and a subtitle from a DataInfoFrameworkType1,
 * using the same layout as the other two single-header fragments, but fed by an
 * InfoFrameworkPresenterAlt. onCreateView inflates and binds the layout and applies fonts before
 * it creates and starts the presenter. showInfo loads the image through the shared Volley
 * ImageLoader and sets the texts without waiting for it. Errors show nothing, and onDestroy passes
 * destruction on to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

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
import com.Zaltalin.TgApp.InfoFrameworkPresenterAlt;
import com.Zaltalin.TgApp.InfoOption3View;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class ContainerTabInfoInviteFriendsOption3 extends Fragment implements InfoOption3View {

    /**
     * Null until onCreateView runs, and replaced on every view creation.
     */
    private InfoFrameworkPresenterAlt presenter;

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;


    public ContainerTabInfoInviteFriendsOption3() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the option 2 layout, so each id bound below must exist in that layout, or binding
        // throws.
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Sets the four view fields; until then they are null.
        ButterKnife.bind(this, rootView);
        applyFonts();

        // Init presenter
        presenter = new InfoFrameworkPresenterAlt(this);
        // Started only after the views are bound and styled, so its callbacks can use them.
        presenter.start();

        return rootView;
    }


    @Override
    public void applyFonts() {

        AppUtils.applyTradeGothic(getActivity(), tv_valuePoints);
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }


    @Override
    public void showInfo(DataInfoFrameworkType1 info) {

        try {

            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // A null bitmap can arrive first while the image loads, so only a real bitmap is set.
            // A failed request leaves the header as the layout draws it.
            imageLoader.get(info.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

                    // The callback runs later, outside the outer try, so it has its own catch.
                    try{
                        if (imageContainer.getBitmap() != null) {
                            iv_header.setImageBitmap(imageContainer.getBitmap());
                        }
                    }
                    catch (Exception ex)
                    {
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }
            });

            // Set without waiting for the image, and a null string shows as empty. An exception
            // from info is only logged, and it skips any text not yet set.
            tv_title.setText(info.getTitle());
            tv_valuePoints.setText(info.getValue());
            tv_subtitle.setText(info.getSubtitule());
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }


    /**
     * Intentionally has no body, so a call here changes nothing on screen.
     */
    @Override
    public void showError() {
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        try {
            // Swallows any failure, including the case where presenter was never created.
            presenter.destroy();
        }
        catch (Exception ignored)
        {
        }

        super.onDestroy();
    }
}
