/*
 * Radio-group listener whose onCheckedChanged has an empty body, so check changes in the group it
 * is attached to start no action.
 */
package app.cargo.source.listener;

import android.widget.RadioGroup;

import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;

/**
 * 空的监听事件
 */
public class EmptyRadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final DistributePlatformSourceActivity activity;

    public EmptyRadioGroupListener(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    /**
     * Neither the group nor checkedId is read. The group still updates its own checked button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
