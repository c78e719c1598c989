/*
 * Exercises the find tab's source hall, the route map, face verification and the member type
 * choice through the real activities. Most tests start from openMain, which logs in, opens the
 * main activity and switches tab by clicking that tab's radio button; helpers then follow the
 * activity each click starts. Regions are picked level by level through the address list, and
 * claims through the hall's claim dialog, each followed by a wait for the hall to reload. Tests
 * that change global state, the RxJava io scheduler or the amap.location property, restore it in a
 * finally block so that later tests see the defaults.
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;
import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfo;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.certification.CargoMemberTypeActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceHallActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.activity.MapActivity;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;
import com.dorrotor.jpptbaselibrary.ui.dialog.ClaimDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.api.CargoApiManager;

/** The source hall from the find tab, my position, face verification, the member type. */
public class FindAndCertificationJobsTest extends CargoTestBase {

    @Test
    public void findTabOpensTheHallWhichFiltersByStartRegion() throws Exception {
        // The start region begins as the whole country, which shows the seeded source.
        CargoSourceHallActivity hall = openHall();
        assertEquals("全国", hall.sourceNoticeStartAddress.getText().toString());
        assertEquals("[化肥 60吨]", rows(hall, R.id.tvJpptGoods).toString());
        // Picking a province and then a city narrows the list. The seeded source starts in Suzhou,
        // so it stays, while a Jinan start empties the list.
        pickRegion(hall, hall.sourceNoticeStartAddress, "江苏省", "苏州市");
        assertEquals("江苏省苏州市", hall.sourceNoticeStartAddress.getText().toString());
        assertEquals("[化肥 60吨]", rows(hall, R.id.tvJpptGoods).toString());
        pickRegion(hall, hall.sourceNoticeStartAddress, "山东省", "济南市");
        assertEquals("[]", rows(hall, R.id.tvJpptGoods).toString());
    }

