/*
 * Receives the truck route result for a source being published. It stops the progress bar, writes
 * a distance into the source, and then submits the source through
 * DistributePlatformSourceActivity.submitPlatformSource. The source is submitted whether or not
 * the search found a route.
 */
package app.cargo.source.listener;

import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

/**
 * 货车路径规划监听处理
 */
public class TruckRouteSearchListener implements RouteSearch.OnTruckRouteSearchListener {

    public final DistributePlatformSourceActivity activity;
    public final PlatformSource source;

    public TruckRouteSearchListener(DistributePlatformSourceActivity activity,PlatformSource source){
        this.activity=activity;
        this.source=source;
    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult truckRouteResult, int errorCode) {
        ProgressDialogManager.stopProgressBar();
        //获取距离，单位:米,除以1000,单位:千米
        if (truckRouteResult == null || ListUtil.isEmpty(truckRouteResult.getPaths())) {
            // errorCode is not consulted. A null result or an empty path list gets a fixed
            // distance of 500.0.
            source.setDistance(500.0);
        } else {
            // Only the first path is used. For example, 123456 m becomes 123.456 km.
            source.setDistance(truckRouteResult.getPaths().get(0).getDistance() / 1000f);
        }
        DistributePlatformSourceActivity.submitPlatformSource(activity,source);
    }
}
