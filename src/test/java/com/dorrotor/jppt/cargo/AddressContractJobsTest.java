/*
 * Drives the cargo app's address book, map picker, contract signing and bidding screens end to end
 * through CargoTestBase. Each test logs in, opens a screen as its caller would, follows the
 * screens it starts, types into fields and clicks, then waits for backend answers on the main
 * looper. Validation is checked by submitting and reading the toast, which submit() clears first
 * so only the new one counts. Results between screens are handed back with returnResult, and saved
 * data is read back through direct service calls such as contacts().
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubGeo;
import com.dorrotor.baselibrary.utils.CountDownHelper;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoPlatformFragment;
import com.dorrotor.jppt.cargo.ui.activity.CargoAddAddressActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoAddressListActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoAuctionDetailsActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoChooseAddressByAMapActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoContractActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMatchingCarrierActivity;
import com.dorrotor.jppt.cargo.ui.fragment.CargoMineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.CargoApiManager;

/** Saved addresses, the map picker, contracts and the bidding screen. */
public class AddressContractJobsTest extends CargoTestBase {

    /**
     * Each missing field gives its own toast, in a fixed order: contact, phone, region, then
     * detail address. An offline submit keeps the form open. The retry then grows the list from
     * its two seed addresses to three.
     */
    @Test
    public void addingAnAddressPicksTheRegionGeocodesItAndTheListShowsIt() throws Exception {
        login();
        CargoAddressListActivity list = addressBook(true);
        CargoAddAddressActivity add = addForm(list);
        // In add mode the right toolbar action is hidden; the edit path in the mine test expects
        // it visible.
        assertEquals(View.GONE, add.toolbar.tvRight.getVisibility());
        assertEquals("请输入联系人", submit(add));
        type(add.cvContact, "钱经理");
        assertEquals("请输入联系人电话", submit(add));
        type(add.cvContactPhone, "13600000009");
        assertEquals("请选择省市区", submit(add));
        click(add.cvAddress);
        // The region is picked one level at a time, and the picker must close after the third
        // level.
        pickRegion(follow(AddressActivity.class), "北京市", "北京市", "海淀区");
        // The form shows the three chosen names joined with no separator.
        assertEquals("北京市北京市海淀区", add.cvAddress.getInputValue());
        assertEquals("请输入具体地址", submit(add));
        type(add.cvDetailAddress, "中关村大街1号");

        loseNetwork();
        click(add.tvSubmit);
        expectNetworkError();
        assertFalse(add.isFinishing());
        regainNetwork();
        click(add.tvSubmit);
        assertEquals("添加成功", waitForToast());
        // The list only reloads once it receives the form's result, which the test delivers by
        // hand.
        returnResult(list, add);
        waitUntil(() -> list.listAdapter.getData().size() == 3);
        // The newest address comes first in the list.
        CargoAddress saved = list.listAdapter.getData().get(0);
        assertEquals("钱经理", saved.getContacts());
        assertEquals("110108", saved.getCounty());
        // The expected point comes from StubGeo for the same joined string the form geocodes: the
        // region text followed by the detail text.
        LatLonPoint point = StubGeo.pointOf("北京市北京市海淀区中关村大街1号");
        assertEquals(point.getLatitude(), saved.getLat(), 1e-6);
        assertEquals(point.getLongitude(), saved.getLng(), 1e-6);
    }

