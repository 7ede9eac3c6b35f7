/*
 * Shows one home shortcut's screen. On first creation it hands the MenuV2 from the intent extra
 * "ITEM_MENU" to a MenuItemDispatcher. The dispatcher answers by calling one of the
 * MenuOptionsView2 methods at the end of this class. Fragment options replace the content of
 * R.id.frameLayout, and the two address options pass the address to PdfOpener and finish. The
 * dispatcher lives from onCreate to onDestroy, and setSubtitle needs the toolbar that onCreate
 * binds first.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Zaltalin.TgApp.MenuActionListener;
import com.Zaltalin.TgApp.MenuItemDispatcher;
import com.Zaltalin.TgApp.MenuOptionsView2;
import com.Zaltalin.TgApp.PdfOpener;
import com.Zaltalin.TgApp.ReservasWebFragment;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment.MindfulnessFragment;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment.QuestionnairesFragment;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment.NewMeVideosFragment;
import com.Zaltalin.TgApp.V2.News.Fragment.NewsFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.Training.Fragment.ContainerTraining;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.proyecto.mygofit.R;

/**
 * Opens one home shortcut ("ITEM_MENU", a MenuV2): the dispatcher picks the content for its option
 * id, the same screens the drawer opens; the booking address (14) shows in the web booking page,
 * the other address options open the address and close.
 */
public class ViewContainerV2Activity extends TgBaseActivity implements MenuOptionsView2 {

    /**
     * Kept so that setSubtitle can reach the toolbar; it is bound in onCreate before the
     * dispatcher can call back.
     */
    private Toolbar toolbar;
    /**
     * Created in onCreate and released in onDestroy; every content choice goes through it.
     */
    private MenuActionListener presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_routine_workout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        presenter = new MenuItemDispatcher(this);
        // Only on first creation: after a recreation the fragment manager brings back the fragment
        // already shown, and dispatching again would replace it or reopen an address.
        if (savedInstanceState == null) {
            presenter.onMenuItemSelected((MenuV2) getIntent().getSerializableExtra("ITEM_MENU"));
        }
    }

    @Override
    protected void onDestroy() {
        // Released before the activity goes away, so the dispatcher is let go while this view is
        // still alive.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // Every option replaces whatever fragment is in the container, so only one is ever shown;
        // commit() runs the transaction later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    private void openAndClose(String url) {
        // The screen is finished right after handing off the address, so it does not stay behind
        // with an empty container.
        PdfOpener.open(this, url);
        finish();
    }

    /**
     * The cast picks the Activity setTitle(CharSequence) overload, which sets the title shown by
     * the support action bar.
     */
    @Override public void setTitle(String title) { super.setTitle((CharSequence) title); }
    @Override public void setSubtitle(String subtitle) { toolbar.setSubtitle(subtitle); }
    @Override public void showTrainingFragment() { show(new ContainerTraining()); }
    @Override public void showActivitiesFragment() { show(new ActivitiesContainerV2Fragment()); }
    @Override public void showHealthFragment() { show(new SaludFragment()); }
    @Override public void showChatFragment() { show(new ChatFragment()); }
    @Override public void showNutritionFragment() { show(new NutritionFragment()); }
    @Override public void showNewsFragment() { show(new NewsFragment()); }
    @Override public void showQuestionnairesFragment() { show(new QuestionnairesFragment()); }
    @Override public void showMindfulnessFragment() { show(new MindfulnessFragment()); }
    @Override public void showVideosFragment() { show(new NewMeVideosFragment()); }
    @Override public void showMemberPointsFragment() { show(new MemberPointsFragment()); }
    /**
     * Both address options, this one and openCapacityUrl, leave through openAndClose.
     */
    @Override public void openSecondaryBookingUrl(String url) { openAndClose(url); }
    /**
     * Only the booking address stays inside this screen, loaded in a web fragment built from the
     * address.
     */
    @Override public void showBookingWebFragment(String url) { show(ReservasWebFragment.newInstance(url)); }
    @Override public void openCapacityUrl(String url) { openAndClose(url); }
    /**
     * Shown as a fragment in the same container, like the other options.
     */
    @Override public void showExercisesRoutine() { show(new ExercisesRoutineActivity()); }
}
