/*
 * Fragment that shows a header image, a title, a points value and a subtitle from one
 * DataInfoFrameworkType1 record, with the data supplied by a Framework2Presenter. onCreateView
 * inflates and binds the views, applies fonts, then starts the presenter, which calls
 * showFramework2. The texts are set at once and the header image comes later through the shared
 * ImageLoader. The presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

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
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Framework2Contract;
import com.Zaltalin.TgApp.Framework2Presenter;
import com.Zaltalin.TgApp.Framework2View;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class ContainerTabInfoAttendClubOption3 extends Fragment implements Framework2View {
    /**
     * Created in onCreateView and released in onDestroy.
     */
    private Framework2Contract presenter;

    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // The views must be bound before fonts are applied and before the presenter can deliver
        // data.
        ButterKnife.bind(this,v);

        applyFonts();

        // The presenter starts last, so any data it pushes from start() meets bound views.
        presenter = new Framework2Presenter(this);
        presenter.start();

        return v;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(),tv_valuePoints);
        AppUtils.applyTradeGothic(getActivity(),tv_title);
        AppUtils.applyTradeGothic(getActivity(),tv_subtitle);
    }

    /**
     * Left empty because the fragment binds no loading view to hide.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showFramework2(DataInfoFrameworkType1 dataInfoType1) {
        try{
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // The loader may first answer with a null bitmap while the request is pending. Only a
            // non-null bitmap is put into iv_header.
            imageLoader.get(dataInfoType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try{
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    }catch (Exception e){
                        Log.e("tg-android","Generic exception",e);
                    }
                }

                // Errors are ignored, so the header keeps the image set in the layout.
                @Override
                public void onErrorResponse(VolleyError error) {}
            });


            // The text fields are filled without waiting for the image. The value goes into
            // tv_valuePoints.
            tv_title.setText(dataInfoType1.getTitle());
            tv_valuePoints.setText(dataInfoType1.getValue());
            tv_subtitle.setText(dataInfoType1.getSubtitule());

        }catch (Exception e){
            // Any exception in this block is logged and ends the method, leaving later fields
            // unset.
            Log.e("tg-android","Generic exception",e);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own destroy step runs.
        presenter.release();
        super.onDestroy();
    }
}
