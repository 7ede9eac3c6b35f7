/*
 * Shows a title, a subtitle and up to three items, each with a round image, a title and a value,
 * in a fragment that an InfoViewPagerPresenter feeds. onCreateView inflates the layout, binds the
 * view fields and sets fonts, and only then creates and starts the presenter, handing it this
 * fragment as its InfoOption1View. showInfo fills the items from an InfoDataViewPagerType1 and
 * loads each image through the application's shared Volley ImageLoader. showError shows a short
 * toast, and onDestroy passes destruction on to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InfoViewPagerPresenter;
import com.Zaltalin.TgApp.InfoOption1View;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoInviteFriendsOption1 extends Fragment implements InfoOption1View {

    /**
     * A new one is created on each onCreateView call, and the field is used again only in
     * onDestroy; it stays null if no view was ever created.
     */
    private InfoViewPagerPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.iv_item_1)
    CircleImageView iv_item_1;

    @BindView(R.id.tv_title_item_1)
    TextView tv_title_item_1;

    @BindView(R.id.tv_value_item_1)
    TextView tv_value_item_1;

    @BindView(R.id.iv_item_2)
    CircleImageView iv_item_2;

    @BindView(R.id.tv_title_item_2)
    TextView tv_title_item_2;

    @BindView(R.id.tv_value_item_2)
    TextView tv_value_item_2;

    @BindView(R.id.iv_item_3)
    CircleImageView iv_item_3;

    @BindView(R.id.tv_title_item_3)
    TextView tv_title_item_3;

    @BindView(R.id.tv_value_item_3)
    TextView tv_value_item_3;

    /**
     * The wrappers of the three items. showInfo only ever sets them VISIBLE and never hides them,
     * so an item it skips keeps the visibility the layout gives it.
     */
    @BindView(R.id.container_option1)
    LinearLayout container_option1;

    @BindView(R.id.container_option2)
    LinearLayout container_option2;

    @BindView(R.id.container_option3)
    LinearLayout container_option3;


    /**
     * The platform recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public ContainerTabInfoInviteFriendsOption1() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_loyalti, container, false);
        // Fills every @BindView field, which stays null until this runs, so applyFonts and the
        // presenter must come after it.
        ButterKnife.bind(this, rootView);
        applyFonts();

        // Init presenter
        presenter = new InfoViewPagerPresenter(this);
        // Started last, so any showInfo or showError call, even one made during start, finds the
        // views bound and styled.
        presenter.start();

        return rootView;
    }


    /**
     * Only the eight text views get the font; the image views and containers need none.
     */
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
    public void showInfo(InfoDataViewPagerType1 info) {

        // One catch covers all three items, so an exception in item 1, such as a null info, skips
        // the text of items 1, 2 and 3 and is only logged.
        try {

            // Every fragment here takes this loader from the same application singleton, so they
            // all share its cache.
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // ITEM 1
            if(info.getTitleItem1() != null && !info.getTitleItem1().isEmpty())
            {
                // An item is shown only when its title is non-null and non-empty. For example, a
                // title of "" skips its image, its text and the visibility change.
                container_option1.setVisibility(View.VISIBLE);

                // The request is asynchronous. When the image is not cached, the listener can be
                // called at once with a null bitmap. A failed load leaves the image view
                // unchanged, because onErrorResponse does nothing.
                imageLoader.get(info.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

                        // The listener runs after showInfo has returned and outside its try, so it
                        // needs its own catch.
                        try{
                            if (imageContainer.getBitmap() != null) {
                                iv_item_1.setImageBitmap(imageContainer.getBitmap());
                            }
                        }
                        catch (Exception ex)
                        {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }
                });

                tv_title_item_1.setText(info.getTitleItem1());
                // TextView shows a null value as empty text, so a missing value leaves a blank
                // beside the title.
                tv_value_item_1.setText(info.getValueItem1());
            }

            // ITEM 2
            if(info.getTitleItem2() != null && !info.getTitleItem2().isEmpty())
            {
                // Same rule and steps as item 1, using the item 2 getters and views.
                container_option2.setVisibility(View.VISIBLE);

                imageLoader.get(info.getUrlImgItem2(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

                        try{
                            if (imageContainer.getBitmap() != null) {
                                iv_item_2.setImageBitmap(imageContainer.getBitmap());
                            }
                        }
                        catch (Exception ex)
                        {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }
                });

                tv_title_item_2.setText(info.getTitleItem2());
                tv_value_item_2.setText(info.getValueItem2());
            }

            // ITEM 3
            if(info.getTitleItem3() != null && !info.getTitleItem3().isEmpty())
            {
                // Same rule and steps as item 1, using the item 3 getters and views.
                container_option3.setVisibility(View.VISIBLE);

                imageLoader.get(info.getUrlImgItem3(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

                        try{
                            if (imageContainer.getBitmap() != null) {
                                iv_item_3.setImageBitmap(imageContainer.getBitmap());
                            }
                        }
                        catch (Exception ex)
                        {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }
                });

                tv_title_item_3.setText(info.getTitleItem3());
                tv_value_item_3.setText(info.getValueItem3());
            }

        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }


    @Override
    public void showError() {
        // getResources() throws if the fragment is not attached to an activity, and nothing here
        // catches it.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        try {
            // Any exception is swallowed, including the NullPointerException raised when presenter
            // is still null because onCreateView never ran.
            presenter.destroy();
        }
        catch (Exception ignored)
        {
        }

        // The fragment lifecycle requires this super call and throws if it is skipped. It comes
        // after the presenter has been told to destroy.
        super.onDestroy();
    }
}
