package launcher.mcpe.manager.datamodel;

public class HouseAd {
	public static String msg;
	public String link;
	public String pkg;

	/**
	 * msg is static, so every new HouseAd overwrites the message seen by all existing instances.
	 */
	public HouseAd(String someMessage, String link_name, String pkg_name) {
		msg = someMessage;
		link = link_name;
		pkg = pkg_name;
	}
}
