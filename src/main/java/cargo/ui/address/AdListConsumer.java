/*
 * Handles the ad-list response. On success with a non-empty list, only the first ActivityResult is
 * used: it is stored as JSON under key "ad" in the "common" MMKV store, and its picture is loaded
 * as a bitmap through Glide so that AdImageTarget can save it to disk. Failed or empty responses
 * change nothing.
 */
package cargo.ui.address;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrotor.hlbaselibrary.model.result.ActivityResult;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AdListConsumer implements Consumer<CommonResponse<List<ActivityResult>>> {

    public final CargoMainActivity activity;

    public AdListConsumer(CargoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonResponse<List<ActivityResult>> response) {
        // Both checks guard the get(0) calls below, so a success code with an empty list stores
        // nothing.
        if (response.codeSuccess() && !ListUtil.isEmpty(response.getData())) {
            MMKVHelper.getInstance("common")
                    .put("ad", GsonUtils.toJson(response.getData().get(0)));
            // The JSON entry is written before the download starts, so the stored ad can exist
            // while its picture file is still missing or has failed to load.
            Glide.with(CargoMainActivity.activityOf(activity))
                    .asBitmap()
                    .load(response.getData().get(0).getPictureUrl())
                    .into(new AdImageTarget());
        }
    }
}
