/*
 * Drives the my-weighings tab. It reacts to item taps, tab buttons and activity results, keeps
 * three display flags and a title, and tells the view what to show. Work goes to a ScaleContract
 * presenter, and callbacks such as onData and onError redraw the view. Scale syncing runs through
 * ScaleSyncPresenterImpl, whose callbacks stop the sync and hide the scanning state. Before
 * syncing it checks Bluetooth, then location, then permission in that order, and asks the view for
 * the first one missing. release nulls the view and the presenter, after which most handlers do
 * nothing because they check for null.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.view.View;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class TabMyWeighingsPresenterImpl implements
        ScaleContract.ScaleListener, WeighingItemListener, ScaleSyncPresenter.ScaleSyncListener {

    private TabMyWeighingsView tabView;
    private ScaleContract weighingPresenter;
    private ScaleSyncPresenterImpl scaleSyncPresenter;

    /**
     * The three flags and the title are the display state passed to showWeighings. onItemClicked
     * sets them, and resetDisplay and onData reuse them.
     */
    private boolean bluetoothEnabled = false;
    private boolean showNewWeighings = false;
    private boolean showConfiguration = false;
    private String title = "";

    public TabMyWeighingsPresenterImpl (TabMyWeighingsView view, Activity activity) {
        this.tabView = view;
        weighingPresenter = new WeighingPresenter(this);
        scaleSyncPresenter = new ScaleSyncPresenterImpl(activity,this);
    }

    @Override
    public void onItemClicked(View view, Weighings weighings, String source) {
        // A non-null weighing is shown as a stored entry with all flags cleared and a last
        // argument of true. A null weighing recomputes the flags from Bluetooth and connection
        // state, then resets the display. Both paths then run the prerequisite checks.
        if (tabView != null && weighingPresenter != null) {
            tabView.markSelected(view);
            tabView.clearSelection();
            if (weighings != null) {
                // Only the "HISTORIAL_ACCESS" source hides the menu. A null source with a non-null
                // weighing throws here.
                if (source.equals("HISTORIAL_ACCESS")) {
                    tabView.hideMenu();
                }
                bluetoothEnabled = false;
                showNewWeighings = false;
                showConfiguration = false;
                // The presenter calls run in the same order as resetDisplay: startMeasure,
                // saveWeighing, showMessage, deleteWeighing, then getWeighings for the list.
                weighingPresenter.startMeasure();
                // Uses the device's unit here, as resetDisplay does with the weight unit setting, in the
                // same argument position.
                weighingPresenter.saveWeighing(0.0, weighingPresenter.getDevice().getWeightUnit(), weighings.getDateScale());
                weighingPresenter.showMessage(title, weighings.getDateScale());
                weighingPresenter.deleteWeighing(weighings);

                // This is the only call that passes true as the last argument; resetDisplay and
                // onData pass false.
                tabView.showWeighings(weighingPresenter.getWeighings(), bluetoothEnabled,
                        showNewWeighings, showConfiguration, true);
            } else {
                // Bluetooth on and connected sets bluetoothEnabled and showNewWeighings and the
                // new-weighings title. On but not connected sets showConfiguration and the
                // configuration title instead. Off clears all three flags and leaves the title as
                // it was.
                if (weighingPresenter.isBluetoothEnabled()) {
                    bluetoothEnabled = true;
                    if (weighingPresenter.isConnected()) {
                        showNewWeighings = true;
                        showConfiguration = false;
                        title = ClassApplication.getAppContext().getString(R.string.txt_new_weighings);
                    } else {
                        showConfiguration = true;
                        showNewWeighings = false;
                        title = ClassApplication.getAppContext().getString(R.string.txt_configuration);
                    }
                } else {
                    bluetoothEnabled = false;
                    showNewWeighings = false;
                    showConfiguration = false;
                }
                resetDisplay();
            }
            // This runs after either branch. Only when the presenter reports Bluetooth enabled
            // does it ask for the first missing prerequisite: Bluetooth, then location settings,
            // then permission with the primary code. Nothing is asked once all three are ready.
            if (weighingPresenter.isBluetoothEnabled()) {
                if (tabView.isBluetoothReady()) {
                    if (tabView.isLocationReady()) {
                        if (!tabView.isPermissionGranted()) {
                            tabView.requestPermission(ActivityResultCodes.REQUEST_PERMISSION_PRIMARY);
                        }
                    } else {
                        tabView.requestLocationSettings(ActivityResultCodes.REQUEST_LOCATION_SOURCE_SETTING);
                    }
                } else {
                    tabView.requestBluetoothEnable();
                }
            }
        }
    }

    /**
     * Gives the presenter a zero weight with its stored weight unit and an empty date, the current
     * title and a blank Weighings, then redraws with the current flags.
     */
    private void resetDisplay() {
        if (tabView != null && weighingPresenter != null) {
            weighingPresenter.startMeasure();
            weighingPresenter.saveWeighing(0.0, weighingPresenter.getWeightUnit(), "");
            weighingPresenter.showMessage(title, "");
            weighingPresenter.deleteWeighing(new Weighings());

            tabView.showWeighings(weighingPresenter.getWeighings(), bluetoothEnabled,
                    showNewWeighings, showConfiguration, false);
        }
    }

    @Override
    public void release() {
        if (tabView != null) {
            tabView = null;
        }
        // stopSync runs inside this check, so a second release skips both stopping and
        // disconnecting. scaleSyncPresenter itself is kept.
        if (weighingPresenter != null) {
            scaleSyncPresenter.stopSync();
            weighingPresenter.disconnect();
            weighingPresenter = null;
        }
    }

    @Override
    public void onTabSelected(int option) {
        if (tabView != null && weighingPresenter != null) {
            // The my-weighings button hides the menu and refreshes only once Bluetooth, location
            // and permission are all ready. A missing permission is requested with the secondary
            // code, which keeps it apart from the request made in onItemClicked.
            if (option==R.id.btn_my_weighings) {
                tabView.hideMenu();
                if (tabView.isBluetoothReady()) {
                    if (tabView.isLocationReady()) {
                        if (tabView.isPermissionGranted()) {
                            onRefresh();
                        } else {
                            tabView.requestPermission(ActivityResultCodes.REQUEST_PERMISSION_SECONDARY);
                        }
                    } else {
                        tabView.requestLocationSettings(ActivityResultCodes.REQUEST_LOCATION_SOURCE_SETTING);
                    }
                } else {
                    tabView.requestBluetoothEnable();
                }
            } else if (option==R.id.btn_configurations) {
                tabView.openConfiguration();
            } else if (option==R.id.btn_accept) {
                // Accept passes the current weighing and the last measure result to showResult;
                // cancel reconnects instead.
                weighingPresenter.showResult(weighingPresenter.getCurrentWeighing(), weighingPresenter.getMeasureResult());
                tabView.hideMenu();
            } else if (option==R.id.btn_cancel) {
                weighingPresenter.connect();
                tabView.hideMenu();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (tabView != null && weighingPresenter != null) {
            // Connects, shows the scanning state, then starts a sync for the presenter's scale
            // user. The sync callbacks hide scanning again when the sync stops, fails or yields a
            // measure.
            weighingPresenter.connect();
            tabView.showScanning();
            scaleSyncPresenter.startSync(weighingPresenter.getScaleUser());
        }
    }

    @Override
    public void onPermissionDenied() {
        if (tabView != null) {
            tabView.showMessage(ClassApplication.getAppContext().getString(R.string.msg_weighing_machine_permission));
        }
    }

    @Override
    public void onRequestResult(int option) {
        // A sync result starts scale sync only while connected. A location result asks for
        // permission if Bluetooth and location are now ready. A primary permission result does
        // nothing. A scale connect result refreshes, or asks for permission again.
        if (option==ActivityResultCodes.REQUEST_SYNC_WEIGHING_MACHINE) {
            // This branch dereferences weighingPresenter without a null check, so it must not run
            // after release.
            if (weighingPresenter.isConnected()) {
                if (tabView != null) {
                    tabView.startScaleSync();
                }
            }
        } else if (option==ActivityResultCodes.REQUEST_LOCATION_SOURCE_SETTING) {
            // If Bluetooth or location is still not ready, nothing further happens on this result.
            if (tabView != null && tabView.isBluetoothReady()) {
                if (tabView.isLocationReady() && !tabView.isPermissionGranted()) {
                    tabView.requestPermission(ActivityResultCodes.REQUEST_PERMISSION_PRIMARY);
                }
            }
        } else if (option==ActivityResultCodes.REQUEST_PERMISSION_PRIMARY) {
        } else if (option==ActivityResultCodes.REQUEST_SCALE_CONNECT && tabView != null) {
            // tabView is null-checked in the branch condition.
            if (tabView.isPermissionGranted()) {
                onRefresh();
            } else {
                tabView.requestPermission(ActivityResultCodes.REQUEST_PERMISSION_PRIMARY);
            }
        }
    }

    @Override
    public void onFinish() {
        if (tabView != null) {
            // Uses the location code, so its result goes to the location branch of
            // onRequestResult.
            tabView.requestLocationSettings(ActivityResultCodes.REQUEST_LOCATION_SOURCE_SETTING);
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onData(ArrayList<Object> listObjects) {

        if (tabView != null) {
            // While connected, the list is shown as new weighings with configuration hidden,
            // whatever the stored flags say; otherwise the stored flags apply. weighingPresenter
            // is not null-checked, and this relies on release clearing tabView as well.
            if (weighingPresenter.isConnected()) {
                tabView.showWeighings(listObjects, bluetoothEnabled, true, false, false);
            } else {
                tabView.showWeighings(listObjects, bluetoothEnabled, showNewWeighings, showConfiguration, false);
            }
        }
    }

    @Override
    public void onError(String message) {
        if (tabView != null) {
            // The display is reset before the menu is hidden and the message shown.
            resetDisplay();
            tabView.hideMenu();
            tabView.showMessage(message);
        }
    }

    @Override
    public void onDone() {
        if (tabView != null) {
            tabView.finishScreen();
        }
    }

    @Override
    public void onSyncError() {
        if (tabView != null) {
            tabView.hideScanning();
            tabView.showMessage(ClassApplication.getAppContext().getString(R.string.msg_weighing_machine_error));
        }
        // scaleSyncPresenter is set in the constructor and never nulled, so these checks pass on
        // every call after construction.
        if (scaleSyncPresenter != null) {
            scaleSyncPresenter.stopSync();
        }
    }

    @Override
    public void onSyncStopped() {
        if (scaleSyncPresenter != null) {
            scaleSyncPresenter.stopSync();
        }
        if (tabView != null) {
            tabView.hideScanning();
        }
    }

    @Override
    public void onMeasureResult(MeasureResult result) {
        if (scaleSyncPresenter != null) {
            // The sync is stopped first; then scanning is hidden, the menu shown and the result
            // passed to the presenter.
            scaleSyncPresenter.stopSync();
        }
        if (tabView != null && weighingPresenter != null) {
            tabView.hideScanning();
            tabView.showMenu();
            weighingPresenter.showMeasure(result);
        }
    }
}
