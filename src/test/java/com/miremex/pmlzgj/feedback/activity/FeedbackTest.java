package com.miremex.pmlzgj.feedback.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: adding one with pictures, the list with paging and refresh, the detail, a reply, the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.register();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage settings, fetched at start as LaunchActivity does.
        com.gtdev5.geetolsdk.mylibrary.http.HttpUtils.getInstance().getAliOss(null);
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Uri picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks pictures through the app's own dialog and the system picker's answer. */
    private void pickPictures(Activity activity, RecyclerView pictures, Uri... uris) {
        row(pictures, pictures.getAdapter().getItemCount() - 1).findViewById(R.id.iv_pic).performClick();
        ShadowLooper.idleMainLooper();
        Dialog choose = ShadowDialog.getLatestDialog();
        clickText(choose.getWindow().getDecorView(), "从相册选择");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits for the upload to the storage stand-in, which runs off the main thread. */
    private static void awaitFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static JsonArray feedbacks() throws Exception {
        return TestBackend.state().getAsJsonArray("feedbacks");
    }

    @Test
    public void feedbackWithTypeTitleTextAndPicturesIsSentAndListed() throws Exception {
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.findViewById(R.id.noInfoShow).getVisibility());
        list.findViewById(R.id.tv_add).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(FeedbackAddActivity.class.getName(), open.getComponent().getClassName());

        FeedbackAddActivity add = Robolectric.buildActivity(FeedbackAddActivity.class, open).setup().get();
        row(add.findViewById(R.id.rv_feedbackType), 2).performClick();
        ((EditText) add.findViewById(R.id.et_title)).setText("录不到声音");
        ((EditText) add.findViewById(R.id.et_content)).setText("外部录制没有声音");
        RecyclerView pictures = add.findViewById(R.id.rv_picList);
        pickPictures(add, pictures, picture("a.png"), picture("b.png"), picture("c.png"));
        pickPictures(add, pictures, picture("d.png"));
        assertEquals(4, pictures.getAdapter().getItemCount());

        add.findViewById(R.id.tv_submit).performClick();
        awaitFinish(add);
        assertEquals("提交成功", TestBackend.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject sent = feedbacks().get(0).getAsJsonObject();
        assertEquals("网络问题", sent.get("type").getAsString());
        assertEquals("录不到声音", sent.get("title").getAsString());
        assertEquals(4, sent.getAsJsonArray("img").size());

        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        RecyclerView rv = list.findViewById(R.id.rv_feedbackList);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals(View.GONE, list.findViewById(R.id.noInfoShow).getVisibility());
    }

    @Test
    public void picturesWithTheSameFileNameAreStoredApart() throws Exception {
        FeedbackAddActivity add = Robolectric.buildActivity(FeedbackAddActivity.class).setup().get();
        row(add.findViewById(R.id.rv_feedbackType), 0).performClick();
        ((EditText) add.findViewById(R.id.et_title)).setText("截图");
        ((EditText) add.findViewById(R.id.et_content)).setText("两张同名的截图");
        new File(app.getCacheDir(), "other").mkdirs();
        pickPictures(add, add.findViewById(R.id.rv_picList), picture("shot.png"), picture("other/shot.png"));
        add.findViewById(R.id.tv_submit).performClick();
        awaitFinish(add);
        JsonArray img = feedbacks().get(0).getAsJsonObject().getAsJsonArray("img");
        assertEquals(2, img.size());
        assertNotEquals(img.get(0), img.get(1));
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        FeedbackAddActivity add = Robolectric.buildActivity(FeedbackAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_title)).setText("标题");
        add.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("反馈内容不能为空哦", TestBackend.toast());
        assertFalse(add.isFinishing());
        assertEquals(0, feedbacks().size());
    }

    /** Feedback sent through the app's own request, as the add screen sends it. */
    private static void send(String title, String images) {
        com.miremex.pmlzgj.http.HttpHelper.addFeedback(title, "内容" + title, "其他", images, null);
        ShadowLooper.idleMainLooper();
    }

    private static java.util.List<?> items(FeedbackListActivity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_feedbackList)).getAdapter()).getData();
    }

    @Test
    public void listIsNewestFirstWithPagingAndPullToRefresh() throws Exception {
        for (int i = 1; i <= 25; i++) send("反馈" + i, "");
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(20, items(list).size());
        assertEquals(25, ((com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean) items(list).get(0)).getId());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_feedbackList)).getAdapter();
        adapter.getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper();
        assertEquals(25, items(list).size());
        assertEquals(1, ((com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean) items(list).get(24)).getId());
        adapter.getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper();
        assertEquals("没有更多数据了", TestBackend.toast());

        send("反馈26", "");
        SwipeRefreshLayout refresh = list.findViewById(R.id.srl_refreshLayout);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(20, items(list).size());
        assertEquals(26, ((com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean) items(list).get(0)).getId());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void detailShowsPicturesAndRepliesTakesAReplyAndCloses() throws Exception {
        send("闪退", "http://127.0.0.1:1/a.png,http://127.0.0.1:1/b.png,");
        JsonObject state = TestBackend.state();
        JsonObject reply = new JsonObject();
        reply.addProperty("describe", "请更新到最新版本");
        JsonArray img = new JsonArray();
        img.add("http://127.0.0.1:1/c.png");
        reply.add("img", img);
        reply.addProperty("type", 2);
        reply.addProperty("addtime", "2026-12-13 10:00:00");
        state.getAsJsonArray("feedbacks").get(0).getAsJsonObject().getAsJsonArray("reply").add(reply);
        TestBackend.save(state);

        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        row(list.findViewById(R.id.rv_feedbackList), 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("闪退", detail.mViewBinding.tvTitle.getText().toString());
        assertEquals("其他", detail.mViewBinding.tvFeedType.getText().toString());
        assertEquals("内容闪退", detail.mViewBinding.tvContent.getText().toString());
        RecyclerView pics = detail.findViewById(R.id.rv_picList);
        assertEquals(2, pics.getAdapter().getItemCount());
        RecyclerView replies = detail.findViewById(R.id.rv_replyList);
        assertEquals(1, replies.getAdapter().getItemCount());

        // The picture viewer, from the feedback's pictures and from a reply's.
        row(pics, 1).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        FeedImgShowActivity show = Robolectric.buildActivity(FeedImgShowActivity.class, viewer).setup().get();
        assertEquals("2/2", ((TextView) show.findViewById(R.id.tv_title)).getText().toString());
        show.findViewById(R.id.iv_back).performClick();
        assertTrue(show.isFinishing());
        row(row(replies, 0).findViewById(R.id.pic_recyclerView), 0).performClick();
        Intent replyViewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeedImgShowActivity.class.getName(), replyViewer.getComponent().getClassName());
        assertEquals("1/1", ((TextView) Robolectric.buildActivity(FeedImgShowActivity.class, replyViewer).setup().get()
                .findViewById(R.id.tv_title)).getText().toString());

        // A reply with a picture (its picker also asks for the camera).
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.tv_submit).performClick();
        Intent replyOpen = shadowOf(detail).getNextStartedActivityForResult().intent;
        FeedReplyActivity replyScreen = Robolectric.buildActivity(FeedReplyActivity.class, replyOpen).setup().get();
        ((EditText) replyScreen.findViewById(R.id.et_content)).setText("还是不行");
        pickPictures(replyScreen, replyScreen.findViewById(R.id.rv_picList), picture("e.png"));
        replyScreen.findViewById(R.id.tv_submit).performClick();
        awaitFinish(replyScreen);
        assertEquals("回复成功！", TestBackend.toast());
        shadowOf(detail).receiveResult(replyOpen, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, replies.getAdapter().getItemCount());
        assertEquals(1, feedbacks().get(0).getAsJsonObject().getAsJsonArray("reply").get(1).getAsJsonObject().getAsJsonArray("img").size());

        detail.findViewById(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("服务已结束", TestBackend.toast());
        assertTrue(detail.isFinishing());
        assertEquals(99, feedbacks().get(0).getAsJsonObject().get("status").getAsInt());
    }
}
