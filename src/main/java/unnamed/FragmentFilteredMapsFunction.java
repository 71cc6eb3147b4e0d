/*
 * An RxJava Function that casts each incoming value to List and returns what
 * FragmentFilteredMaps.filterMaps produces for the stored fragment and that list.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.List;

import launcher.mcpe.manager.fragments.FragmentFilteredMaps;

public final class FragmentFilteredMapsFunction implements Function {
	private final FragmentFilteredMaps maps;

	private FragmentFilteredMapsFunction (FragmentFilteredMaps maps) {
		this.maps = maps;
	}

	public static Function create (FragmentFilteredMaps maps) {
		return new FragmentFilteredMapsFunction(maps);
	}

	@Override
	public Object apply (Object value) {
		return FragmentFilteredMaps.filterMaps(maps, (List) value);
	}
}
