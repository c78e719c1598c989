/*
 * Button handler for a dialog shown over CargoMemberTypeActivity: it closes the dialog, starts
 * AddBankCardActivity with a context taken from that activity, and then posts event 18 on the
 * default EventBus.
 */
package app.cargo.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.cargo.certification.CargoMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class CargoMemberTypeBankCardListener implements DialogInterface.OnClickListener {

    public final CargoMemberTypeActivity activity;

    public CargoMemberTypeBankCardListener(CargoMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is already gone when the bank-card screen is
        // started.
        dialog.dismiss ();
        AddBankCardActivity.start(CargoMemberTypeActivity.getActivityContext(activity), 0, true);
        EventBus.getDefault ().post (new MessageEvent(18));
    }
}
