package com.mivorio.dev724027.app790496;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final Gallery148579 activity;

    PermissionDialogListener(Gallery148579 gallery) {
        this.activity = gallery;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button leaves the permission unrequested, and the request code comes from the
        // activity so the result callback matches.
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.permissionRequestCode);
            default:
        }
    }
}
