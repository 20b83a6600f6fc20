package app.ui.listener;

import android.view.View;

import com.solnedex.elearning.modules.user.SignUpActivity;

import app.ui.AppUtils;

/**
 * Holds the activity and entered credentials for a sign-up click callback.
 */
public final class SignUpCallback implements AppUtils.ClickCallback
{
    public final SignUpActivity activity;
    public final String email;
    public final String password;

    public SignUpCallback(SignUpActivity activity, String email, String password)
    {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onClick(View view, String text)
    {
        activity.onLinkClick(email, password, view, text);
    }
}
