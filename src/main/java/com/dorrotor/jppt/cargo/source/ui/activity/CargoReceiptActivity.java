/*
 * Shows a read-only view of a waybill's receipt. start puts a Waybill and a PlatformSource into
 * the Intent, and initView reads them back, fills the cargo name and unit, builds two three-slot
 * picture grids and requests the receipt by the waybill id. onReceiptLoaded runs on the main
 * thread, writes the quantity and copies up to three photo and three paper-waybill URLs into the
 * blank slots. The adapter fields are created in initView and filled in onReceiptLoaded, so they
 * must exist before the reply arrives.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Receipt;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseWaybillUploadAdapter;
import com.dorrotor.jppt.cargo.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CargoReceiptActivity extends JpptBaseActivity {

    @BindView(2881)
    public TextView tvCargoName;
    @BindView(2409)
    public EditText etQuantity;
    @BindView(2976)
    public TextView tvUnit;
    @BindView(2732)
    public RecyclerView rvScenePictures;
    @BindView(2729)
    public RecyclerView rvPaperWaybill;
    @BindView(2951)
    public TextView tvReviewContract;

    @BindView(2353)
    public CardView cvPassword;

    @BindView(2259)
    public Button btUpload;

    /**
     * Each adapter wraps three blank FileResult items made in initView; onReceiptLoaded sets URLs
     * on those items in place.
     */
    public JpptBaseWaybillUploadAdapter scenePhotoAdapter;
    public JpptBaseWaybillUploadAdapter paperWaybillAdapter;

    @BindView(2949)
    public View tvReceiptTip;

    @BindView(2948)
    public TextView tvReceiptSceneTitle;

    @BindView(2947)
    public TextView tvReceiptPaperTitle;

    @BindView(2358)
    public View cvReceiptScenePhoto;

    @BindView(2357)
    public View cvReceiptPaper;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_receipt;
    }

    /**
     * initView reads both extras back by the keys "waybill" and "source" and uses them without
     * null checks, so both must be passed.
     */
    public static void start(Context context, Waybill item, PlatformSource info) {
        Intent intent = new Intent(context, CargoReceiptActivity.class);
        intent.putExtra("waybill", item);
        intent.putExtra("source", info);
        context.startActivity(intent);
    }

    /**
     * Opens PreviewActivity for a slot's file; the grid listeners call it only when that slot
     * already has a URL.
     */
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
        // Three blank items per grid fill one row of the three-column layout. A slot left without
        // a URL stays blank, and tapping it does nothing.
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
            if (!TextUtils.isEmpty(scenePhotoAdapter.getItem(position).getUrl())) {
                previewFile(scenePhotoAdapter.getItem(position));
            }
        });
        paperWaybillAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(paperWaybillAdapter.getItem(position).getUrl())) {
                previewFile(paperWaybillAdapter.getItem(position));
            }

        });

        tvCargoName.setText(platformSource.getCargoName());
        tvReviewContract.setBackground(null);
        tvReviewContract.setText(null);
        tvUnit.setText(item.getVolumeUnit_());
        // Quantity editing, the upload button and the tip are turned off, so the screen only
        // displays data.
        etQuantity.setEnabled(false);
        btUpload.setVisibility(View.GONE);
        tvReceiptTip.setVisibility(View.GONE);
        tvReceiptSceneTitle.setText("装货照片");
        tvReceiptPaperTitle.setText("纸质运单");

        // The paper card is hidden only for a charging basis of exactly "1". Because equals is
        // called on the literal, a null basis shows the card instead of throwing.
        cvReceiptPaper.setVisibility("1".equals(item.getChargingBasis()) ? View.GONE : View.VISIBLE);
        cvReceiptScenePhoto.setVisibility(View.GONE);

        String consignmentId = item.getId();

        // The callback onReceiptLoaded, or the error handler, stops this progress bar.
        ProgressDialogManager.startProgressBar(mContext);
        // The request runs on the io scheduler and the reply is handled on the main thread so
        // onReceiptLoaded can update views; the subscription goes into the inherited rxDisposable.
        rxDisposable.add(CombinationApiClient.getService()
                .getReceipt(consignmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReceiptLoaded, this::handleNetworkError));

    }

    public void onReceiptLoaded(CommonResponse<Receipt> response) {
        ProgressDialogManager.stopProgressBar();
        // A failed code toasts the server message. Success with null data returns and leaves both
        // grids blank.
        if (response.codeSuccess()) {
            Receipt data = response.getData();
            if (data == null) return;
            etQuantity.setEnabled(false);
            etQuantity.setText(NumberUtil.formatWithoutTrailingZeros(data.getrFreightVolume()));
            // Only indices 0 to 2 are copied. With five URLs the last two are skipped, and with
            // two URLs the third slot stays blank. Unlike the invoice screen, no file ids are set
            // here.
            for (int i = 0; i < data.getPhotoFileUrl().size(); i++) {
                if (i < 3) {
                    scenePhotoAdapter.getItem(i).setUrl(data.getPhotoFileUrl().get(i));
                }
            }
            scenePhotoAdapter.notifyDataSetChanged();
            for (int i = 0; i < data.getWaybillFileUrl().size(); i++) {
                if (i < 3) {
                    paperWaybillAdapter.getItem(i).setUrl(data.getWaybillFileUrl().get(i));
                }
            }
            // Both grids are refreshed after the loops because setUrl changes items the adapters
            // already hold, which they do not redraw on their own.
            paperWaybillAdapter.notifyDataSetChanged();

        } else {
            showToast(response.getErrorMessage());
        }
    }
}
