/*
 * Drives the platform-source screens end to end under Robolectric: the list tab and its filters,
 * the publish form and its pickers, the detail screen, re-publishing and revoking. Each test
 * starts logged in, with every dictionary reloaded from the service and with no current member, so
 * role-dependent screens only work after member() or openForm(). Screens are reached by clicking,
 * as a user would, and each launched activity is then taken up with follow and polled with
 * waitUntil until its async load finishes. Results are cross-checked by calling the services
 * directly through mine() and detail(), not only by reading views. Picker results are handed back
 * to the form by hand with receiveResult.
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.user.UserHelper;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CarrierSearchActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CarrierSelectActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoPlatformFragment;
import com.dorrotor.jppt.cargo.ui.activity.CargoAddressListActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.widget.CargoInputView;
import com.dorrotor.jppt.cargo.ui.widget.CargoPlatFormSourceConditionChooseDialog;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.common.util.helper.CargoSession;
import app.network.api.CargoApiManager;
import app.network.source.api.CombinationApiClient;

/** Platform sources: list and filters, publish form and its pickers, detail, re-publish, revoke. */
public class PlatformJobsTest extends CargoTestBase {

    private Map<String, List<BaseDictionary>> dictionaries;

    /**
     * Order matters here: login comes first so the dictionary call is authenticated, and the
     * member is cleared last so every test begins without a role, which
     * formClosesWithoutRoleOrDictionaries relies on.
     */
    @Before
    public void setUpSession() {
        login();
        dictionaries = ApiClient.getService().getAllDictionaries().blockingFirst().getData();
        DictHelper.getInstance().putAll(dictionaries);
        CargoSession.setCurrentMember(null);
    }

    /**
     * DictHelper is reached through getInstance, so a dictionary nulled by drop() would otherwise
     * still be missing in the next test; putting the saved map back restores the nulled keys.
     */
    @After
    public void restoreDictionaries() {
        DictHelper.getInstance().putAll(dictionaries);
    }

    /**
     * The seeded account has three sources; only the first row shows the contract link. Choosing
     * option 0 of the classification filter leaves one source, and status option 5 leaves none, so
     * the empty-state row is shown. Passing -1 to both filters confirms without choosing, which
     * resets the label and brings back all three.
     */
    @Test
    public void platformTabListsMySourcesAndFiltersThem() {
        CargoPlatformFragment tab = platformTab();
        assertEquals(3, tab.mAdapter.getData().size());
        assertEquals("钢卷", rowText(tab.rvList, 0, R.id.tvCargoName));
        assertEquals(View.VISIBLE, row(tab.rvList, 0).findViewById(R.id.tvGoContract).getVisibility());
        assertEquals(View.GONE, row(tab.rvList, 1).findViewById(R.id.tvGoContract).getVisibility());

        filter(tab, tab.tvClassification, 0);
        assertEquals("竞价", tab.tvClassification.getText().toString());
        assertEquals(1, tab.mAdapter.getData().size());
        assertEquals("玉米", rowText(tab.rvList, 0, R.id.tvCargoName));

        filter(tab, tab.tvStatus, 5);
        assertEquals("已撤销", tab.tvStatus.getText().toString());
        assertTrue(tab.mAdapter.getData().isEmpty());
        // With no data the recycler still has a row at position 0, the empty view, so View.NO_ID
        // makes rowText read its first TextView.
        assertEquals("您还没有发布过平台货源，\n点击右上角发布吧", rowText(tab.rvList, 0, View.NO_ID));

        filter(tab, tab.tvClassification, -1);
        filter(tab, tab.tvStatus, -1);
        assertEquals("交易类型", tab.tvClassification.getText().toString());
        assertEquals(3, tab.mAdapter.getData().size());
    }

