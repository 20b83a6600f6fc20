/*
 * Base activity that subclasses drive through one configureActivity call, which sets the layout,
 * toolbar, custom title, back arrow and progress bar, then hands off to the subclass's initData.
 * onCreate fixes the orientation (sensor landscape on tablets, portrait otherwise) and keeps the
 * saved-state bundle that configureActivity later passes to initData, so subclasses must call
 * super.onCreate before setting up. setLoading shows or hides the progress views and blocks window
 * touches while loading. hideLoader also clears the subscriptions held by the container that
 * getActionMode hands out. setTaskRunning is signalled true at the end of setup and false on
 * destroy.
 */
package com.solnedex.elearning.support.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;

import app.ui.KeyboardUtils;
import app.ui.AppHelpers;

public abstract class CoreActivity<T extends CoreActivity> extends AppCompatActivity {

    /**
     * The concrete activity passed to configureActivity and null until then; setToolbarTitle and
     * onOptionsItemSelected call through it, so configureActivity must run first.
     */
    public T activity;
    public ProgressBar progressBar;
    /**
     * Bundle kept from onCreate, null on a fresh start; configureActivity passes it to initData.
     */
    public Bundle savedInstanceState;
    public ActionBar actionBar;

    /**
     * Holds this screen's Rx subscriptions; get it through getActionMode, which replaces it once
     * it has been disposed.
     */
    public io.reactivex.disposables.CompositeDisposable actionMode;

    public MaterialToolbar toolbar = null;
    public boolean isLoading;

    /**
     * Layout returned by getContentLayout; setLoading toggles its visibility together with the
     * progress bar.
     */
    public LinearLayout contentLayout;

    public void hideLoader() {
        setLoading(false);
        // clear disposes every held subscription but leaves the container usable for new ones,
        // unlike dispose.
        if (actionMode != null) {
            actionMode.clear();
        }
    }

    public void setToolbarTitle(final String title) {
        // Does nothing before a toolbar has been found or when title is null; the text goes into a
        // custom text view, not the ActionBar title.
        if (toolbar != null && title != null) {
            MaterialTextView tvTitle = activity.findViewById(R.id.txt_tool_bar_title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
    }

    /**
     * Shows or hides the back arrow of the toolbar set up by configureActivity.
     */
    public void setupToolbar(final boolean showBack) {
        // actionBar is only set when configureActivity ran with showTitleBar true and found
        // R.id.tool_bar; otherwise this call has no effect.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    public io.reactivex.disposables.CompositeDisposable getActionMode() {
        if (actionMode == null) {
            actionMode = new io.reactivex.disposables.CompositeDisposable();
        }
        // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one
        // replaces it; callers should fetch it here instead of keeping an old reference.
        if (actionMode.isDisposed()) {
            actionMode = new io.reactivex.disposables.CompositeDisposable();
        }
        return actionMode;
    }

    public void setupActivity(final T activity, final int resID) {
        // No title bar is requested, so toolbar and actionBar stay null and the title and
        // back-arrow setters do nothing.
        configureActivity(activity, resID, null, false, false);
    }

    public void setupActivityWithTitle(final T activity, final int resID, final int titleID, final boolean showTitle, final boolean showBack) {
        final String title = AppHelpers.getString(titleID);
        configureActivity(activity, resID, title, showTitle, showBack);
    }

    public void configureActivity(final T activity, final int resID, final String title, final boolean showTitleBar, final boolean showBack) {
        this.activity = activity;
        // A resID of 0 skips setContentView, for subclasses that set their content themselves
        // before calling this.
        if (resID != 0) {
            activity.setContentView(resID);
        }
        if (showTitleBar) {
            toolbar = this.activity.findViewById(R.id.tool_bar);
            if (toolbar != null) {
                // getSupportActionBar returns the bar backed by this toolbar only after
                // setSupportActionBar has been called.
                this.activity.setSupportActionBar(toolbar);
                this.actionBar = this.activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(showBack);
                    if (showBack) {
                        toolbar.setNavigationIcon(R.drawable.ic_back);
                    }

                    actionBar = this.actionBar;
                    // With a title, the ActionBar's own title is switched off so that only the
                    // custom title view shows text.
                    if (title != null) {
                        actionBar.setDisplayShowTitleEnabled(false);
                        setToolbarTitle(title);
                    }
                }
            }
        }
        // The lookup runs only once; if a progress bar was already assigned, contentLayout is not
        // fetched here.
        if (progressBar == null) {
            contentLayout = getContentLayout();
            if (contentLayout != null) {
                progressBar = contentLayout.findViewById(R.id.progress_bar);
            }
        }

        // initData gets the bundle stored in onCreate and runs before setTaskRunning(true), so
        // subclasses have their data set up first.
        initData(this.savedInstanceState);
        setTaskRunning(true);
    }

    /**
     * true makes the progress bar and contentLayout visible, false sets both to GONE; the touch
     * blocking and isLoading change even when there is no progress bar.
     */
    public void setLoading(boolean loader) {
        if (progressBar != null) {
            if (loader) {
                contentLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        }

        if (loader) {
            if (progressBar != null) KeyboardUtils.hideKeyboard(progressBar);
            isLoading = true;
            // FLAG_NOT_TOUCHABLE stops the window from receiving touches until setLoading(false)
            // clears it, so taps cannot reach the screen while loading.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            isLoading = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate so that the activity is created in
        // it.
        final int orientation = AppHelpers.isTablet(this) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onDestroy() {
        setTaskRunning(false);
        super.onDestroy();
    }

    public abstract void setTaskRunning(boolean b);

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home; it is treated as Back and consumed,
        // and every other item goes to the default handling.
        if (itemId == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restoreState runs after the framework has restored the view state, with the same bundle.
        restoreState(savedInstanceState);
    }

    public abstract void restoreState(Bundle savedInstanceState);

    /**
     * May return null; configureActivity then leaves progressBar unset.
     */
    public abstract LinearLayout getContentLayout();

    public abstract void initData(Bundle savedInstanceState);
}
