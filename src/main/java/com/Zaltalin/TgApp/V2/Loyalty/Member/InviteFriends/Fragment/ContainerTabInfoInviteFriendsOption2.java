/*
 * Shows a header image, a points value, a title and a subtitle from a DataInfoFrameworkType1, fed
 * by an InfoFrameworkPresenter. The presenter is created and started only after the layout is
 * inflated, bound and given fonts. showInfo requests the header image through the shared Volley
 * ImageLoader and sets the three texts at once, without waiting for the image. showError does
 * nothing, so the layout keeps its initial content on error.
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
import com.Zaltalin.TgApp.InfoFrameworkPresenter;
import com.Zaltalin.TgApp.InfoOption2View;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class ContainerTabInfoInviteFriendsOption2 extends Fragment implements InfoOption2View {

    /**
     * Null until onCreateView runs, and replaced each time the view is created.
     */
    private InfoFrameworkPresenter presenter;

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;


    public ContainerTabInfoInviteFriendsOption2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binds the four view fields; both applyFonts and the presenter depend on them being set.
        ButterKnife.bind(this, rootView);
        applyFonts();

        // Init presenter
        presenter = new InfoFrameworkPresenter(this);
        // Started after binding, so views are ready for any callback it triggers.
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

            // The listener can be called first with a null bitmap while the image is still
            // loading, so only a non-null bitmap replaces the header. Load errors are ignored.
            imageLoader.get(info.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

                    // Runs after showInfo has returned, outside the outer try, so it catches its
                    // own exceptions.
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

            // The texts are set whatever happens to the image, and a null string shows as empty
            // text. A null info throws earlier, at the URL getter; the exception is only logged,
            // and no text is set.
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
     * Empty, so a call here has no visible effect.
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
            // Also swallows the NullPointerException raised when presenter is null because no view
            // was ever created.
            presenter.destroy();
        }
        catch (Exception ignored)
        {
        }

        super.onDestroy();
    }
}