    /**
     * Publishes through the title-bar button, then checks the saved record via the detail service:
     * a total price of 2.5 comes back as 25000, a factor of 10000, and a loss of 2 as 0.002, a
     * factor of 1000. Choosing volume unit 1 on the amount field also changes the freight suffix.
     */
    @Test
    public void publishingFromTheTabSendsTheFormAndReloadsTheList() throws Exception {
        CargoPlatformFragment tab = platformTab();
        click(tab.cargoTitleBar.tvRight);
        DistributePlatformSourceActivity form = form(follow(DistributePlatformSourceActivity.class));
        click(form.cvTotalAmount.llSuffix);
        pickDict(1);
        assertEquals("元/方", form.cvFreight.getSuffixText().getText().toString());
        fill(form, "铝锭", "2.5");
        pickTransport(form, false, 1, 1);
        assertEquals("车辆运输 重型厢式货车", form.cvTransportType.getInputString());
        click(form.btRelease);
        // waitForToast is used because the toast appears only after the publish call returns; the
        // form finishing afterwards shows it closed on success.
        assertEquals("发布成功，请签约锁货", waitForToast());
        assertTrue(form.isFinishing());

        // The tab refreshes by itself after the form closes, so the test polls for the fourth row;
        // the new source is expected at position 0.
        waitUntil(() -> tab.mAdapter.getData().size() == 4);
        assertEquals("铝锭", rowText(tab.rvList, 0, R.id.tvCargoName));
        PlatformSource sent = detail(tab.mAdapter.getData().get(0).getId());
        assertEquals(25000, sent.getTotalValue(), 0.001);
        assertEquals(0.002, sent.getTransportLoss(), 1e-9);
        assertEquals("2", sent.getVolumeUnit());
        assertEquals("H02", sent.getVehicleType());
        assertEquals("40", sent.getCargoStatus());
    }

    /**
     * Covers three paths of the transport picker: choosing the ship tab, cancelling (the earlier
     * choice must survive a RESULT_CANCELED with null data), and opening it with the VesselType
     * dictionary missing, which shows an error toast and finishes at once.
     */
    @Test
    public void transportTypeSelectReturnsTheChosenShipType() throws Exception {
        DistributePlatformSourceActivity form = openForm();
        pickTransport(form, true, 0, 1);
        assertEquals("船舶运输 散货船", form.cvTransportType.getInputString());

        click(form.cvTransportType);
        // The request intent must be peeked before follow consumes the started activity, so
        // receiveResult can later be matched to it.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        TransportTypeSelectActivity select = follow(TransportTypeSelectActivity.class);
        waitUntil(() -> select.leftItems.size() == 3);
        assertEquals("车型不限", select.leftItems.get(0).getText());
        select.finish();
        shadowOf(form).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("船舶运输 散货船", form.cvTransportType.getInputString());

        drop("VesselType");
        TransportTypeSelectActivity broken = open(TransportTypeSelectActivity.class);
        assertEquals("参数获取异常", toastText());
        assertTrue(broken.isFinishing());
    }

    /**
     * Tapping the loading-place field opens the address book; tapping the second of its two
     * entries closes it and fills the field with name and address on two lines.
     */
    @Test
    public void addressBookFillsTheLoadingPlace() throws Exception {
        DistributePlatformSourceActivity form = openForm();
        click(form.cvOrigin);
        CargoAddressListActivity list = follow(CargoAddressListActivity.class);
        assertEquals("地址信息", list.toolbar.tvTitle.getText().toString());
        waitUntil(() -> list.listAdapter.getData().size() == 2);
        assertEquals("赵收货", rowText(list.rvList, 1, R.id.tvAddressName));
        click(row(list.rvList, 1));
        assertTrue(list.isFinishing());
        assertEquals("赵收货\n上海市上海市浦东新区张江路100号", form.cvOrigin.getInputString());
    }

    /**
     * Follows the backup-carrier path from opening the switch to re-publishing. The carrier picker
     * needs a transport type first, refuses to send an empty selection, and merges carriers added
     * from the search screen into the selected list. The backup volume must be filled before
     * release. Re-publishing from the detail screen keeps the switch on and carries the carrier
     * over, with appointTransportFlag "1".
     */
    @Test
    public void backupCarriersAreChosenSearchedAndSent() throws Exception {
        DistributePlatformSourceActivity form = openForm();
        form.sbDouDi.setChecked(true);
        assertEquals(View.VISIBLE, form.llDouDi.getVisibility());
        assertEquals("挂价", form.cvDealType.getInputString());
        click(form.cvDouDi);
        assertEquals("请先选择运输方式", toastText());
        fill(form, "水泥", "3");
        pickTransport(form, false, 0, 0);

        click(form.cvDouDi);
        CarrierSelectActivity select = follow(CarrierSelectActivity.class);
        waitUntil(() -> select.listAdapter.getData().size() == 3);
        // Nothing is selected yet, so sending is refused and the picker stays open.
        click(select.findViewById(R.id.tv_send));
        assertEquals("至少选择一个", toastText());
        click(row(select.rvList, 0).findViewById(R.id.tv_add));
        assertEquals("已选", rowText(select.rvList, 0, R.id.tv_add));

        click(select.toolbar.actionView);
        CarrierSearchActivity search = follow(CarrierSearchActivity.class);
        // Searching with an empty box is refused before the keyword is set; the second search
        // returns exactly one carrier.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空", toastText());
        search.etSearch.setText("京C");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.listAdapter.getData().size() == 1);
        click(row(search.rvList, 0).findViewById(R.id.tv_add));
        // Finishing the search screen and idling lets the picker pick up the carrier added there,
        // giving two selected entries.
        search.finish();
        idle();
        assertEquals(2, select.selectedAdapter.getData().size());
        click(row(select.rvCarrierSelected, 0));
        assertEquals("赵师傅", rowText(select.rvCarrierSelected, 0, R.id.tvSelectedName));

