/*
 * Declares the contract between the home screen's presenter and view. The presenter receives user
 * actions such as refresh, search, load-more, select and retry, lifecycle calls from onStart to
 * onDestroy, and display requests. The view, which extends BaseView, renders lists, messages,
 * titles, hints, warnings, loading and empty states. isValid is the only view method that returns
 * a result, a boolean for an input string.
 */
package unnamed;

import android.app.Activity;

import com.ixlarex.superzan.base.BaseView;

import java.util.List;

public interface HomeContract {
    interface Presenter {
        void setProgress(int progress);

        void launchActivity(Activity dynamicActivity, boolean finish);

        void showToast(String message);

        void saveCredentials(String user, String token);

        void setLoading(boolean loading);

        void showError(String message);

        void updateItem(String id, String name);

        void setVisible(boolean visible);

        void hideDialog();

        void showDialog(String message);

        void onRefresh();

        void onSearch(String query);

        void onLoadMore();

        void onSelect(String item);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onRetry();
    }

    interface HomeView extends BaseView {
        void showList(List<String> items);

        void showMessage(String title, String content);

        void showMessageWithFlag(String title, String content, boolean flag);

        void showEmpty();

        void showPair(String left, String right);

        void showLoading();

        void showTitle(String title);

        void showSubtitle(String subtitle);

        void showDetail(String detail, String value);

        void hideLoading();

        void showWarning(String warning);

        boolean isValid(String input);

        void showHint(String hint);
    }
}
