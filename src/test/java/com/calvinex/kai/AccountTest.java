/*
 * Drives the account screens under Robolectric against StubServer, with each test first calling
 * TestSupport.server(). Tests walk the screens by typing, clicking and building each next activity
 * from the intent the previous one started. They then check toasts, started intents and finishing
 * on the UI side, plus token and stub-server state. Several tests log in the seed user through
 * TestSupport.login first.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.mvp.view.activity.BindYaoActivity;
import com.calvinex.kai.mvp.view.activity.CommonProblemActivity;
import com.calvinex.kai.mvp.view.activity.LoginOrRegisterActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.SetPasswordActivity;
import com.calvinex.kai.mvp.view.activity.ShareActivity;
import com.calvinex.kai.mvp.view.fragment.MineFragment;
import com.calvinex.kai.stub.StubServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, log out, bind an inviter, share, FAQ (seed user 13800000001 / 12345678, no inviter). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** MainActivity on its mine tab. */
    private static View minePage(MainActivity main) {
        // Settles pending work before switching to the mine tab, then finds the MineFragment among
        // the activity's fragments, and throws if none is attached.
        TestSupport.settle();
        TestSupport.click(main.findViewById(R.id.tabMine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void registerThenLogInShowsTheNameOnTheMinePage() {
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        TestSupport.type(login, R.id.etPhone, "13900000009");
        TestSupport.click(login.findViewById(R.id.btnRegister));
        // The phone typed on the login screen must travel to SetPasswordActivity as the "phone"
        // extra.
        Intent intent = TestSupport.next(login, SetPasswordActivity.class);
        assertEquals("13900000009", intent.getStringExtra("phone"));
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        TestSupport.type(setPassword, R.id.etPassword, "abcd1234");
        TestSupport.click(setPassword.findViewById(R.id.btnComplete));
        // A newly registered account starts with 0 coins on the stub server.
        assertEquals(0, StubServer.coins("13900000009"));

        // Back on the same login screen, the phone typed before registering is still in its field,
        // so only the password is added.
        TestSupport.type(login, R.id.etPassword, "abcd1234");
        TestSupport.click(login.findViewById(R.id.btnLogin));
        // A successful login finishes the login screen; the MainActivity intent it started is
        // replayed here to build that screen.
        assertTrue(login.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.next(login, MainActivity.class)).setup().get();
        // The mine page shows the phone number as the user's name.
        assertEquals("13900000009", ((TextView) minePage(main).findViewById(R.id.mName)).getText().toString());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() {
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        TestSupport.type(login, R.id.etPhone, "13800000001");
        TestSupport.click(login.findViewById(R.id.btnLogin));
        // An empty password is stopped in the app itself: no request reaches the server.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.requests().isEmpty());
        TestSupport.type(login, R.id.etPassword, "87654321");
        TestSupport.click(login.findViewById(R.id.btnLogin));
        // A wrong password gets the refusal toast, the token stays empty and no screen is started.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppConfigManager.getInitedAppConfig().getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheToken() {
        TestSupport.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(minePage(main).findViewById(R.id.btnExitLogin));
        // Logging out asks for confirmation in a dialog, and only its positive button goes on to
        // clear the token.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals("", AppConfigManager.getInitedAppConfig().getToken());
        TestSupport.next(main, LoginOrRegisterActivity.class);
        // After logout the main screen starts the login screen and finishes itself.
        assertTrue(main.isFinishing());
    }

    @Test
    public void bindingAKnownCodeWorksOnceThenTheRowOpensShare() {
        TestSupport.login("13800000001");
        // The controller is kept so the activity can be paused and resumed later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View mine = minePage(main);
        TestSupport.click(mine.findViewById(R.id.mLayoutBindSj));
        Intent intent = TestSupport.next(main, BindYaoActivity.class);
        BindYaoActivity bind = Robolectric.buildActivity(BindYaoActivity.class, intent).setup().get();
        TestSupport.type(bind, R.id.ed_content, "13800000002");
        TestSupport.click(bind.findViewById(R.id.btnLogin));
        // The stub server now records 13800000002 as the seed user's inviter, and the bind screen
        // closes.
        assertEquals("13800000002", StubServer.inviter("13800000001"));
        assertTrue(bind.isFinishing());

        // A second bind screen built from the same intent is refused because the user already has
        // an inviter, and it stays open.
        BindYaoActivity again = Robolectric.buildActivity(BindYaoActivity.class, intent).setup().get();
        TestSupport.type(again, R.id.ed_content, "13800000002");
        TestSupport.click(again.findViewById(R.id.btnLogin));
        assertEquals("已绑定上级", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        // Back on the mine page, which asks again whether the user has an inviter.
        controller.pause().resume();
        // After the resume, the same row on the mine page opens sharing instead of binding.
        TestSupport.settle();
        TestSupport.click(mine.findViewById(R.id.mLayoutBindSj));
        TestSupport.next(main, ShareActivity.class);
    }

    @Test
    public void shareQrCodeDecodesToTheInviteLink() throws Exception {
        TestSupport.login("13800000001");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The QR image is read back from the ImageView's bitmap and decoded with zxing's reader;
        // its text must be the invite link with the user's phone as invcode.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("http://invite.example/?invcode=13800000001", new QRCodeReader().decode(image).getText());

        // The gallery here refuses the picture, so there is nothing to share.
        TestSupport.click(share.findViewById(R.id.share_img));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // The failure toast appears and no share screen is started.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void faqTitleExpandsItsAnswer() {
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView rv = faq.findViewById(R.id.mRecyclerView);
        // Rows start collapsed, and tapping the title of row 0 must show its non-empty answer.
        View row = TestSupport.row(rv, 0);
        assertEquals(View.GONE, row.findViewById(R.id.mContent).getVisibility());
        TestSupport.click(row.findViewById(R.id.mTitle));
        // The row is fetched again after the click, so the check sees the list as laid out after
        // the change.
        View content = TestSupport.row(rv, 0).findViewById(R.id.mContent);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(((TextView) content).getText().toString().isEmpty());
    }
}