    /**
     * An address picked from map search keeps the search tip's own coordinates rather than a
     * geocoded point, and fills both region and detail on the form.
     */
    @Test
    public void aPlaceChosenOnTheMapFillsTheFormAndIsSavedWithItsOwnPoint() throws Exception {
        login();
        CargoAddressListActivity list = addressBook(true);
        CargoAddAddressActivity add = addForm(list);
        // With both location permissions granted beforehand, tapping location opens the map
        // directly; the refusal test covers the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(add.tvLocation);
        CargoChooseAddressByAMapActivity map = follow(CargoChooseAddressByAMapActivity.class);
        // Waits for the first location fix before the map is used.
        waitUntil(() -> map.latitude != 0);

        // Submitting before any place is chosen does nothing, so the map stays open.
        click(map.tvSubmit);
        assertFalse(map.isFinishing());
        click(map.autoCompleteTextView);
        map.autoCompleteTextView.setText("北京市朝阳区建国路");
        // Typing runs a search, and the test expects five suggestions back.
        waitUntil(() -> map.searchAdapter.getData().size() == 5);
        click(row(map.recyclerView, 2));
        assertEquals(View.VISIBLE, map.cvBottom.getVisibility());
        assertEquals("北京市朝阳区建国路停车场", map.tvAddress.getText().toString());
        // The chosen tip's point is kept so it can be compared with the saved address.
        LatLonPoint tipPoint = map.selectedTip.getPoint();
        loseNetwork();
        click(map.tvSubmit);
        expectNetworkError();
        assertFalse(map.isFinishing());
        regainNetwork();
        click(map.tvSubmit);
        assertEquals("地址解析成功", waitForToast());
        waitUntil(map::isFinishing);
        returnResult(add, map);
        // The map fills the region with the province, city and district names joined, and puts the
        // tip text in the detail field.
        assertEquals("北京市北京市朝阳区", add.cvAddress.getInputValue());
        assertEquals("北京市朝阳区建国路停车场", add.cvDetailAddress.getInputValue());

        type(add.cvContact, "孙调度");
        type(add.cvContactPhone, "13600000010");
        // Clears the map's toast so waitForToast waits for the add form's own toast.
        ShadowToast.reset();
        click(add.tvSubmit);
        assertEquals("添加成功", waitForToast());
        // Reads from the backend rather than the screen; index 0 is the newest entry.
        CargoAddress saved = contacts().get(0);
        assertEquals("110105", saved.getCounty());
        assertEquals(tipPoint.getLatitude(), saved.getLat(), 1e-6);
        assertEquals(tipPoint.getLongitude(), saved.getLng(), 1e-6);
    }

