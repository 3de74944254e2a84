/*
 * Serves as the single app-facing entry point of a Bluetooth scale SDK. It checks an init file and
 * app id, builds user and device models, and turns connect, disconnect, scan and setting requests
 * into calls that start or stop the underlying scale, tape, kitchen and height services. Each
 * request gets an immediate QNResultCallback with a CheckStatus, while measurements and connection
 * events arrive later through receivers registered on LocalBroadcastManager or the system context.
 * Most public methods need initSdk to have set sdkInitialized first, and the matching listener
 * setter to have created its receiver. currentDevice and currentUser, set by the connect methods,
 * drive the later disconnect, delete, switch-user and settings calls.
 */
package com.qn.device.out;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qingniu.heightscale.ble.HeightScaleBleService;
import com.qingniu.qnble.scanner.BleScanService;
import com.qingniu.qnble.scanner.ScanConfig;
import com.qingniu.qnble.scanner.ScanConfigManager;
import com.qingniu.qnble.scanner.ScanRecord;
import com.qingniu.qnble.scanner.ScanResult;
import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.qnble.utils.QNExternalLogManager;
import com.qingniu.scale.config.ScaleConfigManager;
import com.qingniu.scale.config.WspUserDeleteConfig;
import com.qingniu.scale.decoder.AdvertiseStatusCallback;
import com.qingniu.scale.decoder.utils.UnitTransform;
import com.qingniu.scale.measure.ble.ScaleBleService;
import com.qingniu.scale.measure.ble.ScaleFoodietManager;
import com.qingniu.scale.measure.ble.va.ScaleVAManagerService;
import com.qingniu.scale.measure.broadcast.QNAdvertiseManager;
import com.qingniu.scale.measure.broadcast.ScaleBroadcastService;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleScaleConfig;
import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.VaCustomConfig;
import com.qingniu.scale.model.WSPWiFIInfo;
import com.qingniu.scale.model.WspCustomConfig;
import com.qingniu.scale.model.WspOTAInfo;
import com.qingniu.scale.model.vaconfig.Buzzer;
import com.qingniu.scale.utils.ScaleBleUtils;
import com.qingniu.scale.wsp.ble.ScaleNewWspService;
import com.qingniu.scale.wsp.ble.ScaleWspBleService;
import com.qingniu.scale.wsp.model.send.VisitUser;
import com.qingniu.tape.ble.TapeBleService;
import com.qingniu.tape.model.TapeUser;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNAreaType;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleOTAListener;
import com.qn.device.listener.QNBleProtocolDelegate;
import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNLogListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.yl.pack.YLPacker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.core.internal.config.ConfigManager;
import sdk.core.internal.config.UnitUtils;
import sdk.core.internal.receiver.BleStateReceiver;
import sdk.core.internal.receiver.ConnectionReceiver;
import sdk.core.internal.receiver.DiscoveryReceiver;
import sdk.core.internal.receiver.RulerReceiver;
import sdk.core.internal.util.AlgorithmUtils;
import sdk.core.internal.util.ConfigRequest;
import sdk.core.internal.util.CoordinateUtils;
import sdk.core.internal.util.DateUtils;
import sdk.core.internal.util.FileDataParser;
import sdk.core.internal.util.FileUtils;
import sdk.core.internal.util.ScanResultCheck;
import sdk.core.internal.util.SdkConfig;
import sdk.core.internal.util.SdkLog;
import sdk.core.internal.util.SharedPrefsStore;
import sdk.core.internal.util.WeakTargetAsyncTask;
import sdk.core.internal.util.WeightUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙设备的API入口
 */
public class QNBleApi implements QNUnit {

    /**
     * Scan identifier that startBleDeviceDiscovery passes to BleScanService.startScan, so the scan
     * this class starts always uses the same id.
     */
    public static final String SCAN_ID = "qn-sdk-scan";

    private static final String TAG = "QNBleApi-qnsdkX-2.13.0";

    /**
     * Static, so every holder of the class sees one value. Only checkPackageName sets it true,
     * after checkAppId accepts both app id and package. checkAppId clears it at the start of each
     * check, so a failed re-init leaves the SDK unusable even if an earlier init succeeded. Nearly
     * every public method tests it before doing work.
     */
    static boolean sdkInitialized;
    /**
     * Outcome of the latest check or operation. Many methods assign it inside the onResult
     * argument while reporting. setNotificationInfo and stopBleDeviceDiscovery report whatever
     * value it holds at that moment, so it is shared state and not just a return value. It starts
     * as ERROR_NOT_INIT_SDK, so a call made before initSdk reports that status.
     */
    static CheckStatus checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    /**
     * Kitchen scale from the latest connectBleKitchenDevice call. disconnectByMac compares against
     * its MAC before any other device, so a kitchen MAC is always stopped through
     * ScaleFoodietManager.
     */
    private QNBleKitchenDevice kitchenDevice;

    /**
     * Device and user from the latest successful setup in buildProtocolHandler or one of the
     * connect methods. deleteScaleUsers, switchUserScaleUser and the switch and weight setters
     * read them. disconnectByMac clears currentDevice 200 ms after it stops a service.
     */
    private QNBleDevice currentDevice;
    private QNUser currentUser;

    /**
     * Kept next to discoveryReceiver. startBleDeviceDiscovery needs both to be non-null.
     * stopBleDeviceDiscovery calls its onStopScan directly when the current device has one of the
     * broadcast-type codes.
     */
    private QNBleDeviceDiscoveryListener discoveryListener;
    /**
     * setDataListener creates this receiver and scaleReceiver as a pair. buildProtocolHandler and
     * all connect methods except the ruler and kitchen ones refuse with ERROR_MISS_DATA_LISTENER
     * when either is null.
     */
    private DataEventReceiver dataReceiver;
    private ScaleEventReceiver scaleReceiver;
    /**
     * Created by setQNBleOTAListener. connectWspDevice and connectUserScaleDevice require it only
     * when their config carries OTA data.
     */
    private OTAEventReceiver otaReceiver;
    /**
     * Replaced on every setBleRulerListener call. disconnectByMac reads its device to recognise a
     * ruler MAC.
     */
    private RulerReceiver rulerReceiver;
    private DiscoveryReceiver discoveryReceiver;
    /**
     * Created by registerConnectionReceivers during initSdk. Besides forwarding connection events,
     * it holds the Wi-Fi config that connectDeviceSetWiFi stores and that connectDevice reads back
     * on its type-140 path.
     */
    private ConnectionReceiver connectionReceiver;
    /**
     * Registered on the system context instead of LocalBroadcastManager, because Bluetooth adapter
     * state changes are system broadcasts. initSdk creates it if it is absent, and
     * setBleStateListener attaches the listener or unregisters it.
     */
    private BleStateReceiver stateReceiver;
    private KitchenEventReceiver kitchenReceiver;
    /**
     * Init callback handed to LoadFileTask. The task reads it on its background thread and sets it
     * back to null in onPostExecute.
     */
    private QNResultCallback resultCallback;
    /**
     * Runs the delayed disconnect result and is also handed to each DiscoveryReceiver.
     */
    private ContextHandler handler;

    private Context context;
    private String appId;

    /**
     * WSP Wi-Fi settings built by connectUserScaleDevice or connectWspDevice after all Wi-Fi
     * fields pass their checks.
     */
    private WSPWiFIInfo wifiInfo;
    /**
     * Allowed package names split from the accepted init file by loadFileData. checkAppId accepts
     * any package while this list is empty.
     */
    private List<String> packageNames = new ArrayList<>();
    /**
     * Stores, keyed by app id, the time of the last successful remote config fetch.
     * requestRemoteData uses it for its 30-minute window.
     */
    private SharedPrefsStore cacheStore;
    private String notificationTitle = "";
    private String notificationContent = "";

    /**
     * List of MACs handed to RegisterDeviceTask. registerWiFiBleDevice treats a MAC found here as
     * already registered and reports OK without a new request.
     */
    private List<String> registeredMacs = new ArrayList<>();

    /**
     * Keeps only the application context, so the long-lived singleton holds no Activity. The
     * constructor also installs a fresh default QNConfig into ConfigManager, so a config set there
     * before the first getInstance call is replaced.
     */
    private QNBleApi(Context context) {
        this.context = context.getApplicationContext();
        // ContextHandler calls the no-argument Handler constructor, so it posts to the looper of
        // the thread running this constructor, which is the thread of the first getInstance call.
        handler = new ContextHandler(context.getApplicationContext());
        cacheStore = SharedPrefsStore.getInstance(context.getApplicationContext());
        ConfigManager.getInstance().setConfig(new QNConfig());
    }

    /**
     * Holds the one QNBleApi. init creates it only when absent, so a later call with another
     * context keeps the first instance. The holder's getInstance returns null until initialize has
     * run once.
     */
    @SuppressLint("StaticFieldLeak")
    public static class SingletonHolder {
        private static QNBleApi instance;

        private static void init(Context context) {
            if (instance == null) {
                instance = new QNBleApi(context);
            }
        }

        public static QNBleApi getInstance() {
            return instance;
        }

        public static void initialize(Context context) {
            init(context);
        }

    }

    /**
     * 获取{@link QNBleApi}对象
     *
     * @param ctx 上下文
     * @return {@link QNBleApi}对象
     */
    public static QNBleApi getInstance(Context ctx) {
        // This overload initializes on first use, so it never returns null, unlike
        // SingletonHolder.getInstance.
        SingletonHolder.initialize(ctx.getApplicationContext());
        return SingletonHolder.getInstance();
    }


    /**
     * Forwards SDK log lines to the app's listener. A null listener silently drops the line, which
     * is what setLogListener(null) ends up installing.
     */
    private static void dispatchLog(QNLogListener qnExternalLogListener, String msg) {
        if (qnExternalLogListener != null) {
            qnExternalLogListener.onLog(msg);
        }
    }

    @SuppressLint("MissingPermission")
    public int getCurSystemBleState() {
        // Returns the ordinal of a QNBLEState, tested in order: no BLE hardware, missing Bluetooth
        // permission, then adapter on or off. Callers compare the int with QNBLEState ordinals, so
        // the enum order must stay as it is.
        if (!BleUtils.isSupportBLE(context)) {
            return QNBLEState.Unsupported.ordinal();
        }

        if (!BleUtils.hasBlePermission(context)) {
            return QNBLEState.Unauthiorized.ordinal();
        }

        try {
            if (BleUtils.getBluetoothAdapter(context).isEnabled()) {
                return QNBLEState.PoweredOn.ordinal();
            }

            return QNBLEState.PoweredOff.ordinal();
        } catch (Exception e) {
        }

        return QNBLEState.Unknown.ordinal();
    }


