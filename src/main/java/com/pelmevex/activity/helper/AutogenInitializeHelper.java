/*
 * Singleton that runs start-up loading and reports the outcome to a listener. When the saved board
 * model has no boards, init starts a background task. That task optionally fetches modules and
 * boards from the network, saves board and configuration models into the application, and calls
 * getModuleList to derive search types and weather flags. It then loads weather, pay state and
 * permissions. Back on the UI thread, it stores the pay state, registers WeChat and calls the
 * listener. The isLocal flag skips every network step.
 */
package com.pelmevex.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.pelmevex.activity.application.AutogenApplication;
import com.pelmevex.android.base.model.AutogenBoardModel;
import com.pelmevex.android.base.model.AutogenConfigModel;
import com.pelmevex.android.service.AutogenConfigService;
import com.pelmevex.android.service.WeatherService;
import com.pelmevex.android.service.impl.AutogenConfigServiceImpl;
import com.pelmevex.android.service.impl.WeatherServiceImpl;
import com.pelmevex.android.weather.model.CityModel;
import com.mobcent.ad.android.ui.widget.manager.AdManager;
import com.mobcent.forum.android.db.LocationDBUtil;
import com.mobcent.forum.android.db.SharedPreferencesDB;
import com.mobcent.forum.android.model.LocationModel;
import com.mobcent.forum.android.model.PayStateModel;
import com.mobcent.forum.android.service.PayStateService;
import com.mobcent.forum.android.service.impl.PayStateServiceImpl;
import com.mobcent.forum.android.service.impl.PermServiceImpl;
import com.mobcent.forum.android.util.MCLogUtil;
import com.mobcent.forum.android.util.MCResource;
import com.mobcent.forum.android.util.StringUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AutogenInitializeHelper {

    private static final AutogenInitializeHelper mcAutogenInitializeHelper = new AutogenInitializeHelper();

    public String TAG = AutogenInitializeHelper.class.getSimpleName();

    public static AutogenInitializeHelper getInstance() {
        return mcAutogenInitializeHelper;
    }

    LoadDataAsyncTask loadDataAsyncTask;

    private Context                         context;

    private AutogenApplication              application;

    private AutogenInitializeListener       autogenInitializeListener;

    private PayStateModel                   payStateModel;

    // 用户没有访问权限时回调的结果
    public static final String              USER_NO_PERMISSION = "#-1";

    private AutogenInitializeHelper() {

    }

    public void init(Context context,
                     AutogenInitializeListener autogenInitializeListener) {
        init(context, autogenInitializeListener, false);
    }

    public void init(Context context,
                     AutogenInitializeListener autogenInitializeListener, boolean isLocal) {
        // The application context is kept for the background task; the Activity cast below uses
        // the original argument instead.
        this.context = context.getApplicationContext();
        application = AutogenApplication.getInstance();
        this.autogenInitializeListener = autogenInitializeListener;
        AutogenBoardModel autogenBoardModel = application.getBoardModel();
        // Loading starts when no board model with boards has been saved; getBoardModel creates an
        // empty model rather than returning null.
        if (autogenBoardModel == null
                || autogenBoardModel.getBoardMaps() == null
                || autogenBoardModel.getBoardMaps().isEmpty()) {
            loadDataAsyncTask = new LoadDataAsyncTask(isLocal);
            loadDataAsyncTask.execute();
        } else {
            // Boards are already loaded, so the caller is finished instead of waiting. A context
            // that is not an activity throws ClassCastException, and the listener then gets null
            // straight away.
            try {
                ((Activity) context).finish();
            } catch (ClassCastException e) {
                if (autogenInitializeListener != null) {
                    autogenInitializeListener.onPostExecute(null);
                }
            }

        }
    }

    public void cancelTask() {
        if (loadDataAsyncTask != null) {
            // cancel(false) does not interrupt doInBackground, but a cancelled task skips
            // onPostExecute, so the listener is not called.
            loadDataAsyncTask.cancel(false);
        }
    }

    private class LoadDataAsyncTask extends AsyncTask<Void, Void, String> {

        private boolean isLocal = false;

        private LoadDataAsyncTask(boolean isLocal) {
            this.isLocal = isLocal;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts, setting up the ad manager
            // from stored forum data.
            initAd(context);
        }

        @Override
        protected String doInBackground(Void... params) {

            AutogenConfigService configService = new AutogenConfigServiceImpl(
                    context);

            // The network fetches come first so that the board and configuration reads below
            // follow them; with isLocal only those reads run.
            if (!isLocal) {
                // 获取接口模块列表
                configService.getModuleModelByNet();
                // 获取板块列表
                configService.getBoardModelByNet();

            }
            AutogenBoardModel autogenBoardModel = configService.getBoardModel();
            application.saveBoardModel(autogenBoardModel);
            // 获取底部配置信息
            AutogenConfigModel autogenConfigModel = configService
                    .getConfigModel();
            if (autogenConfigModel != null) {
                // The navigation style is a resource string parsed with Integer.valueOf, which
                // throws NumberFormatException if it is not a whole number. isControlBack later
                // reads this style.
                autogenConfigModel.setStyle(Integer.valueOf(MCResource.getInstance(context).getString("mc_forum_navigation_style")));
            } else {
                autogenConfigModel = new AutogenConfigModel();
            }

            // Must come before getModuleList, which returns null and derives nothing while no
            // configuration is saved. The result of getModuleList is ignored because only the
            // flags and search types it sets are needed.
            application.saveConfigModel(autogenConfigModel);

            // 获取模块对象数组
            application.getModuleList();

            // 获取天气

            boolean isWeatherOpen = false;

            if (application.getConfigModel().getSettingModel() != null) {
                isWeatherOpen = application.getConfigModel().getSettingModel().getSquareModel().isWeatherOpen();

            }

            // getModuleList sets isWeather when a type 12 module exists, so weather loads if
            // either that module or the square setting turns it on.
            if (autogenConfigModel.isWeather() || isWeatherOpen) {
                WeatherService weatherService = new WeatherServiceImpl(context);
                if (!isLocal) {
                    com.pelmevex.android.base.db.SharedPreferencesDB db = com.pelmevex.android.base.db.SharedPreferencesDB
                            .getInstance(context);
                    SharedPreferencesDB dbForum = SharedPreferencesDB
                            .getInstance(context);
                    int areaType = 0;
                    CityModel cityModel = new CityModel();
                    // City setting 1 uses the saved city if there is one, otherwise the current
                    // user's stored location. Any other value leaves areaType 0 and an empty city
                    // model.
                    if (autogenConfigModel.getSettingModel()!=null && autogenConfigModel.getSettingModel().getWeatherModel() !=null &&  autogenConfigModel.getSettingModel().getWeatherModel().getCityQuerySetting() == 1) {
                        if (db.getCityModel() != null) {
                            cityModel = db.getCityModel();
                        } else {
                            LocationModel locationModel = LocationDBUtil
                                    .getInstance(context).getLocationInfo(
                                            dbForum.getUserId());
                            cityModel.setCityName(locationModel.getDistrict());
                            cityModel.setLatitude(locationModel.getLatitude());
                            cityModel.setLongitude(locationModel.getLongitude());
                        }
                        areaType = autogenConfigModel.getSettingModel().getWeatherModel().getCityQuerySetting();
                    }
                    weatherService.getWeatherInfo(areaType,
                            cityModel.getCityId(), cityModel.getCityName(),
                            cityModel.getLongitude(), cityModel.getLatitude(),
                            false);
                }
                // This also runs in local mode, so the cached weather list is refreshed from
                // stored data even without a network request.
                application
                        .getAutogenDataCache()
                        .setWeatherList(weatherService.getWeatherInfoByLocal());
            }
            if (!isLocal) {
                // 获取支付控制
                PayStateService payStateService = new PayStateServiceImpl(
                        context);
                // Kept in a field so that onPostExecute, on the UI thread, can save it. Local runs
                // do not reset it.
                payStateModel = payStateService.controll(SharedPreferencesDB
                        .getInstance(context).getForumKey());

                new PermServiceImpl(context).getPerm();

            }
            // Always null, so on success the listener receives null; only the permission check
            // below substitutes USER_NO_PERMISSION.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            if (payStateModel != null) {
                MCLogUtil.e(TAG, "setPayState");
                SharedPreferencesDB.getInstance(context).setPayState(
                        payStateModel);
            }

            if (!StringUtil.isEmpty(SharedPreferencesDB.getInstance(context)
                    .getWeiXinAppKey())) {
                IWXAPI api = WXAPIFactory.createWXAPI(context,
                        SharedPreferencesDB.getInstance(context)
                                .getWeiXinAppKey());
                api.registerApp(SharedPreferencesDB.getInstance(context)
                        .getWeiXinAppKey());
            }

            if (autogenInitializeListener != null) {
                // The visit permission on board 0 decides the result, so a user without it gets
                // USER_NO_PERMISSION even though loading finished.
                if (!PermissionHelper.getInstance(context).userHasPermission(
                        "visit", 0)) {
                    autogenInitializeListener.onPostExecute(USER_NO_PERMISSION);
                } else {
                    autogenInitializeListener.onPostExecute(result);
                }
            }
        }
    }

    /**
     * Uses the context and application saved by init, so init must have run first. It reads only
     * the locally stored configuration and, unlike the background task, applies no navigation
     * style.
     */
    public void loadConfigModel() {

        AutogenConfigService configService = new AutogenConfigServiceImpl(
                context);
        AutogenConfigModel autogenConfigModel = configService
                .getLocalConfigModel();

        application.saveConfigModel(autogenConfigModel);

        application.getModuleList();

    }

    /**
     * 初始化广告
     *
     * @param context
     */
    public void initAd(Context context) {
        SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(context);
        // Takes its own context argument rather than the stored one, so it works without init.
        AdManager.getInstance().init(context, sharedDB.getForumKey(),
                sharedDB.getChannelId() + "", sharedDB.getUserId());

    }

    /**
     * The callback receives null after a normal load, or when boards were already loaded and the
     * context is not an activity. It receives USER_NO_PERMISSION when the visit permission is
     * missing.
     */
    public interface AutogenInitializeListener {
        public void onPostExecute(String result);
    }
}
