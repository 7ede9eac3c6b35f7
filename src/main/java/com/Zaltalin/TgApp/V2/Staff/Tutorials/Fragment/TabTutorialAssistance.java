/*
 * Shows one staff tutorial panel: an image, a title, a subtitle and a description, with a close
 * button, in a layout shared with the other tutorial tabs. onCreateView binds the views, styles
 * the text, builds a presenter around this fragment, wires the close button and asks the presenter
 * to load content. showTutorials and openMainScreen implement the view interface the presenter
 * receives. onDestroyView clears the bindings and detaches the presenter, so each new view gets a
 * fresh presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.AssistanceTutorialContract;
import com.Zaltalin.TgApp.AssistanceTutorialPresenter;
import com.Zaltalin.TgApp.TutorialScreenView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

public class TabTutorialAssistance extends Fragment implements View.OnClickListener, TutorialScreenView {

    /**
     * Kept from ButterKnife.bind so onDestroyView can null the bound fields when the view goes
     * away.
     */
    private Unbinder unbinder;
    /**
     * Rebuilt on each onCreateView; onClick and onDestroyView dereference it without a null check.
     */
    private AssistanceTutorialContract presenter;

    /**
     * Bound fields are package-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;

    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, so rebuilding the view from the back stack
        // does not send this event again.
        ClassApplication.getInstance().trackEvent("View_FirstLoginFlowScreen_Asistencia", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Binding must come first: applyFonts and setCloseListener dereference the bound views and
        // would throw NullPointerException if run before it.
        bindViews(view);
        applyFonts();
        // Must be set before loadTutorial and before any click, since both reach the presenter
        // through this field.
        presenter = new AssistanceTutorialPresenter(this);
        setCloseListener();
        presenter.loadTutorial();
        return view;
    }

    @Override
    public void bindViews(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    @Override
    public void applyFonts() {
        // This only applies the font to the three text views.
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_description);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }

    @Override
    public void setCloseListener() {
        // This only wires the close button to onClick.
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void showTutorials(TutorialsData tutorialsData) {
        // Valid only while views are bound; after onDestroyView's unbind these fields are null and
        // this would throw.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openMainScreen() {
        Intent intent;
        // If the fragment is detached, getActivity() is null or startActivity throws; either way
        // the exception is logged and no navigation happens.
        try {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // Called right after startActivity so the slide animations apply to that launch.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view this class registers with this listener, so its id is
        // the one passed on.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public void onDestroyView() {
        // Unbind before detaching; calling it twice would throw IllegalStateException from the
        // binding class.
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }
}
