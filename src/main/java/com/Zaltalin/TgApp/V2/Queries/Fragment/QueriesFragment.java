/*
 * Shows a screen with a logo, a title and one button, and opens an email composer addressed to a
 * fixed address when openQueries is called. ButterKnife binds the views in onCreateView, and the
 * bound fields must be set before the fonts and the click listener are applied to them. A click is
 * not handled here: only the button's id is passed to a QueriesPresenter created with this
 * fragment as its view. When the view is destroyed, the bindings are released and the presenter is
 * stopped.
 */
package com.Zaltalin.TgApp.V2.Queries.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.QueriesContract;
import com.Zaltalin.TgApp.QueriesPresenter;
import com.Zaltalin.TgApp.QueriesView;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;

public class QueriesFragment extends Fragment  implements View.OnClickListener, QueriesView {
    private QueriesContract presenter;

    @BindView(R.id.iv_logo)          ImageView iv_logo;
    @BindView(R.id.tv_title)         TextView  tv_title;
    @BindView(R.id.btn_queries)      Button    btn_queries;

    private Unbinder             unbinder;
    /**
     * Recipient address used to build the mailto URI in openQueries.
     */
    private String              email="contact@mail.example";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queries_v2, container, false);
        // Binding comes first because applyFonts and setClickListener read the bound fields, which
        // would still be null without it.
        unbinder  = ButterKnife.bind(this, view);

        applyFonts();
        setClickListener();

        //======= Crea Presenter ===========================
        presenter=new QueriesPresenter(this );

        return view;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyRalewayBold(getActivity(), tv_title);
        AppUtils.applyRalewayBold(getActivity(), btn_queries);
    }

    @Override
    public void setClickListener(){
        btn_queries.setOnClickListener(this);
    }

    @Override
    public void openQueries() {
        // Subject and body are both empty, so the composer opens with only the recipient filled
        // in; ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
        String uriText = "mailto:" + email + "?subject=" + Uri.encode(    "") + "&body=" + Uri.encode("");
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));

        try {
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            // No app on the device handles the mailto intent, so a short message is shown instead
            // of letting the exception crash the screen.
            Toast.makeText(getActivity(), getResources().getString(R.string.txt_does_not_have_mail_manager), Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onClick(View v) {
        // The presenter decides what the click does from the view id alone.
        presenter.onClick(v.getId());
    }

    @Override public void onDestroyView() {
        // Unbinding nulls the view fields, so nothing may touch them after this point; a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
        presenter.stop( );
        super.onDestroyView();
    }

    // Clears the support library's private child fragment manager through reflection
    @Override public void onDetach() {
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // A missing or inaccessible field ends in an unchecked exception from onDetach rather
            // than being ignored.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
