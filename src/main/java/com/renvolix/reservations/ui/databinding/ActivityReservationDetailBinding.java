/*
 * Gives typed access to the views of the reservation detail screen. inflate builds the layout with
 * no parent and passes its root to bind. bind looks up every required child by id, one after
 * another, and stops at the first lookup that returns null, throwing a NullPointerException that
 * names that id. If every lookup succeeds, bind hands all the found views to the constructor,
 * which keeps only a subset of them as public fields. Some views must therefore exist in the
 * layout even though callers cannot reach them through this binding. getRoot returns the same root
 * view that bind received.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.ChildViewFinder;
import unnamed.HasRootView;

/**
 * When an instance comes from bind, every field is non-null, because bind returns only after every
 * lookup succeeded. Calling the public constructor directly skips those checks. All fields are
 * final and set once, so a binding never changes which view it points to.
 */
public final class ActivityReservationDetailBinding implements HasRootView {
    /**
     * The root produced by inflate or handed to bind; getRoot returns this view.
     */
    public final ConstraintLayout rootLayout;
    public final TextView activityDescription;
    public final TextView activityTitle;
    public final TextView availablePlacesSummary;
    /**
     * Filled from the constructor's rootLayout parameter, not from rootView. bind passes the same
     * root object for both, so this field and rootLayout refer to one view.
     */
    public final ConstraintLayout rootContentLayout;
    public final Button buttonAction;
    public final CustomToolbar customToolbar;
    public final TextView dateActivity;
    public final TextView hourInfoSummary;
    /**
     * bind casts the view found under this id to AppCompatImageView, so the layout must supply
     * that class or a subclass. Any other class makes bind fail with ClassCastException rather
     * than the NullPointerException at its end.
     */
    public final AppCompatImageView imageActivity;
    public final TextView itemLocationName;
    public final ConstraintLayout locationReservationLayout;
    public final LinearLayout mainLayout;
    public final FrameLayout penaltyAlertContainer;
    public final TextView penaltyBody;
    public final RecyclerView recyclerList;
    public final LinearLayoutCompat reservedLocationLayout;
    /**
     * Both switches are the framework android.widget.Switch class, and bind casts to it, so a view
     * under these ids must be a Switch or a subclass of it.
     */
    public final Switch switchButtonNotification;
    public final Switch switchButtonReservation;
    public final TextView teacherNameDetail;
    public final AppCompatImageView teacherPhoto;
    public final TextView ubicationName;
    public final ConstraintLayout waitingListLayout;

