/*
 * Screen that shows a member's recommendation content with a QR code and an expiry countdown.
 * onCreate binds views, sets up the toolbar and style, then creates a MentoringScreenPresenter
 * with this activity as its MentoringView and calls load(). The view methods fill in the texts,
 * toggle progress and logo, and draw the QR bitmap from the JSON "code" value.
 * showMentoringSummary starts a timer over expirationMinutes that rewrites tv_chrono as HH:mm:ss
 * every second and pauses the presenter when it runs out. countDownTimer and remainingMillis are
 * shared by the timer callbacks, stopCountdown and onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ScreenPresenter2;
import com.Zaltalin.TgApp.MentoringScreenPresenter;
import com.Zaltalin.TgApp.MentoringView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.proyecto.mygofit.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendAppActivity
    extends TgBaseActivity
    implements MentoringView
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.iv_reader_qr)
    ImageView iv_reader_qr;
    @BindView(R.id.tv_chrono_title)
    TextView tv_chrono_title;
    @BindView(R.id.tv_chrono)
    TextView tv_chrono;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Null when no countdown is running; set in showMentoringSummary and cleared by stopCountdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Time left as of the last tick, in milliseconds; 0 after the countdown finishes or is
     * stopped.
     */
    private long           remainingMillis;

    /**
     * Requested width and height of the QR matrix, in pixels; also used as the row stride in
     * generateQrBitmap.
     */
    public static final  int QR_SIZE = 500;
    /**
     * These millisecond units drive the hour/minute/second split in updateChrono.
     */
    static final long ONE_SECOND_MS = 1000L;
    static final long ONE_MINUTE_MS = 60 * ONE_SECOND_MS;
    static final long ONE_HOUR_MS = 60 * ONE_MINUTE_MS;
    static final int  SECONDS_PER_MINUTE = 60;

    /**
     * Serves as both the timer's tick period and the divisor that turns milliseconds into whole
     * seconds.
     */
    private static int TICK_INTERVAL_MS = 1000;

    /**
     * Scratch values that updateChrono overwrites on every tick.
     */
    private long          hours;
    private long          minutes;
    private long          seconds;
    private String        timeText = "";
    private Date          parsedTime;
    /**
     * Both use the same pattern, so parsing and then formatting adds zero padding, for example
     * "1:2:5" becomes "01:02:05".
     */
    private SimpleDateFormat inputFormat = new SimpleDateFormat( "HH:mm:ss" );
    private DateFormat       outputFormat = new SimpleDateFormat( "HH:mm:ss" );

    private ScreenPresenter2 presenter;

    public static void launch(Context context)
    {
        // Any failure to start the activity is logged rather than passed to the caller.
        try
        {
            Intent intent = new Intent( context, RecommendAppActivity.class );
            context.startActivity( intent );
        }
        catch( Exception e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    // ===============================================================================
    // ACTIVITY METHODS
    // =======================
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_loyalty_recommend_app );
        // Binds the annotated fields through RecommendAppActivity_ViewBinding, using the window's
        // decor view as the root.
        ButterKnife.bind( this, this );
        setupToolbar();
        applyStyle();

        // The presenter receives this activity as its MentoringView; load() starts its work.
        presenter = new MentoringScreenPresenter( this );
        presenter.load();
    }

    // ===============================================================================
    // OVERRIDE METHODS
    // =======================
    @Override
    public void setupToolbar()
    {
        // Local view found inside the toolbar, separate from the bound tv_title field of the same
        // name.
        TextView tv_title = (TextView) toolbar.findViewById( R.id.toolbar_title );
        AppUtils.applyTradeGothic( this, tv_title );
        tv_title.setText( getResources().getString( R.string.txt_application_recommend ).toUpperCase() );
        tv_title.setTextSize( getResources().getDimension( R.dimen.sizeTitleToolbar ) );
        // Empty toolbar title so that only the custom title view shows text.
        toolbar.setTitle( "" );
        setSupportActionBar( toolbar );
        ActionBar ab = getSupportActionBar();
        if( ab != null )
        {
            ab.setHomeAsUpIndicator( R.drawable.ic_back );
            ab.setDisplayHomeAsUpEnabled( true );
        }
    }

    @Override
    public void applyStyle()
    {
        ActivityUtils.applyTheme( this );
        ViewStyler.style( view );
    }

    @Override
    public void showProgress()
    {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        // INVISIBLE keeps the progress bar's space in the layout, so the content does not shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLogo()
    {
        iv_logo.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearContent()
    {
        // Hides only the logo; texts and the QR image are left as they are.
        iv_logo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMentoringData(MemberDownloadMentoring mentoring)
    {
        // Each getter must return a non-null string, because this method has no catch.
        tv_title.setText( mentoring.getTitle().toUpperCase() );
        tv_subtitle.setText( mentoring.getSubtitle().toUpperCase() );
        tv_question.setText( mentoring.getQuestion().toUpperCase() );
        tv_answer.setText( mentoring.getAnswer().toUpperCase() );
    }

    @Override
    public void showMentoringDetail(MemberDownloadMentoring mentoring)
    {
        try
        {
            JSONObject jsonObject = mentoring.getQrData();
            // The "code" key is required; if it is missing, the JSONException is logged, no image
            // is set and presenter.resume is skipped.
            String qrString = jsonObject.getString( "code" );
            // May be null when the encoder rejects the input; the value goes to the ImageView
            // unchecked.
            Bitmap qrBit = generateQrBitmap( qrString );
            iv_reader_qr.setImageBitmap( qrBit );
            // Called only after the QR image has been set, because any exception above jumps to a
            // catch.
            presenter.resume();
        }
        catch( WriterException e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
        catch( JSONException e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    @Override
    public void showMentoringSummary(MemberDownloadMentoring mentoring)
    {
        try
        {
            JSONObject jsonObject = mentoring.getQrData();
            // The "expirationMinutes" key is required; if it is missing, the error is logged and
            // no timer starts.
            int expirationMinutes = jsonObject.getInt( "expirationMinutes" );
            // Total time is 60 × expirationMinutes × 1000 ms in int arithmetic, for example 5
            // minutes gives 300,000 ms with one tick every 1,000 ms.
            countDownTimer = new CountDownTimer( SECONDS_PER_MINUTE * expirationMinutes * TICK_INTERVAL_MS, TICK_INTERVAL_MS )
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    try
                    {
                        // Writes the raw seconds first; updateChrono then replaces it with
                        // HH:mm:ss unless parsing fails.
                        tv_chrono.setText( "" + millisUntilFinished / TICK_INTERVAL_MS );
                        remainingMillis = millisUntilFinished;
                        updateChrono( tv_chrono, remainingMillis );
                    }
                    catch( Exception e )
                    {
                        Log.e( "tg-android", "Generic exception", e );
                    }
                }

                @Override
                public void onFinish()
                {
                    try
                    {
                        // Zeroes the remaining time, drops the finished timer through
                        // stopCountdown and then pauses the presenter; errors are logged.
                        remainingMillis = 0L;
                        stopCountdown();
                        presenter.pause();
                    }
                    catch( Exception e )
                    {
                        Log.e( "tg-android", "Generic exception", e );
                    }
                }
            }.start();
        }
        catch( Exception e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    public void updateChrono(TextView tw, long timeRemaining)
    {
        try
        {
            // Splits milliseconds with division and remainder, for example 3,725,000 gives 1 h,
            // 125,000 left, then 2 min, 5,000 left, then 5 s, so timeText is "1:2:5".
            hours = (timeRemaining / ONE_HOUR_MS);
            timeRemaining = timeRemaining % ONE_HOUR_MS;
            minutes = (timeRemaining / ONE_MINUTE_MS);
            timeRemaining = timeRemaining % ONE_MINUTE_MS;
            seconds = (timeRemaining / ONE_SECOND_MS);

            timeText = hours + ":" + minutes + ":" + seconds;
            // Parsing and then formatting pads each part to two digits; on a ParseException the
            // text keeps the raw seconds set by onTick.
            parsedTime = inputFormat.parse( timeText );
            tw.setText( outputFormat.format( parsedTime ) );
        }
        catch( ParseException e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    public void stopCountdown()
    {
        // Can be called more than once: after the first call, countDownTimer is null and only the
        // zeroing runs.
        remainingMillis = 0;
        if( countDownTimer != null )
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void closeScreen()
    {
        finish();
    }

    // ===============================================================================
    // PRIVATE METHODS
    // =======================
    private Bitmap generateQrBitmap(String qrCode)
            throws WriterException
    {
        BitMatrix bitMatrix;
        try
        {
            // Encodes a QR_SIZE × QR_SIZE QR code. An IllegalArgumentException makes the method
            // return null, while a WriterException is passed to the caller.
            bitMatrix = new MultiFormatWriter().encode( qrCode, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, null );
        }
        catch( IllegalArgumentException Illegalargumentexception )
        {
            return null;
        }

        // Crea una imagen de mapa de bits
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        // Set matrix bits become the black resource colour and clear bits the white one.
        int BLACK_COLOR = getResources().getColor( R.color.QRCodeBlackColor );
        int WHITE_COLOR = getResources().getColor( R.color.QRCodeWhiteColor );
        for( int y = 0; y < bitMatrixHeight; y++ )
        {
            // Row-major layout: pixel (x, y) sits at y × width + x.
            int offset = y * bitMatrixWidth;
            for( int x = 0; x < bitMatrixWidth; x++ )
            {
                pixels[offset + x] = bitMatrix.get( x, y ) ?
                        BLACK_COLOR : WHITE_COLOR;
            }
        }

        // ARGB_4444 stores 16 bits per pixel.
        Bitmap bitmap = Bitmap.createBitmap( bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444 );
        // Uses QR_SIZE as the row stride, which matches the pixel array when the encoder returns
        // the requested width.
        bitmap.setPixels( pixels, 0, QR_SIZE, 0, 0, bitMatrixWidth, bitMatrixHeight );
        return bitmap;
    }

    /*
     * Indicar qué debe hacer el programa cuando el usuario hace clic en el botón "Atrás"
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch( item.getItemId() )
        {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            // Finishes directly instead of calling the base back handling.
            finish();
        }
        catch( Exception e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    @Override
    public void onDestroy()
    {
        // Cancels the countdown timer, then frees the presenter.
        stopCountdown();
        // The timer is cancelled first, so onFinish cannot call presenter.pause after the
        // presenter has been destroyed.
        presenter.destroy();
        super.onDestroy();
    }



}
