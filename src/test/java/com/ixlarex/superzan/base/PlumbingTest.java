/*
 * Exercises base UI plumbing through launched activities: the fragment tab adapter's add-once and
 * view-reuse behaviour, and BaseActivity's loading dialog. Backend reset and screen teardown come
 * from AppTestBase.
 */
package com.ixlarex.superzan.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.*;

import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.FragmentTabAdapter;
import com.ixlarex.superzan.ui.ShowImgActivity;
import com.ixlarex.superzan.widght.loading.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PlumbingTest extends AppTestBase {

    /**
     * Public and static so the fragment manager can recreate it through its no-argument
     * constructor.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A bare View gives the adapter something to attach and detach.
            return new View(getContext());
        }
    }

    /** Tab pages add their fragment once and reuse its view. */
    @Test
    public void tabAdapterReusesFragmentView() {
        FragmentActivity activity = launch(FragmentActivity.class);
        Page page = new Page();
        FragmentTabAdapter adapter = new FragmentTabAdapter(activity.getSupportFragmentManager(),
                Collections.<Fragment>singletonList(page), new String[]{"a"});
        // A plain FrameLayout serves as the pager container; the adapter only needs a ViewGroup.
        FrameLayout pager = new FrameLayout(activity);
        Object first = adapter.instantiateItem(pager, 0);
        // A second instantiate returns the same object without adding another fragment or child
        // view.
        assertSame(first, adapter.instantiateItem(pager, 0));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(1, pager.getChildCount());
        // destroyItem removes only the view; the fragment stays added.
        adapter.destroyItem(pager, 0, first);
        assertEquals(0, pager.getChildCount());
        assertTrue(page.isAdded());
        // Instantiating again puts the same view back into the pager.
        assertSame(first, adapter.instantiateItem(pager, 0));
        assertSame(pager, ((View) first).getParent());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    /** showLoading shows a non-cancellable dialog with the message; hideLoadingDialog dismisses it. */
    @Test
    public void loadingDialogShowsAndHides() {
        // ShowImgActivity serves as a concrete BaseActivity.
        BaseActivity activity = launch(ShowImgActivity.class);
        activity.showLoading("x");
        // Fails with ClassCastException if the latest dialog is not the loading dialog.
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("x", ((TextView) dialog.findViewById(R.id.loading_msg)).getText().toString());
        // Not cancellable, so back cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        activity.hideLoadingDialog();
        assertFalse(dialog.isShowing());
    }
}
