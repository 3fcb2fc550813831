/*
 * Base fragment that builds shared context in onCreate (activity, application, resources,
 * inflater, handler and a reusable toast). It then drives subclass setup from onCreateView in a
 * fixed order: initData, then initViews, then initWidgetActions. Subclasses register background
 * tasks with addAsyncTask, so onDestroyView can cancel them and release any ad view or ad tag at
 * the same time.
 */
package com.pelmevex.activity.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelmevex.activity.application.AutogenApplication;
import com.pelmevex.activity.constant.AutogenAdConstant;
import com.pelmevex.activity.constant.FinalConstant;
import com.pelmevex.activity.constant.IntentConstant;
import com.pelmevex.activity.helper.PermissionHelper;
import com.mobcent.ad.android.ui.widget.AdView;
import com.mobcent.ad.android.ui.widget.manager.AdManager;
import com.mobcent.forum.android.util.MCLogUtil;
import com.mobcent.forum.android.util.MCResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类的Fragment
 */
public abstract class BaseFragment extends Fragment implements IntentConstant,
        FinalConstant, AutogenAdConstant {

    protected Activity                    activity;

    protected AutogenApplication          application;

    protected MCResource                  mcResource;

    protected LayoutInflater              inflater;

    /**
     * 线程请求加载集合
     */
    protected List<AsyncTask<?, ?, ?>>    loadDataAsyncTasks;

    protected Toast                       toast;

    protected Handler                     mHandler;

    protected AdView                      adView = null;

    protected String                      adTag = null;

    protected String                   FRAGMENT_TAG;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showMessage and the subclass hooks use the fields set here, so they must not run before
        // onCreate. The cast throws ClassCastException if the activity's application is not an
        // AutogenApplication.
        activity = getActivity();
        application = (AutogenApplication) activity.getApplication();
        FRAGMENT_TAG = this.getClass().getSimpleName();
        mHandler = new Handler();
        inflater = LayoutInflater.from(activity);

        mcResource = MCResource.getInstance(activity);

        // One toast is created and reused, so repeated showMessage calls replace its text rather
        // than queuing new toasts.
        toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Data is initialized before views are inflated, so initData cannot touch views. Actions
        // are bound last, after initViews has returned the view.
        initData();
        View view = initViews(inflater, container, savedInstanceState);
        initWidgetActions();
        return view;
    }

    public void showMessage(String text) {
        toast.setText(text);
        toast.show();
    }

    /**
     * 清除线程
     */
    protected void clearAsyncTask() {
        if (loadDataAsyncTasks != null) {
            int size = loadDataAsyncTasks.size();
            for (int i = 0; i < size; i++) {
                // cancel(true) may interrupt a running task. The list is cleared afterwards so
                // cancelled tasks are not cancelled again on the next call.
                loadDataAsyncTasks.get(i).cancel(true);
            }
            loadDataAsyncTasks.clear();
        }
    }

    /**
     * 添加线程
     */
    protected void addAsyncTask(AsyncTask<?, ?, ?> task) {
        // The list is created on first use, so clearAsyncTask treats a fragment that never added a
        // task as having nothing to cancel.
        if (loadDataAsyncTasks == null) {
            loadDataAsyncTasks = new ArrayList<AsyncTask<?, ?, ?>>();
        }
        loadDataAsyncTasks.add(task);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MCLogUtil.i(FRAGMENT_TAG, "onDestroyView");
        // Runs on every view teardown, so tasks started for one view are cancelled with it. adView
        // and adTag stay set after being released.
        clearAsyncTask();
        if (adView != null) {
            adView.free();
        }
        if (adTag != null) {
            AdManager.getInstance().recyclAdByTag(adTag);
        }

    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化组件
     */
    protected abstract View initViews(LayoutInflater inflater,
                                      ViewGroup container, Bundle savedInstanceState);

    /**
     * 组件动作初始化
     */
    protected abstract void initWidgetActions();

    /**
     * 查询权限
     *
     * @param perm
     * @param boardId
     */
    protected boolean hasPermission(String perm, long boardId) {
        // Looks up the helper with the host activity on each call, so it needs the fragment to be
        // attached.
        return PermissionHelper.getInstance(this.getActivity()).hasPermission(
                perm, boardId);
    }

}
