/*
 * Fragment that shows a header image, a title, a points value and a subtitle taken from one
 * DataInfoFrameworkType1 record. onCreateView inflates and binds the layout, applies fonts, then
 * starts a Framework1Presenter, which calls back showFramework1 with the record. The three texts
 * are set at once, while the header image arrives later from the shared ImageLoader. The presenter
 * is released in onDestroy.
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
import com.Zaltalin.TgApp.Framework1Contract;
import com.Zaltalin.TgApp.Framework1Presenter;
import com.Zaltalin.TgApp.Framework1View;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class ContainerTabInfoAttendClubOption2 extends Fragment implements Framework1View {
    /**
     * Created in onCreateView and released in onDestroy.
     */
    private Framework1Contract presenter;

    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    public ContainerTabInfoAttendClubOption2(){
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding comes before applyFonts and before the presenter starts, so both find non-null
        // view fields.
        ButterKnife.bind(this,v);

        applyFonts();

        presenter = new Framework1Presenter(this);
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
     * Left empty because this fragment binds no loading view to hide.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showFramework1(DataInfoFrameworkType1 dataInfoType1) {
        try{
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Unlike the text fields, the image is set later. onResponse may first run with a null
            // bitmap, and the null check skips that call.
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

                // A failed load leaves iv_header unchanged.
                @Override
                public void onErrorResponse(VolleyError error) {}
            });


            // The texts are set right after the image request is queued, so they do not wait for
            // the image. getValue supplies the text for tv_valuePoints.
            tv_title.setText(dataInfoType1.getTitle());
            tv_valuePoints.setText(dataInfoType1.getValue());
            tv_subtitle.setText(dataInfoType1.getSubtitule());

        }catch (Exception e){
            // An exception anywhere in this block, such as a null record, is logged and stops any
            // setText calls that have not run yet.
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
        // The presenter is released before the fragment's own teardown.
        presenter.release();
        super.onDestroy();
    }
}