    /**
     * When the rationale may still be shown, a refusal toasts and closes the form. When it may
     * not, a dialog asks the user to enable the permission by hand, and its negative button closes
     * the form.
     */
    @Test
    public void refusingTheLocationPermissionClosesTheAddForm() throws Exception {
        login();
        CargoAddressListActivity list = addressBook(true);
        CargoAddAddressActivity once = addForm(list);
        click(once.tvLocation);
        refuseLocation(once, true);
        assertEquals("本应用需要定位权限才能使用", ShadowToast.getTextOfLatestToast());
        assertTrue(once.isFinishing());

        CargoAddAddressActivity always = addForm(list);
        click(always.tvLocation);
        refuseLocation(always, false);
        // This dialog is the platform AlertDialog, so its message can be read through its shadow.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("本应用需要定位权限才能使用,请手动打开权限", shadowOf(dialog).getMessage().toString());
        assertFalse(always.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(always.isFinishing());
    }

    /**
     * Signing from the first platform row validates each password and its confirmation, in order.
     * Once signed, the row's status changes and its sign button hides.
     */
    @Test
    public void signingFromThePlatformRowChecksThePasswordsAndLocksTheCargo() throws Exception {
        login();
        CargoMainActivity main = open(CargoMainActivity.class);
        // Index 1 of tabFragments holds the platform fragment.
        CargoPlatformFragment platform = (CargoPlatformFragment) main.tabFragments[1];
        click(tab(main, "平台货源"));
        waitUntil(() -> platform.mAdapter.getData().size() == 3);
        View signButton = row(platform.rvList, 0).findViewById(R.id.tvGoContract);
        assertEquals(View.VISIBLE, signButton.getVisibility());
        click(signButton);
        CargoContractActivity contract = follow(CargoContractActivity.class);
        waitUntil(() -> contract.contract != null);
        assertEquals("钢卷", contract.TVCargoName.getText().toString());
        // The first child of the content root's first child is expected to be the toolbar, titled
        // with the activity's title.
        ViewGroup screen = (ViewGroup) ((ViewGroup) contract.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(contract.getTitle().toString(), ((HLCommonToolbar) screen.getChildAt(0)).tvTitle.getText().toString());
        ViewGroup card = (ViewGroup) contract.etLoadPasswordRepeat.getParent();
        // The label is the sibling placed right before the repeat field in the same card.
        assertEquals("确认发货密码", ((TextView) card.getChildAt(card.indexOfChild(contract.etLoadPasswordRepeat) - 1)).getText().toString());
        assertEquals(View.VISIBLE, contract.cvPassword.getVisibility());
        assertEquals(View.GONE, contract.rlCommitmentCB.getVisibility());
        assertFalse(contract.cb.isChecked());

        // The load password is checked first: empty, then unconfirmed, then mismatched. The
        // receiving password follows with the same three checks.
        assertEquals("发货密码不能为空", submit(contract));
        contract.etLoadPassword.setText("111111");
        assertEquals("请确认发货密码", submit(contract));
        contract.etLoadPasswordRepeat.setText("111112");
        assertEquals("两次输入的发货密码不一致", submit(contract));
        contract.etLoadPasswordRepeat.setText("111111");
        assertEquals("收货密码不能为空", submit(contract));
        contract.etReceivingPassword.setText("222222");
        assertEquals("请确认收货密码", submit(contract));
        contract.etReceivingPasswordRepeat.setText("222223");
        assertEquals("两次输入的收货密码不一致", submit(contract));
        contract.etReceivingPasswordRepeat.setText("222222");
        ShadowToast.reset();
        click(contract.submit);
        assertEquals("签约成功", waitForToast());
        assertTrue(contract.isFinishing());

        // The platform list refreshes after signing. The first source's status must become "50",
        // and its sign button must hide.
        waitUntil(() -> "50".equals(platform.mAdapter.getData().get(0).getCargoStatus()));
        assertEquals(View.GONE, row(platform.rvList, 0).findViewById(R.id.tvGoContract).getVisibility());
    }

    /**
     * The id "k9" yields a not-found toast. Even with every password field filled, submitting is
     * blocked because no contract details were loaded.
     */
    @Test
    public void aContractThatDidNotLoadCannotBeSigned() throws Exception {
        login();
        CargoContractActivity.start(RuntimeEnvironment.getApplication(), "k9", false, false);
        CargoContractActivity contract = follow(CargoContractActivity.class);
        assertEquals("合同不存在", waitForToast());
        contract.etLoadPassword.setText("1");
        contract.etLoadPasswordRepeat.setText("1");
        contract.etReceivingPassword.setText("2");
        contract.etReceivingPasswordRepeat.setText("2");
        assertEquals("未获取到合同详情", submit(contract));
        assertFalse(contract.isFinishing());
    }

    /**
     * Opened from a matched source, the contract shows its figures but hides both the password
     * card and the submit button.
     */
    @Test
    public void aMatchedSourcesContractOpensReadOnly() throws Exception {
        login();
        CargoMainActivity main = open(CargoMainActivity.class);
        // Index 3 of tabFragments holds the mine fragment; orderView exists only after it has
        // loaded.
        CargoMineFragment mine = (CargoMineFragment) main.tabFragments[3];
        click(tab(main, "我的"));
        waitUntil(() -> mine.orderView != null);
        click(mine.orderView.llMatchingCarrier);
        CargoMatchingCarrierActivity matched = follow(CargoMatchingCarrierActivity.class);
        waitUntil(() -> matched.listAdapter.getData().size() == 2);
        click(row(matched.rvList, 0).findViewById(R.id.btnContract));
        CargoContractActivity contract = follow(CargoContractActivity.class);
        waitUntil(() -> contract.contract != null);
        assertEquals("玉米", contract.TVCargoName.getText().toString());
        // Prices are shown with two decimals and their unit suffix.
        assertEquals("90.00元/吨", contract.TVUnitPrice.getText().toString());
        assertEquals("10800.00元", contract.TVTotalValue.getText().toString());
        assertEquals(View.GONE, contract.cvPassword.getVisibility());
        assertEquals(View.GONE, contract.submit.getVisibility());
    }

    /**
     * The bid rows come in backend order, the lowest bid price is shown in the header, and the
     * countdown shows a number of whole hours starting with 23.
     */
    @Test
    public void theBiddingScreenListsTheBidsWithTheLowestPriceAndTheTimeLeft() throws Exception {
        login();
        CargoAuctionDetailsActivity bids = bidsOf("s3");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) row(bids.recyclerView, i).findViewById(R.id.tvBidderName)).getText().toString());
        }
        assertEquals(List.of("王师傅", "李师傅", "赵师傅"), names);
        assertEquals("竞标价格：84.00元/吨", bids.tvBiddingPrice.getText().toString());
        // The actual text is passed as the failure message, so a mismatch shows what was rendered.
        assertTrue(bids.tvCountDown.getText().toString(), bids.tvCountDown.getText().toString().matches("23时\\d+分\\d+秒"));
    }

    /**
     * Without a source id, the screen toasts and finishes at once. For a source invalidated
     * beforehand, the screen shows an empty list and a round-over dialog whose positive button
     * closes it.
     */
    @Test
    public void theBiddingScreenNeedsASourceAndClosesWhenTheRoundIsOver() throws Exception {
        login();
        CargoAuctionDetailsActivity.start(RuntimeEnvironment.getApplication(), null);
        CargoAuctionDetailsActivity none = follow(CargoAuctionDetailsActivity.class);
        assertEquals("流程错误", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // Invalidates source s3 through the service directly, before the screen is opened.
        assertTrue(CargoApiManager.getService().invalidPlatformSource(new IdRequest("s3")).blockingFirst().codeSuccess());
        CargoAuctionDetailsActivity bids = bidsOf("s3");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // This dialog is the androidx AlertDialog, so its message is read from the
        // android.R.id.message view instead of a shadow.
        androidx.appcompat.app.AlertDialog over = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该轮竞价已经结束", ((TextView) over.findViewById(android.R.id.message)).getText().toString());
        assertTrue(bids.adapter.getData().isEmpty());
        click(over.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(bids.isFinishing());
    }

    /**
     * Each startCounting call renders its first tick at once, with no looper run, so the text can
     * be checked right after the call.
     */
    @Test
    public void theCountDownSplitsTheTimeLeftIntoHoursMinutesSecondsAndFinishes() throws Exception {
        login();
        CargoAuctionDetailsActivity bids = bidsOf("s3");
        CountDownHelper onScreen = new CountDownHelper(bids);
        long now = System.currentTimeMillis();
        // 7,509,500 ms is 7,509.5 s, or 2 h 5 min 9.5 s, shown as 2时5分9秒. The extra half second
        // lets a few milliseconds pass before counting starts without losing a second.
        onScreen.startCounting(now + 7_509_500);
        assertEquals("2时5分9秒", bids.tvCountDown.getText().toString());
        // 303,500 ms is 5 min 3.5 s; with zero hours, the hour part is left out.
        onScreen.startCounting(now + 303_500);
        assertEquals("5分3秒", bids.tvCountDown.getText().toString());
        // 7,500 ms leaves only seconds, so only 7秒 is shown.
        onScreen.startCounting(now + 7_500);
        assertEquals("7秒", bids.tvCountDown.getText().toString());
        // A deadline already past shows the round-over text instead of a time.
        onScreen.startCounting(now - 1);
        assertEquals("该轮竞价已经结束", bids.tvCountDown.getText().toString());

        List<String> heard = new ArrayList<>();
        CountDownHelper helper = new CountDownHelper(new CountDownHelper.CountDownListener() {
            @Override
            public void countFinished() {
                heard.add("end");
            }

            @Override
            public void onTicking(long hour, long min, long sec) {
                heard.add(hour + ":" + min + ":" + sec);
            }
        });
        // 1,300 ms left gives an immediate first tick of 0 h 0 min 1 s.
        helper.startCounting(System.currentTimeMillis() + 1_300);
        assertEquals(List.of("0:0:1"), heard);
        // Advances the main looper 100 ms per poll until the finish callback arrives.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return heard.contains("end");
        });
        // Three more seconds of looper time show that nothing follows the finish: it is heard
        // once, and heard last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("end", heard.get(heard.size() - 1));
        assertEquals(1, heard.stream().filter("end"::equals).count());
    }

    /**
     * From the mine tab, the first address is edited and the second deleted, each checked against
     * the backend. Offline, both save and delete show the network error and leave the form open.
     */
    @Test
    public void theMineAddressBookEditsAndDeletesSavedAddresses() throws Exception {
        login();
        CargoMainActivity main = open(CargoMainActivity.class);
        click(tab(main, "我的"));
        click(main.findViewById(R.id.tvMineAddress));
        CargoAddressListActivity list = follow(CargoAddressListActivity.class);
        waitUntil(() -> list.listAdapter.getData().size() == 2);

        click(row(list.rvList, 0));
        CargoAddAddressActivity edit = follow(CargoAddAddressActivity.class);
        assertEquals("张经理", edit.cvContact.getInputValue());
        assertEquals("北京市北京市朝阳区", edit.cvAddress.getInputValue());
        // The form opened from a row is in edit mode, so the delete action is shown.
        assertEquals(View.VISIBLE, edit.toolbar.tvRight.getVisibility());
        type(edit.cvContact, "张总");
        // An empty detail address blocks saving, in edit mode as in add mode.
        type(edit.cvDetailAddress, "");
        assertEquals("请输入具体地址", submit(edit));
        type(edit.cvDetailAddress, "建国路99号");
        ShadowToast.reset();
        click(edit.tvSubmit);
        assertEquals("修改成功", waitForToast());
        returnResult(list, edit);
        // Editing replaces the entry in place, so the list still holds two entries.
        waitUntil(() -> "张总".equals(list.listAdapter.getData().get(0).getContacts()));
        assertEquals(2, list.listAdapter.getData().size());
        assertEquals("建国路99号", contacts().get(0).getAddress());

        click(row(list.rvList, 1));
        CargoAddAddressActivity delete = follow(CargoAddAddressActivity.class);
        // Delete asks for confirmation first, and only the positive button sends the request.
        click(delete.toolbar.tvRight);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除地址信息？", shadowOf(confirm).getMessage().toString());
        ShadowToast.reset();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", waitForToast());
        returnResult(list, delete);
        waitUntil(() -> list.listAdapter.getData().size() == 1);
        assertEquals(1, contacts().size());
        assertEquals("张总", contacts().get(0).getContacts());

        click(row(list.rvList, 0));
        CargoAddAddressActivity offline = follow(CargoAddAddressActivity.class);
        loseNetwork();
        click(offline.tvSubmit);
        expectNetworkError();
        // Delete is tried offline too; its confirmation dialog is the latest one shown.
        click(offline.toolbar.tvRight);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        expectNetworkError();
        assertFalse(offline.isFinishing());
    }

    /**
     * Opens the address list with the given choose flag and waits for the two seed addresses.
     */
    private CargoAddressListActivity addressBook(boolean choose) throws Exception {
        CargoAddressListActivity.start(RuntimeEnvironment.getApplication(), choose);
        CargoAddressListActivity list = follow(CargoAddressListActivity.class);
        waitUntil(() -> list.listAdapter.getData().size() == 2);
        return list;
    }

    /**
     * The add form is opened through the list's right toolbar action.
     */
    private CargoAddAddressActivity addForm(CargoAddressListActivity list) throws Exception {
        click(list.toolbar.tvRight);
        return follow(CargoAddAddressActivity.class);
    }

    /**
     * Reaches the bidding screen the way a user does: source detail, then the bid button. It waits
     * for the source to load first and for the bid list to finish refreshing before returning.
     */
    private CargoAuctionDetailsActivity bidsOf(String sourceId) throws Exception {
        CargoSourceDetailActivity.open(RuntimeEnvironment.getApplication(), sourceId, 2);
        CargoSourceDetailActivity detail = follow(CargoSourceDetailActivity.class);
        waitUntil(() -> detail.source != null);
        click(detail.findViewById(R.id.btn_bid));
        CargoAuctionDetailsActivity bids = follow(CargoAuctionDetailsActivity.class);
        waitUntil(() -> !bids.swipeRefreshLayout.isRefreshing());
        return bids;
    }

    /**
     * Fetches the first page of up to 20 contacts straight from the service, blocking the test
     * thread.
     */
    private List<CargoAddress> contacts() {
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("pageSize", 20);
        return CargoApiManager.getService().pageContacts(page).blockingFirst().getData().getList();
    }

    /**
     * Expects the tab views to carry ids 1 to n in the order of tabTitles; an unknown title fails
     * the test.
     */
    private View tab(CargoMainActivity main, String title) {
        for (int id = 1; id <= main.tabTitles.length; id++) {
            if (title.equals(main.tabTitles[id - 1])) {
                return main.findViewById(id);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Rows are bound after the adapter's data arrives, so this waits until the view holder at that
     * position exists.
     */
    private View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each name is located by scanning the adapter, then clicked. Idling after each click lets the
     * next level's list load. The picker must finish after the last name.
     */
    private void pickRegion(AddressActivity picker, String... names) {
        ListView regions = picker.findViewById(R.id.lvList);
        for (String name : names) {
            int position = 0;
            while (!name.equals(regions.getAdapter().getItem(position))) {
                position++;
            }
            regions.performItemClick(null, position, position);
            idle();
        }
        assertTrue(picker.isFinishing());
    }

    /**
     * Marks every requested permission as able or unable to show a rationale, then delivers an
     * all-denied result for the screen's last request. Which branch the screen takes depends on
     * that flag.
     */
    private void refuseLocation(Activity activity, boolean askAgain) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        }
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
    }

    /**
     * The callee must have set RESULT_OK. Its result is then delivered to the caller's
     * onActivityResult, matched by the callee's starting intent.
     */
    private void returnResult(Activity caller, Activity callee) {
        assertEquals(Activity.RESULT_OK, shadowOf(callee).getResultCode());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /**
     * Sets the text straight on the inner EditText, without key events.
     */
    private static void type(CommonInputView field, String text) {
        field.etInput.setText(text);
    }

    /**
     * Returns the toast raised by this click alone, or null if the click shows none.
     */
    private String submit(CargoAddAddressActivity add) {
        ShadowToast.reset();
        click(add.tvSubmit);
        return ShadowToast.getTextOfLatestToast();
    }

    private String submit(CargoContractActivity contract) {
        ShadowToast.reset();
        click(contract.submit);
        return ShadowToast.getTextOfLatestToast();
    }
}
