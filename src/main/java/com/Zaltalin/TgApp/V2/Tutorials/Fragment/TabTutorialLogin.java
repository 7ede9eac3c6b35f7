/*
 * Displays an image, title and description from a TutorialsData and passes decisions to a
 * LoginTutorialPresenter. onCreateView inflates the shared tutorial layout, binds four widgets,
 * styles the two text views, creates the presenter around this view, and asks it to load content.
 * openNextScreen picks LoginTg or ViewCenterActivity from a string resource. Close-icon clicks go
 * to the presenter by view id. onDestroyView unbinds the widgets and then stops the presenter.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.content.Intent;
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
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewContract2;
import com.Zaltalin.TgApp.LoginTutorialPresenter;
import com.Zaltalin.TgApp.TutorialLoginView;
import com.proyecto.mygofit.R;

public class TabTutorialLogin extends Fragment implements TutorialLoginView, View.OnClickListener {

    /**
     * No tv_subtitle field is declared, so the shared layout's subtitle view is neither bound,
     * styled nor filled by this fragment.
     */
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;


    private Unbinder unbinder;
    private LoginTutorialPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs once per fragment instance, not each time the view is rebuilt.
        ClassApplication.getInstance().trackEvent("View_FirstFlowScreen_Importan", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pass false here: the container attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // bindViews has to run before applyFonts and setListeners, because both dereference fields
        // that are null until binding.
        bindViews(v);
        applyFonts();
        presenter = new LoginTutorialPresenter(this);
        setListeners();
        // Content is requested only after the widgets exist and have listeners, so an immediate
        // showTutorial call from the presenter finds them ready.
        presenter.loadTutorial();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The bound fields become null here, and a second unbind() on the same binding would throw
        // IllegalStateException.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void bindViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_description);
    }

    @Override
    public void setListeners() {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void showTutorial(TutorialsData tutorialsData) {
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openNextScreen() {
        try {
            Intent intent;
            // The value "0" of the premiun resource selects LoginTg. Any other value selects
            // ViewCenterActivity, with TAG set to "premiun".
            if (getResources().getString(R.string.premiun).equals("0")) {
                intent = new Intent(getActivity(), LoginTg.class);
            } else {
                intent = new Intent(getActivity(), ViewCenterActivity.class);
                intent.putExtra("TAG", "premiun");
            }
            startActivity(intent);
        } catch (Exception e) {
            // Exceptions are logged under tag "tg-android" and otherwise ignored, leaving the user
            // on this page.
            Log.e("tg-android", "Generic exception", e);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered in setListeners, so its id is what the presenter
        // receives.
        presenter.onViewClicked(v.getId());
    }
}
