/*
 * Renders the user's home tab and turns each presenter callback into a view change or an activity
 * launch. onCreateView binds the views, reads a one-shot push type from the arguments and creates
 * a MainMenuPresenter that receives it; from then on the presenter calls the show, hide, open and
 * set methods, and every tap handler here reports back to the presenter instead of navigating by
 * itself. Activities started with request code 1 return through onActivityResult, which saves the
 * scroll offset and asks the presenter to refresh unless the result carries an UPDATE value other
 * than 1. The state shared between calls is the push type, the saved scroll offset, the last
 * health score progress and whether any category has pending questionnaires.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Encuestas.VistaEncuestaGenerica;
import com.Zaltalin.TgApp.Encuestas.VistaEncuestaListadoMonitores;
import com.Zaltalin.TgApp.Encuestas.VistaEncuestaOpinionClase;
import com.Zaltalin.TgApp.Encuestas.VistaEncuestaPuntuacion;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentLOPD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.HealthScoreMainActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.MyQuestionnairesActivity;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.InductionAssistantActivity;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.InductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerV2Activity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter.GridMenuOptionsAdapter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.HomeTabPresenter;
import com.Zaltalin.TgApp.MainMenuPresenter;
import com.Zaltalin.TgApp.UserMainView;
import com.Zaltalin.TgApp.ImageCard;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.SessionChecker;
import com.Zaltalin.TgApp.PdfOpener;
import com.Zaltalin.TgApp.HealthScoreCategory;
import com.Zaltalin.TgApp.HealthScoreData;
import com.Zaltalin.TgApp.CountdownAnimator;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Home tab fragment that acts as the UserMainView for a MainMenuPresenter. The presenter drives the
 * tab: it shows or hides each card, fills it with data and picks where a tap navigates, while this
 * class only touches views and starts activities. Most UserMainView callbacks here toggle one
 * section's visibility or start a single screen. The method names are the interface's own, so each
 * body, not its name, tells what it does.
 */
public class UserTabFragmentV2 extends Fragment implements DialogFragmentLOPD.Listener, UserMainView {
    //**********************************************************************************************************
    //********************************************************************************** STATIC CONSTANTS
    //__________________________________________________________________________________________________________
    public static final int REQUEST_CODE = 1;
    /**
     * Prefix for the store app's scheme; openAppOrStore appends the package name and tries this
     * before the web address below.
     */
    private static String marketUrl = "market://details?id=";
    /**
     * Web fallback prefix, used only when no installed app handles the market scheme; the package
     * name is appended the same way.
     */
    private static String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    //**********************************************************************************************************
    //*************************************************************************************** INSTANCE STATE
    //__________________________________________________________________________________________________________
    private HomeTabPresenter presenter;

    /**
     * Taken from getFragmentManager in onCreateView and used only by showFlag to show the terms
     * dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * The inflater and parent container kept from onCreateView so showMenuList can inflate rows
     * later; the container only supplies layout parameters, since rows are inflated with
     * attachToRoot false.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    /**
     * Obtained from ActivityUtils for the host activity and applied once to the root view in
     * onCreateView.
     */
    private ViewStyler styler;

    /**
     * Holds the PUSH_TYPE argument for the presenter's first onOptionSelected call; 0 when no
     * argument was given, and showMenuItem resets it to 0.
     */
    private int pushType = 0;
    /**
     * The scroll offset saved in onActivityResult before a refresh; both stay 0 until then, so
     * restoreScrollPosition before any refresh scrolls to the top.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    /**
     * The progress shown by the previous showItem, passed as the countdown's start value; 0 before
     * the first call.
     */
    private int scoreProgress = 0;
    /**
     * Set by showItem and read by the questionnaire icon's click listener, so the icon reacts only
     * while the last shown data had pending forms.
     */
    private boolean hasPendingForms;

    /**
     * These hold resolved ARGB color values, not resource ids. The green and gray are resolved in
     * onCreateView, the accent only when showItem runs.
     */
    @ColorInt private int accentColor;
    @ColorInt private int greenColor;
    @ColorInt private int grayColor;

