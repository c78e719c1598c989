/*
 * Screen for picking a vehicle or vessel type from two lists: the left list holds categories and
 * the right list holds the entries of the chosen category. The "type" intent extra picks the mode.
 * "all" puts a car/ship switch in the toolbar and prepares both vessel and vehicle data, "truck"
 * loads only vehicle types, and any other value shows vessel types. Vessel types come from the
 * DictHelper dictionary and vehicle types from a network call. Both feed the leftItems and
 * rightItems lists wrapped by the adapters, and each click listener is given this activity.
 */
package com.dorrotor.jpptbaselibrary.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.adapter.TransportTypeLeftListAdapter;
import com.dorrotor.jpptbaselibrary.adapter.TransportTypeRightListAdapter;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import transport.select.DictionaryItemClickListener;
import transport.select.LeftTabClickListener;
import transport.select.RightTabClickListener;
import transport.select.TransportResultClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 运力类型选择
 *
 */
public class TransportTypeSelectActivity extends JpptBaseActivity {

  @BindView(R2.id.titleBar)
  public HLCommonToolbar titleBar;

  @BindView(R2.id.rvLeft)
  public RecyclerView rvLeft;

  @BindView(R2.id.rvRight)
  public RecyclerView rvRight;

  /**
   * Set only in "all" mode and null otherwise, which is why the listeners below are attached only
   * when these are non-null.
   */
  public TextView carTab;
  public TextView shipTab;

  public TransportTypeLeftListAdapter leftAdapter;
  public TransportTypeRightListAdapter rightAdapter;

  public boolean carTabShown = true;

  public int selectedPosition = 0;
  /**
   * Vehicle categories from the server, with the optional unlimited category at index 0.
   */
  public List<StumpListDictionaryResult> stumpList = new ArrayList<>();

  /**
   * Vessel type dictionaries, each with the optional unlimited entry at the front of its items.
   */
  public List<DictionaryResult> dictionaryList = new ArrayList<>();

  /**
   * Backing lists handed to the adapters; they are filled in place and followed by
   * notifyDataSetChanged, and never reassigned, so the adapters keep seeing them.
   */
  public List<BaseDictionary> leftItems = new ArrayList<>();
  public List<BaseDictionary> rightItems = new ArrayList<>();

  /**
   * 运力类型：all（车、船）、truck（车）或船
   */
  public String transportType = "all";

  /**
   * 是否显示车型/船型不限
   */
  public boolean showUnlimited = true;

  @Override
  public int getLayoutId() {
    return R.layout.jpptbase_activity_transport_type_select;
  }

  @Override
  public void initView() {
    // The extras are read only when "type" is non-empty; otherwise the defaults stay, so
    // showUnlimited is ignored when no type is given.
    if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
      transportType = getIntent().getStringExtra("type");
      showUnlimited = getIntent().getBooleanExtra("showUnlimited", true);
    }

    rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
    leftAdapter = new TransportTypeLeftListAdapter(leftItems);
    rvLeft.setAdapter(leftAdapter);

    rvRight.setLayoutManager(new LinearLayoutManager(mContext));
    rightAdapter = new TransportTypeRightListAdapter(rightItems);
    rvRight.setAdapter(rightAdapter);

