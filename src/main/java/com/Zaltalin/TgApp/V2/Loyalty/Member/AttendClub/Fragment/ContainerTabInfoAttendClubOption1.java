/*
 * Fragment that shows a title block and up to two items, each with a round image, a title and a
 * value. onCreateView inflates the layout, binds the views with ButterKnife, applies fonts, then
 * creates a ViewPagerPresenter with this fragment as its view and starts it. The presenter then
 * calls back showInfo with data or showError. An item's container is made visible only when that
 * item's title is non-empty, and its image is fetched through the application's shared Volley
 * ImageLoader. The presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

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
import com.Zaltalin.TgApp.ViewPagerContract;
import com.Zaltalin.TgApp.ViewPagerPresenter;
import com.Zaltalin.TgApp.ViewPagerView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoAttendClubOption1 extends Fragment implements ViewPagerView {
    /**
     * Created in onCreateView and released in onDestroy.
     */
    private ViewPagerContract presenter;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    @BindView(R.id.iv_item_1) CircleImageView iv_item_1;
    @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;

    @BindView(R.id.iv_item_2) CircleImageView iv_item_2;
    @BindView(R.id.tv_title_item_2) TextView tv_title_item_2;
    @BindView(R.id.tv_value_item_2) TextView tv_value_item_2;

    @BindView(R.id.container_option1) LinearLayout container_option1;
    @BindView(R.id.container_option2) LinearLayout container_option2;

    public ContainerTabInfoAttendClubOption1(){
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_tab_info_option_1_type_2_loyalti, container, false);
        // Binding has to happen before applyFonts and before the presenter starts, because both
        // use the bound view fields, which are null until bind runs.
        ButterKnife.bind(this,v);

        applyFonts();

        // The presenter is created last, so any data it delivers from start() reaches views that
        // are already bound and styled.
        presenter = new ViewPagerPresenter(this);
        presenter.start();

        return v;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(),tv_title);
        AppUtils.applyTradeGothic(getActivity(),tv_subtitle);

        AppUtils.applyTradeGothic(getActivity(),tv_title_item_1);
        AppUtils.applyTradeGothic(getActivity(),tv_value_item_1);

        AppUtils.applyTradeGothic(getActivity(),tv_title_item_2);
        AppUtils.applyTradeGothic(getActivity(),tv_value_item_2);
    }

    @Override
    public void showInfo(InfoDataViewPagerType2 infoDataType2) {
        try{

            // The same application-wide loader serves both item images.
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // The title decides whether item 1 is shown. If the title is null or empty,
            // container_option1 keeps the visibility set in the layout, and the image URL and
            // value are not read.
            if(infoDataType2.getTitleItem1() != null && !infoDataType2.getTitleItem1().isEmpty()){

                container_option1.setVisibility(View.VISIBLE);

                // Volley's ImageLoader can call onResponse straight away with isImmediate true and
                // a null bitmap while the request is pending, then again once the bitmap is
                // loaded. The null check skips that first call.
                imageLoader.get(infoDataType2.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try{
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        }catch (Exception e){
                            Log.e("tg-android","Generic exception",e);
                        }
                    }
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

                tv_title_item_1.setText(infoDataType2.getTitleItem1());
                tv_value_item_1.setText(infoDataType2.getValueItem1());

            }

            // Item 2 is checked independently of item 1, so either item, both items or neither can
            // end up visible.
            if(infoDataType2.getTitleItem2() != null && !infoDataType2.getTitleItem2().isEmpty()) {

                container_option2.setVisibility(View.VISIBLE);

                imageLoader.get(infoDataType2.getUrlImgItem2(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try{
                            if (response.getBitmap() != null) {
                                iv_item_2.setImageBitmap(response.getBitmap());
                            }
                        }catch (Exception e){
                            Log.e("tg-android","Generic exception",e);
                        }
                    }
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

                tv_title_item_2.setText(infoDataType2.getTitleItem2());
                tv_value_item_2.setText(infoDataType2.getValueItem2());
            }

        }catch (Exception e){
            // Any exception raised while filling the views is logged and ends the method, so any
            // fields not yet set stay as they were.
            Log.e("tg-android","Generic exception",e);
        }
    }

    @Override
    public void showError() {
        // Shows the generic loyalty error string in a short toast on the hosting activity.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, so it lets go of this view while the
        // fragment is still intact.
        presenter.release();
        super.onDestroy();
    }
}
