/*
 * Base for screens hosted in a CoreActivity. It inflates the subclass layout, binds the host
 * activity, sets up the toolbar and a background taken from the theme, then calls initViews and
 * switches input on. Subclasses supply the layout, title, back-button flag and view host through
 * the abstract methods, and input is switched off again in onPause. Rx subscriptions for web calls
 * are collected in one CompositeDisposable. getDisposables renews it once it has been disposed,
 * and cancelCalls clears it and hides the loading indicator.
 */
package app.base.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solnedex.elearning.support.base.CoreActivity;

import app.ui.AppLog;

public abstract class BaseFragment<T extends BaseFragment> extends Fragment
{
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set only in onViewCreated, and only when the host's activity is a CoreActivity; showLoading,
     * hideLoading, setupToolbar and cancelCalls all dereference it, so they need that kind of
     * host.
     */
    public CoreActivity activity;

    public abstract int getLayoutId();

    public abstract void setInteractive(boolean interactive);

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void loadData();

    public abstract boolean showBackButton();

    /**
     * The fragment whose getActivity() supplies the host activity in onViewCreated; it may be this
     * fragment or another one.
     */
    public abstract T getViewHost();

    public abstract String getTitleText();

    public void showLoading()
    {
        activity.setLoading(true);
    }

    public final void hideLoading()
    {
        activity.setLoading(false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onPause()
    {
        // Input is turned off before the superclass pause runs.
        setInteractive(false);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // get the view host activity
        FragmentActivity hostActivity = getViewHost().getActivity();

        if (hostActivity instanceof CoreActivity)
        {
            activity = (CoreActivity) hostActivity;
        }

        // setup toolbar
        setupToolbar();

        // setup background
        Context context = getContext();
        TypedValue typedValue = new TypedValue();

        Drawable drawable = null;

        if (context != null)
        {
            // Resolves the theme's windowBackground, following references, so the fragment view
            // gets the same background as the window.
            context.getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);

            // A colour value becomes a ColorDrawable; any other type is loaded by its resource id.
            if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT)
            {
                drawable = new ColorDrawable(typedValue.data);
            }
            else
            {
                //noinspection deprecation
                drawable = context.getResources().getDrawable(typedValue.resourceId);
            }
        }

        // With no context the drawable stays null, and this call clears the view's background.
        ViewCompat.setBackground(view, drawable);

        // don't allow input through it
        view.setClickable(true);

        // setup views
        initViews(view, savedInstanceState);

        // allow input
        setInteractive(true);
    }

    public void setupToolbar()
    {
        // Depends on activity being bound first, which onViewCreated does just before calling
        // this; setHasOptionsMenu lets the fragment add menu items.
        activity.setupToolbar(showBackButton());
        activity.setToolbarTitle(getTitleText());
        setHasOptionsMenu(true);
    }

    public io.reactivex.disposables.CompositeDisposable getDisposables()
    {
        if (disposables == null)
        {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        // if the previous one is already disposed then we cannot use it,
        // so we need to create a new instance
        if (disposables.isDisposed())
        {
            // Adding to a disposed CompositeDisposable disposes the new subscription at once, so a
            // fresh container replaces it.
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        return disposables;
    }

    public void cancelCalls()
    {
        hideLoading();

        // cancel all current web service calls
        if (disposables != null)
        {
            // clear disposes every tracked subscription but, unlike dispose, leaves the container
            // usable for later calls.
            disposables.clear();

            AppLog.log(1, false, "o",
                    "CoreFragment: cancelCalls: ");
        }
    }
}
