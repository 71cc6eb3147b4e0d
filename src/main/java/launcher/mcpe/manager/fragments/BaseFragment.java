/*
 * Base for fragments that receive a MapsProvider and a ContainerActivity through setters and can
 * be shown again with a Bundle through onReshow. onReshow calls the overridable hooks in a fixed
 * order, and subclasses must implement refreshAfterBundle.
 */
package launcher.mcpe.manager.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

import launcher.mcpe.manager.interfaces.ContainerActivity;
import launcher.mcpe.manager.singletons.MapsProvider;

public abstract class BaseFragment extends Fragment {

	protected MapsProvider mapsProvider;
	protected ContainerActivity containerActivity;

	public void setMapsProvider(MapsProvider mapsProvider) {
		this.mapsProvider = mapsProvider;
	}

	public void setContainerActivity(ContainerActivity containerActivity) {
		this.containerActivity = containerActivity;
	}

	abstract protected void refreshAfterBundle();

	public void scrollUp() {
	}

	public boolean requireFab() {
		return false;
	}

	/**
	 * Nothing happens while the fragment is detached. A null bundle means a return from the back
	 * stack. Otherwise the defaults are reset first, so that values parsed from the bundle
	 * overwrite them, and the refresh runs last, on the parsed state.
	 */
	public void onReshow(Bundle bundle) {
		if (getActivity() != null) {
			if (bundle == null) {
				onPopBackStack();
			} else {
				setDefaultValues();
				parseBundle(bundle);
				refreshAfterBundle();
			}
		}
	}

	protected void onPopBackStack() {

	}

	protected void parseBundle(Bundle bundle) {

	}

	protected void setDefaultValues() {

	}

	/**
	 * Returns true when the language matches "ru", "uk" or one of the other listed strings, so
	 * Ukrainian locales count too.
	 */
	protected boolean isRussian() {
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();

		return locale.equals("русский") || locale.equals("ru") || locale.equals("ru_RU") || locale.equals(new Locale("ru"))
				|| locale.equals(new Locale("ru_RU")) || language.equals("русский") || locale.getLanguage().equals("ru_RU")
				|| language.equals("ru") || language.equals("uk") || language.equals("uk_UA") || language.equals("UA");

	}

	public void onActivityResult(int requestCode, int resultCode) {
		//placeholder for activity result
	}

}
