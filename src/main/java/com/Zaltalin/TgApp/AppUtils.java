/*
 * Static helpers used across the app: they load font assets and apply them to TextViews, parse,
 * format and shift dates and times between several text patterns, size list and grid views to
 * their content, check network state and build chat date labels. Every member is static, and the
 * state kept between calls is the cached Typeface fields, the weekOffset counter moved by the
 * previous and next week methods, and the localized weekday arrays, which are read through
 * ClassApplication's context when the class is first loaded. Most parsing helpers catch their own
 * exceptions, log them under the tag "tg-android" and return a fallback such as null, an empty
 * string, zero or "00:00:00", so callers must test for those values instead of catching. The chat
 * label methods combine daysBetween, getDayOfWeekZeroBased and formatTime with DateFormatter's
 * today and yesterday checks.
 */
package com.Zaltalin.TgApp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.proyecto.mygofit.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    private static final long millisPerMinute = 1000L * 60L;
    /**
     * Week distance from the current week, used by getPreviousWeekDays and getNextWeekDays; each
     * of them moves it by one before computing, so after two next calls and one previous call it
     * is 1. getCurrentWeekDays neither reads nor resets it, and being public, callers can set it
     * back to 0 themselves.
     */
    public static int weekOffset = 0;
    /**
     * Cached face shared by applyTradeGothic, applyTradeGothicBoldItalic and applyHelvetica;
     * whichever of them runs first in the process loads its asset into this field, and later calls
     * of any of the three reuse that same face.
     */
    private static Typeface defaultTypeface;
    /**
     * Each of these holds one face per asset, filled on the first call of its apply method and
     * kept for the life of the process.
     */
    private static Typeface fuente1Typeface;
    private static Typeface fuente2Typeface;
    private static Typeface fuente3Typeface;
    private static Typeface ralewayBoldTypeface;
    private static Typeface ralewayBlackTypeface;
    /**
     * Full weekday names ordered Sunday at 0 to Saturday at 6, the same indexes
     * getDayOfWeekZeroBased returns; they are read during class initialization, so
     * ClassApplication must already provide its context before any member of AppUtils is touched.
     */
    private static String[] weekDayNames = new String[]{ClassApplication.getAppContext().getResources().getString(R.string.domingo),
            ClassApplication.getAppContext().getResources().getString(R.string.lunes),
            ClassApplication.getAppContext().getResources().getString(R.string.martes),
            ClassApplication.getAppContext().getResources().getString(R.string.miercoles),
            ClassApplication.getAppContext().getResources().getString(R.string.jueves),
            ClassApplication.getAppContext().getResources().getString(R.string.viernes),
            ClassApplication.getAppContext().getResources().getString(R.string.sabado),
    };
    /**
     * Short weekday labels in the same Sunday-first order, read by formatChatDate.
     */
    private static String[] weekDayLabels = new String[]{ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_domingo),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_lunes),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_martes),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_miercoles),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_jueves),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_viernes),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_dia_semana_sabado)
    };
    /**
     * Shared formatters with the default locale and time zone; daysUntil parses with
     * isoDateFormat, so changing its pattern changes what that method accepts.
     */
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateFormatDmy = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static Typeface fallbackTypeface;

    // region Fonts
    public static final void applyTradeGothic(Context context, TextView view) {
        // Creates the face from assets only on the first call and reuses it afterwards, so the
        // file is read once per process; the context serves only for its AssetManager.
        if (defaultTypeface == null) {
            defaultTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }
        view.setTypeface(defaultTypeface);
    }

    public static final void applyTradeGothicBoldItalic(Context context, TextView view) {
        // Same cached face as applyTradeGothic, with the bold italic style requested on top of it
        // through the two-argument setTypeface.
        if (defaultTypeface == null) {
            defaultTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }
        view.setTypeface(defaultTypeface, Typeface.BOLD_ITALIC);
    }

    /**
     * Aplica fuente Helvetica
     */
    public static final void applyHelvetica(Context ctx, TextView view) {
        if (defaultTypeface == null) {
            // Loads a different asset than the Trade Gothic methods but stores it in the same
            // field, so the face applied here depends on which of the three methods ran first.
            defaultTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/HelveticaNeue.ttf");
        }
        view.setTypeface(defaultTypeface);
    }

    /**
     * Aplica fuente fuente1
     */
    public static final void applyFuente1(Context ctx, TextView view) {
        if (fuente1Typeface == null) {
            // Loaded from assets on first use and then reused for every later view.
            fuente1Typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/fuente1.ttf");
        }
        view.setTypeface(fuente1Typeface);
    }

    /**
     * Aplica fuente fuente2
     */
    public static final void applyFuente2(Context ctx, TextView view) {
        if (fuente2Typeface == null) {
            // Same lazy load and reuse as applyFuente1, with its own field and asset.
            fuente2Typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/fuente2.ttf");
        }
        view.setTypeface(fuente2Typeface);
    }

    /**
     * Aplica fuente fuente3
     */
    public static final void applyFuente3(Context ctx, TextView view) {
        if (fuente3Typeface == null) {
            // Same lazy load and reuse as applyFuente1, with its own field and asset.
            fuente3Typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/fuente3.ttf");
        }
        view.setTypeface(fuente3Typeface);
    }

    /**
     * Aplica fuente Raleway-Bold
     */
    public static final void applyRalewayBold(Context ctx, TextView view) {
        if (ralewayBoldTypeface == null) {
            // Loaded once into its own field, independent of the other cached faces.
            ralewayBoldTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Bold.ttf");
        }
        view.setTypeface(ralewayBoldTypeface);
    }

    /**
     * Aplica fuente Raleway-Black
     */
    public static final void applyRalewayBlack(Context ctx, TextView view) {
        if (ralewayBlackTypeface == null) {
            // Loaded once into its own field, independent of the other cached faces.
            ralewayBlackTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Black.ttf");
        }
        view.setTypeface(ralewayBlackTypeface);
    }
    // endregion

    // Reinterpreta los bytes ISO-8859-1 de la cadena como UTF-8
    public static String latin1ToUtf8(final String s) throws UnsupportedEncodingException {
        // Encodes each char as one ISO-8859-1 byte and decodes those bytes as UTF-8, turning text
        // that was UTF-8 read as Latin-1 back into the intended characters; chars outside Latin-1
        // become '?' bytes before decoding.
        return new String(s.getBytes("ISO-8859-1"), "UTF-8");
    }

    //Obtiene el dia dd de una fecha
    public static String getDayFromDate(String dateFrom) {
        try {
            // Parses the leading yyyy-MM-dd with an English locale and returns the zero-padded
            // day, so a day of 7 gives "07"; a null or unparsable input is logged and gives null.
            SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dateValue = srcFormat.parse(dateFrom);
            SimpleDateFormat dstFormat = new SimpleDateFormat("dd");
            return dstFormat.format(dateValue);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return null;
        }
    }

    //Obtiene el mes MM de una fecha
    public static String getMonthFromDate(String dateFrom) {
        try {
            // Same flow as getDayFromDate, returning the two-digit month or null on failure.
            SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dateValue = srcFormat.parse(dateFrom);
            SimpleDateFormat dstFormat = new SimpleDateFormat("MM");
            return dstFormat.format(dateValue);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return null;
        }
    }

    //Obtiene el año yyyy de una fecha
    public static String getYearFromDate(String dateFrom) {
        try {
            // Same flow as getDayFromDate, returning the four-digit year or null on failure.
            SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dateValue = srcFormat.parse(dateFrom);
            SimpleDateFormat dstFormat = new SimpleDateFormat("yyyy");
            return dstFormat.format(dateValue);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return null;
        }
    }

    // Obtiene la fecha de hoy y la devuelve en un string con formato: "yyyy/MM/dd"
    public static final String getTodayDate() {
        String formatedMonth = "", formatedDay = "", formatedYear = "", today = "";
        String dt = "";
        try {
            // Builds the date from separate day, month and year formatters in the default zone and
            // joins them as yyyy/MM/dd; any exception leaves the result as the empty string.
            Date now = new GregorianCalendar().getTime(); //retrieve the current date time
            dt = new SimpleDateFormat("dd.MM.yy").format(now);
            formatedDay = new SimpleDateFormat("dd").format(now);
            formatedMonth = new SimpleDateFormat("MM").format(now);
            formatedYear = new SimpleDateFormat("yyyy").format(now);
            today = formatedYear + "/" + formatedMonth + "/" + formatedDay;
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return today;
    }

    public static String cleanJsonString(String s) {
        // The regex matches the literal four characters backslash, r, backslash, n as they appear
        // inside escaped JSON text, and removes every occurrence.
        s = s.replaceAll("\\\\r\\\\n", "");
        // These three replacements drop the quotes around embedded objects, so a value written as
        // a quoted string starting with { and ending with } becomes a nested object in the text.
        s = s.replace("\"{", "{");
        s = s.replace("}\",", "},");
        s = s.replace("}\"", "}");
        return s;
    }

    // Convierte fecha en formato time millis a un string dd/mm/yyyy
    public static String formatTimestampDate(String timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            // A non-numeric string makes Long.valueOf throw, which is caught and gives the empty
            // string. Day and month are not zero-padded and the month is moved from Calendar's
            // 0-based value, so the fifth day of the third month prints as 5/3/ followed by the
            // year, in the device time zone.
            long timeMillis = Long.valueOf(timestamp);
            calendar.setTimeInMillis(timeMillis);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            return String.valueOf(day) + "/" + String.valueOf(month) + "/" + String.valueOf(year);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return "";
        }
    }

    // Obtiene el numero del dia de un dia
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar's own numbering: Sunday is 1 and Saturday is 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static Integer getMondayBasedDayIndex(Calendar calendar) {
        // Maps Calendar's Sunday-first numbering to Monday 1 through Sunday 7, so a Wednesday
        // (Calendar value 4) gives 3. The final null is reached only if DAY_OF_WEEK holds a value
        // outside the seven Calendar constants.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            // Monday
            return 1;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            // Tuesday
            return 2;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            // Wednesday
            return 3;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            // Thursday
            return 4;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            // Friday
            return 5;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            // Saturday
            return 6;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // Sunday
            return 7;
        }
        return null;
    }

    public static String[] getCurrentWeekDays() {
        SimpleDateFormat dateformatYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
        // Spanish-locale calendar at the current time; the week start is then forced to Monday so
        // that setting DAY_OF_WEEK to Monday resolves inside a Monday-to-Sunday week, which on a
        // Sunday moves back six days rather than forward one.
        Calendar calendar = Calendar.getInstance(new Locale("es"));// Select your Locale.
        calendar.setTime(new Date());
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        String array[] = new String[7];
        // Seven yyyy-MM-dd strings, Monday first, each one day after the previous.
        for (int i = 0; i < 7; i++) {
            array[i] = dateformatYYYYMMDD.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }

        return array;
    }

    @SuppressLint("SimpleDateFormat")
    public static String[] getPreviousWeekDays() {
        // Moves the shared offset back first, so the result is the week before the last one
        // returned by this method or getNextWeekDays; from offset 0 the first call gives the week
        // before the current one.
        --weekOffset;
        SimpleDateFormat dateformatYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(new Locale("es"));
        calendar.setTime(new Date());

        // 1.- Calculate the offset week
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset);

        // 2.- Calculate the first day of the week
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        String array[] = new String[7];
        for (int i = 0; i < 7; i++) {
            array[i] = dateformatYYYYMMDD.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }

        return array;
    }

    @SuppressLint("SimpleDateFormat")
    public static String[] getNextWeekDays() {
        // Mirror of getPreviousWeekDays: raising the offset first means next then previous,
        // starting from 0, returns to the current week.
        ++weekOffset;
        SimpleDateFormat dateformatYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(new Locale("es"));// Select your Locale.
        calendar.setTime(new Date());

        // 1.- Calculate the offset week
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset);

        // 2.- Calculate the first day of the week
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        String array[] = new String[7];
        for (int i = 0; i < 7; i++) {
            array[i] = dateformatYYYYMMDD.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }

        return array;
    }

    // Convierte fecha en formato time millis a un string dd/MM/yyyy en GMT
    public static String formatTimestampGmt(String timestamp) {
        try {
            // Like formatTimestampDate but reads the fields in GMT, so the printed day is the same
            // on every device whatever its zone; fields are not zero-padded and failures give the
            // empty string.
            long timeMillis = Long.valueOf(timestamp);
            String timeFormat = "dd/MM/yyyy";
            SimpleDateFormat simpleFormat = new SimpleDateFormat(timeFormat);
            final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(timeMillis);
            return String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.valueOf(cal.get(Calendar.MONTH) + 1) + "/" +
                    String.valueOf(cal.get(Calendar.YEAR));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return "";
        }
    }

    // Height de cada item tiene que ser wrap_content y crear el adaptador, es la única forma de mostrar
    // correctamente altura de ListView cuando está dentro de un ScrollView
    public static void setListViewHeightToContent(ListView listView) {

        try {
            // Sets the ListView height to the sum of its items so an enclosing ScrollView does the
            // scrolling; with no adapter set, nothing changes.
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                return;
            }
            int sumHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each item view is created fresh, without a recycled view, and measured with a
                // zero spec, which is UNSPECIFIED, for both sizes, so it reports its natural
                // height.
                View itemView = adapter.getView(i, null, listView);
                itemView.measure(0, 0);
                sumHeight += itemView.getMeasuredHeight();
            }

            ViewGroup.LayoutParams parametros = listView.getLayoutParams();
            // One divider lies between each pair of items, so three items of 100 px with a 2 px
            // divider give 300 + 2 * 2 = 304 px. Any exception, such as absent layout params, is
            // logged.
            parametros.height = sumHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));

            listView.setLayoutParams(parametros);
            listView.requestLayout();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /*
    * Indica si tenemos conexión a internet de cualquier tipo
    * */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            // Walks every network ConnectivityManager reports and returns true if any is in the
            // CONNECTED state; an exception, such as an absent service, leaves the result false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            // Every entry of getAllNetworkInfo is inspected.
            for (int i = 0; i < networks.length; i++) {
                if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return connected;
    }

    // Height de cada item tiene que ser wrap_content y crear el adaptador, es la única forma de mostrar
    // correctamente altura de GridView cuando está dentro de un ScrollView
    public static void setGridViewHeightToContent(GridView gridView) {

        try {
            ListAdapter adapter = gridView.getAdapter();
            if (adapter == null) {
                return;
            }
            // Before its first layout the grid has no column count yet (-1): each item is then
            // taken as its own row.
            int columns = Math.max(1, gridView.getNumColumns());
            // Example: 5 items in 2 columns close rows at indexes 1, 3 and 4, so the height is the
            // sum of three row maxima.
            int sumHeight = 0;
            int rowHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View itemView = adapter.getView(i, null, gridView);
                itemView.measure(0, 0);
                rowHeight = Math.max(rowHeight, itemView.getMeasuredHeight());
                // A row ends at its last column or at the last item, and is as tall as its
                // tallest item.
                if (i % columns == columns - 1 || i == adapter.getCount() - 1) {
                    sumHeight += rowHeight;
                    rowHeight = 0;
                }
            }

            ViewGroup.LayoutParams parametros = gridView.getLayoutParams();
            // Sums the height of each row, with no spacing counted.
            parametros.height = sumHeight;

            gridView.setLayoutParams(parametros);
            gridView.requestLayout();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Recibe una fecha en formato ISO, la formatea en días y devuelve una cadena con el resultado
     */
    public static String daysUntil(String itemDate) {
        try {
            Date now = new Date();
            Date parsedItemDate;
            // Parses with the shared isoDateFormat, which yields local midnight of that day, then
            // subtracts the current instant. Long division truncates toward zero, so tomorrow's
            // date seen at 15:00 is only 9 hours away and gives "0", and past dates give negative
            // counts; any failure gives the empty string.
            parsedItemDate = isoDateFormat.parse(itemDate);
            long diffInMillies = parsedItemDate.getTime() - now.getTime();
            long days = diffInMillies / 1000 / 60 / 60 / 24;
            return String.valueOf(days);
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return "";
    }

    /**
     * Obtener la versión de Android de ejecución
     */
    public static String getAndroidVersionInfo() {
        try {
            // Gives "Android SDK: " followed by the API level and the release name in parentheses,
            // or "ANDROID" if reading Build fails.
            String release = Build.VERSION.RELEASE;
            return "Android SDK: " + Build.VERSION.SDK_INT + " (" + release + ")";
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return "ANDROID";
        }
    }

    /**
     * Obtiene el numero del dia de la semana basado en 0 (Domingo 0 - Sábado 6)
     */
    public static int getDayOfWeekZeroBased(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Shifts Calendar's Sunday 1 to Saturday 7 down by one, giving the indexes of weekDayNames
        // and weekDayLabels.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Obtener la fecha actual
     */
    public static Date getCurrentDate() {
        // Same instant as new Date(), taken through the default calendar.
        return Calendar.getInstance().getTime();
    }

    // Obtener fecha actual en formato dd/MM/yyyy
    public static String getCurrentDateSlash() {
        final Date date = new Date();
        // Default locale and time zone; day and month are zero-padded.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateAndTime = sdf.format(date);
        return currentDateAndTime;
    }

    // Obtener fecha actual en formato yyyy/MM/dd
    public static String getCurrentDateSlashYmd() {
        final Date date = new Date();
        // Year-first variant of getCurrentDateSlash with the same zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String currentDateAndTime = sdf.format(date);
        return currentDateAndTime;
    }

    /**
     * Ajustar el divisor del selector de fecha (declarado en el estilo de la actividad)
     */
    public static void setDatePickerDivider(NumberPicker datePickerSpinner) {
        // Reaches NumberPicker's private mSelectionDivider field by reflection and sets the app's
        // date picker divider drawable on the given picker. If the platform class has no field of
        // that name the loop ends with no change, reflection and resource errors are logged, and
        // the break stops at the first match.
        Field[] datePickerfFields = NumberPicker.class.getDeclaredFields();
        for (Field datePickerField : datePickerfFields) {
            if (datePickerField.getName().equals("mSelectionDivider")) {
                datePickerField.setAccessible(true);
                try {
                    datePickerField.set(datePickerSpinner, ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.customdivider_datepicker));
                } catch (IllegalArgumentException e) {
                    Log.e("tg-android", "Generic exception", e);
                } catch (Resources.NotFoundException e) {
                    Log.e("tg-android", "Generic exception", e);
                } catch (IllegalAccessException e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                break;
            }
        }
    }

    /**
     * Ajustar el divisor del selector NumberPiker (declarado en el estilo de la actividad)
     */
    public static void setNumberPickerDivider(NumberPicker npHoras) {
        // Same reflective divider replacement as setDatePickerDivider, with the transparent number
        // picker drawable.
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);

                try {
                    field.set(npHoras,
                            ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.style_customdivider_numberpicker_transparent_v2));
                } catch (IllegalArgumentException e) {
                    Log.e("tg-android", "Generic exception", e);
                } catch (Resources.NotFoundException e) {
                    Log.e("tg-android", "Generic exception", e);
                } catch (IllegalAccessException e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                break;
            }
        }
    }

    // Obtener un string con el formato HH:mm:ss a partir de horas minutos y segundos
    public static String formatHmsToTime(int hour, int minute, int seconds) {
        try {
            // Joins the numbers unpadded, reparses them with single-letter patterns and reformats
            // with two digits each, so 9, 5, 7 becomes "09:05:07". The default parser is lenient,
            // so out-of-range parts roll over: 0, 75, 0 becomes "01:15:00"; errors give
            // "00:00:00".
            String timeStr = String.valueOf(hour) + ":" + String.valueOf(minute) + ":" + String.valueOf(seconds);
            SimpleDateFormat dateFormat = new SimpleDateFormat("H:m:s");
            Date date = null;

            date = dateFormat.parse(timeStr);

            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            timeStr = df.format(date);

            return timeStr;
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
            return "00:00:00";
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return "00:00:00";
        }
    }


    // Obtener un string con el formato HH:mm:ss a partir de los minutos pasados
    public static String formatMinutesToTime(int minutes) {
        try {
            // Parses the count as a minute field; the lenient parser carries the excess into
            // hours, so 90 gives "01:30:00", and counts of 1440 or more wrap past a day since only
            // the time of day is printed.
            String timeStr = String.valueOf(minutes);
            SimpleDateFormat dateFormat = new SimpleDateFormat("m");
            Date date = null;

            date = dateFormat.parse(timeStr);

            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            timeStr = df.format(date);

            return timeStr;
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
            return "00:00:00";
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return "00:00:00";
        }
    }

    // Obtener 25 Ago 2015 -> 25 / 08 / 2015
    public static String convertMonthNameDate(String monthNameDate) {
        // Both formats use the device locale, so the month abbreviation must match that language,
        // such as "Ago" under a Spanish locale; a parse failure gives the empty string.
        SimpleDateFormat dateMonthNameFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault());
        String parsedDate = "";
        try {
            parsedDate = dateFormat.format(dateMonthNameFormat.parse(monthNameDate));
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return parsedDate;
    }

    // Obtener fecha del sistema en formato 25 Ago 2015
    public static String getCurrentDateMonthName() {
        // Writes the same device-locale pattern that getPreviousDay and getNextDay read back.
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return format.format(new Date());
    }

    // Obtener fecha anterior en formato 25 Ago 2015
    public static String getPreviousDay(String currentDate) {
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails the calendar keeps the current time, so the result is the day
            // before today rather than before the given date.
            cal.setTime(format.parse(currentDate));
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        cal.add(Calendar.DATE, -1);
        return format.format(cal.getTime());
    }

    // Obtener fecha siguiente en formato 25 Ago 2015
    public static String getNextDay(String currentDate) {
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time, so the result is tomorrow.
            cal.setTime(format.parse(currentDate));
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        cal.add(Calendar.DATE, 1);
        return format.format(cal.getTime());
    }

    // Sumar días a una fecha
    public static Date addDays(Date date, int days) {
        // Calendar arithmetic keeps the local time of day across daylight saving changes, unlike
        // adding a fixed number of milliseconds.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days); //minus number would decrement the days
        return cal.getTime();
    }

    // Obtener los dias de la semana de una fecha
    public static Date[] getWeekDates(Date currentDate, boolean lundes) {
        // The flag picks the week start: true uses 2, which is Calendar.MONDAY, and false keeps 1,
        // Calendar.SUNDAY.
        int firstDayWeek = 1;
        if (lundes) {
            firstDayWeek = 2;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        Date[] dates = new Date[7];
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Moves back to the chosen first day: a Wednesday (4) with a Monday start gives -2. On a
        // Sunday (1) with a Monday start the offset is +1, so the week begins on the next Monday.
        // The input's time of day is kept in every returned date.
        int offset = -dayOfWeek + firstDayWeek;
        cal.add(Calendar.DATE, offset);
        for (int i = 0; i < dates.length; i++) {
            dates[i] = cal.getTime();
            cal.add(Calendar.DATE, 1);
        }
        return dates;
    }

    // Obtener el año de una fecha
    public static int getYearOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    // Obtener el mes de una fecha
    public static int getMonthOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months are 0-based, so January returns 0.
        return cal.get(Calendar.MONTH);
    }

    // Obtener el dia de una fecha
    public static int getDayOfMonthOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    // Sumar minutos a un date y devolver el date resultante
    public static Date addMinutes(int minutes, Date beforeTime) {
        final long ONE_MINUTE_IN_MILLIS = 60000;//millisecs

        long curTimeInMs = beforeTime.getTime();
        // ONE_MINUTE_IN_MILLIS is a long, so the product is computed in long and large minute
        // counts do not overflow int.
        Date afterAddingMins = new Date(curTimeInMs + (minutes * ONE_MINUTE_IN_MILLIS));
        return afterAddingMins;
    }

    // Parsear una fecha en formato dd/MM/yyyy HH:mm:ss
    public static Date parseDateTime(String dateTimeString) {
        // Device locale; text that does not match the pattern is logged and gives null.
        SimpleDateFormat customFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        Date parsedDate = null;
        try {
            parsedDate = customFormat.parse(dateTimeString);
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return parsedDate;
    }

    // Obtener la hora de un date en formato HH:mm
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    // Obtener la fecha de un date en formato yyyy/MM/dd
    public static String formatDateSlashYmd(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String formatDateYmd(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }

    // Obtener las horas en un string
    public static int getHourFromTime(String time) {
        // Only HH:mm is read; a parse failure returns 0, the same value as midnight.
        DateFormat dateFormatHHmm = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        int hour = 0;
        try {
            calendar.setTime(dateFormatHHmm.parse(time));
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return hour;
    }

    // Obtener fecha en formato iso
    public static String formatIsoDate(Date now) {
        String formattedDateIso = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now);
        return formattedDateIso;
    }

    // Obtener la fecha a partir de segundos con formato HH:mm:ss
    public static String formatSecondsAsHms(int totalSeconds) {
        // Splits the seconds without padding: 3725 gives hours 1, minutes 2, seconds 5 and the
        // text "1:2:5"; negative input gives negative parts.
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds - (hours * 3600)) / 60;
        int seconds = totalSeconds - ((hours * 3600) + (minutes * 60));

        String formattedTime = String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds);
        return formattedTime;
    }

    // Convertir la fecha con formato HH:mm:ss a segundos
    public static int parseHmsToSeconds(String date) {
        int seconds = 0;
        try {
            // Expects three colon-separated integers, so "01:02:05" gives 3600 + 120 + 5 = 3725; a
            // missing token or non-number is logged and the result stays 0.
            StringTokenizer tokenizer = new StringTokenizer(date, ":");
            int hours = Integer.parseInt(tokenizer.nextToken());
            int minutes = Integer.parseInt(tokenizer.nextToken());
            seconds = Integer.parseInt(tokenizer.nextToken());

            seconds = 3600 * hours + 60 * minutes + seconds;
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return seconds;
    }

    // Obtener el último día del mes de la fecha pasada
    public static Date getEndOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum gives the real length of that month, 28 or 29 for February; the input's
        // time of day is kept.
        int lastDate = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DAY_OF_MONTH, lastDate);
        Date after = cal.getTime();
        return after;
    }

    public static Date getStartOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only the day of month is set to 1; the input's time of day is kept.
        int lastDate = 1;
        cal.set(Calendar.DAY_OF_MONTH, lastDate);
        Date after = cal.getTime();
        return after;
    }

    public static String formatIsoUtc(Date date) {
        // Formatter in UTC (+00:00)
        SimpleDateFormat formatIsoUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // With the UTC zone the text shows UTC wall time with no zone suffix; formatIsoDateTime
        // shows local wall time for the same instant.
        formatIsoUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatIsoUtc.format(date);
    }

    public static String formatIsoDateTime(Date date) {
        // Formatter in the default time zone
        SimpleDateFormat formatIsoUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return formatIsoUtc.format(date);
    }

    public static String getDatePart(String isoDate) {
        // Returns the text before the first 'T', or the whole input when it has none; an empty
        // string, or one made only of 'T', makes nextToken throw NoSuchElementException.
        return new StringTokenizer(isoDate, "T").nextToken();
    }

    public static String[] splitDateTime(String datetime, String[] ret) {
        try {
            // Writes the date and time parts into the caller's array, which needs at least two
            // slots, and returns that same array. Without a 'T' the second nextToken throws, which
            // is logged, and ret[1] keeps whatever it held before.
            StringTokenizer st = new StringTokenizer(datetime, "T");
            ret[0] = st.nextToken();
            ret[1] = st.nextToken();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return ret;
    }

    public static Date parseIsoUtc(String isoDate) throws ParseException {
        // Parser for dates in UTC
        SimpleDateFormat parserIsoUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Unlike parseIsoDateTime, parse errors reach the caller as ParseException instead of
        // becoming null.
        parserIsoUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return parserIsoUtc.parse(isoDate);
    }

    /**
     * Convert a date between formats
     */
    public static String convertDateFormat(String date, SimpleDateFormat formatIn, SimpleDateFormat formatOut) {
        String result = "";
        try {
            // Both formats come from the caller with their own zones and locales; a parse failure
            // gives the empty string.
            Date dateParsed = formatIn.parse(date);
            result = formatOut.format(dateParsed);
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return result;
    }

    public static String formatDateInDefaultZone(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The zone id is read from the default calendar, so formatting happens in the device's
        // default zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone(getDefaultTimeZoneId()));
        return dateFormat.format(date);
    }

    /**
     * Convert a date between formats, with source time zone set to UTC
     */
    public static String convertDateFormatUtc(String date, SimpleDateFormat formatIn, SimpleDateFormat formatOut) {
        String result = "";
        try {
            // The caller's input format is switched to UTC for this parse and then set to the
            // default zone, not to the zone it had before the call; the output format's own zone
            // decides how the instant is shown.
            formatIn.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateParsed = formatIn.parse(date);
            formatIn.setTimeZone(TimeZone.getDefault());
            result = formatOut.format(dateParsed);
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return result;
    }

    public static String getDefaultTimeZoneId() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        return tz.getID();
    }

    public static Date parseIsoDateTime(String isoDateTime) {
        // Parser for ISO date-times in the default time zone
        SimpleDateFormat parserIsoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date resultDate = null;
        try {
            // Default zone; a mismatch is logged and gives null, and text after the seconds is
            // ignored because SimpleDateFormat.parse stops where the pattern ends.
            resultDate = parserIsoDateTime.parse(isoDateTime);
        } catch (ParseException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return resultDate;
    }

    public static Date parseTimeToToday(String time) {
        String hour = "";
        String minutes = "";

        try {
            // Needs at least "H:M"; further tokens are ignored.
            StringTokenizer st = new StringTokenizer(time, ":");
            hour = st.nextToken();
            minutes = st.nextToken();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // If tokenizing failed, hour or minutes is still empty and Integer.parseInt throws
        // NumberFormatException to the caller; seconds and milliseconds stay those of the current
        // time.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(minutes));

        return calendar.getTime();
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    // Extrae las "hours" de un Json {"hours": "1", "minutes": 0}
    public static int getHoursFromJson(String json) {
        try {
            // getString accepts a number as well as a string, so "hours": 1 and "hours": "1" both
            // give 1; a missing key or unparsable value is logged and gives 0.
            JSONObject jsonObj = new JSONObject(json);
            String hours = jsonObj.getString("hours");
            return Integer.parseInt(hours);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return 0;
    }

    // Extrae los "minutes" de un Json {"hours": "1", "minutes": 0}
    public static int getMinutesFromJson(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Same handling as getHoursFromJson for the "minutes" key, with 0 on any failure.
            String minutes = jsonObj.getString("minutes");
            return Integer.parseInt(minutes);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return 0;
    }

    // Extrae los "hours" y "minutes" de un Json y devuelve un string con formato "hh:mm"
    public static String getHoursMinutesFromJson(String json) {
        try {
            // Values are joined as written, without padding, so {"hours": "1", "minutes": 0} gives
            // "1:0"; any failure gives the empty string.
            JSONObject jsonObj = new JSONObject(json);
            String hours = jsonObj.getString("hours");
            String minutes = jsonObj.getString("minutes");
            return hours + ":" + minutes;
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return "";
    }

    /**
     * Returns Boolean True if dateB is equal to dateA, or occurs before dateA
     */
    public static boolean isOnOrBefore(Date dateA, Date dateB) {
        // True unless dateB is strictly after dateA; the second clause alone decides the result,
        // since a date before dateA is also not after it.
        return dateB.before(dateA) || !dateB.after(dateA);
    }

    /**
     * Returns the number of days between the two dates
     */
    public static int daysBetween(Date startDate, Date endDate) {
        // Long division truncates toward zero, so dates 36 hours apart give 1 and an end before
        // the start gives a negative count; the divisor 86,400,000 fits in int and the difference
        // stays long.
        long start = startDate.getTime();
        long end = endDate.getTime();
        long days = (long) ((end - start) / (1000 * 60 * 60 * 24));
        return (int) days;
    }

    public static Date dateFromSecondsAgo(long secondsNumber) {
        // Counts back from the current instant; the seconds are multiplied by 1000 in long.
        long dateMillis = new Date().getTime() - (secondsNumber * 1000);
        return new Date(dateMillis);
    }

    public static String formatChatLastActivity(Date datePsyc) {
        // Picks the day part in order: today, yesterday, a weekday name when fewer than 7 whole
        // days have passed, otherwise a short date in the device locale. The result joins the
        // activity label, that day part, the hour label and the HH:mm time with single spaces.
        SimpleDateFormat weekDayFormatter = new SimpleDateFormat("EEE MMM dd ','yy", Locale.getDefault());
        String time = AppUtils.formatTime(datePsyc);
        String dayString = "";
        String hourString = "";
        if (DateFormatter.isToday(datePsyc)) {
            dayString = ClassApplication.getInstance().getString(R.string.today);
        } else if (DateFormatter.isYesterday(datePsyc)) {
            dayString = ClassApplication.getInstance().getString(R.string.yesterday);
        } else if (AppUtils.daysBetween(datePsyc, new Date()) < 7) {
            // getDayOfWeekZeroBased gives 0 for Sunday, matching the order of weekDayNames.
            dayString = weekDayNames[AppUtils.getDayOfWeekZeroBased(datePsyc)];
        } else {
            dayString = weekDayFormatter.format(datePsyc);
        }
        hourString = time;
        return String.format(Locale.getDefault(), "%s %s %s %s", ClassApplication.getAppContext().getString(R.string.chat_last_activity), dayString, ClassApplication.getAppContext().getString(R.string.chat_hour), hourString);
    }

    public static String formatChatDate(Date datePsyc) {
        SimpleDateFormat weekDayFormatter = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        String dateString = "";
        // Same choice as formatChatLastActivity, but with the short weekday labels, dd/MM/yy for
        // older dates and no time part.
        int days = AppUtils.daysBetween(datePsyc, new Date());
        if (DateFormatter.isToday(datePsyc)) {
            dateString = ClassApplication.getInstance().getString(R.string.today);
        } else if (DateFormatter.isYesterday(datePsyc)) {
            dateString = ClassApplication.getInstance().getString(R.string.yesterday);
        } else if (days < 7) {
            dateString = weekDayLabels[AppUtils.getDayOfWeekZeroBased(datePsyc)];
        } else {
            dateString = weekDayFormatter.format(datePsyc);
        }
        return dateString;
    }

    public static String capitalizeWords(String dataT) {

        // Trims, uppercases the first character and lowercases the rest, then uppercases each
        // character that follows a space, so "hello WORLD" gives "Hello World".
        String dataStr = dataT.trim();

        if (dataStr.length() >= 1) {
            dataStr = String.valueOf(dataStr.charAt(0)).toUpperCase()
                    + dataStr.subSequence(1, dataStr.length()).toString()
                    .toLowerCase();

            for (int strPos = 0; strPos < dataStr.length(); strPos++) {
                if (String.valueOf(dataStr.charAt(strPos)).contains(" ")) {
                    // Trimming means the string never ends with a space, so strPos + 1 is always
                    // in range; with several spaces in a row the char raised is itself a space and
                    // nothing changes, and letters already raised lie before the cut and are kept.
                    dataStr = dataStr.subSequence(0, strPos + 1)
                            + String.valueOf(dataStr.charAt(strPos + 1))
                            .toUpperCase()
                            + dataStr.subSequence(strPos + 2, dataStr.length())
                            .toString().toLowerCase();
                }
            }
        } else {
            // Do nothing as string has no length
        }
        // Now send back it back to calling function
        return dataStr;
    }

    // Convierte horas, minutos y segundos en segundos
    public static int toSeconds(int hours, int minutes, int seconds) {
        // Plain int arithmetic, so 1, 2, 5 gives 3725; parts are not range-checked and very large
        // hour counts overflow int.
        return (hours * 3600) + (minutes * 60) + seconds;
    }
}
