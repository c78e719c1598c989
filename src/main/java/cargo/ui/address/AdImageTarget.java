/*
 * Glide target used by AdListConsumer: once the ad bitmap has loaded, it is written as a JPEG to
 * the fixed path PathConstants.AD_IMAGE_PATH.
 */
package cargo.ui.address;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrotor.hlbaselibrary.constant.PathConstants;

public class AdImageTarget extends SimpleTarget<Bitmap> {

    // Saves the loaded ad picture locally
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The final true asks ImageUtils to recycle the bitmap after writing it, so the bitmap
        // must not be drawn afterwards.
        ImageUtils.save(resource, PathConstants.AD_IMAGE_PATH, Bitmap.CompressFormat.JPEG, true);
    }
}
