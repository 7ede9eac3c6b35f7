/*
 * Finds gym members for a staff user in two ways: a typed text search sent to a members endpoint,
 * and an NFC card tap looked up on a card endpoint, both sent with the staff token and center ID
 * from the LOGIN_STAFF preferences. clearSelection must run first, because it creates the Handler
 * and NFC adapter that setListener, notifyChanged and the card path use; refreshMembers tears them
 * down again. MembersSearchTask parses search responses off the main thread and drops members
 * already held in the shared members set. CardLookupRunnable debounces card taps, so only the last
 * tap within the delay sends a request.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.annotation.Size;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link MemberSelector} implementation based on a remote member search and a NFC reader.
 */
public class MemberSearchPresenter implements MemberSelector {
    /**
     * Shortest trimmed hint that fetchMembers sends to the server; a shorter hint gets an empty
     * result and no request is made.
     */
    private static final int MIN_QUERY_LENGTH = 3;

    /**
     * The base {@code URL} for the resource endpoint.
     */
    private final String membersUrl;
    /**
     * Card lookup URL, built from the same base string as membersUrl; cancelCardLookup also evicts
     * it as a cache key.
     */
    private final String cardUrl;
    /**
     * The staff access token.
     */
    private final String accessToken;
    /**
     * The center ID.
     */
    private final int centerId;
    /**
     * The added {@link Member}s {@link SortedSet}.
     */
    private final SortedSet<Member> members;

    /**
     * Delayed card lookup waiting on handler; it is kept so that a newer tap or notifyChanged can
     * remove it before it runs, and the runnable clears it when it starts.
     */
    private CardLookupRunnable cardLookup;

    /**
     * Needed by enableReaderMode and disableReaderMode; refreshMembers sets it to null, after
     * which the reader-mode calls here no longer run.
     */
    private Activity activity;
    /**
     * Parse of the latest search response; cancelPendingSearch cancels it so that an older result
     * never reaches its callback.
     */
    private MembersSearchTask searchTask;
    /**
     * Null below KitKat, on devices without NFC, before clearSelection and after refreshMembers;
     * each NFC check here tests it for null first.
     */
    private NfcAdapter nfcAdapter;
    /**
     * Created in clearSelection on the calling thread's looper; card taps are dropped while it is
     * null.
     */
    private Handler handler;

    /**
     * Creates a new instance from {@code activity}.
     *
     * @param activity The {@link Activity} used for the NFC reader mode
     */
    public MemberSearchPresenter(Activity activity) {
        Context context = ClassApplication.getAppContext();
        membersUrl = context.getResources().getString(R.string.url_base_socios) + context.getResources().getString(R.string.endpoint_staff_get_members);
        cardUrl = context.getResources().getString(R.string.url_base_socios) + context.getResources().getString(R.string.endpoint_staff_get_member_with_card);
        SharedPreferences sharedPreferences = ClassApplication
                .getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // Missing preferences fall back to an empty token and center 0, which are still sent as
        // headers.
        accessToken = sharedPreferences.getString("TOKEN", "");
        centerId = sharedPreferences.getInt("ID_CENTRO", 0);

        // The TreeSet keeps added members unique and ordered by Member's compareTo, and getMembers
        // returns them in that order.
        members = new TreeSet<>();

        this.activity = activity;
    }

    @Override
    public void clearSelection() {
        // Creates the handler and adapter that the NFC and card paths need; the reader-mode API
        // used here needs KitKat, so older devices get a null adapter and NFC stays off.
        handler = new Handler();
        nfcAdapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? NfcAdapter.getDefaultAdapter(activity) : null;
    }

    @Override
    public void refreshMembers() {
        // Reader mode is turned off before the adapter and activity are cleared, because
        // notifyChanged needs both of them to call disableReaderMode.
        notifyChanged();

        cancelPendingSearch();
        cancelCardLookup();

        nfcAdapter = null;
        activity = null;
        handler = null;
    }

    private void cancelPendingSearch() {
        if (searchTask != null) {
            searchTask.cancelSearch();
            searchTask = null;
        }

        // Cancels requests registered under GET_MEMBERS_METHOD and evicts the cached membersUrl
        // response, so a new search cannot be answered from an older one.
        ClassApplication.getInstance().cancelRequests(GET_MEMBERS_METHOD);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(membersUrl);
    }

    private void cancelCardLookup() {
        ClassApplication.getInstance().cancelRequests(GET_MEMBER_WITH_CARD_METHOD);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(cardUrl);
    }

    @Override
    public boolean isEmpty() {
        // True only when the identify preference allows the second or all modes and an adapter
        // exists, so it turns false after refreshMembers.
        return StaffMenuPreferences.isMemberIdentifySecondOrAll() && nfcAdapter != null;
    }

