package app.ui.listener;

import android.view.View;

import f.e.b.a.b;

/**
 * Asks again for the refused permission (the result's a()) when the view is clicked.
 */
public final class LoginClickListener implements View.OnClickListener
{
    public final b permissionResult;

    public LoginClickListener(b permissionResult)
    {
        this.permissionResult = permissionResult;
    }

    @Override
    public final void onClick(View view)
    {
        permissionResult.a();
    }
}
