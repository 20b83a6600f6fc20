package app.ui.listener;

import android.view.View;

import f.e.b.a.b;

/**
 * Forwards a view click to the callback's a() method.
 */
public final class LoginClickListener implements View.OnClickListener
{
    public final b callback;

    public LoginClickListener(b callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view)
    {
        callback.a();
    }
}