    @Override
    public boolean hasSelection() {
        return StaffMenuPreferences.isMemberIdentifyFirstOrAll();
    }

    @Override
    public boolean isLoading() {
        // A device whose NFC is switched off returns false here even though the adapter exists.
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @Override
    public void fetchMembers(String hint, MemberFetchCallback callback) {
        // Any earlier search is cancelled first, so only the newest hint can report back.
        cancelPendingSearch();

        String trimmedHint = hint != null ? hint.trim() : null;
        // A null hint stays null and is rejected like an empty one; for example "ab " trims to
        // "ab", whose length 2 is below 3, so the caller gets an empty list and no request is
        // sent.
        boolean acceptedQuery = !TextUtils.isEmpty(trimmedHint)
                && trimmedHint.length() >= MIN_QUERY_LENGTH;
        if (acceptedQuery) {
            try {
                JSONObject headersObj = buildAuthHeaders();
                JSONObject requestObj = buildSearchBody(trimmedHint);
                // MembersResponseListener receives the reply and passes the JSON to a
                // MembersSearchTask for parsing.
                ResponseCallback2 listener = new MembersResponseListener(callback);
                new VolleyApiClient(listener).requestJsonObjectFromHeaders(membersUrl, requestObj, GET_MEMBERS_METHOD, headersObj);
            } catch (JSONException exception) {
                Log.e("tg-android", "Generic exception", exception);
                callback.onFetchFailed();
            }
        } else {
            //Empty query hint
            callback.onMembersFetched(Collections.<Member>emptyList());
        }
    }

    @Override
    public void addMember(@NonNull Member newMember) {
        members.add(newMember);
    }

    @Override
    public void removeMember(@NonNull Member oldMember) {
        members.remove(oldMember);
    }

    @NonNull
    @Override
    public ArrayList<Member> getMembers() {
        // Returns a new list on each call, so callers can change it without touching the held set.
        return new ArrayList<>(members);
    }

    @Override
    public void setListener(MemberSelectorListener listener) {
        // Reader mode starts only when the adapter is enabled and the device runs KitKat or later;
        // otherwise the listener gets onLoadFinished at once, and it also gets it if
        // enableReaderMode throws.
        boolean enabled = nfcAdapter != null && nfcAdapter.isEnabled();
        boolean compatible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (enabled && compatible) {
            try {
                // Only NFC-A tags are polled, and the null extras leave the reader options at
                // their defaults.
                int flags = NfcAdapter.FLAG_READER_NFC_A;
                nfcAdapter.enableReaderMode(activity, new NfcReaderCallback(listener), flags, null);
            } catch (Exception exception) {
                Log.e("tg-android", "Generic exception", exception);
                listener.onLoadFinished();
            }
        } else {
            listener.onLoadFinished();
        }
    }

    @Override
    public void notifyChanged() {
        boolean enabled = nfcAdapter != null && nfcAdapter.isEnabled();
        boolean compatible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (enabled && compatible) {
            try {
                // Stopping reader mode also removes any pending card lookup, so a tap made just
                // before this call cannot send a request afterwards; nothing happens when NFC is
                // off or unsupported.
                nfcAdapter.disableReaderMode(activity);

                if(cardLookup !=null){
                    handler.removeCallbacks(cardLookup);
                }
                cardLookup = null;
            } catch (Exception exception) {
                Log.e("tg-android", "Generic exception", exception);
            }
        }
    }

    private JSONObject buildAuthHeaders() throws JSONException {
        JSONObject headersObj = new JSONObject();
        // Both the search request and the card request carry these two headers.
        headersObj.put("X-token", accessToken);
        headersObj.put("X-idcentro", centerId);

        return headersObj;
    }

    /**
     * Receives tags while reader mode is on and turns each tag ID into a card number for a delayed
     * lookup; any failure, such as a tag ID shorter than four bytes, is logged and that tap is
     * ignored.
     */
    @RequiresApi(19)
    class NfcReaderCallback implements NfcAdapter.ReaderCallback {

        private final MemberSelectorListener listener;

        public NfcReaderCallback(MemberSelectorListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTagDiscovered(Tag tag) {
            try {
                long cardId = readCardId(tag.getId());
                scheduleCardLookup(cardId);
            } catch (Exception exception) {
                Log.e("tg-android", "Generic exception", exception);
            }
        }

        /**
         * Reads the first four ID bytes as an unsigned little-endian number with byte 0 lowest,
         * and ignores any bytes past the fourth; for example bytes 01 02 03 04 give 0x04030201 =
         * 67305985.
         */
        private long readCardId(byte[] uuid) {
            long card = 0;
            // Masking with 0xff keeps bytes above 0x7F positive, and the long cast stops the top
            // byte from making the shifted value negative.
            card+=((long)(uuid[3]&0xff))<<24;
            card+=((long)(uuid[2]&0xff))<<16;
            card+=((long)(uuid[1]&0xff))<<8;
            card += (uuid[0]&0xff);
            return card;
        }

        private void scheduleCardLookup(final long cardId) {
            // Taps are ignored while handler is null, which is before clearSelection and after
            // refreshMembers.
            if(handler != null) {
                try {
                    // onSelectionCleared is posted so that the listener runs on the handler's
                    // thread, not on the thread that delivered the tag.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSelectionCleared();
                        }
                    });
                    // Replacing the pending lookup debounces taps: taps at 0 s and 1 s send a
                    // single request, for the second card, at 3.5 s.
                    if (cardLookup != null) {
                        handler.removeCallbacks(cardLookup);
                    }
                    cardLookup = new CardLookupRunnable(cardId, listener);
                    handler.postDelayed(cardLookup, CARD_LOOKUP_DELAY_MS);
                } catch (Exception exception) {
                    Log.e("tg-android", "Generic exception", exception);
                }
            }
        }

    }

    class CardLookupRunnable implements Runnable {

        private final long cardId;
        private final MemberSelectorListener listener;

        public CardLookupRunnable(long cardId, MemberSelectorListener listener) {
            this.listener = listener;
            this.cardId = cardId;
        }

        @Override
        public void run() {
            // Clears the field first so that notifyChanged and new taps no longer see this
            // finished runnable, then drops any earlier card request and its cached response.
            cardLookup = null;
            cancelCardLookup();
            try {
                JSONObject headersObj = buildAuthHeaders();
                JSONObject requestObj = buildCardBody(cardId);
                new VolleyApiClient(new CardResponseListener(listener)).requestJsonObjectFromHeaders(cardUrl, requestObj, GET_MEMBER_WITH_CARD_METHOD, headersObj);
            } catch (JSONException exception) {
                Log.e("tg-android", "Generic exception", exception);
                // A failure while building the JSON is reported through onLoadStarted, the same
                // call used for failed card responses.
                listener.onLoadStarted();
            }
        }

    }

    /**
     * Request tag, used both to cancel searches and to match responses in MembersResponseListener.
     */
    private static final String GET_MEMBERS_METHOD = "getMembers";
    /** The maximum amount of Members to fetch for each search. */
    private static final int PAGE_LENGTH = 200;
    /** A 500 milliseconds interval. */
    private static final long SEARCH_SLEEP_MS = 500;

    /**
     * Every value is sent as a string: the first page starting at row 0, up to PAGE_LENGTH rows,
     * sorted ascending on column 0, with the hint as sSearch and the numbered search fields left
     * empty.
     */
    private JSONObject buildSearchBody(@Size(min = 3) @NonNull String searchHint) throws JSONException {
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("TipoSocio", "0");
        bodyObj.put("iSortCol_0", "0");
        bodyObj.put("sSortDir_0", "asc");
        bodyObj.put("iDisplayStart", "0");
        bodyObj.put("iDisplayLength", Integer.toString(PAGE_LENGTH));
        bodyObj.put("sSearch", searchHint);
        bodyObj.put("sEcho", "");
        bodyObj.put("sSearch_1", "");
        bodyObj.put("sSearch_2", "");
        bodyObj.put("sSearch_3", "");
        bodyObj.put("sSearch_4", "");
        bodyObj.put("sSearch_5", "");
        bodyObj.put("sSearch_6", "");
        bodyObj.put("sSearch_7", "");

        return bodyObj;
    }

    class MembersResponseListener implements ResponseCallback2 {

        private final MemberFetchCallback callback;

        private MembersResponseListener(MemberFetchCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStringResult(String response, String method) {
            callback.onFetchFailed();
        }

        @Override
        public void onArrayResult(JSONArray response, String method) {
            //Not needed
        }

        @Override
        public void onObjectResult(JSONObject response, String method) {
            if (GET_MEMBERS_METHOD.equals(method)) {
                // The task is stored so that a newer fetchMembers or a refreshMembers can cancel
                // it; it is given the live members set, so members added before it parses are left
                // out.
                searchTask = new MembersSearchTask(response, callback, members);
                searchTask.execute();
            }
        }

    }

    private static final String GET_MEMBER_WITH_CARD_METHOD = "getMemberWithCard";
    /**
     * Wait of 2.5 seconds between the last tap and its lookup request.
     */
    private static final long CARD_LOOKUP_DELAY_MS = 2500;

    private JSONObject buildCardBody(long cardId) throws JSONException {
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("Tarjeta", Long.toString(cardId));

        return bodyObj;
    }

    class CardResponseListener implements ResponseCallback2 {

        private final MemberSelectorListener listener;

        public CardResponseListener(MemberSelectorListener listener) {
            this.listener = listener;
        }

        @Override
        public void onObjectResult(JSONObject result, String method) {
            if (GET_MEMBER_WITH_CARD_METHOD.equals(method)) {
                try {
                    parseCardResponse(result);
                } catch (Exception exception) {
                    Log.e("tg-android", "Generic exception", exception);
                    listener.onLoadStarted();
                }
            }
        }

        /**
         * The reply nests a JSON string inside object d, so it is parsed twice. Result 0 takes the
         * first Socio entry and calls onMemberAdded, Result 5 calls onMemberRemoved, and any other
         * value throws, which onObjectResult turns into onLoadStarted; an empty Socio array also
         * ends there.
         */
        private void parseCardResponse(JSONObject response) throws JSONException {
            JSONObject responseLvl1 = response.getJSONObject("d");
            int resultCode = responseLvl1.getInt("Result");
            if (resultCode == 0) {
                String responseLevel2Str = responseLvl1.getString("d");
                JSONObject responseLvl2 = new JSONObject(responseLevel2Str);
                JSONArray memberArr = responseLvl2.getJSONArray("Socio");
                JSONObject memberDetail = memberArr.getJSONObject(0);
                Member member = parseCardMember(memberDetail);
                listener.onMemberAdded(member);
            } else if (resultCode == 5) {
                listener.onMemberRemoved();
            } else {
                throw new JSONException("Unexpected Result value: " + resultCode);
            }
        }

        private Member parseCardMember(JSONObject memberDetail) throws JSONException {
            // Id arrives as a string; a value that is not numeric throws NumberFormatException,
            // which onObjectResult also catches.
            int id = Integer.parseInt(memberDetail.getString("Id"));
            String imageUrl = memberDetail.getString("Foto");
            String fullName = memberDetail.getString("Nombre")
                    + " " + memberDetail.getString("Apellidos");
            return new Member(id, imageUrl, fullName);
        }

        @Override
        public void onStringResult(String error, String method) {
            listener.onLoadStarted();
        }

        @Override
        public void onArrayResult(JSONArray result, String method) {
            //Not needed
        }
    }

    /**
     * Parses a search response on a background thread, waits SEARCH_SLEEP_MS, then reports on the
     * main thread; being static, it can reach only the callback and exclusion set handed to it.
     */
    static class MembersSearchTask extends AsyncTask<Void, Void, Void> {

        private final MemberFetchCallback callback;
        private final JSONObject requestBody;
        private final Set<Member> excluded;
        private List<Member> results;
        /**
         * Set by cancelSearch; deliverResult checks it so that a cancelled search never reports.
         */
        private boolean cancelled = false;

        MembersSearchTask(JSONObject requestBody,
                          MemberFetchCallback callback,
                          Set<Member> excluded) {
            this.requestBody = requestBody;
            this.callback = callback;
            this.excluded = excluded;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A parse error is only logged and leaves results null, which deliverResult
                // reports as onFetchFailed, so one bad row fails the whole page.
                parseResponse(requestBody);
            } catch (Exception exception) {
                Log.e("tg-android", "Generic exception", exception);
            }
            // The sleep runs even after a failed parse, so every outcome is reported at least half
            // a second after the response.
            SystemClock.sleep(SEARCH_SLEEP_MS);
            return null;
        }

        private void parseResponse(JSONObject response) throws
                Exception {
            List<Member> members = new ArrayList<>();

            // Field d holds the table as a JSON string, which is parsed again to reach the aaData
            // rows.
            String dataStr = response.getString("d");
            JSONObject dataObj = new JSONObject(dataStr);
            JSONArray dataArr = dataObj.getJSONArray("aaData");
            for (int i = 0; i < dataArr.length(); ++i) {
                JSONArray memberArray = dataArr.getJSONArray(i);
                Member member = parseMember(memberArray);
                members.add(member);
            }

            // The excluded set passed in is the TreeSet of added members, so TreeSet membership,
            // decided by compareTo, chooses which rows are dropped.
            members.removeAll(excluded);

            Collections.sort(members);

            results = members;
        }

        private Member parseMember(JSONArray member) throws
                Exception {
            // Column 13 holds the ID as a string, column 0 the image URL, and columns 2 and 3 the
            // two name parts, which are joined with a space.
            int id = Integer.parseInt(member.getString(13));
            String imageUrl = member.getString(0);
            String fullName = member.getString(2) + " " + member.getString(3);

            return new Member(id, imageUrl, fullName);
        }

        @Override
        protected void onPostExecute(Void v) {
            deliverResult(v);
        }

        protected void deliverResult(Void o) {
            // A cancelled search reports nothing, not even a failure.
            if(cancelled){
                return;
            }
            if (results != null) {
                callback.onMembersFetched(results);
            } else {
                callback.onFetchFailed();
            }
        }

        public void cancelSearch() {
            cancelled = true;
            super.cancel(true);
        }
    }
}
