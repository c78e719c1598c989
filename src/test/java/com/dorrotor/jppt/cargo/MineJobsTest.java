/*
 * Walks through the Mine tab and the screens reached from it: bank cards and accounts, billing
 * info, contracts, matching carriers, waybills with their loading and receipt documents, tracking,
 * and the debug screen. mine() logs in as a chosen account and opens the tab, so the company
 * account (PHONE) and the personal account (PERSONAL) can be compared; waybills() opens the
 * waybill list for source s2 directly. Rows are read through row(), which scrolls a RecyclerView
 * until the holder of a plain item exists. Forms are driven through submit(), which waits for the
 * exact toast expected. Intents started by a click are read from the application's shadow, so
 * extras can be checked without running the target screen.
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.user.UserHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankAccountActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.BankCardListActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.BillingInfoListActivity;
import com.dorrotor.hlbaselibrary.debug.ui.DebugActivity;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoInvoiceActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoReceiptActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CarrierDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.WaybillDetailActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoContractActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoContractListActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMatchingCarrierActivity;
import com.dorrotor.jppt.cargo.ui.fragment.CargoMineFragment;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.CargoApiManager;

/** The Mine tab, bank cards and billing info, contracts, matched sources, waybills, tracking and the debug screen. */
public class MineJobsTest extends CargoTestBase {

    /**
     * The personal shipper account. PHONE, from the base class, is the company shipper.
     */
    private static final String PERSONAL = "13800000002";

