/*
 * Shows a read-only view of a waybill's invoice. start packs a Waybill and a PlatformSource into
 * the Intent, and initView reads them back, fills the cargo name and unit, builds two three-slot
 * picture grids and requests the invoice by the waybill id. The reply reaches onInvoiceLoaded on
 * the main thread. That method writes the quantity and copies up to three photo and three
 * paper-waybill URLs, with their ids, into the blank slots. The adapter fields are created in
 * initView and filled in onInvoiceLoaded, so they must exist before the request is sent.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.network.source.api.CombinationApiClient;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.Invoice;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseWaybillUploadAdapter;
import com.dorrotor.jppt.cargo.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 发票详情
 */
public class CargoInvoiceActivity extends JpptBaseActivity {
    @BindView(2881)
    public TextView tvCargoName;

    @BindView(2951)
    public TextView tvReviewContract;

    @BindView(2409)
    public EditText etQuantity;

    @BindView(2976)
    public TextView tvUnit;

    @BindView(2732)
    public RecyclerView rvScenePictures;

    @BindView(2729)
    public RecyclerView rvPaperWaybill;

    @BindView(2259)
    public Button btUpload;

    @BindView(2346)
    public View cvInvoiceScenePhoto;

    @BindView(2357)
    public View cvReceiptPaper;

    @BindView(2353)
    public View cvPassword;

    @BindView(2921)
    public View tvInvoiceTip;

    @BindView(2920)
    public TextView tvInvoiceSceneTitle;

    @BindView(2919)
    public TextView tvInvoicePaperTitle;

    /**
     * Created in initView over three blank FileResult items; onInvoiceLoaded later writes URLs and
     * ids into those same items instead of replacing the list.
     */
    public JpptBaseWaybillUploadAdapter scenePhotoAdapter;

