/*
 * Lets the user pick a province, then a city, then a county from a region tree bundled as raw
 * JSON, reusing one ListView for every level. Each tap adds the region to chosen and then either
 * shows its children or posts an Address through EventBus with the caller's event code and closes
 * the screen. It posts when the needed depth is reached or the region has no children. The caller
 * passes the title, the depth and the event code through start and receives the result as a
 * MessageEvent.
 */
package com.dorrotor.hlbaselibrary.address.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：依次选省、市、区（cityOnly 时选到市为止），选好后以 eventCode 发出 Address 并关闭
 */
public class AddressActivity extends HLBaseActivity {

    /**
     * Regions tapped so far, one per level in order; its size is the current depth.
     */
    private final List<Region> chosen = new ArrayList<>();
    /**
     * The list currently on screen, in the adapter's order, so a tapped position maps back to its
     * Region.
     */
    private List<Region> shown;

    public static void start(Context context, String title, int type, boolean cityOnly, Address address, int eventCode) {
        start(context, title, type, cityOnly, address, eventCode, false);
    }

    /**
     * Puts title, cityOnly and eventCode into the intent for initView to read.
     */
    public static void start(Context context, String title, int type, boolean cityOnly, Address address, int eventCode, boolean flag) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cityOnly", cityOnly);
        intent.putExtra("eventCode", eventCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_address;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        // Reads and parses the whole bundled tree on the UI thread when the screen opens; Gson
        // fills Region by field name.
        String json = ConvertUtils.inputStream2String(getResources().openRawResource(R.raw.hl_regions), "UTF-8");
        showRegions(GsonUtils.fromJson(json, new TypeToken<List<Region>>() {
        }.getType()));
        ((ListView) findViewById(R.id.lvList)).setOnItemClickListener((parent, view, position, id) -> {
            Region region = shown.get(position);
            chosen.add(region);
            // cityOnly stops at depth 2 (province and city); otherwise the pick goes to depth 3.
            int levels = getIntent().getBooleanExtra("cityOnly", false) ? 2 : 3;
            // A region without children ends the pick early; for example, a province with none is
            // posted with city and county empty.
            if (chosen.size() < levels && region.children != null) {
                showRegions(region.children);
                return;
            }
            // With cityOnly false, the taps reach depths 1 (province), 2 (city) and 3 (county). At
            // 3 the size is no longer below 3, so the flow arrives here with three filled beans.
            EventBus.getDefault().post(new MessageEvent(getIntent().getIntExtra("eventCode", 0),
                    new Address(bean(0), bean(1), bean(2))));
            finish();
        });
    }

    private void showRegions(List<Region> regions) {
        shown = regions;
        List<String> names = new ArrayList<>();
        for (Region region : regions) {
            names.add(region.name);
        }
        // The header shows the picked names separated by spaces, or a prompt before the first
        // pick.
        StringBuilder path = new StringBuilder();
        for (Region region : chosen) {
            path.append(region.name).append(" ");
        }
        ((TextView) findViewById(R.id.tvChosen)).setText(chosen.isEmpty() ? "请选择省份" : path.toString());
        ((ListView) findViewById(R.id.lvList)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    // A level that was not picked is sent with an empty code and name.
    private AddressBean bean(int level) {
        // With cityOnly, chosen holds two regions, so level 2 is past its size and gets an empty
        // bean.
        return level < chosen.size() ? new AddressBean(chosen.get(level).code, chosen.get(level).name) : new AddressBean("", "");
    }

    /**
     * One entry of res/raw/hl_regions.json.
     */
    private static class Region {
        String code;
        String name;
        List<Region> children;
    }
}