        click(select.findViewById(R.id.tv_send));
        assertTrue(select.isFinishing());
        assertEquals("赵师傅", form.cvDouDi.getInputString());
        fill(form.cvDouDiFreightVolume, "10");
        click(form.btRelease);
        waitUntil(form::isFinishing);
        PlatformSource sent = mine().getList().get(0);
        assertEquals("水泥", sent.getCargoName());
        assertEquals("赵师傅", sent.getAppointCarrierInString(","));

        // The detail screen is opened with select as its context, which is already finishing; only
        // its ability to start an activity is needed.
        CargoSourceDetailActivity.open(select, sent.getId(), 0);
        click(opened().tvMakeSure);
        DistributePlatformSourceActivity again = form(follow(DistributePlatformSourceActivity.class));
        assertTrue(again.sbDouDi.isChecked());
        pickDate(again, again.tvStartTime, 1);
        pickDate(again, again.tvEndTime, 2);
        again.cbContract.setChecked(true);
        fill(again.cvDouDiFreightVolume, "10");
        click(again.btRelease);
        waitUntil(again::isFinishing);
        PlatformSource copy = mine().getList().get(0);
        assertEquals("1 赵师傅", copy.appointTransportFlag + " " + copy.getAppointCarrierInString(","));
    }

    /**
     * Checks the detail view for a normal source, then for one the service marks as failing
     * review, and for source "s3" opened with flag 2. Resending a copy with settle type "2" makes
     * the service save it but return a review-failure message, and its detail then shows that
     * reason in the marquee and hides the revoke button. The "s3" detail shows the bidding view
     * and hides re-publish.
     */
    @Test
    public void detailShowsTheSourceAndItsStatusButtons() throws Exception {
        CargoPlatformFragment tab = platformTab();
        click(row(tab.rvList, 0));
        CargoSourceDetailActivity detail = opened();
        assertEquals("钢卷", detail.sourceDetailsView.tvItemName.getText().toString());
        assertEquals("50.00万元", detail.sourceDetailsView.cvTotalPrice.rightText.getText().toString());
        assertEquals("8500.00元", detail.sourceDetailsView.cvTotalFreightCost.rightText.getText().toString());
        assertEquals(View.VISIBLE, detail.tvMakeSure.getVisibility());
        assertEquals(View.VISIBLE, detail.tvDelete.getVisibility());

        PlatformSource bad = detail.source;
        bad.setSettleType("2");
        String message = CargoApiManager.getService().addPlatformSource(bad).blockingFirst().getErrorMessage();
        assertEquals("发布成功，审核未通过：公司货方平台开票交易只能平台结算", message);
        // The rejected copy is still saved, and as the newest it is first in mine().
        String id = mine().getList().get(0).getId();
        CargoSourceDetailActivity.open(detail, id, 0);
        CargoSourceDetailActivity failed = opened();
        assertEquals("审核失败：公司货方平台开票交易只能平台结算", failed.sourceDetailsView.marqueeText.getText().toString());
        assertEquals(View.GONE, failed.tvDelete.getVisibility());

        CargoSourceDetailActivity.open(detail, "s3", 2);
        CargoSourceDetailActivity bidding = opened();
        assertEquals(View.VISIBLE, bidding.sourceDetailsView.tvBidding.getVisibility());
        assertEquals(View.GONE, bidding.tvMakeSure.getVisibility());
    }

    /**
     * Re-publishing pre-fills the form from the source, including the price in the same 10000 unit
     * (50 shown here). Emptying the freight is caught on release. After dates and the contract box
     * are filled, the release creates a fourth source with a new id, while the original keeps
     * status "40".
     */
    @Test
    public void republishFromDetailCreatesANewSource() throws Exception {
        CargoPlatformFragment tab = platformTab();
        click(row(tab.rvList, 0));
        CargoSourceDetailActivity detail = opened();
        click(detail.tvMakeSure);
        DistributePlatformSourceActivity form = form(follow(DistributePlatformSourceActivity.class));
        assertEquals("钢卷", form.cvName.getInputString());
        assertEquals("50", form.cvTotalPrice.getInputString());
        assertEquals("100", form.cvTotalAmount.getInputString());
        assertEquals("2", form.cvTransportLoss.getInputString());
        assertEquals("车辆运输 重型栏板货车", form.cvTransportType.getInputString());
        fill(form.cvFreight, "");
        click(form.btRelease);
        assertEquals("请输入运费单价", toastText());

        fill(form.cvFreight, "90");
        pickDate(form, form.tvStartTime, 1);
        pickDate(form, form.tvEndTime, 2);
        form.cbContract.setChecked(true);
        click(form.btRelease);
        waitUntil(form::isFinishing);
        waitUntil(() -> tab.mAdapter.getData().size() == 4);
        PlatformSource copy = tab.mAdapter.getData().get(0);
        assertEquals("钢卷", copy.getCargoName());
        assertEquals(90, copy.getUnitPrice(), 0.001);
        assertFalse(copy.getId().equals(detail.source.getId()));
        assertEquals("40", detail(detail.source.getId()).getCargoStatus());
    }

    /**
     * The revoke dialog's negative button must leave the source unchanged; the positive one
     * revokes it, keeps the detail screen open and lets the list row show the revoked state. A
     * second revoke of the same source is refused by the service with its own toast.
     */
    @Test
    public void revokeAsksThenRevokesAndRefreshesTheList() throws Exception {
        CargoPlatformFragment tab = platformTab();
        click(row(tab.rvList, 0));
        CargoSourceDetailActivity detail = opened();
        click(detail.tvDelete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否撤销货源", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("40", detail(detail.source.getId()).getCargoStatus());

        click(detail.tvDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("撤销成功", waitForToast());
        assertFalse(detail.isFinishing());
        waitUntil(() -> "已撤销".equals(tab.mAdapter.getData().get(0).getCargoStatus_()));
        assertEquals("已撤销", rowText(tab.rvList, 0, R.id.tvState));

        // Reset so waitForToast sees the new refusal and not the earlier success toast.
        ShadowToast.reset();
        click(detail.tvDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("当前状态的货源不能撤销", waitForToast());
    }

    /**
     * Release validates one field at a time in a fixed order and toasts only the first missing
     * one, so each step fills exactly that field and presses release again. The backup switch adds
     * its own check before the agreement check. Since every release is refused, the source count
     * stays at three.
     */
    @Test
    public void releaseReportsTheFirstMissingFieldInOrder() throws Exception {
        DistributePlatformSourceActivity form = openForm();
        expect(form, "请输入货品名称");
        fill(form.cvName, "钢板");
        expect(form, "请输入货物总价值");
        fill(form.cvTotalPrice, "1");
        expect(form, "请输入运费单价");
        fill(form.cvFreight, "10");
        expect(form, "请输入货运量");
        fill(form.cvTotalAmount, "20");
        expect(form, "请选择装货地信息");
        pickAddress(form.cvOrigin, 0);
        expect(form, "请选择卸货地信息");
        pickAddress(form.cvDestination, 1);
        expect(form, "请选择运输方式");
        pickTransport(form, false, 0, 0);
        expect(form, "请输入装货开始时间");
        pickDate(form, form.tvStartTime, 1);
        expect(form, "请输入装货结束时间");
        pickDate(form, form.tvEndTime, 1);
        expect(form, "请输入运输损耗");
        fill(form.cvTransportLoss, "1");
        // Turning the switch on and off again shows the carrier check applies only while the
        // switch is on.
        form.sbDouDi.setChecked(true);
        expect(form, "请选择兜底车辆/船舶");
        form.sbDouDi.setChecked(false);
        expect(form, "请阅读协议");
        assertEquals(3, mine().getTotal());
    }

    /**
     * Start date at 3 days from today and end at 2 is rejected, and the end field stays empty. End
     * at 9 is a 6-day span, over the 5-day limit, so no tag is set. End at 8 is a span of exactly
     * 5 and is accepted with no toast, shown as month-day. Moving the start to 9, after the end at
     * 8, is rejected and the start keeps day 3.
     */
    @Test
    public void loadingDatesMustBeOrderedAndSpanAtMostFiveDays() {
        DistributePlatformSourceActivity form = openForm();
        pickDate(form, form.tvStartTime, 3);
        pickDate(form, form.tvEndTime, 2);
        assertEquals("结束日期不能早于开始日期", toastText());
        assertEquals("", form.tvEndTime.getText().toString());
        pickDate(form, form.tvEndTime, 9);
        assertEquals("日期跨度不能大于5天", toastText());
        assertNull(form.tvEndTime.getTag());
        // Cleared so toastText can show that the valid end date raises no toast at all.
        ShadowToast.reset();
        pickDate(form, form.tvEndTime, 8);
        assertNull(toastText());
        assertEquals(String.format("%tm-%<td", in(8)), form.tvEndTime.getText().toString());
        pickDate(form, form.tvStartTime, 9);
        assertEquals("结束日期不能早于开始日期", toastText());
        assertEquals(String.format("%tm-%<td", in(3)), form.tvStartTime.getText().toString());
    }

    /**
     * For the company member loaded by openForm, platform billing is checked by default and locks
     * settlement; switching to self billing lets settlement be picked, which then fixes insurance
     * to self-insured, and switching back restores platform settlement.
     */
    @Test
    public void companyShipperBillingDecidesSettlementAndInsurance() {
        DistributePlatformSourceActivity form = openForm();
        assertTrue(form.rbPlatformBilling.isChecked());
        click(form.cvSettlementMethod);
        assertEquals("公司货方平台开票交易只能平台结算", toastText());
        click(form.rbSelfBilling);
        click(form.cvSettlementMethod);
        pickDict(1);
        assertEquals("自主结算", form.cvSettlementMethod.getInputString());
        assertEquals("自主投保", form.cvInsuranceMethod.getInputString());
        click(form.cvInsuranceMethod);
        assertEquals("公司货方自主结算只能自主投保", toastText());
        click(form.rbPlatformBilling);
        assertEquals("平台结算", form.cvSettlementMethod.getInputString());
    }

    /**
     * Logs in as a second, personal account before opening the form, so member() loads that
     * account's role. Every billing, settlement and insurance choice is locked to self with a
     * matching toast, and the deal-type list offers only posted price.
     */
    @Test
    public void personalShipperIsHeldToSelfBillingAndPostedPrice() {
        Map<String, Object> personal = new HashMap<>();
        personal.put("account", "13800000002");
        personal.put("password", PASSWORD);
        UserHelper.saveSession(ApiClient.getService().login(personal).blockingFirst().getData());
        DistributePlatformSourceActivity form = openForm();
        assertTrue(form.rbSelfBilling.isChecked());
        assertEquals("自主结算", form.cvSettlementMethod.getInputString());
        assertEquals("自主投保", form.cvInsuranceMethod.getInputString());
        assertEquals("挂价", form.cvDealType.getInputString());
        click(form.rbPlatformBilling);
        assertEquals("个人货方只能自主开票交易", toastText());
        assertTrue(form.rbSelfBilling.isChecked());
        click(form.cvSettlementMethod);
        assertEquals("个人货方只能自主结算", toastText());
        click(form.cvInsuranceMethod);
        assertEquals("个人货方只能自主投保", toastText());
        click(form.cvDealType);
        ListView choices = dictList();
        assertEquals(1, choices.getCount());
        assertEquals("挂价", choices.getItemAtPosition(0));
    }

    /**
     * The backup volume is cleared to "0" while the total is empty or only ".", and also when it
     * is not below the total: with a total of 10, 10 is refused and 9.5 kept. A lone "." in the
     * backup field is left as typed. Picking bidding from the two deal types turns the backup
     * switch off and hides its section.
     */
    @Test
    public void backupVolumeStaysBelowTheTotalAndBiddingDropsTheBackup() {
        DistributePlatformSourceActivity form = openForm();
        form.sbDouDi.setChecked(true);
        fill(form.cvDouDiFreightVolume, "5");
        assertEquals("请先输入货运总量", toastText());
        assertEquals("0", form.cvDouDiFreightVolume.getInputString());
        fill(form.cvDouDiFreightVolume, ".");
        assertEquals(".", form.cvDouDiFreightVolume.getInputString());
        // Reset so the next check reads the toast raised after the total is set to ".", not the
        // earlier one.
        fill(form.cvTotalAmount, ".");
        ShadowToast.reset();
        fill(form.cvDouDiFreightVolume, "5");
        assertEquals("请先输入货运总量", toastText());
        fill(form.cvTotalAmount, "10");
        fill(form.cvDouDiFreightVolume, "10");
        assertEquals("输入货运量应小于货运总量", toastText());
        assertEquals("0", form.cvDouDiFreightVolume.getInputString());
        fill(form.cvDouDiFreightVolume, "9.5");
        assertEquals("9.5", form.cvDouDiFreightVolume.getInputString());

        click(form.cvDealType);
        assertEquals(2, dictList().getCount());
        pickDict(0);
        assertEquals("竞价", form.cvDealType.getInputString());
        assertFalse(form.sbDouDi.isChecked());
        assertEquals(View.GONE, form.llDouDi.getVisibility());
    }

    /**
     * The form must close in three cases: no current member at all, a member whose id was changed
     * to "m2" (which closes only after a load, so it is polled), and a missing MtVolumeUnit
     * dictionary.
     */
    @Test
    public void formClosesWithoutRoleOrDictionaries() {
        DistributePlatformSourceActivity noRole = open(DistributePlatformSourceActivity.class);
        assertEquals("未获取到身份角色信息", toastText());
        assertTrue(noRole.isFinishing());

        member();
        CargoSession.getCurrentMember().data.id = "m2";
        DistributePlatformSourceActivity otherRole = open(DistributePlatformSourceActivity.class);
        waitUntil(otherRole::isFinishing);
        assertEquals("未获取到身份角色信息", toastText());

        member();
        drop("MtVolumeUnit");
        DistributePlatformSourceActivity noDict = open(DistributePlatformSourceActivity.class);
        assertEquals("参数获取错误", toastText());
        assertTrue(noDict.isFinishing());
    }

    // ---- helpers ----

    private CargoPlatformFragment platformTab() {
        // Radio id 2 and fragment index 1 are the values this layout uses for the platform tab;
        // the wait covers both the member load and the first list refresh, since either may finish
        // last.
        CargoMainActivity main = open(CargoMainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rgTabs);
        tabs.check(2);
        CargoPlatformFragment tab = (CargoPlatformFragment) main.tabFragments[1];
        waitUntil(() -> CargoSession.getCurrentMember() != null && tab.refreshLayout != null && !tab.refreshLayout.isRefreshing());
        return tab;
    }

    private void member() {
        // Sets the current member to the first role returned for "1"; forms read their role from
        // this session value, so it must be set before they open.
        CargoSession.setCurrentMember(ApiClient.getService().rolesListAndInfoQuery("1").blockingFirst().getData().getUserRoles().get(0));
    }

    private DistributePlatformSourceActivity openForm() {
        member();
        return form(open(DistributePlatformSourceActivity.class));
    }

    private DistributePlatformSourceActivity form(DistributePlatformSourceActivity form) {
        // shipperType being set marks the end of the form's setup, so fields can be filled safely
        // after this.
        waitUntil(() -> form.shipperType != null);
        return form;
    }

    /**
     * Putting a null list under one key makes only that dictionary unavailable; the rest stay
     * loaded until restoreDictionaries.
     */
    private static void drop(String dictionary) {
        Map<String, List<BaseDictionary>> none = new HashMap<>();
        none.put(dictionary, null);
        DictHelper.getInstance().putAll(none);
    }

    /**
     * Unfiltered query of platform sources; the tests take index 0 as the source they created
     * last.
     */
    private CommonList<PlatformSource> mine() {
        return CargoApiManager.getService().queryPlatformSources(new HashMap<>()).blockingFirst().getData();
    }

    /**
     * The detail screen loads its source asynchronously, so callers wait until source is set
     * before reading views.
     */
    private CargoSourceDetailActivity opened() throws Exception {
        CargoSourceDetailActivity detail = follow(CargoSourceDetailActivity.class);
        waitUntil(() -> detail.source != null);
        return detail;
    }

    private PlatformSource detail(String id) {
        return CombinationApiClient.getService().getSourceDetail(new IdRequest(id)).blockingFirst().getData();
    }

    /**
     * Opens the condition dialog under the label, taps the row at item if one is given, confirms,
     * and waits for the list refresh. A negative item confirms with no choice, which the tests use
     * to clear the filter.
     */
    private void filter(CargoPlatformFragment tab, TextView label, int item) {
        click(label);
        CargoPlatFormSourceConditionChooseDialog dialog = (CargoPlatFormSourceConditionChooseDialog) tab.getActivity()
                .getSupportFragmentManager().findFragmentByTag("PlatFormSourceConditionChooseDialog");
        if (item >= 0) {
            click(row(dialog.recyclerView, item));
        }
        click(dialog.sure);
        waitUntil(() -> !tab.refreshLayout.isRefreshing());
    }

    /**
     * Fills every required field except the transport type, using fixed freight 80 and amount 50,
     * loading from 1 to 3 days ahead and the agreement box checked; the caller picks the transport
     * type separately.
     */
    private void fill(DistributePlatformSourceActivity form, String name, String totalPrice) throws Exception {
        fill(form.cvName, name);
        fill(form.cvTotalPrice, totalPrice);
        fill(form.cvFreight, "80");
        fill(form.cvTotalAmount, "50");
        pickAddress(form.cvOrigin, 0);
        pickAddress(form.cvDestination, 1);
        pickDate(form, form.tvStartTime, 1);
        pickDate(form, form.tvEndTime, 3);
        fill(form.cvTransportLoss, "2");
        form.cbContract.setChecked(true);
    }

    /**
     * Idling runs the field's text watchers, which is when the range checks and toasts in the
     * tests take place.
     */
    private void fill(CargoInputView field, String text) {
        field.getInput().setText(text);
        idle();
    }

    /**
     * Presses release and checks the latest toast, so it only fits cases where release fails on
     * the expected field.
     */
    private void expect(DistributePlatformSourceActivity form, String message) {
        click(form.btRelease);
        assertEquals(message, toastText());
    }

    /**
     * Picks the address at index from the book opened by field; waits until that index exists,
     * because the list loads asynchronously.
     */
    private void pickAddress(View field, int index) throws Exception {
        click(field);
        CargoAddressListActivity list = follow(CargoAddressListActivity.class);
        waitUntil(() -> list.listAdapter.getData().size() > index);
        click(row(list.rvList, index));
    }

    /**
     * Tapping the ship tab first switches the lists before choosing left then right; the
     * right-hand tap is expected to finish the picker with a result.
     */
    private void pickTransport(DistributePlatformSourceActivity form, boolean ship, int left, int right) throws Exception {
        click(form.cvTransportType);
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        TransportTypeSelectActivity select = follow(TransportTypeSelectActivity.class);
        waitUntil(() -> !select.leftItems.isEmpty());
        if (ship) {
            click(select.shipTab);
        }
        click(row(select.rvLeft, left));
        click(row(select.rvRight, right));
        assertTrue(select.isFinishing());
        // The result code and intent are copied from the picker to the form by hand so the form's
        // result handler runs, and idle lets it update the field.
        shadowOf(form).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
    }

    /**
     * Sets the date picker inside the form's dialog to today plus days and confirms; days is
     * relative, so the tests stay valid on any run date.
     */
    private void pickDate(DistributePlatformSourceActivity form, TextView field, int days) {
        click(field);
        AlertDialog dialog = (AlertDialog) form.timePickerView.getDialog();
        Calendar c = in(days);
        find(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Adds days with Calendar, so crossing a month or year end rolls over correctly.
     */
    private static Calendar in(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /**
     * Finds the list in the most recent dialog and asserts it is showing, so a stale dialog fails
     * at once.
     */
    private ListView dictList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return find(dialog.getWindow().getDecorView(), ListView.class);
    }

    private void pickDict(int position) {
        ListView list = dictList();
        // No row view is passed; the position also serves as the item id.
        list.performItemClick(null, position, position);
        idle();
    }

    /**
     * Depth-first search that checks root before its children and returns the first view of the
     * given type, or null if none exists.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View row(RecyclerView list, int position) {
        // The recycler is measured and laid out at a fixed 1080 by 4000 so its rows exist; without
        // a pass the view holder lookup would return null and this would fail with a null pointer.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // View.NO_ID reads the first TextView in the row instead of looking it up by id.
        return (id == View.NO_ID ? find(row, TextView.class) : (TextView) row.findViewById(id)).getText().toString();
    }
}
