/*
 * Reacts to the location-permission request from the add-address screen. When the permission is
 * granted, the map picker activity is opened for a result. A single refusal shows a toast and
 * closes the screen. A permanent refusal shows a dialog that offers either to open the location
 * settings or to cancel and close the screen.
 */
package cargo.ui.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorrotor.hlbaselibrary.util.GDLocationUtil;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.jppt.cargo.ui.activity.CargoAddAddressActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoChooseAddressByAMapActivity;

public class LocationPermissionListener implements PermissionHelper.OnPermissionListener {

    public final CargoAddAddressActivity activity;

    public LocationPermissionListener(CargoAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPass() {
        Intent intent = new Intent(activity, CargoChooseAddressByAMapActivity.class);
        // The picked location comes back through the activity's result callback under request code
        // 17.
        activity.startActivityForResult(intent, 17);
    }

    @Override
    public void onRefuse() {
        activity.showToast("本应用需要定位权限才能使用");
        activity.finish();
    }

    @Override
    public void onAlwaysRefuse() {
        // With setCancelable(false), back and outside taps cannot close the dialog, so the user
        // must choose settings or cancel.
        new AlertDialog.Builder(CargoAddAddressActivity.contextOf(activity))
                .setMessage("本应用需要定位权限才能使用,请手动打开权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This path leaves the screen open, so the user returns to it after
                        // changing the permission.
                        GDLocationUtil.toLocationSetting(CargoAddAddressActivity.activityOf(activity));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
