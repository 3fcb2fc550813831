/*
 * Holds process-wide state for the app: a static instance set in onCreate, lazily created board,
 * configuration and data-cache models, flags for the current module type, popup state and
 * visibility, and a list of downloaded music records loaded at startup. onCreate must run before
 * getInstance is useful. It sets up crash handling, fills the cache's download list from the music
 * database, and installs game, plaza and forum delegates. getModuleList reads the saved
 * configuration, updates its search types and weather flags as a side effect, and returns visible
 * modules grouped and sorted by position. exitApplication clears the notification, login, music
 * and cache before killing the process.
 */
package com.pelmevex.activity.application;

import android.app.Application;
import android.app.NotificationManager;

import com.pelmevex.activity.constant.ConfigConstant;
import com.pelmevex.activity.exception.CrashHandler;
import com.pelmevex.activity.helper.ForumConfigImpl;
import com.pelmevex.activity.helper.GameConfigImpl;
import com.pelmevex.activity.helper.PlazaSearchConfigImpl;
import com.pelmevex.activity.observable.ActivityObservable;
import com.pelmevex.android.base.db.ContentCacheDB;
import com.pelmevex.android.base.model.AutogenBoardModel;
import com.pelmevex.android.base.model.AutogenConfigComponetsModel;
import com.pelmevex.android.base.model.AutogenConfigLayoutModel;
import com.pelmevex.android.base.model.AutogenConfigModel;
import com.pelmevex.android.base.model.AutogenModuleModel;
import com.pelmevex.android.music.db.AutogenMusicDownloadDBUtil;
import com.pelmevex.android.music.model.MusicDownModel;
import com.pelmevex.music.support.MusicPlayerHelper;
import com.mobcent.base.activity.helper.MCForumHelper;
import com.mobcent.game.android.ui.activity.delegate.GameConfig;
import com.mobcent.plaza.android.ui.activity.delegate.PlazaConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AutogenApplication extends Application implements ConfigConstant {

	public String                              TAG                    = AutogenApplication.class
																	          .getSimpleName();

	/**
	 * 当前模块类型
	 */
	private int                                currentModuleType      = 3;

	/**
	 * 是否为弹出窗口Activity
	 */
	private boolean                            isPopupActivity        = false;

	/**
	 * activity忽略处理事件
	 */
	private ActivityObservable                 activityObservable;

	/**
	 * 论坛配置信息
	 */
	private AutogenConfigModel                 configModel;

	/**
	 * 论坛分区信息
	 */
	private AutogenBoardModel                  boardModel;

	/**
	 * 应用程序内数据缓存
	 */
	private AutogenDataCache                   autogenDataCache;

	/**
	 * Set only in onCreate, so getInstance returns null until the framework has created the
	 * application.
	 */
	private static AutogenApplication          instance;

	private AutogenMusicDownloadDBUtil musicDownDb              = null;

	public static AutogenApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		activityObservable = new ActivityObservable();

		// Called only for its side effect; the returned value is discarded.
		CrashHandler.getInstance(getApplicationContext());

		// 音乐下载历史记录
		musicDownDb = AutogenMusicDownloadDBUtil.getInstance(getApplicationContext());
		// The cache is created here on first use. The two music lookup methods below scan this
		// list, so they see the history the database held at launch.
		this.getAutogenDataCache().setDownMusicList(musicDownDb.queryOldDownList());

		/* 初始化配置信息 */
		initConfig();
	}

	/**
	 * 设置信息开始
	 */
	private void initConfig() {

		GameConfig.getInstance().setGameConfigDelegate(new GameConfigImpl());
		PlazaConfig.getInstance().setPlazaDelegate(new PlazaSearchConfigImpl());

		// Runs at the end of onCreate, after the download history is loaded, so the game, plaza
		// and forum helpers hold these delegates before any activity is created.
		MCForumHelper.resetForumConfig(new ForumConfigImpl());
	}
	/**
	 * Nothing in this class changes it; callers set it and read it back, and it starts false.
	 */
	private boolean applicationVisible = false;

	/**
	 * @return the applicationVisible
	 */
	public boolean isApplicationVisible() {
		return applicationVisible;
	}

	/**
	 * @param applicationVisible the applicationVisible to set
	 */
	public void setApplicationVisible(boolean applicationVisible) {
		this.applicationVisible = applicationVisible;
	}

	/**
	 * 下载过的音乐实体是否已存在下载集合当中
	 *
	 * @param playUrl
	 * @return true 存在 false 不存在
	 */
	public boolean isDownMusicModelExist( String playUrl ){
		// Linear scan by play URL. An entry whose comparison throws, for example one with a null
		// URL, is skipped by the empty catch instead of ending the scan.
		for(int i=0;i<this.getAutogenDataCache().getDownMusicList().size();i++){
			try{
				if(this.getAutogenDataCache().getDownMusicList().get(i).getPlayUrl().equals(playUrl)){
					return true;
				}
			}
			catch(Exception e){
			}
		}
		return false;
	}

	/**
	 * 所有下载过的音乐实体,根据音乐url获该音乐实体
	 *
	 * @param playUrl
	 * @return MusicDownModel
	 */
	public MusicDownModel getMusicDownModelByUrl( String playUrl ){
		for(int i=0;i<this.getAutogenDataCache().getDownMusicList().size();i++){
			try{
				if(this.getAutogenDataCache().getDownMusicList().get(i).getPlayUrl().equals(playUrl)){
					return this.getAutogenDataCache().getDownMusicList().get(i);
				}
			}
			catch(Exception e){}
		}
		// When nothing matches, a new empty model is returned rather than null, so a null check
		// cannot detect a miss; isDownMusicModelExist answers that.
		return new MusicDownModel();
	}

	public ActivityObservable getActivityObservable() {
		return activityObservable;
	}

	/**
	 * 保存分区模型
	 */
	public void saveBoardModel(AutogenBoardModel boardModel) {
		this.boardModel = boardModel;
	}

	/**
	 * 保存配置模型
	 */
	public void saveConfigModel(AutogenConfigModel configModel) {
		this.configModel = configModel;
	}

	/**
	 * 保存应用缓存数据
	 */
	public void saveAutogenDataCache(AutogenDataCache autogenDataCache) {
		this.autogenDataCache = autogenDataCache;
	}

	/**
	 * 得到分区模型
	 */
	public AutogenBoardModel getBoardModel() {
		// This getter and the two below create an empty model on first read, so they never return
		// null; a later save call replaces that placeholder.
		if (boardModel == null) {
			boardModel = new AutogenBoardModel();
		}
		return boardModel;

	}

	/**
	 * 得到配置模型
	 */
	public AutogenConfigModel getConfigModel() {
		if (configModel == null) {
			configModel = new AutogenConfigModel();
		}
		return configModel;
	}

	/**
	 * 应用内数据缓存
	 */
	public AutogenDataCache getAutogenDataCache() {
		if (autogenDataCache == null) {
			autogenDataCache = new AutogenDataCache();
		}
		return autogenDataCache;
	}

	/**
	 * 获取当前模块类型
	 */
	public int getCurrentModuleType() {
		return currentModuleType;
	}

	/**
	 * 设置当前模块类型
	 * 
	 * @param currentModuleType
	 */
	public void setCurrentModuleType(int currentModuleType) {
		this.currentModuleType = currentModuleType;
	}

	/**
	 * activity是否为弹出
	 */
	public boolean isPopupActivity() {
		return isPopupActivity;
	}

	public void setPopupActivity(boolean isPopupActivity) {
		this.isPopupActivity = isPopupActivity;
	}

	/**
	 * 返回键是否控制
	 */
	public boolean isControlBack() {
		/* 导航样式为2或3时不控制返回键 */
		if (getConfigModel().getStyle() != 2
				&& getConfigModel().getStyle() != 3) {
			// Example: style 1 returns true, while style 2 or 3 returns false. The style is set
			// from a resource string while the initialize helper loads data.
			return true;
		}
		return false;
	}

	/**
	 * 获取模块集合
	 */
	public Map.Entry<Integer, List<AutogenModuleModel>>[] getModuleList() {
		// Reads the field, not getConfigModel, so before any configuration is saved this returns
		// null instead of an empty array.
		if (configModel == null) {
			return null;
		}
		
		List<AutogenModuleModel> moduleModelList = configModel.getModuleList();

		Map<Integer, List<AutogenModuleModel>> tempConfigMap = new HashMap<Integer, List<AutogenModuleModel>>();

		if (moduleModelList != null) {
			int size = moduleModelList.size();
			for (int i = 0; i < size; i++) {

				AutogenModuleModel moduleModel = moduleModelList.get(i);
				int moduleType = moduleModel.getModuleType();
				// Each module type outside the listed values is added once to the configuration's
				// search types. For example, type 5 is appended the first time and skipped when
				// seen again because of the contains check.
				if (moduleType != 1 && moduleType != 6
						&& moduleType != 9
						&& moduleType != 12
						&& !configModel.getSearchTypes().contains(moduleType)
						&& moduleType != 18 && moduleType != 1000
						&& moduleType != 1001) {
					configModel.getSearchTypes().add(moduleType);
				}

				List<AutogenConfigLayoutModel> layoutModelList = moduleModel
						.getLayoutModelList();
				if (layoutModelList != null) {
					for (AutogenConfigLayoutModel configLayoutModel : layoutModelList) {
						// Only layouts with style 0 are scanned. Any component there with action
						// type 4 turns on the custom weather flag, and nothing here turns it back
						// off.
						if (configLayoutModel != null
								&& configLayoutModel.getStyle() == 0) {
							List<AutogenConfigComponetsModel> componetsModelList = configLayoutModel
									.getComponetsModelList();
							if (componetsModelList != null) {
								for (AutogenConfigComponetsModel configComponetsModel : componetsModelList) {
									if (configComponetsModel != null && configComponetsModel
											.getActionType() == 4) {
										configModel.setCustomWeather(true);
									}
								}
							}
						}
					}
				}
				/* 天气模块 */
				if (moduleType == 12) {
					// A type 12 module sets the weather flag and is left out of the returned
					// groups, but its layouts have already been checked above.
					configModel.setWeather(true);
					continue;
				}

				// Only modules with status 1 are grouped for display; the weather module is never
				// grouped, but every module is still checked for search types and weather flags.
				if (moduleModel.getModuleStatus() == 1) {
					// Modules that share a position end up in the same list in their original
					// order. For example, positions 2, 0, 2 give {0: [second], 2: [first, third]}.
					int key = moduleModel.getPosition();
					if (tempConfigMap.containsKey(key)) {
						tempConfigMap.get(key).add(moduleModel);
					} else {
						List<AutogenModuleModel> tempList = new ArrayList<AutogenModuleModel>();
						tempList.add(moduleModel);
						tempConfigMap.put(key, tempList);
					}
				}
			}
		}
		Set<Map.Entry<Integer, List<AutogenModuleModel>>> moduleEntryList = tempConfigMap
				.entrySet();

		Map.Entry<Integer, List<AutogenModuleModel>>[] returnArray = moduleEntryList.toArray(new Map.Entry[moduleEntryList.size()]);

		// HashMap entries come out in no fixed order, so the array is sorted by ascending position
		// key; keys 2 and 0 become [0, 2].
		Arrays.sort(returnArray, new Comparator<Map.Entry<Integer, List<AutogenModuleModel>>>() {
			@Override
			public int compare(Map.Entry<Integer, List<AutogenModuleModel>> first,
					Map.Entry<Integer, List<AutogenModuleModel>> second) {
				return first.getKey().compareTo(second.getKey());
			}
		});
		
		return returnArray;
	}

	/**
	 * 退出，后台不运行
	 */
	public void exitApplication() {
		// 取消通知
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The cleanup steps must come first, because killing the process on the last line ends
		// execution and nothing after it would run.
		manager.cancel(9901);
		/* 登出 */
		MCForumHelper.LogoutForum(this);
		MusicPlayerHelper.getInstance().stopMusicService(getApplicationContext());
		ContentCacheDB.getInstance(getApplicationContext()).resetCache();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Only requests a garbage collection after the framework callback; no cached models are
		// released here.
		System.gc();
	}
}