    @Test
    public void hallPagesBy20AndSendsEndRegionAndClaimFilters() throws Exception {
        login();
        // Twenty ship sources on one route are added. With the seeded source the hall then holds
        // 21, one more than a page.
        for (int i = 0; i < 20; i++) {
            CombinationSource ship = new CombinationSource();
            ship.cargoName = "煤" + i;
            ship.freightVolume = 100;
            ship.volumeUnit = "00";
            ship.transportType = "2";
            ship.shipType = "1";
            ship.deliveryProvince = "320000";
            ship.deliveryCity = "320100";
            ship.receivingProvince = "310000";
            ship.receivingCity = "310100";
            ship.deliveryContacts = "王";
            ship.deliveryContactsTel = "13800000009";
            // Each loading window runs from one day ahead to two days ahead.
            ship.deliveryStartDate = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
            ship.deliveryEndDate = ship.deliveryStartDate + DateUtils.DAY_IN_MILLIS;
            ship.visibleStatus = "1";
            assertTrue(CargoApiManager.getService().addCombination(ship).blockingFirst().codeSuccess());
        }
        loadDictionaries();
        // The hall asks for its first page twice at start; with the calls run in turn, no late
        // first page can replace the second page that the scroll loads.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            CargoSourceHallActivity hall = open(CargoSourceHallActivity.class);
            // The first page holds 20 rows. Scrolling to the last one loads page two, which has
            // the one remaining source.
            assertEquals(20, hall.listAdapter.getData().size());
            hall.rvList.scrollToPosition(hall.listAdapter.getItemCount() - 1);
            idle();
            assertEquals(21, hall.listAdapter.getData().size());

            // A Beijing end region leaves only the seeded source.
            pickRegion(hall, hall.sourceNoticeEndAddress, "北京市", "北京市");
            assertEquals("[化肥 60吨]", rows(hall, R.id.tvJpptGoods).toString());
            // Vehicle type 0 matches nothing. Type 1 with length position 2 matches the seeded
            // truck, shown as length/type.
            claimTruck(hall, 0);
            assertEquals("[]", rows(hall, R.id.tvJpptType).toString());
            claimTruck(hall, 1);
            assertEquals("[9.6米/重型厢式货车]", rows(hall, R.id.tvJpptType).toString());

            // A Shanghai end region, with the truck claim still set, matches nothing, because the
            // added sources are ships.
            pickRegion(hall, hall.sourceNoticeEndAddress, "上海市", "上海市");
            assertEquals("[]", rows(hall, R.id.tvJpptGoods).toString());
            click(hall.findViewById(R.id.tv_claim));
            ClaimDialog claim = hall.claimDialog;
            // Transport position 1 switches the type grid to ship types and retitles it 船型.
            // Confirming without a type then fails with a toast.
            pick(claim.getView().findViewById(R.id.rvJpptClaimTransport), 1);
            assertEquals("船型", claim.tvTypeTitle.getText().toString());
            click(claim.getView().findViewById(R.id.tvJpptClaimSure));
            assertEquals("请选择车船型号", toastText());
            // Ship type 0 with the Shanghai end region matches all 20 added ships, exactly one
            // page.
            pick(claim.rvType, 0);
            click(claim.getView().findViewById(R.id.tvJpptClaimSure));
            waitUntil(() -> !hall.refreshLayout.isRefreshing());
            assertEquals(20, hall.listAdapter.getData().size());
        } finally {
            // Restores the default schedulers so that later tests run asynchronously again.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void routePlanningTileShowsMyPositionOnTheMap() throws Exception {
        // The marker and camera are expected at the position given in amap.location. The value 无
        // set below is expected to make location fail.
        System.setProperty("amap.location", "31.298886,120.585316");
        try {
            CargoMainActivity main = openMain(2);
            RecyclerView tiles = main.findViewById(R.id.rv);
            // Tile 2 of the tab's grid is route planning.
            assertEquals("路径规划", ((TextView) tiles.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
            click(tiles.getChildAt(2));
            MapActivity map = follow(MapActivity.class);
            // The test waits for exactly one marker, then checks that the camera is centred on it.
            waitUntil(() -> map.aMap.getMapScreenMarkers().size() == 1);
            Marker marker = map.aMap.getMapScreenMarkers().get(0);
            assertEquals(new LatLng(31.298886, 120.585316).toString(), marker.getPosition().toString());
            assertEquals(marker.getPosition().toString(), map.aMap.getCameraPosition().target.toString());

            System.setProperty("amap.location", "无");
            // A second map screen, opened while the property reads 无, shows the failure toast and
            // places no marker.
            MapActivity failed = open(MapActivity.class);
            assertEquals("定位失败", waitForToast());
            assertTrue(failed.aMap.getMapScreenMarkers().isEmpty());
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void companyShipperFaceVerifiesAndGoesOnToBillingInfo() throws Exception {
        CargoMemberTypeActivity type = openMemberType();
        // Camera permission is granted beforehand, so capture runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(type.findViewById(R.id.tvJpptMemberCompany));
        FaceIdentifyActivity face = follow(FaceIdentifyActivity.class);
        capture(face);
        // The success toast is a custom toast, and its message view carries the similarity.
        assertTrue(ShadowToast.showedCustomToast("验证成功 相似度为92.5", android.R.id.message));
        // After verification, a company shipper goes on to billing info.
        follow(AddBillingInfoActivity.class);

        // An individual request and a company request are sent with the network down, each with an
        // empty ID card info. Both screens report a network error and close.
        IndividualCertificationRequest person = new IndividualCertificationRequest();
        person.idCardInfo = new IdCardInfo();
        CompanyCertificationRequest company = new CompanyCertificationRequest();
        company.bizIdCardInfo = new IdCardInfo();
        loseNetwork();
        for (Serializable request : new Serializable[]{person, company}) {
            FaceIdentifyActivity offline = open(FaceIdentifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaceIdentifyActivity.class)
                    .putExtra("data", request).putExtra("verified", true).putExtra("faceSwitch", false).putExtra("userType", 3));
            expectNetworkError();
            assertTrue(offline.isFinishing());
        }
    }

    @Test
    public void faceBelowTheSimilarityThresholdFailsAfterTheDriverFormChecks() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DriverCertificationActivity driver = open(DriverCertificationActivity.class);
        // The driver form checks the name first, then the ID number, and only then starts face
        // verification.
        click(driver.findViewById(R.id.btnSubmit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) driver.findViewById(R.id.etName)).setText("赵六");
        click(driver.findViewById(R.id.btnSubmit));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) driver.findViewById(R.id.etIdNo)).setText("110105199901010099");
        click(driver.findViewById(R.id.btnSubmit));
        FaceIdentifyActivity face = follow(FaceIdentifyActivity.class);
        capture(face);
        // A similarity of 30.0 is rejected, and no further screen starts.
        assertEquals("人脸验证失败相似度为30.0", toastText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void faceWithoutCameraPermissionSaysSoAndCloses() throws Exception {
        CargoMemberTypeActivity type = openMemberType();
        click(type.findViewById(R.id.tvJpptMemberCompany));
        FaceIdentifyActivity face = follow(FaceIdentifyActivity.class);
        // Without the grant, the face screen starts a permission request activity. That activity
        // is opened from its intent by class name so that a denial can be delivered to it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity request = open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        // A denied camera result for request code 1 makes the face screen show a toast and finish.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("缺少相机权限", toastText());
        assertTrue(face.isFinishing());
    }

    @Test
    public void memberTypePersonalBindsABankCardOrCloses() throws Exception {
        CargoMemberTypeActivity type = openMemberType();
        click(type.findViewById(R.id.tvJpptMemberPersonal));
        // The personal choice asks for confirmation. The positive button closes this screen and
        // opens bank card binding, marked as coming from certification.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(type.isFinishing());
        assertTrue(follow(AddBankCardActivity.class).getIntent().getBooleanExtra("fromCertification", false));

        CargoMemberTypeActivity again = open(CargoMemberTypeActivity.class);
        click(again.findViewById(R.id.tvJpptMemberPersonal));
        // The negative button also closes the screen, but it starts nothing.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Lets the liveness stand-in capture its picture (1.5 s after onResume) and the flow run to its end. */
    private void capture(FaceIdentifyActivity face) {
        // idleFor moves the main looper clock on by 1.5 s, which runs the delayed capture. The
        // flow then ends when the face screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitUntil(face::isFinishing);
    }

    private void loadDictionaries() {
        Robolectric.buildService(LoadConstantsService.class).create().startCommand(0, 1);
        // The constants service runs once, and the wait lasts until the VesselType entry is
        // loaded.
        waitUntil(() -> DictHelper.getInstance().get("VesselType") != null);
    }

    private CargoMainActivity openMain(int tab) {
        login();
        CargoMainActivity main = open(CargoMainActivity.class);
        // A tab is chosen by clicking the RadioGroup child at that index.
        click(((RadioGroup) main.findViewById(R.id.rgTabs)).getChildAt(tab));
        return main;
    }

    private CargoSourceHallActivity openHall() throws Exception {
        // The hall is reached from the third tab and counts as open once its first refresh ends.
        click(openMain(2).findViewById(R.id.iv_warehouse_and_scatter));
        CargoSourceHallActivity hall = follow(CargoSourceHallActivity.class);
        waitUntil(() -> !hall.refreshLayout.isRefreshing());
        return hall;
    }

    private CargoMemberTypeActivity openMemberType() throws Exception {
        // The member type screen is reached from the certification entry on the fourth tab.
        click(openMain(3).findViewById(R.id.tvMineCertification));
        return follow(CargoMemberTypeActivity.class);
    }

    /**
     * Scans the address list level by level, so each name must be present at its level. At the
     * end, the hall's reload is awaited.
     */
    private void pickRegion(CargoSourceHallActivity hall, TextView field, String... names) throws Exception {
        click(field);
        ListView list = follow(AddressActivity.class).findViewById(R.id.lvList);
        for (String name : names) {
            int position = 0;
            while (!name.equals(list.getAdapter().getItem(position))) position++;
            list.performItemClick(null, position, position);
            idle();
        }
        waitUntil(() -> !hall.refreshLayout.isRefreshing());
    }

    /**
     * Picks the vehicle type at the given position and length position 2, confirms, and waits for
     * the reload.
     */
    private void claimTruck(CargoSourceHallActivity hall, int vehicleType) {
        click(hall.findViewById(R.id.tv_claim));
        pick(hall.claimDialog.rvType, vehicleType);
        pick(hall.claimDialog.getView().findViewById(R.id.rvJpptClaimLength), 2);
        click(hall.claimDialog.getView().findViewById(R.id.tvJpptClaimSure));
        waitUntil(() -> !hall.refreshLayout.isRefreshing());
    }

    private void pick(RecyclerView grid, int position) {
        // Idling first lets pending layout run, because a holder is only found for a position that
        // is laid out.
        idle();
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads the given text view from each attached row, skipping rows that do not have it.
     */
    private List<String> rows(CargoSourceHallActivity hall, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < hall.rvList.getChildCount(); i++) {
            TextView text = hall.rvList.getChildAt(i).findViewById(id);
            if (text != null) rows.add(text.getText().toString());
        }
        return rows;
    }
}
