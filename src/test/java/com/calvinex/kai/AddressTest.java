/*
 * Tests the address book and its editor under Robolectric, logged in as 13800000001 against
 * StubServer. Helpers open the book in browse or pick mode, read the adapter's rows, and open the
 * editor the book started for a result. After saving, they feed RESULT_OK back to the book, after
 * which the list is expected to show the change. Tests then check the row data, the row views and
 * the requests the server saw.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.kai.adapter.AdressManagerAdapter;
import com.calvinex.kai.mvp.model.AddressModel;
import com.calvinex.kai.mvp.view.activity.AddressManageActivity;
import com.calvinex.kai.mvp.view.activity.EditAddressActivity;
import com.calvinex.kai.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The address book (seed: 801 张三 default, 802 李四). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login("13800000001");
    }

    private static AddressManageActivity book(boolean pick) {
        // The isResultOk extra picks the mode: with true, tapping a row returns that address as
        // the book's result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("isResultOk", pick);
        AddressManageActivity activity = Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    private static List<AddressModel> rows(AddressManageActivity book) {
        // Reads the adapter's data list rather than views, so it covers rows that are not laid
        // out.
        return ((AdressManagerAdapter) ((RecyclerView) book.findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    /** The row's view at this position, after a layout pass. */
    private static View row(AddressManageActivity book, int position) {
        // Delegates to TestSupport.row on the book's list.
        return TestSupport.row(book.findViewById(R.id.mRecyclerView), position);
    }

    /** Opens the editor the book started for a result. */
    private static EditAddressActivity editor(AddressManageActivity book) {
        // Peeking leaves the started-for-result entry in place, so save() can still take it for
        // receiveResult.
        Intent next = shadowOf(book).peekNextStartedActivityForResult().intent;
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
    }

    /** Saves, and hands the editor's result back to the book as Android does. */
    private static void save(AddressManageActivity book, EditAddressActivity editor) {
        TestSupport.click(editor.findViewById(R.id.btnSave));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Taking the book's own start request gives receiveResult the request code the book is
        // waiting for.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestSupport.settle();
    }

    @Test
    public void addingAnAddressListsIt() {
        AddressManageActivity book = book(false);
        TestSupport.click(book.findViewById(R.id.btn_AddAddress));
        EditAddressActivity editor = editor(book);
        TestSupport.type(editor, R.id.etContacts, "王五");
        TestSupport.type(editor, R.id.etPhone, "13700000000");
        TestSupport.type(editor, R.id.etProvince, "江苏省");
        TestSupport.type(editor, R.id.etCity, "南京市");
        TestSupport.type(editor, R.id.etArea, "玄武区");
        TestSupport.type(editor, R.id.etAddress, "中山路1号");
        save(book, editor);
        // The two seed addresses plus the new one.
        assertEquals(3, rows(book).size());
        assertTrue(rows(book).stream().anyMatch(a -> "王五".equals(a.getContacts())));
    }

    @Test
    public void editingChangesTheRow() {
        AddressManageActivity book = book(false);
        // Row 1 is 李四 (802), since the default 801 comes first.
        TestSupport.click(row(book, 1).findViewById(R.id.mLayoutEdit));
        EditAddressActivity editor = editor(book);
        assertEquals("李四", ((EditText) editor.findViewById(R.id.etContacts)).getText().toString());
        TestSupport.type(editor, R.id.etContacts, "李四光");
        save(book, editor);
        assertEquals("李四光", ((TextView) row(book, 1).findViewById(R.id.mName)).getText().toString());
    }

    @Test
    public void makingAnotherDefaultMovesTheBadge() {
        AddressManageActivity book = book(false);
        TestSupport.click(row(book, 1).findViewById(R.id.mLayoutEdit));
        EditAddressActivity editor = editor(book);
        ((CheckBox) editor.findViewById(R.id.cbDefault)).setChecked(true);
        save(book, editor);
        // The default comes first.
        assertEquals("802", rows(book).get(0).getId());
        // Only the new default's row shows the badge.
        assertEquals(View.VISIBLE, row(book, 0).findViewById(R.id.mDefaultFlag).getVisibility());
        assertEquals(View.GONE, row(book, 1).findViewById(R.id.mDefaultFlag).getVisibility());
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        AddressManageActivity book = book(true);
        // In pick mode a tap on row 1 finishes the book with RESULT_OK and address 802 in the
        // serializable "item" extra.
        TestSupport.click(row(book, 1));
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals("802", ((AddressModel) shadowOf(book).getResultIntent().getSerializableExtra("item")).getId());
    }

    @Test
    public void anEmptyContactIsRefused() {
        // The editor is built with no intent extras, and every field except the contact is filled.
        EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        TestSupport.type(editor, R.id.etPhone, "13700000000");
        TestSupport.type(editor, R.id.etProvince, "江苏省");
        TestSupport.type(editor, R.id.etCity, "南京市");
        TestSupport.type(editor, R.id.etArea, "玄武区");
        TestSupport.type(editor, R.id.etAddress, "中山路1号");
        TestSupport.click(editor.findViewById(R.id.btnSave));
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // The refusal happens before any save request reaches the server.
        assertTrue(StubServer.requests().stream().noneMatch(r -> r.startsWith("app/center/save/address")));
    }
}
