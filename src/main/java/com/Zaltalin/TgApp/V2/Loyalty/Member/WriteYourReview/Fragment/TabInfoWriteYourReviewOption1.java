/*
 * Shows one item (a circular image, a title and a value) in a tab backed by an InfoPagerPresenter.
 * onCreateView inflates the layout, binds the views and sets fonts, then starts the presenter with
 * this fragment as its view, and showInfo and showError are the view callbacks. showInfo sets the
 * texts at once and requests the image from the ClassApplication image loader, filling the circle
 * image when a bitmap arrives. onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InfoPagerPresenter;
import com.Zaltalin.TgApp.InfoPagerPresenterContract;
import com.Zaltalin.TgApp.InfoPagerView2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabInfoWriteYourReviewOption1 extends Fragment implements InfoPagerView2 {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null before that.
     */
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.iv_item_1) CircleImageView iv_item_1;
    @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;

    /** Presenter **/
    private InfoPagerPresenterContract presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_type_3_loyalti, container, false);
        // Binding must come before applyFonts, which uses the bound views.
        ButterKnife.bind(this, rootView);

        applyFonts();

        // Presenter
        presenter = new InfoPagerPresenter(this);
        // The presenter starts only after binding and fonts, so any callback that touches the
        // views finds them set.
        presenter.start();
        return rootView;
    }

    @Override
    public void applyFonts()
    {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
        AppUtils.applyTradeGothic(getActivity(), tv_title_item_1);
        AppUtils.applyTradeGothic(getActivity(), tv_value_item_1);
    }

    @Override
    public void showInfo(InfoDataViewPagerType2 data)
    {
        try
        {
            // Volley's ImageLoader may call onResponse right away with a null bitmap while the
            // image is still loading, then again when it arrives, so the null check skips the
            // empty call.
            ClassApplication.getInstance().getImageLoader().get(data.getUrlImgItem1(), new ImageLoader.ImageListener()
            {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
                {
                    try
                    {
                        if(response.getBitmap() != null)
                        {
                            iv_item_1.setImageBitmap(response.getBitmap());
                        }
                    }
                    catch (Exception ex)
                    {
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {}
            });

            // The texts are set without waiting for the image, so they show even when the image
            // load fails, because onErrorResponse does nothing.
            tv_title_item_1.setText(data.getTitleItem1());
            tv_value_item_1.setText(data.getValueItem1());
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showError() {
        // Calling this while the fragment is not attached throws from getResources.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Any exception from destroy, including a null presenter when onCreateView never ran, is
        // dropped so super.onDestroy still runs.
        try {
            presenter.destroy();
        } catch (Exception ex) {
        }

        super.onDestroy();
    }
}
