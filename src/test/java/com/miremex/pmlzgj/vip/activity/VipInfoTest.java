package com.miremex.pmlzgj.vip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.view.activity.CodeLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The VIP page: plans from the config, payment that stays unpaid, the login-first switch. */
@RunWith(RobolectricTestRunner.class)
public class VipInfoTest {
    private VipInfoActivity vip;

    @Before
    public void setUp() {
        TestBackend.register();
    }

    private void open() {
        vip = Robolectric.buildActivity(VipInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** The plan row at this position, scrolled into view. */
    private View plan(int position) {
        RecyclerView rv = vip.findViewById(R.id.rv_price);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the Alipay call, which runs off the main thread, to hand back its toast. */
    private String awaitToast() throws InterruptedException {
        for (int i = 0; i < 250 && TestBackend.toast() == null; i++) {
            Thread.sleep(20);
        }
        return TestBackend.toast();
    }

    private JsonArray orders() throws Exception {
        return TestBackend.state().getAsJsonArray("orders");
    }

    @Test
    public void choosingAPlanAndPayingWithAlipayEndsUnpaid() throws Exception {
        TestBackend.login("13812345678");
        open();
        assertEquals(3, ((RecyclerView) vip.findViewById(R.id.rv_price)).getAdapter().getItemCount());
        assertEquals("永久会员", ((TextView) plan(0).findViewById(R.id.name)).getText().toString());
        assertEquals("月度会员", ((TextView) plan(2).findViewById(R.id.name)).getText().toString());

        plan(1).findViewById(R.id.pay_parent).performClick();
        assertEquals("已取消支付", awaitToast());
        assertEquals(1, orders().size());
        assertEquals(2, orders().get(0).getAsJsonObject().get("gid").getAsInt());
        assertEquals(2, orders().get(0).getAsJsonObject().get("payway").getAsInt());
        assertEquals("unpaid", orders().get(0).getAsJsonObject().get("status").getAsString());
        assertFalse(DataSaveUtils.getInstance().isVip());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void weChatPayPlacesAWeChatOrderAndGrantsNothing() throws Exception {
        TestBackend.login("13812345678");
        open();
        vip.findViewById(R.id.vip_select_weixin_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, orders().size());
        assertEquals(1, orders().get(0).getAsJsonObject().get("payway").getAsInt());
        assertEquals("unpaid", orders().get(0).getAsJsonObject().get("status").getAsString());
        assertFalse(DataSaveUtils.getInstance().isVip());
    }

    @Test
    public void loggedOutUserIsSentToSignInWhileTheSwitchIsOn() throws Exception {
        open();
        vip.findViewById(R.id.vip_confirm_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先登录", TestBackend.toast());
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, orders().size());
    }

    @Test
    public void loggedOutUserMayPayWhileTheSwitchIsOff() throws Exception {
        TestBackend.setSwitch("M0700561", 0);
        open();
        vip.findViewById(R.id.vip_confirm_pay).performClick();
        assertEquals("已取消支付", awaitToast());
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertEquals(1, orders().size());
        assertFalse(DataSaveUtils.getInstance().isVip());
    }
}
