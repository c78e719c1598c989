/*
 * Dialog button handler that only closes the dialog and posts event 18 on the default EventBus. It
 * posts the same event as CargoMemberTypeBankCardListener but opens no screen.
 */
package app.cargo.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.cargo.certification.CargoMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class CargoMemberTypeDismissListener implements DialogInterface.OnClickListener {

    public final CargoMemberTypeActivity activity;

    public CargoMemberTypeDismissListener(CargoMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        dialog.dismiss ();
        EventBus.getDefault ().post (new MessageEvent(18));
    }
}
