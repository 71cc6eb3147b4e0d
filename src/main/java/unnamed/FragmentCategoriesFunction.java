/*
 * An RxJava Function bound to one categories fragment: each incoming value is cast to List and
 * passed with the fragment to FragmentCategories.distinctCategoriesUnchecked, whose result becomes
 * the output.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.List;

import launcher.mcpe.manager.fragments.FragmentCategories;

public final class FragmentCategoriesFunction implements Function {
	private final FragmentCategories categories;

	private FragmentCategoriesFunction (FragmentCategories categories) {
		this.categories = categories;
	}

	public static Function create (FragmentCategories categories) {
		return new FragmentCategoriesFunction(categories);
	}

	@Override
	public Object apply (Object value) {
		return FragmentCategories.distinctCategoriesUnchecked(categories, (List) value);
	}
}
