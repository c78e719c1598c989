package cargo.ui.address;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.d.a.r.l.i_2;
import c.d.a.r.m.b_2;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrotor.hlbaselibrary.constant.PathConstants;

public class AdImageTarget extends i_2 {

    public AdImageTarget(AdListConsumer adListConsumer) {
    }

    // Saves the loaded ad picture locally
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable b_2 transition) {
        // Writes the bitmap as JPEG to the ad image path. The final true makes ImageUtils recycle
        // the bitmap after saving.
        ImageUtils.save((Bitmap) resource, PathConstants.AD_IMAGE_PATH, Bitmap.CompressFormat.JPEG, true);
    }
}
