/*
 * Drives the settings tab: it shows the presenter's list of options and opens the screens, dialogs
 * and navigation that the presenter asks for. In onCreateView the fragment binds its views, styles
 * the header and sets the list's click listener, and only then creates ConfigurationPresenterImpl
 * with itself as the ConfigurationView and starts it, so the presenter's calls back into showItems
 * and the open and show methods find bound views. A row click passes the row's item id and the
 * screen density in dpi to presenter.loadUserScreen. Question dialogs carry a type tag in their
 * arguments, and a successful language change recreates the host activity. onDestroyView hides any
 * loading dialog, clears the bindings and releases the presenter.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType3;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.CambiarDatosAcceso;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.CambiarDatosAcceso_mdpi;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ChangeLanguageActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.Privacidad;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter.ConfigurationTabAdapter;
import com.Zaltalin.TgApp.ConfigurationPresenterImpl;
import com.Zaltalin.TgApp.ConfigurationPresenter;
import com.Zaltalin.TgApp.ConfigurationView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ConfigurationItem;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.SessionChecker;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ConfigurationFragment extends Fragment implements AdapterView.OnItemClickListener,
		// --------------------------------------------------------------------
		// Interfaces
		// --------------------------------------------------------------------
		DialogFragmentQuestionType3.Listener, ConfigurationView
{
	// ------------------------------------------------------------------------
	// Constants
	// ------------------------------------------------------------------------
	private static final String DIALOG_DOWNLOAD_MY_DATA     = "DIALOG_DOWNLOAD_MY_DATA";
	/**
	 * These tags go to DialogFragmentQuestionType3 as its TYPE_DIALOG argument. The string value,
	 * not the constant name, is what is sent, so code that matches on the tag must use the value.
	 */
	private static final String DIALOG_UNSUCRIBE            = "DIALOG_UNSUSCRIBE";
	private static final String DIALOG_RIGHT_TO_OBLIVION    = "DIALOG_RIGHT_TO_OBLIVION";

	// ------------------------------------------------------------------------
	// Fields
	// ------------------------------------------------------------------------
	private Unbinder              unbinder;
	/**
	 * Created in onCreateView and released in onDestroyView, so it is null before the first view
	 * exists; onItemClick relies on it having been set.
	 */
	private ConfigurationPresenter presenter;
	/**
	 * Taken from getFragmentManager when the view is created and used by showQuestionDialog as the
	 * host for question dialogs.
	 */
	FragmentManager fragmentManager;

	// ------------------------------------------------------------------------
	// UI
	// ------------------------------------------------------------------------
	@BindView(R.id.lv_configuration   ) ListView lv_configuration;
	/**
	 * Filled by ButterKnife.bind and set to null again by unbind in onDestroyView.
	 */
	@BindView(R.id.tv_header          ) TextView tv_header;

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState ) { super.onCreate( savedInstanceState ); }

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view       = inflater.inflate( R.layout.fragment_home_configuration_tab_v2, container, false );

        fragmentManager = getFragmentManager();

        // Must run before setupHeader and setupListeners, which both dereference the bound fields.
        bindViews( view );
		setupHeader();
		setupListeners();

		// Created after the listeners are set, so list clicks only reach a presenter that already
		// exists.
		presenter = new ConfigurationPresenterImpl( this );
		presenter.onStart();

		return view;
	}

	/**
	 * The returned Unbinder is kept so onDestroyView can clear these same fields.
	 */
	@Override public void bindViews( View view ) { unbinder = ButterKnife.bind( this, view ); }

	@Override public void setupHeader()
	{
		AppUtils.applyTradeGothic( getActivity(), tv_header );
	}

	@Override public void setupListeners()
	{
		lv_configuration.setOnItemClickListener( this );
	}

	/**
	 * Fills a new DisplayMetrics from the activity's default display; onItemClick uses only its
	 * densityDpi.
	 */
	@Override public DisplayMetrics getDisplayMetrics()
	{
		Display display    = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics met = new DisplayMetrics();

		float density                    = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;

		getActivity()
			.getWindowManager()
			.getDefaultDisplay()
			.getMetrics(met);

		return met;
	}

	@Override public void showItems( ArrayList<ConfigurationItem> list )
	{
		// A new adapter is built on each call, so each call replaces the whole list rather than
		// adding to it.
		ConfigurationTabAdapter adapter = new ConfigurationTabAdapter( getActivity(), list );
		lv_configuration.setAdapter( adapter );
	}

	// --------------------------------------------------------------------
	// UI Transactions
	// --------------------------------------------------------------------

	@Override public void openDataAccessMdpi()
	{
		// Failures such as a missing activity after detaching are only logged, so the tap does
		// nothing instead of crashing.
		try
		{
			startActivity( new Intent( getActivity(), CambiarDatosAcceso_mdpi.class ) );
			// overridePendingTransition must come right after startActivity so it applies to that
			// transition.
			getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	@Override public void openDataAccess()
	{
		try
		{
			startActivity( new Intent( getActivity(), CambiarDatosAcceso.class ) );
			getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	@Override public void openPrivacy()
	{
		try
		{
			startActivity( new Intent( getActivity(), Privacidad.class ) );
			getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	@Override public void showDownloadDataDialog( String msg0 )
	{
		showQuestionDialog( msg0, DIALOG_DOWNLOAD_MY_DATA );
	}

	@Override public void showUnsubscribeDialog( String msg0 )
	{
		showQuestionDialog( msg0, DIALOG_UNSUCRIBE );
	}

	@Override public void showRightToOblivionDialog( String msg0 )
	{
		showQuestionDialog( msg0, DIALOG_RIGHT_TO_OBLIVION );
	}

	// -------------------------------------------------------------------------------------------
	// Language
	// -------------------------------------------------------------------------------------------

	private final int requestCode = 1919;

	/**
	 * The request code field is matched again in onActivityResult to pick out the result of this
	 * screen.
	 */
	@Override public void openChangeLanguage()
	{
		startActivityForResult( new Intent( getContext(), ChangeLanguageActivity.class ), requestCode );
		getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
	}

	@Override public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// this.requestCode is needed because the parameter of the same name hides the field.
		if ( requestCode == this.requestCode )
		{
			// Any other result, for example a cancel, leaves the current activity unchanged.
			if ( resultCode == Activity.RESULT_OK )
			{
				// Recreate the activity so the chosen language is applied
				try
				{
					getActivity().recreate();
				}
				catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
			}
		}
		else
			super.onActivityResult( requestCode, resultCode, data );
	}

	// -------------------------------------------------------------------------------------------
	// Loading
	// -------------------------------------------------------------------------------------------

	@Override public void showLoading() { LoadingDialogs.showActivityDialog( getActivity() ); }
	/**
	 * LoadingDialogs.dialog is shared static state; dismissing it when nothing was shown fails and
	 * is only logged.
	 */
	@Override public void hideLoading()
	{
		try
		{
			LoadingDialogs.dialog.dismiss();
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	@Override public void onAccept( String s ) {}

	/**
	 * Builds the arguments under the keys QUESTION_TYPE_3 (the message) and TYPE_DIALOG (the tag)
	 * and shows the dialog with this fragment as its listener. Casting getContext to Activity
	 * fails if the context is not an Activity; that exception is caught and only logged.
	 */
	private void showQuestionDialog( String msg0, String typeDialog )
	{
		try
		{
			// No dialog is shown while the host activity is finishing.
			if ( !((Activity) getContext()).isFinishing())
			{
				Bundle bundle = new Bundle();
				bundle.putString("QUESTION_TYPE_3", msg0);
				bundle.putString("TYPE_DIALOG", typeDialog);

				DialogFragmentQuestionType3 dialog = new DialogFragmentQuestionType3(this);
				dialog.setArguments(bundle);
				dialog.show(fragmentManager, "Dialog Fragment Question Type 3");
			}
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	// ------------------------------------------------------------------------------------------------------------------------------------------------
	// User Actions
	// ------------------------------------------------------------------------------------------------------------------------------------------------

	@Override public void onItemClick( AdapterView<?> parent, View view, final int position, final long idBtnClick )
	{
		// The row is identified by the adapter's item id, not by position. densityDpi is, for
		// example, 160 on a screen with density 1.0.
		presenter.loadUserScreen( idBtnClick, getDisplayMetrics().densityDpi );
	}

	@Override public void openViewCenterOrLogin()
	{
		try
		{
			// Premium sessions go to ViewCenterActivity; all other sessions return to LoginTg.
			if ( SessionChecker.isPremium())
			{
				Intent intent = new Intent( getActivity(), ViewCenterActivity.class );
				// The receiving screen reads this extra under the key TAG with this exact value.
				intent.putExtra("TAG", "premiun");
				// NEW_TASK together with CLEAR_TASK clears the current task, so the started
				// activity becomes its only entry and Back does not return here.
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
				intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				getActivity().startActivity( intent );
			}
			else
			{
				Intent intent = new Intent( getActivity(), LoginTg.class );
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
				intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				getActivity().startActivity( intent );
			}
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	@Override public void showLoginErrorToast()
	{
		try
		{
			Toast.makeText( getActivity(), getResources().getString( R.string.msg_exception1_login ), Toast.LENGTH_SHORT ).show();
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }
	}

	@Override public void onDestroyView()
	{
		try
		{
			// Dismisses only a dialog that is showing, so hideLoading's failing path is not
			// reached from here.
			if ( LoadingDialogs.dialog != null )
				if ( LoadingDialogs.dialog.isShowing() ) hideLoading();
		}
		catch ( Exception exception ) { Log.e( "tg-android", "Generic exception", exception ); }

		// Clears the bound fields; a second unbind throws IllegalStateException. The presenter is
		// then released before super.onDestroyView.
		unbinder.unbind();
		presenter.release();
		super.onDestroyView();
	}
}