    public JpptBaseWaybillUploadAdapter paperWaybillAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_invoice;
    }

    /**
     * Both extras must be passed, because initView reads them back by the keys "waybill" and
     * "source" and dereferences them without a null check.
     */
    public static void start(Context context, Waybill item, PlatformSource info) {
        Intent intent = new Intent(context, CargoInvoiceActivity.class);
        intent.putExtra("waybill", item);
        intent.putExtra("source", info);
        context.startActivity(intent);
    }

    public final void previewFile(FileResult fileResult) {
        PreviewActivity.jump(mActivity, fileResult, 0, true);
    }

    @Override
    public void initView() {
        Waybill item = (Waybill) getIntent().getSerializableExtra("waybill");
        PlatformSource platformSource = (PlatformSource) getIntent().getSerializableExtra("source");
        cvPassword.setVisibility(View.GONE);
        ArrayList<FileResult> fileResultList = new ArrayList<>();
        ArrayList<FileResult> paperWaybillUrlArrs = new ArrayList<>();
        // Three blank items per grid give one fixed row in the three-column layout. A slot the
        // server leaves without a URL stays blank and ignores taps.
        for (int i = 0; i < 3; i++) {
            fileResultList.add(new FileResult());
        }
        for (int i = 0; i < 3; i++) {
            paperWaybillUrlArrs.add(new FileResult());
        }
        rvScenePictures.setLayoutManager(new GridLayoutManager(mContext, 3));
        scenePhotoAdapter = new JpptBaseWaybillUploadAdapter(fileResultList, false);
        scenePhotoAdapter.bindToRecyclerView(rvScenePictures);


        rvPaperWaybill.setLayoutManager(new GridLayoutManager(mContext, 3));
        paperWaybillAdapter = new JpptBaseWaybillUploadAdapter(paperWaybillUrlArrs, false);
        paperWaybillAdapter.bindToRecyclerView(rvPaperWaybill);
        scenePhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull makes a missing item throw NullPointerException instead of being
            // skipped. An empty URL, as in an unfilled slot, opens nothing.
            if (!TextUtils.isEmpty(Objects.requireNonNull(scenePhotoAdapter.getItem(position)).getUrl())) {
                previewFile(scenePhotoAdapter.getItem(position));
            }
        });
        paperWaybillAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(Objects.requireNonNull(paperWaybillAdapter.getItem(position)).getUrl())) {
                previewFile(paperWaybillAdapter.getItem(position));
            }

        });

        tvCargoName.setText(platformSource.getCargoName());
        tvReviewContract.setBackground(null);
        tvReviewContract.setText(null);
        tvUnit.setText(item.getVolumeUnit_());
        etQuantity.setEnabled(false);
        btUpload.setVisibility(View.GONE);
        tvInvoiceTip.setVisibility(View.GONE);
        tvInvoiceSceneTitle.setText("装货照片");
        tvInvoicePaperTitle.setText("纸质运单");

        cvInvoiceScenePhoto.setVisibility(View.GONE);

        // The paper card is hidden only when the charging basis is exactly "1". Calling equals on
        // the literal keeps a null basis from throwing, so null or "2" both give VISIBLE.
        cvReceiptPaper.setVisibility(!"1".equals(item.getChargingBasis())
                ? View.VISIBLE : View.GONE);


        String consignmentId = item.getId();

        // The callback onInvoiceLoaded, or the error handler, stops this progress bar.
        ProgressDialogManager.startProgressBar(mContext);
        // The request runs on the io scheduler and the reply is delivered on the main thread so
        // the callback can touch views; the subscription is kept in the inherited rxDisposable.
        rxDisposable.add(CombinationApiClient.getService()
                .getInvoice(consignmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInvoiceLoaded, this::handleNetworkError));

    }

    public void onInvoiceLoaded(CommonResponse<Invoice> response) {
        ProgressDialogManager.stopProgressBar();
        // A failed code toasts the server's error message. Success with null data returns
        // silently, and the progress bar has already been stopped above.
        if (response.codeSuccess()) {
            Invoice data = response.getData();
            if (data == null) return;
            etQuantity.setEnabled(false);
            etQuantity.setText(NumberUtil.formatWithoutTrailingZeros(data.getrFreightVolume()));
            try {
                if (!TextUtils.isEmpty(data.getPhotoFileId())) {
                    // Ids arrive as one comma-separated string and are paired with URLs by index,
                    // e.g. ids "a,b" with two URLs give slot 0 (url0, a) and slot 1 (url1, b).
                    String[] cargoPhotoIds = data.getPhotoFileId().split(",");
                    for (int i = 0; i < data.getPhotoFileUrl().size(); i++) {
                        // Only indices 0 to 2 fit the three slots, so a fourth or fifth URL is
                        // skipped. If the id string has fewer entries than there are URLs, the
                        // index lookup throws and the catch below shows a toast, keeping the slots
                        // filled so far.
                        if (i < 3) {
                            Objects.requireNonNull(scenePhotoAdapter.getItem(i)).setUrl(data.getPhotoFileUrl().get(i));
                            Objects.requireNonNull(scenePhotoAdapter.getItem(i)).setId(cargoPhotoIds[i]);
                        }
                    }
                    scenePhotoAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(data.getWaybillFileId())) {
                    String[] paperWaybillIds = data.getWaybillFileId().split(",");
                    for (int i = 0; i < data.getWaybillFileUrl().size(); i++) {
                        if (i < 3) {
                            Objects.requireNonNull(paperWaybillAdapter.getItem(i)).setUrl(data.getWaybillFileUrl().get(i));
                            Objects.requireNonNull(paperWaybillAdapter.getItem(i)).setId(paperWaybillIds[i]);
                        }
                    }
                }
            } catch (Exception e) {
                showToast("加载历史数据出错");
            }
            // This refresh sits after the try block, so the paper grid is redrawn even when
            // filling stopped on an exception, showing whatever slots were set by then.
            paperWaybillAdapter.notifyDataSetChanged();


        } else {
            showToast(response.getErrorMessage());
        }
    }

}
