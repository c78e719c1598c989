/*
 * Drives the matched-source screens through the UI, much as a user would. openList logs in, loads
 * the dictionaries and waits until the first tab's list has finished refreshing, and every test
 * works from that fragment. Helpers open the filter dialogs, the region picker, the claim dialog
 * and the date pickers, and each waits for a reload or a toast before the test reads the screen.
 * Results are checked two ways: through the rows on screen, and through mine(), which reads the
 * backend's first page directly. That way a test sees both what is shown and what was stored.
 */
package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoCombinationDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CombinationSourceAddActivity;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoCombinationFragment;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.widget.CargoConditionChooseDialog;
import com.dorrotor.jppt.cargo.ui.widget.CargoLoadMethodDialog;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;
import com.dorrotor.jpptbaselibrary.ui.dialog.ClaimDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.CargoApiManager;

/** Browse, filter, publish, view, edit and void matched cargo sources (撮合货源). */
public class CombinationJobsTest extends CargoTestBase {

    @Test
    public void filteringByMatchStatusReloadsTheList() {
        CargoCombinationFragment list = openList();
        assertEquals("[化肥 60吨]", rows(list).toString());
        // Position 2 of the status dialog is the void status. The seeded source is not void, so
        // the reload empties the list.
        choose(list, list.combinationTVTransportState, 2);
        assertEquals("已作废", list.combinationTVTransportState.getText().toString());
        assertEquals("[]", rows(list).toString());
    }

    @Test
    public void publishingAFilledFormAddsTheSourceToTheList() throws Exception {
        CargoCombinationFragment list = openList();
        // The title bar's action opens a blank form, and its contact and phone fields are already
        // filled in.
        click(list.cargoTitleBar.actionView);
        CombinationSourceAddActivity form = follow(CombinationSourceAddActivity.class);
        assertEquals("张经理", form.cvContact.getInputString());
        assertEquals(PHONE, form.cvPhone.getInputString());
        region(form.cvFrom, "北京市", "北京市", "海淀区");
        region(form.cvTo, "江苏省", "苏州市", "虎丘区");
        // The exchange button swaps the two picked regions. The Suzhou district becomes the start,
        // and it is saved as the delivery county, as checked below.
        click(form.ivExchange);
        assertEquals("江苏省苏州市虎丘区", form.cvFrom.getInputString());
        assertEquals("北京市北京市海淀区", form.cvTo.getInputString());
        form.cvGoodsName.getInput().setText("钢材");
        form.cvGoodsQuantity.getInput().setText("30");
        // rbSecond selects the unit that the new row shows as 方 and that is stored as volume unit
        // 01.
        click(form.rbSecond);
        // claim picks vehicle type position 1 and length position 2, and the field shows them on
        // two lines.
        claim(form);
        assertEquals("重型厢式货车\n9.6米", form.cvClaim.getInputString());
        click(form.cvMethod);
        CargoLoadMethodDialog method = (CargoLoadMethodDialog) dialog(form, "LoadMethodDialog");
        // Position 1 of the payment grid is 预付. The load method keeps the 一装一卸 it already shows.
        pick(method.payRecycler, 1);
        click(method.sure);
        assertEquals("一装一卸\n预付", form.cvMethod.getInputString());
        form.cvTotal.getInput().setText("1500");
        date(form, form.tvStartTime, 1);
        date(form, form.tvEndTime, 2);
        click(form.checkBox);
        assertEquals("发布成功", release(form));
        assertTrue(form.isFinishing());
        // The list reloads by itself after the form closes, and the new source is listed first,
        // ahead of the seeded one.
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("钢材 30方", rows(list).get(0));
        // mine() bypasses the list, and its first entry is the source just published.
        CombinationSource saved = mine().get(0);
        // Delivery and receiving counties follow the swapped ends, and the total price comes from
        // the 1500 typed into the total field.
        assertEquals("320505 110108 01 2 H02 3 1 1500.0", saved.getDeliveryCounty() + " " + saved.getReceivingCounty() + " "
                + saved.getVolumeUnit() + " " + saved.payMethod + " " + saved.vehicleType + " " + saved.vehicleLengthType + " "
                + saved.getVisibleStatus() + " " + saved.getTotalPrice());
    }

