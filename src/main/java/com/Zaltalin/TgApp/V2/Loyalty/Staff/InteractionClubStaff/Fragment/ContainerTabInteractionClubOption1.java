/*
 * Shows the first of three option panels of a club info tab, filling it through the
 * ClubInfoType2View methods of a presenter that is created here with this fragment. onCreateView
 * inflates the layout, binds the views, applies fonts and hides panels two and three, then creates
 * and starts the presenter; onDestroy stops it. The item's title and value are set as text, while
 * its image is fetched through the application's shared Volley ImageLoader.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ClubInfoType2Presenter;
import com.Zaltalin.TgApp.ClubInfoType2PresenterContract;
import com.Zaltalin.TgApp.ClubInfoType2View;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Esta clase representa un control Fragment
 */

public class ContainerTabInteractionClubOption1  extends Fragment implements ClubInfoType2View{

    /**
     * Created in onCreateView with this fragment as its view, and null until then.
     */
    private ClubInfoType2PresenterContract presenter;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.iv_item_1) CircleImageView iv_item_1;
    @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;

    @BindView(R.id.container_option1) LinearLayout container_option1;
    @BindView(R.id.container_option2) LinearLayout container_option2;
    @BindView(R.id.container_option3) LinearLayout container_option3;

    public ContainerTabInteractionClubOption1(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before applyFonts and hideOptions2And3 run, because both touch the
        // bound fields.
        View view = inflater.inflate(R.layout.fragment_container_tab_info_option_1_interaccion_club_loyalty, container, false);
        ButterKnife.bind(this, view);

        applyFonts();
        hideOptions2And3();

        // Started only after the views are bound and styled, so any showInfo or showError call it
        // makes finds the fields set.
        presenter = new ClubInfoType2Presenter(this);
        presenter.onStart();

        return view;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(),tv_title);
        AppUtils.applyTradeGothic(getActivity(),tv_subtitle);
        AppUtils.applyTradeGothic(getActivity(),tv_title_item_1);
        AppUtils.applyTradeGothic(getActivity(),tv_value_item_1);
    }

    @Override
    public void showInfo(InfoDataViewPagerType2 data) {
        try {
            ImageLoader mImageLoader = ClassApplication.getInstance().getImageLoader();

            //Item 1
            if(data.getTitleItem1() != null && !data.getTitleItem1().isEmpty()){
                container_option1.setVisibility(View.VISIBLE);

                // Volley's ImageLoader calls onResponse at once with either a cached bitmap or
                // null, then again when the download finishes; the null check stops the first call
                // from clearing the image.
                mImageLoader.get(data.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                    @Override
                    public void onErrorResponse(VolleyError error) {}
                });

                tv_title_item_1.setText(data.getTitleItem1());
                tv_value_item_1.setText(data.getValueItem1());
            }
        } catch (Exception e) {
            // A null data object or an unbound view ends here as a logged exception instead of a
            // crash.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showError() {
        try {
            // If the fragment is detached, getResources throws, and the exception is logged
            // instead of a toast being shown.
            Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti),Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void hideOptions2And3() {
        // INVISIBLE keeps the space of panels two and three in the layout, unlike GONE.
        container_option2.setVisibility(View.INVISIBLE);
        container_option3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // presenter is still null if onCreateView never ran; the catch absorbs that so
        // super.onDestroy still runs.
        try {
            presenter.onStop();
        } catch (Exception e) { }

        super.onDestroy();
    }
}
