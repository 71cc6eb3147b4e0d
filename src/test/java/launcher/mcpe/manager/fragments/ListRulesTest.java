/*
 * Tests the static helpers behind FragmentCategories and FragmentFilteredMaps on four hand-made
 * MapModels, with no views laid out. setUp resets shared state through TestSupport, including
 * BaseFragmentMapList.SEARCH_FILTER, which filterMaps reads and the second test changes.
 */
package launcher.mcpe.manager.fragments;

import static launcher.mcpe.manager.TestSupport.names;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.TestSupport;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.Enums;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules behind the Categories page and the filtered lists. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    /**
     * Two items share "survival", so the categories check can see the later one dropped.
     */
    private final List<MapModel> maps = Arrays.asList(map("Sky Island", "survival"), map("Castle Keep", "adventure"),
            map("River Valley", "survival"), map("Snow Race", "winter"));

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void categoriesKeepTheFirstItemOfEachSortedByCategory() {
        List<MapModel> categories = FragmentCategories.distinctCategoriesUnchecked(new FragmentCategories(), maps);
        // Castle Keep (adventure), Sky Island (the first survival item; River Valley is dropped)
        // and Snow Race (winter) come out in category order, not name order.
        assertEquals(Arrays.asList("Castle Keep", "Sky Island", "Snow Race"), names(categories));
    }

    @Test
    public void filteredListKeepsItsCategoryAndTheSearch() {
        FragmentFilteredMaps fragment = FragmentFilteredMaps.newInstance(Enums.DownloadFileType.MAPS, null);
        Bundle bundle = new Bundle();
        // The top-10 URL resource switches the type from MAPS to MAPS_TOP10, and "Survival" with a
        // capital letter still matches the "survival" items.
        bundle.putInt(FragmentFilteredMaps.BUNDLE_URL_RES_ID, R.string.url_part_maps_top_10);
        bundle.putString(FragmentFilteredMaps.BUNDLE_CATEGORY_NAME, "Survival");
        fragment.parseBundle(bundle);
        assertEquals(Enums.DownloadFileType.MAPS_TOP10, fragment.downloadFileType);
        assertEquals(Arrays.asList("Sky Island", "River Valley"), names(FragmentFilteredMaps.filterMaps(fragment, maps)));

        BaseFragmentMapList.SEARCH_FILTER = "river";
        // The search applies on top of the category and ignores case: "river" keeps River Valley
        // alone.
        assertEquals(Arrays.asList("River Valley"), names(FragmentFilteredMaps.filterMaps(fragment, maps)));

        // Without a category only the search applies.
        fragment.parseBundle(new Bundle());
        // "s" appears in Sky Island, Castle Keep and Snow Race but not in River Valley, so the
        // search is a case-insensitive substring match.
        BaseFragmentMapList.SEARCH_FILTER = "s";
        assertEquals(Arrays.asList("Sky Island", "Castle Keep", "Snow Race"), names(FragmentFilteredMaps.filterMaps(fragment, maps)));
        // An empty bundle returns the type to MAPS, the one given to newInstance.
        assertEquals(Enums.DownloadFileType.MAPS, fragment.downloadFileType);
    }

    /**
     * Sets only name and category, the two fields these helpers read.
     */
    private static MapModel map(String name, String category) {
        MapModel map = new MapModel();
        map.setName(name);
        map.setCategory(category);
        return map;
    }
}