    @Test
    public void companyMineShowsRoleSectionAndWaitingContractBadge() {
        CargoMineFragment mine = mine(PHONE);
        // A company shipper sees the seller info and company account entries, but not the personal
        // bank card entry.
        assertEquals("企业货主", mine.mineHead.getTvRoles().getText().toString());
        assertNotNull(mine.llCustom.findViewById(R.id.ll_seller_info));
        assertNotNull(mine.llCustom.findViewById(R.id.ll_org_bank_info));
        assertNull(mine.llCustom.findViewById(R.id.ll_team_bank_info));
        // The badge is asked for on every return to the tab; the first answer may come before the role
        // section exists and is then dropped, so the tab is resumed once the section is there.
        mine.onResume();
        waitUntil(() -> mine.orderView.redNetSignLock.getVisibility() == View.VISIBLE);
        // The evaluation entry starts nothing for this account.
        click(mine.orderView.llEvaluation);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void personalMineAddsABankCardAfterCheckingEachField() throws Exception {
        CargoMineFragment mine = mine(PERSONAL);
        assertEquals("个人货主", mine.mineHead.getTvRoles().getText().toString());
        assertNull(mine.llCustom.findViewById(R.id.ll_seller_info));
        assertNull(mine.llCustom.findViewById(R.id.ll_org_bank_info));
        // For a personal shipper, the waiting-contract badge stays hidden.
        assertEquals(View.GONE, mine.orderView.redNetSignLock.getVisibility());

        click(mine.llCustom.findViewById(R.id.ll_team_bank_info));
        // peek leaves the intent in the queue for follow and also keeps it, so the list can be
        // reopened later with the same extras.
        Intent listIntent = shadowOf(app()).peekNextStartedActivity();
        BankCardListActivity list = follow(BankCardListActivity.class);
        assertEquals("银行卡", title(list));
        assertTrue(rows(list).isEmpty());
        click(list.findViewById(R.id.btnAdd));
        AddBankCardActivity add = follow(AddBankCardActivity.class);
        submit(add, "请输入持卡人姓名");
        type(add, R.id.etName, "李个人");
        submit(add, "请输入开户银行");
        type(add, R.id.etBankName, "工商银行");
        submit(add, "请输入银行卡号");
        // A four-digit number is refused as malformed, while the full number is accepted.
        type(add, R.id.etCardNo, "6222");
        submit(add, "银行卡号格式不正确");
        type(add, R.id.etCardNo, "6222020200112233445");
        submit(add, "添加成功");
        assertTrue(add.isFinishing());

        // Reopening the list with the kept intent shows the new card as bank name, two spaces and
        // number, with the holder on a second line.
        assertEquals("工商银行  6222020200112233445\n李个人", rows(open(BankCardListActivity.class, listIntent)).get(0));
    }

    @Test
    public void companyMineAddsAnAccountListedOnlyAsAccount() throws Exception {
        CargoMineFragment mine = mine(PHONE);
        click(mine.llCustom.findViewById(R.id.ll_org_bank_info));
        Intent listIntent = shadowOf(app()).peekNextStartedActivity();
        BankCardListActivity list = follow(BankCardListActivity.class);
        // The company account entry opens the same list screen, titled for company accounts.
        assertEquals("对公账户", title(list));
        click(list.findViewById(R.id.btnAdd));
        AddBankAccountActivity add = follow(AddBankAccountActivity.class);
        submit(add, "请输入账户名称");
        type(add, R.id.etAccountName, "示例物流有限公司");
        submit(add, "请输入开户银行");
        type(add, R.id.etBankName, "建设银行");
        submit(add, "请输入银行账号");
        type(add, R.id.etAccountNo, "11050161360000000123");
        submit(add, "添加成功");

        assertEquals("建设银行  11050161360000000123\n示例物流有限公司", rows(open(BankCardListActivity.class, listIntent)).get(0));
        // Started with 0 as the second argument, the list shows nothing, so the new account
        // appears only under the company account entry.
        BankCardListActivity.start(app(), 0);
        assertTrue(rows(follow(BankCardListActivity.class)).isEmpty());
    }

    @Test
    public void companyMineAddsBillingInfoAfterCheckingEachField() throws Exception {
        CargoMineFragment mine = mine(PHONE);
        click(mine.llCustom.findViewById(R.id.ll_seller_info));
        BillingInfoListActivity list = follow(BillingInfoListActivity.class);
        assertEquals("开票信息", title(list));
        click(list.findViewById(R.id.btnAdd));
        AddBillingInfoActivity add = follow(AddBillingInfoActivity.class);
        submit(add, "请输入发票抬头");
        type(add, R.id.etInvoiceTitle, "示例物流有限公司");
        submit(add, "请输入纳税人识别号");
        type(add, R.id.etTaxNo, "91110105MA01234567");
        submit(add, "请输入开户银行");
        type(add, R.id.etBankName, "建设银行");
        submit(add, "请输入银行账号");
        type(add, R.id.etBankAccount, "11050161360000000123");
        submit(add, "添加成功");

        // A billing row puts the title, the tax number and the bank with its account on three
        // lines.
        assertEquals("示例物流有限公司\n税号：91110105MA01234567\n建设银行  11050161360000000123",
                rows(open(BillingInfoListActivity.class)).get(0));
    }

    @Test
    public void contractListOpensDetailAndContractAndReloadsAfterSigning() throws Exception {
        click(mine(PHONE).orderView.llLockedGoods);
        CargoContractListActivity list = follow(CargoContractListActivity.class);
        // Row 0 is a contract waiting to be signed, so its button reads 去签约.
        BaseViewHolder row = row(list.rvList, 0);
        assertEquals("钢卷", text(row, R.id.tvCargoName));
        assertEquals("待签约", text(row, R.id.tvContractState));
        assertEquals("去签约", text(row, R.id.btnConfirm));

        click(row.itemView);
        // getNextStartedActivity takes this intent off the queue, so the later follow finds the
        // contract screen.
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(CargoSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", -1));

        click(row.getView(R.id.btnConfirm));
        CargoContractActivity contract = follow(CargoContractActivity.class);
        waitUntil(() -> contract.contract != null);
        // The load and receiving passwords are each entered twice, with matching values.
        for (EditText password : new EditText[]{contract.etLoadPassword, contract.etLoadPasswordRepeat,
                contract.etReceivingPassword, contract.etReceivingPasswordRepeat}) {
            password.setText("123456");
        }
        click(contract.submit);
        // After signing, the list reloads. The contract no longer waits to be signed, so the list
        // is left empty.
        waitUntil(() -> list.listAdapter.getData().isEmpty());
    }

    @Test
    public void contractListLoadsTheNextPageAtTheEnd() {
        login();
        // A status-40 source is copied 21 times with its id cleared, so the backend stores new
        // sources. With the original, that makes 22.
        PlatformSource copy = CargoApiManager.getService().queryPlatformSources(map("cargoStatus", "40")).blockingFirst().getData().getList().get(0);
        copy.id = null;
        for (int i = 0; i < 21; i++) {
            assertTrue(CargoApiManager.getService().addPlatformSource(copy).blockingFirst().codeSuccess());
        }
        CargoContractListActivity list = open(CargoContractListActivity.class);
        // Page one holds 20. Scrolling to position 20 loads page two, whose 2 rows bring the total
        // to 22 and the page counter to 2.
        waitUntil(() -> list.listAdapter.getData().size() == 20);
        list.rvList.scrollToPosition(20);
        waitUntil(() -> list.listAdapter.getData().size() == 22);
        assertEquals(2, list.page);
        // Index 21, the last of the 22 rows, must be k1, which fixes the order across the two
        // pages.
        assertEquals("k1", list.listAdapter.getData().get(21).getId());
    }

    @Test
    public void matchingCarrierRowsOpenDetailContractAndWaybills() throws Exception {
        click(mine(PHONE).orderView.llMatchingCarrier);
        CargoMatchingCarrierActivity list = follow(CargoMatchingCarrierActivity.class);
        // Row 1 shows the taken weight over the total weight: 110.0 of 200.0 tonnes.
        waitUntil(() -> list.listAdapter.getData().size() == 2);
        BaseViewHolder row = row(list.rvList, 1);
        assertEquals("煤炭", text(row, R.id.tvCargoName));
        assertEquals("110.0/200.0吨", text(row, R.id.tvCargoWeight));

        click(row.itemView);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(CargoSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A detail opened from this list gets type 2, where the contract list passed 1.
        assertEquals(2, detail.getIntExtra("type", -1));

        click(row.getView(R.id.btnContract));
        Intent contract = shadowOf(app()).getNextStartedActivity();
        assertEquals(CargoContractActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("s2", contract.getStringExtra("id"));
        // The contract for source s2 opens as history.
        assertTrue(contract.getBooleanExtra("isHistory", false));

        click(row.getView(R.id.btnWaybill));
        // The waybill button hands the whole source to the waybill screen.
        assertEquals("s2", follow(WaybillDetailActivity.class).source.getId());
    }

    @Test
    public void waybillRowsShowTakenVolumesAndDocumentButtonsByStatus() throws Exception {
        WaybillDetailActivity waybills = waybills();
        // The taken total is 90.0, the sum of the rows' 30.0, 35.0 and 25.0. With the 110.0 not
        // yet taken, it adds up to the 200.0 total.
        assertEquals("已摘牌   90.0吨", waybills.tvDataShow1.getText().toString());
        assertEquals("未摘牌   110.0吨", waybills.tvDataShow2.getText().toString());
        String[][] expected = {{"鲁A12345", "运输中", "李师傅", "30.0吨"}, {"鲁B23456", "已完成", "王师傅", "35.0吨"}, {"京C34567", "待装货", "赵师傅", "25.0吨"}};
        // Buttons follow the status: in transit shows only the loading document, completed shows
        // both, and waiting to load shows neither.
        int[][] buttons = {{View.VISIBLE, View.GONE}, {View.VISIBLE, View.VISIBLE}, {View.GONE, View.GONE}};
        for (int i = 0; i < 3; i++) {
            BaseViewHolder row = row(waybills.rvList, i);
            assertEquals(expected[i][0], text(row, R.id.tvPlateNo));
            assertEquals(expected[i][1], text(row, R.id.tvState));
            assertEquals(expected[i][2], text(row, R.id.tvMemberName));
            assertEquals(expected[i][3], text(row, R.id.tvFreightVolume));
            assertEquals(buttons[i][0], row.getView(R.id.tvInvoice).getVisibility());
            assertEquals(buttons[i][1], row.getView(R.id.tvReceipt).getVisibility());
        }
        click(row(waybills.rvList, 0).getView(R.id.tvInvoice));
        // The loading document screen receives the row's waybill as a serializable extra.
        assertEquals("w1", ((Waybill) follow(CargoInvoiceActivity.class).getIntent().getSerializableExtra("waybill")).getId());
        click(row(waybills.rvList, 1).getView(R.id.tvReceipt));
        follow(CargoReceiptActivity.class);
    }

    @Test
    public void trackShowsTheRouteAndTheCallButtonDialsTheDriver() throws Exception {
        WaybillDetailActivity waybills = waybills();
        click(row(waybills.rvList, 0).itemView);
        CarrierDetailActivity carrier = follow(CarrierDetailActivity.class);
        assertEquals("鲁A12345", carrier.tvCarrierNo.getText().toString());
        assertEquals("李师傅", carrier.tvDriverName.getText().toString());
        assertEquals(View.VISIBLE, carrier.tvCheckInvoice.getVisibility());
        assertEquals(View.GONE, carrier.tvCheckReceipt.getVisibility());
        // Five track points load for the in-transit waybill.
        waitUntil(() -> carrier.trackPoints.size() == 5);

        click(carrier.findViewById(R.id.iv_call));
        // The call button only opens the dialer with the driver's number. ACTION_DIAL does not
        // place the call.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(carrier.tvCheckInvoice);
        follow(CargoInvoiceActivity.class);

        // A completed waybill shows both document links, while one waiting to load shows neither.
        click(row(waybills.rvList, 1).itemView);
        CarrierDetailActivity done = follow(CarrierDetailActivity.class);
        assertEquals(View.VISIBLE, done.tvCheckInvoice.getVisibility());
        click(done.tvCheckReceipt);
        follow(CargoReceiptActivity.class);

        click(row(waybills.rvList, 2).itemView);
        CarrierDetailActivity waiting = follow(CarrierDetailActivity.class);
        assertEquals(View.GONE, waiting.tvCheckInvoice.getVisibility());
        assertEquals(View.GONE, waiting.tvCheckReceipt.getVisibility());

        // With the network down, opening the detail again ends in network error handling.
        loseNetwork();
        click(row(waybills.rvList, 0).itemView);
        follow(CarrierDetailActivity.class);
        expectNetworkError();
    }

    @Test
    public void loadingDocumentsShowQuantityAndPreviewOnlyFilledPhotos() throws Exception {
        WaybillDetailActivity waybills = waybills();
        click(row(waybills.rvList, 0).getView(R.id.tvInvoice));
        CargoInvoiceActivity loading = follow(CargoInvoiceActivity.class);
        // The in-transit loading document shows 29.9, read-only, and has no paper waybill section.
        waitUntil(() -> "29.9".equals(loading.etQuantity.getText().toString()));
        assertFalse(loading.etQuantity.isEnabled());
        assertEquals(View.GONE, loading.cvReceiptPaper.getVisibility());

        click(row(waybills.rvList, 1).getView(R.id.tvInvoice));
        CargoInvoiceActivity byUnloading = follow(CargoInvoiceActivity.class);
        // The completed waybill's loading document shows 35, with the paper waybill section.
        waitUntil(() -> "35".equals(byUnloading.etQuantity.getText().toString()));
        assertEquals(View.VISIBLE, byUnloading.cvReceiptPaper.getVisibility());
        // Slot 1 has no photo, so tapping it opens nothing. Slot 0 opens a preview of file f3.
        click(row(byUnloading.rvPaperWaybill, 1).itemView);
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(row(byUnloading.rvPaperWaybill, 0).itemView);
        assertTrue(follow(PreviewActivity.class).getIntent().getStringExtra("url").endsWith("file/get/f3"));

        loseNetwork();
        click(row(waybills.rvList, 0).getView(R.id.tvInvoice));
        follow(CargoInvoiceActivity.class);
        expectNetworkError();
    }

    @Test
    public void receiptDocumentsShowUnloadedQuantityAndPreviewThePaperWaybill() throws Exception {
        WaybillDetailActivity waybills = waybills();
        click(row(waybills.rvList, 1).getView(R.id.tvReceipt));
        CargoReceiptActivity receipt = follow(CargoReceiptActivity.class);
        // The receipt shows the unloaded 34.8, hides the scene photo and shows the paper waybill.
        waitUntil(() -> "34.8".equals(receipt.etQuantity.getText().toString()));
        assertEquals(View.GONE, receipt.cvReceiptScenePhoto.getVisibility());
        assertEquals(View.VISIBLE, receipt.cvReceiptPaper.getVisibility());
        click(row(receipt.rvPaperWaybill, 0).itemView);
        assertTrue(follow(PreviewActivity.class).getIntent().getStringExtra("url").endsWith("file/get/f3"));

        loseNetwork();
        click(row(waybills.rvList, 1).getView(R.id.tvReceipt));
        follow(CargoReceiptActivity.class);
        expectNetworkError();
    }

    @Test
    public void avatarLongPressOpensTheDebugScreenOnlyInDebugBuildsAndSwitchesTheServer() throws Exception {
        CargoMineFragment mine = mine(PHONE);
        View avatar = mine.mineHead.findViewById(R.id.iv_my_avatar);
        // Without the debuggable flag, a long press starts nothing.
        avatar.performLongClick();
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Setting FLAG_DEBUGGABLE on the package info that Robolectric serves makes the app see a
        // debuggable build.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.flags
                |= ApplicationInfo.FLAG_DEBUGGABLE;
        avatar.performLongClick();
        DebugActivity debug = follow(DebugActivity.class);
        EditText url = debug.findViewById(R.id.etBaseUrl);
        String current = url.getText().toString();
        url.setText("127.0.0.1");
        submit(debug, "请输入正确的服务器地址");

        // The API manager is created first, so the null check below shows that switching servers
        // discards it.
        CargoApiManager.getService();
        // The field gets the current address without its last character. The stored base_url still
        // equals the full address, so the screen restores that character when it saves.
        url.setText(current.substring(0, current.length() - 1));
        submit(debug, "服务器地址已切换");
        assertEquals(current, MMKVHelper.getInstance("common").getString("base_url", null));
        assertNull(CargoApiManager.apiManager);
        assertTrue(debug.isFinishing());
    }

    private CargoMineFragment mine(String phone) {
        // Logs in through the API as the given account, with the shared password, and saves the
        // session before any screen opens, so the main activity starts as that user.
        UserHelper.saveSession(ApiClient.getService().login(map("account", phone, "password", PASSWORD)).blockingFirst().getData());
        CargoMainActivity main = open(CargoMainActivity.class);
        // The view with id 4 leads to tabFragments[3]. Waiting for orderView makes sure the tab
        // has been set up.
        click(main.findViewById(4));
        CargoMineFragment mine = (CargoMineFragment) main.tabFragments[3];
        waitUntil(() -> mine.orderView != null);
        return mine;
    }

    private WaybillDetailActivity waybills() throws Exception {
        login();
        // Of the status-D sources, only s2 is launched; it has the three waybills the tests read.
        for (PlatformSource source : CargoApiManager.getService().queryPlatformSources(map("cargoStatus", "D")).blockingFirst().getData().getList()) {
            if ("s2".equals(source.getId())) {
                WaybillDetailActivity.launch(app(), source);
            }
        }
        WaybillDetailActivity waybills = follow(WaybillDetailActivity.class);
        waitUntil(() -> waybills.listAdapter.getData().size() == 3);
        return waybills;
    }

    private BaseViewHolder row(RecyclerView list, int position) {
        // Scrolling first lets a row that is off screen be laid out. Requiring view type 0 means a
        // holder of another type is never returned.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.getAdapter().getItemViewType(position) == 0);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void submit(HLBaseActivity screen, String toast) {
        // Resets the toast record, so an earlier identical message cannot satisfy the wait.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btnSubmit));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private List<String> rows(HLBaseActivity screen) {
        ListView list = screen.findViewById(R.id.lvList);
        // Waits until an adapter is set. Each row's text is its item's toString().
        waitUntil(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return rows;
    }

    private static void type(HLBaseActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String title(HLBaseActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static String text(BaseViewHolder row, int id) {
        return ((TextView) row.getView(id)).getText().toString();
    }

    /**
     * Arguments alternate key and value. Keys must be strings, and an odd count throws on the
     * missing value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
