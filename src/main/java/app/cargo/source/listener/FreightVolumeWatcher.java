/*
 * Checks the DouDi freight-volume input after each edit against cvTotalAmount. A non-zero number
 * is kept only if the total parses as a number and the volume is below it. Otherwise the field is
 * reset to "0" and a toast is shown.
 */
package app.cargo.source.listener;

import android.text.Editable;
import android.text.TextUtils;

import com.dorrotor.hlbaselibrary.util.SimpleTextWatcher;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;

/**
 * 斗底货运量输入监听
 */
public class FreightVolumeWatcher extends SimpleTextWatcher {

    public final DistributePlatformSourceActivity activity;

    public FreightVolumeWatcher(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        String str = s.toString();
        if (TextUtils.isEmpty(str)) return;
        // A lone decimal point or sign is not a number yet and waits for the next character; "0",
        // the reset value, is accepted without checks.
        if (!isNumber(str) || Double.parseDouble(str.trim()) == 0.0) return;

        //如果没有请先填写货物总量
        if (!isNumber(activity.cvTotalAmount.getInputString())) {
            activity.showToast("请先输入货运总量");
            // The watcher detaches itself around setText, because setText fires afterTextChanged
            // again. This keeps the reset from running this method a second time, nested inside
            // the first.
            activity.cvDouDiFreightVolume.getInput().removeTextChangedListener(this);
            activity.cvDouDiFreightVolume.setText("0");
            activity.cvDouDiFreightVolume.getInput().addTextChangedListener(this);
            return;
        }

        //货运量不小于货运总量时重置为0
        if (!TextUtils.isEmpty(str) && Double.parseDouble(str) >= Double.parseDouble(activity.cvTotalAmount.getInputString())){
            activity.cvDouDiFreightVolume.getInput().removeTextChangedListener(this);
            activity.cvDouDiFreightVolume.setText("0");
            activity.cvDouDiFreightVolume.getInput().addTextChangedListener(this);
            activity.showToast("输入货运量应小于货运总量");
        }
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
