package io.dcloud.UNIC241DD5.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MainPre;
import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import server.RecruitServer;

/**
 * A download address handed to MainPre.downLoadUrl makes MainView download the package after 5 s; it is
 * installed only when it is this app signed by the same key, else deleted. Robolectric's package manager cannot read
 * an archive's signing block, so what the framework would read from the file is registered for its path.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateInstallsOnlyThisAppSignedAlike() throws Exception {
        // the update package: this app's compiled manifest in an archive
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipFile res = new ZipFile("target/android/resources.ap_"); ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            res.getInputStream(res.getEntry("AndroidManifest.xml")).transferTo(zip);
        }
        server.store.files.put("recruit-2.3.apk", apk.toByteArray());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Signature ours = new Signature(new byte[]{1, 2, 3}), theirs = new Signature(new byte[]{4, 5, 6});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures =
                new Signature[]{ours};

        Activity main = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Field field = ThatBaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        MainPre pre = (MainPre) field.get(main);
        File file = new File(main.getExternalFilesDir("update"), "update.apk");

        // signed by another key: after 5 s downloaded over an earlier package, then deleted, nothing installed
        Files.write(file.toPath(), new byte[]{0});
        archive(file, pkg, theirs);
        pre.downLoadUrl.setValue(server.fileUrl("recruit-2.3.apk"));
        RecruitTestSupport.run(4000);
        assertTrue(file.exists());
        assertTrue(RecruitTestSupport.runUntil(() -> !file.exists(), 8000));
        assertNull(nextInstall(main, 0));

        // this app signed alike: installed through the system installer
        archive(file, pkg, ours);
        pre.downLoad(main);
        Intent install = nextInstall(main, 8000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://io.dcloud.UNIC241DD5.fileprovider/update/update.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(apk.toByteArray(), Files.readAllBytes(file.toPath()));
    }

    /** A package the server does not have: the failed download is let go, the app runs on and installs nothing. */
    @Test
    public void missingUpdateLeavesTheAppRunning() throws Exception {
        Activity main = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Field field = ThatBaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        MainPre pre = (MainPre) field.get(main);
        // as on a phone, an error left to the main thread's handler ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            pre.downLoadUrl.setValue(server.fileUrl("recruit-2.4.apk"));
            RecruitTestSupport.run(7000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        assertNull(nextInstall(main, 0));
    }

    /** The next ACTION_VIEW intent the screen started within ms, skipping others (permission requests); or null. */
    private static Intent nextInstall(Activity main, long ms) throws InterruptedException {
        Intent[] found = new Intent[1];
        RecruitTestSupport.runUntil(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        }, ms);
        return found[0];
    }

    /** What the framework reads from the archive at this path: its package and signer. */
    private static void archive(File file, String pkg, Signature signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{signer};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), info);
    }
}