    //**********************************************************************************************************
    //******************************************************************************** BOUND VIEWS/COLORS
    //__________________________________________________________________________________________________________
    @BindView(R.id.item_header)                             View item_header;
    /**
     * The item_ views, with item_header above, are the card containers that the show and hide
     * callbacks switch between VISIBLE and GONE.
     */
    @BindView(R.id.item_healtscore)                         View item_healtscore;
    @BindView(R.id.item_assistant)                          View item_assistant;
    @BindView(R.id.item_training)                           View item_training;
    @BindView(R.id.item_last_weight)                        View item_last_weight;
    /**
     * Its scroll offset is read in onActivityResult and written back by restoreScrollPosition.
     */
    @BindView(R.id.scrollView_TabSubPestana1)               NestedScrollView scrollView;
    @BindView(R.id.pb_sync)                                 ProgressBar pb_sync;
    @BindView(R.id.iv_imgUser)                              CircleImageView iv_imgUser;
    @BindView(R.id.container_top_menu)                      LinearLayout container_top_menu;
    @BindView(R.id.gridview_bottom_menu)                    MyGridView gridview_bottom_menu;
    @BindView(R.id.tv_userName)                             TextView tv_userName;
    @BindView(R.id.tv_centerName)                           TextView tv_centerName;
    @BindView(R.id.tv_health_score_value)                   TextView tv_health_score_value;
    @BindView(R.id.tv_health_score_label)                   TextView tv_health_score_label;
    @BindView(R.id.tv_biological_age_value)                 TextView tv_biological_age_value;
    @BindView(R.id.tv_metabolic_age_value)                  TextView tv_metabolic_age_value;
    @BindView(R.id.iv_health_score_questionnaires)          ImageView iv_health_score_questionnaires;
    /**
     * Shows the health score as a single circular bar; tapping it calls presenter.onLoadEnd.
     */
    @BindView(R.id.circle_multi_progress_bars)              CircleMultiProgressBar circle_multi_progress_bars;
    @BindView(R.id.progressBar_item_home_assistant)         ProgressBar progressBar_item_home_assistant;
    @BindView(R.id.textView_assistant_progress_percent)     TextView textView_assistant_progress_percent;
    @BindView(R.id.textView_assistant_progress_tasks)       TextView textView_assistant_progress_tasks;
    @BindView(R.id.textView_card)                           TextView textView_card;
    @BindView(R.id.textView_home_last_weight_weight)        TextView textView_home_last_weight_weight;
    @BindView(R.id.textView_home_last_weight_grease)        TextView textView_home_last_weight_grease;
    @BindView(R.id.textView_home_last_weight_muscle)        TextView textView_home_last_weight_muscle;
    @BindView(R.id.textView_card_last_weight)               TextView textView_card_last_weight;
    @BindView(R.id.textViewBottomLeft)                      TextView textViewBottomLeft;
    @BindView(R.id.textViewBottomMiddle)                    TextView textViewBottomMiddle;
    @BindView(R.id.textViewBottomRight)                     TextView textViewBottomRight;
    @BindView(R.id.textView_card_training)                  TextView textView_card_training;
    @BindView(R.id.textView_home_training_today)            TextView textView_home_training_today;

