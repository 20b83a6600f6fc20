/*
 * Handles the positive button of the dialog that ApiCallback shows for a 403. It logs out through
 * AppUtils.handleLogout, passing an intent that starts DashboardActivity with an empty bundle.
 */
package app.network;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solnedex.elearning.modules.dashboard.DashboardActivity;

import app.ui.AppUtils;

public final class DashboardRedirectListener implements DialogInterface.OnClickListener
{
    public final Context context;

    public DashboardRedirectListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AppUtils.handleLogout(context,
                DashboardActivity.getStartIntent(context, Bundle.EMPTY),
                true, false, true);
    }
}
