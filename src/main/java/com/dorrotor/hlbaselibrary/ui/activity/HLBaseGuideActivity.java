/*
 * Guide pager: a subclass supplies drawable ids in a public guideImages field, one page per id.
 * The enter button shows only on the last page. Tapping it saves GUIDE_SHOWN as true in the
 * "common" store and starts the app's launch activity again.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

/**
 * 引导页：图片取自子类的 guideImages，最后一页点击进入后记下已看过并重新走启动页的流程
 */
public class HLBaseGuideActivity extends HLBaseActivity {

    /**
     * Same string as the app's Constant.Key.GUIDE_SHOWN, which the splash checks.
     */
    public static final String GUIDE_SHOWN = "guide_shown";

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_guide;
    }

    @Override
    public void initView() {
        int[] images;
        try {
            // The subclass declares its own guideImages field, so it is read by name.
            images = (int[]) getClass().getField("guideImages").get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View tvGuideEnter = findViewById(R.id.tvGuideEnter);
        // onPageSelected does not fire for the first page, so the initial state is set here: the
        // button is visible at once when there is at most one image.
        tvGuideEnter.setVisibility(images.length <= 1 ? View.VISIBLE : View.GONE);
        tvGuideEnter.setOnClickListener(v -> {
            MMKVHelper.getInstance("common").put(GUIDE_SHOWN, true);
            // The launch intent starts the app's launcher activity, so the normal start flow runs
            // again with the flag now set.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            finish();
        });
        ViewPager vpGuide = findViewById(R.id.vpGuide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's object is its ImageView itself, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, with 3 images the button shows only at position 2.
                tvGuideEnter.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
