/*
 * Portrait activity without a title bar that pages through staff tutorial fragments above a page
 * indicator. On creation it binds its views and asks a PermissionsPresenter to check permissions;
 * applyOptions, the AccessOptionsListener callback, takes five show flags and builds a
 * TutorialsPagerAdapter holding only the enabled tutorials. Leaving the screen through the home
 * button or any finish call first launches MainActivity with staff extras and then finishes this
 * activity. The presenter is detached in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialAssistance;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialAwardsStaff;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialCapacity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialCheckIn;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialTask;
import com.Zaltalin.TgApp.PermissionsPresenter;
import com.Zaltalin.TgApp.PermissionsContract;
import com.Zaltalin.TgApp.AccessOptionsListener;
import com.proyecto.mygofit.R;

public class ContainerTutorialsLoginStaff extends TgBaseActivity implements AccessOptionsListener {

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.viewPager)
    ViewPager pager;

    private PermissionsContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature has to run before setContentView; Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_container_tutorials_v2);

        // Binds indicator and pager from the window's decor view, so it must follow
        // setContentView.
        ButterKnife.bind(this, this);

        presenter = new PermissionsPresenter(this);
        // Called after ButterKnife.bind so pager and indicator are assigned before applyOptions
        // can use them.
        presenter.checkPermissions();
    }

    @Override
    public void applyOptions(boolean showAssistance,
                             boolean showCapacity,
                             boolean showCheckIn,
                             boolean showTask,
                             boolean showAwards) {
        // Any failure while building the adapter or attaching the indicator is logged under tag
        // tg-android and the pager is left as it was, so the activity keeps running.
        try {
            TutorialsPagerAdapter tutorialsPagerAdapter =
                    new TutorialsPagerAdapter(getSupportFragmentManager(),
                            showAssistance,
                            showCapacity,
                            showCheckIn,
                            showTask,
                            showAwards);
            pager.setAdapter(tutorialsPagerAdapter);
            indicator.setViewPager(pager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through the overridden finish, so the home arrow also opens MainActivity.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Overridden to launch MainActivity with staff extras before this activity is finished.
     */
    @Override
    public void finish() {
        try {
            // Launch errors are caught so that super.finish below always runs and this activity
            // closes even when MainActivity cannot be started.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);

            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Adapter whose pages are the enabled tutorials in a fixed order: Task, CheckIn, Capacity,
     * Assistance, Awards. The page count is the number of true flags, and getItem maps a position
     * to the enabled tutorial at that rank.
     */
    public class TutorialsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Incremented once per true flag in the constructor, so it ranges from 0 to 5.
         */
        private int tabCount = 0;
        private final boolean showAssistance;
        private final boolean showCapacity;
        private final boolean showCheckIn;
        private final boolean showTask;
        private final boolean showAwards;

        public TutorialsPagerAdapter(FragmentManager fm,
                                     boolean showAssistance,
                                     boolean showCapacity,
                                     boolean showCheckIn,
                                     boolean showTask,
                                     boolean showAwards) {
            super(fm);

            if (showAssistance) {
                tabCount++;
            }

            if (showCapacity) {
                tabCount++;
            }

            if (showCheckIn) {
                tabCount++;
            }

            if (showTask) {
                tabCount++;
            }

            if (showAwards) {
                tabCount++;
            }

            this.showAssistance = showAssistance;
            this.showCapacity = showCapacity;
            this.showCheckIn = showCheckIn;
            this.showTask = showTask;
            this.showAwards = showAwards;
        }

        @Override
        public Fragment getItem(int position) {
            // The switch sets at most one of these; the checks after it then create the matching
            // fragment.
            boolean newAT = false;
            boolean newCC = false;
            boolean newUT = false;
            boolean newCH = false;
            boolean newUF = false;

            // Each case picks the tutorial whose rank among the enabled ones, in the order Task,
            // CheckIn, Capacity, Assistance, Awards, equals position, using countEnabled to count
            // the enabled tutorials ahead of it. Example with assistance, checkIn and awards on
            // and capacity and task off: position 0 gives CheckIn; position 1 finds one enabled
            // tab before Assistance and gives Assistance; position 2 finds checkIn and assistance,
            // two before Awards, and gives Awards.
            switch (position) {
                case 0:
                    if (showTask) {
                        newUT = true;
                    } else if (showCheckIn) {
                        newCH = true;
                    } else if (showCapacity) {
                        newCC = true;
                    } else if (showAssistance) {
                        newAT = true;
                    } else if (showAwards) {
                        newUF = true;
                    }

                    break;
                case 1:
                    // Second page: CheckIn if Task took page 0, otherwise the first later tutorial
                    // with exactly one enabled tutorial ahead of it.
                    if (showTask && showCheckIn) {
                        newCH = true;
                    } else if (showCapacity && countEnabled(showTask, showCheckIn) == 1) {
                        newCC = true;
                    } else if (showAssistance && countEnabled(showTask, showCheckIn, showCapacity) == 1) {
                        newAT = true;
                    } else if (showAwards && countEnabled(showTask, showCheckIn, showCapacity, showAssistance) == 1) {
                        newUF = true;
                    }

                    break;
                case 2:
                    if (showTask && showCheckIn && showCapacity) {
                        newCC = true;
                    } else if (showAssistance && countEnabled(showTask, showCheckIn, showCapacity) == 2) {
                        newAT = true;
                    } else if (showAwards && countEnabled(showTask, showCheckIn, showCapacity, showAssistance) == 2) {
                        newUF = true;
                    }

                    break;
                case 3:
                    if (showAssistance && countEnabled(showTask, showCheckIn, showCapacity) == 3) {
                        newAT = true;
                    } else if (showAwards && countEnabled(showTask, showCheckIn, showCapacity, showAssistance) == 3) {
                        newUF = true;
                    }

                    break;
                // A fifth page exists only when all five flags are true, so Awards is then the
                // last page.
                case 4:
                    if (showAwards) {
                        newUF = true;
                    }

                    break;
            }

            if (newUT) {
                return new TabTutorialTask();
            }

            if (newCH) {
                return new TabTutorialCheckIn();
            }

            if (newCC) {
                return new TabTutorialCapacity();
            }

            if (newAT) {
                return new TabTutorialAssistance();
            }

            if (newUF) {
                return new TabTutorialAwardsStaff();
            }

            // Reached when no enabled tutorial matches the position, such as a position at or
            // beyond getCount.
            return null;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        /**
         * Counts how many of the given flags are true; with no arguments it returns 0.
         */
        private int countEnabled(boolean... flags) {
            int count = 0;
            for (boolean flag : flags) {
                if (flag) {
                    count++;
                }
            }
            return count;
        }
    }
}
