package com.ixtalix.common.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the upgrade check MainActivity runs on launch. seedNewerPack adds a package record to the
 * backend's app upgradepacks list, and upgradeDialog waits for the dialog it leads to. The tests
 * check the dialog's text, the DownloadManager request queued on upgrade, and the install intent
 * started when the download-complete broadcast arrives. One test first queues a failed download of
 * the same file name, and one seeds nothing and expects no dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    @Rule
    public BackendRule server = new BackendRule();

    /**
     * The title is the version name the dialog shows, previously is the change list with items
     * split by a full-width semicolon and CRLF, released is the publish time, and location is the
     * download address.
     */
    private void seedNewerPack() {
        JsonObject pack = new JsonObject();
        pack.addProperty("platform", 1);
        pack.addProperty("version", 2);
        pack.addProperty("title", "1.1");
        pack.addProperty("previously", "修复问题；\r\n新增预约");
        pack.addProperty("released", "2026-12-01 10:30:00.000");
        pack.addProperty("location", "http://download.appvendor.example/ixtalix-1.1.apk");
        server.backend.list("app", "upgradepacks").add(pack);
    }

    private static Dialog upgradeDialog() {
        // The dialog appears only after an asynchronous check, so the wait lasts until the latest
        // dialog exists and is showing.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsDialogDownloadsAndPromptsInstall() {
        seedNewerPack();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = upgradeDialog();
        // The release time is reformatted to a year, month and day with the clock time dropped.
        // The two change items become a numbered list, each item starting on a new line and the
        // separator removed.
        assertEquals("升级到新版本 1.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("发布时间：2026年12月01日", ((TextView) dialog.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("\n1.修复问题\n2.新增预约", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_upgrade).performClick();
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        // Exactly one request is queued, and it points at the record's location.
        assertEquals(1, shadowDm.getRequestCount());
        DownloadManager.Request request = shadowDm.getRequest(0);
        assertEquals("http://download.appvendor.example/ixtalix-1.1.apk", shadowOf(request).getUri().toString());

        // Marking the request successful and broadcasting completion with download id 0 makes the
        // app start a VIEW intent typed as an Android package, whose file name ends with the name
        // the second test also uses as the download title.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("appvendor_1.1.apk"));
    }

    @Test
    public void aMandatoryUpdateHasNoCloseAndAFailedEarlierDownloadStartsAgain() {
        seedNewerPack();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Queues a download with the same address and file-name title and marks it failed before
        // the dialog is used. The upgrade click still queues a second request with that title. The
        // receiver is cleared so the app registers its own.
        DownloadManager.Request failed = new DownloadManager.Request(Uri.parse("http://download.appvendor.example/ixtalix-1.1.apk"));
        dm.enqueue(failed.setTitle("appvendor_1.1.apk"));
        shadowOf(failed).setStatus(DownloadManager.STATUS_FAILED);
        UpdateUtils.receiver = null; // none registered yet in this run of the app
        Dialog dialog = upgradeDialog();
        // For this record the dialog hides its close button, so it offers no way out but
        // upgrading.
        assertEquals("not ignorable", View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.tv_upgrade).performClick();
        assertEquals(2, shadowOf(dm).getRequestCount());
        assertEquals("appvendor_1.1.apk", shadowOf(shadowOf(dm).getRequest(1)).getTitle().toString());
    }

    @Test
    public void installedVersionShowsNoDialog() {
        // With no record seeded, settle lets the launch work finish, and no dialog is ever shown.
        Robolectric.setupActivity(MainActivity.class);
        BackendRule.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