    @Test
    public void tappingARowShowsTheSourceDetail() throws Exception {
        CargoCombinationDetailActivity detail = openDetail(openList());
        assertEquals("60吨", detail.cvTotalAmount.rightText.getText().toString());
        assertEquals("张经理 13800000001", detail.cvContact.rightText.getText() + " " + detail.cvPhone.rightText.getText());
        assertEquals("江苏省苏州市姑苏区", detail.cvStart.rightText.getText().toString());
        assertEquals("北京市海淀区", detail.cvEnd.rightText.getText().toString());
        // The loading date range is matched by pattern, not by value: two yyyy-MM-dd dates joined
        // by 至.
        assertTrue(detail.cvDate.rightText.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d"));
        assertEquals("一装一卸 需篷布 9000.5元 到付", detail.cvLoading.rightText.getText() + " " + detail.cvRemarks.rightText.getText()
                + " " + detail.ctFreightUnitPrice.rightText.getText() + " " + detail.cvPaymentMethod.rightText.getText());
        assertEquals("车辆运输  重型厢式货车  9.6米", detail.cvTransportInfo.rightText.getText().toString());
    }

    @Test
    public void editingFromTheDetailUpdatesTheSameSource() throws Exception {
        CargoCombinationFragment list = openList();
        CargoCombinationDetailActivity detail = openDetail(list);
        // On the detail screen, the title bar action opens the same form, filled from the source
        // being shown.
        click(detail.cargoTitleBar.actionView);
        CombinationSourceAddActivity form = follow(CombinationSourceAddActivity.class);
        assertEquals("江苏省苏州市姑苏区 北京市北京市海淀区 化肥 60", form.cvFrom.getInputString() + " " + form.cvTo.getInputString()
                + " " + form.cvGoodsName.getInputString() + " " + form.cvGoodsQuantity.getInputString());
        // The radio choice, the check box and the start date are restored as well as the text
        // fields.
        assertTrue(form.rbFirst.isChecked() && form.checkBox.isChecked() && form.tvStartTime.getText().length() > 0);
        form.cvGoodsName.getInput().setText("尿素");
        assertEquals("修改成功", release(form));
        // The edit reloads the list in place: there is still one row, now with the new name.
        waitUntil(() -> rows(list).equals(List.of("尿素 60吨")));
        List<CombinationSource> all = mine();
        // One stored source, still with id cm1 and the old total, shows that the edit replaced the
        // source rather than adding a copy.
        assertEquals("1 cm1 9000.5", all.size() + " " + all.get(0).getId() + " " + all.get(0).getTotalPrice());
    }

    @Test
    public void voidingAfterConfirmationMarksTheSourceVoid() throws Exception {
        CargoCombinationFragment list = openList();
        // Status position 0 still shows the seeded source. Because the row vanishes after voiding
        // below, this filter leaves void sources out.
        choose(list, list.combinationTVTransportState, 0);
        CargoCombinationDetailActivity detail = openDetail(list);
        click(detail.tvDelete);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("作废此撮合货源信息", ((ShadowAlertDialog) Shadow.extract(ask)).getMessage().toString());
        // Cancelling the confirmation leaves the stored status at 10.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("10", mine().get(0).getCargoMatchStatus());
        click(detail.tvDelete);
        // The toast record is cleared only now, so waitForToast cannot read an older toast.
        ShadowToast.reset();
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("作废成功", waitForToast());
        assertTrue(detail.isFinishing());
        // Voiding stores status A9 and closes the detail screen. The list then reloads without the
        // row, because of the status filter chosen above.
        assertEquals("A9", mine().get(0).getCargoMatchStatus());
        waitUntil(() -> rows(list).isEmpty());
    }

    @Test
    public void dateAndTransportFiltersReachTheBackendAndEmptyChoiceClearsThem() {
        CargoCombinationFragment list = openList();
        // Date position 0 (one day) keeps the fresh seeded source, position 3 (older than a week)
        // drops it, and position 1 (three days) brings it back.
        choose(list, list.combinationTVTransportDate, 0);
        assertEquals("一天内 [化肥 60吨]", list.combinationTVTransportDate.getText() + " " + rows(list));
        choose(list, list.combinationTVTransportDate, 3);
        assertEquals("一周前 []", list.combinationTVTransportDate.getText() + " " + rows(list));
        choose(list, list.combinationTVTransportDate, 1);
        assertEquals("三天内 [化肥 60吨]", list.combinationTVTransportDate.getText() + " " + rows(list));
        // Type position 1 (ship transport) leaves out the seeded source, which travels by vehicle.
        choose(list, list.combinationTVTransportType, 1);
        assertEquals("船舶运输 []", list.combinationTVTransportType.getText() + " " + rows(list));
        // Confirming with nothing picked puts the placeholder label back and drops the type
        // filter, so the row returns.
        choose(list, list.combinationTVTransportType, -1);
        assertEquals("运输方式 [化肥 60吨]", list.combinationTVTransportType.getText() + " " + rows(list));
        // The date filter behaves the same way: it is set, then cleared with an empty choice.
        choose(list, list.combinationTVTransportDate, 0);
        choose(list, list.combinationTVTransportDate, -1);
        assertEquals("发布日期 [化肥 60吨]", list.combinationTVTransportDate.getText() + " " + rows(list));
    }

    @Test
    public void onlyEventTwoReloadsTheListKeepingItsFilters() throws Exception {
        CargoCombinationFragment list = openList();
        choose(list, list.combinationTVTransportState, 0);
        // A copy of the shown source, with its id cleared, goes straight to the backend. The
        // backend stores it as a second source, and the list does not know about it yet.
        CombinationSource copy = openDetail(list).combinationSource;
        copy.id = null;
        copy.setCargoName("煤炭");
        CargoApiManager.getService().addCombination(copy).blockingFirst();
        // Event code 24 leaves the list alone: after idling, it still has one row.
        EventBus.getDefault().post(new MessageEvent(24));
        idle();
        assertEquals(1, rows(list).size());
        // Code 2 reloads the list, which picks up the copy.
        EventBus.getDefault().post(new MessageEvent(2));
        waitUntil(() -> rows(list).size() == 2);
        choose(list, list.combinationTVTransportState, 2);
        assertEquals("[]", rows(list).toString());
        // A second code-2 reload keeps the void status filter chosen just before, so once the
        // refresh ends the list is still empty.
        EventBus.getDefault().post(new MessageEvent(2));
        waitUntil(() -> !list.refreshLayout.isRefreshing());
        assertEquals("[]", rows(list).toString());
    }

    @Test
    public void releaseChecksEachFieldInTurnAndDatesMustBeInOrder() throws Exception {
        CargoCombinationFragment list = openList();
        click(list.cargoTitleBar.actionView);
        CombinationSourceAddActivity form = follow(CombinationSourceAddActivity.class);
        // The contact is cleared and the phone gets ten digits, so both fail later in the
        // sequence. Each release reports only the first field still wrong.
        form.cvContact.getInput().setText("");
        form.cvPhone.getInput().setText("1380000000");
        assertEquals("请选择出发地", release(form));
        region(form.cvFrom, "北京市", "北京市", "东城区");
        assertEquals("请选择目的地", release(form));
        region(form.cvTo, "上海市", "上海市", "黄浦区");
        assertEquals("请输入货品名称", release(form));
        form.cvGoodsName.getInput().setText("钢材");
        assertEquals("请输入联系人", release(form));
        form.cvContact.getInput().setText("王五");
        assertEquals("请输入正确的手机号", release(form));
        form.cvPhone.getInput().setText("13912345678");
        assertEquals("请选择车船型号", release(form));
        claim(form);
        assertEquals("请选择装货开始日期", release(form));
        date(form, form.tvStartTime, 3);
        assertEquals("请选择装货结束日期", release(form));
        // An end date one day ahead is earlier than the start date three days ahead. A toast
        // refuses it, and the end field stays empty, which leaves only the trailing space in the
        // joined string.
        ShadowToast.reset();
        date(form, form.tvEndTime, 1);
        assertEquals("结束日期不能早于开始日期 ", ShadowToast.getTextOfLatestToast() + " " + form.tvEndTime.getText());
        date(form, form.tvEndTime, 3);
        // The quantity is checked only after both dates.
        assertEquals("请填写货物数量", release(form));
        form.cvGoodsQuantity.getInput().setText("8");
        assertEquals("发布成功", release(form));
        CombinationSource saved = mine().get(0);
        // No total was typed, so the stored total price is 0.0.
        assertEquals("钢材 0.0", saved.getCargoName() + " " + saved.getTotalPrice());
    }

    /**
     * The constants service is run once, and the wait for the MtPayMethod entry makes sure the
     * dictionaries are in place before any screen opens.
     */
    private CargoCombinationFragment openList() {
        login();
        Robolectric.buildService(LoadConstantsService.class).create().startCommand(0, 1);
        waitUntil(() -> DictHelper.getInstance().get("MtPayMethod") != null);
        // The matched-source list is the fragment on the main activity's first tab.
        CargoCombinationFragment list = (CargoCombinationFragment) open(CargoMainActivity.class).tabFragments[0];
        waitUntil(() -> !list.refreshLayout.isRefreshing());
        return list;
    }

    /**
     * Row 0 is the seeded 化肥 source. The goods-name check fails at once if another row is on top.
     */
    private CargoCombinationDetailActivity openDetail(CargoCombinationFragment list) throws Exception {
        pick(list.rvList, 0);
        CargoCombinationDetailActivity detail = follow(CargoCombinationDetailActivity.class);
        waitUntil(() -> detail.combinationSource != null);
        assertEquals("化肥", detail.cvGoodsName.rightText.getText().toString());
        return detail;
    }

    /** Opens a filter dialog from its label, picks a position (-1: none), confirms and waits for the reload. */
    private void choose(CargoCombinationFragment list, TextView label, int position) {
        // The dialog is found by its fragment tag on the hosting activity. Confirming with sure
        // when nothing was picked is how the tests clear a filter.
        click(label);
        CargoConditionChooseDialog choose = (CargoConditionChooseDialog) dialog(list.getActivity(), "ConditionChooseDialog");
        if (position >= 0) pick(choose.recyclerView, position);
        click(choose.sure);
        waitUntil(() -> !list.refreshLayout.isRefreshing());
    }

    private void claim(CombinationSourceAddActivity form) {
        // The length grid is reached through its view id, and the sure view confirms both picks.
        click(form.cvClaim);
        ClaimDialog claim = (ClaimDialog) dialog(form, "ClaimDialog");
        pick(claim.rvType, 1);
        pick(claim.getView().findViewById(R.id.rvJpptClaimLength), 2);
        click(claim.getView().findViewById(R.id.tvJpptClaimSure));
    }

    private void region(View field, String... names) throws Exception {
        click(field);
        // Each name must be present at its level, since the scan stops only on a match. A click
        // loads the next level, so idle() lets it settle before the next name is looked up.
        ListView regions = follow(AddressActivity.class).findViewById(R.id.lvList);
        for (String name : names) {
            int i = 0;
            while (!name.equals(regions.getAdapter().getItem(i))) i++;
            regions.performItemClick(null, i, i);
            idle();
        }
    }

    private void date(CombinationSourceAddActivity form, TextView field, int daysAhead) {
        click(field);
        AlertDialog picker = (AlertDialog) form.pickerView.getDialog();
        // The day counts from today, so daysAhead 1 is tomorrow. MONTH stays zero-based, as
        // updateDate expects.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        // The dialog does not expose its DatePicker, so the picker is found by walking the
        // window's view tree.
        datePicker(picker.getWindow().getDecorView()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Searches depth-first and returns the first DatePicker found, or null if the tree has none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Older toasts are cleared first, so the returned text is the one this release produced,
     * whether it is an error or a success.
     */
    private String release(CombinationSourceAddActivity form) {
        ShadowToast.reset();
        click(form.btRelease);
        return waitForToast();
    }

    /**
     * Returns null when no fragment with that tag is attached.
     */
    private static Fragment dialog(FragmentActivity host, String tag) {
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
     * cells on screen can be picked.
     */
    private void pick(RecyclerView grid, int position) {
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads page 1, with 20 entries, from the backend without going through the UI, so a test can
     * see what was stored.
     */
    private static List<CombinationSource> mine() {
        Map<String, Object> filters = new HashMap<>();
        filters.put("page", 1);
        filters.put("pageSize", 20);
        return CargoApiManager.getService().pageCombinationSources(filters).blockingFirst().getData().getList();
    }

    /**
     * Only attached children are read, which gives what is on screen rather than the adapter's
     * data. Children with no tvGoods view are skipped.
     */
    private List<String> rows(CargoCombinationFragment list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.rvList.getChildCount(); i++) {
            TextView goods = list.rvList.getChildAt(i).findViewById(R.id.tvGoods);
            if (goods != null) rows.add(goods.getText().toString());
        }
        return rows;
    }
}