    /**
     * Parameters follow bind's lookup order, with the second root slot, rootLayout, placed between
     * availablePlacesSummary and buttonAction. Many parameters share the type TextView,
     * LinearLayout or AppCompatImageView, so swapping two of them still compiles but attaches
     * fields to the wrong views. Only the arguments copied below are kept. The other 21 are
     * checked by bind and then dropped: activityInfoSummary, the three automaticReservation views,
     * detailNotificationImage, imageAlert, the three layoutInfo views, locationSelectorTitle,
     * notificationTitle, penaltyTitle, summaryTextActivity, teacherLayout, teacherNameTitle,
     * ubicationLayout, ubicationTitle and the four waitingList views other than the layout.
     */
    public ActivityReservationDetailBinding(ConstraintLayout rootView, TextView activityDescription,
            LinearLayout activityInfoSummary, TextView activityTitle, AppCompatImageView automaticReservationImage,
            TextView automaticReservationText, TextView automaticReservationTitle, TextView availablePlacesSummary,
            ConstraintLayout rootLayout, Button buttonAction, CustomToolbar customToolbar, TextView dateActivity,
            AppCompatImageView detailNotificationImage, TextView hourInfoSummary, AppCompatImageView imageActivity,
            ImageView imageAlert, TextView itemLocationName, LinearLayout layoutInfoAssistants,
            LinearLayout layoutInfoDate, LinearLayout layoutInfoHour, ConstraintLayout locationReservationLayout,
            TextView locationSelectorTitle, LinearLayout mainLayout, TextView notificationTitle,
            FrameLayout penaltyAlertContainer, TextView penaltyBody, TextView penaltyTitle, RecyclerView recyclerList,
            LinearLayoutCompat reservedLocationLayout, LinearLayout summaryTextActivity,
            Switch switchButtonNotification, Switch switchButtonReservation, ConstraintLayout teacherLayout,
            TextView teacherNameDetail, TextView teacherNameTitle, AppCompatImageView teacherPhoto,
            ConstraintLayout ubicationLayout, TextView ubicationName, TextView ubicationTitle,
            TextView waitingListAdvertise, AppCompatImageView waitingListImage, ConstraintLayout waitingListLayout,
            TextView waitingListText, TextView waitingListTitle) {
        // The parameter named rootView goes to rootLayout, while the parameter named rootLayout
        // goes to rootContentLayout below. The names cross, so keep them apart when editing either
        // assignment.
        this.rootLayout = rootView;
        this.activityDescription = activityDescription;
        this.activityTitle = activityTitle;
        this.availablePlacesSummary = availablePlacesSummary;
        this.rootContentLayout = rootLayout;
        this.buttonAction = buttonAction;
        this.customToolbar = customToolbar;
        this.dateActivity = dateActivity;
        this.hourInfoSummary = hourInfoSummary;
        this.imageActivity = imageActivity;
        this.itemLocationName = itemLocationName;
        this.locationReservationLayout = locationReservationLayout;
        this.mainLayout = mainLayout;
        this.penaltyAlertContainer = penaltyAlertContainer;
        this.penaltyBody = penaltyBody;
        this.recyclerList = recyclerList;
        this.reservedLocationLayout = reservedLocationLayout;
        this.switchButtonNotification = switchButtonNotification;
        this.switchButtonReservation = switchButtonReservation;
        this.teacherNameDetail = teacherNameDetail;
        this.teacherPhoto = teacherPhoto;
        this.ubicationName = ubicationName;
        this.waitingListLayout = waitingListLayout;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and its
     * layout_ attributes have no parent to apply to. The caller must place getRoot() into a
     * hierarchy itself. Any lookup or cast failure in bind surfaces from this call too.
     */
    public static ActivityReservationDetailBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_reservation_detail, null, false));
    }

    /**
     * rootView must contain every id looked up below and must itself be a ConstraintLayout. The
     * root cast runs only after the first seven lookups succeed. A wrong root type with those
     * children present therefore throws ClassCastException, not the NullPointerException at the
     * end. In the same way, each child cast throws ClassCastException if its id resolves to a view
     * of an unrelated class.
     */
    public static ActivityReservationDetailBinding bind(View rootView) {
        // Holds the id currently being searched so the final throw can name it. Each step assigns
        // idx before its lookup, so when several views are missing the message names the first one
        // in this order. Example: activityDescription and activityInfoSummary are found but
        // activityTitle is missing. idx then holds R.id.activityTitle, every remaining if is
        // skipped, and the message names activityTitle.
        int idx;
        idx = R.id.activityDescription;
        // A null result counts as a missing view. Every later lookup is nested inside this check,
        // so a single null skips all the rest and falls through to the throw.
        TextView activityDescription = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.activityDescription);
        if (activityDescription != null) {
            // activityInfoSummary is required here but never stored by the constructor. Removing
            // it from the layout would still break bind.
            idx = R.id.activityInfoSummary;
            LinearLayout activityInfoSummary = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.activityInfoSummary);
            if (activityInfoSummary != null) {
                idx = R.id.activityTitle;
                TextView activityTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.activityTitle);
                if (activityTitle != null) {
                    // The automaticReservation image, text and title are all required, yet none of
                    // them becomes a field.
                    idx = R.id.automaticReservationImage;
                    AppCompatImageView automaticReservationImage = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, R.id.automaticReservationImage);
                    if (automaticReservationImage != null) {
                        idx = R.id.automaticReservationText;
                        TextView automaticReservationText = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.automaticReservationText);
                        if (automaticReservationText != null) {
                            idx = R.id.automaticReservationTitle;
                            TextView automaticReservationTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.automaticReservationTitle);
                            if (automaticReservationTitle != null) {
                                idx = R.id.availablePlacesSummary;
                                TextView availablePlacesSummary = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.availablePlacesSummary);
                                if (availablePlacesSummary != null) {
                                    // The root is cast here, partway through the chain, and later
                                    // passed as the constructor's rootLayout argument. idx is not
                                    // updated for this step, because a wrong root type throws
                                    // ClassCastException at once and never reaches the final
                                    // throw.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    idx = R.id.buttonAction;
                                    Button buttonAction = (Button) ChildViewFinder.findChildViewById(rootView, R.id.buttonAction);
                                    if (buttonAction != null) {
                                        idx = R.id.customToolbar;
                                        CustomToolbar customToolbar = (CustomToolbar) ChildViewFinder.findChildViewById(rootView, R.id.customToolbar);
                                        if (customToolbar != null) {
                                            idx = R.id.dateActivity;
                                            TextView dateActivity = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.dateActivity);
                                            if (dateActivity != null) {
                                                idx = R.id.detailNotificationImage;
                                                // Required for bind but dropped by the constructor.
                                                AppCompatImageView detailNotificationImage = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, R.id.detailNotificationImage);
                                                if (detailNotificationImage != null) {
                                                    idx = R.id.hourInfoSummary;
                                                    TextView hourInfoSummary = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.hourInfoSummary);
                                                    if (hourInfoSummary != null) {
                                                        idx = R.id.imageActivity;
                                                        AppCompatImageView imageActivity = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, R.id.imageActivity);
                                                        if (imageActivity != null) {
                                                            idx = R.id.imageAlert;
                                                            // Cast to the plain ImageView class, unlike the
                                                            // other images here, so any ImageView subclass
                                                            // passes, including AppCompatImageView.
                                                            ImageView imageAlert = (ImageView) ChildViewFinder.findChildViewById(rootView, R.id.imageAlert);
                                                            if (imageAlert != null) {
                                                                idx = R.id.itemLocationName;
                                                                TextView itemLocationName = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.itemLocationName);
                                                                if (itemLocationName != null) {
                                                                    idx = R.id.layoutInfoAssistants;
                                                                    // The layoutInfo assistants, date and hour
                                                                    // containers are each required and each dropped.
                                                                    LinearLayout layoutInfoAssistants = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.layoutInfoAssistants);
                                                                    if (layoutInfoAssistants != null) {
                                                                        idx = R.id.layoutInfoDate;
                                                                        LinearLayout layoutInfoDate = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.layoutInfoDate);
                                                                        if (layoutInfoDate != null) {
                                                                            idx = R.id.layoutInfoHour;
                                                                            LinearLayout layoutInfoHour = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.layoutInfoHour);
                                                                            if (layoutInfoHour != null) {
                                                                                // The resource name here is
                                                                                // location_reservation_layout, while the field is
                                                                                // locationReservationLayout. Search the layout by
                                                                                // the id name, not the field name. The same mismatch
                                                                                // holds for main_layout, recycler_list and
                                                                                // reserved_location_layout below.
                                                                                idx = R.id.location_reservation_layout;
                                                                                ConstraintLayout locationReservationLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.location_reservation_layout);
                                                                                if (locationReservationLayout != null) {
                                                                                    idx = R.id.locationSelectorTitle;
                                                                                    // locationSelectorTitle is checked and then dropped.
                                                                                    TextView locationSelectorTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.locationSelectorTitle);
                                                                                    if (locationSelectorTitle != null) {
                                                                                        idx = R.id.main_layout;
                                                                                        // mainLayout is cast to the plain LinearLayout,
                                                                                        // while reservedLocationLayout below is cast to
                                                                                        // LinearLayoutCompat. Each id needs a view of its
                                                                                        // own matching class.
                                                                                        LinearLayout mainLayout = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.main_layout);
                                                                                        if (mainLayout != null) {
                                                                                            idx = R.id.notificationTitle;
                                                                                            // notificationTitle is required but not kept, while
                                                                                            // the switchButtonNotification switch is kept.
                                                                                            TextView notificationTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.notificationTitle);
                                                                                            if (notificationTitle != null) {
                                                                                                idx = R.id.penaltyAlertContainer;
                                                                                                FrameLayout penaltyAlertContainer = (FrameLayout) ChildViewFinder.findChildViewById(rootView, R.id.penaltyAlertContainer);
                                                                                                if (penaltyAlertContainer != null) {
                                                                                                    idx = R.id.penaltyBody;
                                                                                                    TextView penaltyBody = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.penaltyBody);
                                                                                                    if (penaltyBody != null) {
                                                                                                        idx = R.id.penaltyTitle;
                                                                                                        // penaltyTitle is required but dropped, while
                                                                                                        // penaltyAlertContainer and penaltyBody are kept.
                                                                                                        TextView penaltyTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.penaltyTitle);
                                                                                                        if (penaltyTitle != null) {
                                                                                                            idx = R.id.recycler_list;
                                                                                                            // bind only finds this RecyclerView and attaches no
                                                                                                            // adapter or layout manager, so the caller must
                                                                                                            // supply both.
                                                                                                            RecyclerView recyclerList = (RecyclerView) ChildViewFinder.findChildViewById(rootView, R.id.recycler_list);
                                                                                                            if (recyclerList != null) {
                                                                                                                idx = R.id.reserved_location_layout;
                                                                                                                LinearLayoutCompat reservedLocationLayout = (LinearLayoutCompat) ChildViewFinder.findChildViewById(rootView, R.id.reserved_location_layout);
                                                                                                                if (reservedLocationLayout != null) {
                                                                                                                    idx = R.id.summaryTextActivity;
                                                                                                                    // summaryTextActivity is checked and then dropped.
                                                                                                                    LinearLayout summaryTextActivity = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.summaryTextActivity);
                                                                                                                    if (summaryTextActivity != null) {
                                                                                                                        idx = R.id.switchButtonNotification;
                                                                                                                        Switch switchButtonNotification = (Switch) ChildViewFinder.findChildViewById(rootView, R.id.switchButtonNotification);
                                                                                                                        if (switchButtonNotification != null) {
                                                                                                                            idx = R.id.switchButtonReservation;
                                                                                                                            Switch switchButtonReservation = (Switch) ChildViewFinder.findChildViewById(rootView, R.id.switchButtonReservation);
                                                                                                                            if (switchButtonReservation != null) {
                                                                                                                                idx = R.id.teacherLayout;
                                                                                                                                // Of the teacher views, only teacherNameDetail and
                                                                                                                                // teacherPhoto become fields; teacherLayout and
                                                                                                                                // teacherNameTitle are required but dropped.
                                                                                                                                ConstraintLayout teacherLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.teacherLayout);
                                                                                                                                if (teacherLayout != null) {
                                                                                                                                    idx = R.id.teacherNameDetail;
                                                                                                                                    TextView teacherNameDetail = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.teacherNameDetail);
                                                                                                                                    if (teacherNameDetail != null) {
                                                                                                                                        idx = R.id.teacherNameTitle;
                                                                                                                                        TextView teacherNameTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.teacherNameTitle);
                                                                                                                                        if (teacherNameTitle != null) {
                                                                                                                                            idx = R.id.teacherPhoto;
                                                                                                                                            AppCompatImageView teacherPhoto = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, R.id.teacherPhoto);
                                                                                                                                            if (teacherPhoto != null) {
                                                                                                                                                idx = R.id.ubicationLayout;
                                                                                                                                                // Of the ubication views, only ubicationName is
                                                                                                                                                // kept; ubicationLayout and ubicationTitle are
                                                                                                                                                // required but dropped.
                                                                                                                                                ConstraintLayout ubicationLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.ubicationLayout);
                                                                                                                                                if (ubicationLayout != null) {
                                                                                                                                                    idx = R.id.ubicationName;
                                                                                                                                                    TextView ubicationName = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.ubicationName);
                                                                                                                                                    if (ubicationName != null) {
                                                                                                                                                        idx = R.id.ubicationTitle;
                                                                                                                                                        TextView ubicationTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.ubicationTitle);
                                                                                                                                                        if (ubicationTitle != null) {
                                                                                                                                                            idx = R.id.waitingListAdvertise;
                                                                                                                                                            // Of the waitingList views, only waitingListLayout
                                                                                                                                                            // is kept. The advertise, image, text and title
                                                                                                                                                            // views are required yet dropped, so a caller that
                                                                                                                                                            // needs them must find them itself.
                                                                                                                                                            TextView waitingListAdvertise = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.waitingListAdvertise);
                                                                                                                                                            if (waitingListAdvertise != null) {
                                                                                                                                                                idx = R.id.waitingListImage;
                                                                                                                                                                AppCompatImageView waitingListImage = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, R.id.waitingListImage);
                                                                                                                                                                if (waitingListImage != null) {
                                                                                                                                                                    idx = R.id.waitingListLayout;
                                                                                                                                                                    ConstraintLayout waitingListLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.waitingListLayout);
                                                                                                                                                                    if (waitingListLayout != null) {
                                                                                                                                                                        idx = R.id.waitingListText;
                                                                                                                                                                        TextView waitingListText = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.waitingListText);
                                                                                                                                                                        if (waitingListText != null) {
                                                                                                                                                                            idx = R.id.waitingListTitle;
                                                                                                                                                                            TextView waitingListTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.waitingListTitle);
                                                                                                                                                                            // This is the last lookup. Reaching the return means
                                                                                                                                                                            // all 42 child lookups found a view.
                                                                                                                                                                            if (waitingListTitle != null) {
                                                                                                                                                                                // The root is passed twice: once cast inline, and
                                                                                                                                                                                // once as constraintLayout from the earlier cast.
                                                                                                                                                                                // Both are the same object, which is why rootLayout
                                                                                                                                                                                // and rootContentLayout end up equal. The arguments
                                                                                                                                                                                // must stay in the constructor's positional order.
                                                                                                                                                                                return new ActivityReservationDetailBinding((ConstraintLayout) rootView, activityDescription, activityInfoSummary, activityTitle, automaticReservationImage, automaticReservationText, automaticReservationTitle, availablePlacesSummary, constraintLayout, buttonAction, customToolbar, dateActivity, detailNotificationImage, hourInfoSummary, imageActivity, imageAlert, itemLocationName, layoutInfoAssistants, layoutInfoDate, layoutInfoHour, locationReservationLayout, locationSelectorTitle, mainLayout, notificationTitle, penaltyAlertContainer, penaltyBody, penaltyTitle, recyclerList, reservedLocationLayout, summaryTextActivity, switchButtonNotification, switchButtonReservation, teacherLayout, teacherNameDetail, teacherNameTitle, teacherPhoto, ubicationLayout, ubicationName, ubicationTitle, waitingListAdvertise, waitingListImage, waitingListLayout, waitingListText, waitingListTitle);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns idx into a
        // package:id/name string, so a missing title gives a message ending in id/activityTitle.
        // The name is resolved through the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @Override
    public View getRoot() {
        // Returns the root, which is the same object also held in rootContentLayout.
        return this.rootLayout;
    }
}
