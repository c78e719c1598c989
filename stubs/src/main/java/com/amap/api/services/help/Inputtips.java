// Stand-in for the AMap search SDK (com.amap.api:search), class com.amap.api.services.help.Inputtips.
// No server: a keyword gives five tips named after it (the keyword, then 东门/停车场/物流园/货运站
// after it), district = the query's city, address = the name, point from the text (StubGeo), posted
// on the main looper with code 1000; an empty keyword answers 1901 (invalid parameter), no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StubGeo;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final String[] SUFFIXES = {"", "东门", "停车场", "物流园", "货运站"};
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        final int code = keyword.isEmpty() ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER
                : AMapException.CODE_AMAP_SUCCESS;
        if (!keyword.isEmpty()) {
            String district = query.getCity() == null ? "" : query.getCity();
            for (String suffix : SUFFIXES) {
                Tip tip = new Tip();
                tip.setName(keyword + suffix);
                tip.setDistrict(district);
                tip.setAddress(keyword + suffix);
                // The query's location is never read here, while the SDK uses it to rank tips near
                // that point; the city only becomes the district and part of the hashed text.
                tip.setPostion(StubGeo.pointOf(district + keyword + suffix));
                tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, code);
            }
        });
    }
}
