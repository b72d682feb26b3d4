package com.miremex.pmlzgj.view.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.protocol.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** About, the permissions page, the agreement and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.register();
    }

    /** Taps a row of the account page and opens the screen it starts. */
    private Intent fromAccountPage(int id) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_main_bottom_tab_self).performClick();
            ShadowLooper.idleMainLooper();
        }
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String title(android.app.Activity page) {
        return ((TextView) page.findViewById(R.id.inc_topBar).findViewById(R.id.tv_title_content)).getText().toString();
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheirAddressesOnTheHost() {
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, fromAccountPage(R.id.rl_mypro)).setup().get();
        assertEquals("用户协议", title(agreement));
        assertEquals("http://localhost:8080/h5/help/detail-70-366.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, fromAccountPage(R.id.rl_yinsi)).setup().get();
        assertEquals("隐私政策", title(privacy));
        assertEquals("http://localhost:8080/h5/help/detail-70-367.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        privacy.findViewById(R.id.inc_topBar).findViewById(R.id.iv_back_btn).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, fromAccountPage(R.id.self_about_rela)).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("版本3.5.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.inc_topBar).findViewById(R.id.iv_back_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void permissionsPageOpensFromRecordSettingsAndCloses() {
        RecordSettingActivity settings = Robolectric.buildActivity(RecordSettingActivity.class).setup().get();
        settings.findViewById(R.id.permissionLayout).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        JurisdictionActivity page = Robolectric.buildActivity(JurisdictionActivity.class, open).setup().get();
        page.findViewById(R.id.iv_dis).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void protocolPageShowsPrivacyOrServiceAgreement() {
        PrivacyProtocolActivity privacy = Robolectric.buildActivity(PrivacyProtocolActivity.class).setup().get();
        assertEquals("http://protocol.example/yinsixieyi.html",
                shadowOf((WebView) privacy.findViewById(R.id.wv_protocol_content)).getLastLoadedUrl());
        Intent service = new Intent().putExtra("sendProtocolType", 1);
        PrivacyProtocolActivity agreement = Robolectric.buildActivity(PrivacyProtocolActivity.class, service).setup().get();
        assertEquals("http://protocol.example/fuwuxieyi.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_protocol_content)).getLastLoadedUrl());
    }
}
