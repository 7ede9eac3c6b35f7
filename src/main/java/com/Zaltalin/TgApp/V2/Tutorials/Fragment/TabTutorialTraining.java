/*
 * Displays a picture, title, subtitle and description from a TutorialsData and delegates decisions
 * to a TrainingTutorialPresenter. onCreateView inflates the shared tutorial layout, binds and
 * styles the widgets, creates the presenter around this view, wires the close icon and asks for
 * content. openNextScreen chooses LoginTg or ViewCenterActivity from the premiun string resource.
 * onDestroyView unbinds before stopping the presenter.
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
import com.Zaltalin.TgApp.ViewContract3;
import com.Zaltalin.TgApp.TrainingTutorialPresenter;
import com.Zaltalin.TgApp.TutorialTrainingView;
import com.proyecto.mygofit.R;

public class TabTutorialTraining extends Fragment implements TutorialTrainingView,
															 View.OnClickListener {

	@BindView(R.id.iv_closeView)
	ImageView iv_closeView;
	@BindView(R.id.iv_imgTutorial)
	ImageView iv_imgTutorial;
	@BindView(R.id.tv_subtitle)
	TextView tv_subtitle;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_description)
	TextView tv_description;


	private Unbinder unbinder;
	private TrainingTutorialPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is tracked in onCreate, so it fires once per fragment instance rather than once per
		// view.
		ClassApplication.getInstance().trackEvent("View_FirstFlowScreen_Training", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// false leaves attaching to the container, which adds the returned view itself.
		View v = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
		// Nothing below may run before this, since it fills the fields that the later steps
		// dereference.
		bindViews(v);
		applyFonts();
		presenter = new TrainingTutorialPresenter(this);
		setListeners();
		// This is called after binding, styling and listener setup, so an immediate showTutorial
		// callback is safe.
		presenter.loadTutorial();
		return v;
	}

	@Override
	public void onDestroyView() {
		// The fields are nulled here, and unbinding the same binding twice throws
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
		AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
	}

	@Override
	public void setListeners() {
		iv_closeView.setOnClickListener(this);
	}

	@Override
	public void showTutorial(TutorialsData tutorialsData) {
		iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
		tv_title.setText(tutorialsData.getTitle());
		tv_subtitle.setText(tutorialsData.getSubtitle());
		tv_description.setText(tutorialsData.getDescription());
	}

	@Override
	public void openNextScreen() {
		try {
			Intent intent;
			// Exactly "0" leads to LoginTg. Every other value leads to ViewCenterActivity with TAG
			// set to "premiun".
			if (getResources().getString(R.string.premiun).equals("0")) {
				intent = new Intent(getActivity(), LoginTg.class);
			} else {
				intent = new Intent(getActivity(), ViewCenterActivity.class);
				intent.putExtra("TAG", "premiun");
			}
			startActivity(intent);
		} catch (Exception e) {
			// Errors are logged, not rethrown, so a failed start leaves the user on this page.
			Log.e("tg-android", "Generic exception", e);

		}
	}

	@Override
	public void onClick(View v) {
		// Only the close icon carries this listener, so the presenter gets iv_closeView's id.
		presenter.onViewClicked(v.getId());
	}

}
