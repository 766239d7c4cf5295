/*
 * End-to-end tests of the splash download. A test puts an entry into the backend's "splash" list,
 * opens MainActivity (whose home fetch starts SplashDownLoadService), runs that service by hand
 * until it stops itself, and then starts SplashActivity fresh to see what was stored. The entry
 * must be in the backend before the home opens, because the home's request is what leads to the
 * download. locate() fixes a location and blanks "start_splash" before each test so no earlier
 * picture leaks in; restore() clears the location property and resets the backend afterwards.
 */
package com.dorrovik.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.SplashDownLoadService;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.entity.SplashEntity;
import com.lanriza.kit.utils.MmkvUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeaway home fetches the splash entries; SplashDownLoadService stores the picture (from the
 * backend stand-in) that the next start of SplashActivity shows.
 */
public class SplashEntryDownloadTest extends AppTestBase {

    @Before
    public void locate() {
        locateInDubai();
        // The empty value is also what the failure test expects to find afterwards, so each test
        // starts from it.
        MmkvUtil.put("start_splash", "");
    }

    @After
    public void restore() {
        System.clearProperty("stub.location");
        backend.reset();
    }

    /** Puts a splash entry for the home start page (pagePos 1) into the stand-in. */
    private static String offerSplash(String picture) {
        // The picture URL points at the backend's own img/ path, so a name it does not serve makes
        // the fetch fail, which the second test relies on.
        String url = backend.getBaseUrl() + "img/" + picture;
        JsonObject entry = new JsonObject();
        entry.addProperty("id", 31);
        entry.addProperty("pagePos", 1);
        entry.addProperty("imgUrl", url);
        entry.addProperty("jumpType", 0);
        entry.addProperty("countDownTime", 4);
        // Holds the store's monitor while adding, the same lock these tests take around other
        // store changes.
        synchronized (backend.getStore()) {
            backend.getStore().list("splash").add(entry);
        }
        return url;
    }

    /** Opens the takeaway home, runs the download service it starts and waits until the service stops itself. */
    private static void openHomeAndDownload() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The service starts only after the home's request returns, so the test polls; peek leaves
        // the intent queued for the next line to take.
        waitFor("splash download started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SplashDownLoadService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and given one start command with startId 1.
        SplashDownLoadService service = Robolectric.buildService(SplashDownLoadService.class, download).create().startCommand(0, 1).get();
        // isStoppedBySelf turns true once the service calls stopSelf, which the tests use as the
        // end of the download whether it stored a picture or not.
        waitFor("download over", () -> shadowOf(service).isStoppedBySelf());
    }

    private static SplashActivity nextStart() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // 100 ms lets the first UI work run while the 4-second countdown is still far from over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pictureOfTheSplashEntryIsStoredAndShownOnTheNextStart() {
        String url = offerSplash("splash-eid.png");
        openHomeAndDownload();
        assertEquals(url, MmkvUtil.getString("start_splash", ""));
        // The cast is unchecked because getSerializable returns an untyped value; id 31 is the one
        // offerSplash set.
        List<SplashEntity> entries = (List<SplashEntity>) MmkvUtil.getSerializable("list_splash");
        assertEquals(31, entries.get(0).getId());

        SplashActivity splash = nextStart();
        ImageView image = splash.findViewById(R.id.iv_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.constraintlayout).getVisibility());
        Drawable picture = image.getDrawable();
        assertNotNull(picture);
        // The intrinsic width shows that the picture decoded from the backend is the one set, not
        // an empty drawable.
        assertEquals(90, picture.getIntrinsicWidth());
        // " 4" comes from countDownTime 4 in offerSplash.
        assertTrue(((TextView) splash.findViewById(R.id.tv_intent)).getText().toString().endsWith(" 4"));
    }

    @Test
    public void entryWhosePictureCannotBeFetchedKeepsTheDefaultSplash() {
        offerSplash("no-such-picture.png");
        openHomeAndDownload();
        // A failed fetch leaves start_splash at the empty value locate() wrote, so the next start
        // falls back to the default layout.
        assertEquals("", MmkvUtil.getString("start_splash", ""));
        SplashActivity splash = nextStart();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.constraintlayout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_image).getVisibility());
    }
}
