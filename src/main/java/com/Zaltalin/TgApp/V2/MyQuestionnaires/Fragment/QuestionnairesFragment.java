/*
 * Drives the user's questionnaire screen, with a header showing name and photo, two tabs, an
 * empty-state message and a progress bar. onCreateView binds the views, sets fonts and tab
 * listeners, then creates a QuestionnaireViewPresenter with this fragment as its
 * QuestionnaireFragmentScreen. Tab clicks and each onResume are forwarded to the presenter, while
 * the interface methods here update the views or open OptionsQuestionnariesActivity with a list.
 * onDestroyView releases the presenter, cancels any photo load and clears the bound views, so
 * nothing may touch those fields after it.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity.OptionsQuestionnariesActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.QuestionnaireFragmentView;
import com.Zaltalin.TgApp.QuestionnaireViewPresenter;
import com.Zaltalin.TgApp.QuestionnaireFragmentScreen;
import com.Zaltalin.TgApp.AppUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class QuestionnairesFragment extends Fragment implements View.OnClickListener, QuestionnaireFragmentScreen {
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.iv_user_background)
    ImageView iv_user_background;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.container_questionnaries_answered)
    RelativeLayout container_questionnaries_answered;
    @BindView(R.id.tv_questionnaries_answered)
    TextView tv_questionnaries_answered;
    @BindView(R.id.container_pending_questionnaries)
    RelativeLayout container_pending_questionnaries;
    @BindView(R.id.tv_pending_questionnaries)
    TextView tv_pending_questionnaries;
    @BindView(R.id.container_optionsQuestionnaries)
    RelativeLayout container_optionsQuestionnaries;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null every bound view field.
     */
    private Unbinder binding;
    private QuestionnaireFragmentView presenter;
    /**
     * Pending photo load from showUserInfo, kept so onDestroyView can cancel it.
     */
    private ImageLoader.ImageContainer photoRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before applyFonts and setTabClickListeners, which read the bound
        // fields; the presenter is created last, once all views exist.
        View rootView = inflater.inflate(R.layout.fragment_my_questionnaries_v2, container, false);
        bindViews(rootView);
        applyFonts();
        setTabClickListeners();
        presenter = new QuestionnaireViewPresenter(this);
        return rootView;
    }

    @Override
    public void bindViews(View view) {
        try {
            binding = ButterKnife.bind(this, view);
        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_user_name);
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
        AppUtils.applyTradeGothic(getActivity(), tv_questionnaries_answered);
        AppUtils.applyTradeGothic(getActivity(), tv_pending_questionnaries);
        AppUtils.applyTradeGothic(getActivity(), tv_noData);
    }

    @Override
    public void setTabClickListeners() {
        container_questionnaries_answered.setOnClickListener(this);
        container_pending_questionnaries.setOnClickListener(this);
    }

    @Override
    public void removeTabClickListeners() {
        // Detaches the tab listeners.
        container_questionnaries_answered.setOnClickListener(null);
        container_pending_questionnaries.setOnClickListener(null);
    }

    @Override
    public void showUserInfo(String name, String photoUrl) {
        try {
            tv_title.setText(getResources().getString(R.string.health_score_my_forms).toUpperCase());
            tv_user_name.setText(name.toUpperCase());
            // Volley's ImageLoader calls onResponse at once with a null bitmap when the image is
            // not cached, then again once loaded, hence the null check; on error the photo keeps
            // whatever image it had.
            photoRequest = ClassApplication.getInstance().getImageLoader().get(photoUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception exception) {
            // Any exception, such as one from a null name, is logged and the steps after it are
            // skipped.
            Log.e("tg-android", "Generic exception", exception);
        }
    }

    @Override
    public void setTabTexts() {
        tv_questionnaries_answered.setText(getString(R.string.health_score_my_forms_answered).toUpperCase());
        tv_pending_questionnaries.setText(getString(R.string.health_score_my_forms_pending).toUpperCase());
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the empty
        // message.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showAnsweredList(ArrayList<Questionnarie> questionnaries, String name, String urlPhoto) {
        try {
            Intent intent = new Intent(getActivity(), OptionsQuestionnariesActivity.class);
            intent.putParcelableArrayListExtra("QUESTIONNARIES", questionnaries);
            intent.putExtra("NAME", name);
            intent.putExtra("URL_PHOTO", urlPhoto);
            // The type value, 0 here and 1 in showPendingList, is the only difference between the
            // two Intents; the list travels as Parcelable extras under "QUESTIONNARIES".
            intent.putExtra("TYPE_QUESTIONNARIE", 0);
            startActivity(intent);
            // Called right after startActivity so the slide animation applies to the transition
            // just started, and a null getActivity() here falls into the catch.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }
    }

    @Override
    public void showPendingList(ArrayList<Questionnarie> questionnaries, String name, String urlPhoto) {
        try {
            Intent intent = new Intent(getActivity(), OptionsQuestionnariesActivity.class);
            intent.putParcelableArrayListExtra("QUESTIONNARIES", questionnaries);
            intent.putExtra("NAME", name);
            intent.putExtra("URL_PHOTO", urlPhoto);
            intent.putExtra("TYPE_QUESTIONNARIE", 1);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }
    }

    @Override
    public void setEmptyState(boolean state) {
        // The text is reset on each call; true shows the message, and false sets it to GONE so it
        // takes no space.
        tv_noData.setText(getResources().getString(R.string.health_score_no_forms).toUpperCase());
        if (state) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view's id, that of one of the two tab containers, on to the
        // presenter.
        presenter.showPage(view.getId());
    }

    private void scrollToTop() {
        sv_view.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen scrolls to the top and reloads the
        // questionnaires.
        scrollToTop();
        presenter.loadQuestionnaires();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        presenter.release();
        // Cancelling before unbind keeps a late image response from reaching iv_user_photo after
        // unbind has nulled it.
        if (photoRequest != null) {
            photoRequest.cancelRequest();
            photoRequest = null;
        }
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the support library's private child fragment manager after detaching
        try {
            // Reflection on a private support-library field; if the field is absent or
            // inaccessible, the failure is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
