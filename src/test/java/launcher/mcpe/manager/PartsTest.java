/*
 * Calls a set of parts directly, each in its own test: five block transforms, CustomDrawerAdapter,
 * CustomViewPager, InstallModeView and SystemHelper. A test that needs a Context builds a plain
 * Activity for it. The first test fills zzca's public long fields by reflection and runs each
 * transform on two states that differ only in two bit positions, then compares the results. The
 * other tests check views after getView calls, touches or clicks.
 */
package launcher.mcpe.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.internal.zzca;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import launcher.mcpe.manager.adapters.CustomDrawerAdapter;
import launcher.mcpe.manager.helpers.SystemHelper;
import launcher.mcpe.manager.model.DrawerRow;
import launcher.mcpe.manager.views.CustomViewPager;
import launcher.mcpe.manager.views.InstallModeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccessMarker;
import unnamed.BitsliceTransform;
import unnamed.BitslicedCipher;
import unnamed.BitslicedTransform;
import unnamed.BlockTransform;
import unnamed.BlockTransform2;
import unnamed.CipherRound;

/** The parts no screen uses yet, each through its public call. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void blockTransformsRunInPlaceWithIndependentBitLanes() throws Exception {
        // Each factory wraps the given zzca with a fresh AccessMarker, so one loop can build every
        // transform over a state it has prepared.
        List<Function<zzca, BlockTransform>> transforms = Arrays.asList(
                state -> new BitslicedCipher(state, new AccessMarker()),
                state -> new BitslicedTransform(state, new AccessMarker()),
                state -> new BitsliceTransform(state, new AccessMarker()),
                state -> new BlockTransform2(state, new AccessMarker()),
                state -> new CipherRound(state, new AccessMarker()));
        List<Field> fields = new ArrayList<>();
        // getFields lists public fields only, in no fixed order; the same list is used to set and
        // read both states, so that order does not matter.
        for (Field field : zzca.class.getFields()) {
            if (field.getType() == long.class) {
                fields.add(field);
            }
        }
        // A fixed seed of 19 makes the inputs repeat from run to run, so a failure can be
        // reproduced.
        Random random = new Random(19);
        // The mask has bits 3 and 40 set: 8 | 0x10000000000 = 0x10000000008.
        long lanes = (1L << 3) | (1L << 40);
        for (Function<zzca, BlockTransform> transform : transforms) {
            zzca state = new zzca();
            zzca other = new zzca();
            long[] before = new long[fields.size()];
            for (int i = 0; i < fields.size(); i++) {
                before[i] = random.nextLong();
                fields.get(i).setLong(state, before[i]);
                // "other" matches "state" except for random flips limited to bits 3 and 40; a draw
                // whose masked value is 8, for example, flips only bit 3 of that field.
                fields.get(i).setLong(other, before[i] ^ (random.nextLong() & lanes));
            }
            // Both calls get zeroed 16-byte buffers, and only the state fields are checked
            // afterwards.
            transform.apply(state).process(new byte[16], new byte[16]);
            transform.apply(other).process(new byte[16], new byte[16]);

            boolean changed = false;
            for (int i = 0; i < fields.size(); i++) {
                // changed turns true once any field differs from its start value, so a transform
                // that leaves the state alone fails the check after the loop.
                changed |= fields.get(i).getLong(state) != before[i];
                // The two results may differ only in bits 3 and 40 of any field. A difference that
                // spread into any other bit position would break the lane independence the test
                // name claims.
                assertEquals(0, (fields.get(i).getLong(state) ^ fields.get(i).getLong(other)) & ~lanes);
            }
            assertTrue(changed);
        }
    }

    @Test
    public void drawerAdapterFillsIconAndNameRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        CustomDrawerAdapter adapter = new CustomDrawerAdapter(activity, R.layout.custom_drawer_item,
                Arrays.asList(new DrawerRow("Maps", R.drawable.ic_tab_maps), new DrawerRow("Skins", R.drawable.ic_tab_skins)));

        // A null convertView makes the adapter create a new row.
        View row = adapter.getView(0, null, list);
        assertEquals("Maps", ((TextView) row.findViewById(R.id.drawer_itemName)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.drawer_icon)).getDrawable());
        // Handing the row back as convertView must return that same view, refilled, so the next
        // check reads "Skins" from it.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("Skins", ((TextView) row.findViewById(R.id.drawer_itemName)).getText().toString());
    }

    @Test
    public void customViewPagerIgnoresTouchesOnFirstPageOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity);
        // Two pages give setCurrentItem(1) a page to move to.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // One ACTION_DOWN at (10, 10) is reused for each call below.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);

        // On page 0 both calls return false, so the touch goes unhandled; on page 1 onTouchEvent
        // consumes it. Interception is not checked on page 1.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        // false skips the smooth scroll, so the current item changes at once.
        pager.setCurrentItem(1, false);
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void installModeViewPlaysItsVideoThroughStarter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is made with no attributes and then attached as the content view before it is
        // clicked.
        InstallModeView view = new InstallModeView(activity, null);
        activity.setContentView(view);
        List<String> played = new ArrayList<>();
        // played::add records each id the view hands to the starter instead of playing anything.
        view.setYouTubeVideoStarter(played::add);

        view.findViewById(R.id.btn_play).performClick();
        // The click listener takes clicks again once the view's posted re-enable has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry: one click gives one start, and the id comes from the view itself.
        assertEquals(Arrays.asList("pmafkBPrHMI"), played);
    }

    @Test
    public void systemHelperNamesRunningProcess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The helper is expected to pick this app's own package out of what the ActivityManager
        // reports under Robolectric.
        assertEquals(activity.getPackageName(), SystemHelper.getRunningProcessPackageName(manager));
    }
}
