/*
 * Robolectric tests of the base fragment, run through a minimal subclass that records which setup
 * hooks are called. Adding the fragment to a live activity checks the hook order, the view
 * wrapping, toasts and task cancelling on removal. A second test checks permission answers against
 * a stored permission list.
 */
package com.pelmevex.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobcent.forum.android.db.SharedPreferencesDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Subclass that records each hook call in order and keeps the view it builds, so tests can
     * compare it with the fragment's view.
     */
    public static class TestFragment extends BaseFragment {

        final List<String> calls = new ArrayList<String>();

        View view;

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            calls.add("initViews");
            // The activity field comes from the base fragment and is usable by the time initViews
            // runs.
            view = new View(activity);
            return view;
        }

        @Override
        protected void initWidgetActions() {
            calls.add("initWidgetActions");
        }
    }

    /**
     * setup() drives the activity through create, start and resume, so fragments can attach to it
     * at once.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private final TestFragment fragment = new TestFragment();

    private void commit(boolean add) {
        if (add) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        } else {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Runs the transaction now, so the assertions that follow see the fragment added or
        // removed.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void lifeCycleBuildsViewsAndCancelsTasks() {
        commit(true);
        // The hooks run once each, in the order data, views, then actions.
        assertEquals(List.of("initData", "initViews", "initWidgetActions"), fragment.calls);
        // The view from initViews is placed inside the fragment's own root view, not returned as
        // the root.
        assertSame(fragment.getView(), fragment.view.getParent());
        fragment.showMessage("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        };
        // A registered task that was never executed still gets cancelled when the fragment goes
        // away.
        fragment.addAsyncTask(task);
        commit(false);
        assertTrue(task.isCancelled());
    }

    @Test
    public void hasPermissionFollowsStoredList() {
        commit(true);
        // With no stored list, every permission is denied.
        assertFalse(fragment.hasPermission("visit", 0));
        // Board 0 grants visit but not post; board 12 grants only post.
        SharedPreferencesDB.getInstance(activity).setPermList("{\"0\":{\"visit\":1,\"post\":0},\"12\":{\"post\":1}}");
        assertTrue(fragment.hasPermission("visit", 0));
        assertFalse(fragment.hasPermission("post", 0));
        assertTrue(fragment.hasPermission("post", 12));
        // Board 12 has no visit entry, so visit is denied there even though board 0 grants it.
        assertFalse(fragment.hasPermission("visit", 12));
        // Board 5 does not appear in the list, so every permission on it is denied.
        assertFalse(fragment.hasPermission("visit", 5));
    }
}