    /**
     * 初始化，APP接入者调用
     *
     * @param appid             appid
     * @param firstDataFileName 初始化文件的地址
     * @param callback          回调
     */
    public void initSdk(@NonNull final String appid, @NonNull final String firstDataFileName, @NonNull QNResultCallback callback) {
        // Checks run in order and the first failure reports its own CheckStatus and stops:
        // callback, app id, file path, then BLE support. A null callback can only be logged, since
        // there is nowhere to report it.
        if (callback == null) {
            SdkLog.error(TAG, "initSdk--callback为null");
            return;
        }
        if (appid == null) {
            SdkLog.error(TAG, "initSdk--appId为null");
            callback.onResult((checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID).getCode(),
                    checkStatus.getMsg());
            return;
        }
        if (firstDataFileName == null) {
            SdkLog.error(TAG, "initSdk--firstDataFile为null");
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }

        // 判断手机是否支持BLE
        if (!BleUtils.isSupportBLE(context)) {
            callback.onResult((checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        // Stored before the file loads, because loadFileData later compares the app id inside the
        // file with this value, ignoring case.
        appId = appid;
        // Only this overload copies the app id into BleScaleData.NOW_APP_ID.
        BleScaleData.NOW_APP_ID = appId;
        try {
            resultCallback = callback;
            // The file is read and checked on LoadFileTask's background thread. The init result,
            // including any remote refresh, reaches the callback later through loadFirstDataFile,
            // not from this method.
            new LoadFileTask(this).execute(firstDataFileName);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, "读取文件数据异常：" + e);
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
        }
        // Runs even after the catch above, but not after the early argument returns. Methods that
        // use connectionReceiver need an initSdk call that got this far.
        registerConnectionReceivers();
    }

    /**
     * 初始化，APP接入者调用
     *
     * @param appid       appid
     * @param fileContent 文件内容（String)
     * @param callback    回调
     */
    public void initSdk(String appid, String fileContent, final boolean isLocal, QNResultCallback callback) {
        // Takes the packed file content itself. Unlike the path and URI overloads, it unpacks,
        // parses and checks on the calling thread and never starts a remote refresh. The order of
        // failures is: callback, app id, empty content, BLE support, unparseable data, app id
        // mismatch, package mismatch.
        if (callback == null) {
            SdkLog.error(TAG, "initSdk--callback为null");
            return;
        }
        if (appid == null) {
            SdkLog.error(TAG, "initSdk--appId为null");
            callback.onResult((checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID).getCode(),
                    checkStatus.getMsg());
            return;
        }
        if (TextUtils.isEmpty(fileContent)) {
            SdkLog.error(TAG, "initSdk--fileContent为null");
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }
        // 判断手机是否支持BLE
        if (!BleUtils.isSupportBLE(context)) {
            callback.onResult((checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        this.appId = appid;
        this.resultCallback = callback;
        // Newlines are stripped before unpacking, the same cleanup loadFirstDataFile applies to
        // file text, so content pasted with line breaks unpacks the same way.
        fileContent = fileContent.replaceAll("\\n", "").trim();
        String yrtStr = YLPacker.unpack(fileContent);
        SdkLog.error(TAG, "decodeFileData：" + yrtStr);
        FileData fileData = FileDataParser.parse(yrtStr);
        if (fileData == null) {
            SdkLog.error(TAG, "decodeFileData--解析出来的数据异常：" + yrtStr);
            callback.onResult((checkStatus = CheckStatus.ERROR_INIT_FILE).getCode(),
                    checkStatus.getMsg());
            return;
        }
        //对比传入的appId是否一致
        if (!this.appId.equalsIgnoreCase(fileData.getAppId())) {
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            SdkLog.error(TAG, "decodeFileData--APPID异常：" + fileData.getAppId());
            callback.onResult(checkStatus.getCode(),
                    checkStatus.getMsg());
            return;
        }
        String packageNameArray = fileData.getPackageNameArray();
        //判断包名是否正确
        if (TextUtils.isEmpty(packageNameArray) || packageNameArray.contains(context.getPackageName())) {
            SdkConfig.setFileData(fileData);
        } else {
            checkStatus = CheckStatus.ERROR_PACKAGE_NAME;
            SdkLog.error(TAG, "decodeFileData--包名异常：");
            callback.onResult(checkStatus.getCode(),
                    checkStatus.getMsg());
            return;
        }
        // packageNames is not refilled on this path. checkAppId therefore sees whatever list an
        // earlier loadFileData left, and accepts any package when that list is empty.
        checkPackageName(callback);
        registerConnectionReceivers();
    }

    /**
     * 初始化，APP接入者调用
     *
     * @param appid    appid
     * @param uri      初始化文件的uri
     * @param callback 回调
     */
    public void initSdk(@NonNull final String appid, @NonNull URI uri, @NonNull QNResultCallback callback) {
        // Same checks as the path overload. The URI is then turned into a file path: new File(uri)
        // throws for a URI that is not an absolute file URI, which lands in the catch and reports
        // ERROR_ILLEGAL_ARGUMENT.
        if (callback == null) {
            SdkLog.error(TAG, "initSdk--callback为null");
            return;
        }
        if (appid == null) {
            SdkLog.error(TAG, "initSdk--appId为null");
            callback.onResult((checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID).getCode(),
                    checkStatus.getMsg());
            return;
        }
        if (uri == null) {
            SdkLog.error(TAG, "initSdk--uri为null");
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }
        // 判断手机是否支持BLE
        if (!BleUtils.isSupportBLE(context)) {
            callback.onResult((checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        appId = appid;
        try {
            String absolutePath = new File(uri).getAbsolutePath();
            resultCallback = callback;
            new LoadFileTask(this).execute(absolutePath);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, "uri异常：" + e.toString());
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
        }
        registerConnectionReceivers();
    }

    /**
     * Turns checkAppId's verdict into the sdkInitialized flag and one callback report. On success
     * it also installs a default ScanConfig before declaring the SDK ready, so discovery started
     * afterwards has a scan config. The callback may be null here.
     */
    private void checkPackageName(QNResultCallback callback) {
        checkAppId(appId);
        if (checkStatus.equals(CheckStatus.OK)) {
            ScanConfigManager.getInstance().setConfig(ScanConfig.builder().build());
            sdkInitialized = true;
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            SdkLog.info(TAG, "包名校验成功");
        } else {
            sdkInitialized = false;
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            SdkLog.error(TAG, "包名校验失败：" + checkStatus.getMsg());
        }
    }


    /**
     * 校验appId与包名
     *
     * @param appId 传入appId
     */
    private void checkAppId(String appId) {
        // Cleared first, so any failure below leaves the SDK unusable even if an earlier init had
        // succeeded.
        sdkInitialized = false;
        String data = SdkConfig.appId;
        // Exact, case-sensitive match against SdkConfig.appId, unlike the case-insensitive compare
        // in loadFileData. A null appId fails with ERROR_INVALIDATE_APP_ID.
        if (appId != null && appId.equals(data)) {
            // With a package list, the app's package must equal one entry exactly. Example:
            // entries a.b and c.d accept a.b but not a.b.debug. With no list, a matching app id
            // alone gives OK.
            if (!packageNames.isEmpty()) {
                String packageName = context.getPackageName();
                boolean isExists = false;
                for (String name : packageNames) {
                    if (name.equals(packageName)) {
                        isExists = true;
                        break;
                    }
                }
                checkStatus = isExists ? CheckStatus.OK : CheckStatus.ERROR_PACKAGE_NAME;
            } else {
                checkStatus = CheckStatus.OK;
            }
        } else {
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
        }
    }

    /**
     * 获取当前使用到的配置
     *
     * @return 返回当前配置的 {@link QNConfig}对象
     */
    public QNConfig getConfig() {
        // Falls back to a new default QNConfig without storing it, so changes made to that
        // fallback object do not reach ConfigManager.
        QNConfig qnConfig = ConfigManager.getInstance().getConfig();
        if (qnConfig == null) {
            return new QNConfig();
        }
        return qnConfig;
    }

    /**
     * 获取称可用鉴权秤型号列表
     *
     * @param callback 获取列表回调
     */
    public Map<String, String> readAuthDeviceInfoList(@NonNull QNResultCallback callback) {
        // Before init, the method reports ERROR_NOT_INIT_SDK and returns null instead of a map.
        if (!sdkInitialized) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            SdkLog.error(TAG, "readAuthDeviceInfoList 还未初始化就调用了此方法");
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // One map mixes a metadata entry with the model table. Key update_time_stamp holds
        // SdkConfig.updateTimeStamp as a string, and every other key is an internal model mapped
        // to its public model name. A later entry with the same internal model overwrites an
        // earlier one.
        Map<String, String> models = new HashMap<>();
        models.put("update_time_stamp", String.valueOf(SdkConfig.updateTimeStamp));
        for (int i = 0; i < SdkConfig.models.size(); i++) {
            FileData.ModelsBean modelsBean = SdkConfig.models.get(i);
            models.put(modelsBean.getInternalModel(), modelsBean.getModel());
        }
        CheckStatus status = CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        return models;
    }

    /**
     * Refreshes the init file from the server at most once per 30 minutes per app id. It then
     * re-enters loadFirstDataFile with isLocal true, so the stored copy goes through the same
     * parse and check path as a local file. It runs on the calling thread; when reached from
     * LoadFileTask that is the background thread, so the request stays off the main thread.
     */
    private void requestRemoteData(final String appid, final QNResultCallback callback) {
        long lastUpdateTime = cacheStore.getLong(appid, 0L);
        // 30分钟内已请求过，直接使用本地文件
        boolean isOverUpdateTime = System.currentTimeMillis() - lastUpdateTime < 1800000L;
        if (isOverUpdateTime) {
            loadFirstDataFile(FileUtils.getLocalFilePath(context), true, callback);
            return;
        }
        try {
            String yrtStr = ConfigRequest.request(appid);
            String s = YLPacker.unpack(yrtStr);
            SdkLog.debug(TAG, "请求结果:", s);
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("code");
            // Server code 50000 ends init as an invalid app id. Code 20001 (requests too frequent)
            // is turned into an exception, so the catch below falls back to the local file.
            if (code.equalsIgnoreCase("50000")) {
                checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            } else if (code.equalsIgnoreCase("20001")) {
                SdkLog.error(TAG, "请求服务器数据时，服务器提示频繁");
                throw new Exception("请求服务器数据时，服务器提示频繁");
            }
            // The fetch time is stored before the file write. A failed write therefore still
            // blocks new requests for 30 minutes, while the catch falls back to any older local
            // file.
            cacheStore.putLong(appid, System.currentTimeMillis());
            boolean isOk = FileUtils.writeLocalFile(context, yrtStr);
            if (!isOk) {
                SdkLog.error(TAG, "写文件到本地时出错");
                throw new Exception("写文件到本地时出错");
            }
            String firstDataFilePath = FileUtils.getLocalFilePath(context);
            loadFirstDataFile(firstDataFilePath, true, callback);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, "请求异常" + e.getLocalizedMessage());
            // With no local copy ever written, init is decided by the file data already loaded,
            // through checkPackageName.
            if (!FileUtils.hasLocalFile(context)) {
                SdkLog.error(TAG, "在线模式，请求设备信息没有成功过；" + "initSdk--" + e.toString());
                checkPackageName(callback);
                return;
            }
            String firstDataFilePath = FileUtils.getLocalFilePath(context);
            loadFirstDataFile(firstDataFilePath, true, callback);
        }
    }

    /**
     * Reads the file, strips newlines and hands non-empty text to loadFileData. A missing file, an
     * unreadable file and empty content all fall through to one ERROR_FIRST_DATA_FILE_URI report
     * at the end.
     */
    private void loadFirstDataFile(@NonNull String firstDataFilePath, final boolean isLocal, QNResultCallback callback) {
        //判断地址的正确性
        boolean isPathExists = FileUtils.isFileExists(context, firstDataFilePath);
        if (!isPathExists) {
            SdkLog.error(TAG, "initSdk--初始化文件地址错误,firstDataFilePath:" + firstDataFilePath);
        } else {
            String fileDataStr = FileUtils.readFile(context, firstDataFilePath);
            SdkLog.error(TAG, "initSdk--初始化文件读取数据:" + fileDataStr + "；isLocal：" + isLocal);
            if (fileDataStr == null) {
                SdkLog.error(TAG, "initSdk--初始化文件地址错误");
            } else {
                fileDataStr = fileDataStr.replaceAll("\\n", "").trim();
                if (!fileDataStr.isEmpty()) {
                    //不为空解析文件数据
                    loadFileData(fileDataStr, isLocal, callback);
                    return;
                }
                SdkLog.error(TAG, "initSdk--初始化文件读取数据异常,数据为空");
            }
        }
        callback.onResult((checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI).getCode(),
                checkStatus.getMsg());
    }

    /**
     * Unpacks and parses the file text, then picks one of four outcomes: parse failure, stale
     * refreshed copy, app id or package mismatch, or acceptance. Only acceptance stores the data
     * in SdkConfig and refills packageNames. Acceptance of a non-local file with serverType 0 also
     * starts requestRemoteData.
     */
    private void loadFileData(String fileDataStr, boolean isLocal, QNResultCallback callback) {
        String unpacked = YLPacker.unpack(fileDataStr);
        FileData fileData = FileDataParser.parse(unpacked);
        CheckStatus status;
        if (fileData == null) {
            SdkLog.error(TAG, "decodeFileData--解析出来的数据异常：" + unpacked);
            status = CheckStatus.ERROR_INIT_FILE;
        } else {
            SdkLog.debug(TAG, "decodeFileData--fileData：" + fileData);
            // 本地文件比已加载的配置旧或appId不同，只做校验
            if (isLocal && (SdkConfig.updateTimeStamp > fileData.getUpdateTimeStamp()
                    || !SdkConfig.appId.equals(fileData.getAppId()))) {
                checkPackageName(callback);
                return;
            }
            if (!appId.equalsIgnoreCase(fileData.getAppId())) {
                status = CheckStatus.ERROR_INVALIDATE_APP_ID;
            } else if (TextUtils.isEmpty(fileData.getPackageNameArray())
                    || fileData.getPackageNameArray().contains(context.getPackageName())) {
                SdkConfig.setFileData(fileData);
                // Only the first load of a caller-supplied file with serverType 0 goes online. The
                // refreshed copy arrives with isLocal true, so it cannot start another request.
                boolean needOnlineCheck = fileData.getServerType() == 0 && !isLocal;
                // The list is cleared before the refill so entries from an earlier file do not
                // linger. split(",") keeps any spaces around the names, and checkAppId compares
                // entries exactly.
                packageNames.clear();
                if (!TextUtils.isEmpty(fileData.getPackageNameArray())) {
                    packageNames.addAll(Arrays.asList(fileData.getPackageNameArray().split(",")));
                }
                if (needOnlineCheck) {
                    SdkLog.info("decodeFileData--联网检查配置文件合法性");
                    // checkPackageName reports right away, and requestRemoteData can report again
                    // after the refresh. The callback can therefore fire twice in the online case.
                    checkPackageName(callback);
                    requestRemoteData(appId, callback);
                } else {
                    checkPackageName(callback);
                    SdkLog.info("decodeFileData--离线检查配置文件合法性");
                }
                return;
            } else {
                status = CheckStatus.ERROR_PACKAGE_NAME;
            }
        }
        checkStatus = status;
        callback.onResult(status.getCode(), checkStatus.getMsg());
    }

    /**
     * Shared gate for the connect and discovery methods: BLE support, adapter enabled, then
     * location permission. Each failure reports its own status and returns false, so callers just
     * return.
     */
    private boolean checkBluetooth(@NonNull QNResultCallback callback) {
        if (!BleUtils.isSupportBLE(context)) {
            callback.onResult((checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "checkBle--不支持蓝牙BLE");
            return false;
        }
        if (!BleUtils.isEnable(context)) {
            callback.onResult((checkStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "checkBle--没有开启蓝牙");
            return false;
        }
        QNConfig bleConfig = ConfigManager.getInstance().getConfig();
        boolean isNotCheckGPS = bleConfig != null ? bleConfig.isNotCheckGPS() : false;
        //Android 12开启了新权限模式，不用检测定位
        if (BleUtils.isRunOnAndroid12Mode(context) ? false : !isNotCheckGPS) {
            if (!BleUtils.hasLocationPermission(context)) {
                callback.onResult((checkStatus = CheckStatus.ERROR_LOCATION_PERMISSION).getCode(),
                        checkStatus.getMsg());
                SdkLog.error(TAG, "checkBle--没有定位权限");
                return false;
            }
            if (!BleUtils.isLocationOpen(context)) {
                SdkLog.info(TAG, "checkBle--没有开启定位功能，可能导致扫描不到设备");
            }
        }
        return true;
    }

    /**
     * 获取转换后的体重值
     *
     * @param weightKg 体重值（单位KG）
     * @param unit     目标单位
     * @return 目标单位体重值
     */
    public double convertWeight(double weightKg, int unit) {
        // The int unit is first mapped by UnitUtils.dealUnit, the same mapping the connect methods
        // use for the scale unit, so conversions match what the scale is told.
        return WeightUtils.convertWeight(weightKg, UnitUtils.dealUnit(unit));
    }

    /**
     * 获取转换后的体重值
     *
     * @param weightKg    体重值（单位KG）
     * @param targetUnint 目标单位
     * @return 目标单位体重值
     */
    @Deprecated
    public String convertWeightWithTargetUnit(double weightKg, int targetUnint) {
        // Same mapping as convertWeight, but the result is the formatted string from
        // WeightUtils.convertWeightString.
        return WeightUtils.convertWeightString(weightKg, UnitUtils.dealUnit(targetUnint));
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal,
                            double clothesWeight, int index, int secret,
                            @NonNull QNResultCallback userNullableQNCallback) {
        // Passes a null indicator config to the full overload.
        return buildUser(userId, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight,
                index, secret, null, userNullableQNCallback);
    }

    /**
     * 检验传入的用户信息并生成{@link QNUser}
     *
     * @param userId                 用户唯一标识
     * @param height                 用户身高，单位cm
     * @param gender                 性别 "male","female"
     * @param birthDay               生日
     * @param athleteType            0:普通模式；1：运动员模式
     * @param userShape              体型
     * @param userGoal               目标
     * @param clothesWeight          服装重量
     * @param index                  用户序号
     * @param secret                 用户secret
     * @param indicateConfig         指标配置对象
     * @param userNullableQNCallback 回调
     * @return 返回的 {@link QNUser}对象
     */
    public QNUser buildUser(@NonNull final String userId, final int height,
                            @NonNull final String gender, @NonNull Date birthDay,
                            final int athleteType, @NonNull final UserShape userShape,
                            @NonNull final UserGoal userGoal, double clothesWeight, final int index,
                            final int secret, QNIndicateConfig indicateConfig, @NonNull QNResultCallback userNullableQNCallback) {
        // Checks run in a fixed order and the first failure wins, each with its own CheckStatus.
        // userId is checked after gender, so a null id together with a bad gender reports the
        // gender error. On success the callback gets OK before the user is returned.
        if (userNullableQNCallback == null) {
            SdkLog.error(TAG, "buildUser--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            SdkLog.error(TAG, "buildUser--还未初始化SDK就调用了此方法");

            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (userShape == null) {
            SdkLog.error(TAG, "buildUser--userShape==null");
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (userGoal == null) {
            SdkLog.error(TAG, "buildUser--userGoal==null");
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        // Gender must be exactly the lowercase string male or female; "Male" is rejected.
        if (gender == null || !(gender.equals("male") || gender.equals("female"))) {
            SdkLog.error(TAG, "buildUser--设置gender异常;gender:" + gender);
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_USER_GENDER).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (userId == null) {
            SdkLog.error(TAG, "buildUser--userId==null");
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_USER_ID_EMPTY).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (birthDay == null) {
            SdkLog.error(TAG, "buildUser--birthDay==null");
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_USER_BIRTHDAY).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (DateUtils.getDiffDays(birthDay) < 0) {
            SdkLog.error(TAG, "buildUser--设置birthDay异常;birthDay:"
                    + DateUtils.format(birthDay));
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_USER_BIRTHDAY).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        // Only 0 and 1 are accepted as athlete type.
        if (athleteType != 0 && athleteType != 1) {
            SdkLog.error(TAG, "buildUser--模式设置参数异常");
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        // The shape and goal pair must map to an algorithm; -1 means no match. The same lookup is
        // repeated at connect time, and its result there picks the measurement algorithm.
        int oProType = AlgorithmUtils.matchAlgorithm(userShape, userGoal);
        if (oProType == -1) {
            SdkLog.error(TAG, "buildUser--算法匹配失败"
                    + ":userShape:" + userShape.getCode()
                    + ";userGoal:" + userGoal.getCode());
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE)
                            .getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (clothesWeight < 0) {
            SdkLog.error(TAG, "buildUser--clothesWeight小于0:" + clothesWeight);
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        // Index and secret only have to be non-negative here. The narrower ranges, index 1 to 8
        // and secret 1 to 9999, are enforced later in the user-scale connect paths.
        if (index < 0) {
            SdkLog.error(TAG, "buildUser--index:" + index);
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (secret < 0) {
            SdkLog.error(TAG, "buildUser--secret:" + secret);
            userNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }


        // Built with the caller's indicator config, which is null when reached through the shorter
        // overloads.
        QNUser user = new QNUser().build(userId, height, gender, birthDay, athleteType,
                userShape, userGoal, clothesWeight, index, secret, indicateConfig);
        CheckStatus status = CheckStatus.OK;
        userNullableQNCallback.onResult(status.getCode(), status.getMsg());
        return user;
    }

    /**
     * These convenience overloads fill index and secret with 0. Where the caller omits them, they
     * also use athlete type 0, SHAPE_NONE, GOAL_NONE and clothes weight 0.0 before delegating.
     */
    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal,
                            double clothesWeight, @NonNull QNResultCallback userNullableQNCallback) {
        return buildUser(userId, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight,
                0, 0, userNullableQNCallback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal,
                            @NonNull QNResultCallback userNullableQNCallback) {
        return buildUser(userId, height, gender, birthDay, athleteType, userShape, userGoal, 0.0,
                0, 0, userNullableQNCallback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull QNResultCallback userNullableQNCallback) {
        return buildUser(userId, height, gender, birthDay, athleteType, UserShape.SHAPE_NONE,
                UserGoal.GOAL_NONE, 0.0, 0, 0, userNullableQNCallback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            @NonNull UserShape userShape, @NonNull UserGoal userGoal,
                            @NonNull QNResultCallback userNullableQNCallback) {
        return buildUser(userId, height, gender, birthDay, 0, userShape, userGoal, 0.0,
                0, 0, userNullableQNCallback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            @NonNull QNResultCallback userNullableQNCallback) {
        return buildUser(userId, height, gender, birthDay, 0, UserShape.SHAPE_NONE,
                UserGoal.GOAL_NONE, 0.0, 0, 0, userNullableQNCallback);
    }

    /**
     * 生成设备信息，用于{@link QNBleApi#connectDevice(QNBleDevice, QNUser, QNResultCallback)}使用
     * 通常用于开发者自己处理过蓝牙扫描配对时候使用
     *
     * @param bluetoothDevice          蓝牙扫描出来的{@link BluetoothDevice}对象
     * @param rssi                     蓝牙扫描出来的信号值
     * @param data                     蓝牙扫描出来的广播包数据
     * @param deviceNullableQNCallback 回调
     * @return 返回的 {@link QNBleDevice}对象
     */
    public QNBleDevice buildDevice(@NonNull BluetoothDevice bluetoothDevice, int rssi,
                                   @NonNull byte[] data, @NonNull QNResultCallback deviceNullableQNCallback) {
        // A null callback is only logged, since nothing else can report the failure.
        if (deviceNullableQNCallback == null) {
            SdkLog.error(TAG, "buildDevice--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            SdkLog.error(TAG, "buildDevice--还未初始化就调用了此方法");
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        if (bluetoothDevice == null || data == null) {
            SdkLog.error(TAG, "buildDevice--参数为null");
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }

        QNBleDevice device = new QNBleDevice();
        // QNBleDevice.buildFromScan parses the raw advertising bytes. A null result means the
        // bytes were not recognised, and that is reported as ERROR_ILLEGAL_ARGUMENT.
        QNBleDevice builtDevice = device.buildFromScan(bluetoothDevice, rssi, data);
        if (builtDevice == null) {
            SdkLog.error(TAG, "buildDevice--广播数据异常");
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return null;
        }
        return builtDevice;
    }

    /**
     * flutter 设备信息生成
     *
     * @return 返回 {@link QNBleDevice}对象
     */
    @Deprecated
    public QNBleDevice buildFlutterDevice(String macAddress, String rawData) {
        // Builds a device from a MAC and a raw data string, with no init or argument checks.
        return new QNBleDevice().buildFromInfo(macAddress, rawData);
    }

    public QNBleBroadcastDevice buildBroadcastDevice(@NonNull BluetoothDevice bluetoothDevice, int rssi,
                                                     @NonNull byte[] data, @NonNull QNResultCallback deviceNullableQNCallback) {
        // Accepts only advertisers that pass both the scale check and ScanResultCheck, and among
        // those only the two type codes 0x79 and 0x78. Any other type reports ERROR_DEVICE_TYPE.
        if (!sdkInitialized) {
            SdkLog.error(TAG, "buildDevice--还未初始化就调用了此方法");
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            deviceNullableQNCallback.onResult(checkStatus.getCode(),
                    checkStatus.getMsg());
            return null;
        }
        ScanRecord scanRecord = ScanRecord.parseFromBytes(data);
        ScanResult scanResult = new ScanResult(bluetoothDevice, scanRecord, rssi);
        // The type is read before validation but used only after the scan result passes it.
        int type = ScaleBleUtils.checkScaleType(scanResult);
        if (!ScaleBleUtils.isQNScale(scanResult) || !ScanResultCheck.isValid(scanResult)) {
            SdkLog.error(TAG, "buildBroadcastDevice--参数异常");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            deviceNullableQNCallback.onResult(checkStatus.getCode(),
                    checkStatus.getMsg());
            return null;
        }
        if (type == 0x79 || type == 0x78) {
            QNBleBroadcastDevice device = new QNBleBroadcastDevice();
            // buildData receives the context as well as the scan result.
            device.buildData(context, scanResult);
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.OK).getCode(), checkStatus.getMsg());
            return device;
        } else {
            SdkLog.error(TAG, "buildBroadcastDevice--不是广播秤");
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            deviceNullableQNCallback.onResult(checkStatus.getCode(),
                    checkStatus.getMsg());
            return null;
        }

    }

    /**
     * 检验传入的设备信息
     *
     * @param bluetoothDevice          蓝牙扫描出来的{@link BluetoothDevice}对象
     * @param rssi                     蓝牙扫描出来的信号值
     * @param data                     蓝牙扫描出来的广播包数据
     * @param deviceNullableQNCallback 回调
     * @return 返回的 {@link QNBleKitchenDevice}对象
     */
    public QNBleKitchenDevice buildKitchenDevice(@NonNull BluetoothDevice bluetoothDevice,
                                                 int rssi,
                                                 @NonNull byte[] data,
                                                 @NonNull QNResultCallback deviceNullableQNCallback) {
        if (!sdkInitialized) {
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(), checkStatus.getMsg());
            SdkLog.error(TAG, "buildKitchenDevice--还未初始化就调用了此方法");
            return null;
        }

        QNBleKitchenDevice device;
        ScanRecord scanRecord = ScanRecord.parseFromBytes(data);
        ScanResult scanResult = new ScanResult(bluetoothDevice, scanRecord, rssi);

        int deviceType = ScaleBleUtils.checkScaleType(scanResult);
        if (!ScaleBleUtils.isQNScale(scanResult) || !ScanResultCheck.isValid(scanResult)) {
            SdkLog.error(TAG, "buildKitchenDevice--参数异常");
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(), checkStatus.getMsg());
            return null;
        }

        // Types 123 and 101 both yield a kitchen device. They differ only in the flag passed to
        // buildData, which is true for 101.
        if (deviceType == 123) {
            device = new QNBleKitchenDevice();
            device.buildData(scanResult, false);
        } else if (deviceType == 101) {
            device = new QNBleKitchenDevice();
            device.buildData(scanResult, true);
        } else {
            SdkLog.error(TAG, "buildKitchenDevice--不是厨房秤");
            deviceNullableQNCallback.onResult((checkStatus = CheckStatus.ERROR_DEVICE_TYPE).getCode(), checkStatus.getMsg());
            return null;
        }
        deviceNullableQNCallback.onResult((checkStatus = CheckStatus.OK).getCode(),
                checkStatus.getMsg());
        return device;
    }

    /**
     * 生成协议处理对象
     *
     * @param qnBleDevice 蓝牙秤设备对象
     * @param qnUser      使用者{@link QNUser}
     * @param delegate    协议代理
     * @param callback    回调
     * @return 返回的 {@link QNBleProtocolHandler}对象
     */
    public QNBleProtocolHandler buildProtocolHandler(QNBleDevice qnBleDevice, QNUser qnUser,
                                                     QNBleProtocolDelegate delegate,
                                                     @NonNull QNResultCallback callback) {
        // Does the same user, unit and algorithm setup as connectDevice but starts no service. The
        // returned handler gets the scale, BLE user, device and delegate and drives the protocol
        // itself. Like the connect methods, it needs both receivers from setDataListener.
        SdkLog.info(TAG, "buildProtocolHandler---------------");
        if (!sdkInitialized) {
            callback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(), checkStatus.getMsg());
            SdkLog.error(TAG, "buildProtocolHandler------还未初始化就调用了此方法");
            return null;
        }

        if (qnBleDevice == null || TextUtils.isEmpty(qnBleDevice.getMac())) {
            SdkLog.error(TAG, "buildProtocolHandler--device==null");
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(), checkStatus.getMsg());
            return null;
        }

        if (qnUser == null) {
            SdkLog.error(TAG, "buildProtocolHandler--user==null");
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(), checkStatus.getMsg());
            return null;
        }

        if (delegate == null) {
            SdkLog.error(TAG, "buildProtocolHandler--delegate==null");
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(), checkStatus.getMsg());
            return null;
        }

        if (dataReceiver == null) {
            SdkLog.error(TAG, "buildProtocolHandler--mDataEventReceiver==null");
            callback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER).getCode(), checkStatus.getMsg());
            return null;
        }

        if (scaleReceiver == null) {
            SdkLog.error(TAG, "buildProtocolHandler--mScaleEventReceiver==null");
            callback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER).getCode(), checkStatus.getMsg());
            return null;
        }

        // toBleUser returns null for an invalid gender, which is reported as ERROR_USER_GENDER.
        BleUser bleUser = qnUser.toBleUser(qnUser, qnBleDevice.isUserScale());
        if (bleUser == null) {
            SdkLog.error(TAG, "buildProtocolHandler--qnUser中的性别设置异常");
            callback.onResult((checkStatus = CheckStatus.ERROR_USER_GENDER).getCode(), checkStatus.getMsg());
            return null;
        }

        currentDevice = qnBleDevice;
        currentUser = qnUser;
        // The receivers get the new device and user, so the events they forward are tagged with
        // them. currentDevice and currentUser are updated even if the algorithm lookup below then
        // fails.
        if (dataReceiver != null) {
            dataReceiver.setDevice(qnBleDevice);
            dataReceiver.setUser(qnUser);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(qnBleDevice);
            scaleReceiver.setUser(qnUser);
        }

        // 设置秤的理论单位
        QNConfig bleConfig = ConfigManager.getInstance().getConfig();
        int dealUint = UnitUtils.dealUnit(bleConfig == null ? 0 : bleConfig.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(dealUint);
        if (bleConfig != null) {
            if (bleConfig.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == bleConfig.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        BleScale bleScale = new BleScale();
        // 判断当前配置的算法
        int algorithm = AlgorithmUtils.matchAlgorithm(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithm == -1) {
            callback.onResult((checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "buildProtocolHandler--匹配算法失败:" + checkStatus.getMsg());
            return null;
        }
        // Algorithms 0 and 10 defer to the device's own algorithm, and a valid selfhood value
        // overrides both. Example: matched 10, device algorithm 3 and no selfhood give 3.
        int deviceAlgorithm = algorithm == 0 || algorithm == 10 ? qnBleDevice.getAlgorithm() : algorithm;
        bleScale.setAlgorithm(qnUser.isSelfhoodValid() ? qnUser.getSelfhood() : deviceAlgorithm);
        bleScale.setMac(qnBleDevice.getMac());
        bleScale.setScaleCategory(qnBleDevice.getScaleCategory());
        bleScale.setModelId(qnBleDevice.getModeId());
        callback.onResult((checkStatus = CheckStatus.OK).getCode(), checkStatus.getMsg());
        return new QNBleProtocolHandler(bleScale, bleUser, qnBleDevice, delegate, context);
    }

    /**
     * 开始连接称/体脂秤设备,如果不想搜索设备并尝试连接，可以提前将{@link QNBleDevice}
     * 保存，在要连接的时候，直接使用此方法
     *
     * @param qnBleDevice        蓝牙秤设备对象
     * @param qnUser             使用者{@link QNUser}
     * @param connectingCallback 开始连接结果的回调
     */
    public void connectDevice(@NonNull QNBleDevice qnBleDevice, QNUser qnUser,
                              @NonNull QNResultCallback connectingCallback) {
        // Validates, prepares receivers, units and algorithm, then picks a service by device type:
        // broadcast, VA or WSP (type 140), height (160), or the general BLE scale service. The OK
        // callback only means a service was asked to start. Connection progress and data arrive
        // later through the receivers.
        if (connectingCallback == null) {
            SdkLog.info(TAG, "connectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            SdkLog.error(TAG, "connectDevice还未初始化就调用了此方法");
            connectingCallback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            SdkLog.error(TAG, "connectDevice--" + checkStatus.getMsg());
            return;
        }

        if (qnBleDevice == null || TextUtils.isEmpty(qnBleDevice.getMac())) {
            SdkLog.error(TAG, "connectDevice--device==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (qnUser == null) {
            // A missing user is replaced with a fixed default profile: id 123456789, 170 cm, male,
            // born 30 years before today, no shape or goal. Measurement can then proceed without
            // profile data.
            SdkLog.error(TAG, "connectDevice--qnUser==null,构建默认user");
            qnUser = new QNUser();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -30);
            Date birthday = calendar.getTime();
            qnUser = qnUser.build("123456789", 170,
                    "male", birthday, 0,
                    UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, null);

            SdkLog.error(TAG, "构建用户:" + qnUser);
        }

        if (dataReceiver == null) {
            SdkLog.error(TAG, "connectDevice--mDataEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (scaleReceiver == null) {
            SdkLog.error(TAG, "connectDevice--mScaleEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        // Bluetooth checks come after the listener checks, so a missing listener is reported even
        // when Bluetooth is off.
        if (!checkBluetooth(connectingCallback)) {
            return;
        }

        // 通过用户个人数据，重新封装一个BLE User
        BleUser bleUser = qnUser.toBleUser(qnUser, qnBleDevice.isUserScale());
        if (bleUser == null) {
            SdkLog.error("QNUser", "connectDevice--qnUser中的性别设置异常");
            connectingCallback.onResult((checkStatus =
                    CheckStatus.ERROR_USER_GENDER).getCode(), checkStatus.getMsg());
            return;
        }

        currentDevice = qnBleDevice;
        currentUser = qnUser;
        if (connectionReceiver != null) {
            connectionReceiver.setDevice(qnBleDevice);
        }
        if (dataReceiver != null) {
            dataReceiver.setDevice(qnBleDevice);
            dataReceiver.setUser(qnUser);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(qnBleDevice);
            scaleReceiver.setUser(qnUser);
        }

        // 设置秤的理论单位
        QNConfig bleConfig = ConfigManager.getInstance().getConfig();
        int dealUint = UnitUtils.dealUnit(bleConfig == null ? 0 : bleConfig.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(dealUint);
        if (bleConfig != null) {
            if (bleConfig.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == bleConfig.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        // 根据连接的设备类型去连接
        BleScale bleScale = new BleScale();
        // 判断当前配置的算法
        int algorithm = AlgorithmUtils.matchAlgorithm(qnUser.getUserShape(),
                qnUser.getUserGoal());
        if (algorithm == -1) {
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE)
                            .getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "connectDevice--匹配算法失败:" + checkStatus.getMsg());
            return;
        }
        // Algorithm precedence: 0 or 10 take the device algorithm, a valid selfhood overrides
        // that, and a device algorithm of 1 overrides everything. Example: matched 2, valid
        // selfhood 5 and device algorithm 1 end at 1; with device algorithm 4 the result is 5.
        if (algorithm == 0 || algorithm == 10) {
            algorithm = qnBleDevice.getAlgorithm();
        }
        if (qnUser.isSelfhoodValid()) {
            algorithm = qnUser.getSelfhood();
        }
        if (qnBleDevice.getAlgorithm() == 1) {
            algorithm = 1;
        }

        SdkLog.debug(TAG, "传入的用户信息 " + qnUser);
        SdkLog.debug(TAG, "fmf: " + SdkConfig.fmf);
        SdkLog.debug(TAG, "connectDevice--使用算法:" + algorithm);
        bleScale.setAlgorithm(algorithm);
        bleScale.setMac(qnBleDevice.getMac());
        bleScale.setModelId(qnBleDevice.getModeId());
        SdkLog.debug(TAG, "connectDevice--秤类型:" + qnBleDevice.getDeviceType());
        // Initial category: type 120 without one-to-one gets 121 for dual-mode broadcast devices
        // and 120 otherwise. Every other device gets 124 if one-to-one, 130 if Wi-Fi capable, else
        // 100. The 140, 160 and final branches below replace it with the device's own category.
        if (qnBleDevice.getDeviceType() == 120
                && !qnBleDevice.getOneToOne()) {
            if (qnBleDevice.isDualModeBroadcast()) {
                bleScale.setScaleCategory(121);
            } else {
                bleScale.setScaleCategory(120);
            }
        } else {
            bleScale.setScaleCategory(qnBleDevice.getOneToOne() ? 124
                    : qnBleDevice.isSupportWifi() ? 130 : 100);
        }
        // Type 120 and every one-to-one device go to the broadcast service. With enhanced
        // broadcast configured, the phone starts advertising first, and the config's duration is
        // set to 0 on every such connect.
        if (qnBleDevice.getDeviceType() == 120
                || qnBleDevice.getOneToOne()) {
            QNConfig bleConfig1 = ConfigManager.getInstance().getConfig();
            boolean isNotCheckGPS = false;
            boolean isEhanceBroadCast;
            if (bleConfig1 != null) {
                isNotCheckGPS = bleConfig1.isNotCheckGPS();
                isEhanceBroadCast = bleConfig1.isEnhanceBleBroadcast();
                if (isEhanceBroadCast) {
                    sendEnhancedBroadcast(bleConfig1);
                }
                bleConfig1.setDuration(0);
            }
            //Android 12开启了新权限模式，不用检测GPS
            if (BleUtils.isRunOnAndroid12Mode(context)) isNotCheckGPS = true;
            ScaleBroadcastService.start(context, bleScale, bleUser, isNotCheckGPS);
            SdkLog.info(TAG, "connectDevice--开启蓝牙广播秤连接服务");
        } else if (qnBleDevice.getDeviceType() == 140) {
            // 连接wsp双模秤，先判断是否需要配置wifi
            if (connectionReceiver != null) {
                QNWiFiConfig wifiConfig = connectionReceiver.getWifiConfig();
                if (wifiConfig != null) {
                    QNUserScaleConfig userScaleConfig = new QNUserScaleConfig();
                    WSPWiFIInfo wifiInfo = new WSPWiFIInfo();
                    wifiInfo.setWifiName(wifiConfig.getSsid());
                    wifiInfo.setWifiPassword(wifiConfig.getPwd());
                    wifiInfo.setServerUrl(wifiConfig.getServeUrl());
                    wifiInfo.setFotaUrl(userScaleConfig.getOtaUrl());
                    wifiInfo.setEncryptionKey(userScaleConfig.getEncryption());
                    bleScale.setWspWiFIInfo(wifiInfo);
                }
            }
            bleScale.setScaleCategory(qnBleDevice.getScaleCategory());
            bleScale.setSupportWSPReadDeviceInfo(qnBleDevice.isSupportReadDeviceInfo());
            // The BLE user's algorithm is converted with its athlete type for this protocol and
            // then forced to 7 for eight-electrode devices. Sync and visitor flags are always on
            // in this path.
            bleUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(bleUser.getAthleteType(), algorithm));
            bleUser.setNeedSyncUserInfo(true);
            bleUser.setVisitorMode(true);
            bleScale.setUseResistanceEncrypt(qnBleDevice.isSupportEncryptRes());
            if (qnBleDevice.isSupportEightElectrodes()) {
                bleScale.setSupportWSPEight(true);
                bleUser.setAlgorithm(7);
            }
            // VA is tested first, then old WSP, then new WSP, so the first matching device flag
            // picks the service.
            if (qnBleDevice.isVaScale()) {
                bleScale.setSupportVisitorResistanceAdjust(true);
                bleUser.setChangeScaleBodyAge(qnUser.isAdjustBodyAge());
                bleScale.setSupportChangeScaleBodyAge(qnBleDevice.isSupportAdjustBodyAge());
                bleScale.setVaSupportBabyMeasure(qnBleDevice.isSupportBabyCarryingModel());
                bleScale.setVaSupportBuzzer(qnBleDevice.isSupportBuzzer());
                ScaleVAManagerService.getInstance(context).startConnect(context, bleScale, bleUser);
                SdkLog.info(TAG, "connectDevice--开启va蓝牙体脂秤连接服务");
            } else if (qnBleDevice.isOldWspScale()) {
                bleScale.setSupportIdentifyWeight(qnBleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(qnBleDevice.isSupportVisitorResistanceAdjust());
                ScaleWspBleService.start(context, bleScale, bleUser);
                SdkLog.info(TAG, "connectDevice--开启wsp蓝牙体脂秤连接服务");
            } else if (qnBleDevice.isNewWspScale()) {
                bleScale.setSupportIdentifyWeight(qnBleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(qnBleDevice.isSupportVisitorResistanceAdjust());
                ScaleNewWspService.start(context, bleScale, bleUser);
                SdkLog.info(TAG, "connectDevice--开启新版wsp蓝牙体脂秤连接服务");
            } else {
                SdkLog.error(TAG, "connectDevice--连接不支持的设备!");
                return;
            }
        } else if (qnBleDevice.isBlockedScaleType()) {
            try {
                SdkLog.error(TAG, "connectDevice--开启蓝牙Acme秤连接服务,但是该版本已经屏蔽此功能");
            } catch (Exception e) {
                SdkLog.error(TAG, "connectDevice--Acme秤连接服务不存在");
            }
        } else if (qnBleDevice.getDeviceType() == 160) {
            bleScale.setScaleCategory(qnBleDevice.getScaleCategory());
            HeightScaleBleService.start(context, bleScale, bleUser);
            SdkLog.info(TAG, "connectDevice--开启身高一体机连接服务");
        } else {
            bleScale.setScaleCategory(qnBleDevice.getScaleCategory());
            // Category 127 forces algorithm 7 on both the scale and the user, overriding the
            // precedence worked out above.
            if (qnBleDevice.getScaleCategory() == 127) {
                bleScale.setAlgorithm(7);
                bleUser.setAlgorithm(7);
            }
            // 连接其他蓝牙秤设备
            ScaleBleService.start(context, bleScale, bleUser);
            SdkLog.info(TAG, "connectDevice--开启蓝牙体脂秤连接服务");
        }

        connectingCallback.onResult(
                (checkStatus = CheckStatus.OK).getCode(),
                checkStatus.getMsg());

        SdkLog.info(TAG, "connectDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 连接体脂秤并设置wifi
     *
     * @param qnBleDevice  蓝牙秤设备对象
     * @param qnUser       使用者{@link QNUser}
     * @param wifiSettings wifi设置信息
     * @param callback     设置是否开启成功
     */
    public void connectDeviceSetWiFi(QNBleDevice qnBleDevice, QNUser qnUser,
                                     QNWiFiConfig wifiSettings, QNResultCallback callback) {
        // For type 140 the server URL must pass checkServerVail; any other device must support
        // Wi-Fi instead. A type-140 device with a valid server therefore skips the isSupportWifi
        // test. SSID and password are checked last.
        if (qnBleDevice.getDeviceType() == 140 && !wifiSettings.checkServerVail()) {
            CheckStatus status = CheckStatus.ERROR_WIFI_PARAMS;
            callback.onResult(status.getCode(),
                    status.getMsg());
            SdkLog.error(TAG, "connectDeviceSetWiFi--参数错误，是wsp双模秤，但是wifi信息不对：" +
                    "" + CheckStatus.ERROR_DEVICE_TYPE.getMsg() + "  serveUrl：" + wifiSettings
                    .getServeUrl());
            return;
        } else if (!qnBleDevice.isSupportWifi()) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(),
                    status.getMsg());
            SdkLog.error(TAG, "connectDeviceSetWiFi--设备异常，非双模称：" +
                    status.getMsg());
            return;
        }
        if (wifiSettings.checkPWDVail() && wifiSettings.checkSSIDVail()) {
            // The config is left in connectionReceiver, where connectDevice's type-140 branch
            // reads it back while building the scale.
            connectionReceiver.setWifiConfig(wifiSettings);
            connectDevice(qnBleDevice, qnUser, callback);
        } else {
            CheckStatus status = CheckStatus.ERROR_WIFI_PARAMS;
            callback.onResult(status.getCode(),
                    status.getMsg());
            SdkLog.error(TAG, "connectDeviceSetWiFi--参数错误：" + status.getMsg());
        }
    }

    /**
     * 开始连接米尺设备,可以提前将{@link QNBleRulerDevice}
     * 保存，在要连接的时候，直接使用此方法
     *
     * @param qnBleRulerDevice   米尺设备
     * @param connectingCallback 开始连接结果的回调
     */
    public void connectRulerDevice(@NonNull QNBleRulerDevice qnBleRulerDevice,
                                   @NonNull QNResultCallback connectingCallback) {
        // Needs only a ruler listener: there is no init or Bluetooth check on this path.
        if (rulerReceiver == null) {
            SdkLog.error(TAG, "connectRulerDevice--BleRulerListener==null");

            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        rulerReceiver.setDevice(qnBleRulerDevice);
        // The tape user carries the ruler's MAC, model id and Bluetooth name with an empty user
        // id, since a ruler needs no profile.
        TapeUser tapeUser = new TapeUser();
        tapeUser.setUserId("");
        tapeUser.setMac(qnBleRulerDevice.getMac());
        tapeUser.setInternalModel(qnBleRulerDevice.getModeId());
        tapeUser.setBluetoothName(qnBleRulerDevice.getBluetoothName());
        TapeBleService.start(context, tapeUser);

        connectingCallback.onResult(
                (checkStatus = CheckStatus.OK).getCode(),
                checkStatus.getMsg());

        SdkLog.info(TAG, "connectRulerDevice--蓝牙连接服务开启成功,开始连接");

    }

    public void connectBleKitchenDevice(@NonNull QNBleKitchenDevice qnKitchenDevice, @NonNull QNResultCallback connectingCallback) {
        if (connectingCallback == null) {
            SdkLog.error(TAG, "connectBleKitchenDevice--callback==null");
            return;
        }

        // Same gate order as connectDevice, with the kitchen receiver standing in for the data
        // receivers.
        if (!sdkInitialized) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            SdkLog.error(TAG, "connectBleKitchenDevice");
            connectingCallback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            SdkLog.error(TAG, "connectBleKitchenDevice--" + checkStatus.getMsg());
            return;
        }

        if (qnKitchenDevice == null || TextUtils.isEmpty(qnKitchenDevice.getMac())) {
            SdkLog.error(TAG, "connectBleKitchenDevice--device==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(), checkStatus.getMsg());
            return;
        }

        if (null == kitchenReceiver) {
            SdkLog.error(TAG, "connectBleKitchenDevice--mKitchenEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER).getCode(), checkStatus.getMsg());
            return;
        }

        if (!checkBluetooth(connectingCallback)) {
            return;
        }

        // The device is remembered so disconnectByMac can route its MAC to ScaleFoodietManager.
        // The category is fixed at 101 for every kitchen connect.
        kitchenDevice = qnKitchenDevice;
        kitchenReceiver.setDevice(qnKitchenDevice);

        BleScale bleKitchenScale = new BleScale();
        bleKitchenScale.setMac(qnKitchenDevice.getMac());
        bleKitchenScale.setScaleCategory(101);
        ScaleFoodietManager.getInstance(context).startConnect(bleKitchenScale);

        connectingCallback.onResult((checkStatus = CheckStatus.OK).getCode(), checkStatus.getMsg());
        SdkLog.info(TAG, "connectBleKitchenDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 开始连接用户管理秤设备
     *
     * @param qnBleDevice        qnBleDevice 蓝牙秤设备对象
     * @param qnUserScaleConfig  qnUserScaleConfig {@link QNUserScaleConfig}
     * @param connectingCallback 开始连接结果的回调
     */
    public void connectUserScaleDevice(QNBleDevice qnBleDevice, QNUserScaleConfig qnUserScaleConfig,
                                       QNResultCallback connectingCallback) {
        // Connects a type-140 user-managed scale from a QNUserScaleConfig, which can carry a
        // current user, a registered slot list, slots to delete, Wi-Fi setup and OTA data. After
        // validation it sets up receivers and the algorithm, fills the scale and BLE user, and
        // starts the VA service or one of the two WSP services. The secret, index and Wi-Fi checks
        // run after the receivers and the shared delete config have already been updated.
        if (connectingCallback == null) {
            SdkLog.error(TAG, "connectWspDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "connectWspDevice--还未初始化就调用了此方法");
            return;
        }
        if (qnBleDevice == null || TextUtils.isEmpty(qnBleDevice.getMac())) {
            SdkLog.error(TAG, "connectWspDevice--device==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (qnUserScaleConfig == null) {
            SdkLog.error(TAG, "QNWspConfig--config==null");
            connectingCallback.onResult(
                    (checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (qnBleDevice.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            connectingCallback.onResult(status.getCode(),
                    status.getMsg());
            SdkLog.error(TAG, "connectUserScaleDevice--设备异常，该方法只支持用户管理秤：" +
                    status.getMsg());
            return;
        }
        // isChange and isRegist may not both be true unless visitor mode is set, because the
        // visitor case is handled first below and ignores both.
        if (!qnUserScaleConfig.isVisitor() && qnUserScaleConfig.isChange() && qnUserScaleConfig
                .isRegist()) {
            SdkLog.error(TAG, "connectUserScaleDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            connectingCallback.onResult(status.getCode(),
                    status.getMsg());
            return;
        }
        if (dataReceiver == null) {
            SdkLog.error(TAG, "connectUserScaleDevice--mDataEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (scaleReceiver == null) {
            SdkLog.error(TAG, "connectUserScaleDevice--mScaleEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        QNBleOTAConfig mQNBleOTAConfig = qnUserScaleConfig.getOtaConfig();

        // The OTA receiver is required only when the config carries OTA data.
        if (mQNBleOTAConfig != null && otaReceiver == null) {
            SdkLog.error(TAG, "connectUserScaleDevice--mQNBleOTAEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (!checkBluetooth(connectingCallback)) {
            return;
        }

        BleUser mQNUser;
        QNUser qnUser = qnUserScaleConfig.getCurUser();
        // With no current user, a placeholder BLE user with index and key -1 and today's birthday
        // is used. A QNUser is derived from it so later code can still read shape, goal and
        // selfhood. This lets the scale be set up, for example for Wi-Fi, without a profile.
        if (qnUser == null) {
            mQNUser = new BleUser();
            mQNUser.setVisitorMode(false);
            mQNUser.setNeedSyncUserInfo(false);
            mQNUser.setUserIndex(-1);
            mQNUser.setUserKey(-1);
            mQNUser.setBirthday(new Date());
            qnUser = new QNUser();
            qnUser.fromBleUser(mQNUser);
            SdkLog.info(TAG, "connectUserScaleDevice--未设置用户信息直接进行配网");
        } else {
            mQNUser = qnUser.toBleUser(qnUser, qnBleDevice.isUserScale());
        }

        currentDevice = qnBleDevice;
        currentUser = qnUser;
        if (connectionReceiver != null) {
            connectionReceiver.setDevice(qnBleDevice);
        }
        if (dataReceiver != null) {
            dataReceiver.setDevice(qnBleDevice);
            dataReceiver.setUser(qnUser);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(qnBleDevice);
            scaleReceiver.setUser(qnUser);
        }

        if (otaReceiver != null) {
            otaReceiver.setDevice(qnBleDevice);
        }

        // 设置秤的理论单位
        QNConfig bleConfig = ConfigManager.getInstance().getConfig();
        // Only the scale unit is set on this path; the height unit is left as it was.
        int dealUint = UnitUtils.dealUnit(bleConfig == null ? 0 : bleConfig.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(dealUint);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        // 根据连接的设备类型去连接
        BleScale bleScale = new BleScale();
        // 判断当前配置的算法
        int algorithm = AlgorithmUtils.matchAlgorithm(qnUser.getUserShape(),
                qnUser.getUserGoal());
        if (algorithm == -1) {
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE)
                            .getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "connectUserScaleDevice--匹配算法失败:" + checkStatus.getMsg());
            return;
        }
        if (algorithm == 0 || algorithm == 10) {
            algorithm = qnBleDevice.getAlgorithm();
        }
        if (qnUser.isSelfhoodValid()) {
            algorithm = qnUser.getSelfhood();
        }
        if (qnBleDevice.getAlgorithm() == 1) {
            algorithm = 1;
        }
        SdkLog.debug(TAG, "传入的用户信息 " + qnUser);
        SdkLog.debug(TAG, "fmf: " + SdkConfig.fmf);
        bleScale.setAlgorithm(algorithm);
        bleScale.setMac(qnBleDevice.getMac());
        bleScale.setModelId(qnBleDevice.getModeId());
        bleScale.setSupportBow(qnBleDevice.isSupportBow());
        // A scale with one specific Bluetooth name gets an extra flag on bleScale.
        if ("QardioBase X".equals(qnBleDevice.getBluetoothName())) {
            bleScale.setQardioScale(true);
        }
        bleScale.setDelayScreenOff(qnUserScaleConfig.isDelayScreenOff());
        bleScale.setReadSN(qnUserScaleConfig.isReadSN());
        bleScale.setSupportWSPReadSN(qnBleDevice.isSupportReadSN());
        if (mQNBleOTAConfig != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(mQNBleOTAConfig.getOTAData());
            wspOTAInfo.setOTAVer(mQNBleOTAConfig.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(qnBleDevice.isSupportReadDeviceInfo());
        SdkLog.debug(TAG, "connectUserScaleDevice--秤类型:" + qnBleDevice.getDeviceType());
        bleScale.setScaleCategory(qnBleDevice.getScaleCategory());
        mQNUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(mQNUser.getAthleteType(), algorithm));
        SdkLog.debug(TAG, "connectUserScaleDevice--使用算法:" + algorithm + ", 转化后的用户管理秤算法：" + mQNUser.getAlgorithm());

        if (qnBleDevice.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            mQNUser.setAlgorithm(7);
        }

        // When a user list is given, every slot from 1 to 8 that is not in it is queued for
        // deletion. Example: registered slots 2 and 5 queue 1, 3, 4, 6, 7 and 8.
        if (qnUserScaleConfig.getUserlist() != null) {
            List<Integer> visitUsers = new ArrayList<>();
            for (QNUser user : qnUserScaleConfig.getUserlist()) {
                visitUsers.add(user.getIndex());
                SdkLog.debug(TAG, "传入当前已注册用户坑位" + user.getIndex());
            }
            // 未注册的坑位都需要删除
            List<Integer> allUserList = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8);
            List<Integer> presultList = new ArrayList<Integer>();
            for (Integer userIndex : allUserList) {
                if (!visitUsers.contains(userIndex)) {
                    presultList.add(userIndex);
                }
            }
            List<VisitUser> visitUserList = new ArrayList<VisitUser>();
            for (Integer deleteIndex : presultList) {
                VisitUser user = new VisitUser();
                user.setUserIndex(deleteIndex);
                visitUserList.add(user);
                SdkLog.debug(TAG, "传入当前需删除的用户坑位" + deleteIndex);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(visitUserList);
        }

        // 设置删除用户
        if (!qnUserScaleConfig.getDeleteUsers().isEmpty()) {
            List<VisitUser> visitUserList = new ArrayList<VisitUser>();
            for (Integer deleteIndex : qnUserScaleConfig.getDeleteUsers()) {
                VisitUser user = new VisitUser();
                user.setUserIndex(deleteIndex);
                visitUserList.add(user);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(visitUserList);
        }

        // Role rules: a visitor syncs user info; registering clears the index and needs a secret
        // from 1 to 9999; any other non-visitor needs an index from 1 to 8, and isChange turns on
        // sync. Example: index 9 fails with ERROR_USER_INDEX, secret 0 with ERROR_USER_SECRET.
        if (qnUserScaleConfig.getCurUser() != null) {
            if (qnUserScaleConfig.isVisitor()) {
                mQNUser.setVisitorMode(true);
                mQNUser.setNeedSyncUserInfo(true);
            } else if (qnUserScaleConfig.isRegist()) {
                mQNUser.setUserIndex(-1);
                // 1-9999
                if (qnUserScaleConfig.getCurUser().getSecret() < 1 || qnUserScaleConfig.getCurUser
                        ().getSecret() > 9999) {
                    SdkLog.error(TAG, "connectUserScaleDevice--传入的用户secret错误：" + qnUserScaleConfig
                            .getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_USER_SECRET;
                    connectingCallback.onResult(status.getCode(),
                            status.getMsg());
                    return;
                }
            } else if (!mQNUser.isVisitorMode()) {
                if (qnUserScaleConfig.getCurUser().getIndex() < 1 || qnUserScaleConfig.getCurUser()
                        .getIndex() > 8) {
                    SdkLog.error(TAG, "connectUserScaleDevice--QNWspConfig中传入的用户index错误：" +
                            qnUserScaleConfig.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_USER_INDEX;
                    connectingCallback.onResult(status.getCode(),
                            status.getMsg());
                    return;
                }
                if (qnUserScaleConfig.isChange()) {
                    mQNUser.setNeedSyncUserInfo(true);
                }
            }
        }

        // Wi-Fi setup needs an SSID, a server URL, an OTA URL and an encryption key of exactly 16
        // characters; the password may be empty. Example: a 15-character key is rejected with
        // ERROR_ILLEGAL_ARGUMENT.
        if (qnUserScaleConfig.getWifiConfig() != null) {
            if (TextUtils.isEmpty(qnUserScaleConfig.getWifiConfig().getSsid())) {
                SdkLog.error(TAG, "connectUserScaleDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(qnUserScaleConfig.getWifiConfig().getServeUrl())) {
                SdkLog.error(TAG, "connectUserScaleDevice-dataUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(qnUserScaleConfig.getOtaUrl())) {
                SdkLog.error(TAG, "connectUserScaleDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(qnUserScaleConfig.getEncryption())) {
                SdkLog.error(TAG, "connectUserScaleDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (qnUserScaleConfig.getEncryption().length() != 16) {
                SdkLog.error(TAG, "connectUserScaleDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            // The built settings are kept in the wifiInfo field as well as on bleScale.
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(qnUserScaleConfig.getEncryption());
            wifiInfo.setFotaUrl(qnUserScaleConfig.getOtaUrl());
            wifiInfo.setServerUrl(qnUserScaleConfig.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(qnUserScaleConfig.getWifiConfig().getPwd());
            wifiInfo.setWifiName(qnUserScaleConfig.getWifiConfig().getSsid());
            SdkLog.debug(TAG, "connectUserScaleDevice-设置的WiFi信息为：" + qnUserScaleConfig.getWifiConfig().getSsid());
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            bleScale.setWspWiFIInfo(null);
            SdkLog.info(TAG, "connectUserScaleDevice-配网信息为空");
        }

        bleScale.setUseResistanceEncrypt(qnBleDevice.isSupportEncryptRes());
        // VA scales get their custom config and a fat grade: 1 for the Asia area type, 2 for any
        // other.
        if (qnBleDevice.isVaScale()) {
            VaCustomConfig vaCustomConfig = new VaCustomConfig();
            vaCustomConfig.setCloseMeasureFat(qnUserScaleConfig.isCloseMeasureFat());
            vaCustomConfig.setEffectDurable(qnUserScaleConfig.isLongTimeValid());
            vaCustomConfig.setBabyMeasure(qnUserScaleConfig.isBabyCarryingModel());
            mQNUser.setVaCustomConfig(vaCustomConfig);
            if (qnUserScaleConfig.getQnAreaType() != QNAreaType.AreaTypeAsia.getCode()) {
                mQNUser.setFatGrade(2);
            } else {
                mQNUser.setFatGrade(1);
            }
            mQNUser.setChangeScaleBodyAge(qnUser.isAdjustBodyAge());
            bleScale.setSupportChangeScaleBodyAge(qnBleDevice.isSupportAdjustBodyAge());
            bleScale.setVaSupportBabyMeasure(qnBleDevice.isSupportBabyCarryingModel());
            bleScale.setVaSupportBuzzer(qnBleDevice.isSupportBuzzer());
            bleScale.setSupportVisitorResistanceAdjust(true);
            ScaleVAManagerService.getInstance(context).startConnect(context, bleScale, mQNUser);
            SdkLog.info(TAG, "connectUserScaleDevice--开启va蓝牙体脂秤连接服务");
        } else {
            // Non-VA scales get the WSP custom config built from the same close-fat and long-time
            // flags.
            WspCustomConfig wspCustomConfig = new WspCustomConfig();
            wspCustomConfig.setCloseMeasureFat(qnUserScaleConfig.isCloseMeasureFat());
            wspCustomConfig.setEffectDurable(qnUserScaleConfig.isLongTimeValid());
            mQNUser.setWspCustomConfig(wspCustomConfig);
            if (qnBleDevice.isOldWspScale()) {
                bleScale.setSupportIdentifyWeight(qnBleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(qnBleDevice.isSupportVisitorResistanceAdjust());
                ScaleWspBleService.start(context, bleScale, mQNUser);
                SdkLog.info(TAG, "connectUserScaleDevice--开启wsp蓝牙体脂秤连接服务");
            } else if (qnBleDevice.isNewWspScale()) {
                bleScale.setSupportIdentifyWeight(qnBleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(qnBleDevice.isSupportVisitorResistanceAdjust());
                ScaleNewWspService.start(context, bleScale, mQNUser);
                SdkLog.info(TAG, "connectUserScaleDevice--开启新版wsp蓝牙体脂秤连接服务");
            } else {
                SdkLog.error(TAG, "connectUserScaleDevice--连接不支持的设备!");
                return;
            }
        }

        connectingCallback.onResult(
                (checkStatus = CheckStatus.OK).getCode(),
                checkStatus.getMsg());
        SdkLog.info(TAG, "connectUserScaleDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 开始连接WSP设备,可以提前将{@link QNBleDevice}
     * 保存，在要连接的时候，直接使用此方法
     *
     * @param qnBleDevice        蓝牙秤设备对象
     * @param qnWspConfig        WSP配置 {@link QNWspConfig}
     * @param connectingCallback 开始连接结果的回调
     */
    public void connectWspDevice(QNBleDevice qnBleDevice, QNWspConfig qnWspConfig,
                                 QNResultCallback connectingCallback) {
        // Parallel to connectUserScaleDevice but driven by QNWspConfig. It adds display and
        // heart-rate flags on the BLE user, bow location encoding and a data URL fallback for the
        // server URL. It starts only the two WSP services, never the VA one.
        if (connectingCallback == null) {
            SdkLog.error(TAG, "connectWspDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "connectWspDevice--还未初始化就调用了此方法");
            return;
        }
        if (qnBleDevice == null || TextUtils.isEmpty(qnBleDevice.getMac())) {
            SdkLog.error(TAG, "connectWspDevice--device==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (qnWspConfig == null) {
            SdkLog.error(TAG, "QNWspConfig--config==null");
            connectingCallback.onResult(
                    (checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (qnBleDevice.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            connectingCallback.onResult(status.getCode(),
                    status.getMsg());
            SdkLog.error(TAG, "connectWspDevice--设备异常，该方法只支持wsp双模秤：" +
                    status.getMsg());
            return;
        }

        if (!qnWspConfig.isVisitor() && qnWspConfig.isChange() && qnWspConfig.isRegist()) {
            SdkLog.error(TAG, "connectWspDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            connectingCallback.onResult(status.getCode(),
                    status.getMsg());
            return;
        }

        if (dataReceiver == null) {
            SdkLog.error(TAG, "connectWspDevice--mDataEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (scaleReceiver == null) {
            SdkLog.error(TAG, "connectWspDevice--mScaleEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        QNBleOTAConfig mQNBleOTAConfig = qnWspConfig.getOtaConfig();

        if (mQNBleOTAConfig != null && otaReceiver == null) {
            SdkLog.error(TAG, "connectWspDevice--mQNBleOTAEventReceiver==null");
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (!checkBluetooth(connectingCallback)) {
            return;
        }

        // 通过用户个人数据，重新封装一个BLE User
        BleUser mQNUser;
        QNUser qnUser = qnWspConfig.getCurUser();
        if (qnUser == null) {
            mQNUser = new BleUser();
            mQNUser.setVisitorMode(false);
            mQNUser.setNeedSyncUserInfo(false);
            mQNUser.setUserIndex(-1);
            mQNUser.setUserKey(-1);
            mQNUser.setBirthday(new Date());
            qnUser = new QNUser();
            qnUser.fromBleUser(mQNUser);
            SdkLog.info(TAG, "connectWspDevice--未设置用户信息直接进行配网");
        } else {
            mQNUser = qnUser.toBleUser(qnUser, qnBleDevice.isUserScale());
        }
        // These flags invert QNUser's positive sense: measure-fat false closes fat measurement,
        // and indicator display false hides indicators.
        mQNUser.setCloseMeasureBodyFat(!qnUser.isMeasureFat());
        mQNUser.setHideIndicator(!qnUser.isIndicateDis());
        mQNUser.setHideWeight(qnWspConfig.isHideWeight());
        mQNUser.setCloseHeartRate(qnWspConfig.isCloseHeartRate());
        mQNUser.setBleTransfer(qnWspConfig.isBleTransfer());
        // 检验下经纬度是否合法
        if (qnBleDevice.isSupportBow()) {
            String longitude = qnWspConfig.getLongitude();
            String latitude = qnWspConfig.getLatitude();
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                if (CoordinateUtils.isValid(longitude) && CoordinateUtils.isValid(latitude)) {
                    qnWspConfig.setLongitude(CoordinateUtils.encode(longitude));
                    qnWspConfig.setLatitude(CoordinateUtils.encode(latitude));
                } else {
                    SdkLog.error(TAG, "connectWspDevice--bow秤QNWspConfig设置的经纬度格式不匹配");
                    connectingCallback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT)
                                    .getCode(),
                            checkStatus.getMsg());
                    return;
                }
            } else {
                SdkLog.info(TAG, "connectWspDevice--bow秤QNWspConfig没有同时设置经纬度");
            }
        }
        currentDevice = qnBleDevice;
        currentUser = qnUser;
        if (connectionReceiver != null) {
            connectionReceiver.setDevice(qnBleDevice);
        }
        if (dataReceiver != null) {
            dataReceiver.setDevice(qnBleDevice);
            dataReceiver.setUser(qnUser);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(qnBleDevice);
            scaleReceiver.setUser(qnUser);
        }

        if (otaReceiver != null) {
            otaReceiver.setDevice(qnBleDevice);
        }

        // 设置秤的理论单位
        QNConfig bleConfig = ConfigManager.getInstance().getConfig();
        int dealUint = UnitUtils.dealUnit(bleConfig == null ? 0 : bleConfig.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(dealUint);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        // 根据连接的设备类型去连接
        BleScale bleScale = new BleScale();
        // 判断当前配置的算法
        int algorithm = AlgorithmUtils.matchAlgorithm(qnUser.getUserShape(),
                qnUser.getUserGoal());
        if (algorithm == -1) {
            connectingCallback.onResult((checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE)
                            .getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "connectWspDevice--匹配算法失败:" + checkStatus.getMsg());
            return;
        }
        // Same precedence as connectDevice: device algorithm for 0 or 10, then selfhood, then a
        // forced 1 when the device algorithm is 1.
        if (algorithm == 0 || algorithm == 10) {
            algorithm = qnBleDevice.getAlgorithm();
        }
        if (qnUser.isSelfhoodValid()) {
            algorithm = qnUser.getSelfhood();
        }
        if (qnBleDevice.getAlgorithm() == 1) {
            algorithm = 1;
        }
        SdkLog.debug(TAG, "selfhood:" + qnUser.getSelfhood() + " fmf: " + SdkConfig.fmf);
        bleScale.setAlgorithm(algorithm);
        bleScale.setMac(qnBleDevice.getMac());
        bleScale.setModelId(qnBleDevice.getModeId());
        bleScale.setSupportBow(qnBleDevice.isSupportBow());
        if ("QardioBase X".equals(qnBleDevice.getBluetoothName())) {
            bleScale.setQardioScale(true);
        }
        bleScale.setLongitude(qnWspConfig.getLongitude());
        bleScale.setLatitude(qnWspConfig.getLatitude());
        bleScale.setReadSN(qnWspConfig.isReadSN());
        bleScale.setDelayScreenOff(qnWspConfig.isDelayScreenOff());
        bleScale.setSupportWSPReadSN(qnBleDevice.isSupportReadSN());
        if (mQNBleOTAConfig != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(mQNBleOTAConfig.getOTAData());
            wspOTAInfo.setOTAVer(mQNBleOTAConfig.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(qnBleDevice.isSupportReadDeviceInfo());
        SdkLog.debug(TAG, "connectWspDevice--秤类型:" + qnBleDevice.getDeviceType());
        bleScale.setScaleCategory(qnBleDevice.getScaleCategory());
        mQNUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(mQNUser.getAthleteType(), algorithm));
        SdkLog.debug(TAG, "connectWspDevice--使用算法:" + algorithm + ", 转化后的wsp算法：" + mQNUser.getAlgorithm());
        if (qnBleDevice.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            mQNUser.setAlgorithm(7);
        }
        if (!qnWspConfig.getDeleteUsers().isEmpty()) {
            List<VisitUser> visitUserList = new ArrayList<VisitUser>();
            for (Integer deleteIndex : qnWspConfig.getDeleteUsers()) {
                VisitUser user = new VisitUser();
                user.setUserIndex(deleteIndex);
                visitUserList.add(user);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(visitUserList);
        }

        // Same role rules as the user-scale path, but failures report the WSP-specific secret and
        // index statuses.
        if (qnWspConfig.getCurUser() != null) {
            if (qnWspConfig.isVisitor()) {
                mQNUser.setVisitorMode(true);
                mQNUser.setNeedSyncUserInfo(true);
            } else if (qnWspConfig.isRegist()) {
                mQNUser.setUserIndex(-1);
                // 1-9999
                if (qnWspConfig.getCurUser().getSecret() < 1 || qnWspConfig.getCurUser().getSecret
                        () > 9999) {
                    SdkLog.error(TAG, "connectWspDevice--传入的用户secret错误：" + qnWspConfig.getCurUser
                            ().getSecret());
                    CheckStatus status = CheckStatus.ERROR_WSP_USER_SECRET;
                    connectingCallback.onResult(status.getCode(),
                            status.getMsg());
                    return;
                }
            } else if (!mQNUser.isVisitorMode()) {
                if (qnWspConfig.getCurUser().getIndex() < 1 || qnWspConfig.getCurUser().getIndex()
                        > 8) {
                    SdkLog.error(TAG, "connectWspDevice--QNWspConfig中传入的用户index错误：" +
                            qnWspConfig.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_WSP_USER_INDEX;
                    connectingCallback.onResult(status.getCode(),
                            status.getMsg());
                    return;
                }
                if (qnWspConfig.isChange()) {
                    mQNUser.setNeedSyncUserInfo(true);
                }
            }
        }

        if (qnWspConfig.getWifiConfig() != null) {
            if (TextUtils.isEmpty(qnWspConfig.getWifiConfig().getSsid())) {
                SdkLog.error(TAG, "connectWspDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            // The server URL falls back to the data URL. Both empty fails. An empty server URL
            // with a data URL copies the data URL into the caller's Wi-Fi config before use.
            if (TextUtils.isEmpty(qnWspConfig.getWifiConfig().getServeUrl()) && TextUtils
                    .isEmpty(qnWspConfig.getDataUrl())) {
                SdkLog.error(TAG, "connectWspDevice-dataUrl和ServeUrl 均为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(qnWspConfig.getWifiConfig().getServeUrl()) && !TextUtils
                    .isEmpty(qnWspConfig.getDataUrl())) {
                SdkLog.info(TAG, "connectWspDevice-将dataUrl赋值给ServeUrl");
                qnWspConfig.getWifiConfig().setServeUrl(qnWspConfig.getDataUrl());
            }
            if (TextUtils.isEmpty(qnWspConfig.getOtaUrl())) {
                SdkLog.error(TAG, "connectWspDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(qnWspConfig.getEncryption())) {
                SdkLog.error(TAG, "connectWspDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            if (qnWspConfig.getEncryption().length() != 16) {
                SdkLog.error(TAG, "connectWspDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                connectingCallback.onResult(status.getCode(),
                        status.getMsg());
                return;
            }
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(qnWspConfig.getEncryption());
            wifiInfo.setFotaUrl(qnWspConfig.getOtaUrl());
            wifiInfo.setServerUrl(qnWspConfig.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(qnWspConfig.getWifiConfig().getPwd());
            wifiInfo.setWifiName(qnWspConfig.getWifiConfig().getSsid());
            SdkLog.debug(TAG, "connectWspDevice-设置的WiFi信息为：" + qnWspConfig.getWifiConfig().getSsid());
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            bleScale.setWspWiFIInfo(null);
            SdkLog.debug(TAG, "connectWspDevice-配网信息为空");
        }

        // Only the old and the new WSP services can be started here.
        if (qnBleDevice.isOldWspScale()) {
            bleScale.setSupportIdentifyWeight(qnBleDevice.isSupportUpdateIdentifyWeight());
            bleScale.setSupportVisitorResistanceAdjust(qnBleDevice.isSupportVisitorResistanceAdjust());
            ScaleWspBleService.start(context, bleScale, mQNUser);
            SdkLog.info(TAG, "connectWspDevice--开启wsp蓝牙体脂秤连接服务");
        } else if (qnBleDevice.isNewWspScale()) {
            bleScale.setSupportIdentifyWeight(qnBleDevice.isSupportUpdateIdentifyWeight());
            bleScale.setSupportVisitorResistanceAdjust(qnBleDevice.isSupportVisitorResistanceAdjust());
            ScaleNewWspService.start(context, bleScale, mQNUser);
            SdkLog.info(TAG, "connectWspDevice--开启新版wsp蓝牙体脂秤连接服务");
        } else {
            SdkLog.error(TAG, "connectWspDevice--连接不支持的设备!");
            return;
        }

        connectingCallback.onResult(
                (checkStatus = CheckStatus.OK).getCode(),
                checkStatus.getMsg());
        SdkLog.info(TAG, "connectWspDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 删除秤上的用户
     *
     * @param userIndexList 要删除的用户坑位
     * @param callback      回调
     */
    public void deleteScaleUsers(List<Integer> userIndexList, QNResultCallback callback) {
        // Routes by the current device's scale category: 128, 129 and 134 go to the VA manager,
        // 131 to the old WSP service, 132 to the new one. Any other category, no current device,
        // or a false result reports ERROR_DEVICE_TYPE.
        QNBleDevice device = currentDevice;
        boolean deleteUser;
        if (device != null) {
            switch (device.getScaleCategory()) {
                case 128:
                case 129:
                case 134:
                    deleteUser = ScaleVAManagerService.getInstance(context).deleteUser(userIndexList);
                    break;
                case 131:
                    deleteUser = ScaleWspBleService.deleteUser(context, userIndexList);
                    break;
                case 132:
                    deleteUser = ScaleNewWspService.deleteUser(context, userIndexList);
                    break;
                default:
                    deleteUser = false;
                    break;
            }
        } else {
            deleteUser = false;
        }
        CheckStatus status;
        if (deleteUser) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 注册双模秤设备
     *
     * @param qnBleDevice 蓝牙秤设备对象
     * @param callback    回调
     */
    public void registerWiFiBleDevice(@NonNull QNBleDevice qnBleDevice, @NonNull QNResultCallback callback) {
        // Type 140 is rejected explicitly, and only type 100 with Wi-Fi support is registered. A
        // MAC already in registeredMacs succeeds at once. Otherwise RegisterDeviceTask runs with
        // app id, MAC and model id and is given the callback.
        if (qnBleDevice.getDeviceType() == 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            SdkLog.error(TAG, "connectDeviceSetWiFi--设备异常，该方法不支持用户管理秤：" + status.getMsg());
            return;
        }
        if (qnBleDevice.getDeviceType() == 100 && qnBleDevice.isSupportWifi()) {
            // 已注册过的设备直接返回成功
            if (registeredMacs.size() > 0 && registeredMacs.contains(qnBleDevice.getMac())) {
                callback.onResult((checkStatus = CheckStatus.OK).getCode(), checkStatus.getMsg());
                return;
            }
            try {
                new RegisterDeviceTask(this, callback, registeredMacs)
                        .execute(appId, qnBleDevice.getMac(), qnBleDevice.getModeId());
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.error(TAG, "registerWiFiBleDevice--注册请求异常：" + e);
                callback.onResult((checkStatus = CheckStatus.ERROR_REGISTER_DEVICE).getCode(), checkStatus.getMsg());
            }
            return;
        }
        CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
        callback.onResult(status.getCode(), status.getMsg());
        SdkLog.error(TAG, "registerWiFiBleDevice--设备异常，非双模秤：" + status.getMsg());
    }

    /**
     * 重置wsp秤至出厂设置
     *
     * @param callback 回调
     */
    public void restoreFactorySettingsCallback(QNResultCallback callback) {
        CheckStatus status;
        // Only the old WSP service is asked to reset. A false result is reported as
        // ERROR_DEVICE_TYPE.
        if (ScaleWspBleService.reset(context)) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(),
                status.getMsg());
    }

    /**
     * 断开连接蓝牙秤服务
     *
     * @param _device  {@link #buildDevice(BluetoothDevice, int, byte[], QNResultCallback)}和{@link
     *                 #buildFlutterDevice(String, String)} 创建的device
     * @param callback 断开秤回调
     */
    public void disconnectDevice(@NonNull QNBleDevice _device,
                                 @NonNull QNResultCallback callback) {
        // Validates, then delegates to disconnectByMac with the device's MAC.
        if (callback == null) {
            SdkLog.error(TAG, "disconnectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            SdkLog.error(TAG, "disconnectDevice--未初始化就调用了此方法");
            callback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(),
                    checkStatus.getMsg());
            return;
        }

        if (_device == null) {
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());

            SdkLog.error(TAG, "disconnectDevice--设置断开的设备为Null");
            return;
        }

        disconnectByMac(_device.getMac(), callback);
    }

    /**
     * 断开连接蓝牙秤服务
     *
     * @param macAddress 要断开连接的设备Mac地址
     * @param callback   断开秤回调
     */
    public void disconnectDevice(@NonNull String macAddress, @NonNull QNResultCallback callback) {
        if (callback == null) {
            SdkLog.error(TAG, "disconnectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            callback.onResult((checkStatus = CheckStatus.ERROR_NOT_INIT_SDK).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "disconnectDevice--还未初始化就调用了此方法");
            return;
        }

        // An empty or null MAC is rejected before any routing.
        if (TextUtils.isEmpty(macAddress)) {
            callback.onResult((checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT).getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "设置断开的设备mac为Null");
            return;
        }

        disconnectByMac(macAddress, callback);
    }

    /**
     * 断开连接米尺设备
     *
     * @param _BleDevice 连接的蓝牙米尺设备
     * @param callback   断开秤回调
     */
    public void disconnectRulerDevice(@NonNull QNBleRulerDevice _BleDevice,
                                      @NonNull QNResultCallback callback) {
        // Goes through the MAC overload, so it carries that overload's init and empty-MAC checks.
        disconnectDevice(_BleDevice.getMac(), callback);
    }

    private void disconnectByMac(final String mac, final QNResultCallback callback) {
        // Matching order: the kitchen device first, then the ruler device if its MAC matches.
        // Any other MAC goes to the scale branch.
        if (kitchenDevice != null && mac.equals(kitchenDevice.getMac())) {
            SdkLog.info(TAG, "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(context).stopConnect();
        } else if (rulerReceiver != null && rulerReceiver.getDevice() != null
                && mac.equals(rulerReceiver.getDevice().getMac())) {
            SdkLog.info(TAG, "disconnectDevice--断开围度尺的连接");
            TapeBleService.stop(context);
        } else {
            // With no current device there is nothing to stop, so OK is reported at once, without
            // the delayed step.
            if (currentDevice == null) {
                SdkLog.error(TAG, "disconnectDevice--还没有设置连接设备就调用断开连接");
                checkStatus = CheckStatus.OK;
                callback.onResult(checkStatus.getCode(),
                        checkStatus.getMsg());
                return;
            }
            if (mac.equals(currentDevice.getMac())) {
                // 断开连接蓝牙秤
                if (currentDevice.getDeviceType() == 120
                        && !currentDevice.getOneToOne()) {
                    ScaleBroadcastService.stop(context);
                } else if (currentDevice.getDeviceType() == 140) {
                    if (currentDevice.isVaScale()) {
                        ScaleVAManagerService.getInstance(context).stopConnect();
                    } else if (currentDevice.isOldWspScale()) {
                        ScaleWspBleService.stop(context);
                    } else if (currentDevice.isNewWspScale()) {
                        ScaleNewWspService.stop(context);
                    }
                } else if (currentDevice.getDeviceType() == 160) {
                    HeightScaleBleService.stop(context);
                } else {
                    ScaleBleService.stop(context);
                    ScaleBroadcastService.stop(context);
                    ScaleFoodietManager.getInstance(context).stopConnect();
                }
            } else {
                // A MAC that matches no kitchen, ruler or current device is reported as an error,
                // and currentDevice stays set.
                checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(checkStatus.getCode(),
                        checkStatus.getMsg());
                SdkLog.error(TAG, "disconnectDevice--设置断开的设备不是当前连接的设备");
                return;
            }
        }
        SdkLog.info(TAG, "disconnectDevice方法调用");
        // Clearing currentDevice and reporting OK are delayed 200 ms on the handler's looper, so
        // the callback never runs inside this call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentDevice = null;
                checkStatus = CheckStatus.OK;

                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
        }, 200);
    }

    /**
     * 开始扫描附近正在广播的蓝牙设备
     *
     * @param callback 开始扫描结果回调
     */
    public void startBleDeviceDiscovery(@NonNull QNResultCallback callback) {
        if (callback == null) {
            SdkLog.error(TAG, "startBleDeviceDiscovery--callback为null");
            return;
        }
        if (!sdkInitialized) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            SdkLog.error(TAG, "startBleDeviceDiscovery还未初始化就调用了此方法");
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }

        // Both the listener and its receiver are needed. setBleDeviceDiscoveryListener(null) drops
        // only the receiver, so this check still fails afterwards.
        if (discoveryListener == null || discoveryReceiver == null) {
            callback.onResult((checkStatus =
                    CheckStatus.ERROR_MISS_DISCOVERY_LISTENER)
                            .getCode(),
                    checkStatus.getMsg());

            SdkLog.error(TAG, "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }

        // 判断蓝牙和定位权限
        if (!checkBluetooth(callback)) {
            SdkLog.error(TAG, "startBleDeviceDiscovery--蓝牙检测未通过，未开启扫描");
            return;
        }

        // With enhanced broadcast configured, the phone starts advertising before the scan starts.
        QNConfig bConfig = ConfigManager.getInstance().getConfig();
        boolean isNotCheckGPS = false;
        boolean isEhanceBroadCast;
        if (bConfig != null) {
            isNotCheckGPS = bConfig.isNotCheckGPS();
            //开启广播源
            isEhanceBroadCast = bConfig.isEnhanceBleBroadcast();
            if (isEhanceBroadCast) {
                sendEnhancedBroadcast(bConfig);
            }
        }
        //Android 12开启了新权限模式，不用检测GPS
        if (BleUtils.isRunOnAndroid12Mode(context)) isNotCheckGPS = true;
        BleScanService.startScan(context, SCAN_ID, isNotCheckGPS);
        SdkLog.info(TAG, "startBleDeviceDiscovery--开始蓝牙扫描");

        callback.onResult((checkStatus = CheckStatus.OK).getCode(), checkStatus.getMsg());
    }

    /**
     * 停止扫描周围蓝牙设备
     *
     * @param callback 停止扫描结果回调
     */
    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        SdkLog.info(TAG, "进入stopBleDeviceDiscovery");
        //停止广播源
        QNConfig bConfig = ConfigManager.getInstance().getConfig();
        // Advertising is stopped whenever enhanced broadcast is configured, whether or not it was
        // started.
        if (bConfig != null && bConfig.isEnhanceBleBroadcast()) stopAdvertise();
        // For a current device of type 124, 121, 120 or 123 the scan is not stopped; only the
        // listener's onStopScan is called. The callback reports the current checkStatus, which
        // need not be OK.
        if (currentDevice != null && discoveryListener != null
                && (currentDevice.getDeviceType() == 124
                || currentDevice.getDeviceType() == 121
                || currentDevice.getDeviceType() == 120
                || currentDevice.getDeviceType() == 123)) {
            discoveryListener.onStopScan();
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            SdkLog.info(TAG, "是广播秤 return");
            return;
        }

        if (null != discoveryReceiver) {
            discoveryReceiver.stopScan();
            SdkLog.info(TAG, "stopBleDeviceDiscovery--停止蓝牙扫描");
        }

        if (callback == null) {
            SdkLog.info(TAG, "stopBleDeviceDiscovery--callback==null");
        } else {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    /**
     * 设置蓝牙系统状态监听
     *
     * @param listener 蓝牙系统状态监听
     */
    public void setBleStateListener(QNBleStateListener listener) {
        // Unsupported and unauthorized states are pushed straight to the listener instead of
        // registering a receiver that would never fire.
        if (!BleUtils.isSupportBLE(context)) {
            SdkLog.error(TAG, "setBleStateListener--手机设备不支持蓝牙BLE");

            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unsupported);
            }

            return;
        }
        if (!BleUtils.hasBlePermission(context)) {
            SdkLog.error(TAG, "setBleStateListener--手机未打开蓝牙权限");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unauthiorized);
            }
            return;
        }
        // A null listener unregisters the system state receiver, including the one initSdk
        // registered.
        if (listener == null) {
            SdkLog.error(TAG, "setBleStateListener--listener==null");

            if (stateReceiver != null) {
                context.unregisterReceiver(stateReceiver);
                stateReceiver = null;
            }
            return;
        }

        // If initSdk has not registered a state receiver yet, or a null listener above removed it,
        // a new one is registered here.
        if (stateReceiver == null) {
            stateReceiver = new BleStateReceiver();
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        stateReceiver.setListener(listener);
    }

    /**
     * 设置蓝牙扫描监听
     *
     * @param discoveryListener 蓝牙扫描监听
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener discoveryListener) {
        // A null listener stops any scan and unregisters the receiver, but the discoveryListener
        // field stays set.
        if (discoveryListener == null) {
            if (discoveryReceiver != null) {
                discoveryReceiver.stopScan();
                try {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(discoveryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                discoveryReceiver = null;
            }
            SdkLog.info(TAG, "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        // The previous receiver is unregistered before a new one is made, so only one discovery
        // receiver is registered at a time.
        if (discoveryReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(discoveryReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.discoveryListener = discoveryListener;
        // The receiver gets the shared handler and context, and hears four actions: device found,
        // scan started, scan stopped and scan failed.
        discoveryReceiver = new DiscoveryReceiver(discoveryListener, handler, context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_device_appear");
        filter.addAction("action_start_scan");
        filter.addAction("action_stop_scan");
        filter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(context).registerReceiver(discoveryReceiver, filter);

        SdkLog.info(TAG, "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
    }

    /**
     * 设置蓝牙数据监听
     *
     * @param listener 蓝牙数据监听
     */
    public void setDataListener(QNScaleDataListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLog.error(TAG, "setDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        // Both receivers are always torn down first. A null listener therefore leaves none, and
        // later connects fail with ERROR_MISS_DATA_LISTENER.
        if (dataReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(dataReceiver);
            dataReceiver = null;
        }
        if (scaleReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(scaleReceiver);
            scaleReceiver = null;
        }
        if (listener == null) {
            SdkLog.info(TAG, "setDataListener--listener==null");
            return;
        }

        SdkLog.info(TAG, "setDataListener--设置蓝牙数据监听");
        // Both receivers start with the current device and user, which may still be null; the
        // connect methods update them.
        dataReceiver = new DataEventReceiver(currentDevice, currentUser, listener);
        registerDataReceiver();
        SdkLog.info(TAG, "setDataListener--设置秤事件监听");
        scaleReceiver = new ScaleEventReceiver(currentDevice, currentUser, listener);
        registerScaleReceiver();
    }

    /**
     * 设置蓝牙厨房秤数据监听
     *
     * @param listener 蓝牙数据监听
     */
    public void setKitchenDataListener(QNBleKitchenDataListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLog.error(TAG, "setKitchenDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (listener == null) {
            SdkLog.info(TAG, "setKitchenDataListener--listener==null");
            if (kitchenReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(kitchenReceiver);
                kitchenReceiver = null;
            }
            return;
        }
        SdkLog.info(TAG, "setKitchenDataListener--设置蓝牙数据监听");
        // Listens for kitchen-scale data plus the general connection-state and error broadcasts.
        kitchenReceiver = new KitchenEventReceiver(listener);
        IntentFilter filter = new IntentFilter("com.qingniu.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA");
        filter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        filter.addAction("com.qingniu.ble.BROADCAST_ERROR");
        LocalBroadcastManager.getInstance(context).registerReceiver(kitchenReceiver, filter);
    }

    /**
     * 设置米尺数据监听
     *
     * @param listener 米尺数据监听
     */
    public void setBleRulerListener(QNBleRulerListener listener) {
        // Each call builds and registers a new receiver.
        rulerReceiver = new RulerReceiver();
        // The listener is attached before register, so events received right after registration
        // already have a target.
        rulerReceiver.setListener(listener);
        rulerReceiver.register(context);
    }

    /***
     * 设置连接状态监听
     * @param listener 连接状态监听
     */
    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLog.error(TAG, "setBleConnectionChangeListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (!sdkInitialized) {
            SdkLog.error(TAG, "setBleConnectionChangeListener--还未初始化就调用了此方法");
            return;
        }
        if (listener == null) {
            SdkLog.error(TAG, "setBleConnectionChangeListener--listener==null");
            return;
        }
        SdkLog.info(TAG, "setBleConnectionChangeListener--设置连接状态监听");
        // The listener attaches only to the receiver created by initSdk. If none exists, the
        // listener is dropped without an error.
        if (connectionReceiver != null) {
            connectionReceiver.setListener(listener);

            connectionReceiver.setDevice(currentDevice);
        }
    }

    /**
     * 设置OTA升级数据监听
     *
     * @param listener OTA升级数据监听
     */
    public void setQNBleOTAListener(QNBleOTAListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLog.error(TAG, "setQNBleOTAListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (listener == null) {
            SdkLog.info(TAG, "setQNBleOTAListener--listener==null");
            if (otaReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(otaReceiver);
                otaReceiver = null;
            }
            return;
        }
        SdkLog.info(TAG, "setQNBleOTAListener--设置蓝牙数据监听");
        // The error broadcast is included so OTA failures reported as general errors also reach
        // the OTA listener.
        otaReceiver = new OTAEventReceiver(listener);
        IntentFilter filter = new IntentFilter("action_ota_start");
        filter.addAction("action_ota_upgrading");
        filter.addAction("action_ota_completed");
        filter.addAction("action_ota_failed");
        filter.addAction("action_ota_progress");
        filter.addAction("com.qingniu.ble.BROADCAST_ERROR");
        LocalBroadcastManager.getInstance(context).registerReceiver(otaReceiver, filter);
    }

    /**
     * Starts a phone-side advertisement carrying the configured unit, converted by
     * UnitTransform.bleToBroadcast. Both status callbacks are empty, so start failures are not
     * passed to any caller.
     */
    private void sendEnhancedBroadcast(QNConfig config) {
        SdkLog.info(TAG, "发送增强广播");
        AdvertiseStatusCallback advertiseStatusCallback = new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {

            }

            @Override
            public void onStartFailure() {

            }
        };
        QNAdvertiseManager advertiseManager = QNAdvertiseManager.getInstance(advertiseStatusCallback);
        advertiseManager.advertise(context, "00:00:00:00:00:00", "0000", UnitTransform.bleToBroadcast(config.getUnit()));
    }

    /**
     * Gets the advertise manager with its own empty callback and stops advertising on the context.
     */
    private void stopAdvertise() {
        AdvertiseStatusCallback advertiseStatusCallback = new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {

            }

            @Override
            public void onStartFailure() {

            }
        };
        QNAdvertiseManager advertiseManager = QNAdvertiseManager.getInstance(advertiseStatusCallback);
        advertiseManager.stop(context);
    }

    /**
     * 设置厨房秤配置
     *
     * @param qnConfig 配置
     */
    public void setBleKitchenDeviceConfig(QNBleKitchenConfig qnConfig) {
        // Stored in BleKitchenConfigHelper's singleton, so it applies to later kitchen connects.
        BleKitchenConfigHelper.getInstance().setBleKitchenConfig(qnConfig);
    }

    /**
     * 设置是否忽略蓝牙广播包上的MAC和RSSI
     *
     * @param isIgnore 忽略开关
     */
    public void setIgnoreAdvertise(boolean isIgnore) {
        // Sets a global flag on BleUtils, affecting every later scan, not just this instance.
        BleUtils.setIgnoreAdvertise(isIgnore);
    }


    /**
     * 根据阻抗值与加密字符串重新计算得到{@link QNScaleData}数据
     *
     * @param user           当前用户
     * @param resistance_50  当前50khz阻抗
     * @param resistance_500 当前500khz阻抗
     * @param response       加密字符串
     * @param callback       回调
     * @return 重新计算得出的数据
     */
    public QNScaleData recalculateScaleData(@NonNull QNUser user, int resistance_50,
                                            int resistance_500, String response, QNResultCallback callback) {
        // Rebuilds scale data from a packed server response, and requires resistance encryption to
        // be enabled. It unpacks the response, checks the caller's resistances against the
        // response, and then builds the data from the response's own values. Every failure reports
        // through the callback and returns null.
        boolean isResistanceEncrypt = SdkConfig.isResistanceEncrypt();
        if (!isResistanceEncrypt) {
            SdkLog.error(TAG, "未启用阻抗加密时不能使用此方法!");
            CheckStatus status = CheckStatus.SHOULD_ENABLE_RES_ENCRYPT;
            callback.onResult(status.getCode(), status.getMsg());
            return null;
        }
        QNScaleStoreData mScaleSttoreData = new QNScaleStoreData();

        // A response that does not unpack gives null here and is reported as INVALIDATE_HMAC.
        String ylPacker = YLPacker.unpack(response);
        if (ylPacker == null) {
            SdkLog.error(TAG, "hmac 不合法，无法进行解析");
            CheckStatus status = CheckStatus.INVALIDATE_HMAC;
            callback.onResult(status.getCode(), status.getMsg());
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(ylPacker);
            String modeId = jsonObject.getString("model_id");
            Double weightLocal = jsonObject.getDouble("weight");
            Object mMeasureTime = jsonObject.get("measure_time");
            int resistance = jsonObject.getInt("resistance_50");
            int resistance2 = jsonObject.getInt("resistance_500");
            int hr = jsonObject.optInt("heart_rate");
            // mac, category and user_scale_flag are optional and default to an empty string, 0 and
            // 0. user_scale_flag may be stored as a boolean or a number.
            String mac = jsonObject.has("mac") ? jsonObject.getString("mac") : "";
            int type = jsonObject.has("category") ? jsonObject.getInt("category") : 0;
            int userScaleFlag = 0;
            if (jsonObject.has("user_scale_flag")) {
                userScaleFlag = QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag");
            }
            Date mDate;
            // The measure time is either a yyyy-MM-dd HH:mm:ss string or a count of seconds.
            // Example: 1000 seconds becomes new Date(1000000) milliseconds.
            if (mMeasureTime instanceof String) {
                mDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) mMeasureTime);
            } else {
                mDate = new Date(Long.valueOf(mMeasureTime.toString()) * 1000);
            }

            if (TextUtils.isEmpty(modeId)) {
                SdkLog.error(TAG, "设备型号为空");
                CheckStatus status = CheckStatus.INVALIDATE_HMAC;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            BleScaleData bleScaleData = new BleScaleData();
            // Calibration runs on the caller's resistance values, and a result of exactly 0 counts
            // as failure for either frequency.
            double deviation2 = bleScaleData.calcCalibrationPublicResistance(weightLocal, resistance_50);
            if (deviation2 == 0) {
                SdkLog.error(TAG, "校验失败");
                CheckStatus status = CheckStatus.DATA_VALIDATION_FAILED;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }
            deviation2 = bleScaleData.calcCalibrationPublicResistance(weightLocal, resistance_500);
            if (deviation2 == 0) {
                SdkLog.error(TAG, "校验失败");
                CheckStatus status = CheckStatus.DATA_VALIDATION_FAILED;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            double deviation = bleScaleData.calcDecryptPublicResistance(weightLocal, resistance_50);
            double deviation_500 = bleScaleData.calcDecryptPublicResistance(weightLocal, resistance_500);

            // Decrypted values must lie within 0.5 of the response's resistances. Example: 500.3
            // against 500 differs by 0.3 and passes; 500.6 fails.
            boolean isResistanceEqual = (Math.abs(deviation - resistance) > 0.5);
            boolean isResistance2Equal = (Math.abs(deviation_500 - resistance2) > 0.5);

            if (isResistanceEqual || isResistance2Equal) {
                SdkLog.error(TAG, "阻抗不一致");
                CheckStatus status = CheckStatus.DATA_VALIDATION_FAILED;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }
            // The stored data uses the response's weight and resistances, not the caller's.
            QNBleDevice Device = new QNBleDevice().buildFromInfo(modeId, mac);
            mScaleSttoreData.setUser(user);
            mScaleSttoreData.setWeight(weightLocal);
            mScaleSttoreData.setInnerResistance50(resistance);
            mScaleSttoreData.setInnerResistance500(resistance2);
            mScaleSttoreData.setHeartRate(hr);
            mScaleSttoreData.setCategory(type);
            mScaleSttoreData.setMeasureTime(mDate);
            mScaleSttoreData.setUserScaleFlag(userScaleFlag);
            mScaleSttoreData.setBleDevice(Device);
            CheckStatus status = CheckStatus.OK;
            callback.onResult(status.getCode(), status.getMsg());
            return mScaleSttoreData.generateScaleData();
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, "解析hmac出错");
            CheckStatus status = CheckStatus.INVALIDATE_HMAC;
            callback.onResult(status.getCode(), status.getMsg());
            return null;
        }
    }

    /**
     * 根据加密字符串重新生成一份ScaleData
     *
     * @param qnUser        用户对象
     * @param localModel    本地保存的model
     * @param weight        体重
     * @param resistance    阻抗1
     * @param resistance500 阻抗2
     * @param hr            心率
     * @param hmac          加密信息
     * @param date          时间
     * @return ScaleData
     */
    public QNScaleData generateScaleData(@NonNull QNUser qnUser, String localModel, double weight, int resistance, int resistance500,
                                         int hr, String hmac, Date date) {
        // The opposite precondition of recalculateScaleData: this works only with resistance
        // encryption off. Every failure returns null without any callback.
        boolean isResistanceEncrypt = SdkConfig.isResistanceEncrypt();
        if (isResistanceEncrypt) {
            SdkLog.error(TAG, "启用阻抗加密时不能使用此方法!");
            return null;
        }
        QNScaleStoreData mScaleSttoreData = new QNScaleStoreData();

        String ylPacker = YLPacker.unpack(hmac);
        if (ylPacker == null) {
            SdkLog.error(TAG, "hmac 不合法，无法进行解析");
            return null;
        }
        String mac;
        int type;
        int userScaleFlag;
        try {
            JSONObject jsonObject = new JSONObject(ylPacker);
            String hModel = jsonObject.getString("model_id");
            Double hWeight = jsonObject.getDouble("weight");
            Object originTime = jsonObject.get("measure_time");
            int hResistance = jsonObject.getInt("resistance_50");
            int secResistance = jsonObject.getInt("resistance_500");
            int hHeartRate = jsonObject.optInt("heart_rate");
            mac = jsonObject.has("mac") ? jsonObject.getString("mac") : "";
            type = jsonObject.has("category") ? jsonObject.getInt("category") : 0;
            userScaleFlag = jsonObject.has("user_scale_flag")
                    ? QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag") : 0;

            // The weight may differ by at most 0.5. Example: 60.3 against 60.0 passes; 60.6 fails.
            if (Math.abs(hWeight - weight) > 0.5) {
                SdkLog.error(TAG, "体重不一致,weight=" + weight + ",hWeight=" + hWeight);
                return null;
            }
            String measureTime;
            // The caller's date is formatted in the same form as the response's time: a formatted
            // string, or whole seconds. Example: 1234567 ms becomes "1234", which must equal the
            // response value, ignoring case.
            if (originTime instanceof String) {
                measureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            } else {
                measureTime = String.valueOf(date.getTime() / 1000);
            }
            if (!String.valueOf(originTime).equalsIgnoreCase(measureTime)) {
                SdkLog.error(TAG, "上传时间不一致,measureTime=" + measureTime + ",hMeaureTime=" + originTime);
                return null;
            }

            // The model must be non-empty and equal the caller's model exactly.
            if (TextUtils.isEmpty(hModel) || !hModel.equals(localModel)) {
                SdkLog.error(TAG, "服务器返回设备型号为空或者与modeId不一致,hModel_id=" + hModel + "modeId" +
                        "： " + localModel);
                return null;
            }

            if (hHeartRate != hr) {
                SdkLog.error(TAG, "心率不一致,heartRate=" + hr + ",hHeartRate=" + hHeartRate);
                return null;
            }

            // Both resistances are ints, so a difference above 0.5 means any difference at all.
            boolean isResistanceEqual = (Math.abs(resistance - hResistance) > 0.5);
            boolean isResistance2Equal = (Math.abs(resistance500 - secResistance) > 0.5);
            if (isResistanceEqual || isResistance2Equal) {
                SdkLog.error(TAG, "阻抗不一致,resistance=" + resistance + ",hResistance_50=" + hResistance);
                SdkLog.error(TAG, "阻抗不一致,secResistance=" + resistance500 + ",hResistance_500=" + secResistance);
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            SdkLog.error(TAG, "generateScaleData 加密字符串解析错误:" + e.getMessage());
            return null;
        }

        QNBleDevice Device = new QNBleDevice().buildFromInfo(localModel, mac);
        mScaleSttoreData.setUser(qnUser);
        mScaleSttoreData.setWeight(weight);
        // The stored resistances are derived from the two inputs. Example: resistance 401 and
        // resistance500 300 give half 601.5; then 900 − 601.5 = 298.5 rounds half up to 299 for
        // the 50 kHz value, and 601.5 − 300 = 301.5 rounds to 302 for the 500 kHz value.
        double halfResistance = resistance * 1.5;
        mScaleSttoreData.setInnerResistance50(new BigDecimal(String.valueOf(resistance500 * 3 - halfResistance))
                .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        mScaleSttoreData.setInnerResistance500(new BigDecimal(String.valueOf(halfResistance - resistance500))
                .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        mScaleSttoreData.setHeartRate(hr);
        mScaleSttoreData.setCategory(type);
        mScaleSttoreData.setMeasureTime(date);
        mScaleSttoreData.setUserScaleFlag(userScaleFlag);
        mScaleSttoreData.setBleDevice(Device);
        return mScaleSttoreData.generateScaleData();
    }


    /**
     * 体质推算
     *
     * @param user     当前用户
     * @param areaType 地区类型
     * @param weight   体重
     * @param date     测量时间
     * @return QNScaleData
     */
    public QNScaleData physiqueCalculation(QNUser user, int areaType, double weight,
                                           Date date) {
        // Runs only when the loaded config enables physique calculation; otherwise it returns
        // null.
        boolean isSupportPhysique = SdkConfig.isSupportPhysique();
        if (!isSupportPhysique) {
            SdkLog.error(TAG, "当前配置不支持体质推算");
            return null;
        }
        BleUser bleUser = user.toBleUser(user, false);
        BleScaleData bleScaleData = new BleScaleData();
        bleScaleData.setWeight(weight);
        bleScaleData.setMeasureTime(date);
        // The Asia area type selects 8 as the first argument and every other area selects 1.
        // Height, age, gender and athlete type come from the BLE form of the user.
        bleScaleData.initWithSecAthlete(areaType == QNAreaType
                .AreaTypeAsia.getCode() ? 8 : 1,
                bleUser.getHeight(),
                bleUser.calcAge(),
                bleUser.getGender(),
                bleUser.getAthleteType(),
                BleScaleData.getAdjustProtein());
        return new QNScaleData().convertDataWithPhysiqueCalculation(bleScaleData);
    }

    // 开启接收数据服务
    private void registerDataReceiver() {
        // The connection-state action is also heard by the scale and connection receivers, so one
        // connection broadcast reaches all three.
        IntentFilter intentFilter = new IntentFilter();
        // 连接状态
        intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        // 体重接收广播
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        // 实时数据
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        // 存储数据
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA");
        // 电池电量
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA");
        // 测量身高失败
        intentFilter.addAction("com.qingniu.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        LocalBroadcastManager.getInstance(context).registerReceiver(dataReceiver, intentFilter);
    }

    // 开启接收秤事件服务
    private void registerScaleReceiver() {
        // Register, delete and visit actions each come in a general and a VA form, so one receiver
        // serves both scale families.
        IntentFilter intentFilter = new IntentFilter();
        // 连接状态
        intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");

        // 获取SN
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_SN");
        // 注册用户
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA");
        // VA注册用户
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        // 删除用户
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DELETE_DATA");
        // VA删除用户
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        // 删除用户
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA");
        // 访客数据
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA");

        // VA访客数据
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_VISIT_DATA");

        // 用户信息同步完成
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");

        // 弓的定位
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION");

        //获取wsp秤弓的sn号
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_SN");

        // 获取wsp出厂设置结果
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_RESET_RESULT");

        // 更新识别重量结果
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        // 设置用户秤配置结果
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");

        //设置体脂开关结果
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT");

        //获取设备支持的功能
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION");

        LocalBroadcastManager.getInstance(context).registerReceiver(scaleReceiver, intentFilter);
    }

    // 开启连接状态接收rec
    private void registerConnectionReceivers() {
        // Each call makes and registers a new ConnectionReceiver and replaces the field, while the
        // system-level state receiver is created only if none exists.
        connectionReceiver = new ConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();

        // 连接状态
        intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        // 错误信息
        intentFilter.addAction("com.qingniu.ble.BROADCAST_ERROR");
        // 服务发现
        intentFilter.addAction("com.qingniu.ble.BROADCAST_SERVICES_DISCOVERED");
        // 和设备交互中
        intentFilter.addAction("com.qingniu.ble.BROADCAST_ON_START_INTERACTING");
        // 设备就绪
        intentFilter.addAction("com.qingniu.ble.DEVICE_READY");
        //连接超时
        intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECT_OUTTIME");

        LocalBroadcastManager.getInstance(context).registerReceiver(connectionReceiver,
                intentFilter);

        if (stateReceiver == null) {
            stateReceiver = new BleStateReceiver();
            IntentFilter stateFilter = new IntentFilter();
            stateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(stateReceiver, stateFilter);
        }
    }

    /**
     * 设置通知栏提醒信息
     *
     * @param title    通知栏标题
     * @param content  通知栏内容
     * @param callback 设置结果回调
     */
    public void setNotificationInfo(@NonNull String title, @NonNull String content,
                                    @NonNull QNResultCallback callback) {
        if (callback == null) {
            SdkLog.error(TAG, "setNotificationInfo--callback==null");
            return;
        }

        // Before init this reports the current checkStatus, which is whatever the last check left.
        if (!sdkInitialized) {
            callback.onResult(checkStatus.getCode(),
                    checkStatus.getMsg());
            SdkLog.error(TAG, "setNotificationInfo--" + checkStatus.getMsg());
            return;
        }
        // Title and content are only stored here.
        notificationTitle = title;
        notificationContent = content;
        checkStatus = CheckStatus.OK;
        callback.onResult(checkStatus.getCode(),
                checkStatus.getMsg());
    }

    /**
     * 切换用户管理秤用户，同步新用户信息
     */
    public void switchUserScaleUser(QNUser user, QNResultCallback callback) {
        // Uses the same algorithm precedence as the connect methods, with eight-electrode devices
        // forced to 7. The switch always goes to the VA manager, and a false result or no current
        // device reports ERROR_DEVICE_TYPE.
        QNBleDevice device = currentDevice;
        if (device != null) {
            BleUser mQNUser = user.toBleUser(user, device.isUserScale());
            // 判断当前配置的算法
            int algorithm = AlgorithmUtils.matchAlgorithm(user.getUserShape(),
                    user.getUserGoal());
            if (algorithm == -1) {
                callback.onResult(
                        (checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE).getCode(),
                        checkStatus.getMsg());
                SdkLog.error(TAG, "connectUserScaleDevice--匹配算法失败:" + checkStatus.getMsg());
                return;
            }
            if (algorithm == 0 || algorithm == 10) {
                algorithm = currentDevice.getAlgorithm();
            }
            if (user.isSelfhoodValid()) {
                algorithm = user.getSelfhood();
            }
            if (currentDevice.getAlgorithm() == 1) {
                algorithm = 1;
            }
            SdkLog.debug(TAG, "切换到用户 " + user);
            SdkLog.debug(TAG, "fmf: " + SdkConfig.fmf);
            SdkLog.debug(TAG, "switchUserScaleUser--秤类型:" + currentDevice.getDeviceType());
            mQNUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(mQNUser.getAthleteType(),
                    algorithm));
            SdkLog.debug(TAG, "switchUserScaleUser--使用算法:" + algorithm + ", 转化后的用户管理秤算法：" + mQNUser.getAlgorithm());
            if (currentDevice.isSupportEightElectrodes()) {
                mQNUser.setAlgorithm(7);
            }
            CheckStatus status;
            if (ScaleVAManagerService.getInstance(context).switchUser(mQNUser)) {
                status = CheckStatus.OK;
            } else {
                status = CheckStatus.ERROR_DEVICE_TYPE;
            }
            callback.onResult(status.getCode(),
                    status.getMsg());
            return;
        }
        CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
        callback.onResult(status.getCode(),
                status.getMsg());
    }

    /**
     * 设置抱婴模式开关
     * @param babyCarryingModelSwitch 开关
     * @param callback 回调
     */
    public void setBabyCarryingModelSwitch(final boolean babyCarryingModelSwitch,
                                           QNResultCallback callback) {
        CheckStatus status;
        // Needs a current user and device, and only VA scales accept the switch; anything else
        // reports ERROR_DEVICE_TYPE.
        if (currentUser != null && currentDevice != null) {
            if ((currentDevice.isVaScale()
                    ? ScaleVAManagerService
                            .getInstance(context).setBabyCarryingModelSwitch(babyCarryingModelSwitch)
                    : false)) {
                status = CheckStatus.OK;
            } else {
                status = CheckStatus.ERROR_DEVICE_TYPE;
            }
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(),
                status.getMsg());
    }

    /**
     * 设置蜂鸣器开关
     * @param buzzerSwitch 开关
     * @param callback 回调
     */
    public void setBuzzerSwitch(final boolean buzzerSwitch,
                                QNResultCallback callback) {
        CheckStatus status;
        if (currentUser != null && currentDevice != null) {
            // Support is read from the device's buzzer flag, and the command always goes through
            // the VA manager.
            if ((currentDevice.isSupportBuzzer()
                    ? ScaleVAManagerService.getInstance(context).setBuzzerSwitch(buzzerSwitch
                    ? Buzzer.ENABLE
                    : Buzzer.DISABLE) : false)) {
                status = CheckStatus.OK;
            } else {
                status = CheckStatus.ERROR_DEVICE_TYPE;
            }
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(),
                status.getMsg());
    }

    /**
     * 更新用户管理秤的识别重量
     * @param weight 识别重量
     * @param callback 回调
     */
    public void updateUserScaleIdentifyWeight(final double weight,
                                              QNResultCallback callback) {
        CheckStatus status;
        if (currentUser != null && currentDevice != null) {
            // Tried in order: VA, then old WSP, then new WSP. Any other device, or a false result,
            // reports ERROR_DEVICE_TYPE.
            if (currentDevice.isVaScale() ? ScaleVAManagerService.getInstance(context).identifyWeight(weight)
                    : currentDevice.isOldWspScale() ? ScaleWspBleService.identifyWeight(context,
                    weight) : currentDevice.isNewWspScale() ? ScaleNewWspService.identifyWeight(
                    context, weight) : false) {
                status = CheckStatus.OK;
            } else {
                status = CheckStatus.ERROR_DEVICE_TYPE;
            }
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(),
                status.getMsg());
    }

    /**
     * 设置测量体脂开关
     *
     * @param isClose     体脂测量开关
     * @param measureMode 测量模式
     * @param callback    设置回调
     */
    public void setFatMeasurementSwitch(final boolean isClose, final boolean measureMode,
                                        QNResultCallback callback) {
        CheckStatus status;
        if (currentUser != null && currentDevice != null) {
            // Order is VA, old WSP, new WSP, then normal pregnant scales. New WSP scales are
            // refused outright. The pregnant-scale path passes only isClose, so measureMode has no
            // effect there.
            if ((currentDevice.isVaScale() ? ScaleVAManagerService
                    .getInstance(context).setFatMeasurementSwitch(isClose, measureMode)
                    : currentDevice.isOldWspScale() ? ScaleWspBleService.setFatMeasurementSwitch
                    (context, isClose, measureMode)
                    : currentDevice.isNewWspScale() ? false : currentDevice.isNormalPregnantScale
                    () ? ScaleBleService.setMeasureFatMode(context, isClose) : false)) {
                status = CheckStatus.OK;
            } else {
                status = CheckStatus.ERROR_DEVICE_TYPE;
            }
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(),
                status.getMsg());
    }

    /**
     * 设置日志监听
     */
    public void setLogListener(final QNLogListener externalLogListener) {
        // Replaces the external log listener. A null listener installs a wrapper that discards
        // every message.
        QNExternalLogManager.getInstance().setQnExternalLogListener(msg -> dispatchLog(externalLogListener, msg));
    }

    /**
     * 后台读取初始化文件
     */
    public static class LoadFileTask extends WeakTargetAsyncTask<String, Integer, Void, QNBleApi> {
        /**
         * Background loader used by the path and URI overloads of initSdk; the API instance is
         * passed to each step by WeakTargetAsyncTask.
         */
        public LoadFileTask(QNBleApi api) {
            super(api);
        }

        @Override
        public Void doInBackground(QNBleApi api, String... params) {
            String path = params[0];
            // Loading runs only with a non-empty path and a pending init callback; otherwise it
            // only logs and the callback is never called.
            if (!TextUtils.isEmpty(path) && api.resultCallback != null) {
                api.loadFirstDataFile(params[0], false, api.resultCallback);
                return null;
            }
            SdkLog.error("QNAsyncTask", "doInBackground中数据异常:" + path);
            return null;
        }

        @Override
        public void onPreExecute(QNBleApi api) {
        }

        @Override
        public void onPostExecute(QNBleApi api, Void result) {
            // The init callback is cleared once loading ends, so the singleton stops holding it.
            api.resultCallback = null;
        }
    }

    /**
     * Handler that keeps only a weak reference to the context. handleMessage reads the context but
     * takes no action, so the handler is used only for posted Runnables such as the delayed
     * disconnect result.
     */
    public static class ContextHandler extends Handler {
        private final WeakReference<Context> contextRef;

        public ContextHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message message) {
            Context context = contextRef.get();
        }
    }

}
