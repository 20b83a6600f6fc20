package app.ui.listener;

import android.view.View;

import com.solnedex.elearning.modules.user.SignUpActivity;

import app.ui.AppUtils;

/**
 * Holds the activity and the terms and privacy labels for a link click callback.
 */
public final class SignUpCallback implements AppUtils.ClickCallback
{
    public final SignUpActivity activity;
    public final String terms;
    public final String privacy;

    public SignUpCallback(SignUpActivity activity, String terms, String privacy)
    {
        this.activity = activity;
        this.terms = terms;
        this.privacy = privacy;
    }

    @Override
    public void onClick(View view, String text)
    {
        activity.onLinkClick(terms, privacy, view, text);
    }
}
