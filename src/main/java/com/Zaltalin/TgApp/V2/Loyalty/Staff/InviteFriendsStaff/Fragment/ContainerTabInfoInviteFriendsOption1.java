/*
 * Shows up to three labelled items, each with a round image, a title and a value, and fills them
 * from a presenter that receives this fragment as its view. onCreateView binds views, applies
 * fonts, hides the third slot, and only then starts the presenter. showInfo reveals item 1 or item
 * 2 only when that item has a non-empty title, sets its texts, and loads its picture through the
 * application's shared Volley ImageLoader. onDestroy tells the presenter to cancel.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;
import com.Zaltalin.TgApp.ActionListener;
import com.Zaltalin.TgApp.InfoPagerView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InfoViewPagerPresenter2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoInviteFriendsOption1 extends Fragment implements InfoPagerView {

    // Labels
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_title_item_1)
    TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1)
    TextView tv_value_item_1;
    @BindView(R.id.tv_title_item_2)
    TextView tv_title_item_2;
    @BindView(R.id.tv_value_item_2)
    TextView tv_value_item_2;
    @BindView(R.id.tv_title_item_3)
    TextView tv_title_item_3;
    @BindView(R.id.tv_value_item_3)
    TextView tv_value_item_3;
    // Images
    @BindView(R.id.iv_item_1)
    CircleImageView iv_item_1;
    @BindView(R.id.iv_item_2)
    CircleImageView iv_item_2;
    @BindView(R.id.iv_item_3)
    CircleImageView iv_item_3;
    // Containers
    @BindView(R.id.container_option1)
    LinearLayout container_option1;
    @BindView(R.id.container_option2)
    LinearLayout container_option2;
    @BindView(R.id.container_option3)
    LinearLayout container_option3;
    // Objects
    private ActionListener presenter;

    /**
     * Views are bound before any call below, since applyFonts, hideThirdItem and the presenter all
     * touch bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_tab_info_option_1_loyalti, container, false);
        ButterKnife.bind(this, v);
        applyFonts();
        // INVISIBLE keeps the third slot's space in the layout, unlike GONE. showInfo never fills
        // item 3, so it stays hidden.
        hideThirdItem();
        presenter = new InfoViewPagerPresenter2(this);
        // The presenter is started only after fonts and visibility are set, so any showInfo or
        // showErrorToast call it makes finds the views ready.
        presenter.onConfirm();
        return v;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);

        AppUtils.applyTradeGothic(getActivity(), tv_title_item_1);
        AppUtils.applyTradeGothic(getActivity(), tv_value_item_1);

        AppUtils.applyTradeGothic(getActivity(), tv_title_item_2);
        AppUtils.applyTradeGothic(getActivity(), tv_value_item_2);

        AppUtils.applyTradeGothic(getActivity(), tv_title_item_3);
        AppUtils.applyTradeGothic(getActivity(), tv_value_item_3);
    }

    @Override
    public void showInfo(InfoDataViewPagerType1 data) {
        // One catch covers the whole method. Any exception, such as a null data object, is logged,
        // and items not yet filled stay as they were.
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Item 1
            if(data.getTitleItem1() != null && !data.getTitleItem1().isEmpty()) {
                container_option1.setVisibility(View.VISIBLE);
                // Volley's ImageLoader can call onResponse right away with a null bitmap when the
                // image is not cached, and then again once it arrives. The null check ignores the
                // empty call.
                imageLoader.get(data.getUrlImgItem1(), new ImageLoader.ImageListener() {

                    // A failed load does nothing, so the image view keeps whatever it showed
                    // before.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                });
                // The texts are set right away, while the image request may still be pending.
                tv_title_item_1.setText(data.getTitleItem1());
                tv_value_item_1.setText(data.getValueItem1());
            }
            // Item 2
            if(data.getTitleItem2() != null && !data.getTitleItem2().isEmpty()) {
                container_option2.setVisibility(View.VISIBLE);
                imageLoader.get(data.getUrlImgItem2(), new ImageLoader.ImageListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_2.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                });
                tv_title_item_2.setText(data.getTitleItem2());
                tv_value_item_2.setText(data.getValueItem2());
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showErrorToast() {
        // Uses getActivity() and getResources(), so it must be called while the fragment is
        // attached.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void hideThirdItem() {
        container_option3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception is swallowed, including one from a null presenter when onCreateView
            // never ran, so super.onDestroy always runs.
            presenter.onCancel();
        } catch (Exception e) {
            // ignore
        }
        super.onDestroy();
    }
}