    if (transportType.equals("all")) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.jpptbase_view_platform_source_transtype, null);
      carTab = view.findViewById(R.id.tvCar);
      shipTab = view.findViewById(R.id.tvShip);
      titleBar.setCenterView(view);

      //初始化船型
      DictionaryResult vesselTypeDictionary = DictHelper.getInstance().get("VesselType");
      // Without the VesselType dictionary the screen cannot show vessel types, so it reports the
      // error and closes; the return also skips the listener setup below.
      if (vesselTypeDictionary == null) {
        showToast("参数获取异常");
        finish();
        return;
      }
      addVesselTypeOption(vesselTypeDictionary);

      // At start only the vehicle request fills the lists in this mode; the vessel data stays in
      // dictionaryList and is not put into leftItems here.
      loadVehicleTypes();
    } else if (transportType.equals("truck")) {
      titleBar.setTitleText("车辆类型");
      loadVehicleTypes();
    } else {
      titleBar.setTitleText("船舶类型");
      DictionaryResult vesselTypeDictionary = DictHelper.getInstance().get("VesselType");
      if (vesselTypeDictionary == null) {
        showToast("参数获取异常");
        finish();
        return;
      }
      addVesselTypeOption(vesselTypeDictionary);
      leftItems.addAll(dictionaryList);
      leftAdapter.notifyDataSetChanged();
      rightItems.addAll(((StumpListDictionaryResult) leftItems.get(0)).getItems());
      rightAdapter.notifyDataSetChanged();
    }

    if (carTab != null) {
      carTab.setOnClickListener(new LeftTabClickListener(this));
    }

    if (shipTab != null) {
      shipTab.setOnClickListener(new RightTabClickListener(this));
    }


    leftAdapter.setOnItemClickListener(new DictionaryItemClickListener(this));

    rightAdapter.setOnItemClickListener(new TransportResultClickListener(this));

  }

  public final void loadVehicleTypes() {
    // The progress bar is stopped again in both the success and the error consumer.
    ProgressDialogManager.startProgressBar(this);
    rxDisposable.add(
        ApiClient.getService()
            .getStumpListDictionary("VehicleType")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<CommonResponse<List<StumpListDictionaryResult>>>() {
              @Override
              public void accept(CommonResponse<List<StumpListDictionaryResult>> listCommonResponse) throws Exception {
                ProgressDialogManager.stopProgressBar();

                // A failed code or empty data becomes an exception; RxJava hands an exception
                // thrown by the success consumer to the error consumer below, so the user sees the
                // toast and the screen closes.
                if (!listCommonResponse.codeSuccess() || ListUtil.isEmpty(listCommonResponse.getData())) {
                  throw new Exception(listCommonResponse.getErrorMessage());
                }

                // Puts a "vehicle type unlimited" category at index 0 whose only child carries the
                // same label, so it can be picked from the right list like any other type.
                if (showUnlimited) {
                  StumpListDictionaryResult stumpListDictionaryResult = new StumpListDictionaryResult(
                      "", "车型不限", true
                  );
                  ArrayList<StumpListDictionaryResult> unlimitedItems = new ArrayList<>();
                  unlimitedItems.add(new StumpListDictionaryResult(
                      "", "车型不限", false
                  ));
                  stumpListDictionaryResult.setItems(unlimitedItems);
                  stumpList.add(0, stumpListDictionaryResult);
                }

                // Server data goes after the unlimited entry; for example, with showUnlimited and
                // three server categories, stumpList holds four, and the right list starts with
                // the unlimited child.
                stumpList.addAll(listCommonResponse.getData());
                leftItems.addAll(stumpList);
                leftAdapter.notifyDataSetChanged();
                // The right list shows the children of the first left category, which the earlier
                // non-empty check guarantees exists.
                rightItems.addAll(((StumpListDictionaryResult) leftItems.get(0)).getItems());
                rightAdapter.notifyDataSetChanged();
              }
            }, throwable -> {
              ProgressDialogManager.stopProgressBar();
              showToast("参数获取异常");
              // Nothing runs on completion.
              finish();
            })
    );
  }

  /**
   * 添加船型字典，需要时在首位插入"船型不限"
   */
  public final void addVesselTypeOption(DictionaryResult dictionaryResult) {
    if (showUnlimited) {
      DictionaryResult.Dictionary dictionary = new DictionaryResult.Dictionary("", "船型不限");
      // Index 0 puts the unlimited option ahead of the real vessel types.
      dictionaryResult.getItems().add(0, dictionary);//添加
    }
    dictionaryList.add(dictionaryResult);
  }

}
