/*
 * Screen where staff record an interview answer for one selected member by picking a value on a
 * custom seek bar, then continue to generation setup. onCreate reads the member from the launching
 * intent, sets up the views and hands the member to a MemberPresenter; if no member is present it
 * finishes at once. After that the activity is the presenter's passive view. It shows or hides
 * loading, the member, the seek bar items and error toasts, and it navigates when told. User input
 * from the seek bar, deselect, next, back and up all goes straight to the presenter. The presenter
 * is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.CustomSeekBar;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.MemberDetailContract;
import com.Zaltalin.TgApp.MemberPresenter;
import com.Zaltalin.TgApp.MemberView;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * As the seek bar's listener, the activity receives each chosen value in onValueSelected.
 */
public class SetupInterviewActivity extends TgBaseActivity implements CustomSeekBar.OnValueSelectedListener, MemberView {
    /**
     * start writes the member under this key, and getSelectedMember reads it back as a Parcelable
     * under the same key.
     */
    public static final String EXTRA_SELECTED_MEMBER = "selected_member";
    @BindView(R.id.container_selected_member) View container_selected_member;
    @BindView(R.id.civ_member_photo) CircleImageView civ_member_photo;
    @BindView(R.id.csb_training) CustomSeekBar csb_training;
    @BindView(R.id.container_loading) View container_loading;
    @BindView(R.id.container_root) View container_root;
    @BindView(R.id.tv_member_name) TextView tv_member_name;
    @BindView(R.id.tv_header_1) TextView tv_header_1;
    @BindView(R.id.tv_header_2) TextView tv_header_2;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title) TextView tv_toolbar_title;
    private MemberDetailContract presenter;
    /**
     * The member travels inside the intent, so it must be parcelable for getSelectedMember to
     * restore it.
     */
    public static void start(Context context, Member member) {
        Intent intent = new Intent(context, SetupInterviewActivity.class);
        intent.putExtra(EXTRA_SELECTED_MEMBER, member);
        context.startActivity(intent);
    }
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_setup_interview);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        Member member = getSelectedMember();
        if (member != null) {
            setupViews();
            // The presenter is created only after setupViews, so any view callbacks triggered by
            // setMember find the toolbar, headers and seek bar already configured.
            presenter = new MemberPresenter(this);
            presenter.setMember(member);
        } else finish();
    }
    private Member getSelectedMember() {
        Intent intent = getIntent();
        // Returns null when the activity has no intent or the intent lacks the member extra, and
        // onCreate then finishes.
        return intent != null && intent.hasExtra(EXTRA_SELECTED_MEMBER) ? intent.getParcelableExtra(EXTRA_SELECTED_MEMBER) : null;
    }
    private void setupViews() {
        setupWindow();
        setupToolbar();
        setupHeaders();
        setupSeekBar();
        container_selected_member.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray_type_12));
    }
    private void setupWindow() {
        ActivityUtils.styleWindow(this);
        ViewStyler.style(container_root);
    }
    private void setupToolbar() {
        tv_toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        tv_toolbar_title.setText(getString(R.string.training_generation_toolbar_title).toUpperCase());
        // The empty title leaves tv_toolbar_title as the only visible title text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null, so the up arrow is only configured when an action
        // bar exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    private void setupHeaders() {
        tv_header_1.setText(R.string.training_setup_generation_exercise_frequency_header_1);
        tv_header_2.setText(R.string.training_setup_generation_exercise_frequency_header_2);
    }
    private void setupSeekBar() {
        csb_training.setFontTypeFace(ActivityUtils.getTypeface(this));
        csb_training.setListener(this);
    }
    @Override public void onDestroy() {
        // No presenter exists when the activity finished early for lack of a member
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
    @Override public void onBackPressed() {
        // super is not called, so back does not close the screen here. The presenter decides, and
        // leaving happens through closeScreen or openMemberSelection.
        presenter.onBack();
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            presenter.onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override public void showLoading() {
        container_loading.setVisibility(View.VISIBLE);
    }
    @Override public void hideLoading() {
        container_loading.setVisibility(View.GONE);
    }
    /**
     * Reports loading for as long as container_loading is not GONE.
     */
    @Override public boolean isLoading() {
        return container_loading.getVisibility() != View.GONE;
    }
    @Override public void showMember(@NonNull Member member) {
        tv_member_name.setText(member.fullName);

        // The placeholder shows first, and it remains if the image request fails or never returns
        // a bitmap.
        civ_member_photo.setImageResource(R.drawable.nofotousuario);
        ClassApplication.getInstance().getImageLoader().get(member.imageUrl, new ImageLoader.ImageListener() {
            @Override public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                try {
                    // Volley can call onResponse with a null bitmap, for example as an immediate
                    // reply before the image is loaded, so only a real bitmap replaces the
                    // placeholder.
                    if (imageContainer.getBitmap() != null) {
                        civ_member_photo.setImageBitmap(imageContainer.getBitmap());
                    }
                } catch (Exception exception) {
                    // Any failure while setting the bitmap is only logged, and the placeholder
                    // stays in place.
                    Log.e("tg-android", "Generic exception", exception);
                }
            }
            @Override public void onErrorResponse(VolleyError volleyError) {
                Log.e("tg-android", "Generic exception", volleyError);
            }
        });
    }
    @Override public void showItems(SparseArray<String> items, int selectedPosition) {
        // The SparseArray maps integer keys to labels; selectedPosition is the initial choice the
        // seek bar shows.
        csb_training.setValues(items, selectedPosition);
    }
    @Override public void showLoadError() {
        Toast.makeText(this, R.string.training_setup_interview_get_error, Toast.LENGTH_LONG).show();
    }
    @Override public void showSaveError() {
        Toast.makeText(this, R.string.training_setup_interview_set_error, Toast.LENGTH_LONG).show();
    }
    @Override public void openMemberSelection() {
        // This uses the same right_in/right_out transition as closeScreen, while moving forward in
        // openGenerationSetup uses left_in/left_out.
        SelectMembersActivity.startGenerationClearTask(this);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override public void closeScreen() {
        // Calling overridePendingTransition right after finish applies the animation to this
        // screen's exit.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override public void openGenerationSetup(Member member) {
        SetupGenerationActivity.start(this, member);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
    @Override public void onValueSelected(int value) {
        // The seek bar's value reaches the presenter as the selected position; the activity keeps
        // no copy of it.
        presenter.setPosition(value);
    }
    @OnClick(R.id.iv_member_deselect) public void onDeselectMemberClick() {
        presenter.deselectMember();
    }
    @OnClick(R.id.button_next) public void onNextClick() {
        // Saving is started by the presenter, which then reports back through showSaveError or a
        // navigation callback such as openGenerationSetup.
        presenter.saveInterview();
    }
}