    //**********************************************************************************************************
    //********************************************************************************************** LIFECYCLE
    //__________________________________________________________________________________________________________
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // This AppCompat switch is static and affects the whole process; it is set here, before
        // onCreateView inflates the layout, so vector drawables referenced from resources load on
        // older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
        // Tracked on every creation of the fragment, including recreation by the system.
        ClassApplication.getInstance().trackEvent( "Evnt_Btn_Menu_Inferior_usuario", null );
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState ) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate( R.layout.fragment_user_tab_v2, container, false );
        this.inflater = inflater;
        this.container = container;

        // Binding comes before the presenter is created below, so every bound field is set by the
        // time the presenter can call into this view.
        bindViews( rootView );

        // The two tint colors for the questionnaire icon are resolved once here so showItem only
        // has to pick one.
        fragmentManager = getFragmentManager();
        greenColor = ContextCompat.getColor( getActivity(), R.color.green_has_questionnaires );
        grayColor = ContextCompat.getColor( getActivity(), R.color.bg_dark_gray );
        // Styling runs on the freshly inflated root before any data is filled in.
        styler = ActivityUtils.getViewStyler( getActivity() );
        styler.applyStyle( rootView );

        Bundle extras = getArguments();

        if( extras != null ) {
            // Read from the arguments once and then removed, so a recreated view does not see the
            // original push type again.
            pushType = extras.getInt( "PUSH_TYPE" );
            extras.remove( "PUSH_TYPE" );
        }

        // A new presenter is created for each view; onDestroyView calls onDestroy on it, so each
        // presenter lives as long as one view.
        presenter = new MainMenuPresenter( getActivity(), this );
        // Passes the push type read above, or 0 when there were no arguments or the key was
        // already removed.
        presenter.onOptionSelected( pushType );

        return rootView;
    }


    @Override
    public void bindViews( View rootView ) {
        // Assigns every @BindView field from rootView; any bound field read before this call is
        // still null.
        ButterKnife.bind( this, rootView );
    }

    //**********************************************************************************************************
    //*********************************************************************************** SECTION VISIBILITY
    //__________________________________________________________________________________________________________
    @Override
    public void showHeader() {
        item_header.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideHeader() {
        // GONE, unlike INVISIBLE, frees the card's space so the cards below move up; every hide
        // method in this section does the same for its own view.
        item_header.setVisibility( View.GONE );
    }

    @Override
    public void showHealthScoreItem() {
        item_healtscore.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideHealthScoreItem() {
        item_healtscore.setVisibility( View.GONE );
    }

    @Override
    public void showAssistantItem() {
        item_assistant.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideAssistantItem() {
        item_assistant.setVisibility( View.GONE );
    }

    @Override
    public void showTrainingItem() {
        item_training.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideTrainingItem() {
        item_training.setVisibility( View.GONE );
    }

    @Override
    public void showTopMenu() {
        container_top_menu.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideTopMenu() {
        container_top_menu.setVisibility( View.GONE );
    }

    @Override
    public void showLastWeightItem() {
        item_last_weight.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideLastWeightItem() {
        item_last_weight.setVisibility( View.GONE );
    }

    @Override
    public void showBottomMenu() {
        gridview_bottom_menu.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideBottomMenu() {
        gridview_bottom_menu.setVisibility( View.GONE );
    }

    @Override
    public void showSyncProgress() {
        pb_sync.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideSyncProgress() {
        pb_sync.setVisibility( View.GONE );
    }

    @Override
    public void showMessage( String score ) {
        // The parameter is simply the toast text. Any exception from building or showing the toast
        // is logged and not rethrown, so the presenter's call returns normally.
        try {
            Toast.makeText( getActivity(), score, Toast.LENGTH_SHORT ).show();
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    //**********************************************************************************************************
    //**************************************************************************************** USER SUMMARY
    //__________________________________________________________________________________________________________
    @Override
    public void showUserSummary( ImageCard imageCard ) {
        try {
            // The card's tag is the request key for the app's shared Volley ImageLoader; the
            // listener sets the bitmap when it arrives.
            ClassApplication.getInstance().getImageLoader().get( imageCard.getTag(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse( ImageLoader.ImageContainer response, boolean isImmediate ) {
                    // Volley's ImageLoader first calls onResponse immediately, with a null bitmap
                    // when the image is not yet cached; the null check keeps the current image
                    // until the real bitmap arrives.
                    if( response.getBitmap() != null ) {
                        iv_imgUser.setImageBitmap( response.getBitmap() );
                    }
                }

                @Override
                public void onErrorResponse( VolleyError error ) {

                }
            } );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }

        // These two lines sit outside the try, so a null name or description throws to the caller
        // instead of being logged.
        tv_userName.setText( imageCard.getName().toUpperCase() );
        tv_centerName.setText( imageCard.getDescription().toUpperCase() );
    }

    //**********************************************************************************************************
    //***************************************************************************************** TOP SEGMENT
    //__________________________________________________________________________________________________________
    @Override
    public void showMenuList( ArrayList<MenuV2> list ) {
        // Clearing first lets the presenter call this again with a new list without rows piling
        // up; an empty list leaves the section empty.
        container_top_menu.removeAllViews();

        for( int i = 0; i < list.size(); i++ ) {
            final MenuV2 menuItem = list.get( i );
            // Inflated against the fragment's container only for layout parameters; the row is
            // added below with its own parameters.
            View rootView = inflater.inflate( R.layout.item_home_option, container, false );


            TextView textView_home_title_option = rootView.findViewById( R.id.textView_home_title_option );
            textView_home_title_option.setText( menuItem.getTitle().toUpperCase() );

            SmartImageView imageView_home_option = rootView.findViewById( R.id.imageView_home_option );
            imageView_home_option.setImageUrl( menuItem.getPhoto() );

            // Each row's listener captures its own final menuItem, so a tap reports the item of
            // the row that was tapped.
            rootView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    onMenuClicked( menuItem, v );
                }
            } );

            // Full width and a fixed height from the size_top_menu_height dimension, with a top
            // margin only, so rows are spaced apart and none is indented.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension( R.dimen.size_top_menu_height ) );
            layoutParams.setMargins( 0, (int) getResources().getDimension( R.dimen.distance_components_home_v2 ), 0, 0 );

            // Adding at index i keeps the rows in list order.
            container_top_menu.addView( rootView, i, layoutParams );
        }
    }

    /**
     * The tapped view is not used; only the menu item is passed on.
     */
    private void onMenuClicked( final MenuV2 menuItem, View v ) {
        openMenu( menuItem );
    }

    private void openMenu( final MenuV2 menuItem ) {
        // The presenter, not this method, decides what opening the item leads to.
        if( presenter != null ) {
            presenter.onMenuItemSelected( menuItem );
        }
    }

    //**********************************************************************************************************
    //**************************************************************************************** BOTTOM ROWS
    //__________________________________________________________________________________________________________
    @Override
    public void updateMenuList( ArrayList<MenuV2> list ) {
        // A new adapter replaces the old one on each call; its click callback passes the grid
        // position to onBottomMenuItemClick.
        gridview_bottom_menu.setAdapter( new GridMenuOptionsAdapter( list, itemPosition -> onBottomMenuItemClick( itemPosition ) ) );
    }

    private void onBottomMenuItemClick( int itemPosition ) {
        // The adapter position is forwarded unchanged; the presenter maps it to a menu option.
        presenter.onMenuIdSelected( itemPosition );
    }

    //**********************************************************************************************************
    //**************************************************************************************** TERMS DIALOG
    //__________________________________________________________________________________________________________
    @Override
    public void showFlag( String position, boolean active ) {
        try {
            // The context is cast to Activity and checked so the dialog is not shown while the
            // host is finishing; a failed cast or a null context is caught and logged below.
            if( ! ( (Activity) getContext() ).isFinishing() ) {
                Bundle bundle = new Bundle();
                bundle.putString( "TITLE", getResources().getString( R.string.txt_cabecera_terminos_condiciones ) );
                bundle.putString( "QUESTION_TYPE_1", position );
                bundle.putBoolean( "CHECK_NOTIFICATION", active );
                // The dialog gets this fragment as its listener, which is how onTermsAccepted and
                // onTermsRejected get called; it is not cancelable, so it closes only through its
                // own controls.
                DialogFragmentLOPD dialogFragmentLOPD = new DialogFragmentLOPD( this );
                dialogFragmentLOPD.setArguments( bundle );
                dialogFragmentLOPD.setCancelable( false );
                // Uses the fragment manager captured in onCreateView.
                dialogFragmentLOPD.show( fragmentManager, "Dialog Fragment With Titles" );
            }
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void onNotificationChanged( boolean selected ) {

    }

    @Override
    public void onTermsAccepted() {
        // Accepting the terms tells the presenter to start tracking; the null check covers a
        // callback with no presenter.
        if( presenter != null ) {
            presenter.startTracking();
        }
    }

    //**********************************************************************************************************
    //****************************************************************************************** NAVIGATION
    //__________________________________________________________________________________________________________
    @Override
    public void onTermsRejected() {
        // Rejecting the terms tells the presenter to stop tracking.
        if( presenter != null ) {
            presenter.stopTracking();
        }
    }

    @Override
    public void showAds( Ads ads ) {
        try {
            Intent intent = new Intent( getActivity(), AdsActivity.class );
            intent.putExtra( "TAG", "" );
            // The Ads object travels as an intent extra under the key ADS for AdsActivity to read.
            intent.putExtra( "ADS", ads );
            startActivity( intent );
            // overridePendingTransition must follow startActivity right away to apply the slide
            // animation to this launch.
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void showTitle( String category ) {
        // Unlike showTag, showNote, showLabel and showValue, this delegates to PdfOpener without
        // the slide transition.
        PdfOpener.openPdf( getActivity(), category );
    }

    @Override
    public void showMenuItem( MenuV2 menuItem ) {
        try {
            // Clearing the push type here means it is not carried past this navigation.
            pushType = 0;
            Intent intent = new Intent( getActivity(), ViewContainerV2Activity.class );
            intent.putExtra( "ITEM_MENU", menuItem );
            // The literal 1 equals REQUEST_CODE, so returning from this screen goes through the
            // refresh check in onActivityResult.
            startActivityForResult( intent, 1 );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    //**********************************************************************************************************
    //******************************************************************************************* HEALTHSCORE
    //__________________________________________________________________________________________________________
    @Override
    public void showItem( HealthScoreData entity ) {
        try {
            // The accent color is resolved on each call and used for the circular bar below.
            accentColor = ContextCompat.getColor( getActivity(), R.color.colorAccent );

            // Styling and listeners are set again on every call; setOnClickListener replaces the
            // previous listeners, so repeated calls do not stack them.
            styleScoreViews();
            styleAgeViews();
            styleCircleProgress();
            setupClickListeners();

            // The countdown gets the previously shown value as its start, the new progress,
            // maxScore and the score TextView; scoreProgress is updated only afterwards, so the
            // next call starts from this value.
            CountdownAnimator.startCountdown( scoreProgress, entity.realmGet$progress(), entity.realmGet$maxScore(), tv_health_score_value );
            scoreProgress = entity.realmGet$progress();

            tv_metabolic_age_value.setText( String.valueOf( entity.realmGet$metabolicAge() ) );
            tv_biological_age_value.setText( String.valueOf( entity.realmGet$biologicalAge() ) );

            // Stored in the field so the icon's click listener, set above, sees the result of the
            // latest data.
            hasPendingForms = hasPendingForms( entity );
            // SRC_ATOP tints the icon green while any category has pending forms and gray
            // otherwise.
            iv_health_score_questionnaires.setColorFilter( hasPendingForms ? greenColor : grayColor, PorterDuff.Mode.SRC_ATOP );

            // Float division then truncation: progress 45 of maxScore 60 gives 0.75, times 100 is
            // 75; 2 of 3 gives 66.67, cast to 66. With maxScore 0 nothing throws: 0/0 is NaN, cast
            // to 0, and a positive value over 0 is Infinity, cast to Integer.MAX_VALUE.
            int intProgreso = (int) ( ( (float) Integer.valueOf( entity.realmGet$progress() ) / (float) entity.realmGet$maxScore() ) * 100 );
            SparseIntArray progress = new SparseIntArray();
            progress.put( 0, intProgreso );
            SparseIntArray colors = new SparseIntArray();
            colors.put( 0, accentColor );
            // progress and colors each hold one entry under key 0, so one bar is drawn with the
            // percentage above in the accent color.
            circle_multi_progress_bars.setContent( 1, progress, null, colors, null );
        }
        catch( Exception e ) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    /**
     * Returns true at the first category whose pendingForms is non-null and non-empty, and false
     * for an empty category list. A null category list throws inside the loop, which showItem's
     * catch logs, skipping the rest of showItem.
     */
    private boolean hasPendingForms( HealthScoreData entity ) {
        RealmList<HealthScoreCategory> categories = entity.realmGet$categories();

        for( HealthScoreCategory category : categories ) {
            if( category.realmGet$pendingForms() != null && !category.realmGet$pendingForms().isEmpty() ) {
                return true;
            }
        }

        return false;
    }

    private void styleScoreViews() {
        // Both score labels get the same dark gray, and the bar uses the small multi-progress
        // drawable.
        tv_health_score_value.setTextColor( ContextCompat.getColor( getActivity(), R.color.bg_title_dark_gray ) );
        tv_health_score_label.setTextColor( ContextCompat.getColor( getActivity(), R.color.bg_title_dark_gray ) );

        circle_multi_progress_bars.setProgressBarDrawable( R.drawable.shape_circle_multi_progress_small );
    }

    private void styleCircleProgress() {
        circle_multi_progress_bars.setBackgroundResource( R.drawable.shape_oval_big );
    }

    private void styleAgeViews() {
        // On Lollipop and later a single drawable from AppCompatResources is set as both
        // backgrounds; older versions load it by resource id for each view.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            Drawable bg = AppCompatResources.getDrawable( getActivity(), R.drawable.shape_oval_small_white );

            tv_metabolic_age_value.setBackground( bg );
            tv_biological_age_value.setBackground( bg );
        } else {
            tv_metabolic_age_value.setBackgroundResource( R.drawable.shape_oval_small_white );
            tv_biological_age_value.setBackgroundResource( R.drawable.shape_oval_small_white );
        }
    }

    /**
     * Public and called from showItem; it rebinds both health score listeners each time.
     */
    public void setupClickListeners() {
        iv_health_score_questionnaires.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Tapping the questionnaire icon does nothing unless the latest data had pending
                // forms.
                if( presenter != null && hasPendingForms ) {
                    presenter.onLoadStart();
                }
            }
        } );

        circle_multi_progress_bars.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( presenter != null ) {
                    // Tapping the circular bar reports to the presenter regardless of pending
                    // forms.
                    presenter.onLoadEnd();
                }
            }
        } );
    }

    @Override
    public void openPendingQuestionnaires() {
        // Opens the pending-questionnaires list through MyQuestionnairesActivity's own starter,
        // then slides in.
        MyQuestionnairesActivity.startPending( getActivity() );
        getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
    }

    @Override
    public void openHealthScore() {
        HealthScoreMainActivity.start( getActivity() );
        getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
    }

    //**********************************************************************************************************
    //****************************************************************************************** INDUCTIONS
    //__________________________________________________________________________________________________________
    @Override
    public void showInduction( InductionInformation mData ) {
        progressBar_item_home_assistant.setProgress( mData.getPercentageTasks() );
        // For 40 percent this shows "40% " followed by the completed label in upper case.
        textView_assistant_progress_percent.setText( mData.getPercentageTasks() + "% " + getResources().getString( R.string.txt_assistant_progress_completed ).toUpperCase() );
        // txt_number_tasks is formatted with the completed and total counts as strings, for
        // example "3" and "8".
        textView_assistant_progress_tasks.setText( getResources().getString( R.string.txt_number_tasks, String.valueOf( mData.getTotalCompletedTasks() ), String.valueOf( mData.getTotalTasks() ) ) );
        textView_card.setText( getResources().getString( R.string.btn_my_task ).toUpperCase() );
    }

    @Override
    public void setAssistantClickListener() {
        // Only the card's text view reacts to taps, not the whole card.
        textView_card.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                onAssistantClicked( v );
            }
        } );
    }

    private void onAssistantClicked( View v ) {
        // The assistant tap is reported as presenter.showError; this view has no navigation of its
        // own here.
        presenter.showError();
    }

    @Override
    public void navigateForward() {
        // Nothing opens when the feature flag is off. Otherwise an active membership opens the
        // assistant and no membership opens the questionnaire, both with REQUEST_CODE so returning
        // can trigger a refresh.
        if( presenter.isFeatureEnabled() ) {
            if( presenter.hasActiveMembership() ) {
                startActivityForResult( new Intent( getActivity(), InductionAssistantActivity.class ), REQUEST_CODE );
                getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
            } else {
                startActivityForResult( new Intent( getActivity(), InductionQuestionnaire.class ), REQUEST_CODE );
                getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
            }
        }
    }

    //**********************************************************************************************************
    //***************************************************************************************** BODY SEGMENT
    //__________________________________________________________________________________________________________
    @Override
    public void showLastWeightValues( String peso, String grasa, String masaMagra ) {
        textView_home_last_weight_weight.setText( peso );
        textView_home_last_weight_grease.setText( grasa );

        // Only these two exact strings are shown as "0.0"; the comparison is on text, so a value
        // such as "-1.0" is shown as is. masaMagra must not be null, since equals is called on it
        // directly.
        if( masaMagra.equals( "-2.2" ) || masaMagra.equals( "-1" ) ) {
            textView_home_last_weight_muscle.setText( "0.0" );
        } else {
            textView_home_last_weight_muscle.setText( masaMagra );
        }
    }

    @Override
    public void showLastWeightCardText( String message ) {
        // The card label is shown in upper case whatever the presenter passes.
        textView_card_last_weight.setText( message.toUpperCase() );
    }

    @Override
    public void showBottomLeftText( String image ) {
        // Each of the three bottom labels shows the presenter's string unchanged.
        textViewBottomLeft.setText( image );
    }

    @Override
    public void showBottomMiddleText( String badge ) {
        textViewBottomMiddle.setText( badge );
    }

    @Override
    public void showBottomRightText( String caption ) {
        textViewBottomRight.setText( caption );
    }

    @Override
    public void setLastWeightClickListener() {
        textView_card_last_weight.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                onLastWeightClicked( v );
            }
        } );
    }

    private void onLastWeightClicked( View v ) {
        // The last-weight tap is handed to presenter.showWeightStatus.
        presenter.showWeightStatus();
    }

    @Override
    public void showSubtitle( String message ) {
        try {
            ClassApplication.getInstance().trackEvent( "Evnt_Btn_HealthScreen_AnalisisCorpora", null );
            // Opens the weighings screen on its TAB_MY_WEIGHING tab with the given message as
            // BODY_COMPOSITION; scrollToTop opens the same screen on the history tab.
            Intent intent = new Intent( getActivity(), ContainerMyWeighings.class );
            intent.putExtra( "BODY_COMPOSITION", message );
            intent.putExtra( "ORIGIN_KEY", LastWeight.TAB_MY_WEIGHING );
            startActivityForResult( intent, 1 );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void scrollToTop() {
        try {
            ClassApplication.getInstance().trackEvent( "Evnt_Btn_HealthScreen_AnalisisCorpora", null );
            // Same screen and tracking event as showSubtitle, but with the upper-cased
            // my-weighings title and the TAB_WEIGHING_HISTORY origin.
            Intent intent = new Intent( getActivity(), ContainerMyWeighings.class );
            intent.putExtra( "BODY_COMPOSITION", getResources().getString( R.string.txt_my_weighings ).toUpperCase() );
            intent.putExtra( "ORIGIN_KEY", LastWeight.TAB_WEIGHING_HISTORY );
            startActivityForResult( intent, 1 );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    //**********************************************************************************************************
    //********************************************************************************************** TRAINING
    //__________________________________________________________________________________________________________
    @Override
    public void showTodayTrainingStatus( String status ) {
        // Status text is upper-cased; a null status throws.
        textView_home_training_today.setText( status.toUpperCase() );
    }

    @Override
    public void showTrainingCardText( String hint ) {
        textView_card_training.setText( hint );
    }

    @Override
    public void setTrainingClickListener() {
        textView_card_training.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                onTrainingClicked( v );
            }
        } );
    }

    private void onTrainingClicked( View v ) {
        // The training tap is handed to presenter.showDailyTrainingOption.
        presenter.showDailyTrainingOption();
    }

    @Override
    public void openWorkout() {
        try {
            ClassApplication.getInstance().trackEvent( "Evnt_Btn_EntrenoLibre_Workout", null );
            // Started with REQUEST_CODE, so coming back from the workout can refresh the tab.
            startActivityForResult( new Intent( getActivity(), WorkoutActivity.class ), REQUEST_CODE );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( ActivityNotFoundException ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Both branches restart the app at a new root: ViewCenterActivity for premium
            // sessions, LoginTg otherwise.
            if( SessionChecker.isPremium() ) {
                Intent intent    = new Intent( getActivity(), ViewCenterActivity.class );
                intent.putExtra( "TAG", "premiun" );
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK;
                // together they empty the current task, so Back cannot return to this screen.
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                getActivity().startActivity( intent );
            } else {
                Intent intent = new Intent( getActivity(), LoginTg.class );
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                getActivity().startActivity( intent );
            }
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void showGenericError() {
        try {
            // Shows the fixed msg_exception1_login text, ignoring any detail from the caller.
            Toast.makeText( getActivity(), getResources().getString( R.string.msg_exception1_login ), Toast.LENGTH_SHORT ).show();
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void restoreScrollPosition() {
        // Applies the offset saved before the last refresh; the presenter calls this once the
        // content is rebuilt.
        scrollView.scrollTo( scrollX, scrollY );
    }

    //**********************************************************************************************************
    //*************************************************************************************** EXTERNAL LINKS
    //__________________________________________________________________________________________________________
    @Override
    public void showTag( String category ) {
        // Each of these four methods opens the given category through PdfOpener and then applies
        // the slide transition.
        PdfOpener.openPdf( getActivity(), category );
        getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
    }

    @Override
    public void showNote( String category ) {
        PdfOpener.openPdf( getActivity(), category );
        getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
    }

    @Override
    public void showLabel( String category ) {
        PdfOpener.openPdf( getActivity(), category );
        getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
    }

    @Override
    public void showValue( String category ) {
        PdfOpener.openPdf( getActivity(), category );
        getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
    }

    @Override
    public void openAppOrStore( String url, String packageName ) {
        try {
            // A non-empty url is opened directly with ACTION_VIEW. A null or empty url instead
            // launches the app named by packageName. If either attempt fails, control falls
            // through to the store below.
            if( !TextUtils.isEmpty( url ) ) {
                try {
                    Intent i = new Intent( Intent.ACTION_VIEW );
                    i.setData( Uri.parse( url ) );
                    startActivity( i );
                    return;
                } catch( ActivityNotFoundException ex ) {
                    Log.e( "tg-android", "Generic exception", ex );
                }
            } else {
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, which also falls through to the store.
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage( packageName );

                    if( intent != null ) {
                        intent.addCategory( Intent.CATEGORY_LAUNCHER );
                        startActivity( intent );
                        return;
                    }
                } catch( ActivityNotFoundException ex ) {
                    Log.e( "tg-android", "Generic exception", ex );
                }
            }

            try {
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( marketUrl + packageName ) ) );
            }
            catch( ActivityNotFoundException ex ) {
                // in case Google Play is not installed on the device
                Log.e( "tg-android", "Generic exception", ex );
                // If no store app handles the market scheme, the same package is opened at the
                // Play Store web address.
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( playStoreUrl + packageName ) ) );
            }
        }
        catch( Exception ex ) {
            // Catches failures from the web fallback too, so this method never throws to the
            // presenter.
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    //**********************************************************************************************************
    //********************************************************************************************** LIFECYCLE
    //__________________________________________________________________________________________________________
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view is torn down; onCreateView creates a fresh one
        // for the next view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Defaults to 1 so a refresh happens unless the result says otherwise.
        int result = 1;

        try {
            // A missing UPDATE extra returns the default 1, and a null data intent, for example
            // after pressing Back, throws here and leaves result at 1.
            result = data.getIntExtra( "UPDATE", 1 );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }

        // Only request code 1 is handled; an UPDATE of 0 skips the refresh, so a child screen can
        // return that to keep the tab as it is.
        if( requestCode == REQUEST_CODE && result == 1 ) {
            if( presenter != null ) {
                // The scroll position is saved before reloading, so restoreScrollPosition can restore it
                // with scrollTo once the presenter has rebuilt the content.
                scrollX = scrollView.getScrollX();
                scrollY = scrollView.getScrollY();
                presenter.refreshData();
            }
        }
    }

    //**********************************************************************************************************
    //*************************************************************************************** SURVEY BANNERS
    //__________________________________________________________________________________________________________
    @Override
    public void openSurveyLauncher() {
        try {
            // Uses SurveyLauncherActivity's own static starter with the fragment's context.
            SurveyLauncherActivity.start( getContext() );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void openScoreSurvey( String question ) {
        try {
            Intent i = new Intent( getContext(), VistaEncuestaPuntuacion.class );
            // Each survey screen receives the question under the key "Encuesta". openGenericSurvey also
            // passes the monitor value.
            i.putExtra( "Encuesta", question );
            startActivity( i );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void openClassOpinionSurvey( String question ) {
        try {
            Intent i = new Intent( getContext(), VistaEncuestaOpinionClase.class );
            i.putExtra( "Encuesta", question );
            startActivity( i );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void openGenericSurvey( String question, String monitor ) {
        try {
            Intent i = new Intent( getContext(), VistaEncuestaGenerica.class );
            i.putExtra( "Encuesta", question );
            // Only the generic survey also receives the monitor value, under ValorIdMonitor.
            i.putExtra( "ValorIdMonitor", monitor );
            startActivity( i );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }

    @Override
    public void openMonitorListSurvey( String question ) {
        try {
            Intent i = new Intent( getContext(), VistaEncuestaListadoMonitores.class );
            i.putExtra( "Encuesta", question );
            startActivity( i );
            getActivity().overridePendingTransition( R.anim.left_in, R.anim.left_out );
        }
        catch( Exception ex ) {
            Log.e( "tg-android", "Generic exception", ex );
        }
    }
}
